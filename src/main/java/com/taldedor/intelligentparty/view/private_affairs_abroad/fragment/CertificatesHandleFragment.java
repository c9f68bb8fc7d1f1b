/*
 * Hosts three record tabs in a ViewPager under a TabLayout, plus a pie chart of not-returned
 * against returned counts. initView creates the tab fragments with flags 1, 2 and 3.
 * loadStatistics fetches the first page of flag 1 records, and updateChart hands that result to
 * the to-handle tab and draws the chart from it. An event-bus notification with status above 5
 * reloads the statistics. refreshCurrentPage opens the search of whichever tab is showing.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesHandleBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadNotifyBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FragmentTitlePagerAdapter;
import rx.Subscription;
import rx.functions.Action1;

public class CertificatesHandleFragment extends BaseFragment2 {
    @BindView(R.id.pc_statistics)
    PieChart pcStatistics;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * The order matches the fragments list built in initView and the 0 to 2 cases in
     * refreshCurrentPage.
     */
    private String[] tabTitles = {"待处理","未归还","全部记录"};
    private CertificatesHandleToHandleFragment toHandleFragment;
    private CertificatesHandleNoReturnFragment noReturnFragment;
    private CertificatesHandleAllRecordFragment allRecordFragment;
    /**
     * These are only read, so the statistics request always asks for page 1 with 10 rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * PieDataSet applies colors in entry order, so the first color goes to the not-returned slice
     * and the second to the returned slice.
     */
    private Integer[] chartColors = new Integer[]{Color.parseColor("#E31C0F"),Color.parseColor("#FBA012")};
    private Subscription notifySubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_handle;
    }

    @Override
    public void initData() {
        loadStatistics();
    }

    @Override
    public void initView() {
        // Each tab gets its own Bundle holding the flag its list request will send.
        List<Fragment> fragments = new ArrayList<>();
        Bundle args1 = new Bundle();
        Bundle args2 = new Bundle();
        Bundle args3 = new Bundle();
        args1.putInt("flag",1);
        args2.putInt("flag",2);
        args3.putInt("flag",3);
        toHandleFragment = new CertificatesHandleToHandleFragment();
        toHandleFragment.setArguments(args1);
        fragments.add(toHandleFragment);
        noReturnFragment = new CertificatesHandleNoReturnFragment();
        noReturnFragment.setArguments(args2);
        fragments.add(noReturnFragment);
        allRecordFragment = new CertificatesHandleAllRecordFragment();
        allRecordFragment.setArguments(args3);
        fragments.add(allRecordFragment);
        // Uses the child fragment manager because the tabs are nested inside this fragment.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(),fragments,Arrays.asList(tabTitles));
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
        pcStatistics.setNoDataText("暂无数据");
        // With percent values on and the PercentFormatter set in updateChart, slices show shares
        // of the total rather than raw counts.
        pcStatistics.setUsePercentValues(true);
        pcStatistics.getDescription().setEnabled(false);
    }

    @Override
    public void initListener() {
        // Status above 5 reloads the chart; the all-records tab reacts to the same condition by
        // refreshing its list.
        notifySubscription = EventBusHelper.getInstance().toObservable(PrivateAffairsAbroadNotifyBean.class).subscribe(new Action1<PrivateAffairsAbroadNotifyBean>() {
            @Override
            public void call(PrivateAffairsAbroadNotifyBean bean) {
                handleNotify(bean);
            }

            public void handleNotify(PrivateAffairsAbroadNotifyBean bean) {
                if (bean.status > 5){
                    loadStatistics();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        if (notifySubscription != null) {
            notifySubscription.unsubscribe();
            notifySubscription = null;
        }
        super.onDestroy();
    }

    private void loadStatistics() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
		  PartyApiService partyApiService =
		      retrofit.create(PartyApiService.class);
        // A null name with flag 1 asks for the unfiltered to-handle list, and the chart counts
        // come from fields of that same response.
        partyApiService.getCertificatesHandleList(null,1,pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<CertificatesHandleBean>())
                .subscribe(new ProgressSubscriber<CertificatesHandleBean>(getActivity(), new ResultCallback<CertificatesHandleBean>() {
                    @Override
                    public void onNext(CertificatesHandleBean certificatesHandleBean) {
                        handleResult(certificatesHandleBean);
                    }

                    public void handleResult(CertificatesHandleBean result) {
                        updateChart(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * Needs initView to have run, since it uses toHandleFragment and the bound chart. Example:
     * notReturn 3 and sendBack 1 give slices of 75% and 25%.
     */
    private void updateChart(CertificatesHandleBean data) {
        toHandleFragment.showData(data);
        // 需要显示的数据
        List<PieEntry> values = new ArrayList<>();
        // 添加数据  (此处为饼图图例)
        PieEntry e1 = new PieEntry(data.notReturn,"未归还");
        PieEntry e2 = new PieEntry(data.sendBack,"已归还");
        values.add(e1);
        values.add(e2);
        // 创建一个数据集
        PieDataSet pieDataSet = new PieDataSet(values, "");
        // 设置颜色
        pieDataSet.setColors(Arrays.asList(chartColors));
        PieData pieData = new PieData(pieDataSet);
        // 将 y轴的值以什么数据形式(饼图块上的字显示的形式,如百分比)
        pieData.setValueFormatter(new PercentFormatter());
        pcStatistics.setData(pieData);
        // 不显示饼图块上的名称
        pcStatistics.setDrawEntryLabels(false);
        // 刷新
        pcStatistics.invalidate();
    }

    /**
     * Opens the name search of the visible tab. For the all-records tab, the result comes back
     * through its onActivityResult and triggers a refresh; any other page index does nothing.
     */
    public void refreshCurrentPage() {
        switch (vpViewPager.getCurrentItem()){
            case 0:
                toHandleFragment.openSearch();
                break;
            case 1:
                noReturnFragment.openSearch();
                break;
            case 2:
                allRecordFragment.openSearch();
                break;
        }
    }
}
