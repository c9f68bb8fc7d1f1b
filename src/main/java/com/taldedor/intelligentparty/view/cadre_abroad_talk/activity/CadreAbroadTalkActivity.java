/*
 * Shows a paged list of resources for module type "21", optionally filtered by a name picked on a
 * search screen. The first page loads when initData calls autoRefresh, which goes through the
 * refresh listener. Pull-to-refresh resets pageNum to 1, and load-more advances it. Both call
 * loadData, which hands the response to showData, and showData replaces or extends dataList. A
 * search result stored in searchName starts a fresh refresh, and every later request sends that
 * name as a filter.
 */
package com.taldedor.intelligentparty.view.cadre_abroad_talk.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.view.incorrupt_government_talk.activity.SearchNameActivity;
import com.taldedor.intelligentparty.view.media_publicity.adapter.MediaPublicityAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class CadreAbroadTalkActivity extends BaseActivity2 {
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * One-based page index: 1 means showData replaces the list, and higher values append to it; a
     * failed load-more rolls it back.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Created once in initView and given to the adapter; showData only clears and extends this
     * same list and then notifies the adapter.
     */
    private List<ResourceListBean.AaDataBean> dataList;
    private MediaPublicityAdapter adapter;
    private String moduleType="21";
    /**
     * Null until the search screen returns a name; it is then sent with every request and handed
     * back to the search screen.
     */
    private String searchName;
    
    @Override
    public int getLayout() {
        return R.layout.activity_cadre_abroad_talk;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("干部出国谈话");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);

        LinearLayoutManager llManager=new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(llManager);
        dataList = new ArrayList<>();
        adapter=new MediaPublicityAdapter(this,dataList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Loads page one through the refresh listener instead of calling loadData directly, so the
        // refresh indicator shows while the first page loads.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 have loaded, pageNum becomes 3 and only page 3
                // is requested and appended.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
                loadData();
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                break;
            case R.id.iv_icon2:
                Intent intent = new Intent(this, SearchNameActivity.class);
                // Passes the current filter so the search screen gets the name already in use.
                if (searchName != null) intent.putExtra("name", searchName);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the search launch. A cancelled or empty result leaves the filter
        // and the list unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            searchName = data.getStringExtra("name");
            // Refreshing resets pageNum to 1, so the filtered results replace the old list instead
            // of being appended.
            if (srlRefreshLayout != null) srlRefreshLayout.autoRefresh();
        }
    }

    private void loadData() {
        // Captures the page this call asks for. If loading page 3 fails while pageNum is still 3,
        // onError rolls it back to 2, so the next load-more asks for page 3 again. If a refresh
        // has already reset pageNum to 1, the check leaves it alone.
        final int requestedPage = pageNum;
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).getNormalResourceListWithModule(Constants.getUserId(),
                null,
                searchName,
                null,
                null,
                moduleType,
                pageNum,
                pageSize
        ).compose(new Result2SchedulerTransformer<>()).subscribe(new Subscriber<ResourceListBean>() {
            @Override
            public void onNext(ResourceListBean listBean) {
                showData(listBean);
            }

            @Override
            public void onCompleted() {
                //关闭刷新 加载
                if (srlRefreshLayout != null) {
                    // Ends whichever indicator is running, whether a refresh or a load-more
                    // started this request; onError repeats this.
                    if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                    if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable ex) {
                if (srlRefreshLayout != null) {
                    if (srlRefreshLayout.isRefreshing()) srlRefreshLayout.finishRefresh();
                    if (srlRefreshLayout.isLoading()) srlRefreshLayout.finishLoadMore();
                }
                if (requestedPage > 1 && pageNum == requestedPage) pageNum--;
                Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showData(ResourceListBean listBean) {
        // Checks the current pageNum, so page 1 from a refresh or a new search discards the old
        // rows before the new ones are added.
        if (pageNum == 1)
            dataList.clear();
        // A null response or null aaData adds nothing but still runs the empty-label check and the
        // notify.
        if (listBean != null && listBean.aaData != null) {
            dataList.addAll(listBean.aaData);
        }

        // Tests the accumulated list, so an empty later page keeps the earlier rows visible and
        // hides the label.
        if (dataList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else
            tvNoData.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
    }
}
