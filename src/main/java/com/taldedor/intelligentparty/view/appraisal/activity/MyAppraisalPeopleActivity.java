/*
 * Shows the people attached to one appraisal, whose id comes from the launching intent's "id"
 * extra. initView creates an empty list and shares it by reference with the adapter. initData, and
 * every AppraisalCommitSuccessNotifyBean posted on the event bus, call loadData, which fetches the
 * people over the network and passes them to updatePeopleList to refill that same list. The bus
 * subscription is kept in a field so onDestroy can release it.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.MyAppraisalPeopleAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalCommitSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalPeopleListBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

// 我的考评人员界面
public class MyAppraisalPeopleActivity extends BaseActivity2 {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Owned by the activity and handed to the adapter; it is refilled in place rather than
     * replaced, so the adapter keeps reading the same instance.
     */
    private List<MyAppraisalPeopleListBean> peopleList;
    private MyAppraisalPeopleAdapter adapter;
    /**
     * Read once in initView and passed unchanged to both the adapter and the network request; it
     * is null if the intent carries no "id" extra.
     */
    private String appraisalId;
    /**
     * Kept so onDestroy can unsubscribe from the bus; it stays null until initListener assigns it.
     */
    private Subscription commitNotifySubscription;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        appraisalId = getIntent().getStringExtra("id");
        tvTitle.setText("考评人员");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        peopleList = new ArrayList<>();
        adapter = new MyAppraisalPeopleAdapter(this, peopleList, appraisalId);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // 考评提交成功后刷新列表
        commitNotifySubscription = EventBusHelper.getInstance().toObservable(AppraisalCommitSuccessNotifyBean.class)
                .subscribe(new Action1<AppraisalCommitSuccessNotifyBean>() {
                    @Override
                    public void call(AppraisalCommitSuccessNotifyBean data) {
                        loadData();
                    }
                });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appraisal_manage_people_appraisal_people;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initListener has set the field.
        if (commitNotifySubscription != null) {
            commitNotifySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadData() {
        UrlUtil.getBaseUrlJava();
        Constants.getToken();
        Constants.getSid();

        // 查询考评人员列表
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).getMyPingUserList(appraisalId)
                .compose(new Result2SchedulerTransformer<List<MyAppraisalPeopleListBean>>())
                .subscribe(new ProgressSubscriber<List<MyAppraisalPeopleListBean>>(this, new ResultCallback<List<MyAppraisalPeopleListBean>>() {
            @Override
            public void onNext(List<MyAppraisalPeopleListBean> data) {
                updatePeopleList(data);
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows the exception message as a short toast; the list keeps
                // whatever it showed before.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Replaces the contents in place: clear, then add all of data. A null response leaves the list
     * empty, so three earlier rows followed by null give zero rows. notifyDataSetChanged then
     * redraws every row.
     */
    private void updatePeopleList(List<MyAppraisalPeopleListBean> data) {
        peopleList.clear();
        if (data != null) {
            peopleList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }
}
