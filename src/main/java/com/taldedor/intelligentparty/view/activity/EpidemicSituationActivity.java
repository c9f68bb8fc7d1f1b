/*
 * Shows a list of epidemic situation entries fetched from the Java server. initView sets the title
 * and status bar and attaches an adapter backed by the situations list. initData then requests the
 * entries, and updateSituations replaces the list contents in place and tells the adapter to
 * redraw.
 */
package com.taldedor.intelligentparty.view.activity;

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
import com.taldedor.intelligentparty.bean.EpidemicSituationBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.EpidemicSituationAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class EpidemicSituationActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * This list is handed to the adapter in initView, and the adapter keeps using that same
     * object. It is therefore changed in place, never reassigned, so updates show up in the
     * adapter.
     */
    private List<EpidemicSituationBean> situations;
    private EpidemicSituationAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_epidemic_situation;
    }

    @Override
    public void initView() {
        tvTitle.setText("示例单位 抗击新型肺炎疫情");
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        situations = new ArrayList<>();
        adapter = new EpidemicSituationAdapter(this, situations);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadSituations();
    }

    @Override
    public void initListener() {

    }

    /**
     * 加载疫情信息
     */
    private void loadSituations() {
        // The base address comes from UrlUtil, and the derived Retrofit instance differs from the
        // shared client only in that URL.
        final String baseUrl = UrlUtil.getBaseUrlJava();
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                        .baseUrl(baseUrl)
                        .build()
                        .create(PartyApiService.class);

        service.getEpidemicSituations()
                .compose(new Result2SchedulerTransformer<List<EpidemicSituationBean>>())
                .subscribe(new ProgressSubscriber(EpidemicSituationActivity.this, new ResultCallback<List<EpidemicSituationBean>>() {
                    @Override
                    public void onNext(List<EpidemicSituationBean> list) {
                        updateSituations(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void updateSituations(List<EpidemicSituationBean> list) {
        // The list is cleared before the check, so a null or empty response empties what is shown.
        // For example, 5 old entries and a null result leave 0 rows.
        situations.clear();
        if (list != null && list.size() > 0) {
            situations.addAll(list);
        }
        // The adapter is told of the change in every case, including when the list was only
        // emptied.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
