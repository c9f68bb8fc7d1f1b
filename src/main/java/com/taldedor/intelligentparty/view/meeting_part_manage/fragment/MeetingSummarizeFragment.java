/*
 * Shows the summaries of one meeting in a list. initView reads meeting_id and content_type from
 * the fragment arguments, plus the stored token and sid, and both loaders depend on all four.
 * loadSummarizeList picks one of two endpoints by content_type, and each callback replaces
 * summarizeList, toggles the empty-state text and notifies the adapter. loadSummaryStatus
 * separately fetches the meeting detail and keeps its is_summary value. initData runs both
 * loaders, and onResume reloads only the list.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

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

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import androidx.recyclerview.widget.DividerItemDecoration;

public class MeetingSummarizeFragment extends BaseFragment {
    @BindView(R.id.rv_meeting_summarize_list)
    RecyclerView rv_meeting_summarize_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private String meetingId;
    private String contentType;
    /**
     * Handed to the adapter in initView. Every callback changes it in place, clearing it and then
     * adding items, rather than reassigning it.
     */
    private List<MeetingSummarizeBean> summarizeList = new ArrayList<>();
    private MeetingSummarizeListAdapter adapter;
    private String token;
    private String sessionId;
    /**
     * Set from is_summary of the detail response. It keeps its previous value, initially null,
     * when that request fails, because onError does nothing.
     */
    private String summaryStatus;

    @Override
    public void initData() {
        // Both requests use meetingId, token and sessionId, so initView must already have run.
        loadSummarizeList();
        loadSummaryStatus();
    }

    private void loadSummaryStatus() {
        contentType.equals("1");
        // Builds a one-off service on the URL from UrlUtil.getMeetingUrl2 for this single call.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                .build().create(PartyApiService.class)
                .getMeetingDetail(token, sessionId, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        MeetingDetailBean meetingDetailBean = (MeetingDetailBean) result;
                        handleSummaryStatus(meetingDetailBean);
                    }

                    public void handleSummaryStatus(MeetingDetailBean meetingDetailBean) {
                        summaryStatus = meetingDetailBean.is_summary;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    private void loadSummarizeList() {
        // contentType comes from the arguments; if it is missing it is null and equals throws a
        // NullPointerException. "1" selects the meeting summary endpoint, and any other value
        // selects the other one. The two branches handle their results identically.
        if (contentType.equals("1")) {
            RetrofitClient.getRetrofit()
                    .newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                    .build().create(PartyApiService.class)
                    .getMeetingSummarizeList(token, sessionId, meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                        @Override
                        public void onNext(Object result) {
                            List<MeetingSummarizeBean> data = (List<MeetingSummarizeBean>) result;
                            handleSummarizeList(data);
                        }

                        public void handleSummarizeList(List<MeetingSummarizeBean> data) {
                            // Clears first so that a reload replaces the rows rather than
                            // appending to them. A null result leaves the list empty with the
                            // placeholder shown.
                            summarizeList.clear();
                            if (data != null) {
                                summarizeList.addAll(data);
                            }
                            if (summarizeList.size() > 0) {
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            // adapter is created in initView; while it is null, the list is still
                            // filled but no change is signalled.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the rows are removed and the placeholder is shown, so
                            // summaries from an earlier load do not stay on screen.
                            summarizeList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        } else {
            RetrofitClient.getRetrofit()
                    .newBuilder().baseUrl(UrlUtil.getMeetingUrl2())
                    .build().create(PartyApiService.class)
                    .getOtherSummarizeList(token, sessionId, meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                        @Override
                        public void onNext(Object result) {
                            List<MeetingSummarizeBean> data = (List<MeetingSummarizeBean>) result;
                            handleSummarizeList(data);
                        }

                        // Same replace-and-toggle logic as the meeting branch above.
                        public void handleSummarizeList(List<MeetingSummarizeBean> data) {
                            summarizeList.clear();
                            if (data != null) {
                                summarizeList.addAll(data);
                            }
                            if (summarizeList.size() > 0) {
                                tv_no_data.setVisibility(View.GONE);
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            summarizeList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes; the summary status is fetched only from
        // initData.
        loadSummarizeList();
    }

    @Override
    public void initView() {
        // getArguments() is null when the fragment was created without arguments, and this line
        // would then throw. The caller must supply meeting_id and content_type.
        meetingId = getArguments().getString("meeting_id");
        contentType = getArguments().getString("content_type");
        token = SpUtils.getString(getContext(), "token", "");
        sessionId = SpUtils.getString(getContext(), "sid", "");

        rv_meeting_summarize_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_meeting_summarize_list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter also receives meetingId and contentType, which have just been read above.
        adapter = new MeetingSummarizeListAdapter(getContext(), summarizeList, meetingId, contentType);
        rv_meeting_summarize_list.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_summarize2;
    }

    @Override
    public BasePresenter loadPresenter() {
        // Supplies no presenter; the requests are made directly in the loaders.
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void otherViewClick(View view) {

    }

}
