/*
 * Shows a paged list of dues records under a spend-versus-income pie chart, both filled from the
 * same network response. The page field is the only pagination state: pull-to-refresh resets it to
 * 1 and load-more increments it. loadData reads it both to build the request and to decide whether
 * the results replace the list or extend it. A failed load-more rolls the counter back, so the
 * same page is asked for next time. The class also acts as a RequestListener for an ApiPresenter,
 * whose DuesManageBean results replace the list items.
 */
package com.taldedor.intelligentparty.view.developing.activity;

import rx.Subscriber;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.developing.adapter.DuesManageAdapter;
import com.taldedor.intelligentparty.view.developing.bean.DuesManageBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ApiPresenter;
import unnamed.PartyApiService;
import unnamed.RequestListener;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DuesManageActivity extends AppCompatActivity implements RequestListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_dues_view)
    RecyclerView recyclerDuesView;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.pc_task_statistics)
    PieChart pcTaskStatistics;

    private DuesManageAdapter adapter;
    private ApiPresenter presenter;
    /**
     * Page number of the last request; it starts at 1 and must stay in step with what the adapter
     * shows, since page > 1 means the results are appended.
     */
    private int page = 1;   //页码
    private int pageSize = 20;  //当前每页数量

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dues_manage);
        // Views must be bound before initView and initRefresh run, because both use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initRefresh();

    }

    private void initRefresh() {
        // Both gestures change page before calling loadData, since the request and the
        // append-or-replace choice both read it.
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }


    private void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("党费管理");
        recyclerDuesView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DuesManageAdapter(this);
        recyclerDuesView.setAdapter(adapter);


        pcTaskStatistics.setNoDataText("暂无数据");
        // With percent values on, the chart passes each slice's share of the total, not the raw
        // amount, to the value formatter set in showData.
        pcTaskStatistics.setUsePercentValues(true);
        pcTaskStatistics.getDescription().setEnabled(false);

        // Created here and released in onDestroy.
        presenter = new ApiPresenter(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("count", "20");
        map.put("classify", "1");


        // The first load runs with page 1, so the list is filled by replacement.
        loadData();

    }

    private void loadData() {
        // A Retrofit instance is derived from the shared client on every call and pointed at the
        // Java base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Only page and pageSize vary between calls; the other arguments are fixed at null or 1.
        // The transformer turns the call into a stream of DataBean values for the subscriber.
        apiService.getDuesManageList(null, null, null, page, pageSize, null, null, 1)
                .compose(new Result2SchedulerTransformer<DuesManageBean.DataBean>())
                .subscribe(new Subscriber<DuesManageBean.DataBean>() {
                    @Override
                    public void onNext(DuesManageBean.DataBean listBeanResult) {
                        handleData(listBeanResult);
                    }

                    public void handleData(DuesManageBean.DataBean listBeanResult) {

                        showData(listBeanResult);

                        // The chart is drawn first, then the list is set from the same response;
                        // a later page is added after the rows shown.
                        if (page > 1) {
                            adapter.addItems(listBeanResult.getList());
                        } else {
                            adapter.setItems(listBeanResult.getList());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadMore();
                        // Undoes the increment from onLoadMore: after page 3 has loaded, a failed
                        // load of page 4 puts page back to 3, so the next load-more retries page
                        // 4. A failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(DuesManageActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showData(DuesManageBean.DataBean listBeanResult) {
        // A null response leaves the chart as it was.
        if (listBeanResult == null) {
            return;
        }
        // Entry order fixes the colors: index 0 is spend with gray and index 1 is income with red,
        // matching the two color lists below.
        List<PieEntry> yValues1 = new ArrayList<>();
        float amount1 = listBeanResult.getStatistics().getSpend().getSpendAmount();
        float amount2 = listBeanResult.getStatistics().getIncome().getIncomeAmount();
        yValues1.add(new PieEntry(amount1, "支出"));
        yValues1.add(new PieEntry(amount2, "收入"));

        PieDataSet pieDataSet = new PieDataSet(yValues1, "");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.pie_chart_gray));
        colors.add(getResources().getColor(R.color.pie_chart_red));
        pieDataSet.setColors(colors);

        //设置线偏移
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(.4f);
        pieDataSet.setValueLinePart2Length(.5f);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setValueLineColor(getResources().getColor(R.color.pie_chart_gray));
        // Values sit outside the slices and are joined to them by the leader lines configured
        // above.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);

        pieData.setDrawValues(true);

        Description description = new Description();
        description.setText("");
        pcTaskStatistics.setDescription(description);

        pcTaskStatistics.setNoDataText("暂无数据");

        //不绘制内容文字
        pcTaskStatistics.setDrawSliceText(false);
        //起始旋转角度
        pcTaskStatistics.setRotationAngle(0);
        //设置是否可以旋转
        pcTaskStatistics.setRotationEnabled(false);
        pcTaskStatistics.animateXY(500, 500);

        //内圈半径，透明圆圈半径
        pcTaskStatistics.setHoleRadius(60f);
        // Both radii are percentages of the chart radius, so a ring 5 percent wide shows between
        // the hole and the transparent circle.
        pcTaskStatistics.setTransparentCircleRadius(65f);
        pcTaskStatistics.setData(pieData);
        pcTaskStatistics.invalidate();

        //设置图例
        Legend legend = pcTaskStatistics.getLegend();
        legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART_CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        //设置图例最大占比
        legend.setMaxSizePercent(35f);
        legend.setTextSize(12f);

        pieData.setDrawValues(true);
        pieData.setValueTextSize(13f);

        List<Integer> colorsString = new ArrayList<>();
        colorsString.add(getResources().getColor(R.color.pie_chart_gray));
        colorsString.add(getResources().getColor(R.color.pie_chart_red));
        // Each value label takes its slice's color, in the same entry order.
        pieData.setValueTextColors(colorsString);

        // Percent values are truncated, not rounded: spend 1 and income 2 give 33.33 and 66.67,
        // shown as 33 and 66.
        pieData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });


    }

    @Override
    public void onRequest(Object o) {
        if (o instanceof DuesManageBean) {
            DuesManageBean response = ((DuesManageBean) o);
            if (response.getData().getList() != null) {
                adapter.setItems(response.getData().getList());
            } else {
                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onFail(String errMsg) {
        // Presenter failures are only logged, unlike loadData errors, which are shown in a toast.
        Log.i("LOGI", "onFail: " + errMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter created in initView.
        presenter.release();
    }
}
