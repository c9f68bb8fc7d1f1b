/*
 * Shows one paged list of cadre assessments inside a pull-to-refresh layout, and listType from the
 * arguments chooses which of five server queries fills it. A refresh or load-more gesture sets
 * pageNo and calls loadData. loadData reads the host activity's search title and dispatches to one
 * fetch method. Each fetch passes its page to showList on success and ends the spinner in
 * finishRefreshing, stepping pageNo back on failure. pageData is the list the adapter draws, so
 * every change to it is followed by notifyDataSetChanged, and a bus event posted elsewhere
 * restarts the list from page one.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentPublishActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentListAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import unnamed.EventBusHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

public class CadreAssessmentListFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CadreAssessmentListAdapter adapter;
    /**
     * The adapter holds this list by reference, so it must be cleared and refilled in place, never
     * reassigned.
     */
    private List<CadreAssessmentListBean.PageData> pageData;
    /**
     * The 1-based page to request. A refresh resets it to 1, load-more advances it before the
     * request, and an error steps it back.
     */
    private int pageNo = 1;
    /**
     * The page size sent with every query, fixed at 10.
     */
    private int pageSize = 10;
    /**
     * Selects the query in loadData: 0 creator, 1 collaborator, 2 voter, 3 examinee, 4 auditor,
     * matching the API methods each branch calls.
     */
    private int listType;
    /**
     * Read from the host activity on each load. It keeps its last value, null at first, when the
     * host is some other activity.
     */
    private String searchTitle;
    private int clickedPosition;
    /**
     * Kept so that onDestroy can end the bus subscription.
     */
    private Subscription notifySubscription;

    @Override
    public int getLayout() {
        return R.layout.fragment_cadre_assessment_list;
    }

    @Override
    public void initView() {
        // Without arguments listType stays 0, so the creator list is shown.
        if (getArguments() != null) {
            listType = getArguments().getInt("listType");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        pageData = new ArrayList<>();
        // The adapter is built here, and initListener attaches the publish listener to it, so
        // initView must have run before initListener.
        adapter = new CadreAssessmentListAdapter(getContext(), pageData, listType);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载更多
                // Advanced before the request, and the error handler steps it back so the same
                // page is asked for again; for example, page 3 fails, pageNo returns to 2, and the
                // next pull requests 3 again.
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Back to page 1 so that showList clears the old rows when the first page arrives
                // instead of appending to them.
                pageNo = 1;
                loadData();
            }
        });
        adapter.setOnPublishListener(new CadreAssessmentListAdapter.OnPublishListener() {
            @Override
            public void onPublish(int position) {
                clickedPosition = position;
                Intent intent = new Intent(getContext(), CadreAssessmentPublishActivity.class);
                // The position indexes pageData, the same list the adapter draws, so the tapped
                // row's assessmentId is the one sent as the "id" extra.
                intent.putExtra("id", pageData.get(position).assessmentId);
                startActivityForResult(intent, 1);
            }
        });
        //注册消息:刷新列表
        notifySubscription = EventBusHelper.getInstance().toObservable(NotifyCadreAssessmentListBean.class)
                .subscribe(new Action1<NotifyCadreAssessmentListBean>() {
                    @Override
                    public void call(NotifyCadreAssessmentListBean notifyCadreAssessmentListBean) {
                        // unbind in the binding class nulls this field; this subscription is
                        // disposed in onDestroy.
                        if (smartRefreshLayout != null)
                            smartRefreshLayout.autoRefresh();
                    }
                });
    }

    @Override
    public void initData() {
        // The empty hint stays hidden until a response leaves the list empty.
        tvNoData.setVisibility(View.GONE);
        // Starting the refresh state runs onRefresh, so this first load goes through the same
        // page-1 path as a pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        // Ends the bus subscription so later events no longer start refreshes on this destroyed
        // fragment.
        if (notifySubscription != null) notifySubscription.unsubscribe();
        super.onDestroy();
    }

    private void loadData() {
        // The title is read again on every load, so a refresh after the user changes the search in
        // the host activity applies the new filter.
        if (getActivity() != null && getActivity() instanceof CadreAssessmentActivity) {
            searchTitle = ((CadreAssessmentActivity) getActivity()).getSearchTitle();
        }
        // A listType outside 0 to 4 sends no request, and nothing then calls finishRefreshing.
        if (listType == 0) {
            fetchType0List();
        } else if (listType == 1) {
            fetchType1List();
        } else if (listType == 2) {
            fetchType2List();
        } else if (listType == 3) {
            fetchType3List();
        } else if (listType == 4) {
            fetchType4List();
        }
    }

    /**
     * Creator query. The five fetch methods differ only in the PartyApiService call; each builds
     * the service on a Retrofit copy whose base URL is UrlUtil.getBaseUrlJava(), and all share the
     * same success, error and completion handling.
     */
    private void fetchType0List() {
        String baseUrl = UrlUtil.getBaseUrlJava();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getCadreAssessmentByCreator(searchTitle, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CadreAssessmentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        finishRefreshing();
                        // Only load-more pages are stepped back. A failed page-1 refresh leaves
                        // pageNo at 1 and keeps the rows already shown, since showList is never
                        // reached.
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Completion ends whichever spinner is active. onError repeats this
                        // because an Rx stream that fails never reaches onCompleted.
                        finishRefreshing();
                    }

                    @Override
                    public void onNext(CadreAssessmentListBean result) {
                        showList(result);
                    }
                });
    }

    /**
     * Collaborator query, handled the same way as fetchType0List.
     */
    private void fetchType1List() {
        String baseUrl = UrlUtil.getBaseUrlJava();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getCadreAssessmentByCollaborator(searchTitle, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CadreAssessmentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        finishRefreshing();
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        finishRefreshing();
                    }

                    @Override
                    public void onNext(CadreAssessmentListBean result) {
                        showList(result);
                    }
                });
    }

    /**
     * 上拉加载更多/下拉刷新完成
     */
    private void finishRefreshing() {
        // unbind nulls the view fields, so a response that arrives after the view is gone stops
        // here.
        if (smartRefreshLayout == null) return;
        // Both states are checked separately because the gesture that started the load is not
        // recorded, and only the active one is ended.
        if (smartRefreshLayout.isRefreshing()) {//如果正在下拉刷新中
            smartRefreshLayout.finishRefresh();//结束下拉刷新
        }

        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();//结束加载更多刷新
        }

    }

    /**
     * Voter query, handled the same way as fetchType0List.
     */
    private void fetchType2List() {
        String token = Constants.getToken();
        String sid = Constants.getSid();

        String baseUrl = UrlUtil.getBaseUrlJava();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getCadreAssessmentByVoter(searchTitle, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CadreAssessmentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        finishRefreshing();
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        finishRefreshing();
                    }

                    @Override
                    public void onNext(CadreAssessmentListBean result) {
                        showList(result);
                    }
                });
    }

    /**
     * Examinee query, handled the same way as fetchType0List.
     */
    private void fetchType3List() {
        String baseUrl = UrlUtil.getBaseUrlJava();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getCadreAssessmentByExaminee(searchTitle, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CadreAssessmentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        finishRefreshing();
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        finishRefreshing();
                    }

                    @Override
                    public void onNext(CadreAssessmentListBean result) {
                        showList(result);
                    }
                });
    }

    /**
     * Auditor query, handled the same way as fetchType0List.
     */
    private void fetchType4List() {
        String userId = Constants.getUserId();
        String baseUrl = UrlUtil.getBaseUrlJava();

        RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class)
                .getCadreAssessmentByAuditor(searchTitle, pageNo, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<CadreAssessmentListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        finishRefreshing();
                        if (pageNo > 1) pageNo--;
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        finishRefreshing();
                    }

                    @Override
                    public void onNext(CadreAssessmentListBean result) {
                        showList(result);
                    }
                });
    }

    private void showList(CadreAssessmentListBean result) {
        // unbind nulls tvNoData, so this drops results that arrive after the view is gone.
        if (tvNoData == null) return;
        // Page 1 replaces the list and later pages append. Pages 1 and 2 of 10 rows give 20 rows,
        // and a refresh then leaves only the 10 rows of the new page 1.
        if (pageNo == 1) pageData.clear();
        // A null result or an empty page adds nothing, but on page 1 the clear above has already
        // emptied the list.
        if (result != null && result.pageData != null && result.pageData.size() > 0) {
            pageData.addAll(result.pageData);
        }

        // The hint depends on the whole list, so an empty later page keeps the rows already loaded
        // and the hint hidden.
        if (pageData.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // The adapter reads pageData directly, so a full change notice is enough to redraw it.
        adapter.notifyDataSetChanged();
    }

}
