/*
 * Shows plan statistics as a row of six tabbed plan lists over a pie chart built from a network
 * result. initTabs creates one AllPlanFragment per tab title and gives each an integer "type"
 * argument, and a ViewPager adapter pairs each title with its fragment. initListener records the
 * selected page in currentPosition, which getCurrentPosition exposes. initData requests the delay
 * statistics with the stored token and sid, and a successful result goes to showStatChart to be
 * drawn as two slices. A failed request only shows its message in a toast.
 */
package com.taldedor.intelligentparty.view.plan.fragment;

import rx.Subscriber;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.plan.bean.PlanStatBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class PlanStatFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    @Override
    public void initView() {
        initTabs();
    }


    /**
     * Titles and fragments are built in step, so index i of each list describes the same page; the
     * adapter pairs them by position.
     */
    private void initTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("已完成");
        titles.add("未完成");
        titles.add("延期");
        titles.add("超期");
        titles.add("取消");
        titles.add("提前完成");
        for (int i = 0; i < titles.size(); i++) {
            AllPlanFragment fragment = new AllPlanFragment();
            Bundle bundle = new Bundle();
            // The type is the tab index plus 4, so "已完成" at index 0 gets 4, "延期" at index 2 gets 6
            // and "提前完成" at index 5 gets 9. Reordering the titles changes which type each page
            // receives.
            bundle.putInt("type", i + 4);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, titles));
        // The tabs are created from the adapter's page titles, so they follow the order of the
        // titles list.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }


    /**
     * A null bean returns at once and leaves the chart as it was. Otherwise there are two slices:
     * RoughCount as the first entry and CompletedCount as the second.
     */
    private void showStatChart(PlanStatBean bean) {
        if (bean == null) {
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(bean.RoughCount, "未完成的"));
        entries.add(new PieEntry(bean.CompletedCount, "已完成的"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colors match entries by index: gray for the first entry (RoughCount) and red for the
        // second (CompletedCount).
        List<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pie_chart_gray));
        colors.add(getResources().getColor(R.color.pie_chart_red));
        dataSet.setColors(colors);
        // 偏移量(相对于饼图)
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        // 线(扇形到name/value)长
        dataSet.setValueLinePart1Length(0.4f);
        // 线2长
        dataSet.setValueLinePart2Length(0.5f);
        // 扇形间隔
        dataSet.setSliceSpace(1);
        // 扇形引出线条颜色
        dataSet.setValueLineColor(getResources().getColor(R.color.pie_chart_gray));
        // Values are drawn outside their slices at the ends of the two-part lines whose lengths
        // are set above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // 显示饼块上的数值
        data.setDrawValues(true);

        // An empty description text keeps the chart's default description label from showing.
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        // 无数据时显示的文字
        pieChart.setNoDataText("暂无数据");
        // Slice names are not drawn on the slices, so they appear only in the legend.
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(0);
        // 设置不能通过手动转动
        pieChart.setRotationEnabled(false);
        // 设置显示动画
        pieChart.animateXY(500, 500);
        // Both radii are percentages of the chart radius, so 60 and 65 leave a translucent ring 5%
        // wide around the hole.
        pieChart.setHoleRadius(60);
        pieChart.setTransparentCircleRadius(65);
        pieChart.setData(data);
        // 刷新数据后重绘
        pieChart.invalidate();

        // 图例工具
        Legend legend = pieChart.getLegend();
        // The legend sits vertically to the left of the chart and may take up at most 35% of the
        // chart's size.
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setMaxSizePercent(35f);
        legend.setTextSize(12);

        // 饼图上字体大小
        data.setDrawValues(true);
        // Value text colors also pair with entries by index, so each number takes the same color
        // as its slice.
        data.setValueTextSize(13f);
        List<Integer> ttcolors = new ArrayList<>();
        ttcolors.add(getResources().getColor(R.color.pie_chart_gray));
        ttcolors.add(getResources().getColor(R.color.pie_chart_red));
        data.setValueTextColors(ttcolors);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Casting to int drops the fraction, so a count of 3.0 is shown as "3".
                return "" + (int) value;
            }
        });
    }


    @Override
    public void initListener() {
        // Only onPageSelected has work to do, and it keeps currentPosition in step with the
        // visible page.
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Starts at 0, which matches the first page before any selection event arrives.
     */
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void initData() {
        // A copy of the shared Retrofit instance is built with the plan base URL, so the shared
        // client's own base URL is left unchanged.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getNetPlanUrl())
                .build()
                .create(PartyApiService.class)
                .getPlanDelayStat(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, and the cast expects the emitted
                        // item to be a PlanStatBean.
                        onResult((PlanStatBean) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The toast uses the application context, so it does not depend on this
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    public void onResult(PlanStatBean planStatBean) {
                        showStatChart(planStatBean);
                    }
                });

    }

    @Override
    public int getLayout() {
        // This layout must contain tl_tabLayout, vp_viewPager and pie_chart, because the binding
        // requires all three.
        return R.layout.fragment_plan_stat;
    }
}
