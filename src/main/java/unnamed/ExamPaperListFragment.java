/*
 * Lists the user's exam papers that have no score yet, in pages of 10 from getMyAnswerPaperList.
 * The last argument of the request is true only when param2 is "2". Refresh reloads from page 1,
 * and load-more appends the next page; the running indicator closes only when the response or
 * error arrives. Tapping a paper whose expiryDate has passed shows a toast; otherwise a
 * confirmation dialog opens, and its positive button starts ExamAnswerActivity with the paper's
 * unId.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlineexam.ExamNotifyDialog;
import com.taldedor.intelligentparty.view.onlineexam.ExamPaperAdapter;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamAnswerActivity;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExamPaperListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExamPaperListFragment extends AbstractLazyLoadFragment implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Both arguments are read in initView; only param2 affects behaviour here.
     */
    private String param1;
    private String param2;
    private int unusedCount = 0;
    private ListView listView = null;
    private SmartRefreshLayout refreshLayout = null;
    private ExamPaperAdapter examPaperAdapter = null;
    /**
     * Current page, starting at 1; it is read when the request is sent and again when the response
     * arrives, and a failed load-more moves it back one page.
     */
    private int pageNum = 1;
    private TextView noDataTextView;
    /**
     * Sent as the last argument of the list request.
     */
    private boolean isOnlineMode;

    public ExamPaperListFragment() {
        // Required empty public constructor
    }

    public static ExamPaperListFragment newInstance(String param1, String param2) {
        ExamPaperListFragment fragment = new ExamPaperListFragment();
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
        noDataTextView = rootView.findViewById(R.id.tv_no_data);

        //initListeners
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        listView.setOnItemClickListener(this);

        //setAdapter
        examPaperAdapter = new ExamPaperAdapter(getContext());
        listView.setAdapter(examPaperAdapter);
        listView.setBackgroundColor(Color.WHITE);
        //arguments

        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
        // Example: newInstance(x, "2") gives true, while "1" or a null param2 gives false.
        if ("2".equals(param2)) {
            isOnlineMode = true;
        } else {
            isOnlineMode = false;
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Starts an automatic refresh on every resume, which calls onRefresh and reloads page 1.
        refreshLayout.autoRefresh();
    }

    private void loadExamPapers() {
        Retrofit build = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = build.create(PartyApiService.class);
        // pageNum is read here when the request goes out; the response handler reads it again to
        // decide whether to clear.
        apiService
                .getMyAnswerPaperList(Constants.getUserId(), pageNum, 10, null, isOnlineMode)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        MyExamListBean bean = (MyExamListBean) object;
                        showExamPapers(bean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the indicator that is running is closed; a failed load-more also
                        // moves pageNum back, for example from 3 to 2, so the next attempt asks
                        // for the same page.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            pageNum--;
                            refreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void showExamPapers(MyExamListBean bean) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        // Page 1 replaces the list: the old rows are cleared before the new ones
                        // are added.
                        if (pageNum == 1) {
                            examPaperAdapter.clear();
                        }
                        for (int i = 0; i < bean.aaData.size(); i++) {
                            // Only papers without a score are shown, so a page can add fewer than
                            // 10 rows, or none.
                            if (bean.aaData.get(i).myScore == null) {
                                examPaperAdapter.addData(bean.aaData.get(i));
                            }

                        }
                        // The list turns transparent when no rows remain and white otherwise.
                        if (examPaperAdapter.getData().size() > 0) {
                            listView.setBackgroundColor(Color.WHITE);
                        } else {
                            listView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                }));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // expiryDate is compared with System.currentTimeMillis(), so it is treated as epoch
        // milliseconds; a value equal to the current time still counts as open.
        if (examPaperAdapter.getData().get(position).expiryDate < System.currentTimeMillis()) {
            Toast.makeText(getContext(), "考试时间已过", Toast.LENGTH_SHORT).show();
        } else {
            ExamNotifyDialog.Builder builder = new ExamNotifyDialog.Builder(getContext());
            // The paper's title fills the %s in the warning that answering can't be stopped until
            // the paper is submitted.
            builder.setMessage(String.format("答题开始后不可停止，直到提交试卷！您确认进行“%s”答题吗？", examPaperAdapter.getData().get(position).title));
            builder.setPositiveButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ExamAnswerActivity.class);
                    // position is final so the click listener can look the paper up again when the
                    // button is pressed.
                    intent.putExtra("examId", examPaperAdapter.getData().get(position).unId);
                    startActivity(intent);
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // onLoadMore() advances pageNum, while onRefresh() resets it to 1 before loading.
        pageNum = pageNum + 1;
        loadExamPapers();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadExamPapers();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_exam_paper_list;
    }
}
