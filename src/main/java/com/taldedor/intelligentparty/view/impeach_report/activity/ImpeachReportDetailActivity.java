/*
 * Shows one report, chosen by id, in three tabs: detailed info, handling process and replies. The
 * id comes from the launching Intent's "id" extra. The reply fragment receives the id as an
 * argument, while the other two fragments have data pushed into them. initData requests the report
 * detail, and on success showDetail passes the same PageDataBean to the info and process
 * fragments. A failed request only shows the error message.
 */
package com.taldedor.intelligentparty.view.impeach_report.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;
import com.taldedor.intelligentparty.view.impeach_report.fragment.ImpeachReportDetailedInfoFragment;
import com.taldedor.intelligentparty.view.impeach_report.fragment.ImpeachReportHandleProcessFragment;
import com.taldedor.intelligentparty.view.impeach_report.fragment.ImpeachReportReplyFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class ImpeachReportDetailActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private String[] tabTitles;


    /**
     * Null if the Intent has no "id" extra. It is passed unchanged to the reply fragment and to
     * getImpeachReportDetail.
     */
    private String reportId;
    /**
     * Kept as fields, not only in the pager list, so showDetail can call into them after the
     * request returns.
     */
    private ImpeachReportDetailedInfoFragment detailedInfoFragment;
    private ImpeachReportHandleProcessFragment handleProcessFragment;
    private ImpeachReportReplyFragment replyFragment;

    @Override
    public void initView() {
        // The order must match the fragments added below: info, process, reply.
        tabTitles = new String[]{"详细信息", "处理流程", "回复"};
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("举报处理");
        reportId=getIntent().getStringExtra("id");
        List<Fragment> fragments = new ArrayList<>();
        // Only replyFragment gets this bundle; the info and process fragments are filled later by
        // showDetail.
        Bundle bundle=new Bundle();
        bundle.putString("id",reportId);
        detailedInfoFragment=new ImpeachReportDetailedInfoFragment();
        handleProcessFragment=new ImpeachReportHandleProcessFragment();
        replyFragment=new ImpeachReportReplyFragment();
        replyFragment.setArguments(bundle);
        fragments.add(detailedInfoFragment);
        fragments.add(handleProcessFragment);
        fragments.add(replyFragment);
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles)));
        tabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
       loadDetail();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadDetail() {
        // Builds a Retrofit instance from the shared client with the Java base URL on each load.
        PartyApiService partyService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyService.getImpeachReportDetail(reportId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback delivers an Object that is cast to the page data type; a
                        // different payload type would throw ClassCastException here.
                        onDetailLoaded((ImpeachReportManageBean.PageDataBean) o);
                    }

                    public void onDetailLoaded(ImpeachReportManageBean.PageDataBean pageDataBean) {
                        showDetail(pageDataBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_impeach_report_detail;
    }

    /**
     * Relies on the fragment fields assigned in initView. The reply fragment is not given the
     * detail; it has only the id from its arguments.
     */
    private void showDetail(ImpeachReportManageBean.PageDataBean pageDataBean) {
        detailedInfoFragment.bindReportData(pageDataBean);
        handleProcessFragment.bindProcessData(pageDataBean);
    }
}
