/*
 * Hosts the two appraisal tabs, "我的考评" and "考评管理", each backed by a fragment placed in fl_layout
 * and switched from a bottom navigation bar. initData reads an optional "list" extra of module
 * entries. When it is present, only entries whose modularId matches one of two known ids become
 * tabs, and those ids are recorded in modularIds. When it is absent, both tabs appear in a fixed
 * order. Selecting a tab calls showFragment and toggles ivMore, which is shown only for the
 * management tab and opens AddAppraisalActivity. A RESULT_OK from that screen is broadcast on the
 * event bus as AddAppraisalSuccessNotifyBean.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalSuccessNotifyBean;
import com.taldedor.intelligentparty.view.appraisal.fragment.AppraisalManageFragment;
import com.taldedor.intelligentparty.view.appraisal.fragment.MyAppraisalFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import unnamed.EventBusHelper;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

// 民主评议（党员考评） 界面
public class PartyMemberAppraisalActivity extends BaseActivity2 {
    /**
     * Package-private so the ARouter injector in this package can assign it from the "name" extra;
     * when it is null, initView falls back to the default title.
     */
    String title;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Created on first use, or recovered by its tag, in showFragment; it stays null until its tab
     * is first shown.
     */
    private MyAppraisalFragment myAppraisalFragment;
    private AppraisalManageFragment appraisalManageFragment;

    /**
     * Matched in onActivityResult to recognise the return from AddAppraisalActivity.
     */
    public static final int REQUEST_CODE_ADD_APPRAISAL = 100;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Read from the "list" serializable extra; when it is null, initData uses the fixed two-tab
     * layout.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Holds the known module ids in the order of moduleChildren. When it is non-empty, tab positions are
     * resolved through it. When it is empty, the fixed layout applies: 0 is my appraisal and 1 is
     * appraisal management.
     */
    private List<String> modularIds = new ArrayList<>();

    @Override
    public void initView() {
        // Must run before title is read, because the injector fills title from the intent.
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("民主评议");
        }
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // i is a tab position; when module ids exist, it indexes modularIds, which holds
                // ids in the order the tabs were added. For example, a list containing only
                // "menu-M002012002" gives modularIds ["menu-M002012002"], so tab 0 shows
                // management with ivMore visible.
                showFragment(i);
                if (modularIds.size() > 0) {
                    String s = modularIds.get(i);
                    if ("menu-M002012001".equals(s)) {
                        ivMore.setVisibility(View.GONE);
                    }
                    if ("menu-M002012002".equals(s)) {
                        ivMore.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Fixed layout: position 0 hides the add button, and any other position shows
                    // it.
                    if (i == 0) {
                        ivMore.setVisibility(View.GONE);
                    } else {
                        ivMore.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(int i) {
            }

            @Override
            public void onTabReselected(int i) {
            }
        });
    }

    @Override
    public void initData() {
        // Unchecked cast of the extra to a list of ModuleChildren; if the extra is not a List at
        // all, the cast throws ClassCastException.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null) {
            // A non-null but empty list adds no tabs, shows no fragment and leaves modularIds
            // empty.
            if (moduleChildren.size() > 0) {
                // Entries with any other modularId add no tab, so tab positions count only matched
                // entries. For example, entries [other, "menu-M002012002", "menu-M002012001"] put
                // management at 0 and my appraisal at 1.
                for (int i = 0; i < moduleChildren.size(); i++) {
                    String id = moduleChildren.get(i).modularId;
                    if ("menu-M002012001".equals(id)) {
                        modularIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_wodekaoping_dangqian, "我的考评").setInactiveIconResource(R.mipmap.icon_wodekaoping_moren));
                    }
                    if ("menu-M002012002".equals(id)) {
                        modularIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_kaopingguanli_dangqian, "考评管理").setInactiveIconResource(R.mipmap.icon_kaopingguanli_moren));
                    }
                    // Runs on every pass of the loop, so the bar is set up again after each entry,
                    // using the tabs added so far.
                    bnbBottomNavigationBar.setFirstSelectedPosition(0);
                    bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                    bnbBottomNavigationBar.initialise();
                }
                // If no entry matched, no tab exists and this method shows no fragment.
                if (modularIds.size() > 0) {
                    showFragment(0);
                }
            }
        } else {
            // Used when no "list" extra was passed: both tabs are added with my appraisal first,
            // and it is shown at once.
            bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_wodekaoping_dangqian, "我的考评").setInactiveIconResource(R.mipmap.icon_wodekaoping_moren));
            bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_kaopingguanli_dangqian, "考评管理").setInactiveIconResource(R.mipmap.icon_kaopingguanli_moren));
            bnbBottomNavigationBar.setFirstSelectedPosition(0);
            bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
            bnbBottomNavigationBar.initialise();
            showFragment(0);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_member_appraisal;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Started for a result so that onActivityResult can react when the add screen
                // finishes.
                startActivityForResult(new Intent(PartyMemberAppraisalActivity.this, AddAppraisalActivity.class), REQUEST_CODE_ADD_APPRAISAL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under this request code is broadcast, so other screens learn of the new
        // appraisal through AddAppraisalSuccessNotifyBean. A cancel, or any other request code,
        // does nothing beyond the super call.
        if (requestCode == REQUEST_CODE_ADD_APPRAISAL) {
            if (resultCode == RESULT_OK) {
                EventBusHelper.getInstance().post(new AddAppraisalSuccessNotifyBean());
            }
        }
    }

    /**
     * Shows the fragment for a tab position within one transaction. Every existing fragment is
     * hidden first; then the chosen one is shown, or on first use it is created and added under
     * the tag "my" or "manage". The lookups below depend on those tags.
     */
    private void showFragment(int position) {
        FragmentTransaction fragmentTransactionHelper = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (myAppraisalFragment == null) {
            myAppraisalFragment = (MyAppraisalFragment) getSupportFragmentManager().findFragmentByTag("my");
        }
        if (appraisalManageFragment == null) {
            appraisalManageFragment = (AppraisalManageFragment) getSupportFragmentManager().findFragmentByTag("manage");
        }
        hideAllFragment(fragmentTransactionHelper);
        // With module ids, the position is translated through modularIds, so it must be smaller
        // than that list's size.
        if (modularIds.size() > 0) {
            String s = modularIds.get(position);
            if ("menu-M002012001".equals(s)) {
                //我的考评
                if (myAppraisalFragment == null) {
                    myAppraisalFragment = new MyAppraisalFragment();
                    fragmentTransactionHelper.add(R.id.fl_layout, myAppraisalFragment, "my");
                } else {
                    fragmentTransactionHelper.show(myAppraisalFragment);
                }
            }
            if ("menu-M002012002".equals(s)) {
                //考评管理
                if (appraisalManageFragment == null) {
                    appraisalManageFragment = new AppraisalManageFragment();
                    fragmentTransactionHelper.add(R.id.fl_layout, appraisalManageFragment, "manage");
                } else {
                    fragmentTransactionHelper.show(appraisalManageFragment);
                }
            }
        } else {
            // Positions other than 0 and 1 show nothing, and every fragment stays hidden.
            if (position == 0) {
                //我的考评
                if (myAppraisalFragment == null) {
                    myAppraisalFragment = new MyAppraisalFragment();
                    fragmentTransactionHelper.add(R.id.fl_layout, myAppraisalFragment, "my");
                } else {
                    fragmentTransactionHelper.show(myAppraisalFragment);
                }
            } else if (position == 1) {
                //考评管理
                if (appraisalManageFragment == null) {
                    appraisalManageFragment = new AppraisalManageFragment();
                    fragmentTransactionHelper.add(R.id.fl_layout, appraisalManageFragment, "manage");
                } else {
                    fragmentTransactionHelper.show(appraisalManageFragment);
                }
            }
        }
        // commit schedules the whole transaction, so the hides and the single show take effect
        // together.
        fragmentTransactionHelper.commit();
    }

    /**
     * Adds a hide for each fragment that already exists and skips the null ones, so a call made
     * before any fragment exists adds nothing.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransactionHelper) {
        if (myAppraisalFragment != null) {
            fragmentTransactionHelper.hide(myAppraisalFragment);
        }
        if (appraisalManageFragment != null) {
            fragmentTransactionHelper.hide(appraisalManageFragment);
        }

    }
}
