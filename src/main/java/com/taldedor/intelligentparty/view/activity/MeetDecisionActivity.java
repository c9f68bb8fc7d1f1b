/*
 * Meeting-decision screen with one tab per entry in tabTitles, each a MeetDecisionFragment that
 * gets its tab index as the "type" argument. It uses the activity_notice layout, connects the
 * fragments to the ViewPager and TabLayout, and opens AddMeetDecisionActivity from the add button.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.fragment.MeetDecisionFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NoticePresenter;
import unnamed.TabFragmentPagerAdapter;

public class MeetDecisionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentPagerAdapter pagerAdapter;
    private Context context;
    /**
     * The number of titles sets the number of fragments, and position i is each fragment's "type":
     * 0 for the first tab, 1 for the second.
     */
    private String[] tabTitles = new String[]{"我的决议", "所有决议"};

    @Override
    public BasePresenter loadPresenter() {
        // Supplies a NoticePresenter through createPresenter, which a subclass can override.
        return createPresenter();
    }

    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public int getLayoutId() {
        // Reuses the activity_notice layout, so it must contain tv_title, tab, iv_add, viewpager
        // and img_back for the bindings to succeed.
        return R.layout.activity_notice;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        context = this;
        tvTitle.setText("会议决议");
        ivAdd.setVisibility(View.VISIBLE);

        // Looping to tabTitles.length keeps the fragment list and the title list the same size.
        for (int i = 0; i < tabTitles.length; i++) {
            MeetDecisionFragment meetFragment = new MeetDecisionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            meetFragment.setArguments(bundle);
            fragments.add(meetFragment);
        }

        pagerAdapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        // No offscreen limit is set, so the ViewPager default applies; with two pages it still
        // keeps the neighbouring fragment alive.
        viewpager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs take their titles from the adapter.
        tab.setupWithViewPager(viewpager);

    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void submit(View view) {
        // context was set to this activity in initView, so the Intent starts from here.
        startActivity(new Intent(context, AddMeetDecisionActivity.class));
    }

    @Override
    public void initData() {

    }

}
