/*
 * Shows a paged, pull-to-refresh questionnaire list in one of two forms, chosen by the type
 * argument: type "1" fills QuestionnaireAdapter and any other type fills
 * QuestionnairePublishListAdapter. initView reads the type and sets up the matching list and
 * adapter. onResume calls autoRefresh, which fires onRefresh, so every resume reloads from page 1.
 * Refresh and load-more both go through loadQuestionnaires. Its success callbacks hand the results
 * to handleQuestionnaires or handlePublishList, and its error callbacks roll back the page
 * counter; the page field is state shared by the listener, the request and the callbacks.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.adapter.QuestionnaireAdapter;
import com.taldedor.intelligentparty.view.adapter.QuestionnairePublishListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class QuestionnaireFragment extends BaseFragment2 {

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_questionnaire)
    RecyclerView rvQuestionnaire;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private QuestionnaireAdapter adapter;
    private QuestionnairePublishListAdapter publishAdapter;
    private List<QuestionnaireBean> questionnaires;
    private List<QuestionnairePublishBean> publishList;

    /**
     * Page number sent with each request: refresh sets it to 1, load-more raises it, and a failure
     * on a page after the first lowers it again.
     */
    private int page = 1;
    /**
     * The "type" argument, set only in initView: "1" picks the first list and adapter, and
     * anything else picks the publish list.
     */
    private String type;

    @Override
    public int getLayout() {
        return R.layout.fragment_questionnaire;
    }

    @Override
    public void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // The page is raised before the request so the callbacks see the page being
                // loaded; onError undoes the change if the request fails.
                page ++;
                loadQuestionnaires();
            }

            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success handler clear the list before it adds the
                // fresh first page.
                page = 1;
                loadQuestionnaires();
            }

        });
    }

    @Override
    public void initView() {
        if (getArguments()!=null){
            type = getArguments().getString("type");
        }
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvQuestionnaire.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Only this branch's list and adapter are created and the other pair stays null; every
        // later method branches on type the same way, so none of them uses the null pair.
        if (type.equals("1")) {
            questionnaires = new ArrayList<>();
            adapter = new QuestionnaireAdapter(getContext(), questionnaires);
            rvQuestionnaire.setAdapter(adapter);
        } else {
            publishList = new ArrayList<>();
            publishAdapter = new QuestionnairePublishListAdapter(getContext(), publishList);
            rvQuestionnaire.setAdapter(publishAdapter);
        }
    }

    @Override
    public void initData() {

    }

    private void loadQuestionnaires() {
        if (type.equals("1")) {
            // Each call builds a new Retrofit from the shared client with the questionnaire base
            // URL, then requests the current page with the stored token and sid.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                    .build().create(PartyApiService.class)
                    .getCafeQuestionList(Constants.getToken(), Constants.getSid(), page)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                        @Override
                        public void onNext(Object obj) {
                            List<QuestionnaireBean> questionnaires = (List<QuestionnaireBean>) obj;
                            handleQuestionnaires(questionnaires);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The bound views become null once the binding's unbind has run, so a
                            // response that arrives after that skips the view updates.
                            if(smartRefreshLayout != null) {
                                if (smartRefreshLayout.isRefreshing()) {
                                    smartRefreshLayout.finishRefresh();
                                }
                                if (smartRefreshLayout.isLoading()) {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            }
                            // A failed first page shows the empty label. A failed later page
                            // lowers page so the next load-more asks for the same page again: if
                            // page 3 fails, page drops to 2 and the next pull requests 3 again.
                            if (page == 1){
                                if (tv_no_data != null) {
                                    tv_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                page--;
                                if (tv_no_data != null) {
                                    tv_no_data.setVisibility(View.GONE);
                                }
                            }
                        }
                    }));
        } else {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                    .build().create(PartyApiService.class)
                    .getQuestionnaireList(Constants.getToken(), Constants.getSid(), page)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                        @Override
                        public void onNext(Object obj) {
                            List<QuestionnairePublishBean> published = (List<QuestionnairePublishBean>) obj;
                            handlePublishList(published);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if(smartRefreshLayout != null) {
                                if (smartRefreshLayout.isRefreshing()) {
                                    smartRefreshLayout.finishRefresh();
                                }
                                if (smartRefreshLayout.isLoading()) {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            }
                            if (page == 1){
                                if (tv_no_data != null) {
                                    tv_no_data.setVisibility(View.VISIBLE);
                                    // In this branch a failed first page also empties the publish
                                    // list, so old rows do not stay under the empty label.
                                    publishList.clear();
                                    publishAdapter.notifyDataSetChanged();
                                }
                            } else {
                                page--;
                                if (tv_no_data != null) {
                                    tv_no_data.setVisibility(View.GONE);
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Success path for type 1: page 1 replaces the list and later pages append to it. The empty
     * label depends on whether the combined list is empty, so an empty later page keeps the
     * existing rows shown.
     */
    private void handleQuestionnaires(List<QuestionnaireBean> questionnairesBean) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
        if (page == 1) {
            questionnaires.clear();
        }
        questionnaires.addAll(questionnairesBean);
        if (questionnaires.size() == 0) {
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Success path for the publish list: a null or empty result adds nothing, so a null first page
     * still clears the list and shows the empty label.
     */
    private void handlePublishList(List<QuestionnairePublishBean> list) {
        if (smartRefreshLayout != null) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadMore();
            }
        }
        if (page == 1) {
            publishList.clear();
        }
        if (list!=null&&list.size()>0){
            publishList.addAll(list);
        }
        if (publishList.size() == 0) {
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            if (tv_no_data != null) {
                tv_no_data.setVisibility(View.GONE);
            }
        }
        if (publishAdapter != null) {
            publishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the refresh animation and fires onRefresh, which is how the first page gets
        // loaded; initData loads nothing.
        smartRefreshLayout.autoRefresh();
    }
}
