/*
 * Shows a pull-to-refresh list of meetings of one type, fetched from a server whose base URL is
 * kept in shared preferences. initView reads the meeting type and join type from the fragment
 * arguments and the token and sid from preferences, then attaches an adapter that holds the same
 * meetings list this fragment owns. loadData later empties and refills that list in place and
 * notifies the adapter. A join type of 1 requests the joined-meeting list and any other value
 * requests the general list; both paths handle results the same way. Loading starts from initData,
 * on each resume and on each pull-down refresh, and every outcome ends the refresh animation.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.util.Log;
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingListAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.recyclerview.widget.DividerItemDecoration;

public class MeetingFragment extends BaseFragment {

    /**
     * Read from the "join_type" argument. The value 1 selects the joined-meeting endpoint, and any
     * other value selects the general one. A missing argument gives Bundle's default of 0, which
     * takes the general path. The value is also handed to the adapter.
     */
    private int joinType;
    private String meetingType;   //会议类型
    /**
     * sid and token are read from preferences in initView, with "" as the default, and are sent
     * with every list request.
     */
    private String sid;
    private String token;
    /**
     * Created in initView and null before then, which is why the response callbacks check it
     * before notifying.
     */
    private MeetingListAdapter adapter;
    /**
     * Bound by MeetingFragment_ViewBinding and set back to null on unbind. A response can arrive
     * after unbind, so the callbacks test these views for null before touching them.
     */
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_meeting_list)
    RecyclerView rv_meeting_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * This is the same list instance the adapter was given, so it is only cleared and refilled.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<MeetingListBean> meetings = new ArrayList<>();

    @Override
    public void otherViewClick(View v) {

    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Builds a Retrofit instance for each call from the base URL currently stored under
     * "URL_THREE_MEETS_ONE_CLASS", so a changed URL takes effect on the next load. It then picks
     * the endpoint by joinType.
     */
    private void loadData(){
        if(joinType ==1){
            String baseUrl = SpUtils.getString(MyApplication.getmContext(),"URL_THREE_MEETS_ONE_CLASS","");
            // newBuilder copies the shared client's settings, such as converters, call adapters
            // and the HTTP client, and changes only the base URL.
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            // Token, sid and meeting type go to the server. The typed result is delivered to the
            // ResultCallback below through a ProgressSubscriber tied to this fragment's context.
            retrofit.create(PartyApiService.class).getJoinedMeetingList(token,sid,meetingType)
                    .compose(new SchedulerTransformer<List<MeetingListBean>>())
                    .subscribe(new ProgressSubscriber(getContext(),new ResultCallback<List<MeetingListBean>>() {
                        @Override
                        public void onNext(List<MeetingListBean> meetingListBeans) {
                            showMeetings(meetingListBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the spinner is stopped and the message is shown as a
                            // toast. The meetings list is not cleared, so earlier rows stay
                            // visible while the no-data text is also shown.
                            if (smartRefreshLayout!=null){
                                smartRefreshLayout.finishRefresh();
                            }
                            toast(e.getMessage());
                            if (tv_no_data!=null){
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            Log.e("log",e.toString());
                        }

                        // Ends the refresh. A null result leaves both the rows and the hint as
                        // they were. Otherwise the list contents are replaced. For example, 3
                        // meetings hide the no-data text and show 3 rows, while an empty list
                        // shows the text and no rows.
                        private void showMeetings(List<MeetingListBean> meetingListBeans) {
                            if (smartRefreshLayout!=null){
                                smartRefreshLayout.finishRefresh();
                            }
                            if (meetingListBeans!=null){
                                meetings.clear();
                                meetings.addAll(meetingListBeans);
                                if (tv_no_data!=null){
                                    if (meetings.size()>0){
                                        tv_no_data.setVisibility(View.GONE);
                                    }else {
                                        tv_no_data.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }));
        }else {
            // This branch matches the one above except that it calls getMeetingList and uses a
            // different log tag. A change to result handling must be made in both branches.
            String baseUrl = SpUtils.getString(MyApplication.getmContext(),"URL_THREE_MEETS_ONE_CLASS","");
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(baseUrl).build();
            retrofit.create(PartyApiService.class).getMeetingList(token,sid,meetingType)
                    .compose(new SchedulerTransformer<List<MeetingListBean>>())
                    .subscribe(new ProgressSubscriber(getContext(),new ResultCallback<List<MeetingListBean>>() {
                        @Override
                        public void onNext(List<MeetingListBean> meetingListBeans) {
                            showMeetings(meetingListBeans);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (smartRefreshLayout!=null){
                                smartRefreshLayout.finishRefresh();
                            }
                            toast(e.getMessage());
                            if (tv_no_data!=null){
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            Log.e("error",e.toString());
                        }

                        private void showMeetings(List<MeetingListBean> meetingListBeans) {
                            if (smartRefreshLayout!=null){
                                smartRefreshLayout.finishRefresh();
                            }
                            if (meetingListBeans!=null){
                                meetings.clear();
                                meetings.addAll(meetingListBeans);
                                if (tv_no_data!=null){
                                    if (meetings.size()>0){
                                        tv_no_data.setVisibility(View.GONE);
                                    }else {
                                        tv_no_data.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }));
        }

    }

    /**
     * Reloads on every resume, so coming back to this fragment fetches the list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void initListener() {
        // A pull-down gesture calls loadData again. The refresh header keeps animating until a
        // callback calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    /**
     * Requires arguments holding "meeting_type" and "join_type". getArguments() is dereferenced
     * directly, so a fragment created without a Bundle fails here.
     */
    @Override
    public void initView() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        //获取会议类型
        meetingType = getArguments().getString("meeting_type");
        joinType = getArguments().getInt("join_type");
        //获取token
        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");

        //recyclerview
        rv_meeting_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // 1 is the value of DividerItemDecoration.VERTICAL, which draws a divider line between
        // consecutive rows.
        rv_meeting_list.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        // The adapter gets the shared meetings list and the join type; loadData fills the list
        // after this point.
        adapter = new MeetingListAdapter(getContext(), meetings,joinType);
        rv_meeting_list.setAdapter(adapter);
    }

    /**
     * No presenter is used; the requests are made directly from this fragment.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
