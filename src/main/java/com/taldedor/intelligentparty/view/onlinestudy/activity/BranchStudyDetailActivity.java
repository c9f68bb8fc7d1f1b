/*
 * Shows a branch's study details: a list of statistics rows, and a bar chart of scores per column.
 * Tapping a column bar swaps in a second bar chart with each member's score in that column, and
 * tapping a member bar opens that member's detail screen. initData starts the statistics and
 * column-score requests, while the member request starts only from a column tap. Each response
 * goes to a show method that fills the list or chart and keeps the data, so a tapped bar's index
 * can be mapped back to its item. Raw touch listeners decide whether a touch was a tap and set a
 * flag, and the chart selection listeners act only while that flag is set.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.view.onlinestudy.adapter.BranchStudyDetailAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.StudyScoreStatisticsBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 支部学习详情
 */
public class BranchStudyDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.bc_column_score)
    BarChart bcColumnScore;
    @BindView(R.id.ll_column_score)
    LinearLayout llColumnScore;
    @BindView(R.id.bc_people_score)
    BarChart bcPeopleScore;
    @BindView(R.id.ll_people_score)
    LinearLayout llPeopleScore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_layout)
    LinearLayout rootLayout;

    /**
     * Same list object the adapter is given in initView; showBranchStatistics refills it in place
     * so the adapter sees the new rows, so it must never be replaced by another list.
     */
    private ArrayList<BranchDetailStatisticsBean> statisticsList;
    private BranchStudyDetailAdapter adapter;
    private String branchId;
    /**
     * Where the last finger-down landed on the column chart, compared with the finger-up point to
     * tell a tap from a drag.
     */
    private float columnTouchDownX;
    private float columnTouchDownY;
    /**
     * Finger-down point on the member chart, used the same way as the column chart's.
     */
    private float peopleTouchDownX;
    private float peopleTouchDownY;
    /**
     * Data behind the column chart in bar order: the bar at x value i is item i. Null until the
     * first response arrives, and taps do nothing until then.
     */
    private List<StudyScoreStatisticsBean> scoreList;
    /**
     * Data behind the member chart in bar order, used to find the user id of a tapped bar.
     */
    private List<MyAttentionListBean.UserVo> userList;
    /**
     * True only between a tap's finger-up and the chart's selection callback; a drag sets it
     * false, so a selection a drag may cause opens nothing.
     */
    private boolean columnSelected = false;
    private boolean peopleSelected = false;
    /**
     * Set after the first member chart is drawn so that its zoom is applied only once.
     */
    private boolean peopleZoomed = false;
    /** The three requests under way, cancelled at onDestroy, before the views are unbound. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentForImageView(this, 0, rootLayout);

        // Branch id from the launching intent; the adapter and every request here use it, and it
        // is null if the extra is absent.
        branchId = getIntent().getStringExtra("id");

        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        statisticsList = new ArrayList<>();
        // The adapter gets the branch id and the list object itself, which showBranchStatistics
        // later refills.
        adapter = new BranchStudyDetailAdapter(this, statisticsList, branchId);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // A touch counts as a tap only when finger-down and finger-up land on exactly the same
        // point; any movement at all, even a fraction of a pixel, counts as a drag.
        bcColumnScore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                            columnTouchDownX = motionEvent.getX();
                            columnTouchDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float clickX = motionEvent.getX();
                        float clickY = motionEvent.getY();
                        if(columnTouchDownX == clickX && columnTouchDownY == clickY){
                            // Cleared before the chart sees the tap, else a tap on the bar still highlighted
                            // from the last one takes the highlight away and opens nothing.
                            bcColumnScore.highlightValues(null);
                            columnSelected = true;
                            // The selection listener is installed again on every finger-up; it
                            // reads the flag when it runs, so only the flag's current value
                            // matters.
                            setColumnSelectListener();
                        }else{
                            columnSelected = false;
                            setColumnSelectListener();
                        }
                        break;
                }
                // Returning false lets the chart's own touch handling run after this, so dragging
                // and zooming still work and a tap reaches the highlight logic with the flag
                // already set.
                return false;
            }
        });
        bcPeopleScore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        peopleTouchDownX = motionEvent.getX();
                        peopleTouchDownY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float clickX = motionEvent.getX();
                        float clickY = motionEvent.getY();
                        if(peopleTouchDownX == clickX && peopleTouchDownY == clickY){
                            // Cleared for the same reason as on the column chart.
                            bcPeopleScore.highlightValues(null);
                            peopleSelected = true;
                            setPeopleSelectListener();
                        }else{
                            peopleSelected = false;
                            setPeopleSelectListener();
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Replaces the member chart's selection listener. On a tap-selected bar it uses the bar's x
     * value as an index into userList; for example, the third bar has x 2 and opens the detail
     * screen for userList.get(2), after which the flag is cleared.
     */
    private void setPeopleSelectListener(){
        bcPeopleScore.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(peopleSelected){
                    final float index = e.getX();
                    // Before the member data has loaded there is nothing to map the bar to, and
                    // the flag is left set.
                    if(userList == null){
                        return;
                    }
                    Intent intent = new Intent(BranchStudyDetailActivity.this,PeopleStudyDetailActivity.class);
                    intent.putExtra("id",userList.get((int) index).userId);
                    startActivity(intent);
                    peopleSelected = false;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Replaces the column chart's selection listener. A tap-selected bar hides the column chart,
     * shows the member chart and loads the members for the column at that bar's index; the flag is
     * then cleared, so later selections do nothing until the next tap.
     */
    private void setColumnSelectListener(){
        bcColumnScore.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if(columnSelected){
                    final float index = e.getX();
                    if(scoreList == null){
                        return;
                    }
                    llColumnScore.setVisibility(View.GONE);
                    llPeopleScore.setVisibility(View.VISIBLE);
                    // The x value is a whole number because bars are added at x 0, 1, 2 and so on,
                    // so the cast gives the list index.
                    loadPeopleByColumn(scoreList.get((int) index).id);
                    columnSelected = false;
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void initData() {
        // Both requests start together and may finish in either order, each filling its own view;
        // both depend on initView having already set branchId.
        loadBranchStatistics();
        loadColumnScores();
    }

    private void loadPeopleByColumn(String columnId){
        // A copy of the shared Retrofit client, pointed at the Java base URL, is built for each
        // request; the same steps open each load method.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Added to the composite so onDestroy can cancel it. A failure only shows its message in a
        // toast and leaves the member chart as it was.
        subscriptions.add(apiService.getColumnUserScores(columnId, branchId)
                .compose(new Result2SchedulerTransformer<List<MyAttentionListBean.UserVo>>())
                .subscribe(new Subscriber<List<MyAttentionListBean.UserVo>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<MyAttentionListBean.UserVo> userVos) {
                        handleUsers(userVos);
                    }

                    private void handleUsers(List<MyAttentionListBean.UserVo> userVos){
                        showPeopleScores(userVos);
                    }
                }));

    }

    /**
     * Fills the member chart from the response: user i becomes bar i with its score, and its real
     * name becomes label i. A null response leaves both the chart and userList untouched.
     */
    private void showPeopleScores(final List<MyAttentionListBean.UserVo> users){
        if(users == null){
            return;
        }
        // Stored before drawing so that a tap on the new bars maps to this list.
        this.userList = users;
        bcPeopleScore.getDescription().setEnabled(false);
        bcPeopleScore.setDrawGridBackground(false);
        bcPeopleScore.getLegend().setEnabled(false);

        final List<String> names = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        for(int i = 0;i < users.size();i ++){
            entries.add(new BarEntry(i, users.get(i).score));
            names.add(users.get(i).realName);
        }

        BarDataSet dataSet = new BarDataSet(entries,"");
        BarData barData = new BarData(dataSet);

        XAxis xAxis = bcPeopleScore.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole x values, giving at most one label per bar.
        xAxis.setGranularity(1);
        // Turns an axis position back into a name. A position past the end of the list gives a
        // null label and turns granularity off for this axis.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String returnName = null;
                try{
                    returnName = names.get((int) value);
                }catch (IndexOutOfBoundsException e){
                    axis.setGranularityEnabled(false);
                }
                return returnName;
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60);

        // The chart's zoom builds on its current zoom, so it is applied only the first time;
        // columns loaded later keep that first scale even when they have a different number of
        // members.
        if(!peopleZoomed){
            // Stretches the x axis so that at most eight bars fit across the screen, and the rest
            // are reached by dragging. For example, 20 users give ceil(20 / 8) = 3, so the axis is
            // stretched three times. The zoom is centred at pixel 0,0.
            bcPeopleScore.zoom((float)Math.ceil((double)names.size() / 8),1,0,0);
            peopleZoomed = true;
        }

        // setData followed by invalidate redraws the chart with the new bars.
        bcPeopleScore.setData(barData);
        bcPeopleScore.invalidate();
    }

    private void loadColumnScores(){
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        subscriptions.add(apiService.getColumnScoreStatistics(branchId)
                .compose(new Result2SchedulerTransformer<List<StudyScoreStatisticsBean>>())
                .subscribe(new Subscriber<List<StudyScoreStatisticsBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<StudyScoreStatisticsBean> list) {
                        handleScores(list);
                    }

                    private void handleScores(List<StudyScoreStatisticsBean> list){
                        showColumnScores(list);
                    }
                }));
    }

    /**
     * Same chart set-up as showPeopleScores, applied to column scores: bar i is column i's score,
     * labelled with its name, and the list is kept to map taps back to a column.
     */
    private void showColumnScores(final List<StudyScoreStatisticsBean> scoreList){
        if(scoreList == null){
            return;
        }
        this.scoreList = scoreList;
        bcColumnScore.getDescription().setEnabled(false);
        bcColumnScore.setDrawGridBackground(false);
        bcColumnScore.getLegend().setEnabled(false);

        final List<String> names = new ArrayList<>();
        List<BarEntry> entries = new ArrayList<>();
        for(int i = 0;i < scoreList.size();i ++){
            entries.add(new BarEntry(i, scoreList.get(i).score));
            names.add(scoreList.get(i).name);
        }

        BarDataSet dataSet = new BarDataSet(entries,"");

        BarData barData = new BarData(dataSet);

        XAxis xAxis = bcColumnScore.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String returnName = null;
                try{
                    returnName = names.get((int) value);
                }catch (IndexOutOfBoundsException e){
                    axis.setGranularityEnabled(false);
                }
                return returnName;
            }
        });
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(-60);

        // Zoomed on every call, unlike the member chart; loadColumnScores is called only from
        // initData.
        bcColumnScore.zoom((float)Math.ceil((double)names.size() / 8),1,0,0);
        bcColumnScore.setData(barData);
        bcColumnScore.invalidate();
    }

    private void loadBranchStatistics(){
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        subscriptions.add(apiService.getBranchDetailStatistics(null, branchId)
                .compose(new Result2SchedulerTransformer<List<BranchDetailStatisticsBean>>())
                .subscribe(new Subscriber<List<BranchDetailStatisticsBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(MyApplication.getmContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<BranchDetailStatisticsBean> list) {
                        handleStatistics(list);
                    }

                    private void handleStatistics(List<BranchDetailStatisticsBean> list){
                        showBranchStatistics(list);
                    }
                }));
    }

    /**
     * Copies the rows into the list the adapter holds and shows the no-data text when there are
     * none. A null response changes nothing, not even the no-data text.
     */
    private void showBranchStatistics(List<BranchDetailStatisticsBean> list){
        if(list == null){
            return;
        }
        statisticsList.clear();
        statisticsList.addAll(list);
        if(statisticsList.size() == 0){
            tvNoData.setVisibility(View.VISIBLE);
        }else{
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_branch_study_detail;
    }

    @Override
    protected void onDestroy() {
        // Once unsubscribed, the composite also cancels at once any request added to it
        // afterwards.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Goes back from the member chart to the column chart; the member chart keeps its data
            // and zoom until another column is tapped.
            case R.id.ll_back:
                llColumnScore.setVisibility(View.VISIBLE);
                llPeopleScore.setVisibility(View.GONE);
                break;
        }
    }
}
