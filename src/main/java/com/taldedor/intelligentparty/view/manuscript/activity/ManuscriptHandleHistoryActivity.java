/*
 * Shows the processing history of one manuscript as a vertical list. initView reads the manuscript
 * id and gives a RecyclerView an adapter over historyList. initData then fetches the history once.
 * The response handler appends to that same list, shows or hides the no-data label based on its
 * size, and tells the adapter to redraw.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.adapter.ManuscriptHandleHistoryAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptHandleHistoryBean;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ApiService;
import androidx.recyclerview.widget.DividerItemDecoration;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitClient;

/**
 * 操作历史
 */
public class ManuscriptHandleHistoryActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_history_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created once in initView and handed to the adapter, so items added to it later show up after
     * notifyDataSetChanged.
     */
    private List<ManuscriptHandleHistoryBean.AaData> historyList;
    private ManuscriptHandleHistoryAdapter adapter;
    private String manuscriptId;

    @Override
    public int getLayout() {
        return R.layout.activity_manuscript_handle_history;
    }

    @Override
    public void initView() {
        tvTitle.setText("操作历史");
        // The extra key here is "manuscript_id", unlike the "manuscriptId" read by
        // ManuscriptAuditorActivity.
        manuscriptId = getIntent().getStringExtra("manuscript_id");

        // Adds a vertical divider between the history rows.
        rv_list.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        rv_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        historyList=new ArrayList<>();
        adapter = new ManuscriptHandleHistoryAdapter(this, historyList);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadHistory();
    }

    private void loadHistory() {
        SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "");
        // The request runs on the IO scheduler and delivers on the main thread, because the
        // handler changes views and the adapter.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(ApiService.class).i(manuscriptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber gets Object; the cast relies on the call emitting
                        // BaseHttpResult2<ManuscriptHandleHistoryBean>.
                        handleHistoryResult((BaseHttpResult2<ManuscriptHandleHistoryBean>)o);
                    }

                    public void handleHistoryResult(BaseHttpResult2<ManuscriptHandleHistoryBean> result){
                        // Status 0 with null data does nothing at all; any non-zero status shows
                        // the server's msg instead.
                        if (result.status ==  0) {
                            if (result.data != null) {
                                List<ManuscriptHandleHistoryBean.AaData> historyList0 = result.data.aaData;
                                // A null or empty aaData adds nothing. The empty check below uses
                                // the whole list, so with no earlier items an empty response shows
                                // tvNoData.
                                if (historyList0 != null && historyList0.size() > 0) {
                                    historyList.addAll(historyList0);
                                }
                                if (historyList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                                // The full-list refresh matches the addAll above, which can insert
                                // any number of rows at once.
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            Toast.makeText(ManuscriptHandleHistoryActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ManuscriptHandleHistoryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });


    }

    /**
     * Bound to the back icon; closing returns no result to the caller.
     */
    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
