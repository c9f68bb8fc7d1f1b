/*
 * Shows the current user's manuscript list for a year and type passed in the intent. initView
 * builds the adapter over the manuscripts list, and initData requests the data from the big-data
 * server. showManuscripts then refills that same list, sets the total-count label and toggles the
 * no-data label before telling the adapter to redraw.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import rx.Subscriber;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataManuscriptStatisticsListAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberManuscriptBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 稿件列表
 */
public class BigDataManuscriptStatisticsListActivity extends BaseActivity2 {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Created once in initView and handed to the adapter. It is refilled in place and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<BigDataPartyMemberManuscriptBean.Manuscript> manuscripts;
    private BigDataManuscriptStatisticsListAdapter adapter;
    private int year;
    private int type;

    @Override
    public int getLayout() {
        return R.layout.activity_big_data_manuscript_statistics_list;
    }

    @Override
    public void initView() {
        setShowButton(false);
        StatusBarUtil.setTranslucentForImageView(this, 0, flTitle);
        // Missing extras default to -1 and are sent to the server unchanged.
        type = getIntent().getIntExtra("type", -1);
        year = getIntent().getIntExtra("year", -1);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        manuscripts = new ArrayList<>();
        // The cast holds because the list was just created as an ArrayList.
        adapter = new BigDataManuscriptStatisticsListAdapter(this, (ArrayList<BigDataPartyMemberManuscriptBean.Manuscript>) manuscripts);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        loadManuscripts();
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }


    private void loadManuscripts() {
        String baseUrl = UrlUtil.getBigDataBaseUrl();
        // Queries by year, current user ID and type, and passes the result through
        // Result2SchedulerTransformer before it reaches this plain Subscriber.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build().create(PartyApiService.class).getPartyMemberManuscripts(year, Constants.getUserId(), type)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataPartyMemberManuscriptBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BigDataPartyMemberManuscriptBean bean) {
                        showManuscripts(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows a short toast, and the list keeps whatever it held
                        // before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showManuscripts(BigDataPartyMemberManuscriptBean bean) {
        // The total comes from the bean's own num field, not the list size. A bean with num 5 and
        // an empty list shows "5篇" next to the no-data label, and a null bean leaves the previous
        // text.
        if (bean != null) {
            tvTotalNum.setText("稿件总数量：" + bean.getNum() + "篇");
        }
        // Clearing before the check means a null bean or an empty list leaves no rows on screen.
        manuscripts.clear();
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            manuscripts.addAll(bean.getList());
        }
        if (manuscripts.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
