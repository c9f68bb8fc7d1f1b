/*
 * Shows a list screen without a commit button and hands the thought's id to the adapter, which
 * does the reporting. initData fetches the people the current user can report to and fills the
 * shared list. It uses a Retrofit instance rebuilt on the Java base URL, and the transformer
 * adapts the response to the list the subscriber receives.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsReportAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 汇报: the people the current user can report a thought (the "id" extra) to; tapping one asks
 * for confirmation and sends the report (FeelingsReportAdapter), which closes this screen.
 */
public class FeelingsReportActivity extends BaseActivity2 {
    /**
     * The adapter holds this same list object. It is cleared and refilled, never replaced, so the
     * adapter keeps seeing the current data.
     */
    private final List<FeelingsDetailBean.Creator> people = new ArrayList<>();
    private FeelingsReportAdapter adapter;
    private TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.activity_option_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText("汇报");
        // Picking a person does the work here, so the header's commit button is hidden.
        findViewById(R.id.tv_commit).setVisibility(View.GONE);
        tvNoData = findViewById(R.id.tv_no_data);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The id is read once at construction; if the "id" extra is missing, the adapter gets
        // null.
        adapter = new FeelingsReportAdapter(this, people, getIntent().getStringExtra("id"));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // newBuilder copies the shared Retrofit configuration and overrides only the base URL,
        // leaving the shared instance as it was.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getFeelingsReportUserList(Constants.getUserId())
                .compose(new Result2SchedulerTransformer<List<FeelingsDetailBean.Creator>>())
                .subscribe(new Subscriber<List<FeelingsDetailBean.Creator>>() {
                    @Override
                    public void onNext(List<FeelingsDetailBean.Creator> list) {
                        // Clearing first keeps a repeated delivery from duplicating rows; a null
                        // list counts as empty.
                        people.clear();
                        if (list != null) {
                            people.addAll(list);
                        }
                        // The empty-state text shows only when the result has no people.
                        tvNoData.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, people already shown stay in place; the empty state appears
                        // only if nothing was loaded. The toast uses the application context, so
                        // it does not depend on this activity.
                        tvNoData.setVisibility(people.isEmpty() ? View.VISIBLE : View.GONE);
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
