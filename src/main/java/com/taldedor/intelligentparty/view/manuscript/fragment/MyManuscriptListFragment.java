/*
 * Shows one category of the user's manuscripts as a paged list with pull-to-refresh and load-more,
 * and opens the matching detail screen when an item is tapped. initView reads the "type" argument
 * and builds the RecyclerView over the manuscripts list, which the adapter holds by reference.
 * initListener wires item taps and the refresh and load-more callbacks, and a refresh is started
 * on first visibility and again on every onResume. loadManuscripts fetches one page of ten on an
 * IO thread and handles the reply on the main thread. There, handleResult replaces or appends
 * items and shows or hides the empty-data text. pageIndex is the page cursor that the listeners
 * move forward and the failure paths move back.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.activity.ArticleManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.ImageManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.VideoManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.adapter.MyManuscriptListAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyManuscriptListFragment extends BaseFragment2 {
    @Override
    public int getLayout() {
        return R.layout.fragment_my_manuscript_list;
    }
    /**
     * Handed to the adapter by reference in initView; handleResult changes it in place, so
     * reassigning it would leave the adapter showing the old list.
     */
    private List<ManuscriptListBean.ListData> manuscripts;
    private MyManuscriptListAdapter adapter;
    private String type;//稿件类型：文字稿(1) 图片稿(2) 视频稿(3)
    /**
     * 1-based page cursor; page n asks for ten items starting at offset (n - 1) * 10, so page 3
     * starts at offset 20.
     */
    private int pageIndex = 1;
    private String userId;
    private String uid;
    @BindView(R.id.rv_manuscript_list)
    RecyclerView rv_manuscript_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String userName;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @Override
    public void initView() {
        // Without arguments type stays null, and detail taps then match no branch.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        if (getContext() != null) {
            userId = SpUtils.getString(getContext(), "user_id", "");
        }
        uid = SpUtils.getString(getContext(), "uid", "");
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rv_manuscript_list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        rv_manuscript_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        manuscripts = new ArrayList<>();
        // The adapter gets the same list instance, so items added in handleResult appear after
        // notifyDataSetChanged without passing new data.
        adapter = new MyManuscriptListAdapter(getContext(), manuscripts);
        rv_manuscript_list.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        adapter.setOnDeleteListener(new MyManuscriptListAdapter.OnDeleteListener() {
        });
        adapter.setOnCommitListener(new MyManuscriptListAdapter.OnCommitListener() {
        });
        adapter.setOnDetailListener(new MyManuscriptListAdapter.OnDetailListener() {
            @Override
            public void onDetailClick(int position) {
             //跳转至对应类型的稿件详情页面
                if (type!=null){
                    // A type other than "1", "2" or "3" matches no branch, and the tap is ignored.
                    if (type.equals("1")){
                        Intent intent = new Intent(getContext(), ArticleManuscriptDetailActivity.class);
                        // position indexes the list the adapter renders, so it maps straight to
                        // the tapped item.
                        intent.putExtra("manuscript_id",manuscripts.get(position).manuscriptId);
                        intent.putExtra("jump_type","1");
                        startActivity(intent);
                    }
                    else if(type.equals("2")){
                        Intent intent = new Intent(getContext(), ImageManuscriptDetailActivity.class);
                        intent.putExtra("manuscript_id",manuscripts.get(position).manuscriptId);
                        intent.putExtra("jump_type","1");
                        startActivity(intent);
                    }
                    else if(type.equals("3")){
                        Intent intent = new Intent(getContext(), VideoManuscriptDetailActivity.class);
                        intent.putExtra("manuscript_id",manuscripts.get(position).manuscriptId);
                        intent.putExtra("jump_type","1");
                        startActivity(intent);
                    }
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so loadManuscripts fetches the next page; on failure
                // it is lowered again, e.g. 2 goes to 3, the request fails, it returns to 2, and
                // the next load-more asks for page 3 again.
                pageIndex++;
                loadManuscripts();
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes handleResult clear the list before adding the first page,
                // so a refresh replaces items rather than appending.
                pageIndex = 1;
                loadManuscripts();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // autoRefresh shows the header and triggers onRefresh, so the first load goes through the
        // same reset as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, such as when coming back from a detail screen, and
        // drops any pages added by load-more.
        refreshLayout.autoRefresh();
    }

    /**
     * 网络请求稿件列表
     */
    private void loadManuscripts() {
        // Builds a client on the Java base URL and asks for ten items at offset (pageIndex - 1) *
        // 10; type is parsed as an int, and callbacks run on the main thread so they can touch
        // views.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getManuscriptList(Integer.parseInt(type),(pageIndex - 1)*10,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber passes an Object, so the reply is cast to
                        // BaseHttpResult2 and its data is read as ManuscriptListBean in
                        // handleResult.
                        handleResult((BaseHttpResult2) result);
                    }

                    @Override
                    public void onCompleted() {
                        // unbind in the binding class can null these view fields before the reply
                        // arrives, hence the checks; both indicators are stopped because one call
                        // serves both refresh and load-more.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Undoes the increment from onLoadMore so the same page is asked for next
                        // time; page 1 is never lowered.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        if (tvNoData != null) {
                            // Items already loaded stay visible after a failure; the empty text
                            // shows only when nothing is loaded.
                            if (manuscripts.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(BaseHttpResult2<ManuscriptListBean> result) {
                        // Status 0 means success; any other status shows the server's msg and
                        // rolls the page back, as a network error does.
                        if (result.status == 0) {
                            if (pageIndex == 1) {
                                // Only the first page clears the list; later pages append to what
                                // is shown.
                                manuscripts.clear();
                            }
                            // A null name keeps the value stored earlier.
                            if(result.data.userName!=null){
                                userName=result.data.userName;
                            }
                            List<ManuscriptListBean.ListData> aaData = result.data.aaData;
                            // A null or empty page adds nothing, but the adapter is still
                            // notified.
                            if (aaData != null && aaData.size() > 0) {
                                manuscripts.addAll(aaData);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both outcomes, so the empty text follows the final size of
                        // the list.
                        if (tvNoData != null) {
                            if (manuscripts.size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

}
