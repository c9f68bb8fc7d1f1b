/*
 * Shows a paged, pull-to-refresh list of meetings for the id passed in the intent. open() stores
 * that id and an optional "isme" flag. initView reads both, builds the list and adapter, and shows
 * the publish button only when the flag is set. Every onResume calls autoRefresh, which goes
 * through the listener to loadMeetings with page reset to 1, while load-more raises page first. On
 * success, loadMeetings replaces or extends the shared meetingList and notifies the adapter; page
 * is the state that the listener and the callbacks share.
 */
package com.taldedor.intelligentparty.view.morality_classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.AddMeetingActivity;
import com.taldedor.intelligentparty.view.thought.adapter.ThoughtPublicitySuperviseAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MoralityClassroomMeetingListActivity extends BaseActivity2 {

    /**
     * Built over the same meetingList instance, so its rows change only when showMeetings calls
     * notifyDataSetChanged.
     */
    private ThoughtPublicitySuperviseAdapter adapter;
    /**
     * Owned by this activity and changed only in showMeetings: cleared for page 1, appended for
     * later pages.
     */
    private List<MeetingListBean> meetingList;
    private String meetingId;
    /**
     * False when the screen was opened through the one-argument open(). It sets the publish
     * button's visibility and the request's type, and it is passed to both the adapter and the
     * request.
     */
    private boolean isMine;
    /**
     * One-based page counter. Refresh sets it to 1, load-more adds one before the request, and a
     * failed load-more takes that one back.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Passes the flag through, which decides whether publishing is offered and how the list is
     * queried.
     */
    public static void open(Context c, String id, boolean isme) {
        Intent intent = new Intent(c, MoralityClassroomMeetingListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isme", isme);
        c.startActivity(intent);
    }

    /**
     * Leaves out "isme", so getBooleanExtra in initView falls back to false and the list opens in
     * the not-mine mode.
     */
    public static void open(Context c, String id) {
        Intent intent = new Intent(c, MoralityClassroomMeetingListActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_thought_publicity_supervise;
    }

    @Override
    public void initView() {
        meetingId = getIntent().getStringExtra("id");
        isMine = getIntent().getBooleanExtra("isme", false);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("党课情况");
        tvCommit.setText("发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The publish button exists only in the mine mode; otherwise it takes no space.
        tvCommit.setVisibility(isMine ? View.VISIBLE : View.GONE);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(MoralityClassroomMeetingListActivity.this));
        meetingList = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ThoughtPublicitySuperviseAdapter(MoralityClassroomMeetingListActivity.this, meetingId, meetingList, isMine, MeetingDetailActivity.class);
        rvList.setAdapter(adapter);
    }

    /**
     * Nothing loads here; the first request comes from autoRefresh in onResume.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so loadMeetings asks for the next page. For example,
                // after page 1, load-more sends page 2.
                page++;
                loadMeetings();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showMeetings clear the list instead of appending to
                // it.
                page = 1;
                loadMeetings();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after coming back from
        // AddMeetingActivity, so the list is always reloaded from page 1.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                AddMeetingActivity.open(MoralityClassroomMeetingListActivity.this, meetingId, "4", "1");
                break;
        }
    }

    private void loadMeetings() {
        // Each call derives a new Retrofit from the shared client with only the base URL replaced.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // type stays null in the mine mode; otherwise it is "2". For example, isMine false sends
        // type "2".
        String type = null;
        if (!isMine) {
            type = "2";
        }
        // Sends the current page and a fixed pageSize of 10, together with the id and the flag.
        service.getMeetListByNoticeId(Constants.getToken(), Constants.getSid(), meetingId, type, isMine, page, pageSize)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(MoralityClassroomMeetingListActivity.this,
                        new ResultCallback() {
                            @Override
                            public void onNext(Object o) {
                                // Unchecked cast: the callback's result is taken to be a list of
                                // MeetingListBean.
                                showMeetings((List<MeetingListBean>) o);
                            }

                            public void showMeetings(List<MeetingListBean> meetingBeans) {
                                // Stops whichever indicator started this request, refresh or
                                // load-more.
                                if (srlRefreshLayout.isRefreshing()) {
                                    srlRefreshLayout.finishRefresh();
                                }
                                if (srlRefreshLayout.isLoading()) {
                                    srlRefreshLayout.finishLoadMore();
                                }
                                // Page 1 replaces the list, and later pages extend it. For
                                // example, 10 rows from a refresh plus 4 from load-more give 14
                                // rows.
                                if (page == 1) {
                                    meetingList.clear();
                                }
                                // A null result counts as an empty page: after a refresh the list
                                // is left empty, otherwise it stays as it was.
                                if (meetingBeans != null) {
                                    meetingList.addAll(meetingBeans);
                                }
                                // The no-data text depends on the whole list, so an empty later
                                // page does not show it.
                                if (meetingList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the list is left as it was. The indicators stop and a
                                // failed load-more gives its page number back, so the user can pull again.
                                if (srlRefreshLayout.isRefreshing()) {
                                    srlRefreshLayout.finishRefresh();
                                }
                                if (srlRefreshLayout.isLoading()) {
                                    srlRefreshLayout.finishLoadMore();
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }
}
