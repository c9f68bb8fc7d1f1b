/*
 * Shows a pull-to-refresh list of notices fetched page by page from a server, lets the user filter
 * it through a search screen, and opens a detail screen for a tapped row. The type argument picks
 * which of two service calls fills the list. Both calls share the page counter, the adapter and
 * the three filter fields. A pull down resets page to 1 before requesting; a pull up requests the
 * current page, and each non-empty response advances page by one. Resuming, becoming visible
 * again, and returning from search with a result each start a pull-down refresh.
 */
package com.taldedor.intelligentparty.view.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.NoticeDetailsActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.util.List;

import unnamed.NoticeAdapter;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class NoticeFragment extends BaseFragment {
    @BindView(R.id.listview)
    PullToRefreshListView mPullToRefreshListView;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    private ListView listView;
    /**
     * Read from the arguments in initView; stays 0 when no arguments are given, which routes
     * requests to loadNoticesPaged.
     */
    private int type;
    /**
     * Next page to request, starting at 1; only a non-empty response increments it, and a pull
     * down sets it back to 1.
     */
    private int page=1;
    /**
     * Created by the first non-empty response and then reused, so it stays null while nothing has
     * loaded.
     */
    private NoticeAdapter adapter;
    private int clickedPosition;
    /**
     * Search filters, null until a search result sets them; they are sent with every request, so
     * they keep filtering later refreshes and load-mores.
     */
    private String startTime,endTime,searchName;
    private boolean isRefreshing;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        //设置可以滑动刷新
        mPullToRefreshListView.setPullRefreshEnabled(true);
        //设置可以加载更多
        mPullToRefreshListView.setPullLoadEnabled(true);
        // initListener attaches the item click listener to listView, so it relies on this
        // assignment having run.
        listView= mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page before the request makes showNotices replace the rows instead of
                // appending.
                page=1;
                isRefreshing=true;
                // Type 1 uses getNoticeRecordListByTime; any other value uses searchNoticeList,
                // with the same parameters.
                if (type==1){
                    loadNotices(Constants.getToken(),Constants.getSid());
                }else {
                    loadNoticesPaged(Constants.getToken(),Constants.getSid());
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is left as is so the next page is fetched; e.g. after two loaded pages page
                // is 3.
                isRefreshing=false;
                if (type==1){
                    loadNotices(Constants.getToken(),Constants.getSid());
                }else {
                    loadNoticesPaged(Constants.getToken(),Constants.getSid());
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedPosition=position;
                Intent intent=new Intent(getActivity(), NoticeDetailsActivity.class);
                Bundle bundle=new Bundle();
                // The row's data object goes into the bundle and its id goes in as a separate
                // extra; the cast relies on the adapter holding NoticeBean2.Data items.
                bundle.putSerializable("data",(NoticeBean2.Data) adapter.getItem(position));
                bundle.putInt("type",type);
                intent.putExtras(bundle);
                intent.putExtra("id",((NoticeBean2.Data) adapter.getItem(position)).id);
                // Only request code 1 is acted on in onActivityResult; on return from the detail
                // screen the list refreshes through onResume instead.
                startActivityForResult(intent,0);
            }
        });
    }

    @Override
    public void otherViewClick(View view) {

    }

    public void loadNotices(String token,String sid) {
        // Each call builds a new Retrofit from the shared client's settings with this base URL,
        // then a fresh service proxy.
        String baseUrl= UrlUtil.getQuestionUrl2();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .getNoticeRecordListByTime(token,sid,1,"0",page,searchName,startTime,endTime)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {
                        showNotices(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        // With this Rx subscriber, onCompleted and onError exclusively follow each
                        // other. These calls and the empty-view update also run from onError.
                        mPullToRefreshListView.onPullDownRefreshComplete();
                        // Both indicators are stopped whichever direction started the load, since
                        // the subscriber doesn't track which one it was.
                        mPullToRefreshListView.onPullUpRefreshComplete();
                        // The empty view follows the adapter after the update; e.g. a first
                        // refresh that returns nothing leaves adapter null and shows linear_empty.
                        if (adapter==null||adapter.getCount()==0){
                            linear_empty.setVisibility(View.VISIBLE);
                        }else {
                            linear_empty.setVisibility(View.GONE);
                        }
                    }

                    void showNotices(List<NoticeBean2.Data> datas) {
                        // A null or empty response adds nothing and page is not advanced. On page 1
                        // it clears the shown rows.
                        if (datas!=null&&datas.size()>=1){
                            if (adapter==null){
                                // The first non-empty list becomes the adapter's data; later
                                // page-1 responses replace it and higher pages append to it.
                                adapter=new NoticeAdapter(getActivity(),type,datas,R.layout.item_notice);
                                listView.setAdapter(adapter);
                            }else if (page == 1){
                                adapter.clear();
                                adapter.addAll(adapter.getCount(),datas);
                            }else {
                                // Inserting at getCount() appends after the existing rows; e.g. 10
                                // rows with page 2, plus 10 returned, gives 20 rows and page 3.
                                adapter.addAll(adapter.getCount(),datas);
                            }
                            page++;
                        }else if (page == 1 && adapter != null){
                            adapter.clear();
                        }
                    }
                });
    }

    /**
     * Same flow as loadNotices but calls searchNoticeList; the response handling below mirrors it
     * step for step, so a change to one needs the same change in the other.
     */
    public void loadNoticesPaged(String token,String sid) {
        String baseUrl= UrlUtil.getQuestionUrl2();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(baseUrl)
                .build()
                .create(PartyApiService.class)
                .searchNoticeList(token,sid,1,"0",page,searchName,startTime,endTime)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {
                        showNotices(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        // As in loadNotices, a failure ends through onCompleted so the indicators
                        // stop and the empty view updates.
                        onCompleted();
                    }

                    @Override
                    public void onCompleted() {
                        mPullToRefreshListView.onPullDownRefreshComplete();
                        mPullToRefreshListView.onPullUpRefreshComplete();
                        if (adapter==null||adapter.getCount()==0){
                            linear_empty.setVisibility(View.VISIBLE);
                        }else {
                            linear_empty.setVisibility(View.GONE);
                        }
                    }

                    void showNotices(List<NoticeBean2.Data> datas) {
                        if (datas!=null&&datas.size()>=1){
                            if (adapter==null){
                                adapter=new NoticeAdapter(getActivity(),type,datas,R.layout.item_notice);
                                listView.setAdapter(adapter);
                            }else if (page == 1){
                                adapter.clear();
                                adapter.addAll(adapter.getCount(),datas);
                            }else {
                                adapter.addAll(adapter.getCount(),datas);
                            }
                            page++;
                        }else if (page == 1 && adapter != null){
                            adapter.clear();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first show, so the list loads even though
        // initData does nothing; 500L is the delay argument.
        mPullToRefreshListView.doPullRefreshing(true,500L);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a refresh; hiding does nothing.
        if (!hidden){
            mPullToRefreshListView.doPullRefreshing(true,500L);
        }
    }

    public void openSearch() {
        // Current filters are forwarded only when set, so the search screen gets no extra for a
        // filter never chosen.
        Intent intent = new Intent(getContext(), SearchBranchConstructionManageSpecialManageActivity.class);
        if (searchName != null)
            intent.putExtra("searchName",searchName);
        if (startTime != null)
            intent.putExtra("startTime",startTime);
        if (endTime != null)
            intent.putExtra("endTime",endTime);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one returning no data, leaves the filters and the list as they
        // were.
        if (requestCode==1&&resultCode==Activity.RESULT_OK&&data!=null)
        {
            // The result's title extra becomes searchName; an absent extra yields null and clears
            // that filter.
            searchName = data.getStringExtra("title");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Refreshing after the filters change restarts from page 1 with the new criteria.
            mPullToRefreshListView.doPullRefreshing(true,500L);
        }
    }
}
