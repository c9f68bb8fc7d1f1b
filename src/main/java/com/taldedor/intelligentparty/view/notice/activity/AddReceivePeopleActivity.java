/*
 * Lets the user choose recipients for the notice whose id arrives in the "id" extra, send it to
 * them, and see who has already received it. On start it loads the notice's read status into the
 * already-sent grid, and hides that section when the list is empty. The add button in the
 * recipient grid opens the department people picker with the current selection as JSON. The
 * picker's result replaces that selection. Sending maps the selection to user ids, posts them as a
 * JSON array with the notice id, and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.adapter.AlreadySendPeopleAdapter;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddReceivePeopleActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_receive_people)
    RecyclerView rvReceivePeople;
    @BindView(R.id.rv_already_send)
    RecyclerView rvAlreadySend;
    @BindView(R.id.ll_already_send)
    LinearLayout llAlreadySend;
    @BindView(R.id.tv_already_people)
    TextView tvAlreadyPeople;
    /**
     * Shared by reference with peopleAdapter, so it is only changed in place and followed by a
     * notify call.
     */
    private List<BaseSelectPeopleBean> selectedPeople;
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * Shared by reference with alreadySendAdapter and filled only by showAlreadySendPeople().
     */
    private List<NoticeBean2.Emp> alreadySendList;
    private AlreadySendPeopleAdapter alreadySendAdapter;
    private String noticeId;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("添加接收人");
        tvCommit.setText("发送");
        tvCommit.setVisibility(View.VISIBLE);
        noticeId = getIntent().getStringExtra("id");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // Four columns per row; the already-sent grid below uses the same layout.
        rvReceivePeople.setLayoutManager(new GridLayoutManager(this, 4));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvReceivePeople.setAdapter(peopleAdapter);

        rvAlreadySend.setLayoutManager(new GridLayoutManager(this, 4));
        alreadySendList = new ArrayList<>();
        alreadySendAdapter = new AlreadySendPeopleAdapter(this, alreadySendList);
        rvAlreadySend.setAdapter(alreadySendAdapter);

    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddReceivePeopleActivity.this,
                        SelectDeptPeopleStep1Activity.class);
                // Sends the current selection as JSON under "select" so the picker can start from
                // it. The result returns under the same key with request code 1.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 1);
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes from the list the adapter shows, then redraws everything.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The request uses noticeId, which initView reads from the intent.
        loadAlreadySendPeople();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                sendNotice();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1 with RESULT_OK and non-null data; a cancelled pick keeps the
        // current selection.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String json = data.getStringExtra("select");
            // Cleared before parsing, so the picker's list replaces the old selection rather than
            // merging with it. If the JSON yields no list, the selection ends up empty.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
            if (temp != null) {
                selectedPeople.addAll(temp);
            }
            peopleAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_receive_people;
    }

    private void loadAlreadySendPeople() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        // Fetches the read status for noticeId; the result reaches the ResultCallback wrapped in
        // ProgressSubscriber.
        api.getNoticeReadStatus(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoticeBean2.Data>(this, new ResultCallback<NoticeBean2.Data>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        showAlreadySendPeople(data);
                    }

                }));
    }

    private void showAlreadySendPeople(NoticeBean2.Data temp) {
        // Null data or a null empList leaves the list empty, which then hides the already-sent
        // section.
        alreadySendList.clear();
        if (temp != null && temp.empList != null) {
            alreadySendList.addAll(temp.empList);
        }
        alreadySendAdapter.notifyDataSetChanged();
        // The header carries the count, e.g. three people show "(3)" after the label.
        if (alreadySendList.size() == 0) {
            llAlreadySend.setVisibility(View.GONE);
        } else {
            llAlreadySend.setVisibility(View.VISIBLE);
            tvAlreadyPeople.setText("已发人员(" + alreadySendList.size() + ")");
        }
    }

    private void sendNotice() {
        // At least one recipient is required; with none, only a prompt is shown.
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> emps = new ArrayList<>();
        // Only each person's userId is sent, so two people with ids "a" and "b" become the JSON
        // array ["a","b"].
        for (int i = 0; i < selectedPeople.size(); i++) {
            emps.add(selectedPeople.get(i).userId);
        }
        String empString = GsonUtils.toJson(emps);

        // Builds a separate Retrofit instance with the question base URL, the same way
        // loadAlreadySendPeople does.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.replaceNoticeRecipients(Constants.getToken(), Constants.getSid(),
                noticeId, empString)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<NoDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the screen stays open and the selection is kept.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean data) {
                        onSendSuccess(data);
                    }

                    // Closes on any value delivered to onNext; the bean is not inspected.
                    private void onSendSuccess(NoDataBean noDataBean) {
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "发送成功", Toast.LENGTH_SHORT).show();
                    }
                });

    }

}
