/*
 * Forwards one notice, identified by the "id" extra, to people picked on a selection screen, and
 * shows who has already received it, grouped by department. selectedPeopleList is shared with a
 * four-column grid adapter: its add tile opens the picker, and its delete callback removes one
 * person. The picker's JSON result replaces the whole list. Pressing send turns the selection into
 * a JSON array of user ids, calls distributeNotice and reloads the log on success. loadRecords
 * fetches the distribution log at start and after each successful send, and showRecords regroups
 * the flat records by department into deptRecordList for the second list.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.taldedor.intelligentparty.view.notice.adapter.NoticeTranspondDeptRecordAdapter;
import com.taldedor.intelligentparty.view.notice.bean.NoticeReceivePeopleRecordBean;
import com.taldedor.intelligentparty.view.notice.bean.NoticeTranspondDeptRecordBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 描述 ： 党建通知-转发接收人
 */
public class PartyBuildNoticeReceivePeopleTranspondActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_receive_people)
    RecyclerView rvReceivePeople;
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    /**
     * Department groups shown in the record list; showRecords rebuilds it from each non-empty log
     * response.
     */
    private List<NoticeTranspondDeptRecordBean> deptRecordList;
    private NoticeTranspondDeptRecordAdapter deptRecordAdapter;

    /**
     * Id of the notice being forwarded, read once in initView and sent with both the send and the
     * log requests.
     */
    private String noticeId;

    /**
     * Current receivers, shared by reference with peopleAdapter, so each change is followed by
     * refresh.
     */
    private List<BaseSelectPeopleBean> selectedPeopleList;
    private AddTaskPeopleAdapter peopleAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_receive_people_transpond;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        tvTitle.setText("转发接收人");
        tvCommit.setText("发送");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        noticeId = getIntent().getStringExtra("id");

        // Selected receivers are laid out four per row.
        rvReceivePeople.setLayoutManager(new GridLayoutManager(this, 4));
        selectedPeopleList = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeopleList);
        rvReceivePeople.setAdapter(peopleAdapter);

        rvRecordList.setLayoutManager(new LinearLayoutManager(this));
        deptRecordList = new ArrayList<>();
        deptRecordAdapter = new NoticeTranspondDeptRecordAdapter(this, deptRecordList);
        rvRecordList.setAdapter(deptRecordAdapter);
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // The current selection goes to the picker as JSON under the key "select", and the
                // picker's result returns in onActivityResult with request code 1.
                Intent intent = new Intent(PartyBuildNoticeReceivePeopleTranspondActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeopleList));
                startActivityForResult(intent, 1);
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position is used directly as an index into selectedPeopleList, the same list
                // the adapter displays.
                selectedPeopleList.remove(position);
                peopleAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        // The forwarding log is loaded once when the screen opens.
        loadRecords();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submitTransfer();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker's selection replaces the current one entirely; if parsing the returned JSON
        // yields null, the selection ends up empty.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeopleList.clear();
                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (temp != null) {
                    selectedPeopleList.addAll(temp);
                }

                peopleAdapter.refresh();
            }
        }
    }

    private void submitTransfer() {
        // Sending needs at least one receiver; otherwise only a prompt is shown.
        if (selectedPeopleList.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }

        // Receivers are sent as a JSON array of user ids in selection order; for example, two
        // people with ids u1 and u2 give ["u1","u2"].
        List<String> receiveIds = new ArrayList<>();

        for (int i = 0; i < selectedPeopleList.size(); i++) {
            receiveIds.add(selectedPeopleList.get(i).userId);
        }

        String receiveId = GsonUtils.toJson(receiveIds);

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.distributeNotice(
                Constants.getToken(),
                Constants.getSid(),
                noticeId,
                receiveId
        )
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new Subscriber<NoDataBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean result) {
                        // After a successful send the log is reloaded so the new receivers appear;
                        // the selection itself is kept.
                        loadRecords();

                        Toast.makeText(MyApplication.getmContext(), "发送成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the distribution log for noticeId; an error only shows a long toast and leaves the
     * current groups on screen.
     */
    private void loadRecords() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getNoticeDistributeLog(
                Constants.getToken(),
                Constants.getSid(),
                noticeId
        )
                .compose(new SchedulerTransformer<List<NoticeReceivePeopleRecordBean>>())
                .subscribe(new Subscriber<List<NoticeReceivePeopleRecordBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(List<NoticeReceivePeopleRecordBean> noticeReceivePeopleRecordList) {
                        showRecords(noticeReceivePeopleRecordList);
                    }
                });
    }

    /**
     * Groups records by deptId, keeping departments in the order they first appear and people in
     * response order; for example, records A(d1), B(d2), C(d1) give d1 with A and C, then d2 with
     * B. A null or empty response leaves deptRecordList untouched, so the groups shown before
     * remain.
     */
    private void showRecords(List<NoticeReceivePeopleRecordBean> noticeList) {
        if (noticeList != null && noticeList.size() > 0) {
            deptRecordList.clear();

            List<NoticeTranspondDeptRecordBean> groupedByDept = new ArrayList<>();

            for (int i = 0; i < noticeList.size(); i++) {
                String deptId = noticeList.get(i).getDeptId();
                boolean isCollected = false;

                for (int j = 0; j < groupedByDept.size(); j++) {
                    // Each record is matched against the groups found so far by comparing
                    // department ids with equals, so the department name plays no part in the
                    // grouping.
                    if (groupedByDept.get(j).getDeptId().equals(deptId)) {
                        groupedByDept.get(j).getPeopleList().add(noticeList.get(i));
                        isCollected = true;
                        break;
                    }
                }

                if (!isCollected) {
                    // The first record of a department creates its group, taking the id and name
                    // from that record.
                    NoticeTranspondDeptRecordBean noticeTranspondDeptRecordBean = new NoticeTranspondDeptRecordBean();
                    noticeTranspondDeptRecordBean.setDeptId(noticeList.get(i).getDeptId());
                    noticeTranspondDeptRecordBean.setDeptName(noticeList.get(i).getDeptName());
                    List<NoticeReceivePeopleRecordBean> peopleList = new ArrayList<>();
                    peopleList.add(noticeList.get(i));

                    noticeTranspondDeptRecordBean.setPeopleList(peopleList);
                    groupedByDept.add(noticeTranspondDeptRecordBean);
                }
            }

            // Groups are built in a separate list and added only after the whole response has been
            // processed.
            deptRecordList.addAll(groupedByDept);
        }

        // The record section is hidden while there are no groups.
        if (deptRecordList.size() == 0) {
            llRecord.setVisibility(View.GONE);
        } else {
            llRecord.setVisibility(View.VISIBLE);
        }

        deptRecordAdapter.notifyDataSetChanged();
    }

}
