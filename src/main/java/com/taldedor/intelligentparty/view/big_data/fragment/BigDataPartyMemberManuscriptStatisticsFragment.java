/*
 * Shows one party member's manuscript counts for a chosen year as four text totals and a
 * five-slice pie chart of review and publishing states. initView sets the year to the current one
 * and builds a year-only picker. loadData runs when the fragment is first visible and again after
 * each picked year; it replaces any running request and hands the result to setPieData. The year
 * field is shared by the picker, the request and the intents that open the detail list for one
 * manuscript type. The pending subscription is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.activity.BigDataManuscriptStatisticsListActivity;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberManuscriptStatisticsBean;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class BigDataPartyMemberManuscriptStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.pc_manuscript)
    PieChart pcManuscript;

    @BindView(R.id.tv_text_total_manuscript_num)
    TextView tvTextTotalManuscriptNum;
    @BindView(R.id.tv_text_manuscript_num)
    TextView tvTextManuscriptNum;
    @BindView(R.id.tv_image_text_manuscript_num)
    TextView tvImageTextManuscriptNum;
    @BindView(R.id.tv_video_manuscript_num)
    TextView tvVideoManuscriptNum;


    /**
     * Built once in initTimePicker. Its listener acts only when the view passed to show is tvYear,
     * which is the only view onClick passes.
     */
    private TimePickerView timePicker;
    /**
     * Shared by the picker listener and onClick: it keeps the last picked date, so the picker
     * reopens on the year being shown.
     */
    private Calendar calendar;
    /**
     * The selected year. It is sent with the request and passed as the "year" extra to the list
     * screen, so both always use the year on the label.
     */
    private int year;

    /**
     * One color per slice, in the order setPieData adds entries: pass, audit, reject, released,
     * unpublished.
     */
    private int[] pieColors = new int[]{Color.parseColor("#01E295"), Color.parseColor("#FCA323"), Color.parseColor("#FF414A"), Color.parseColor("#7751F0"), Color.parseColor("#114ABD")};
    private int animDuration = 1000;
    /**
     * The only request in flight. Each loadData replaces it, and onDestroyView cancels it so no
     * late response writes to views that are gone.
     */
    private Subscription manuscriptSubscription;

    @Override
    public void initView(View convertView) {
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        year = calendar.get(Calendar.YEAR);
        // Must run before the year label can be clicked, because onClick calls setDate and show on
        // timePicker.
        initTimePicker();
        tvYear.setText(String.valueOf(year));
        tvYear.append("年");
        // Shown while the chart has no data, including after setPieData clears it for an all-zero
        // result.
        pcManuscript.setNoDataText("暂无数据");
    }


    private void initTimePicker() {
        // On a pick, the listener takes the year from the chosen date, rewrites the label with the
        // "年" suffix and fetches that year's counts.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (v.getId()) {
                    case R.id.tv_year:
                        calendar.setTime(date);
                        year = calendar.get(Calendar.YEAR);
                        tvYear.setText(String.valueOf(year));
                        tvYear.append("年");
                        reloadData();
                        break;
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).build();
    }


    private void reloadData() {
        loadData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_party_member_manuscript_statistics;
    }

    /**
     * The first load waits for the fragment to become visible rather than running in initView.
     */
    @Override
    public void onFragmentFirstVisible() {
        loadData();
    }


    /**
     * Replays the pie's grow-in animation each time the fragment resumes.
     */
    @Override
    public void onFragmentResume() {
        pcManuscript.animateY(animDuration);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the parent tears the view down; nulling the field drops the reference
        // to the finished request.
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
            manuscriptSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * The year label opens the picker. Each of the four rows opens the list screen with a "type"
     * extra of 0 for total, 1 for text, 2 for image-and-text or 3 for video, plus the current
     * year.
     */
    @OnClick({R.id.tv_year, R.id.rl_text_total_manuscript, R.id.rl_text_manuscript, R.id.rl_image_text_manuscript, R.id.rl_video_manuscript})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_year:
                // year is 0 only before initView sets it; the guard avoids moving the calendar to
                // year 0.
                if (year != 0)
                    calendar.set(Calendar.YEAR, year);
                timePicker.setDate(calendar);
                timePicker.show(tvYear);
                break;
            case R.id.rl_text_total_manuscript://总稿件
                intent = new Intent(getContext(), BigDataManuscriptStatisticsListActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("year", year);
                startActivity(intent);
                break;
            case R.id.rl_text_manuscript://文字
                intent = new Intent(getContext(), BigDataManuscriptStatisticsListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("year", year);
                startActivity(intent);
                break;
            case R.id.rl_image_text_manuscript://图文
                intent = new Intent(getContext(), BigDataManuscriptStatisticsListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("year", year);
                startActivity(intent);
                break;
            case R.id.rl_video_manuscript://视频
                intent = new Intent(getContext(), BigDataManuscriptStatisticsListActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("year", year);
                startActivity(intent);
                break;
        }
    }

    /**
     * @methodsName: loadData
     * @description: 加载数据
     */
    private void loadData() {
        String url = UrlUtil.getBigDataBaseUrl();
        // With no base address configured, nothing is requested and the chart keeps its current
        // state.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Cancelling the earlier request stops a slow response for a previous year from arriving
        // after, and overwriting, the newly picked year's counts.
        if (manuscriptSubscription != null) {
            manuscriptSubscription.unsubscribe();
        }
        // A builder from the shared Retrofit instance gets its base address replaced, so only this
        // request goes to the big-data host. The year and the current user's id are sent.
        manuscriptSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build()
                .create(PartyApiService.class)
                .getMyManuscriptNum(year, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyMemberManuscriptStatisticsBean>() {
                    @Override
                    public void onNext(BigDataPartyMemberManuscriptStatisticsBean bean) {
                        showStatistics(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures only show the error message as a short toast. The counts and
                        // chart keep their last values.
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    private void showStatistics(BigDataPartyMemberManuscriptStatisticsBean bean) {
                        setPieData(pcManuscript, bean);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * A null bean leaves everything as it was. The four text counts are written even when all five
     * states are zero. In that case the chart is cleared and shows its no-data text, not the
     * previous year's slices.
     */
    private void setPieData(PieChart pieChart, BigDataPartyMemberManuscriptStatisticsBean bean) {
        if (bean == null) {
            return;
        }
        tvTextTotalManuscriptNum.setText(String.valueOf(bean.getAllNum()));
        tvTextManuscriptNum.setText(String.valueOf(bean.getWordNum()));
        tvImageTextManuscriptNum.setText(String.valueOf(bean.getWordAndPicNum()));
        tvVideoManuscriptNum.setText(String.valueOf(bean.getUrlNum()));
        // The pie covers only the five state counts; the type counts above are not part of the
        // slices.
        if (bean.getPassNum() == 0 && bean.getAuditNum() == 0 && bean.getRejectNum() == 0 && bean.getReleaseNum() == 0 && bean.getUnpublishedNum() == 0) {
            pieChart.clear();
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        // Each slice label is empty, and the state name is stored as the entry's data so that the
        // value formatter can draw it.
        entries.add(new PieEntry(bean.getPassNum(), "", "通过稿件"));
        entries.add(new PieEntry(bean.getAuditNum(), "", "审核稿件"));
        entries.add(new PieEntry(bean.getRejectNum(), "", "驳回稿件"));
        entries.add(new PieEntry(bean.getReleaseNum(), "", "已发布稿件"));
        entries.add(new PieEntry(bean.getUnpublishedNum(), "", "未发布稿件"));
        PieDataSet dataset = new PieDataSet(entries, "");
        dataset.setValueTextColor(getResources().getColor(R.color.white));
        dataset.setColors(pieColors);

        dataset.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // For example, a pass slice of 3 renders as "通过稿件", a line break, then "3件". The
                // int cast drops any fraction.
                return entry.getData().toString() + '\n' + (int) value + "件";
            }
        });
        PieData data = new PieData(dataset);
        pieChart.setEntryLabelTextSize(4f);
        pieChart.setRotationEnabled(false);
        //设置中心透明圆（里面的圆）
        pieChart.setTransparentCircleColor(Color.parseColor("#1CE2E0"));
        Legend legend = pieChart.getLegend();
        // The legend is turned off because each slice's value text already names its state.
        legend.setEnabled(false);
        pieChart.setHoleColor(Color.parseColor("#201CE2E0"));
        // invalidate redraws with the new data, and the Y animation then replays it.
        pieChart.setData(data);
        pieChart.invalidate(); // refresh
        pcManuscript.animateY(animDuration);
    }
}
