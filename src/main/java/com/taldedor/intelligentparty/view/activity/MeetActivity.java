/*
 * Meeting-management screen with three tabs, each a MeetFragment that gets its tab index as the
 * "type" argument. initView builds the fragments and connects them to the ViewPager and TabLayout.
 * The add button opens AddMeetActivity, and the back button finishes.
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
import com.taldedor.intelligentparty.view.fragment.MeetFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NoticePresenter;
import unnamed.TabFragmentPagerAdapter;

public class MeetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab order matters: titles are matched to fragments by position, and position i is also the
     * fragment's "type".
     */
    private String[] tabTitles = new String[]{"未开始", "已结束", "我发布的"};
    private TabFragmentPagerAdapter pagerAdapter;
    /**
     * Set in initView and used as the Intent context in submit.
     */
    private Context context;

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
        return R.layout.activity_meet;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        context = this;
        tvTitle.setText("会议管理");
        ivAdd.setVisibility(View.VISIBLE);

        // The fixed count of 3 must match tabTitles.length, or the adapter gets lists of different
        // sizes.
        for (int i = 0; i < 3; i++) {
            MeetFragment meetFragment = new MeetFragment();
            Bundle bundle = new Bundle();
            // The fragment reads this index to choose its list, e.g. 2 for the third tab.
            bundle.putInt("type", i);
            meetFragment.setArguments(bundle);
            fragments.add(meetFragment);
        }

        pagerAdapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        viewpager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three fragments alive while switching tabs, so none is rebuilt.
        viewpager.setOffscreenPageLimit(3);
        // Called after setAdapter, so the TabLayout takes its tabs and titles from the adapter.
        tab.setupWithViewPager(viewpager);

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        finish();
    }

    @OnClick(R.id.iv_add)
    public void submit(View view) {
        startActivity(new Intent(context, AddMeetActivity.class));
    }
}
