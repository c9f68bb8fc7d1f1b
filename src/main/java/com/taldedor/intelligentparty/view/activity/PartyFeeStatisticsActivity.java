/*
 * Fee-statistics screen that pages between a graph fragment and a detail fragment, with a
 * TabLayout as the page indicator. initView styles the status bar white with dark icons, pairs
 * each fragment with its tab title, attaches the pager adapter and links the tabs. reflex then
 * narrows each tab to its text width and spaces the tabs with margins. initData and initListener
 * do nothing here.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.fragment.PartyFeeDetailStatisticsFragment;
import com.taldedor.intelligentparty.view.fragment.PartyFeeGraphStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 党费统计Activity
 */
public class PartyFeeStatisticsActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_party_fee_statistics;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("党费统计");
        // Fragments and titles are matched by index, so the two lists must be added in the same
        // order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("图形统计");
        titleList.add("统计明细");

        PartyFeeGraphStatisticsFragment statisticsFragment = new PartyFeeGraphStatisticsFragment();
        PartyFeeDetailStatisticsFragment detailStatisticsFragment = new PartyFeeDetailStatisticsFragment();
        fragments.add(statisticsFragment);
        fragments.add(detailStatisticsFragment);

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles. It must follow
        // setAdapter and precede reflex, which resizes the tab views it creates.
        tabLayout.setupWithViewPager(viewPager);

        reflex(tabLayout);
    }

    /**
     * Posts the work so that it runs after the TabLayout has created and attached its tab views.
     * It reads each tab's private "textView" field by reflection. If the field or the child
     * structure differs, the exception is printed and the tabs keep their default sizes.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp20 = DimensionUtil.dip2px(PartyFeeStatisticsActivity.this, 20);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // The padding is removed so that the width set below is the text width
                        // alone.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        //宽度为0时先测量
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, if the text measures 120 px and dp20 is 60 px, each tab is
                        // 120 px wide with 60 px on each side, so adjacent labels sit 120 px
                        // apart.
                        params.width = width;
                        params.leftMargin = dp20;
                        params.rightMargin = dp20;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
