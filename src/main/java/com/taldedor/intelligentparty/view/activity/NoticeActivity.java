/*
 * Hosts the notice screen, where a bottom navigation bar switches between a received-notices list,
 * a publish-history list and a publish form, each a fragment in one container. initData decides
 * the tabs. Given a module list in the intent, it keeps only the three known module ids in list
 * order and records them in moduleIds. Without one, it adds all three tabs in a fixed order and
 * leaves moduleIds empty. Every tab-related method then checks moduleIds: if it is non-empty, the
 * id at the tab position decides; if it is empty, positions 0, 1 and 2 mean my notices, history
 * and publish. showFragment creates each fragment on first use and afterwards only hides and shows
 * it.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.fragment.AddNoticeFragment;
import com.taldedor.intelligentparty.view.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import unnamed.NoticePresenter;
import com.jaeger.library.StatusBarUtil;

public class NoticeActivity extends BaseActivity {
    /**
     * The search icon in the title bar; it is hidden on the publish tab, and on the other tabs it
     * opens search in the visible list fragment.
     */
    @BindView(R.id.iv_icon2)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bnb_bottomNavigationBar)
    public BottomNavigationBar bottomNavigationBar;

    /**
     * These three are created lazily by showFragment or recovered by tag, and stay null until
     * their tab is first shown.
     */
    private NoticeFragment myNoticeFragment;
    private NoticeFragment publishHistoryFragment;
    private AddNoticeFragment addNoticeFragment;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * moduleNames and moduleIds are appended together, and each kept id adds exactly one bar item,
     * so index i of moduleIds is the id of bottom-bar tab i; moduleIds stays empty when no module
     * list was passed.
     */
    private List<String> moduleNames = new ArrayList<>();
    private List<String> moduleIds = new ArrayList<>();

    /**
     * Set by ARouter injection from the "name" extra; initView uses a default heading when it is
     * null.
     */
    String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public BasePresenter loadPresenter() {
        return createPresenter();
    }

    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void initData() {
        // This is an unchecked cast, so the caller must pass a list of
        // MoreModuleBean.ModuleChildren under "list".
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null) {
            // An empty list adds no tabs and shows no fragment; only a null list takes the default
            // branch below.
            if (moduleChildren.size() > 0) {
                for (int i = 0; i < moduleChildren.size(); i++) {
                    String id = moduleChildren.get(i).modularId;
                    // Only the three notice ids are kept, and other children get neither a tab nor
                    // an entry; e.g. children with ids "menu-M009001003" and an unknown id produce
                    // a single publish tab at position 0.
                    if ("menu-M009001001".equals(id) || "menu-M009001002".equals(id) || "menu-M009001003".equals(id)) {
                        moduleIds.add(id);
                        moduleNames.add(moduleChildren.get(i).modularName);
                    }
                    if ("menu-M009001001".equals(id)) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_my_notice, "我的通知"));
                    }
                    if ("menu-M009001002".equals(id)) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_pulish_history, "发布历史"));
                    }
                    if ("menu-M009001003".equals(id)) {
                        bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_add, "发布通知"));
                    }
                    // This runs after every child, kept or not, so the bar is re-initialised with
                    // the items added so far.
                    bottomNavigationBar.setFirstSelectedPosition(0);
                    bottomNavigationBar.setActiveColor(R.color.colorPrimary);
                    bottomNavigationBar.initialise();
                }
                // If a non-empty list held none of the three ids, moduleIds is empty, so this call
                // takes the position branch and adds the my-notice fragment.
                showFragment(0);
            }
        } else {
            // Default tabs in fixed order; moduleIds stays empty, so later code maps positions 0,
            // 1 and 2 directly.
            moduleNames.add("我的通知");
            moduleNames.add("发布历史");
            moduleNames.add("发布通知");
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_my_notice, "我的通知"));
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_pulish_history, "发布历史"));
            bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_add, "发布通知"));
            bottomNavigationBar.setFirstSelectedPosition(0);
            bottomNavigationBar.setActiveColor(R.color.colorPrimary);
            bottomNavigationBar.initialise();
            showFragment(0);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills title from the "name" extra before it is read below.
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("通知公告");
        }
        StatusBarUtil.setColor(NoticeActivity.this, getResources().getColor(R.color.colorPrimary), 0);
        StatusBarUtil.setTransparent(NoticeActivity.this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivSearch.setImageResource(R.mipmap.icon_sousuo);
        ivSearch.setVisibility(View.VISIBLE);
        // Re-applies the active colour and initialises the bar with whatever items it holds at
        // this point.
        bottomNavigationBar.setActiveColor(R.color.colorPrimary).initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
                if (moduleIds.size() > 0) {
                    // Search is hidden on the publish tab, which has no list to search, and shown
                    // on every other tab.
                    if ("menu-M009001003".equals(moduleIds.get(position))) {
                        ivSearch.setVisibility(View.GONE);
                    } else {
                        ivSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 2) {
                        ivSearch.setVisibility(View.GONE);
                    } else {
                        ivSearch.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
            }
        });
        for (int i = 0; i < 2; i++) {
            NoticeFragment fragment = new NoticeFragment();
            Bundle args = new Bundle();
            // The two entries carry types 1 and 2, the same values showFragment gives the
            // my-notice and publish-history fragments.
            args.putInt("type", i + 1);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }


    /**
     * 显示响应的fragment
     */
    private void showFragment(int position) {
        // One transaction hides every existing fragment and then adds or shows the one for
        // position, so only the chosen fragment is left visible after commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (myNoticeFragment == null) {
            myNoticeFragment = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("my");
        }
        if (publishHistoryFragment == null) {
            publishHistoryFragment = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("history");
        }
        if (addNoticeFragment == null) {
            addNoticeFragment = (AddNoticeFragment) getSupportFragmentManager().findFragmentByTag("add");
        }
        //先隐藏所有fragment，避免重叠
        hideFragments(transaction);
        if (moduleIds.size() > 0) {
            // position indexes moduleIds, so it must be a tab position of the bar built in
            // initData.
            String moduleId = moduleIds.get(position);
            if ("menu-M009001001".equals(moduleId)) {
                if (myNoticeFragment == null) {
                    myNoticeFragment = new NoticeFragment();
                    Bundle args = new Bundle();
                    // Type 1 is passed for the my-notice list, and type 2 for publish history
                    // below.
                    args.putInt("type", 1);
                    myNoticeFragment.setArguments(args);
                    // On the first visit the fragment is added under its tag, which lets a
                    // recreated activity find it again; later visits only show it, so its state
                    // survives tab switches.
                    transaction.add(R.id.fl_content, myNoticeFragment, "my");
                } else {
                    transaction.show(myNoticeFragment);
                }
            }
            if ("menu-M009001002".equals(moduleId)) {
                if (publishHistoryFragment == null) {
                    publishHistoryFragment = new NoticeFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 2);
                    publishHistoryFragment.setArguments(args);
                    transaction.add(R.id.fl_content, publishHistoryFragment, "history");
                } else {
                    transaction.show(publishHistoryFragment);
                }
            }
            if ("menu-M009001003".equals(moduleId)) {
                if (addNoticeFragment == null) {
                    addNoticeFragment = new AddNoticeFragment();
                    transaction.add(R.id.fl_content, addNoticeFragment, "add");
                } else {
                    transaction.show(addNoticeFragment);
                }
            }
        } else {

            // Without module ids, positions follow the default order: 0 my notices, 1 publish
            // history, 2 publish form.
            if (position == 0) {
                if (myNoticeFragment == null) {
                    myNoticeFragment = new NoticeFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 1);
                    myNoticeFragment.setArguments(args);
                    transaction.add(R.id.fl_content, myNoticeFragment, "my");
                } else {
                    transaction.show(myNoticeFragment);
                }
            }
            if (position == 1) {

                if (publishHistoryFragment == null) {
                    publishHistoryFragment = new NoticeFragment();
                    Bundle args = new Bundle();
                    args.putInt("type", 2);
                    publishHistoryFragment.setArguments(args);
                    transaction.add(R.id.fl_content, publishHistoryFragment, "history");
                } else {
                    transaction.show(publishHistoryFragment);
                }
            }
            if (position == 2) {
                if (addNoticeFragment == null) {
                    addNoticeFragment = new AddNoticeFragment();
                    transaction.add(R.id.fl_content, addNoticeFragment, "add");
                } else {
                    transaction.show(addNoticeFragment);
                }
            }
        }
        transaction.commit();
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments that have not been created or recovered yet.
        if (myNoticeFragment != null) {
            transaction.hide(myNoticeFragment);
        }
        if (publishHistoryFragment != null) {
            transaction.hide(publishHistoryFragment);
        }
        if (addNoticeFragment != null) {
            transaction.hide(addNoticeFragment);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the publish form once that form exists; before then only the
        // superclass handles it.
        if (addNoticeFragment != null) {
            addNoticeFragment.handleActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Taken from the "list" extra; a null value selects the default three tabs in initData.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void submit(View v) {
        // iv_more is bound to this method but has no case, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // Search goes to the list fragment of the selected tab, and the publish tab has no
                // case; this relies on showFragment having created that fragment when the tab was
                // shown.
                if (moduleIds.size() > 0) {
                    int currentSelectedPosition = bottomNavigationBar.getCurrentSelectedPosition();
                    String s = moduleIds.get(currentSelectedPosition);
                    if ("menu-M009001001".equals(s)) {
                        myNoticeFragment.openSearch();
                    } else if ("menu-M009001002".equals(s)) {
                        publishHistoryFragment.openSearch();
                    }
                } else {
                    // Without module ids, position 0 is my notices and 1 is publish history;
                    // position 2, the publish form, has no search.
                    int currentSelectedPosition = bottomNavigationBar.getCurrentSelectedPosition();
                    if (currentSelectedPosition == 0) {
                        myNoticeFragment.openSearch();
                    } else if (currentSelectedPosition == 1) {
                        publishHistoryFragment.openSearch();
                    }
                }
                break;

        }
    }

}
