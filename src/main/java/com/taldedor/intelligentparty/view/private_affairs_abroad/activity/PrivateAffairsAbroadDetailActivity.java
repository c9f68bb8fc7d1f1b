/*
 * Shows one record across three ViewPager tabs: application details, letters, and process record.
 * The record id comes from the intent extra "id". Only the process-record fragment receives the
 * id, as an argument. The other two get their data pushed after initData makes a single
 * getApplyDetail request and the activity hands the same result to both. A failed request shows
 * the exception message in a toast.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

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
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.PrivateAffairsAbroadApplyDetailFragment;
import com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.PrivateAffairsAbroadLettersShowFragment;
import com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.PrivateAffairsAbroadProcessRecordFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class PrivateAffairsAbroadDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;

    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * From the "id" extra; it is used both as the process-record fragment's argument and as the
     * detail request's key.
     */
    private String recordId;

    /**
     * These references are kept so that showDetail can push the response into the fragments after
     * the request finishes.
     */
    private PrivateAffairsAbroadProcessRecordFragment processRecordFragment;
    private PrivateAffairsAbroadApplyDetailFragment applyDetailFragment;
    private PrivateAffairsAbroadLettersShowFragment lettersShowFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad_detail;
    }

    @Override
    public void initView() {
        recordId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("详情");

        // Parallel lists: the title at index i labels the fragment at index i, and their order
        // fixes the tab order.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        applyDetailFragment = new PrivateAffairsAbroadApplyDetailFragment();
        fragments.add(applyDetailFragment);
        titles.add("申请详情");

        lettersShowFragment = new PrivateAffairsAbroadLettersShowFragment();
        fragments.add(lettersShowFragment);
        titles.add("函件展示");

        processRecordFragment = new PrivateAffairsAbroadProcessRecordFragment();
        // Only this fragment gets the id; the other two depend on showDetail for their data.
        Bundle bundle = new Bundle();
        bundle.putString("id", recordId);
        processRecordFragment.setArguments(bundle);
        fragments.add(processRecordFragment);
        titles.add("过程记录");

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab layout takes its tab labels from the adapter's titles.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
        // The detail request runs once per initData call; the fragments were created in initView.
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
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getApplyDetail(recordId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to the page-data bean; any other type would throw
                        // here.
                        CertificatesApplyBean.PageDataBean bean = (CertificatesApplyBean.PageDataBean) o;
                        onDetailReceived(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is shown as a toast; nothing is pushed to the fragments.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDetailReceived(CertificatesApplyBean.PageDataBean bean) {
                        PrivateAffairsAbroadDetailActivity.this.showDetail(bean);
                    }

                }));
    }

    /**
     * Both fragments receive the same bean object from one response.
     */
    private void showDetail(CertificatesApplyBean.PageDataBean bean) {
        applyDetailFragment.showDetail(bean);
        lettersShowFragment.setPageData(bean); // 将数据设置给函件展示 Fragment
    }
}
