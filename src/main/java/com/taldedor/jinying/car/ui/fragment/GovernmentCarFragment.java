/*
 * Hosts two tabs for government cars, the car state list and the application/approval history, in
 * a ViewPager linked to a TabLayout. initData builds the two child fragments and their titles in
 * matching order and hands them to the pager adapter. loadData does nothing here, so each tab's
 * fragment is left to load its own data.
 */
package com.taldedor.jinying.car.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.ui.fragment.second.ApprovalFragment;
import com.taldedor.jinying.car.ui.fragment.second.CarStateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseComponent;
import unnamed.TabFragmentPagerAdapter;

public class GovernmentCarFragment extends BaseComponent {


    @BindView(R.id.vp_online)
    ViewPager vpOnline;
    @BindView(R.id.tab)
    TabLayout tabLayout;

    /**
     * The order here must match titles: index 0 is CarStateFragment under "公车列表", and index 1 is
     * ApprovalFragment under "申请/审批历史".
     */
    private List<Fragment> fragments;
    private CarStateFragment carStateFragment;
    private ApprovalFragment approvalFragment;
    private TabFragmentPagerAdapter pagerAdapter;

    @Override
    public void initData() {
        carStateFragment = new CarStateFragment();
        approvalFragment = new ApprovalFragment();
        fragments = new ArrayList<>();
        fragments.add(carStateFragment);
        fragments.add(approvalFragment);

        List<String> titles = new ArrayList<>();
        titles.add("公车列表");
        titles.add("申请/审批历史");

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);

        vpOnline.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(vpOnline);//将TabLayout和ViewPager绑定在一起
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_government_car;
    }

    @Override
    public void loadData() {

    }
}
