/*
 * Hosts two bottom tabs, certificate applying and certificate handling, each backed by a fragment
 * placed in fl_layout. Tabs switch by hiding and showing fragments rather than replacing them, so
 * each fragment is built once and keeps its state. initView builds the bar and shows tab 0, and
 * the tab listener retitles the screen and calls showFragment. Whether the top-right iv_more
 * button shows depends on both the tab and addIconState, which setAddIconStatus changes. The
 * search icon forwards to a refresh on the fragment of the selected tab.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.CertificatesApplyFragment;
import com.taldedor.intelligentparty.view.private_affairs_abroad.fragment.CertificatesHandleFragment;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

/**
 * 因私出国（境）证件管理
 */

public class PrivateAffairsAbroadActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    /**
     * Null until showFragment first adds or finds it; after that it is only hidden or shown.
     */
    private CertificatesApplyFragment applyFragment;
    private CertificatesHandleFragment handleFragment;

    /**
     * 0 lets iv_more show while tab 0 is active; any other value hides it. It starts at 0, so the
     * button is visible at first.
     */
    private int addIconState;


    @Override
    public int getLayout() {
        return R.layout.activity_private_affairs_abroad;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
        ivIcon2.setVisibility(View.VISIBLE);
        tvTitle.setText("证件申请");

        // Item order fixes the positions: 0 is applying and 1 is handling, which must match
        // showFragment and the titles in the tab listener. initialise is called last, after the
        // items and mode are set.
        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_renwuguanli2, "证件申请").setInactiveIconResource(R.mipmap.icon_renwuguanli))
                .addItem(new BottomNavigationItem(R.mipmap.icon_tijiaobaogao2, "证件办理").setInactiveIconResource(R.mipmap.icon_tijiaobaogao)).setMode(BottomNavigationBar.MODE_FIXED).initialise();

        // The first fragment is shown directly here, so the screen does not depend on a selection
        // event to show content.
        showFragment(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Any position other than 0 gets the handling title.
                if (position == 0) {
                    tvTitle.setText("证件申请");
                } else {
                    tvTitle.setText("证件办理");
                }

                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }


    /**
     * One handler for three views; it switches on the id of the clicked view.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                Intent intent = new Intent(PrivateAffairsAbroadActivity.this, AddPrivateAffairsAbroadActivity.class);
                startActivity(intent);
                break;
            // The search icon does not search here; it asks the current tab's fragment to refresh.
            case R.id.iv_icon2:
                triggerCurrentTabAction();
                break;
        }
    }

    /**
     * Example: the first call with 0 finds no tagged fragments, hides nothing, and adds a new
     * apply fragment. Selecting tab 1 then hides apply and adds handle. Returning to 0 hides both
     * and shows apply again.
     */
    private void showFragment(int position) {
        Bundle bundle = new Bundle();
        // The arguments reach a fragment only when it is created here; later switches do not
        // update its "bottom" value.
        bundle.putInt("bottom", position);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (applyFragment == null) {
            // The tags "apply" and "handle" must stay the same as those used in the add calls
            // below, or this lookup fails and duplicates get added.
            applyFragment = (CertificatesApplyFragment) getSupportFragmentManager().findFragmentByTag("apply");
        }
        if (handleFragment == null) {
            handleFragment = (CertificatesHandleFragment) getSupportFragmentManager().findFragmentByTag("handle");
        }
        // Adding or showing a fragment leaves the others visible, so every existing fragment is
        // hidden first and only the chosen one ends up shown.
        hideAllFragment(fragmentTransaction);
        switch (position) {
            case 0:
                // The stored addIconState is reapplied each time tab 0 comes up, because tab 1
                // always hides the button.
                if (addIconState == 0) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                if (null == applyFragment) {
                    applyFragment = new CertificatesApplyFragment();
                    applyFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fl_layout, applyFragment, "apply");
                } else {
                    fragmentTransaction.show(applyFragment);
                }
                break;
            case 1:
                ivMore.setVisibility(View.GONE);
                if (null == handleFragment) {
                    handleFragment = new CertificatesHandleFragment();
                    handleFragment.setArguments(bundle);
                    fragmentTransaction.add(R.id.fl_layout, handleFragment, "handle");
                } else {
                    fragmentTransaction.show(handleFragment);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }

    /**
     * Hides only the fragments that exist; a null fragment is skipped.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransactionHelper) {
        if (applyFragment != null) fragmentTransactionHelper.hide(applyFragment);
        if (handleFragment != null) fragmentTransactionHelper.hide(handleFragment);
    }

    /**
     * Stores the state for later tab switches and applies it to iv_more right away.
     */
    public void setAddIconStatus(int status) {
        this.addIconState = status;
        if (addIconState == 0) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部第二个图标点击时，根据底部Tab触发当前 Fragment 的对应操作
     */
    private void triggerCurrentTabAction() {
        // The selected tab's fragment exists by this point, because selecting a tab runs
        // showFragment, which creates it.
        int position = bnbBottomNavigationBar.getCurrentSelectedPosition();
        if (position == 0) {
            applyFragment.refreshCurrentTab();
        } else if (position == 1) {
            handleFragment.refreshCurrentPage();
        }
    }
}
