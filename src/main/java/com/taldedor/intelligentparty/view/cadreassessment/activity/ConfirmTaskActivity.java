/*
 * Confirms a task: the user enters a title and content and chooses people, then the confirmation
 * is sent and the screen closes on success. initView reads the task id from the intent and shows
 * the chosen people in a five-column grid. The adapter's add callback opens the people selector
 * with the current selection, and onActivityResult replaces the selection with what comes back.
 * submit checks both texts, groups the people by department into the request body and calls the
 * confirm service.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class ConfirmTaskActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;

    private AddDecisionImplementPeopleAdapter peopleAdapter;
    /**
     * Backs the people grid. Delete removes from it, a selector result replaces it, and submit
     * reads it.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Read from intent extra "id" and passed as the task id to confirmTask.
     */
    private String taskId;
    private String noticeId;

    @Override
    public void initView() {
        tvTitle.setText("任务确认");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        taskId = getIntent().getStringExtra("id");
        noticeId = getIntent().getStringExtra("noticeId");
        // Nested scrolling is off so the grid scrolls with the rest of the page rather than on its
        // own.
        rvPeople.setNestedScrollingEnabled(false);
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is used as an index into selectedPeople, so adapter positions must
                // follow that list's order.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(ConfirmTaskActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON under "select", the same key
                // onActivityResult reads the result from.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the selection unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            String people = data.getStringExtra("select");
            // Cleared first, so the returned list replaces the old selection rather than adding to
            // it.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> selectedPeopleStep1 = GsonUtils.fromJsonList(people, BaseSelectPeopleBean.class);
            if (selectedPeopleStep1 != null) {
                for (int i = 0; i < selectedPeopleStep1.size(); i++) {
                    // Each person is copied field by field into a new bean with name, ids,
                    // department, head image and company fields.
                    BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                    selectPeopleBean.userName = selectedPeopleStep1.get(i).userName;
                    selectPeopleBean.userId = selectedPeopleStep1.get(i).userId;
                    selectPeopleBean.deptId = selectedPeopleStep1.get(i).deptId;
                    selectPeopleBean.deptName = selectedPeopleStep1.get(i).deptName;
                    selectPeopleBean.userHead = selectedPeopleStep1.get(i).userHead;
                    selectPeopleBean.company = selectedPeopleStep1.get(i).company;
                    selectPeopleBean.companyname = selectedPeopleStep1.get(i).companyname;
                    selectedPeople.add(selectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_feedback:
                submit();
                break;
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        List<BaseCommitPeopleBean> list = new ArrayList<>();
        // group the selected people by department, keeping selection order
        Map<String, BaseCommitPeopleBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean selectPeopleBean = selectedPeople.get(i);
            // Example: choosing A (dept 1), B (dept 2) and C (dept 1) in that order gives dept 1
            // with A and C, then dept 2 with B. People with the same deptId share one entry,
            // including a null deptId, since LinkedHashMap allows a null key. A person listed
            // twice appears twice in options.
            if (map.containsKey(selectPeopleBean.deptId)) {
                map.get(selectPeopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
            } else {
                BaseCommitPeopleBean commitPeopleBean = new BaseCommitPeopleBean();
                commitPeopleBean.deptId = selectPeopleBean.deptId;
                commitPeopleBean.deptName = selectPeopleBean.deptName;
                commitPeopleBean.company = selectPeopleBean.company;
                commitPeopleBean.companyname = selectPeopleBean.companyname;
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
                map.put(selectPeopleBean.deptId, commitPeopleBean);
            }
        }
        // An empty selection still sends an empty list.
        list.addAll(map.values());
        String eList = GsonUtils.toJson(list);
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        // Apart from the title, content, grouped people and task id, the arguments are fixed
        // values, and the null is passed as given.
        apiService.confirmTask(Constants.getToken(), Constants.getSid(), null, "1", title, content, "1", eList,
                taskId, "2")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(ConfirmTaskActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object observable) {
                        onSuccess((NoDataBean) observable);
                    }

                    public void onSuccess(NoDataBean data) {
                        // On success the screen closes. On error, the toast shows the message and
                        // the form stays open for another try.
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                        ConfirmTaskActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_task;
    }
}
