/*
 * Presents two pages of VoteManageFragment under the titles "participated" and "published",
 * switched by a TabLayout wired to a ViewPager. Each fragment is told which page it is through a
 * "type" argument of "1" or "2". The add button in the header is visible only on the second page
 * and opens AddVoteActivity. After the tabs are created, reflex resizes each tab to the width of
 * its text, reaching into TabLayout's internal views.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.fragment.VoteManageFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class VotingManageActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    private int screenWidth;

    @Override
    public int getLayout() {
        return R.layout.activity_voting_manage;
    }

    @Override
    public void initView() {
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        // Hidden from the start because page 0 is shown first, and ViewPager does not call
        // onPageSelected for the page it starts on.
        ivMore.setVisibility(View.GONE);
        tvTitle.setText("投票管理");
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("我参与的");
        titles.add("我发布的");

        VoteManageFragment voteFragment =  new VoteManageFragment();
        Bundle bundle = new Bundle();
        // The fragment tells its two uses apart only by this string, "1" here and "2" for the
        // second page.
        bundle.putString("type","1");
        voteFragment.setArguments(bundle);

        VoteManageFragment signFragment =  new VoteManageFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type","2");
        signFragment.setArguments(bundle1);

        fragmentList.add(voteFragment);
        fragmentList.add(signFragment);

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per page from the adapter's page titles, so the tab
        // views exist before reflex runs.
        tabLayout.setupWithViewPager(viewPager);
        reflex(tabLayout);
    }

    /**
     * The work is posted so it runs after the tabs have been attached and laid out. It assumes the
     * tab strip is child 0 and that each tab view has a private field named "textView". If either
     * is wrong, the exception is caught and printed, and the tabs keep their default sizes.
     */
    public void reflex(final TabLayout tabLayout){
        //将每个tab的宽度设为其文字宽度
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // 20 dp converted to pixels; as both left and right margin it puts 40 dp
                    // between neighbouring tabs.
                    int dp30 = DimensionUtil.dip2px(VotingManageActivity.this,20);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);



                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so that setting the width to the text width below
                        // does not clip the text.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet. measure(0,
                        // 0) asks for its unconstrained natural size instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为20dp  注意这样会导致所有Tab的间距都是20dp

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp30;
                        params.rightMargin = dp30;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (Exception e) {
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
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the "participated" tab; the add button belongs only to the
                // published-votes page.
                if (position == 0) {
                    ivMore.setVisibility(View.GONE);
                } else {
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void close() {
        finish();
    }

    @OnClick(R.id.iv_more)
    public void add() {
        Intent intent = new Intent(this,AddVoteActivity.class);
        // The "jump_type" extra is always "1" from this screen.
        intent.putExtra("jump_type","1");
        startActivity(intent);
    }
}
