/*
 * Shows the summary list for one meeting. initView reads the meeting id and content type from the
 * arguments and the token, sid and base URL from preferences, then gives the adapter the shared
 * list along with the id and type. loadList calls one of two list endpoints depending on whether
 * the content type is "1", then refills the list and toggles the no-data text. loadSummaryState
 * fetches the meeting detail and stores its is_summary value in summary. initData starts both
 * requests, and onResume repeats only the list request.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingSummarizeListAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;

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
 * */
public class MeetingSummarizeFragment extends BaseFragment {
    /**
     * Sent with both list requests and the detail request, and also handed to the adapter.
     */
    private String meetingId;
    /**
     * Must be non-null once initView has run, because equals is called on it. "1" selects
     * getSummarizeList and any other value selects getOtherSummarizeList.
     */
    private String contentType;    //内容标识
    private String token;
    private String sid;
    /**
     * Read once in initView and reused by every request, so a preference change made afterwards is
     * not picked up by this fragment.
     */
    private String baseUrl;
    /**
     * Holds is_summary from the latest detail response and stays null until one arrives.
     */
    private String summary;
    private MeetingSummarizeListAdapter adapter;
    /**
     * This list instance is shared with the adapter and is only cleared and refilled.
     */
    private List<MeetingSummarizeBean> summaries = new ArrayList<>();
    @BindView(R.id.rv_meeting_summarize_list)
    RecyclerView rv_meeting_summarize_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @Override
    public void otherViewClick(View v) {
    }

    @Override
    public void initData() {
        // The two requests are started one after the other and do not wait for each other, so
        // their responses can arrive in either order.
        loadList();
        loadSummaryState();
    }

    /**
     * 获取会议详情，记录其中的 is_summary 状态
     * */
    private void loadSummaryState() {
        contentType.equals("1");
        // Uses the baseUrl field stored in initView instead of reading preferences again.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
        retrofit.create(PartyApiService.class).getMeetingDetail(token,sid,meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        applySummaryState(meetingDetailBean);
                    }

                    private void applySummaryState(MeetingDetailBean meetingDetailBean) {
                        // Overwrites summary on each successful response.
                        summary = meetingDetailBean.is_summary;
                    }

                    // Errors are ignored here, so summary keeps whatever value it held before.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * 获取列表
     * */
    private void loadList(){
        // Both branches handle results identically and differ only in the endpoint and the context
        // given to ProgressSubscriber.
        if(contentType.equals("1")){
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            retrofit.create(PartyApiService.class).getSummarizeList(token,sid,meetingId)
                    .compose(new SchedulerTransformer<List<MeetingSummarizeBean>>())
                    .subscribe(new ProgressSubscriber(getContext(), new ResultCallback<List<MeetingSummarizeBean>>() {
                        @Override
                        public void onNext(List<MeetingSummarizeBean> meetingSummarizeBeans) {
                            showSummaries(meetingSummarizeBeans);
                        }

                        // Clears first, so a null result also ends with an empty list. For
                        // example, 2 summaries hide the no-data text, while null or an empty list
                        // shows it.
                        private void showSummaries(List<MeetingSummarizeBean> meetingSummarizeBeans) {
                            summaries.clear();
                            if(meetingSummarizeBeans!=null){
                                summaries.addAll(meetingSummarizeBeans);
                            }
                            if(summaries.size()>0){
                                tv_no_data.setVisibility(View.GONE);
                            }else {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Unlike MeetingFragment, a failure empties the list, so no earlier
                            // rows stay visible alongside the no-data text.
                            summaries.clear();
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        }else {
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            retrofit.create(PartyApiService.class).getOtherSummarizeList(token,sid,meetingId)
                    .compose(new SchedulerTransformer<List<MeetingSummarizeBean>>())
                    .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<MeetingSummarizeBean>>() {
                        @Override
                        public void onNext(List<MeetingSummarizeBean> meetingSummarizeBeans) {
                            showSummaries(meetingSummarizeBeans);
                        }

                        // Same logic as the first branch's showSummaries; a change to one should
                        // be made to both.
                        private void showSummaries(List<MeetingSummarizeBean> meetingSummarizeBeans) {
                            summaries.clear();
                            if(meetingSummarizeBeans!=null){
                                summaries.addAll(meetingSummarizeBeans);
                            }
                            if(summaries.size()>0){
                                tv_no_data.setVisibility(View.GONE);
                            }else {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            if(adapter !=null){
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            summaries.clear();
                            if(adapter !=null){
                                adapter.notifyDataSetChanged();
                            }
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                    }));
        }
    }

    /**
     * Resuming reloads only the list; summary is refreshed only through initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting_summarize;
    }

    @Override
    public void initView() {
        //获取会议id和内容类型
        meetingId = getArguments().getString("meeting_id");
        // getArguments() is dereferenced directly, so the fragment must be created with a Bundle
        // holding "meeting_id" and "content_type".
        contentType = getArguments().getString("content_type");
        //获取token
        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");
        // This base URL is shared by every request this fragment makes.
        baseUrl = SpUtils.getString(MyApplication.getmContext(),"URL_THREE_MEETS_ONE_CLASS","");

        rv_meeting_summarize_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        rv_meeting_summarize_list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter also receives meetingId and contentType in addition to the shared list.
        adapter = new MeetingSummarizeListAdapter(getContext(), summaries,meetingId,contentType);
        rv_meeting_summarize_list.setAdapter(adapter);
    }

    /**
     * No presenter is used; the requests are made directly here.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
