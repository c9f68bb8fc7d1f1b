/*
 * Lists the appraisal entries returned for one person within one appraisal. initView reads the
 * appraisal id and the person's user id from the intent and attaches an adapter to an empty list,
 * and initData requests the entries. The response, a plain list rather than a paged bean, replaces
 * the shown rows.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.adapter.AppraisalManagePeopleAppraisalPeopleAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleAppraisalBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class AppraisalManagePeopleAppraisalPeopleActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private AppraisalManagePeopleAppraisalPeopleAdapter adapter;
    private List<AppraisalManagePeopleAppraisalBean> appraisalList;
    /**
     * appraisalId comes from the id extra and personUserId from userId; both are sent as they are,
     * null included.
     */
    private String appraisalId, personUserId;

    @Override
    public int getLayout() {
        return R.layout.activity_appraisal_manage_people_appraisal_people;
    }

    @Override
    public void initView() {
        // The status bar is set to white, then switched to light mode so its icons stay readable
        // on the white background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        appraisalId = getIntent().getStringExtra("id");
        personUserId = getIntent().getStringExtra("userId");
        tvTitle.setText("考评人员");
        rvList.setLayoutManager(new LinearLayoutManager(this));

        appraisalList = new ArrayList<>();
        adapter = new AppraisalManagePeopleAppraisalPeopleAdapter(this, appraisalList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //加载考评人员
        loadAppraisalPeople();
    }

    @Override
    public void initListener() {

    }


    /**
     * 加载考评人员
     */
    private void loadAppraisalPeople() {
        // The request carries both ids and no paging. The typed list goes to showAppraisalPeople,
        // and an error becomes a toast of its message using the application context.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getAppraisalManagePeopleAppraisal(appraisalId, personUserId)
                .compose(new Result2SchedulerTransformer<List<AppraisalManagePeopleAppraisalBean>>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<List<AppraisalManagePeopleAppraisalBean>>() {
                    @Override
                    public void onNext(List<AppraisalManagePeopleAppraisalBean> o) {
                        onAppraisalList(o);
                    }

                    public void onAppraisalList(List<AppraisalManagePeopleAppraisalBean> beans) {
                        showAppraisalPeople(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Clears before adding, so a null list empties the screen instead of leaving the previous
     * rows. The adapter was built with this same list instance, so the refresh picks up the new
     * contents.
     */
    private void showAppraisalPeople(List<AppraisalManagePeopleAppraisalBean> data) {
        appraisalList.clear();
        if (data != null) appraisalList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back closes the screen with no result.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
