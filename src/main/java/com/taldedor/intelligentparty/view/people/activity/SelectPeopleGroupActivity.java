/*
 * Shows the server's list of person groups and lets the user open one for editing, add one, tick
 * several for deletion, or drag them into a new order and submit it. loadGroups fetches the list
 * and showGroups refills peopleGroups, the one list that the click handlers, the delete and sort
 * requests and the drag callback all read and reorder. The header moves between three states by
 * toggling the same buttons: normal, selection (some group is ticked) and sort mode. tvConfirm's
 * text tells onClick which state it is in. A successful delete or sort closes the screen with
 * RESULT_OK, and an OK result from a child screen triggers a reload.
 */
package com.taldedor.intelligentparty.view.people.activity;

import rx.Subscriber;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.taldedor.intelligentparty.view.people.adapter.SelectPeopleGroupAdapter;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;
import com.taldedor.intelligentparty.view.people.bean.SelectPeopleGroupSortCommitBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.RetrofitClient;
import androidx.recyclerview.widget.ItemTouchHelper;

public class SelectPeopleGroupActivity extends BaseActivity2 {

    /**
     * Built once in initView. initListener and the sort callback use it without a null check, so
     * initView has to run before them.
     */
    private SelectPeopleGroupAdapter adapter;
    private List<PeopleGroupBean> peopleGroups;//分组列表
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.tv_left_cancel)
    TextView tvLeftCancel;
    @BindView(R.id.iv_more)
    ImageView ivSort;
    @BindView(R.id.iv_icon2)
    ImageView ivAdd;
    @BindView(R.id.tv_sort_des)
    TextView tvSortDes;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_commit)
    TextView tvConfirm;
    @BindView(R.id.tv_delete_group)
    TextView tvDeleteGroup;
    @BindView(R.id.tv_no_group)
    TextView tvNoGroup;
    /**
     * Filled from the JSON array in the "select" extra. It stays empty when the extra is absent or
     * empty, or when the parse returns null.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    /**
     * Kept so onClick can turn dragging on when sort mode starts and off when it ends.
     */
    private GroupSortCallback sortCallback;

    @Override
    public int getLayout() {
        return R.layout.activity_select_people_group;
    }

    @Override
    public void initView() {
        tvTitle.setText("编辑分组");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        peopleGroups = new ArrayList<>();
        // The cast holds because peopleGroups was just created as an ArrayList. showGroups later
        // refills this same list instead of assigning a new one, so the reference passed here
        // stays the one being edited.
        adapter = new SelectPeopleGroupAdapter(this, (ArrayList<PeopleGroupBean>) peopleGroups);
        rvGroupList.setAdapter(adapter);

        ivAdd.setImageResource(R.mipmap.icon_tianjia);
        ivAdd.setVisibility(View.VISIBLE);
        ivSort.setVisibility(View.VISIBLE);
        ivSort.setImageResource(R.mipmap.icon_fenzu_paixu);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(getResources().getColor(R.color.colorPrimary));

        selectedPeople = new ArrayList<>();

        String selected = getIntent().getStringExtra("select");
        if (!TextUtils.isEmpty(selected)) {
            List<BaseSelectPeopleBean> selectedPeopleList = GsonUtils.fromJsonList(selected, BaseSelectPeopleBean.class);
            if (selectedPeopleList != null) {
                selectedPeople.addAll(selectedPeopleList);
            }
        }

        // The helper is attached once here, but it allows no movement until setDragEnabled(true)
        // is called from the sort button.
        sortCallback = new GroupSortCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(sortCallback);
        itemTouchHelper.attachToRecyclerView(rvGroupList);

    }

    @Override
    public void initListener() {

        adapter.setOnItemListener(new SelectPeopleGroupAdapter.OnItemListener() {
            @Override
            public void onItemClick(int pos) {
                //点击跳转编辑分组
                Intent intent = new Intent(SelectPeopleGroupActivity.this, AddSelectPeopleGroupActivity.class);
                // Passes the tapped group so the edit screen can show it. Request code 1 is shared
                // with the add button, and onActivityResult handles both the same way.
                intent.putExtra("groupBean", (Serializable) peopleGroups.get(pos));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onSelectClick(int pos) {

                // Flips the tick on the tapped group, then rescans the whole list. The header
                // therefore reflects whether any group is still ticked, not only this one.
                boolean isSelect = peopleGroups.get(pos).isLocalSelect();
                peopleGroups.get(pos).setLocalSelect(!isSelect);
                adapter.notifyDataSetChanged();

                boolean hasSelected = false;
                for (int i = 0; i < peopleGroups.size(); i++) {
                    if (peopleGroups.get(i).isLocalSelect()) {
                        hasSelected = true;
                    }
                }

                // With at least one tick the header enters selection mode: the delete button shows
                // and tvConfirm reads "取消". tv_commit later checks that text to tell this state
                // from sort mode.
                if (hasSelected) {
                    tvDeleteGroup.setVisibility(View.VISIBLE);
                    tvConfirm.setText("取消");
                    tvConfirm.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);
                    ivSort.setVisibility(View.GONE);
                } else {
                    ivAdd.setVisibility(View.VISIBLE);
                    ivSort.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                    tvDeleteGroup.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

        loadGroups();
    }

    @OnClick({R.id.tv_left_cancel, R.id.iv_more, R.id.iv_back, R.id.iv_icon2, R.id.tv_commit, R.id.tv_delete_group})
    public void onClick(View view) {

        switch (view.getId()) {
            // Leaves sort mode by restoring the normal header and disabling dragging. The list
            // keeps whatever order the user dragged it into, because nothing reloads here.
            case R.id.tv_left_cancel:
                ivBack.setVisibility(View.VISIBLE);
                ivSort.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                tvLeftCancel.setVisibility(View.GONE);
                tvTitle.setText("编辑分组");
                tvSortDes.setVisibility(View.GONE);
                adapter.setSortMode(false);
                adapter.notifyDataSetChanged();
                sortCallback.setDragEnabled(false);
                break;
            case R.id.iv_more:
                ivBack.setVisibility(View.GONE);
                ivSort.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
                tvConfirm.setText("确定");
                tvConfirm.setVisibility(View.VISIBLE);
                tvLeftCancel.setVisibility(View.VISIBLE);
                tvTitle.setText("分组排序");
                // The sort hint only appears when there is something to drag.
                if (peopleGroups.size() > 0) {
                    tvSortDes.setVisibility(View.VISIBLE);
                } else {
                    tvSortDes.setVisibility(View.GONE);
                }
                adapter.setSortMode(true);
                adapter.notifyDataSetChanged();
                sortCallback.setDragEnabled(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                //跳转添加分组
                Intent intent = new Intent(SelectPeopleGroupActivity.this, AddSelectPeopleGroupActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.tv_commit:

                // tvConfirm serves two states. "取消" means selection mode, and the click clears
                // every tick. Any other text (set to "确定" when sort mode starts) submits the
                // current order.
                String text = tvConfirm.getText().toString().trim();
                if ("取消".equals(text)) {
                    ivSort.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.VISIBLE);
                    tvConfirm.setVisibility(View.GONE);
                    tvDeleteGroup.setVisibility(View.GONE);
                    if (peopleGroups != null) {
                        for (int i = 0; i < peopleGroups.size(); i++) {
                            peopleGroups.get(i).setLocalSelect(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    commitSort();
                }

                break;

            case R.id.tv_delete_group:
                // Ends true only if some ticked group has at least one member. The break stops the
                // scan at the first such group, so later groups cannot reset the flag, and null
                // entries are skipped without changing it. For example, ticked groups with 0 and 2
                // members give true, while ticked groups that all have 0 members give false.
                boolean groupNotEmpty = false;
                for (int i = 0; i < peopleGroups.size(); i++) {
                    if (peopleGroups.get(i) != null) {
                        List<PeopleGroupBean.GroupPeople> groupPeople = peopleGroups.get(i).getGroupEmpList();
                        if (peopleGroups.get(i).isLocalSelect() && groupPeople != null && groupPeople.size() > 0) {

                            groupNotEmpty = true;
                            break;
                        } else {
                            groupNotEmpty = false;
                        }
                    }
                }

                // Both messages lead to the same deleteGroups call; only the warning text differs.
                if (groupNotEmpty) {
                    showConfirmDialog("该分组不为空\n是否要解散分组下人员？");
                } else {

                    showConfirmDialog("是否要删除该分组？");
                }
                break;
            default:
                break;
        }
    }

    //提交排序
    private void commitSort() {
        // With no groups, nothing is sent and the screen stays in sort mode.
        if (peopleGroups.size() == 0) {

            return;
        }

        List<SelectPeopleGroupSortCommitBean> selectPeopleGroupSortCommitBeans = new ArrayList<>();

        for (int i = 0; i < peopleGroups.size(); i++) {
            PeopleGroupBean groupBean = peopleGroups.get(i);
            if (groupBean != null) {
                //按当前列表顺序记录排序号
                SelectPeopleGroupSortCommitBean sortCommitBean = new SelectPeopleGroupSortCommitBean();
                sortCommitBean.setGroupId(groupBean.getGroupId());
                // Sort numbers are 1-based list positions. After dragging C above A and B, the
                // list C, A, B sends C=1, A=2, B=3. A null entry is skipped but still uses up its
                // number, leaving a gap.
                sortCommitBean.setGroupSort(i + 1);
                selectPeopleGroupSortCommitBeans.add(sortCommitBean);
            }
        }


        // Builds a client from the shared Retrofit instance with the network base URL. The token
        // and sid go with every request, and the order list is sent as a JSON string.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class)
                .sortPeopleGroups(Constants.getToken(), Constants.getSid(), GsonUtils.toJson(selectPeopleGroupSortCommitBeans))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response is treated as a NoDataBean; only its arrival matters, not
                        // its content.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean userBean) {

                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                        // Setting RESULT_OK before finishing lets the caller know the groups
                        // changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                }));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1://添加 返回刷新
                if (resultCode == RESULT_OK) {
                    // Only an OK result reloads. setResult also marks this screen as changed, so
                    // the caller refreshes even if the user then leaves with the back button.
                    loadGroups();
                    setResult(RESULT_OK);
                }
                break;
        }
    }


    //提示框
    private void showConfirmDialog(String content) {

        // Both dialog buttons dismiss it, but only confirm goes on to deleteGroups.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_apply_audit_dialog, null);
        TextView tvDes = dialogView.findViewById(R.id.tv_des);
        tvDes.setText(content);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).show();

        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteGroups();
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

    //执行删除
    private void deleteGroups() {
        // Collects, in list order, the ids of groups that are ticked, non-null and have an id.
        // They are sent as one JSON array, so several groups are removed in a single request.
        List<String> delIds = new ArrayList<>();
        for (int i = 0; i < peopleGroups.size(); i++) {
            PeopleGroupBean bean = peopleGroups.get(i);
            if (bean != null && bean.isLocalSelect() && bean.getGroupId() != null) {

                String delId = peopleGroups.get(i).getGroupId();
                delIds.add(delId);
            }
        }

        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class)
                .deletePeopleGroups(Constants.getToken(), Constants.getSid(), GsonUtils.toJson(delIds))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean userBean) {

                        // Success closes the screen with RESULT_OK instead of refreshing the list
                        // in place.
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    //获取列表
    private void loadGroups() {

        // Uses a plain Subscriber, so no progress indicator shows while loading. An error only
        // shows a toast and leaves the current list as it was.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet()).build().create(PartyApiService.class)
                .getPeopleGroups(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object o) {

                        // The response object is cast directly to the group list.
                        showGroups((List<PeopleGroupBean>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    private void showGroups(List<PeopleGroupBean> peopleGroupsList) {

        // Clears and refills in place, so the field keeps pointing at the list handed to the
        // adapter. Null or empty input leaves the list empty and shows the no-group text.
        peopleGroups.clear();
        if (peopleGroupsList != null && peopleGroupsList.size() > 0) {
            peopleGroups.addAll(peopleGroupsList);
        }
        adapter.notifyDataSetChanged();
        if (peopleGroups.size() == 0) {
            tvNoGroup.setVisibility(View.VISIBLE);
        } else {
            tvNoGroup.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so it can reorder the activity's peopleGroups and notify its adapter.
     * Dragging stays off until sort mode turns it on.
     */
    public class GroupSortCallback extends ItemTouchHelper.Callback {

        private boolean dragEnabled;//在移动状态 能用

        public void setDragEnabled(boolean dragEnabled) {
            this.dragEnabled = dragEnabled;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Returning 0 allows neither drag nor swipe outside sort mode. Inside sort mode the
            // swipe flags are 0, so only dragging is possible.
            if (!dragEnabled) {
                return 0;
            }
            //可向上下左右拖动，不支持滑动
            return makeMovementFlags(15, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Moves the dragged item one step at a time with adjacent swaps, so each item in
            // between shifts by one. Moving from 1 to 3 swaps (1,2) then (2,3), turning A,B,C,D
            // into A,C,D,B. Only the local order changes here; the server sees it when tv_commit
            // submits.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(peopleGroups, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(peopleGroups, i, i - 1);
                }
            }

            // Animates just this move instead of rebinding the whole list. Returning true accepts
            // the move so the drag can continue.
            adapter.notifyItemMoved(fromPosition,toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            //不支持滑动删除
        }
    }
}
