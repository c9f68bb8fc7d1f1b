/*
 * Shows a tabbed list of resource columns. initData asks the Java-side API for the columns of
 * moduleType. Each named column becomes an IncorruptGovernmentTalkFragment whose arguments carry
 * the column id and the module type. Those pages and their titles go to a pager adapter that the
 * tab layout follows. The search icon forwards to the fragment on the visible page, and it does
 * nothing until setupTabs has filled the fragments list.
 */
package com.taldedor.intelligentparty.view.party_committee_institution.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.incorrupt_government_talk.fragment.IncorruptGovernmentTalkFragment;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

/**
 * 党委制度
 */
public class PartyCommitteeInstitutionActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    /**
     * Pages in tab order, in the same order as the titles list; null until a non-empty column list
     * arrives.
     */
    private List<Fragment> fragments;

    /**
     * Used both as the request parameter for the column list and in every page's arguments, so the
     * list and its pages refer to the same module.
     */
    private String moduleType = "1";

    @Override
    public int getLayout() {
        // Reuses the layout of the incorrupt-government-talk screen, so every id bound for this
        // class must exist in that layout.
        return R.layout.activity_incorrupt_government_talk;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("党委制度");

        // The search icon is set here, but setupTabs only makes it visible once at least one
        // column has arrived.
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initData() {
        loadCommittees();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                searchCurrentTab();
                break;
            case R.id.iv_more:
                break;
        }
    }

    private void loadCommittees() {
        // newBuilder copies the shared Retrofit setup, and only the base URL is changed, to the
        // Java host.
        PartyApiService api = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class);
        // ProgressSubscriber ties the call to this activity. On success the list goes to
        // setupTabs; on failure the error message is shown with the application context.
        api.listResourceColumns(moduleType)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<ResourceColumnBean>>() {
                    @Override
                    public void onNext(List<ResourceColumnBean> columns) {
                        setupTabs(columns);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void setupTabs(List<ResourceColumnBean> columns) {
        // A null or empty list only shows a toast: the pager gets no adapter, and fragments stays
        // as it was, null on the first load.
        if (columns != null && columns.size() > 0) {
            ivIcon2.setVisibility(View.VISIBLE);
            fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < columns.size(); i++) {
                // Columns without a name are skipped for both lists, so title i and page i always
                // describe the same column; e.g. columns [A, unnamed, B] give two tabs, A and B.
                if (columns.get(i).name != null) {
                    titles.add(columns.get(i).name);
                    Bundle bundle = new Bundle();
                    bundle.putString("columnId", columns.get(i).id);
                    bundle.putString("moduleType", moduleType);
                    IncorruptGovernmentTalkFragment fragment = new IncorruptGovernmentTalkFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
            vpViewPager.setAdapter(adapter);
            // The tab layout then builds its tabs from the adapter and follows page swipes.
            tlTabLayout.setupWithViewPager(vpViewPager);
        } else {
            Toast.makeText(this, "还没有栏目哟", Toast.LENGTH_SHORT).show();
        }
    }

    private void searchCurrentTab() {
        if (fragments != null) {
            // Stops if the pager's index is past the list, e.g. current item 2 when only 2 pages
            // exist.
            if (vpViewPager.getCurrentItem() > fragments.size() - 1) {
                return;
            }
            ((IncorruptGovernmentTalkFragment) fragments.get(vpViewPager.getCurrentItem())).openSearch();
        }
    }
}
