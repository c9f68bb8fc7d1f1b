/*
 * Hosts an online-exam screen whose bottom tabs are built from a module list passed in the intent,
 * and swaps one of four fragments into a single container for each tab. initView injects the
 * title, builds the tabs and modularIds in matching order, and shows the first tab. initListener
 * sends tab selections through showFragment and listens on the event bus for OnlineExamPosition
 * updates. The shared fields currentModularId, examPosition and the two order flags decide what
 * the commit label shows and what btnCommit does. onDestroy releases the event-bus subscription.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamExercisesShowType;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamFavoritesShowType;
import com.taldedor.intelligentparty.view.onlineexam.bean.OnlineExamPosition;
import com.taldedor.intelligentparty.view.onlineexam.fragment.OnlineExamCheckFragment;
import com.taldedor.intelligentparty.view.onlineexam.fragment.OnlineExamExercisesFragment;
import com.taldedor.intelligentparty.view.onlineexam.fragment.OnlineExamFavoritesFragment;
import com.taldedor.intelligentparty.view.onlineexam.fragment.OnlineExamScoreSummaryFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class OnLineExamActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bottomNavigationBar;
    /**
     * ARouter.getInstance().inject in initView fills this from the "name" intent extra, and it
     * stays null when that extra is absent.
     */
    @Autowired(name = "name")
    String title;
    /**
     * Each of these four fields holds the latest instance of its tab's fragment. showFragment sets
     * it when the tab opens, and onAttachFragment sets it when it is still null. hideFragments
     * hides every one that is non-null.
     */
    private OnlineExamCheckFragment checkFragment;
    private OnlineExamExercisesFragment exercisesFragment;
    private OnlineExamFavoritesFragment favoritesFragment;
    private OnlineExamScoreSummaryFragment scoreSummaryFragment;

    /**
     * This is 0 or 1. btnCommit flips it and posts it in an OnlineExamExercisesShowType, and
     * opening the exercises tab resets it to 0.
     */
    private int exercisesOrder = 0;
    /**
     * This is 0 or 1. btnCommit flips it and posts it in an OnlineExamFavoritesShowType, and
     * opening the favorites tab resets it to 0.
     */
    private int favoritesOrder = 0;
    /**
     * Last tab position reported by the listener. btnCommit checks currentModularId instead.
     */
    private int selectedTab;
    /**
     * Holds the last OnlineExamPosition received. The exercises tab shows the commit label only
     * while this is 0.
     */
    private int examPosition;
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Holds the ids from the intent list that add a tab, in tab order. showFragment looks it up
     * by tab position.
     */
    private List<String> modularIds = new ArrayList<>();

    /**
     * Holds the id of the tab now shown, as set by showFragment. It is null until a tab is shown,
     * and then btnCommit does nothing.
     */
    private String currentModularId;

    /**
     * Kept so that onDestroy can unsubscribe.
     */
    private Subscription positionSubscription;

    @Override
    public void initView() {
        // The inject call must run before title is read, because it is what fills title.
        ARouter.getInstance().inject(this);
        if (title != null) {
            tvTitle.setText(title);
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The cast is unchecked. If the "list" extra is absent, this is null and no tab is built.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int i = 0; i < moduleChildren.size(); i++) {
                String id = moduleChildren.get(i).modularId;
                // Only these four ids add a tab and are stored in modularIds.
                if ("menu-M004002001".equals(id)) {
                    modularIds.add(id);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_zaixiankaoher, "在线考核").setInactiveIconResource(R.mipmap.icon_zaixiankaohew));
                }
                if ("menu-M004002002".equals(id)) {
                    modularIds.add(id);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_lianxitir, "练习题").setInactiveIconResource(R.mipmap.icon_lianxitiw));
                }
                if ("menu-M004002003".equals(id)) {
                    modularIds.add(id);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_shoucangjiar, "收藏夹").setInactiveIconResource(R.mipmap.icon_shoucangjiaw));
                }
                if ("menu-M004002004".equals(id)) {
                    modularIds.add(id);
                    bottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_chengjihuizongr, "成绩汇总").setInactiveIconResource(R.mipmap.icon_chengjihuizongw));
                }
                // These calls run once for each list item, so the last pass initialises the bar
                // after every matching tab has been added.
                bottomNavigationBar.setFirstSelectedPosition(0);

                bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);

                bottomNavigationBar.initialise();
            }
            // If no item matched the four ids, no tab or fragment is shown and currentModularId
            // stays null.
            if (modularIds.size() > 0) {
                showFragment(0);
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (checkFragment == null && fragment instanceof OnlineExamCheckFragment) {
            checkFragment = (OnlineExamCheckFragment) fragment;
        }
        if (exercisesFragment == null && fragment instanceof OnlineExamExercisesFragment) {
            exercisesFragment = (OnlineExamExercisesFragment) fragment;
        }
        if (favoritesFragment == null && fragment instanceof OnlineExamFavoritesFragment) {
            favoritesFragment = (OnlineExamFavoritesFragment) fragment;
        }
        if (scoreSummaryFragment == null && fragment instanceof OnlineExamScoreSummaryFragment) {
            scoreSummaryFragment = (OnlineExamScoreSummaryFragment) fragment;
        }
    }

    @Override
    public void initListener() {
        // Tab position i maps to modularIds.get(i), because tabs and ids were added in the same
        // order.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Stored before showFragment runs.
                selectedTab = position;
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Each OnlineExamPosition posted to the bus updates examPosition, and it shows the commit
        // label only for position 0, whichever tab is open.
        positionSubscription = EventBusHelper.getInstance().toObservable(OnlineExamPosition.class)
                .subscribe(new Action1<OnlineExamPosition>() {
                    @Override
                    public void call(OnlineExamPosition onlineExamPosition) {
                        examPosition = onlineExamPosition.position;
                        if (onlineExamPosition.position == 0) {
                            tvCommit.setVisibility(View.VISIBLE);
                        } else {
                            tvCommit.setVisibility(View.GONE);
                        }
                    }
                });

    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every held fragment is hidden in the same transaction before the chosen tab's new
        // fragment replaces the container's contents.
        hideFragments(transaction);

        // position must be below modularIds.size(), or get throws IndexOutOfBoundsException.
        currentModularId = modularIds.get(position);
        if ("menu-M004002001".equals(currentModularId)) {
            tvCommit.setVisibility(View.GONE);
            // A new fragment is made on each visit, so the tab starts fresh and the field points
            // at the new instance.
            checkFragment = new OnlineExamCheckFragment();
            transaction.replace(R.id.fl_on_line_exam_content, checkFragment);
        }
        if ("menu-M004002002".equals(currentModularId)) {
            // Because the order is reset just before this check, the label shown here is "试题列表"
            // whenever the label is visible.
            exercisesOrder = 0;
            if (examPosition == 0) {
                tvCommit.setVisibility(View.VISIBLE);
                if (exercisesOrder == 0) {
                    tvCommit.setText("试题列表");
                } else {
                    tvCommit.setText("顺序浏览");
                }
            } else {
                tvCommit.setVisibility(View.GONE);
            }
            exercisesFragment = new OnlineExamExercisesFragment();
            transaction.replace(R.id.fl_on_line_exam_content, exercisesFragment);
        }
        if ("menu-M004002003".equals(currentModularId)) {
            favoritesOrder = 0;
            tvCommit.setVisibility(View.VISIBLE);
            if (favoritesOrder == 0) {
                tvCommit.setText("试题列表");
            } else {
                tvCommit.setText("顺序浏览");
            }
            favoritesFragment = new OnlineExamFavoritesFragment();
            transaction.replace(R.id.fl_on_line_exam_content, favoritesFragment);
        }

        // On this tab the label reads "搜索", and tapping it opens ExamScoreSummarySearchActivity.
        if ("menu-M004002004".equals(currentModularId)) {
            tvCommit.setVisibility(View.VISIBLE);
            tvCommit.setText("搜索");
            scoreSummaryFragment = new OnlineExamScoreSummaryFragment();
            transaction.replace(R.id.fl_on_line_exam_content, scoreSummaryFragment);
        }
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (checkFragment != null) {
            transaction.hide(checkFragment);
        }
        if (exercisesFragment != null) {
            transaction.hide(exercisesFragment);
        }
        if (favoritesFragment != null) {
            transaction.hide(favoritesFragment);
        }
        if (scoreSummaryFragment != null) {
            transaction.hide(scoreSummaryFragment);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_on_line_exam;
    }

    @OnClick(R.id.tv_commit)
    public void btnCommit() {
        if ("menu-M004002002".equals(currentModularId)) {
            if (exercisesOrder == 0) {
                exercisesOrder = 1;
                tvCommit.setText("顺序浏览");
            } else {
                exercisesOrder = 0;
                tvCommit.setText("试题列表");
            }
            EventBusHelper.getInstance().post(new OnlineExamExercisesShowType(exercisesOrder));
        } else if ("menu-M004002003".equals(currentModularId)) {
            if (favoritesOrder == 0) {
                favoritesOrder = 1;
                tvCommit.setText("顺序浏览");
            } else {
                favoritesOrder = 0;
                tvCommit.setText("试题列表");
            }
            EventBusHelper.getInstance().post(new OnlineExamFavoritesShowType(favoritesOrder));
        } else if ("menu-M004002004".equals(currentModularId)) {
            startActivity(new Intent(this, ExamScoreSummarySearchActivity.class));
        }
    }

    @OnClick(R.id.iv_back)
    public void close() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // The subscription is null if initListener never ran. Unsubscribing stops events from
        // reaching the views of a destroyed activity.
        if (positionSubscription != null) {
            positionSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
