/*
 * Shows one issue collection as a set of tabs whose make-up comes from the server. initView reads
 * the issue id and status from the intent, and initData calls loadDetail. loadDetail fetches
 * display flags for this issue and the current user. setupTabs turns each true flag into a
 * fragment with a matching title, in a fixed order, and installs them in the ViewPager tied to the
 * TabLayout. A subscription on the shared event bus reruns loadDetail each time an
 * IssuesDetailModuleDisplayNotifyBean is posted, and onDestroy ends that subscription.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailDisplayBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesChangeFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesCommitFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesDeliberationFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesDetailFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesFilterFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesFinishFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesProcessRecordFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesPublicityResultFragment;
import com.taldedor.intelligentparty.view.issues.fragment.IssuesPublishMeetingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;
import rx.Subscription;
import rx.functions.Action1;
import unnamed.RetrofitClient;

public class IssuesCollectionDetailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    private String issueId;
    private int issueStatus;
    /**
     * Held so onDestroy can unsubscribe from the event bus stream started in initListener.
     */
    private Subscription moduleDisplaySubscription;

    @Override
    public int getLayout() {
        return R.layout.activity_issues_collection_detail;
    }

    @Override
    public void initView() {
        issueId = getIntent().getStringExtra("id");
        // Kept as a field because only the screening tab receives it; -1 marks a status the caller
        // did not pass.
        issueStatus = getIntent().getIntExtra("status", -1);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("议题征集详情");
    }

    @Override
    public void initListener() {
        // Reload the tabs whenever a module display change is broadcast
        moduleDisplaySubscription = EventBusHelper.getInstance().toObservable(IssuesDetailModuleDisplayNotifyBean.class).subscribe(new Action1<IssuesDetailModuleDisplayNotifyBean>() {
            @Override
            public void call(IssuesDetailModuleDisplayNotifyBean data) {
                loadDetail();
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The check covers a subscription that was never created.
        if (moduleDisplaySubscription != null) {
            moduleDisplaySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void loadDetail() {
        // Builds a service for the Java base URL from the shared Retrofit instance on every
        // reload.
        PartyApiService retrofitService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        retrofitService.getCollectionDetailDisplay(issueId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<IssuesCollectionDetailDisplayBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<IssuesCollectionDetailDisplayBean>() {
                    @Override
                    public void onNext(IssuesCollectionDetailDisplayBean o) {
                        handleDetail(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void handleDetail(IssuesCollectionDetailDisplayBean data) {
                        setupTabs(data);
                    }
                }
                ));
    }

    private void setupTabs(IssuesCollectionDetailDisplayBean detail) {
        // A null result leaves the current tabs as they are.
        if (detail == null) {
            return;
        }
        // fragments and titles grow together, so index i of one always pairs with index i of the
        // other. For example, if only showIssueDetail and showIssueEnd are true, the pager gets
        // two pages titled 议题详情 and 结束议题, in that order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (detail.showIssueDetail) {
            IssuesDetailFragment fragment = new IssuesDetailFragment();
            Bundle bundle = new Bundle();
            // Every tab fragment receives the issue id under the key id.
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("议题详情");
        }

        if (detail.showSubmitIssue) {
            IssuesCommitFragment fragment = new IssuesCommitFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("提交议题");
        }
        if (detail.showIssueAudit) {
            IssuesDeliberationFragment fragment = new IssuesDeliberationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("议题审议");
        }
        if (detail.showIssueProcess) {
            IssuesProcessRecordFragment fragment = new IssuesProcessRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("过程记录");
        }
        if (detail.showIssueMeeting) {
            IssuesPublishMeetingFragment fragment = new IssuesPublishMeetingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("发布会议");
        }
        if (detail.showIssueScreen) {
            IssuesFilterFragment fragment = new IssuesFilterFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            // Only the screening fragment also receives the intent's status, under the key status.
            bundle.putInt("status", issueStatus);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("议题筛选");
        }
        if (detail.showIssueResult) {
            IssuesPublicityResultFragment fragment = new IssuesPublicityResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("公示结果");
        }
        if (detail.showIssueChange) {
            IssuesChangeFragment fragment = new IssuesChangeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("变更议题");
        }
        if (detail.showIssueEnd) {
            IssuesFinishFragment fragment = new IssuesFinishFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", issueId);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add("结束议题");
        }
        // Each reload installs a fresh adapter, and setupWithViewPager rebuilds the tab strip from
        // it. If every flag is false, the adapter has no pages.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(),fragments,titles));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }
}
