/*
 * Creates a named group of people, or edits one. If it is started with a PeopleGroupBean extra it
 * is in edit mode: that group's name and members are copied into groupName and selectedPeople, and
 * the delete button shows. Without the extra it starts empty. The name and the member list are
 * edited in child screens started for result with codes 1 and 2, and onActivityResult writes their
 * replies back into the same fields. Submitting sends the group id (null for a new group), the
 * name, the sort value and the member ids as a JSON array. Deleting sends the group id in a JSON
 * list. Either success returns RESULT_OK and closes.
 */
package com.taldedor.intelligentparty.view.people.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.bean.AddSelectPeopleGroupResultBean;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddSelectPeopleGroupActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_delete_group)
    TextView tvDeleteGroup;

    /**
     * Group from the caller; null means a new group. It is read once in initView and never
     * replaced.
     */
    private PeopleGroupBean group;

    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * Handed to peopleAdapter when built, then only changed in place (clear, addAll, add, remove),
     * with peopleAdapter.refresh() after each change.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    /**
     * Current group name. It stays null until set from the group or from the name screen, and
     * submitGroup refuses to send it while it is empty.
     */
    private String groupName;

    @Override
    public int getLayout() {
        return R.layout.activity_add_select_people_group;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // getSerializableExtra gives null when the extra is absent, and that null is what selects
        // new-group mode.
        group = (PeopleGroupBean) getIntent().getSerializableExtra("groupBean");
        tvCommit.setText("完成");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        selectedPeople = new ArrayList<>();
        // Member grid with five people per row.
        rvPeopleList.setLayoutManager(new GridLayoutManager(this, 5));
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvPeopleList.setAdapter(peopleAdapter);
        if (group == null) {
            tvTitle.setText("新增分组");
            tvDeleteGroup.setVisibility(View.GONE);
        } else {
            tvDeleteGroup.setVisibility(View.VISIBLE);
            // The count is still 0 here because members are added later in fillGroupData, which
            // rewrites this title with the real count.
            tvTitle.setText("分组信息(" + selectedPeople.size() + ")");
        }
    }

    /**
     * Needs peopleAdapter, so initView must already have run.
     */
    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddSelectPeopleGroupActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes along as JSON so the picker starts from it. The reply
                // under request code 2 replaces the whole list.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                intent.putExtra("isGroupJump", true);
                startActivityForResult(intent, 2);
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes by index from the shared list, then redraws the grid.
                selectedPeople.remove(position);
                peopleAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (group != null) {
            fillGroupData();
        }
    }

    /**
     * Converts each non-null GroupPeople into a BaseSelectPeopleBean, so the grid and submitGroup
     * handle one type; e.g. three entries with one null give a title count of 2. A null group name
     * leaves groupName null and the label unchanged.
     */
    private void fillGroupData() {
        if (group.getGroupName() != null) {
            groupName = group.getGroupName();
            tvGroupName.setText(groupName);
        }
        List<PeopleGroupBean.GroupPeople> peopleList = group.getGroupEmpList();
        if (peopleList != null && peopleList.size() > 0) {
            for (int i = 0; i < peopleList.size(); i++) {
                PeopleGroupBean.GroupPeople people = peopleList.get(i);
                if (people != null) {
                    BaseSelectPeopleBean p = new BaseSelectPeopleBean();
                    p.company = people.getCompany();
                    p.companyname = people.getCompanyName();
                    p.deptName = people.getDeptName();
                    p.userId = people.geteId();
                    p.userName = people.geteName();
                    p.userHead = people.geteHeadPic();
                    p.deptId = people.getDeptId();
                    selectedPeople.add(p);
                }
            }
            peopleAdapter.refresh();
        }
        tvTitle.setText("分组信息(" + selectedPeople.size() + ")");
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_group_name, R.id.tv_delete_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Submit validates the name first and sends nothing if it is empty.
            case R.id.tv_commit: //完成
                submitGroup();
                break;
            case R.id.ll_group_name:
                // Sends the current name (possibly null) to the name screen; its reply comes back
                // under request code 1.
                Intent intent = new Intent(AddSelectPeopleGroupActivity.this, SelectPeopleGroupNameActivity.class);
                intent.putExtra("name", groupName);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_delete_group:
                // The message depends on the members the group was loaded with, not on edits made
                // on this screen, and both messages lead to the same deleteGroup.
                if (group != null) {
                    List<PeopleGroupBean.GroupPeople> groupPeopleList = group.getGroupEmpList();
                    if (groupPeopleList != null && groupPeopleList.size() > 0) {
                        showConfirmDialog("该分组不为空\n是否要解散分组下人员？");
                    }else{
                        showConfirmDialog("是否要删除该分组？");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void submitGroup() {
        // isEmpty covers both null and "", so a new group can't be sent without a name.
        if (TextUtils.isEmpty(groupName)) {
            Toast.makeText(this, "请编辑分组名称", Toast.LENGTH_LONG).show();
            return;
        }
        List<String> userIds = new ArrayList<>();
        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                // Entries without a userId are left out; e.g. three selected people, one with a
                // null id, send a two-element JSON array.
                if (selectedPeople.get(i).userId != null) {
                    userIds.add(selectedPeople.get(i).userId);
                }
            }
        }
        // Both stay null for a new group; in edit mode they carry the loaded group's id and sort
        // position.
        String groupId = null;
        Integer groupSort = null;
        if (group != null) {
            groupId = group.getGroupId();
            groupSort = group.getGroupSort();
        }
        // Same shared Retrofit setup, aimed at the getBaseUrlNet host.
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlNet())
                .build()
                .create(PartyApiService.class);
        // Token and sid from Constants go along as well. The member ids go as a single JSON
        // string, not as a list parameter.
        api.addOrUpdateGroup(Constants.getToken(), Constants.getSid(), groupId, groupName, groupSort, GsonUtils.toJson(userIds))
                .compose(new SchedulerTransformer<AddSelectPeopleGroupResultBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<AddSelectPeopleGroupResultBean>() {
                    @Override
                    public void onNext(AddSelectPeopleGroupResultBean entity) {
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                        // RESULT_OK tells the calling screen, in its onActivityResult, that the
                        // group changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * Builds a confirm/cancel dialog from a custom layout. Confirm dismisses the dialog and then
     * runs deleteGroup; cancel only dismisses it.
     */
    private void showConfirmDialog(String des) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_apply_audit_dialog, null);
        TextView tvDes = contentView.findViewById(R.id.tv_des);
        tvDes.setText(des);
        // show() both builds and displays the dialog, and the returned instance is what the
        // buttons below dismiss.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .show();
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                deleteGroup();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    private void deleteGroup() {
        if (group != null) {
            List<String> groupIds = new ArrayList<>();
            // The id goes in a list because the endpoint takes a JSON array of group ids; here it
            // holds at most one entry.
            if (group.getGroupId() != null) {
                groupIds.add(group.getGroupId());
            }
            PartyApiService api = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(UrlUtil.getBaseUrlNet())
                    .build()
                    .create(PartyApiService.class);
            api.deleteGroups(Constants.getToken(), Constants.getSid(), GsonUtils.toJson(groupIds))
                    .compose(new SchedulerTransformer<NoDataBean>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                        @Override
                        public void onNext(NoDataBean o) {
                            Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_LONG).show();
                            // As with submit, RESULT_OK tells the caller to treat the group as
                            // changed before this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String name = data.getStringExtra("name");
                // groupName takes the returned value even when it is null, while the label then
                // keeps its old text.
                groupName = name;
                if (name != null) {
                    tvGroupName.setText(name);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {   //选择分组人员
            if (data != null) {
                String json = data.getStringExtra("select");
                // Cleared first so the reply fully replaces the selection; a missing or empty JSON
                // string leaves nobody selected.
                selectedPeople.clear();
                if (!TextUtils.isEmpty(json)) {
                    List<BaseSelectPeopleBean> peopleList = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                    if (peopleList != null) {
                        selectedPeople.addAll(peopleList);
                    }
                }
                peopleAdapter.refresh();
                // Title count follows the new selection, e.g. five people returned give a count of
                // 5.
                tvTitle.setText("分组信息(" + selectedPeople.size() + ")");
            }
        }
    }
}
