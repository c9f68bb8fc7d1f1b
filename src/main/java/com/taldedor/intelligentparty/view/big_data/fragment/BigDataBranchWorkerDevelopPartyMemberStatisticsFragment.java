/*
 * Shows three lists of branch members, split into official, probationary and activist, each under
 * a header with its count and a triangle icon. All three lists start hidden. Tapping a header
 * shows or hides its list and swaps the icon, with one flag per list. On first visibility a single
 * request fetches all three lists, and showStatistics fills each list, sets its count label and
 * refreshes its adapter. The request is cancelled when the view is destroyed.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataBranchWorkerPartyMemberListAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerPartyMemberStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

/**
 * Description： 支部工作者 发展党员情况统计 
 */
public class BigDataBranchWorkerDevelopPartyMemberStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.iv_triangle_official)
    ImageView ivTriangleOfficial;
    @BindView(R.id.rv_party_member)
    RecyclerView rvPartyMember;
    @BindView(R.id.tv_ready_num)
    TextView tvReadyNum;
    @BindView(R.id.iv_triangle_ready)
    ImageView ivTriangleReady;
    @BindView(R.id.rv_ready_party_member)
    RecyclerView rvReadyPartyMember;
    @BindView(R.id.tv_active_num)
    TextView tvActiveNum;
    @BindView(R.id.iv_triangle_active)
    ImageView ivTriangleActive;
    @BindView(R.id.rv_active)
    RecyclerView rvActive;
    /**
     * These flags start false, matching the GONE state set in initView; onClick keeps each flag,
     * list visibility and icon in step.
     */
    private boolean partyMemberExpanded;
    private boolean readyMemberExpanded;
    private boolean activeMemberExpanded;
    /**
     * Each list backs one adapter and is filled in place by showStatistics.
     */
    private List<BigDataUserBasicInfoBean> partyMemberList;
    private BigDataBranchWorkerPartyMemberListAdapter partyMemberAdapter;
    private List<BigDataUserBasicInfoBean> readyMemberList;
    private BigDataBranchWorkerPartyMemberListAdapter readyMemberAdapter;
    private List<BigDataUserBasicInfoBean> activeMemberList;
    private BigDataBranchWorkerPartyMemberListAdapter activeMemberAdapter;
    private int year = 2019;
    private Subscription statisticsSubscription;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_worker_develop_party_member_statistics;
    }

    @Override
    public void initView(View view) {
        // Nested scrolling is turned off for all three lists, so they take no part in nested
        // scroll handling with a scrolling parent.
        rvPartyMember.setNestedScrollingEnabled(false);
        rvReadyPartyMember.setNestedScrollingEnabled(false);
        rvActive.setNestedScrollingEnabled(false);
        rvPartyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReadyPartyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActive.setLayoutManager(new LinearLayoutManager(getContext()));
        partyMemberList = new ArrayList<>();
        partyMemberAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), partyMemberList);
        // Each list stays hidden until its header is tapped.
        rvPartyMember.setVisibility(View.GONE);
        rvPartyMember.setAdapter(partyMemberAdapter);
        readyMemberList = new ArrayList<>();
        readyMemberAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), readyMemberList);
        rvReadyPartyMember.setVisibility(View.GONE);
        rvReadyPartyMember.setAdapter(readyMemberAdapter);
        activeMemberList = new ArrayList<>();
        activeMemberAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), activeMemberList);
        rvActive.setVisibility(View.GONE);
        rvActive.setAdapter(activeMemberAdapter);
    }

    // 点击标题展开或收起对应列表
    @OnClick({R.id.ll_party_member, R.id.ll_ready_party_member, R.id.ll_active})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_active:
                // When the list is open, the tap hides it and sets the icon used for the closed
                // state; otherwise it shows the list and sets the open icon. The flag flips each
                // time, so a second tap undoes the first.
                if (activeMemberExpanded) {
                    activeMemberExpanded = false;
                    rvActive.setVisibility(View.GONE);
                    ivTriangleActive.setImageResource(R.mipmap.icon_xialasanjiao_you_dashujv);
                } else {
                    activeMemberExpanded = true;
                    rvActive.setVisibility(View.VISIBLE);
                    ivTriangleActive.setImageResource(R.mipmap.icon_xialasanjiao_dashujv);
                }
                break;
            case R.id.ll_party_member:
                // The same toggle for the official-member list and its icon.
                if (partyMemberExpanded) {
                    partyMemberExpanded = false;
                    rvPartyMember.setVisibility(View.GONE);
                    ivTriangleOfficial.setImageResource(R.mipmap.icon_xialasanjiao_you_dashujv);
                } else {
                    partyMemberExpanded = true;
                    rvPartyMember.setVisibility(View.VISIBLE);
                    ivTriangleOfficial.setImageResource(R.mipmap.icon_xialasanjiao_dashujv);
                }
                break;
            case R.id.ll_ready_party_member:
                // The same toggle for the probationary-member list and its icon.
                if (readyMemberExpanded) {
                    readyMemberExpanded = false;
                    rvReadyPartyMember.setVisibility(View.GONE);
                    ivTriangleReady.setImageResource(R.mipmap.icon_xialasanjiao_you_dashujv);
                } else {
                    readyMemberExpanded = true;
                    rvReadyPartyMember.setVisibility(View.VISIBLE);
                    ivTriangleReady.setImageResource(R.mipmap.icon_xialasanjiao_dashujv);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        loadStatistics();
    }

    @Override
    public void onDestroyView() {
        // Setting the field to null after cancelling makes any later call skip this block.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
            statisticsSubscription = null;
        }
        super.onDestroyView();
    }

    private void loadStatistics() {
        // The base URL is read at request time; when it is empty no request is sent and the count
        // labels keep their layout text.
        String url = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A Retrofit instance is built from the shared client with the big-data base URL; one
        // response carries all three member lists.
        statisticsSubscription = RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build()
                .create(PartyApiService.class)
                .getBranchWorkerPartyMemberStatistics()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber<BigDataBranchWorkerPartyMemberStatisticsBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BigDataBranchWorkerPartyMemberStatisticsBean data) {
                        showStatistics(data);
                    }
                });
    }

    private void showStatistics(BigDataBranchWorkerPartyMemberStatisticsBean data) {
        if (data == null) {
            return;
        }
        // Each list is added to, not cleared, and a null or empty list adds nothing. The count
        // label shows the list size after adding, so four official members give "4名".
        if (data.getOfficalList() != null && data.getOfficalList().size() > 0) {
            partyMemberList.addAll(data.getOfficalList());
        }
        tvPartyMemberNum.setText(partyMemberList.size() + "名");
        partyMemberAdapter.notifyDataSetChanged();

        // The same steps for probationary members and their count label.
        if (data.getProbationaryList() != null && data.getProbationaryList().size() > 0) {
            readyMemberList.addAll(data.getProbationaryList());
        }
        tvReadyNum.setText(readyMemberList.size() + "名");
        readyMemberAdapter.notifyDataSetChanged();

        // The same steps for activists and their count label.
        if (data.getActivistList() != null && data.getActivistList().size() > 0) {
            activeMemberList.addAll(data.getActivistList());
        }
        tvActiveNum.setText(activeMemberList.size() + "名");
        activeMemberAdapter.notifyDataSetChanged();
    }
}
