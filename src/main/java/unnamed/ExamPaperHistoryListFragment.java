/*
 * Lists the user's answered exam papers, meaning entries whose myScore is set, in pages of 10 from
 * getMyAnswerPaperList. initView wires the list, refresh layout and adapter and caches the base
 * URL and user id. onFragmentResume starts an automatic refresh, which reaches onRefresh and
 * loadExamHistory from page 1; load-more fetches the next page and appends it. Tapping a row opens
 * ExamHistoryActivity for that exam.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.ExamPaperHistoryAdapter;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamHistoryActivity;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExamPaperHistoryListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExamPaperHistoryListFragment extends AbstractLazyLoadFragment implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read in initView, so loadExamHistory must not run before initView has.
     */
    private String baseUrl = null;
    private String userId;
    private int unusedFlag = 0;

    private ListView listView = null;
    private SmartRefreshLayout refreshLayout = null;
    private ExamPaperHistoryAdapter historyAdapter = null;
    /**
     * Last page requested, starting at 1; onRefresh resets it, onLoadMore advances it and a failed
     * request moves it back.
     */
    private int pageNum = 1;

    public ExamPaperHistoryListFragment() {
        // Required empty public constructor
    }

    public static ExamPaperHistoryListFragment newInstance(String param1, String param2) {
        ExamPaperHistoryListFragment fragment = new ExamPaperHistoryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.listview_exam_paper_list);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartrefreshlayout_refreshLayout);

        //initListeners
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        listView.setOnItemClickListener(this);


        //setAdapter
        historyAdapter = new ExamPaperHistoryAdapter(getContext());
        listView.setAdapter(historyAdapter);
        listView.setBackgroundColor(Color.WHITE);

        //Misc
        refreshLayout.setReboundDuration(1000);
        baseUrl = UrlUtil.getBaseUrlJava();
        userId = Constants.getUserId();
    }

    @Override
    public void onFragmentResume() {
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_exam_paper_history_list;
    }

    private void loadExamHistory() {
        // A new Retrofit is built from the shared client on each load with the cached base URL
        // swapped in.
        Retrofit build = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = build.create(PartyApiService.class);
        // The page is captured before the request so the response is handled for the page it asked
        // for, even if pageNum changes while it is in flight.
        final int requestPage = pageNum;
        apiService
                .getMyAnswerPaperList(userId, requestPage, 10, null, true)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        MyExamListBean bean = (MyExamListBean) object;
                        showHistory(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page is rolled back so the next load-more asks for it again;
                        // for example 3 drops to 2, and the next load-more requests 3. Page 1
                        // stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showHistory(MyExamListBean bean) {
                        // Only the first page clears the list; later pages append to it.
                        if (requestPage == 1) {
                            historyAdapter.clear();
                        }
                        for (int i = 0; i < bean.aaData.size(); i++) {
                            // Only entries with a score are kept, so a page can add fewer than 10
                            // rows, or none.
                            if (bean.aaData.get(i).myScore != null) {
                                historyAdapter.addData(bean.aaData.get(i));
                            }

                        }
                        // The list turns transparent when no rows remain and white otherwise.
                        if (historyAdapter.getData().size() > 0) {
                            listView.setBackgroundColor(Color.WHITE);
                        } else {
                            listView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), ExamHistoryActivity.class);
        // The clicked position indexes the adapter's data directly to find the exam's unId.
        intent.putExtra("examId", historyAdapter.getData().get(position).unId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", Constants.getUserName());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The load-more indicator is closed right away, before the request is sent, not when it
        // finishes.
        refreshLayout.finishLoadMore();
        // onLoadMore() moves to the next page, while onRefresh() starts again from page 1.
        pageNum = pageNum + 1;
        loadExamHistory();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is likewise closed before the request; the page resets to 1 so the
        // response replaces the list.
        refreshLayout.finishRefresh();
        pageNum = 1;
        loadExamHistory();
    }

}
