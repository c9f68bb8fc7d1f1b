/*
 * Shows a statistics page for one branch's developing party members: official members,
 * probationary members and activists, each in a collapsible list with a count label. When the
 * fragment first becomes visible, loadStatistics makes one request against the big-data base URL
 * and hands the response bean to showStatistics. showStatistics appends each group to a list that
 * its adapter shares, then refreshes the count label and the adapter, so initView must already
 * have created the lists and adapters. Each header click flips that group's expanded flag, its
 * list's visibility and its triangle icon. onDestroyView cancels the request if it is still
 * running.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import rx.Subscriber;
import rx.Subscription;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataBranchWorkerPartyMemberListAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerPartyMemberStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;

public class BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.rv_party_member)
    RecyclerView rvPartyMember;
    @BindView(R.id.rv_ready_party_member)
    RecyclerView rvReadyPartyMember;
    @BindView(R.id.rv_active)
    RecyclerView rvActive;
    /**
     * One adapter per group, each wrapping the list instance of the same group created in
     * initView.
     */
    private BigDataBranchWorkerPartyMemberListAdapter partyMemberAdapter;
    private BigDataBranchWorkerPartyMemberListAdapter readyPartyMemberAdapter;
    private BigDataBranchWorkerPartyMemberListAdapter activeAdapter;
    private int year = 2019;
    /**
     * These lists are filled in place by showStatistics; assigning a new list to one of these
     * fields would leave its adapter showing the old instance.
     */
    private List<BigDataUserBasicInfoBean> partyMemberList;
    private List<BigDataUserBasicInfoBean> readyPartyMemberList;
    private List<BigDataUserBasicInfoBean> activeList;
    @BindView(R.id.tv_party_member_num)
    TextView tvPartyMemberNum;
    @BindView(R.id.tv_ready_num)
    TextView tvReadyNum;
    @BindView(R.id.tv_active_num)
    TextView tvActiveNum;
    /**
     * Expanded flags start false, matching the GONE visibility that initView gives every list.
     */
    private boolean partyMemberExpanded;
    private boolean readyPartyMemberExpanded;
    private boolean activeExpanded;
    /**
     * Kept so onDestroyView can cancel an unfinished request.
     */
    private Subscription statisticsSubscription;

    @BindView(R.id.iv_triangle_official)
    ImageView ivTriangleOfficial;

    @BindView(R.id.iv_triangle_ready)
    ImageView ivTriangleReady;

    @BindView(R.id.iv_triangle_active)
    ImageView ivTriangleActive;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_branch_secretary_develop_party_member_statistics;
    }

    @Override
    public void initView(View view) {
        // Nested scrolling is turned off on all three lists, so they do not join coordinated
        // scrolling with a scrolling parent.
        rvPartyMember.setNestedScrollingEnabled(false);
        rvReadyPartyMember.setNestedScrollingEnabled(false);
        rvActive.setNestedScrollingEnabled(false);
        rvPartyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReadyPartyMember.setLayoutManager(new LinearLayoutManager(getContext()));
        rvActive.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lists are created before the adapters because each adapter is given its list here
        // and keeps showing whatever showStatistics later appends to it.
        partyMemberList = new ArrayList<>();
        readyPartyMemberList = new ArrayList<>();
        activeList = new ArrayList<>();
        partyMemberAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), partyMemberList);
        // Every list starts hidden; it only shows after its header is clicked, which onClick
        // handles.
        rvPartyMember.setVisibility(View.GONE);
        rvPartyMember.setAdapter(partyMemberAdapter);
        readyPartyMemberAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), readyPartyMemberList);
        rvReadyPartyMember.setVisibility(View.GONE);
        rvReadyPartyMember.setAdapter(readyPartyMemberAdapter);
        activeAdapter = new BigDataBranchWorkerPartyMemberListAdapter(getContext(), activeList);
        rvActive.setVisibility(View.GONE);
        rvActive.setAdapter(activeAdapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs only on first visibility, so the statistics are requested once for the life of this
        // fragment instance.
        loadStatistics();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the base teardown, so a late response cannot reach showStatistics and
        // write to views that are being released.
        if (statisticsSubscription != null) {
            statisticsSubscription.unsubscribe();
            statisticsSubscription = null;
        }
        super.onDestroyView();
    }

    private void loadStatistics() {
        // TextUtils.isEmpty also treats null as empty; with no base URL nothing is requested and
        // the count labels keep their layout values.
        String url = UrlUtil.getBigDataBaseUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // newBuilder starts from the shared client's settings and only replaces the base URL, so
        // the shared instance is left as it was.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build();
        // The returned Subscription is stored in the field so onDestroyView can cancel the
        // request.
        statisticsSubscription = retrofit.create(PartyApiService.class)
                .getPartyMemberList()
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber receives each item as Object, and it is cast to the
                        // statistics bean here.
                        handleStatistics((BigDataBranchWorkerPartyMemberStatisticsBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used for the toast, so showing the error does
                        // not depend on the fragment still being attached; the lists and labels
                        // are left unchanged.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleStatistics(BigDataBranchWorkerPartyMemberStatisticsBean bean) {
                        showStatistics(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Appends each non-empty group to its list, then sets the count label and refreshes the
     * adapter for all three groups, even when a group is null or empty.
     */
    private void showStatistics(BigDataBranchWorkerPartyMemberStatisticsBean bean) {
        // A null bean returns before any label is touched; a bean with null or empty groups still
        // sets every label, to the current list size.
        if (bean == null) return;
        // For example, an official list of 3 entries makes partyMemberList hold 3 items and the
        // label read "3名". Items are added, not replaced, so a second delivery would count the new
        // items on top of the first.
        if (bean.getOfficalList() != null && bean.getOfficalList().size() > 0) {
            partyMemberList.addAll(bean.getOfficalList());
        }
        tvPartyMemberNum.setText(partyMemberList.size() + "名");
        // The adapter already holds partyMemberList, so refreshData only has to redraw from the
        // items appended above.
        partyMemberAdapter.refreshData();

        if (bean.getProbationaryList() != null && bean.getProbationaryList().size() > 0) {
            readyPartyMemberList.addAll(bean.getProbationaryList());
        }
        tvReadyNum.setText(readyPartyMemberList.size() + "名");
        readyPartyMemberAdapter.refreshData();

        if (bean.getActivistList() != null && bean.getActivistList().size() > 0) {
            activeList.addAll(bean.getActivistList());
        }
        tvActiveNum.setText(activeList.size() + "名");
        activeAdapter.refreshData();
    }

    @OnClick({R.id.ll_party_member, R.id.ll_ready_party_member, R.id.ll_active})
    public void onClick(View view) {
        // Each case toggles its own group: if expanded, it collapses to GONE with the collapsed
        // icon; otherwise it shows the list with the expanded icon. The flag, the visibility and
        // the icon are changed together so they stay in step.
        switch (view.getId()) {
            case R.id.ll_party_member:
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
                if (readyPartyMemberExpanded) {
                    readyPartyMemberExpanded = false;
                    rvReadyPartyMember.setVisibility(View.GONE);
                    ivTriangleReady.setImageResource(R.mipmap.icon_xialasanjiao_you_dashujv);
                } else {
                    readyPartyMemberExpanded = true;
                    rvReadyPartyMember.setVisibility(View.VISIBLE);
                    ivTriangleReady.setImageResource(R.mipmap.icon_xialasanjiao_dashujv);
                }
                break;
            case R.id.ll_active:
                if (activeExpanded) {
                    activeExpanded = false;
                    rvActive.setVisibility(View.GONE);
                    ivTriangleActive.setImageResource(R.mipmap.icon_xialasanjiao_you_dashujv);
                } else {
                    activeExpanded = true;
                    rvActive.setVisibility(View.VISIBLE);
                    ivTriangleActive.setImageResource(R.mipmap.icon_xialasanjiao_dashujv);
                }
                break;
        }
    }
}
