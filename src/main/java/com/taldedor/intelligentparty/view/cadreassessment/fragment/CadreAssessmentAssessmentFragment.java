/*
 * Shows a paged, pull-to-refresh list of questionnaires fetched from the question service.
 * initView sets up the refresh header, a vertical layout and an adapter built over the
 * questionnaires list. initListener makes a refresh reset pageNum to 1 and a load-more advance it,
 * and both then call loadData. onResume calls autoRefresh, which runs the refresh path each time
 * the fragment returns. loadData fetches one page, and showResults replaces or extends the list,
 * toggles the empty-state text and notifies the adapter.
 */
package com.taldedor.intelligentparty.view.cadreassessment.fragment;

import rx.Subscriber;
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
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentReceivedAssessmentAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SchedulerTransformer;

public class CadreAssessmentAssessmentFragment extends BaseFragment2 {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * This is the 1-based page sent with a page size of 10. Page 1 makes showResults replace the
     * list, and any higher page makes it append. Only the two listener callbacks and onError
     * change it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * showResults fills this list in place. The adapter was constructed with it and is told to
     * redraw after each change.
     */
    private List<QuestionnaireBean> questionnaires;
    private CadreAssessmentReceivedAssessmentAdapter adapter;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        questionnaires = new ArrayList<>();
        adapter = new CadreAssessmentReceivedAssessmentAdapter(getContext(), questionnaires);
        rvList.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        //设置刷新一起监听
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request so loadData asks for the next one. onError
                // lowers it again if this load-more fails.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        srlRefreshLayout.autoRefresh();
    }

    public void loadData() {
        //  Retrofit对象
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build();
        //  请求接口对象
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.getQuestionnaireList(Constants.getToken(), Constants.getUserId(), pageNum, pageSize, null, "28")
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object questionsnaireBeans) {
                        // The raw Subscriber delivers an Object, so this cast is unchecked.
                        // showResults treats each element as a QuestionnaireBean.
                        showResults((List) questionsnaireBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the animation that is actually running is stopped. pageNum is
                        // stepped back only when a load-more was in flight. For example, a failed
                        // load-more of page 3 returns pageNum to 2, so the next pull asks for page
                        // 3 again. A failed refresh leaves it at 1.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                        // Completion only ends whichever refresh or load-more animation is still
                        // running, because the data was already applied in onNext.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    public void showResults(List<QuestionnaireBean> questionsnaireBeans) {
                        // On page 1 the old contents are dropped first, so a refresh replaces the
                        // list, and a null or empty response then shows the no-data text. Later
                        // pages append, so an empty page 4 leaves pages 1 to 3 on screen and the
                        // text hidden.
                        if (pageNum == 1) {
                            questionnaires.clear();
                        }
                        if (questionsnaireBeans != null) {
                            questionnaires.addAll(questionsnaireBeans);
                        }
                        if (questionnaires.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }


}
