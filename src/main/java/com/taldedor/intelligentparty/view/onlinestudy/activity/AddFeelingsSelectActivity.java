/*
 * Provides one selection screen with three modes, chosen by the "type" extra. Mode "1" shows two
 * fixed feelings types, mode "2" a paged list of resource columns from the server, and mode "3" a
 * paged list of resources limited to the "columnId" extra. initView sets the title, reads the
 * preselected "id" and attaches that mode's list and adapter. initData and the refresh/load-more
 * listener then call the loader for the same mode. A shared page counter is reset on refresh,
 * raised on load more and lowered again when a load more fails, and the show methods replace the
 * list only for page 1.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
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
import com.taldedor.intelligentparty.view.onlinestudy.adapter.AddFeelingsSelectColumnAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.AddFeelingsSelectResourceAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.AddFeelingsSelectTypeAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.AddFeelingsSelectTypeBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import com.jaeger.library.StatusBarUtil;

/**
 * 选择心得类型、栏目、资料
 */
public class AddFeelingsSelectActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * 1-based page number sent to the server; page 1 replaces the list contents and later pages
     * append.
     */
    private int page=1;
    /**
     * Number of items asked for per request.
     */
    private int pageSize=15;
    /**
     * Only the list and adapter pair for the current mode is created in initView and the others
     * stay null, so each loader must run only in its own mode.
     */
    private List<AddFeelingsSelectTypeBean> types;
    private AddFeelingsSelectTypeAdapter typeAdapter;
    private List<ResourceColumnBean> columns;
    private AddFeelingsSelectColumnAdapter columnAdapter;
    private List<ResourceListBean.AaDataBean> resources;
    private AddFeelingsSelectResourceAdapter resourceAdapter;
    /**
     * Mode string from the intent; any value other than "1", "2" or "3", or null, sets no adapter
     * and loads nothing.
     */
    private String type;
    private String typeId;//类型id
    /**
     * In mode 2 it marks the preselected column; in mode 3 it is read from the separate "columnId"
     * extra and limits the resource request.
     */
    private String columnId;//栏目id
    private String resourceId;//资源id
    @Override
    public int getLayout() {
        return R.layout.activity_add_feelings_select;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white),0);
        // Pull-down refresh shows a MaterialHeader spinner.
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));

        type=getIntent().getStringExtra("type");
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if(type!=null){
            if(type.equals("1")){
                tvTitle.setText("心得类型选择");
                typeId=getIntent().getStringExtra("id");
                types=new ArrayList<>();
                typeAdapter=new AddFeelingsSelectTypeAdapter(this,types);
                rvList.setAdapter(typeAdapter);
            }else if(type.equals("2")){
                tvTitle.setText("栏目选择");
                columnId=getIntent().getStringExtra("id");
                columns=new ArrayList<>();
                columnAdapter=new AddFeelingsSelectColumnAdapter(this,columns);
                rvList.setAdapter(columnAdapter);
            }else if (type.equals("3")){
                tvTitle.setText("资料选择");
                resourceId=getIntent().getStringExtra("id");
                columnId=getIntent().getStringExtra("columnId");
                resources=new ArrayList<>();
                resourceAdapter=new AddFeelingsSelectResourceAdapter(this,resources);
                rvList.setAdapter(resourceAdapter);
            }
        }
    }

    @Override
    public void initData() {
        if(type!=null){
            if(type.equals("1")){
                loadTypes();
            }else if(type.equals("2")){
                loadColumns();
            }else if (type.equals("3")){
                loadResources();
            }
        }
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request, e.g. from 1 to 2 so the second page is
                // fetched and appended.
                page++;
                if(type!=null){
                    if(type.equals("1")){
                        loadTypes();
                    }else if(type.equals("2")){
                        loadColumns();
                    }else if (type.equals("3")){
                        loadResources();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the show method clear the old items before adding the fresh
                // first page.
                page=1;
                if(type!=null){
                    if(type.equals("1")){
                        loadTypes();
                    }else if(type.equals("2")){
                        loadColumns();
                    }else if (type.equals("3")){
                        loadResources();
                    }
                }
            }
        });
    }

    //加载资源栏目列表
    private void loadColumns(){
        // Each call builds a new Retrofit instance from the shared one with the Java base URL,
        // then creates the API service from it.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getResourceColumnList(page,pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The response object is cast directly, so the service must deliver a
                        // ResourceColumnListBean here.
                        onColumnsLoaded((ResourceColumnListBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same isRefreshing()/finishRefresh() and isLoading()/finishLoadMore() checks run on both failure and success, so
                        // a change to one path belongs in the other too.
                        if (srlRefreshLayout.isRefreshing()){
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()){
                            srlRefreshLayout.finishLoadMore();
                            // Undoes the increment from onLoadMore, e.g. a failed fetch of page 3
                            // sets page back to 2 so the next load more asks for page 3 again.
                            page--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        // The empty label is updated on failure too, so a first load that fails
                        // still shows "no data" when the list is empty.
                        if(columns.size()==0){
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }

                    // On success page is kept as it is, because the page just requested is now
                    // shown.
                    public void onColumnsLoaded(ResourceColumnListBean bean) {
                        if (srlRefreshLayout.isRefreshing()){
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()){
                            srlRefreshLayout.finishLoadMore();
                        }

                        showColumns(bean);
                    }
                }));
    }

    private void showColumns(ResourceColumnListBean bean){
        // A null response changes only the empty label and leaves the list as it was.
        if(bean==null){
            if(columns.size()==0){
                tvNoData.setVisibility(View.VISIBLE);
            }else {
                tvNoData.setVisibility(View.GONE);
            }
            return;
        }
        // If pageData is null nothing changes, not even the empty label.
        if(bean.pageData!=null){
            if(page==1){
                columns.clear();
            }
            columns.addAll(bean.pageData);
            // Marks only the first column whose id equals the preselected one; it sets no other
            // flags and clears none.
            if(columnId!=null){
                for (int j = 0; j < columns.size(); j++) {
                    if (columnId.equals(columns.get(j).id)) {
                        columns.get(j).isSelect = true;
                        break;
                    }
                }
            }
            columnAdapter.notifyDataSetChanged();
            if(columns.size()==0){
                tvNoData.setVisibility(View.VISIBLE);
            }else {
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    //加载心得类型
    private void loadTypes(){
        // Types are built locally, so any refresh or load-more spinner is stopped at once rather
        // than after a request.
        if (srlRefreshLayout.isRefreshing()){
            srlRefreshLayout.finishRefresh();
        }
        if (srlRefreshLayout.isLoading()){
            srlRefreshLayout.finishLoadMore();
        }
        // The list is rebuilt with the same two entries on every call, so refresh and load more
        // never grow it and the page counter is ignored.
        types.clear();
        AddFeelingsSelectTypeBean bean1=new AddFeelingsSelectTypeBean("1","资料心得",false);
        AddFeelingsSelectTypeBean bean2=new AddFeelingsSelectTypeBean("2","专题心得",false);
        types.add(bean1);
        types.add(bean2);
        for (int j = 0; j < types.size(); j++) {
            // With a null typeId, equals returns false for both entries and nothing is
            // preselected.
            if (types.get(j).type.equals(typeId)) {
                types.get(j).isSelect = true;
                break;
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    //加载学习资料
    private void loadResources(){
       RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
               .getNormalResourceList(Constants.getUserId(),columnId,null,null,null,page,pageSize)
               .compose(new Result2SchedulerTransformer<>())
               .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                   @Override
                   public void onNext(Object o) {
                       onResourcesLoaded((ResourceListBean) o);
                   }

                   @Override
                   public void onError(Throwable e) {
                       if (srlRefreshLayout.isRefreshing()){
                           srlRefreshLayout.finishRefresh();
                       }
                       if (srlRefreshLayout.isLoading()){
                           srlRefreshLayout.finishLoadMore();
                           // Rolls page back after a failed load more, the same way the column
                           // loader does.
                           page--;
                       }
                       // Unlike the column loader, a failed resource load shows only the message
                       // and leaves the empty label as it was.
                       Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                   }

                   public void onResourcesLoaded(ResourceListBean bean) {
                       if (srlRefreshLayout.isRefreshing()){
                           srlRefreshLayout.finishRefresh();
                       }
                       if (srlRefreshLayout.isLoading()){
                           srlRefreshLayout.finishLoadMore();
                       }
                       showResources(bean);
                   }
               }));
    }

    private void showResources(ResourceListBean bean){
        // A null response returns without touching the list or the empty label.
        if(bean==null){
            return;
        }
        if(bean.aaData!=null){
            if(page==1){
                resources.clear();
            }
            resources.addAll(bean.aaData);
            // As with columns, only the first resource whose id matches the preselected one is
            // marked.
            if(resourceId!=null){
                for (int j = 0; j < resources.size(); j++) {
                    if (resourceId.equals(resources.get(j).id)) {
                        resources.get(j).isSelect = true;
                        break;
                    }
                }
            }
            resourceAdapter.notifyDataSetChanged();
            if(resources.size()==0){
                tvNoData.setVisibility(View.VISIBLE);
            }else {
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes without calling setResult, so no selection is returned from this handler.
        finish();
    }
}
