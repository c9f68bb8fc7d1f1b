/*
 * Lists party dues statistics per department for a year and month given in the intent. initView
 * creates the statistics list and its adapter, initData asks the big-data server for that month,
 * and showStatistics replaces the list contents and redraws. No click handling is bound on this
 * screen.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import rx.Subscriber;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataPartyDuesMonthCollectionAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataDeptPeoplePartyDuesMonthStatisticsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class BigDataPartyDuesMonthCollectionActivity extends BaseActivity2 {
    /**
     * The requested year and month both come from the intent.
     */
    private int year;
    private int month;
    /**
     * The same ArrayList the adapter holds. It is only cleared and refilled, and never reassigned
     * after initView.
     */
    private List<BigDataDeptPeoplePartyDuesMonthStatisticsBean> statistics;
    private BigDataPartyDuesMonthCollectionAdapter adapter;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public int getLayout() {
        return R.layout.activity_big_data_party_dues_month_collection;
    }

    @Override
    public void initView() {
        setShowButton(false);
        // Both extras default to -1 when they are absent.
        month = getIntent().getIntExtra("month", -1);
        year = getIntent().getIntExtra("year", -1);
        StatusBarUtil.setTranslucentForImageView(this, 0, flTitle);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        statistics = new ArrayList<>();
        adapter = new BigDataPartyDuesMonthCollectionAdapter(this, (ArrayList<BigDataDeptPeoplePartyDuesMonthStatisticsBean>) statistics);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadStatistics();
    }


    private void loadStatistics() {
        // A missing month skips the request, so the list stays empty. Year is not checked and is
        // sent as read.
        if (month == -1) return;
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class)
                .getDeptPartyDuesMonthStatistics(year, month)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<List<BigDataDeptPeoplePartyDuesMonthStatisticsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(List<BigDataDeptPeoplePartyDuesMonthStatisticsBean> list) {
                        showStatistics(list);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows a short toast and leaves the list as it was.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showStatistics(List<BigDataDeptPeoplePartyDuesMonthStatisticsBean> list) {
        // A null result empties the list instead of keeping the old rows.
        statistics.clear();
        if (list != null) {
            statistics.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
