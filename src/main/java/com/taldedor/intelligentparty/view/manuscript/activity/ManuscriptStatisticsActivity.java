/*
 * Fills a list with chart rows built from random numbers. initView() sets the title and has
 * loadChartData() add five ChartData items to chartItems. Only then does it pass that list to a
 * ManuscriptStatisticsAdapter on the ListView. Each item pairs a five-series bar chart with a
 * four-series radar chart. The back view finishes the activity.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.manuscript.adapter.ManuscriptStatisticsAdapter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 稿件统计
 */
public class ManuscriptStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    ListView listView;

    /**
     * Holds one entry per list row. It is filled before the adapter is created and is not changed
     * afterwards in this class.
     */
    private List<ChartData> chartItems;

    /**
     * Pairs the bar and radar datasets for one list row, each taken as given in the constructor.
     */
    public class ChartData {
        public BarData barData;
        public RadarData radarData;

        public ChartData(BarData barData, RadarData radarData) {
            this.barData = barData;
            this.radarData = radarData;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_manuscript_statistics;
    }

    @Override
    public void initView() {
        tvTitle.setText("稿件统计");

        chartItems = new ArrayList<>();
        // Loading comes first, so the adapter is built over an already filled list and needs no
        // change notification.
        loadChartData();
        listView.setAdapter(new ManuscriptStatisticsAdapter(this, chartItems));
    }

    private void loadChartData() {
        // 添加柱状图数据
        for (int i = 0; i < 5; i++) {
            // count is raised before each add, so the x values run from 1 to 12. The first pass
            // adds x=1, and the pass that adds x=12 ends the loop.
            int count = 0;
            List<BarEntry> data = new ArrayList<>();
            List<BarEntry> data2 = new ArrayList<>();
            List<BarEntry> data3 = new ArrayList<>();
            List<BarEntry> data4 = new ArrayList<>();
            List<BarEntry> data5 = new ArrayList<>();
            while (count < 12) {
                ++count;
                // nextInt(100) yields 0 to 99, so every bar and radar value lies in that range. A
                // fresh Random is created for each value.
                data.add(new BarEntry(count, new Random().nextInt(100)));
                data2.add(new BarEntry(count, new Random().nextInt(100)));
                data3.add(new BarEntry(count, new Random().nextInt(100)));
                data4.add(new BarEntry(count, new Random().nextInt(100)));
                data5.add(new BarEntry(count, new Random().nextInt(100)));
            }

            // The label string given to each series is the name the chart legend shows for it.
            BarDataSet set1 = new BarDataSet(data, "全部");
            set1.setColor(Color.parseColor("#003366"));

            BarDataSet set2 = new BarDataSet(data2, "消息");
            set2.setColor(Color.parseColor("#006699"));

            BarDataSet set3 = new BarDataSet(data3, "通讯");
            set3.setColor(Color.parseColor("#4CABCE"));

            BarDataSet set4 = new BarDataSet(data4, "评论");
            set4.setColor(Color.parseColor("#E5323E"));

            BarDataSet set5 = new BarDataSet(data5, "其他");
            set5.setColor(Color.parseColor("#D48265"));

            // Five series of 12 entries each give 60 bars in one chart row.
            BarData barData = new BarData(set1, set2, set3, set4, set5);

            // 添加雷达图数据
            List<RadarEntry> data_radar = new ArrayList<>();
            List<RadarEntry> data_radar2 = new ArrayList<>();
            List<RadarEntry> data_radar3 = new ArrayList<>();
            List<RadarEntry> data_radar4 = new ArrayList<>();
            data_radar.add(new RadarEntry(new Random().nextInt(100)));
            data_radar.add(new RadarEntry(new Random().nextInt(100)));
            data_radar.add(new RadarEntry(new Random().nextInt(100)));
            data_radar.add(new RadarEntry(new Random().nextInt(100)));

            data_radar2.add(new RadarEntry(new Random().nextInt(100)));
            data_radar2.add(new RadarEntry(new Random().nextInt(100)));
            data_radar2.add(new RadarEntry(new Random().nextInt(100)));
            data_radar2.add(new RadarEntry(new Random().nextInt(100)));

            data_radar3.add(new RadarEntry(new Random().nextInt(100)));
            data_radar3.add(new RadarEntry(new Random().nextInt(100)));
            data_radar3.add(new RadarEntry(new Random().nextInt(100)));
            data_radar3.add(new RadarEntry(new Random().nextInt(100)));

            data_radar4.add(new RadarEntry(new Random().nextInt(100)));
            data_radar4.add(new RadarEntry(new Random().nextInt(100)));
            data_radar4.add(new RadarEntry(new Random().nextInt(100)));
            data_radar4.add(new RadarEntry(new Random().nextInt(100)));

            RadarDataSet set1_radar = new RadarDataSet(data_radar, "第一季度");
            set1_radar.setColor(Color.parseColor("#D48265"));
            set1_radar.setFillColor(Color.parseColor("#D48265"));
            // With fill switched on and fill alpha at 150 of 255, overlapping quarters stay
            // visible through each other.
            set1_radar.setDrawFilled(true); //是否填充颜色
            set1_radar.setFillAlpha(150); // 透明度

            RadarDataSet set2_radar = new RadarDataSet(data_radar2, "第二季度");
            set2_radar.setColor(Color.parseColor("#61A0A8"));
            set2_radar.setFillColor(Color.parseColor("#61A0A8"));
            set2_radar.setDrawFilled(true);
            set2_radar.setFillAlpha(150);

            RadarDataSet set3_radar = new RadarDataSet(data_radar3, "第三季度");
            set3_radar.setFillColor(Color.parseColor("#2F4554"));
            set3_radar.setColor(Color.parseColor("#2F4554"));
            set3_radar.setDrawFilled(true);
            set3_radar.setFillAlpha(150);

            RadarDataSet set4_radar = new RadarDataSet(data_radar4, "第四季度");
            set4_radar.setColor(Color.parseColor("#C23531"));
            set4_radar.setFillColor(Color.parseColor("#C23531"));
            set4_radar.setDrawFilled(true);
            set4_radar.setFillAlpha(150);

            // Four series, one per quarter label, go into the radar half of this row.
            RadarData radarData = new RadarData(set1_radar, set2_radar, set3_radar, set4_radar);

            ChartData chartData = new ChartData(barData, radarData);
            // The outer loop runs five times, so chartItems ends with five items. Their numbers
            // differ because each value is drawn fresh.
            chartItems.add(chartData);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void close() {
        // Closes the screen. No state is saved, and the random data is rebuilt on the next visit.
        finish();
    }
}
