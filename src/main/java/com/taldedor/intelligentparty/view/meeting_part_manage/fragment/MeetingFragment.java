/*
 * Shows a pull-to-refresh list of meetings of one type, and uses the join_type argument to choose
 * between two server lists. initView reads the arguments and the stored token and sid, then builds
 * the adapter around a list this fragment owns. Every load, whether from initData, onResume or a
 * pull, sends one unpaged request and replaces that list's contents with the response. The
 * callbacks check the bound views for null because a response can arrive after the view binding
 * has cleared them. There is no presenter; the fragment makes its network calls directly.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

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

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import androidx.recyclerview.widget.DividerItemDecoration;

public class MeetingFragment extends BaseFragment {

    @BindView(R.id.rv_meeting_list)
    RecyclerView rv_meeting_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the arguments in initView and sent unchanged with every request.
     */
    private String meetingType;
    /**
     * token and sid are read once from SpUtils in initView, with an empty-string default, so a
     * value stored later is not picked up until initView runs again.
     */
    private String token;
    private String sid;
    private List<MeetingListBean> meetings;
    private MeetingListAdapter adapter;

    /**
     * Comes from the int argument join_type; getInt returns 0 when the key is absent, and 0
     * selects the general list.
     */
    private int joinType;

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is supplied; loading is done directly in this class.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_meeting;
    }

    @Override
    public void otherViewClick(View view) {

    }

    @Override
    public void initData() {
        loadMeetings();
    }

    private void loadMeetings() {
        // joinType 1 requests the joined-meeting list; any other value, including the default 0,
        // requests the general meeting list. The two branches differ only in that endpoint and the
        // log tag.
        if (joinType == 1) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class).getJoinedMeetingList(token, sid, meetingType)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                        @Override
                        public void onError(Throwable e) {
                            // These null checks cover a callback that arrives after unbind has
                            // nulled the views.
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            toast(e.getMessage());
                            // On failure the empty message is shown, and the adapter keeps
                            // whatever it last displayed.
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            Log.e("log", e.toString());
                        }

                        @Override
                        public void onNext(Object o) {
                            List<MeetingListBean> response = (List<MeetingListBean>) o;
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            // A null response leaves the current list untouched; an empty one
                            // clears it and shows the no-data text. Example: 3 old rows and a
                            // response of 5 give 5 rows.
                            if (response != null) {
                                meetings.clear();
                                meetings.addAll(response);
                                if (tv_no_data != null) {
                                    if (meetings.size() > 0) {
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
                    }));
        } else {
            // Same handling as the joined branch, against the general list endpoint.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class).getMeetingList(token, sid, meetingType)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(getContext(), new ResultCallback() {
                        @Override
                        public void onError(Throwable e) {
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            toast(e.getMessage());
                            if (tv_no_data != null) {
                                tv_no_data.setVisibility(View.VISIBLE);
                            }
                            Log.e("error", e.toString());
                        }

                        @Override
                        public void onNext(Object o) {
                            List<MeetingListBean> response = (List<MeetingListBean>) o;
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                            }
                            if (response != null) {
                                meetings.clear();
                                meetings.addAll(response);
                                if (tv_no_data != null) {
                                    if (meetings.size() > 0) {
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
                    }));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again whenever the user returns to this
        // fragment.
        loadMeetings();
    }

    @Override
    public void initListener() {
        // Only a refresh listener is registered, and the requests carry no page number, so a pull
        // always fetches the whole list again.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // refresh
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMeetings();
            }
        });
    }

    @Override
    public void initView() {
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        // getArguments() must be non-null: the fragment has to be created with a bundle, or this
        // line throws NullPointerException.
        meetingType = getArguments().getString("meeting_type");
        joinType = getArguments().getInt("join_type");

        token = SpUtils.getString(getContext(), "token", "");
        sid = SpUtils.getString(getContext(), "sid", "");
        rv_meeting_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_meeting_list.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        meetings = new ArrayList<>();
        // The adapter receives the same list instance, so each load changes meetings in place and
        // then only notifies. The adapter also receives joinType.
        adapter = new MeetingListAdapter(getContext(), meetings, joinType);
        rv_meeting_list.setAdapter(adapter);
    }
}
