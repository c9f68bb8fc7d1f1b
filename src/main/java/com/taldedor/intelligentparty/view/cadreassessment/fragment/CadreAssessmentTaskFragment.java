/*
 * Shows a paged, pull-to-refresh list of notice items fetched from the server. initView puts an
 * adapter over the shared items list. initListener ties refresh and load-more to loadTasks, which
 * requests the page held in pageIndex. onResume starts a refresh, so page 1 is reloaded whenever
 * the fragment comes back into view. Each response goes to updateList, which replaces the rows on
 * page 1, appends them on later pages, and shows or hides the empty-state text.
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
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadreassessment.adapter.CadreAssessmentTaskAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class CadreAssessmentTaskFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * One-based page number sent with the next request. Load-more raises it before the call,
     * refresh resets it to 1, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private List<NoticeBean2.Data> items;
    private CadreAssessmentTaskAdapter adapter;

    @Override
    public void initView() {
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        items = new ArrayList<>();
        adapter = new CadreAssessmentTaskAdapter(getContext(), items);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so loadTasks asks for the next page. For example, with
                // page 1 shown, this requests page 2.
                pageIndex++;
                loadTasks();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to 1 makes updateList clear the old rows before adding the new ones.
                pageIndex = 1;
                loadTasks();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh shows the refresh header and fires onRefresh, which reloads page 1.
        srlRefreshLayout.autoRefresh();
    }

    public void loadTasks() {
        // Derives a Retrofit instance from the shared client but points it at another base URL.
        final Retrofit retrofit = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The fixed arguments 2 and "29" go with every call, and pageIndex is read at the moment
        // of the call.
        Observable<BaseHttpResult<List<NoticeBean2.Data>>> observable = service.getNoticeList(Constants.getToken(), Constants.getSid(),
                2, "29", pageIndex);
        observable.compose(new SchedulerTransformer<List<NoticeBean2.Data>>()).subscribe(new Subscriber<List<NoticeBean2.Data>>() {
            @Override
            public void onError(Throwable ex) {
                // Both states are checked because one subscriber serves both refresh and
                // load-more.
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    // Undoes the increment from onLoadMore so a retry asks for the same page. For
                    // example, if page 3 fails, pageIndex returns to 2 and the next load-more
                    // requests 3 again.
                    pageIndex--;
                    srlRefreshLayout.finishLoadMore();
                }
                Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<NoticeBean2.Data> data) {
                // onNext arrives before onCompleted, so the rows are updated before the header or
                // footer closes.
                updateList(data);
            }

            @Override
            public void onCompleted() {
                if (srlRefreshLayout.isRefreshing()) {
                    srlRefreshLayout.finishRefresh();
                }
                if (srlRefreshLayout.isLoading()) {
                    srlRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Replaces the list on page 1 and appends on any later page. A null page adds nothing, but on
     * page 1 the old rows are still cleared.
     */
    private void updateList(List<NoticeBean2.Data> datas) {
        if (pageIndex == 1) {
            items.clear();
        }
        if (datas != null) {
            items.addAll(datas);
        }
        // Checks the total list, not the page just received, so an empty later page keeps the
        // earlier rows and the empty text stays hidden.
        if (items.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_decision_implement_notice;
    }
}
