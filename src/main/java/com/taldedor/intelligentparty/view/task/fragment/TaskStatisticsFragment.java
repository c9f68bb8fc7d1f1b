/*
 * Builds a statistics screen with one tab per task category over a pager of
 * TaskStatisticsContentFragment pages, plus two pie charts of overall task counts by status.
 * initView creates one page for each entry in titles and passes its index as the "type" argument,
 * so the tab order and the category each page requests follow the same sequence. The first time
 * this fragment becomes visible, it fetches the status counts once, and showStatistics splits them
 * between the two charts. Later visibility changes do not reload them.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskStatisticsBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class TaskStatisticsFragment extends BaseFragment2 {

    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.pc_status_statistics1)
    PieChart pcStatusStatistics1;
    @BindView(R.id.pc_status_statistics2)
    PieChart pcStatusStatistics2;

    /**
     * Tab titles. Index i is also the type the i-th page requests, so reordering this array
     * changes which category each tab loads.
     */
    private String[] titles = new String[]{"所有任务", "我关注的", "我创建的", "我参与的", "共享给我的", "已完成的"};

    @Override
    public int getLayout() {
        return R.layout.fragment_task_statistics;
    }

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TaskStatisticsContentFragment fragment = new TaskStatisticsContentFragment();
            Bundle bundle = new Bundle();
            // Types run from 0 to 5, one for each of the six titles.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(titles)));
        // Each tab takes its text from the adapter's titles, in the same order as the pages.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentFirstVisible() {
        // Fetches statistics only on first visibility, unlike the content pages, which reload each
        // time they become visible.
        loadStatistics();
    }

    private void loadStatistics() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        service.getTaskPieStat(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked, so a response of another shape fails only when
                        // its elements are used in showStatistics.
                        onListLoaded((List<TaskStatisticsBean>) o);
                    }

                    public void onListLoaded(List<TaskStatisticsBean> taskStatisticsBeans) {
                        showStatistics(taskStatisticsBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    private void showStatistics(List<TaskStatisticsBean> taskStatisticsBeans) {
        // A null or empty response returns before touching either chart, so both keep whatever
        // they showed before.
        if (taskStatisticsBeans == null || taskStatisticsBeans.size() == 0) return;
        // status 0 and 1 go to the first chart, all others to the second
        List<TaskStatisticsBean> k12List = new ArrayList<>();
        List<TaskStatisticsBean> o3List = new ArrayList<>();
        for (int i = 0; i < taskStatisticsBeans.size(); i++) {
            int status = taskStatisticsBeans.get(i).getStatus();
            if (status == 0 || status == 1) {
                k12List.add(taskStatisticsBeans.get(i));
            } else {
                o3List.add(taskStatisticsBeans.get(i));
            }
        }
        // Each slice takes the status's raw count as its value and the status name as its label.
        // For example, counts 4 and 6 under statuses 0 and 1 make two slices in the first chart.
        List<PieEntry> entries1 = new ArrayList<>();
        List<Integer> integers1 = new ArrayList<>();
        for (int i = 0; i < k12List.size(); i++) {
            entries1.add(new PieEntry(k12List.get(i).getCount(), k12List.get(i).getStatusName()));
            // Each slice gets a new random colour, so colours differ on every load and two slices
            // can end up with similar colours.
            integers1.add(randomColor());
        }
        List<PieEntry> entries2 = new ArrayList<>();
        List<Integer> integers2 = new ArrayList<>();
        for (int i = 0; i < o3List.size(); i++) {
            entries2.add(new PieEntry(o3List.get(i).getCount(), o3List.get(i).getStatusName()));
            integers2.add(randomColor());
        }
        // No-data text, hidden description and hidden legend are set only on the first chart; the
        // second keeps the chart defaults.
        pcStatusStatistics1.setNoDataText("暂无数据");
        pcStatusStatistics1.getDescription().setEnabled(false);
        pcStatusStatistics1.getLegend().setEnabled(false);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        List<String> list = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(entries1, "");
        dataSet.setValueTextColor(getResources().getColor(R.color.white));
        dataSet.setColors(integers1);
        PieDataSet dataSet1 = new PieDataSet(entries2, "");
        dataSet1.setValueTextColor(getResources().getColor(R.color.white));
        dataSet1.setColors(integers2);
        // Values are drawn outside the slices, with lines in this colour leading to them; the
        // second data set gets the same setup below.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.parseColor("#87BAF8"));
        PieData pieData = new PieData(dataSet);
        pcStatusStatistics1.setData(pieData);
        pcStatusStatistics1.invalidate();

        dataSet1.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet1.setValueLineColor(Color.parseColor("#87BAF8"));
        PieData pieData1 = new PieData(dataSet1);
        pcStatusStatistics2.setData(pieData1);
        pcStatusStatistics2.invalidate();
    }


    /**
     * Forces full opacity by setting the top byte. nextInt(0x00ffffff) yields 0 to 0xFFFFFE for
     * the RGB part, so for example 0x123456 becomes 0xFF123456.
     */
    private int randomColor() {
        //参数参考android.graphics包下的Color类
        return 0xff000000 | new Random().nextInt(0x00ffffff);
    }
}
