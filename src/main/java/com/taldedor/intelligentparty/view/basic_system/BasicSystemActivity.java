/*
 * Shows a paged, pull-to-refresh list of resources from getNormalResourceListWithModule for the
 * stored user, narrowed by a column id and a name chosen on a filter screen. Every onResume calls
 * autoRefresh, which resets pageNum to 1 and reloads, so coming back from any screen reloads the
 * first page. Load-more raises pageNum and appends. The filter button opens
 * BasicSystemFilterActivity with the current filters, and its result reloads page 1 directly. The
 * refresh spinners are stopped in showResources on success and in onError on failure.
 */
package com.taldedor.intelligentparty.view.basic_system;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Color;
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
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.basic_system.adapter.BasicSystemAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BasicSystemActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private int pageNum = 1;//页码
    private int pageSize = 10;//每页数量
    /**
     * Read from shared preferences in initView; it is an empty string when nothing is stored.
     */
    private String userId;
    private List<ResourceListBean.AaDataBean> resources;
    private BasicSystemAdapter adapter;
    private String searchName;
    /**
     * Only sent back to the filter screen; it is not part of the request.
     */
    private String columnName;
    private String columnId;
    private String category;

    @Override
    public int getLayout() {
        return R.layout.activity_video_resource;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        tvTitle.setText("基本制度");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("筛选");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

        userId = SpUtils.getString(this, "user_id", "");
        // Sets the pull-down indicator to a material-style header.
        refreshLayout.setRefreshHeader(new MaterialHeader(this));

        resources = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BasicSystemAdapter(this, resources);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadResources();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadResources();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first start and after every return, so the list reloads from page 1
        // each time the screen comes back.
        refreshLayout.autoRefresh();
    }

    private void loadResources() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getNormalResourceListWithModule(userId, columnId, searchName, "2", category, "1", pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onNext(ResourceListBean o) {
                        showResources(o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure past page 1 steps the page back. For example, a failed
                        // load-more of page 3 leaves pageNum at 2, and the next load-more asks for
                        // page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // Keeps the empty view in step with whatever is still listed after a
                        // failure.
                        if (resources.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showResources(ResourceListBean data) {
        // The spinners stop before the null check, so they end even when the body has no aaData.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // A response without aaData leaves the list, the empty view and pageNum untouched.
        if (data != null && data.aaData != null) {
            if (pageNum == 1) {
                resources.clear();
            }
            resources.addAll(data.aaData);
            if (resources.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                //跳转到筛选页面
                Intent intent = new Intent(this, BasicSystemFilterActivity.class);
                intent.putExtra("type", "2");
                // Only non-null filters are added, so the filter screen opens with the current
                // choices already set.
                if (columnId != null) {
                    intent.putExtra("columnId", columnId);
                }
                if (searchName != null) {
                    intent.putExtra("name", searchName);
                }
                if (columnName != null) {
                    intent.putExtra("columnName", columnName);
                }
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 matches the request code used for the filter button.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                columnName = data.getStringExtra("columnName");
                columnId = data.getStringExtra("columnId");
                searchName = data.getStringExtra("name");
                // Paging is reset so the new results replace the list; onResume runs after this
                // callback and refreshes page 1 once more.
                pageNum = 1;
                loadResources();
            }
        }
    }

}
