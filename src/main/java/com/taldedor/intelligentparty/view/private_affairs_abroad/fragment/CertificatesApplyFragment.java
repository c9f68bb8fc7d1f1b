/*
 * Hosts three child list fragments in a ViewPager with a TabLayout and routes page changes and
 * search requests to them. initView builds each child with a "kaoqin_item" argument of "1", "2" or
 * "3", in the same order as tabTitles, and hands both lists to FragmentTitlePagerAdapter.
 * initListener reports each selected page index to PrivateAffairsAbroadActivity, and
 * refreshCurrentTab dispatches by that same index. The three orders must stay in step.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.private_affairs_abroad.activity.PrivateAffairsAbroadActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;

/**
 * 证件申请
 */
public class CertificatesApplyFragment extends BaseFragment2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    private String[] tabTitles = {"我的申请", "待审核", "函件办理"};
    /**
     * The children are kept in fields so refreshCurrentTab can reach them. They are assigned in
     * initView, so refreshCurrentTab must not run before initView.
     */
    private CertificatesApplyMyApplyFragment myApplyFragment;
    private CertificatesApplyToAuditFragment toAuditFragment;
    private CertificatesApplyLettersHandleFragment lettersHandleFragment;

    @Override
    public int getLayout() {
        return R.layout.fragment_certificates_apply;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        //我的申请
        myApplyFragment = new CertificatesApplyMyApplyFragment();
        bundle1.putString("kaoqin_item", "1");
        myApplyFragment.setArguments(bundle1);
        fragments.add(myApplyFragment);
        //待审核
        toAuditFragment = new CertificatesApplyToAuditFragment();
        bundle2.putString("kaoqin_item", "2");
        toAuditFragment.setArguments(bundle2);
        fragments.add(toAuditFragment);
        //函件办理
        lettersHandleFragment = new CertificatesApplyLettersHandleFragment();
        bundle3.putString("kaoqin_item", "3");
        lettersHandleFragment.setArguments(bundle3);
        fragments.add(lettersHandleFragment);
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, Arrays.asList(tabTitles));
        vpViewPager.setAdapter(adapter);
        // Creates one tab per adapter page and keeps the selected tab and the selected page in
        // step.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The instanceof check skips the call when the host is another activity or when
                // getActivity() returns null after detach.
                if (getActivity() instanceof PrivateAffairsAbroadActivity) {
                    ((PrivateAffairsAbroadActivity) getActivity()).setAddIconStatus(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 打开当前标签页的搜索界面
     */
    public void refreshCurrentTab() {
        // Indexes 0 to 2 follow the order built in initView, and any other index does nothing. The
        // third tab calls openSearch, which starts SearchNameActivity for a result, rather than
        // startSearch.
        switch (vpViewPager.getCurrentItem()) {
            case 0:
                myApplyFragment.startSearch();
                break;
            case 1:
                toAuditFragment.startSearch();
                break;
            case 2:
                lettersHandleFragment.openSearch();
                break;
        }
    }
}
