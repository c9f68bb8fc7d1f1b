/*
 * Shows a screen with up to four tabs of DecisionImplementFragment, built from a serialized list
 * of module children passed in the intent. initData seeds the "into" preferences with fixed ints.
 * It then adds one bottom-bar tab, one modularIds entry and one types entry per recognised child
 * id, so tab positions index those lists. Selecting a tab calls showFragment, which hides every
 * fragment, then adds or shows the one for that position's id and sets the header icons from the
 * stored ints. currentModularId is set after each showFragment call and decides what the two
 * header buttons open: the add screen with a type, or the search screen with the current tab's
 * page.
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

public class DecisionImplementActivity extends BaseActivity2 {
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
    // Filled in from the "name" intent extra by the generated ARouter injector
    String activityTitle;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Module ids of the tabs, in the order the tabs were added, so the bar's position i maps to
     * modularIds.get(i).
     */
    private List<String> modularIds = new ArrayList<>();
    /**
     * Category code per tab, parallel to modularIds: 3, 4, 5 or 9054, the same codes given to the
     * fragments as "ctype" and to search as taskType.
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * Id of the tab last shown; stays null while no tab has been shown.
     */
    private String currentModularId;
    /**
     * One fragment per recognised id, created by showFragment or found again by tag; each stays
     * null until its tab is first shown.
     */
    private DecisionImplementFragment decisionFragment;
    private DecisionImplementFragment shareholderFragment;
    private DecisionImplementFragment groupDeployFragment;
    private DecisionImplementFragment companyDeployFragment;
    /**
     * Children read from the "list" extra; null when that extra is missing.
     */
    private List<MoreModuleBean.ModuleChildren> moduleChildren;

    @Override
    public int getLayout() {
        return R.layout.activity_decision_implement;
    }

    @Override
    public void initView() {
        // Must run before the title check, since the injector is what fills activityTitle; without
        // a "name" extra the field stays null and the layout's own title is kept.
        ARouter.getInstance().inject(this);
        if (activityTitle != null) {
            tvTitle.setText(activityTitle);
        }
        StatusBarUtil.setLightMode(this);
        // White status bar with dark icons; the last argument 0 is the status bar alpha.
        StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        // Passed to every fragment created in showFragment as the "kaoqin_item" argument.
        kaoqinItem = 0;
    }

    private int kaoqinItem;
    @Override
    public void initListener() {
        // Maps the selected bar position back to a module id through modularIds, which must hold
        // an entry for every tab.
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int i) {
                // showFragment runs before currentModularId is updated, so by the time the header
                // buttons read the id, its fragment has been created or found.
                showFragment(i);
                currentModularId = modularIds.get(i);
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
        // Seeds the values showFragment reads: each odd key holds a tab's category code (3, 4, 5,
        // 9054) and the following even key a flag, where 0 hides the add button and 1 shows it.
        SharedPreferences.Editor editor = this.getSharedPreferences("into", this.MODE_PRIVATE).edit();
        editor.putInt("i1", 3);
        editor.putInt("i2", 0);
        editor.putInt("i3",4);
        editor.putInt("i4", 0);
        editor.putInt("i5", 5);
        editor.putInt("i6", 0);
        editor.putInt("i7",9054);
        editor.putInt("i8", 0);
        // commit writes synchronously, so the values are in place before the first showFragment
        // call below reads them.
        editor.commit();
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");

        // A null or empty list adds no tab, so showFragment is never called and currentModularId
        // stays null.
        if(moduleChildren!=null && moduleChildren.size()>0){
            for(int i=0;i<moduleChildren.size();i++){
                // Only a child id that matches one of the four ids, and so adds a tab, is appended.
                String id = moduleChildren.get(i).modularId;
                // Each recognised id adds its id, its category code and a bottom tab in the same
                // order, keeping the three aligned; a repeated id adds a second tab that shows the
                // same fragment.
                if("menu-M001001001".equals(id)){
                    modularIds.add(id);
                        types.add(3);
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_juece_r, "党中央决策").setInactiveIconResource(R.mipmap.icon_juece_g));
                }
                if("menu-M001001002".equals(id)){
                    modularIds.add(id);
                    types.add(4);
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_yaoqiu_r, "股份要求").setInactiveIconResource(R.mipmap.icon_yaoqiu_g));
                }
                if("menu-M001001003".equals(id)){
                    modularIds.add(id);
                    types.add(5);
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_guihua_r, "集团部署").setInactiveIconResource(R.mipmap.icon_guihua_g));
                }
                if("menu-M001001004".equals(id)){
                    modularIds.add(id);
                    types.add(9054);
                    bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_jueyi_r, "公司部署").setInactiveIconResource(R.mipmap.icon_jueyi_g));
                }
                // These three calls run once per child, matched or not, so the bar is set up again
                // after each one; the last pass covers every tab added, with position 0 selected.
                bnbBottomNavigationBar.setFirstSelectedPosition(0);
                bnbBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
                bnbBottomNavigationBar.initialise();
            }
            // Shows the first tab's fragment and records its id so the header buttons act on that
            // tab before any tab is tapped.
            if(modularIds.size()>0){
                showFragment(0);
                currentModularId = modularIds.get(0);
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The add screen gets a "type" from 0 to 3 in the order of the four ids, a
                // different scale from the category codes.
                Intent intent = new Intent(this, AddDecisionImplementActivity.class);
                // When no id matches, no "type" extra is added.
                if ("menu-M001001001".equals(currentModularId)) {
                    intent.putExtra("type", 0);
                } else if ("menu-M001001002".equals(currentModularId)) {
                    intent.putExtra("type", 1);
                } else if ("menu-M001001003".equals(currentModularId)) {
                    intent.putExtra("type", 2);
                } else if ("menu-M001001004".equals(currentModularId)) {
                    intent.putExtra("type", 3);
                }
                startActivity(intent);
                break;
            case R.id.iv_icon2:
                //跳转到搜索界面
                int pageCode=1;
                String taskType="3";

                // Each branch reads the page from the current tab's fragment, which is non-null
                // because showFragment created or found it before currentModularId took this id;
                // for example, on the "menu-M001001003" tab with its list at page 2, search opens
                // with "2" and "5".
                if("menu-M001001001".equals(currentModularId)){
                    pageCode=decisionFragment.getCurrentPage();
                    taskType="3";
                }else if("menu-M001001002".equals(currentModularId)){
                    pageCode=shareholderFragment.getCurrentPage();
                    taskType="4";
                }else if("menu-M001001003".equals(currentModularId)){
                    pageCode=groupDeployFragment.getCurrentPage();
                    taskType="5";
                }else if("menu-M001001004".equals(currentModularId)){
                    pageCode=companyDeployFragment.getCurrentPage();
                    taskType="9054";
                }
                DecisionImplementSearchActivity.open(DecisionImplementActivity.this,pageCode+"",taskType);
                break;
        }
    }

    /**
     * Switches the frame to the fragment for the tab at position; position must be a valid index
     * into modularIds, or the get below throws.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity finds the fragments it had added, instead of adding them again.
        if (decisionFragment == null) {
            decisionFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("decision");
        }
        if (shareholderFragment == null) {
            shareholderFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("shareholder");
        }
        if (groupDeployFragment == null) {
            groupDeployFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("group");
        }
        if (companyDeployFragment == null) {
            companyDeployFragment = (DecisionImplementFragment) getSupportFragmentManager().findFragmentByTag("company");
        }
        // Hiding comes after the tag lookups so that fragments restored by the fragment manager
        // are hidden too, leaving only the chosen one visible.
        hideAllFragment(transaction);

        String modularId = modularIds.get(position);

        // Reads back the ints seeded in initData; a missing key reads as 0, which matches none of
        // the code checks below and leaves the header icons unchanged.
        SharedPreferences sharedPreferences = this.getSharedPreferences("into", this.MODE_PRIVATE);
        int i1 = sharedPreferences.getInt("i1", 0);
        int i2 = sharedPreferences.getInt("i2", 0);
        int i3 = sharedPreferences.getInt("i3", 0);
        int i4 = sharedPreferences.getInt("i4", 0);
        int i5 = sharedPreferences.getInt("i5", 0);
        int i6 = sharedPreferences.getInt("i6", 0);
        int i7 = sharedPreferences.getInt("i7", 0);
        int i8 = sharedPreferences.getInt("i8", 0);

        // A new fragment gets its category code as "ctype", the tab position as "sum" and
        // kaoqinItem; it is added with a tag so later calls and a recreated activity can find it.
        if("menu-M001001001".equals(modularId)){
            if (decisionFragment == null) {
                decisionFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "3");
                bundle.putInt("sum",position);
                bundle.putInt("kaoqin_item",kaoqinItem);
                decisionFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, decisionFragment, "decision");
            } else {
                // Header icons are set only when an existing fragment is shown again, not on its
                // first add; with the seeded i1 = 3 and i2 = 0 the add button is hidden and the
                // search icon shown, while i2 = 1 would show both.
                if(i1==3){
                     if(i2==0){
                         ivMore.setVisibility(View.GONE);
                         ivIcon2.setVisibility(View.VISIBLE);
                     }else if(i2==1){
                         ivMore.setVisibility(View.VISIBLE);
                         ivIcon2.setVisibility(View.VISIBLE);
                     }
                }
                transaction.show(decisionFragment);

            }
        }
        // The blocks below repeat the pattern with their own code, tag and preference pair: 4 with
        // "shareholder" and i3/i4, 5 with "group" and i5/i6, 9054 with "company" and i7/i8.
        if("menu-M001001002".equals(modularId)){
            if (shareholderFragment == null) {
                shareholderFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype", "4");
                bundle.putInt("sum",position);
                bundle.putInt("kaoqin_item",kaoqinItem);
                shareholderFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, shareholderFragment, "shareholder");
            } else {
                if(i3==4){
                    if(i4==0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if(i4==1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                transaction.show(shareholderFragment);
            }
        }
        if("menu-M001001003".equals(modularId)){
            if (groupDeployFragment == null) {
                groupDeployFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("sum",position);
                bundle.putString("ctype", "5");
                bundle.putInt("kaoqin_item",kaoqinItem);
                groupDeployFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, groupDeployFragment, "group");
            } else {
                if(i5==5){
                    if(i6==0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if(i6==1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                transaction.show(groupDeployFragment);
            }
        }
        if("menu-M001001004".equals(modularId)){
            if (companyDeployFragment == null) {
                companyDeployFragment = new DecisionImplementFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ctype","9054");
                bundle.putInt("sum",position);
                bundle.putInt("kaoqin_item",kaoqinItem);
                companyDeployFragment.setArguments(bundle);
                transaction.add(R.id.fl_layout, companyDeployFragment, "company");
            } else {
                if(i7==9054){
                    if(i8==0){
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }else if(i8==1){
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    }
                }
                transaction.show(companyDeployFragment);
            }
        }
        // An id matching none of the four leaves every fragment hidden, and the transaction still
        // commits.
        transaction.commit();
    }

    /**
     * Hides each fragment that exists; a null one was never added or found, so it is skipped.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (decisionFragment != null) {
            transaction.hide(decisionFragment);
        }
        if (shareholderFragment != null) {
            transaction.hide(shareholderFragment);
        }
        if (groupDeployFragment != null) {
            transaction.hide(groupDeployFragment);
        }
        if (companyDeployFragment != null) {
            transaction.hide(companyDeployFragment);
        }
    }
}
