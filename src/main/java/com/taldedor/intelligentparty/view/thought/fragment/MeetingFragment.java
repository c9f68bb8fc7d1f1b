/*
 * Lists meetings of one type in a pull-to-refresh list. initView reads meeting_type, join_type and
 * the stored token and sid, and hands meetingList to a new adapter. loadMeetingList then fetches
 * from one of two endpoints, chosen by joinType, refills that list in place and toggles the
 * no-data label. Loads start from initData, from every onResume and from each pull-to-refresh.
 * Every response, success or error, stops the refresh animation.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.util.Log;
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.MeetingListAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetingFragment extends BaseFragment {

    @BindView(R.id.rv_meeting_list)
    RecyclerView rv_meeting_list;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private String meetingType;
    private int joinType;
    private String token;
    private String sid;

    private MeetingListAdapter adapter;

    /**
     * The one list object passed to the adapter in initView; responses clear and refill it rather
     * than replace it.
     */
    private List<MeetingListBean> meetingList = new ArrayList<>();

    @Override
    public void initData() {
        loadMeetingList();
    }

    /**
     * Both branches differ only in the service call. joinType 1 requests getJoinedMeetingList; any
     * other value, including 0 when join_type was absent, requests getMeetingList.
     */
    private void loadMeetingList() {
        // join_type 1 uses a separate list endpoint
        if (joinType == 1) {
            // Retrofit's newBuilder keeps the shared instance's settings and swaps only the base
            // URL; the service is built anew on every load.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                    .getJoinedMeetingList(token, sid, meetingType)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            // The callback gets an untyped Object, cast to a list of
                            // MeetingListBean; a response of another type fails here with
                            // ClassCastException.
                            onMeetingList((List<MeetingListBean>) o);
                        }

                        // The parameter shadows the field of the same name, so the field is
                        // reached through MeetingFragment.this.
                        public void onMeetingList(List<MeetingListBean> meetingList) {
                            // The binding's unbind sets these view fields to null, so each is
                            // checked before use; a late response then only updates the data list.
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            // A null response leaves the previous rows and label as they were. An
                            // empty list clears the rows and shows the no-data label: 0 items
                            // gives size 0, so VISIBLE.
                            if (meetingList != null) {
                                MeetingFragment.this.meetingList.clear();
                                MeetingFragment.this.meetingList.addAll(meetingList);
                                if (tv_no_data != null) {
                                    if (MeetingFragment.this.meetingList.size() > 0) {
                                        tv_no_data.setVisibility(View.GONE);
                                    } else {
                                        tv_no_data.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        // On error the refresh stops, the message is shown and the no-data label
                        // appears, while any previously loaded rows stay in the list.
                        @Override
                        public void onError(Throwable e) {
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            MeetingFragment.this.toast(e.getMessage());
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            Log.e("log", e.toString());
                        }
                    }));
            // Returning here keeps the general endpoint below from also being called.
            return;
        }
        // Handled the same way as the branch above, differing only in the getMeetingList call and
        // the log tag.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .getMeetingList(token, sid, meetingType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onMeetingList((List<MeetingListBean>) o);
                    }

                    public void onMeetingList(List<MeetingListBean> meetingList) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        if (meetingList != null) {
                            MeetingFragment.this.meetingList.clear();
                            MeetingFragment.this.meetingList.addAll(meetingList);
                            if (tv_no_data != null) {
                                if (MeetingFragment.this.meetingList.size() > 0) {
                                    tv_no_data.setVisibility(View.GONE);
                                } else {
                                    tv_no_data.setVisibility(View.VISIBLE);
                                }
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        MeetingFragment.this.toast(e.getMessage());
                        if (tv_no_data != null) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        }
                        Log.e("error", e.toString());
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, in addition to the initData load, so returning from another
        // screen reloads the list.
        loadMeetingList();
    }

    @Override
    public void otherViewClick(View view) {
    }

    @Override
    public void initListener() {
        // Pull-to-refresh only starts a load; the response callbacks stop the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                MeetingFragment.this.loadMeetingList();
            }
        });
    }

    @Override
    public void initView() {
        MaterialHeader header = new MaterialHeader(getContext());
        smartRefreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(getContext());
        smartRefreshLayout.setRefreshFooter(footer);

        // loadMeetingList reads these four fields, so a load before this runs would send null
        // values and take the getMeetingList branch. Bundle.getInt yields 0 when join_type is
        // missing.
        meetingType = getArguments().getString("meeting_type");
        joinType = getArguments().getInt("join_type");
        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");
        rv_meeting_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_meeting_list.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // joinType is passed to the adapter too, so it must be read before this line.
        adapter = new MeetingListAdapter(getContext(), meetingList, joinType);
        rv_meeting_list.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; this fragment calls the API directly.
        return null;
    }

}
