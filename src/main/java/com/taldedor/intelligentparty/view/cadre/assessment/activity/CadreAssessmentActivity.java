/*
 * Shows the cadre assessment screen: a title bar, five tabs that each hold their own list
 * fragment, and a more button that opens a dropdown for starting a new assessment. initView styles
 * the status bar and title bar, and initData builds the pager and tabs. onViewClicked routes
 * title-bar clicks, either closing the screen or opening the dropdown, and each of the dropdown's
 * two entries launches its own creation screen.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.ShowPopTypeBean;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.AddCadreAssessmentTypePopAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CadreAssessmentListFragment;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class CadreAssessmentActivity extends BaseActivity2 {

    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Tab labels in display order. Each index is also passed to its fragment as listType, so
     * reordering this array changes which list each tab shows.
     */
    private String[] tabTitles = new String[]{"我创建的", "我协作的", "我的考核", "我的整改", "我的审批"};
    private String searchTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment;
    }

    @Override
    public void initView() {
        // Light mode gives dark status bar icons, which suit the white status bar colour set next
        // with an alpha of 0.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("干部考核");
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivMore.setVisibility(View.VISIBLE);
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    @Override
    public void initData() {

        List<Fragment> fragmentList = new ArrayList<>();
        // One new fragment per tab. With five titles, the fragments get listType 0 through 4 in
        // tab order.
        for (int i = 0; i < tabTitles.length; i++) {

            CadreAssessmentListFragment publishCountFragment = new CadreAssessmentListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("listType", i);

            publishCountFragment.setArguments(bundle1);
            fragmentList.add(publishCountFragment);
        }

        // Fragments and titles go to the adapter as parallel lists, and setupWithViewPager creates
        // one tab per page from the adapter's page titles, so both lists must keep the same length
        // and order.
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragmentList, Arrays.asList(tabTitles));
        vpViewPager.setAdapter(adapter);
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick reaches this switch. iv_back closes the screen and iv_more
        // opens the creation-type dropdown.
        switch (view.getId()) {
            case R.id.iv_icon2:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showTypePopWindow();
                break;
        }
    }


    /**
     * 显示类型选择弹窗
     */
    private void showTypePopWindow() {
        // The layout is inflated with a null parent because the popup window hosts it, not a view
        // in the activity.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop, null);
        // The builder chain dims the background to alpha 0.7 and anchors the window under the more
        // button. The returned window is kept so the item listener can dismiss it.
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(ivMore);

        RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<ShowPopTypeBean> mlist = new ArrayList<>();

        // Entry order matters: onItemClick maps position 0 to the democratic appraisal screen and
        // position 1 to the comprehensive one.
        ShowPopTypeBean bean1 = new ShowPopTypeBean("民主评测", R.mipmap.icon_minzhupingce_tankuang);
        ShowPopTypeBean bean2 = new ShowPopTypeBean("综合考评", R.mipmap.icon_zonghekaoping_tankuang);

        mlist.add(bean1);
        mlist.add(bean2);

        AddCadreAssessmentTypePopAdapter adapter = new AddCadreAssessmentTypePopAdapter(this, mlist);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new AddCadreAssessmentTypePopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The dropdown is dismissed before any navigation, so a position other than 0 or 1
                // only closes it.
                popWindow.dissmiss();
                if (position == 0) {
                    Intent intent = new Intent(CadreAssessmentActivity.this, AddCadreAssessmentDemocraticAppraisalActivity.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(CadreAssessmentActivity.this, AddCadreAssessmentComprehensiveAppraisalActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

}
