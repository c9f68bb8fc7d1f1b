/*
 * Shows a screen with a bottom tab bar whose tabs come from the module list in the launching
 * intent, and each tab shows its own DecisionImplementFragment inside fl_layout. initData builds
 * the tabs together with the parallel moduleIds list, then shows the first tab. Selecting a tab
 * calls switchTab and then stores that tab's id in currentModuleId, which the two header icons
 * read to decide what to open. switchTab hides every known fragment and then adds or re-shows the
 * chosen one, all in one transaction. initData also writes flags to the "into" preferences, and
 * switchTab reads them to set the header icons' visibility.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.view.decision.fragment.DecisionImplementFragment;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class BranchDecisionImplementActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    //党中央决策
    private DecisionImplementFragment decisionFragment;


    //股份要求
    private DecisionImplementFragment shareRequirementFragment;


    //党委部署
    private DecisionImplementFragment partyDeployFragment;

    //公司部署
    private DecisionImplementFragment companyDeployFragment;

    private List<String> titles = new ArrayList<>();
    /**
     * Holds the modularId of each tab, in tab order.
     */
    private List<String> moduleIds = new ArrayList<>();

    /**
     * ARouter.inject in initView fills this from the "name" extra. It stays null when that extra
     * is absent.
     */
    @Autowired(name = "name")
    String title;
    /**
     * Stays null when the intent has no "list" extra, and then initData builds no tab.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Id of the selected tab. It stays null until the first tab is shown, and while it is null the
     * click handlers fall through to their defaults.
     */
    private String currentModuleId;
    /**
     * Set to 0 in initView and passed to every fragment as its "kaoqin_item" argument.
     */
    private int kaoqinItem;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Must run before the null check on title, because this call is what fills title.
        ARouter.getInstance().inject(this);
        if (title != null) tvTitle.setText(title);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        // Fragments read this value only when they are created, so a later change would not reach
        // fragments that already exist.
        kaoqinItem = 0;

    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                //更新fragment
                switchTab(position);
                // moduleIds.get(position) is valid because initData adds an id and a bar item
                // together. currentModuleId changes only after switchTab, which works from pos
                // alone.
                currentModuleId = moduleIds.get(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

    }

    @Override
    public void initData() {
        // Overwrites the same values on every start, so switchTab always reads them. The pairs are
        // i1=3/i2=0, i3=4/i4=0, i5=5/i6=0 and i7=9054/i8=0, and each first value equals the ctype
        // of the matching tab's fragment.
        SharedPreferences preferences = this.getSharedPreferences("into",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("i1",3);
        editor.putInt("i2",0);
        editor.putInt("i3",4);
        editor.putInt("i4",0);
        editor.putInt("i5",5);
        editor.putInt("i6",0);
        editor.putInt("i7",9054);
        editor.putInt("i8",0);
        editor.apply();
        if (getIntent().getSerializableExtra("list") != null) {
            // Unchecked cast: a "list" extra of another Serializable type fails with
            // ClassCastException when an element is read below.
            moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        }
        if (moduleChildren != null) {
            // An empty list, or one with no known id, adds no tab and shows no fragment.
            if (moduleChildren.size() > 0) {
                // Only the four known ids add a tab and go into moduleIds, so tab positions line
                // up with moduleIds. A duplicate id adds a second tab for the same fragment.
                for (int i = 0; i < moduleChildren.size(); i++) {
                    String id = moduleChildren.get(i).modularId;
                    if ("menu-M007002001".equals(id)) {
                        moduleIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_juece_r, "党中央决策").setInactiveIconResource(R.mipmap.icon_juece_g));
                    }
                    if ("menu-M007002002".equals(id)) {
                        moduleIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_yaoqiu_r, "股份要求").setInactiveIconResource(R.mipmap.icon_yaoqiu_g));
                    }
                    if ("menu-M007002003".equals(id)) {
                        moduleIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_guihua_r, "党委部署").setInactiveIconResource(R.mipmap.icon_guihua_g));
                    }
                    if ("menu-M007002004".equals(id)) {
                        moduleIds.add(id);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_jueyi_r, "公司部署").setInactiveIconResource(R.mipmap.icon_jueyi_g));
                    }
                    bnbBottomNavigationBar.setFirstSelectedPosition(0);
                    bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                    bnbBottomNavigationBar.initialise();
                }
            }
            //默认显示第一个tab
            if (!moduleIds.isEmpty()) {
                // The first fragment does not exist yet, so switchTab adds it. This makes it
                // visible and leaves the header icons as the layout set them.
                switchTab(0);
                currentModuleId = moduleIds.get(0);
            }
        }
    }

    @OnClick({R.id.iv_more, R.id.iv_icon2, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                //新增
                Intent intent = new Intent(this, AddDecisionImplementActivity.class);
                // Maps the tab id to a "type" extra from 0 to 3 in tab order. While
                // currentModuleId is null, the intent carries no "type" extra at all.
                if ("menu-M007002001".equals(currentModuleId)) {
                    intent.putExtra("type", 0);
                } else if ("menu-M007002002".equals(currentModuleId)) {
                    intent.putExtra("type", 1);
                } else if ("menu-M007002003".equals(currentModuleId)) {
                    intent.putExtra("type", 2);
                } else if ("menu-M007002004".equals(currentModuleId)) {
                    intent.putExtra("type", 3);
                }
                startActivity(intent);
                break;
            case R.id.iv_icon2:
                // The fragment looked up here cannot be null, because currentModuleId is set only
                // after switchTab has created the fragment for that id.
                int taphost = 1;
                if ("menu-M007002001".equals(currentModuleId)) {
                    taphost = decisionFragment.getCurrentPage();
                } else if ("menu-M007002002".equals(currentModuleId)) {
                    taphost = shareRequirementFragment.getCurrentPage();
                } else if ("menu-M007002003".equals(currentModuleId)) {
                    taphost = partyDeployFragment.getCurrentPage();
                } else if ("menu-M007002004".equals(currentModuleId)) {
                    taphost = companyDeployFragment.getCurrentPage();
                }
                // The chosen value is the same ctype string that the current tab's fragment
                // received. For example, on the menu-M007002002 tab with the fragment on page 2,
                // the search opens with "2" and "4".
                String modularId = "3";
                if ("menu-M007002001".equals(currentModuleId)) {
                    //党中央决策
                } else if ("menu-M007002002".equals(currentModuleId)) {
                    //股份要求
                    modularId = "4";
                } else if ("menu-M007002003".equals(currentModuleId)) {
                    //党委部署
                    modularId = "5";
                } else if ("menu-M007002004".equals(currentModuleId)) {
                    //公司部署
                    modularId = "9054";
                }
                // Adding "" turns the int page into a string, so page 2 is passed as "2".
                DecisionImplementSearchActivity.open(BranchDecisionImplementActivity.this, taphost + "", modularId);
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
        }
    }

    /**
     * 切换tab
     */
    private void switchTab(int pos) {
        // The hides and the add or show go into one transaction, so the old and new fragments swap
        // in a single commit.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (decisionFragment == null) {
            decisionFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("decision");
        }
        if (shareRequirementFragment == null) {
            shareRequirementFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("share");
        }
        if (partyDeployFragment == null) {
            partyDeployFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("party");
        }
        if (companyDeployFragment == null) {
            companyDeployFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("company");
        }
        // Runs after the tag lookups, so fragments restored with a recreated activity are hidden
        // as well.
        hideAllFragment(ft);//先隐藏所有的Fragment
        String id = moduleIds.get(pos);
        // Read again on every switch. Each key falls back to 0 if initData has not written it.
        SharedPreferences preferences = this.getSharedPreferences("into",MODE_PRIVATE);
        int i1 = preferences.getInt("i1",0);
        int i2 = preferences.getInt("i2",0);
        int i3 = preferences.getInt("i3",0);
        int i4 = preferences.getInt("i4",0);
        int i5 = preferences.getInt("i5",0);
        int i6 = preferences.getInt("i6",0);
        int i7 = preferences.getInt("i7",0);
        int i8 = preferences.getInt("i8",0);
        //判断切换的是哪个界面，并设置那个界面增删改查是否可用
        if ("menu-M007002001".equals(id)) {
            // The first visit creates the fragment with its ctype and adds it under the same tag
            // that the lookups above search for. An added fragment is visible without show, and on
            // this path the icon visibility does not change.
            if (decisionFragment == null) {
                decisionFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "3");
                bundle.putInt("kaoqin_item", kaoqinItem);
                decisionFragment.setArguments(bundle);
                ft.add(R.id.fl_layout, decisionFragment, "decision");
            } else {
                // This only takes effect when i1 is 3. Then i2 of 0 hides ivMore and keeps the
                // search icon, and i2 of 1 shows both. Any other value leaves both icons as they
                // were. With the values initData writes, ivMore ends up hidden.
                if (i1 == 3){
                    if (i2 == 0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if (i2 == 1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                ft.show(decisionFragment);
            }
        }
        if ("menu-M007002002".equals(id)) {
            // Same steps as the first tab, with ctype "4" and tag "share".
            if (shareRequirementFragment == null) {
                shareRequirementFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "4");
                bundle.putInt("kaoqin_item", kaoqinItem);
                shareRequirementFragment.setArguments(bundle);
                ft.add(R.id.fl_layout, shareRequirementFragment, "share");
            } else {
                // Same rule as the first tab, using i3 and i4. initData writes 4 and 0, so ivMore
                // is hidden.
                if (i3 == 4){
                    if (i4 == 0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if (i4 == 1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                ft.show(shareRequirementFragment);
            }
        }
        if ("menu-M007002003".equals(id)) {
            // Same steps as the first tab, with ctype "5" and tag "party".
            if (partyDeployFragment == null) {
                partyDeployFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "5");
                bundle.putInt("kaoqin_item", kaoqinItem);
                partyDeployFragment.setArguments(bundle);
                ft.add(R.id.fl_layout, partyDeployFragment, "party");
            } else {
                // Same rule, using i5 and i6. initData writes 5 and 0, which hides ivMore.
                if (i5 == 5){
                    if (i6 == 0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if (i6 == 1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                ft.show(partyDeployFragment);
            }
        }
        if ("menu-M007002004".equals(id)) {
            // Same steps as the first tab, with ctype "9054" and tag "company".
            if (companyDeployFragment == null) {
                companyDeployFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "9054");
                bundle.putInt("kaoqin_item", kaoqinItem);
                companyDeployFragment.setArguments(bundle);
                ft.add(R.id.fl_layout, companyDeployFragment, "company");
            } else {
                // Same rule, using i7 and i8. initData writes 9054 and 0, which hides ivMore.
                if (i7 == 9054){
                    if (i8 == 0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if (i8 == 1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                ft.show(companyDeployFragment);
            }
        }

        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if it is called after the activity has saved its state.
        ft.commit();
    }

    /**
     * Adds a hide to the given transaction for each of the four fragments that is not null.
     * Fragments never created are skipped, so this is safe to call before any tab has been shown.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (decisionFragment != null) {
            transaction.hide(decisionFragment);
        }
        if (shareRequirementFragment != null) {
            transaction.hide(shareRequirementFragment);
        }
        if (partyDeployFragment != null) {
            transaction.hide(partyDeployFragment);
        }
        if (companyDeployFragment != null) {
            transaction.hide(companyDeployFragment);
        }
    }
}
