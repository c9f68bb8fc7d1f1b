/*
 * Shows one branch's party fee statistics as two swipeable tabs, a graph page and a detail page,
 * both given the same deptId and deptName from the intent. initView builds the two fragments and
 * hands them, with their titles, to a pager adapter. It then links the TabLayout to the ViewPager,
 * and reflex resizes each tab to its text after layout. initData and initListener do nothing here.
 */
package com.taldedor.intelligentparty.view.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.taldedor.intelligentparty.view.fragment.BranchPartyFeeDetailStatisticsFragment;
import com.taldedor.intelligentparty.view.fragment.BranchPartyFeeGraphStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

/**
 * 支部党费统计
 */

public class BranchPartyFeeStatisticsActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    /**
     * Read once from the intent in initView; a missing deptName makes the title start with the
     * text "null".
     */
    private String deptId;
    private String deptName;

    @Override
    public int getLayout() {
        return R.layout.activity_party_fee_statistics;
    }

    @Override
    public void initView() {
        deptId = getIntent().getStringExtra("deptId");
        deptName = getIntent().getStringExtra("deptName");
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText(deptName + "党费统计");
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("图形统计");
        titles.add("统计明细");
        BranchPartyFeeGraphStatisticsFragment f1 = new BranchPartyFeeGraphStatisticsFragment();
        // One Bundle is shared by both fragments; it is fully filled before either setArguments
        // call and not changed afterwards.
        Bundle bundle = new Bundle();
        bundle.putString("deptId", deptId);
        bundle.putString("deptName", deptName);
        f1.setArguments(bundle);
        BranchPartyFeeDetailStatisticsFragment f2 = new BranchPartyFeeDetailStatisticsFragment();
        f2.setArguments(bundle);
        fragments.add(f1);
        fragments.add(f2);
        // Titles pair with fragments by index, so the two lists must keep the same length and
        // order.
        viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates the tabs from the adapter's page titles, so it must come
        // after setAdapter and before reflex looks for the tab views.
        tabLayout.setupWithViewPager(viewPager);
        reflex(tabLayout);
    }

    public void reflex(final TabLayout tabLayout) {
        //通过反射让每个 Tab 的宽度等于其文字宽度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp20 = DimensionUtil.dip2px(BranchPartyFeeStatisticsActivity.this, 20);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is removed so the tab's width can equal the text width exactly.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Zero means the text has not been laid out yet; measure(0, 0) is
                        // UNSPECIFIED in both directions and gives the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab宽度为文字宽度，左右间距为20dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // If the text is 120 px wide and dp20 comes out as 60 px, the tab is 120
                        // px wide with 60 px on each side.
                        params.width = width;
                        params.leftMargin = dp20;
                        params.rightMargin = dp20;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (Exception e) {
                    // A failure is only logged; tabs resized before it keep their new size and the
                    // rest keep the default.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }
}
