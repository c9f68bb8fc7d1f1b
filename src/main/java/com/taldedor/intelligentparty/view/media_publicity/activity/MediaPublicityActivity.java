/*
 * Shows a screen that first loads the column list for module code "8" into a horizontal selector,
 * then pages media resources for the chosen column into a vertical list. initData fetches the
 * columns. handleColumns picks the selected column and category, sets columnsHandled and starts
 * the first page load. After that, pull-to-refresh, load-more, column taps, resumes and filter
 * results each call loadMediaList. That method reads the shared pageNum, columnId, keyword and
 * category fields. The filter screen opens for a result with the current column and keyword, and
 * the values it returns replace them.
 */
package com.taldedor.intelligentparty.view.media_publicity.activity;

import rx.Subscriber;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.media_publicity.adapter.ColumnSelectAdapter;
import com.taldedor.intelligentparty.view.media_publicity.adapter.MediaPublicityAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 媒体宣传
 */
public class MediaPublicityActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_hori_list)
    RecyclerView rv_hori_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore raises it before the request.
     * onError lowers it again when above 1, so after a failed load of page 3 it is back at 2 and
     * the next load-more retries page 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by a column tap, by handleColumns defaulting to the first column, or by the filter
     * result. It is forwarded to the filter screen when not null.
     */
    private String columnId;
    private String columnName;
    /**
     * Only assigned from the filter result's "name" extra, so it stays null until the filter
     * screen returns.
     */
    private String keyword;
    /**
     * Comes from the tapped column's category, or from the first column once columns load, even
     * when a different column matched columnId.
     */
    private String category;
    private String filterTag;
    /**
     * Read once in initView, with an empty string when nothing is stored.
     */
    private String userId;
    /**
     * Stays false until the column request succeeds or fails, so onResume starts no list load
     * before the columns are known.
     */
    private boolean columnsHandled;

    /**
     * The same instance is handed to ColumnSelectAdapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<ResourceColumnBean> columnList;
    private ColumnSelectAdapter columnAdapter;

    /**
     * Shared by reference with MediaPublicityAdapter. It is cleared only when a page-1 result
     * arrives.
     */
    private List<ResourceListBean.AaDataBean> mediaList;
    private MediaPublicityAdapter mediaAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_media_publicity;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        StatusBarUtil.setColor(this, -1, 0);
        tvTitle.setText("媒体宣传");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("筛选");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        userId = SpUtils.getString(this, "user_id", "");
        refreshLayout.setRefreshHeader(new MaterialHeader(this));

        // Each list is created before its adapter so the adapter and the activity hold the same
        // list.
        columnList = new ArrayList<>();
        rv_hori_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        columnAdapter = new ColumnSelectAdapter(this, columnList);
        rv_hori_list.setAdapter(columnAdapter);

        mediaList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mediaAdapter = new MediaPublicityAdapter(this, mediaList);
        rvList.setAdapter(mediaAdapter);

    }

    @Override
    public void initListener() {
        // A column tap stores its id and name, then autoRefresh fires onRefresh, which reloads
        // page 1 with the new column.
        columnAdapter.setOnClickListener(new ColumnSelectAdapter.OnColumnSelectListener() {
            @Override
            public void onColumnSelected(String columnId, String columnName) {
                MediaPublicityActivity.this.columnId = columnId;
                MediaPublicityActivity.this.columnName = columnName;
                refreshLayout.autoRefresh();
            }
        });
        // Updates only category and starts no request, so the new category takes effect on the
        // next load.
        columnAdapter.setOnSelectListener(new ColumnSelectAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                category = String.valueOf(columnList.get(position).category);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum++;
                loadMediaList();
            }

            // first page again
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadMediaList();
            }
        });
    }

    @Override
    public void initData() {
        // The same module code "8" is passed as a literal in loadMediaList, so the columns and the
        // list refer to one module.
        loadColumns("8");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume once the columns are handled, including the return from the filter
        // screen.
        if (columnsHandled) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 获取媒体宣传列表
     */
    private void loadMediaList() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class);
        // Arguments in order are user, column, keyword, category, filter tag, module code, page
        // and page size.
        service.getNormalResourceListWithModule(userId, columnId, keyword, category, filterTag,
                "8", pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Both checks run so that whichever gesture started the load, refresh or
                        // load-more, has its spinner stopped.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // On failure the loaded items stay visible; the no-data label shows only
                        // when nothing has been loaded.
                        if (mediaList.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Not an override; onNext casts the untyped item and calls it.
                    public void handleResult(ResourceListBean detail) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }

                        // A null body or null aaData leaves the list and the label unchanged.
                        if (detail != null && detail.aaData != null) {
                            // Page 1 replaces the contents and later pages append. For example,
                            // page 2 with 10 items after page 1 gives 20 rows.
                            if (pageNum == 1) {
                                mediaList.clear();
                            }
                            mediaList.addAll(detail.aaData);
                            if (mediaList.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                            mediaAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((ResourceListBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                Intent it = new Intent(this, MediaPublicityFilterActivity.class);
                it.putExtra("type", "2");
                // Extras are added only for values already chosen, so the filter screen receives
                // nothing for unset fields.
                if (columnId != null) {
                    it.putExtra("columnId", columnId);
                }
                if (keyword != null) {
                    it.putExtra("name", keyword);
                }
                if (columnName != null) {
                    it.putExtra("columnName", columnName);
                }
                // Request code 200 is matched in onActivityResult.
                startActivityForResult(it, 200);
                break;
        }
    }

    /**
     * 获取专栏栏目
     */
    private void loadColumns(String modelCode) {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class);
        // ProgressSubscriber is tied to this activity and forwards outcomes to the
        // ResultCallback's onNext or onError.
        service.listResourceColumns(modelCode)
                .compose(new Result2SchedulerTransformer<List<ResourceColumnBean>>())
                .subscribe(new ProgressSubscriber<List<ResourceColumnBean>>(this, new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> data) {
                        handleColumns(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The flag is set even on failure so later resumes still refresh the list.
                        columnsHandled = true;
                        // Without columns the list still loads, unfiltered.
                        refreshLayout.autoRefresh();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void handleColumns(List<ResourceColumnBean> data) {
        columnsHandled = true;
        // A null list sets the flag but starts no load here; a later resume or gesture starts it.
        if (data != null) {
            // Columns are appended to what the list already holds.
            columnList.addAll(data);
            // Marks the column whose id equals the preset columnId. With columnId "5", the entry
            // with id "5" is selected and the loop stops.
            if (columnId != null) {
                // An entry with a null id makes equals throw NullPointerException; it is caught so
                // the remaining steps still run.
                try {
                    for (int i = 0; i < columnList.size(); i++) {
                        if (columnList.get(i).id.equals(columnId)) {
                            columnList.get(i).isSelect = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!columnList.isEmpty()) {
                columnList.get(0).isSelect = true;
                columnId = columnList.get(0).id;
                columnName = columnList.get(0).name;
            }
            columnAdapter.notifyDataSetChanged();
            if (columnList.size() > 0) {
                category = String.valueOf(columnList.get(0).category);
            }
            // This is the first list load after columns arrive; pageNum is still 1 at this point.
            loadMediaList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Missing extras come back null, which clears the earlier column or keyword.
            columnName = data.getStringExtra("columnName");
            columnId = data.getStringExtra("columnId");
            keyword = data.getStringExtra("name");
            // pageNum is reset so the result replaces mediaList instead of appending to it.
            pageNum = 1;
            loadMediaList();
        }
    }
}
