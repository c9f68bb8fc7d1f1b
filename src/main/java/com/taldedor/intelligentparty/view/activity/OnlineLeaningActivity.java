/*
 * Shows a paged screen of learning sections whose pages are picked from the user's stored roles,
 * with a radio group kept in step with the pager. initView reads the role list saved in
 * preferences as JSON and adds one of four prebuilt fragments for each matching module id. It then
 * hands the resulting list to the pager adapter. Swiping checks the radio child at the same index,
 * checking a radio child moves the pager to that child's index, and the back icon closes the
 * screen.
 */
package com.taldedor.intelligentparty.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.LoginWithLoadingBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.fragment.OnlineDocFragment;
import com.taldedor.intelligentparty.view.fragment.OnlineTestFragment;
import com.taldedor.intelligentparty.view.fragment.OnlineVideoFragment;
import com.taldedor.intelligentparty.view.fragment.PartyRulesFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentListPagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class OnlineLeaningActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_online)
    ViewPager vpOnline;
    @BindView(R.id.rg_online)
    RadioGroup rgOnline;
    /**
     * Created once in initView over the fragments list; the list is filled before the adapter is
     * built and is not changed afterwards.
     */
    private FragmentListPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private OnlineVideoFragment videoFragment;
    private OnlineTestFragment testFragment;
    private OnlineDocFragment docFragment;
    private PartyRulesFragment rulesFragment;
    @Override
    public void initData() {
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Light mode plus an opaque white status bar, so the status icons stay readable against
        // the white color set next.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, 0XFFFFFFFF, 0);
        // All four fragments are created up front, but only those whose module id appears in the
        // role list are added to the pager.
        videoFragment = new OnlineVideoFragment();
        testFragment = new OnlineTestFragment();
        docFragment = new OnlineDocFragment();
        rulesFragment = new PartyRulesFragment();
        fragments = new ArrayList<>();

        // An empty string here, a parse failure or a role list with no matching id all leave
        // fragments empty, so the pager shows no pages.
        String role_json = SpUtils.getString(this, "user_role", "");
        if (!TextUtils.isEmpty(role_json)) {
            try {
                List<LoginWithLoadingBean.UserRole> list = GsonUtils.fromJsonList(role_json, LoginWithLoadingBean.UserRole.class);
                // Pages are added in the order the matching roles appear in the stored list, so
                // that order sets each page index; e.g. a role matching the test id followed by
                // one matching the video id puts the test page at index 0 and the video page at 1.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).modularId != null) {
                        if (list.get(i).modularId.equals("yd-xxjy-zxxx-zxsp")) {
                            fragments.add(videoFragment);
                        }
                        if (list.get(i).modularId.equals("yd-xxjy-zxxx-zxzl")) {
                            fragments.add(docFragment);
                        }
                        if (list.get(i).modularId.equals("yd-xxjy-zxxx-zxce")) {
                            fragments.add(testFragment);
                        }
                        if (list.get(i).modularId.equals("yd-xxjy-zxxx-dz")) {
                            fragments.add(rulesFragment);
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpOnline.setAdapter(pagerAdapter);
        vpOnline.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the radio child also fires the checked-change listener below, which
                // sets the pager to this same index, so the page does not move again.
                rgOnline.check(rgOnline.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tvTitle.setText("在线学习");
        rgOnline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The listener gets only the checked view id, so the loop scans the children to
                // find its index and uses that index as the page number.
                int childCount = rgOnline.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (rgOnline.getChildAt(i).getId() == id) {
                        vpOnline.setCurrentItem(i);
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void closeActivity(View view) {
        finish();
    }


}
