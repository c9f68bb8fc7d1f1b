/*
 * Switches among three fragments in one container under a bottom navigation bar: my manuscripts,
 * manuscript management and manuscript audit. initView() builds the three-item bar with item 0
 * preselected and calls showTab(0). The listener set in initListener() calls showTab each time a
 * new item is selected. showTab hides every fragment already held, then shows or creates the
 * chosen one in a single transaction, and the title follows the tab. Each fragment is created
 * lazily and kept, so it is built at most once per activity instance.
 */
package com.taldedor.intelligentparty.view.manuscript.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.manuscript.fragment.AuditorNewsManuscriptFragment;
import com.taldedor.intelligentparty.view.manuscript.fragment.MyNewsManuscriptFragment;
import com.taldedor.intelligentparty.view.manuscript.fragment.NewsManuscriptManageFragment;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class NewsManuscriptManageActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;

    /**
     * This field stays null until tab 0 is first shown or showTab finds a fragment tagged "my".
     * The next two fields follow the same rule with "manage" and "audit".
     */
    private MyNewsManuscriptFragment myFragment;
    private NewsManuscriptManageFragment manageFragment;
    private AuditorNewsManuscriptFragment auditFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_news_manuscript_manage;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("我的稿件");
        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_wodegaojian_r, "我的稿件").setInactiveIconResource(R.mipmap.icon_wodegaojian_g))
                .addItem(new BottomNavigationItem(R.mipmap.icon_gaojianguanli_r, "稿件管理").setInactiveIconResource(R.mipmap.icon_gaojianguanli_g))
                .addItem(new BottomNavigationItem(R.mipmap.icon_gaojianshenhe_r, "审核稿件").setInactiveIconResource(R.mipmap.icon_gaojianshenhe_g))
                .setFirstSelectedPosition(0)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .initialise();
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Only onTabSelected acts. Leaving or re-tapping a tab needs nothing, because showTab for
        // the next tab hides the others.
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showTab(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void showTab(int position) {
        // The hide and show/add steps all go on this one transaction, so the switch commits as a
        // single change.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (myFragment == null) {
            myFragment = (MyNewsManuscriptFragment) getSupportFragmentManager().findFragmentByTag("my");
        }
        if (manageFragment == null) {
            manageFragment = (NewsManuscriptManageFragment) getSupportFragmentManager().findFragmentByTag("manage");
        }
        if (auditFragment == null) {
            auditFragment = (AuditorNewsManuscriptFragment) getSupportFragmentManager().findFragmentByTag("audit");
        }
        hideAllFragment(ft);
        // Example: the first move from tab 0 to tab 1 hides myFragment. manageFragment is null, so
        // it is created and added under "manage", and after commit it is the only fragment shown.
        // Returning to 0 hides manage and shows my. A position outside 0 to 2 only hides
        // everything and leaves the title unchanged.
        switch (position) {
            case 0:
                tvTitle.setText("我的稿件");
                if (myFragment == null) {
                    myFragment = new MyNewsManuscriptFragment();
                    ft.add(R.id.fl_layout, myFragment, "my");
                } else {
                    ft.show(myFragment);
                }
                break;
            case 1:
                tvTitle.setText("稿件管理");
                if (manageFragment == null) {
                    manageFragment = new NewsManuscriptManageFragment();
                    ft.add(R.id.fl_layout, manageFragment, "manage");
                } else {
                    ft.show(manageFragment);
                }
                break;
            case 2:
                tvTitle.setText("审核稿件");
                if (auditFragment == null) {
                    auditFragment = new AuditorNewsManuscriptFragment();
                    ft.add(R.id.fl_layout, auditFragment, "audit");
                } else {
                    ft.show(auditFragment);
                }
                break;
            default:
                break;
        }
        // Commits once, after both the hiding and the chosen fragment's show or add are queued.
        ft.commit();
    }


    /**
     * Queues hides on the caller's transaction without committing it. Fragments still null are
     * skipped, so before any is created this adds nothing.
     */
    public void hideAllFragment(FragmentTransaction ft) {
        if (myFragment != null) {
            ft.hide(myFragment);
        }
        if (manageFragment != null) {
            ft.hide(manageFragment);
        }
        if (auditFragment != null) {
            ft.hide(auditFragment);
        }
    }
}
