/*
 * Shows a vertical list of processing records for one issue and fetches the list again each time
 * the fragment becomes visible. initView reads the issue id from the arguments and attaches an
 * adapter to the records list. onFragmentVisibleChange calls loadRecords, which requests the
 * records by that id and passes the reply to showRecords. showRecords refills the same list in
 * place and toggles the empty-state text. It relies on initView having already created records and
 * adapter.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesProgressRecordAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesProgressRecordBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * 处理记录
 */
public class IssuesProcessRecordFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private IssuesProgressRecordAdapter adapter;
    /**
     * The adapter is given this exact instance, so it must be changed in place and never
     * reassigned, or the adapter would keep drawing the old list.
     */
    private List<IssuesProgressRecordBean> records;
    /**
     * Stays null when the fragment has no arguments, and the null is then sent to the request
     * unchanged.
     */
    private String issuesId;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_progress_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            issuesId = getArguments().getString("id");
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        records = new ArrayList<>();
        adapter = new IssuesProgressRecordAdapter(getContext(), records);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // There is no caching: every switch to visible triggers a fresh request.
            loadRecords();
        }
    }

    private void loadRecords() {
        String baseUrl = UrlUtil.getBaseUrlJava();
        // A new Retrofit instance is built on each load from the shared client, with its base URL
        // replaced by the Java service URL.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build()
                .create(PartyApiService.class);

        service.getIssueProcessRecords(issuesId).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(),
                        new ResultCallback() {

                            @Override
                            public void onNext(Object o) {
                                // The callback delivers an untyped Object, so this unchecked cast
                                // assumes the reply is a record list.
                                List<IssuesProgressRecordBean> records = (List<IssuesProgressRecordBean>) o;
                                showRecords(records);
                            }

                            @Override
                            public void onError(Throwable message) {
                                // The application context is used for the toast rather than the
                                // fragment's own context.
                                Toast.makeText(MyApplication.getmContext(), message.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                ));
    }

    private void showRecords(List<IssuesProgressRecordBean> list) {
        // Clearing first means an empty or null reply removes old rows. For example, 3 shown
        // records followed by an empty reply leave size 0, so the no-data text is shown.
        records.clear();
        if (list != null && list.size() > 0) {
            records.addAll(list);
        }

        if (records.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // A full refresh, because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }
}
