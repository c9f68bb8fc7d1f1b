/*
 * Shows, for one meeting, either its summaries or its experience entries in a RecyclerView, with a
 * no-data label when the list is empty. initView reads meeting_id and content_type from the
 * arguments and token and sid from SpUtils, then wires an adapter to the shared meetingSummaries
 * list. initData starts the list request and a meeting-detail request; both build a Retrofit from
 * the shared client with the getMeetingUrl2 base URL. Responses refill the list in place and
 * notify the adapter, and onResume reloads the list on each return to the fragment.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;
import com.taldedor.intelligentparty.view.thought.adapter.MeetingSummarizeListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 会议总结
 */
public class MeetingSummarizeFragment extends BaseFragment {

    @BindView(R.id.rv_meeting_summarize_list)
    RecyclerView rv_meeting_summarize_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private String token;
    private String sid;
    private String meetingId ;
    private String isSummary;
    private String contentType;
    /**
     * Same instance the adapter holds, so it is only cleared and refilled, never replaced; a new
     * list would leave the adapter showing the old one.
     */
    private List<MeetingSummarizeBean> meetingSummaries = new ArrayList<>();
    private MeetingSummarizeListAdapter listAdapter;

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; all requests are made straight from this fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_summarize2;
    }

    @Override
    public void initView() {
        // The arguments must exist and carry content_type, since loadSummaries and loadSummary
        // call equals on it and would throw NullPointerException on null.
        meetingId = getArguments().getString("meeting_id");
        contentType = getArguments().getString("content_type");
        // Both default to an empty string when not stored and are sent with each request.
        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");
        rv_meeting_summarize_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_meeting_summarize_list.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        listAdapter = new MeetingSummarizeListAdapter(getContext(), meetingSummaries,meetingId,contentType);
        rv_meeting_summarize_list.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        // Both requests are asynchronous, so their results can arrive in either order; the list
        // display does not depend on isSummary.
        loadSummaries();
        loadSummary();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void otherViewClick(View view) {

    }

    /**
     * Fetches the meeting detail only to store its is_summary flag; errors are ignored, so
     * isSummary keeps its last value, null at first.
     */
    private void loadSummary() {
        // the result of this check is not used; the detail is loaded for every content type
        contentType.equals("1");

        // newBuilder keeps the shared client's settings and only swaps the base URL; a new
        // Retrofit and service are built on every call.
        Retrofit meetingRetrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
        PartyApiService service = meetingRetrofit.create(PartyApiService.class);
        service.getMeetingDetail(token, sid, meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber<MeetingDetailBean>(getContext(), new ResultCallback<MeetingDetailBean>() {

                    @Override
                    public void onNext(MeetingDetailBean bean) {

                        isSummary = bean.is_summary;
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                }));
    }

    private void loadSummaries() {

        // "1" selects the meeting summary list; any other non-null value selects the experience
        // list, shown with the same adapter.
        if(contentType.equals("1")){
            Retrofit meetingRetrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
            PartyApiService service = meetingRetrofit.create(PartyApiService.class);
            service.getMeetingSummaryList(token, sid, meetingId)
                    .compose(new SchedulerTransformer<List<MeetingSummarizeBean>>())
                    .subscribe(new ProgressSubscriber<List<MeetingSummarizeBean>>(getContext(), new ResultCallback<List<MeetingSummarizeBean>>() {

                        @Override
                        public void onNext(List<MeetingSummarizeBean> list) {

                            // Clearing first means a reload replaces old entries; a null response
                            // counts as empty. Example: 3 entries shown, response null, so size is
                            // 0 and tv_no_data becomes visible.
                            meetingSummaries.clear();
                            if (list != null) {

                                meetingSummaries.addAll(list);
                            }
                            if (meetingSummaries.size() > 0) {

                                tv_no_data.setVisibility(View.GONE);
                            } else {

                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            // Guarded because the adapter is only created in initView.
                            if (listAdapter != null) {

                                listAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                            // On failure the old entries are dropped and the empty label is shown,
                            // so stale data is not left on screen.
                            meetingSummaries.clear();
                            if (listAdapter != null) {

                                listAdapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        }else {

            Retrofit meetingRetrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build();
            PartyApiService service = meetingRetrofit.create(PartyApiService.class);
            // Same handling as the summary branch; only the endpoint differs.
            service.getExperienceList(token, sid, meetingId)
                    .compose(new SchedulerTransformer<List<MeetingSummarizeBean>>())
                    .subscribe(new ProgressSubscriber<List<MeetingSummarizeBean>>(getActivity(), new ResultCallback<List<MeetingSummarizeBean>>() {

                        @Override
                        public void onNext(List<MeetingSummarizeBean> list) {

                            meetingSummaries.clear();
                            if (list != null) {

                                meetingSummaries.addAll(list);
                            }
                            if (meetingSummaries.size() > 0) {

                                tv_no_data.setVisibility(View.GONE);
                            } else {

                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            if (listAdapter != null) {

                                listAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {

                            meetingSummaries.clear();
                            if (listAdapter != null) {

                                listAdapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the list is reloaded on resume; isSummary is fetched only from initData.
        loadSummaries();
    }

}
