/*
 * Shows one column's content list in a pull-to-refresh RecyclerView, filling it from a disk cache
 * or from a Retrofit request. initView must run first, because it creates the cache, reads the
 * column id from the arguments and attaches the adapter that wraps contentList. On first
 * visibility and on each pull, loadContent either fills contentList from cached JSON or runs the
 * request on an IO thread and handles the reply on the main thread. Both paths clear and refill
 * the same contentList the adapter holds, then notify the adapter.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.util.Log;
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
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.util.ACache;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.MainPageContentListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;

/**
 * 栏目内容列表（带缓存）
 */
public class MainPageContentSynchysisFragment extends BaseFragment2 {

    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and never
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<ColumnContentBean> contentList = new ArrayList<>();
    private MainPageContentListAdapter adapter;
    /**
     * This field is private and never reassigned in this class, so every request and every cache
     * key uses page 1.
     */
    private int page = 1;
    private ACache cache;
    private String columnId;
    @BindView(R.id.rv_content_list)
    RecyclerView rvContentList;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private boolean initialized = false;

    @Override
    public void initView() {
        initialized=true;
        cache = ACache.get(getActivity());
        // With no arguments, columnId stays null, and String.format then writes the text null into
        // the cache key.
        columnId=getArguments() != null ? getArguments().getString("unId") : null;
        srl_refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvContentList.setNestedScrollingEnabled(true);
        rvContentList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        adapter = new MainPageContentListAdapter(getContext(), contentList);
        rvContentList.setAdapter(adapter);

    }

    private void loadContent(int currentPage, boolean isRefresh){
        // The base address is read from shared preferences on every call, so a newly stored
        // address takes effect on the next load.
        String url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_java", "") + "cspwii/";
        // This full URL serves only as the cache key; for columnId 12 and page 1 it ends in
        // columnContent.action?columnId=12&page=1&funFlag=2. The request itself goes through
        // getColumnContent with the same three values.
        String url2 = String.format("%sappportalscolumn/columnContent.action?columnId=%s&page=%d&funFlag=%s",url,columnId,currentPage,"2");
        String cache_response = cache.getAsString(url2);
        // A cache hit shows stored data and makes no request. A pull-to-refresh (isRefresh) skips
        // the stored copy and always requests fresh data.
        if(!isRefresh && cache_response!=null){
            // The cached branch finishes the refresh header at once, because no request will reach
            // onCompleted to do it.
            srl_refreshLayout.finishRefresh();//刷新完成
            List<ColumnContentBean> beanList = GsonUtils.fromJsonList(cache_response,ColumnContentBean.class);
            Log.e("tag",""+beanList.size());
            contentList.clear();
            contentList.addAll(beanList);
            if(beanList.size()==0){
                tv_no_data.setVisibility(View.VISIBLE);
            }else{
                tv_no_data.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
        else{
            // A new Retrofit is built from the shared one with url as its base on every call.
            // subscribeOn puts the network work on an IO thread, and observeOn delivers the
            // callbacks on the main thread, where views may be touched.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build().create(PartyApiService.class)
                    .getColumnContent(columnId, currentPage,"2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult2<List<ColumnContentBean>>>() {
                @Override
                public void onNext(BaseHttpResult2<List<ColumnContentBean>> beanBaseHttpResult2) {
                    handleResult(beanBaseHttpResult2);
                }

                @Override
                public void onCompleted() {
                    // The view fields can be null here if unbind ran while the request was in
                    // flight.
                    if (srl_refreshLayout != null) {
                        srl_refreshLayout.finishRefresh();//刷新完成
                    }
                }


                @Override
                public void onError(final Throwable e) {
                    //显示请求失败的错误信息
                    Log.e("onerror",String.valueOf(e.getMessage()));
                    // A failure discards whatever was shown, including data that came from the
                    // cache, then shows the empty-state text and the error message.
                    if (contentList != null) {
                        contentList.clear();
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    if (tv_no_data != null) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    }
                    if (srl_refreshLayout != null) {
                        srl_refreshLayout.finishRefresh();//刷新完成
                    }
                    if (getContext() != null) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }

                public void handleResult(BaseHttpResult2<List<ColumnContentBean>> data){
                    // Only non-empty lists are stored, so an empty result is fetched again next
                    // time. Only responses with status 0 are stored.
                    if(data.status==0&&data.data!=null&&data.data.size()>0){
                        String json = GsonUtils.toJson(data.data);
                        // The entry is keyed by url2, the same string the cache-hit branch looks
                        // up, and 1800 is passed to put as the entry's lifetime argument.
                        cache.put(url2,json,1800);
                    }
                    // The list is cleared whatever the status, so a nonzero status also empties
                    // the screen.
                    contentList.clear();
                    if (data.status==0) {
                        if (data.data.size() == 0) {
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.GONE);
                            }
                            contentList.addAll(data.data);
                        }
                        adapter.notifyDataSetChanged();
                    } else{
                        if (getContext() != null) {
                            Toast.makeText(getContext(), data.msg, Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();
                        if (tv_no_data != null) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }

                }


            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onFragmentFirstVisible() {
        // autoRefresh shows the refresh header; the load below passes isRefresh false, so the
        // first display may come from the cache without any request.
        srl_refreshLayout.autoRefresh();//方法主动下拉刷新。
        loadContent(page,false);

    }

    @Override
    public void initListener() {
        //刷新
        srl_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新刷新数据
                srl_refreshLayout.autoRefresh();//方法主动下拉刷新。

                // Passing true skips the cached copy, so a pull always goes to the network, and a
                // non-empty status 0 reply overwrites the stored entry.
                loadContent(page,true);
            }
        });
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_main_page_content;
    }

}
