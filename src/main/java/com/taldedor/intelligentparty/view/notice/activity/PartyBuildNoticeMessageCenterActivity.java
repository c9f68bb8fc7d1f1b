package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.notice.fragment.PartyBuildAnnouncementFragment;
import com.taldedor.intelligentparty.view.notice.fragment.PartyBuildNoticeFragment;

/**
 * 消息中心
 * The notices and announcements waiting for the user, one tab each; opened from the home page.
 */
public class PartyBuildNoticeMessageCenterActivity extends BaseActivity2 {

    private static final String[] TITLES = {"通知", "公告"};

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_message_center;
    }

    @Override
    public void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("消息中心");
        ViewPager viewPager = findViewById(R.id.vp_message_center);
        final Fragment[] pages = {new PartyBuildNoticeFragment(), new PartyBuildAnnouncementFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tl_message_center);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
