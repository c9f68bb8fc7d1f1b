/*
 * Lists the delay records of one correction task for one user. initView reads taskId, userId and
 * userName from the intent and attaches the adapter to recordList, and initData depends on both
 * being set. loadDelayRecords fetches the records and hands them to showRecords, which appends
 * them and switches the no-data text. A failed request only shows a toast, leaving the list empty
 * and the no-data text as the layout set it. The back icon finishes the activity.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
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
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectMeasuresDelayRecordAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDelayRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class CorrectMeasuresDelayRecordActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private String taskId;
    private String userId;
    /**
     * Created in initView and shared with the adapter, so showRecords must add into this same list
     * rather than replace it.
     */
    private List<CorrectTaskDelayRecordBean> recordList;
    private CorrectMeasuresDelayRecordAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_correct_measures_delay_record;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        tvTitle.setText("延时记录");

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        taskId = getIntent().getStringExtra("taskId");
        userId = getIntent().getStringExtra("userId");
        String userName = getIntent().getStringExtra("userName");
        if (userName != null) {
            tvName.setText(userName);
        }

        recordList = new ArrayList<>();
        rvRecordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CorrectMeasuresDelayRecordAdapter(this, recordList);
        rvRecordList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadDelayRecords();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void loadDelayRecords() {
        // Uses a copy of the shared Retrofit instance with the Java base URL. The result is a list
        // of CorrectTaskDelayRecordBean that ProgressSubscriber passes to onNext.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .getCorrectTaskDelayRecords(taskId, 1, userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {

                    @Override
                    public void onNext(Object json) {
                        // The cast is unchecked, so a response of another element type fails only
                        // when the adapter reads an element.
                        showRecords((List<CorrectTaskDelayRecordBean>) json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showRecords(List<CorrectTaskDelayRecordBean> list) {
        // A null response adds nothing and is treated as no records.
        if (list != null)
            recordList.addAll(list);

        // Visibility follows the total list size after appending. For example, a null or empty
        // response on a fresh list shows the no-data text.
        if (recordList.size() == 0)
            tvNoData.setVisibility(View.VISIBLE);
        else
            tvNoData.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }
}
