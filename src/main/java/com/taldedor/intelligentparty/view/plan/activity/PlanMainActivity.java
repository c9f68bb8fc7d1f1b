/*
 * Hosts a title bar and a bottom navigation bar whose tabs swap a PlanMainFragment and a
 * PlanStatFragment inside fl_layout. initData builds the tabs from the "list" intent extra,
 * keeping only the two recognised module ids in their given order, or adds both tabs when that
 * extra is absent. switchFragment maps a tab position to a fragment through moduleIds, or by
 * position alone when moduleIds is empty, creating each fragment once and afterwards only hiding
 * and showing it. Filters posted on EventBus are cached per position so the search icon can reopen
 * PlanFilterActivity with the last one.
 */
package com.taldedor.intelligentparty.view.plan.activity;

import org.greenrobot.eventbus.EventBus;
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
import com.taldedor.intelligentparty.view.plan.bean.PlanFilterBean;
import com.taldedor.intelligentparty.view.plan.fragment.PlanMainFragment;
import com.taldedor.intelligentparty.view.plan.fragment.PlanStatFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentTransaction;
import com.jaeger.library.StatusBarUtil;

public class PlanMainActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    /**
     * Package-private so the generated ARouter injector can assign it from the "name" extra.
     */
    String pageTitle;
    /**
     * Keyed by each posted filter's seletedPosition; a later filter for the same position replaces
     * the earlier one.
     */
    private Map<Integer, PlanFilterBean> filterBeans = new HashMap<>();
    /**
     * Created by switchFragment on first selection and then kept; null means it has not been added
     * to fl_layout yet.
     */
    private PlanMainFragment planFragment;
    private PlanStatFragment statFragment;
    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    /**
     * Filled together with moduleIds, so entry i of each list belongs to tab i.
     */
    private List<String> moduleNames = new ArrayList<>();
    private List<String> moduleIds = new ArrayList<>();
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    /**
     * Last tab position reported by the tab listener; switchFragment passes it to a newly created
     * fragment as "kaoqin_item".
     */
    private int selectedTab;

    @Override
    public void initView() {
        // Must run before pageTitle is read, since the injector is what assigns it.
        ARouter.getInstance().inject(this);
        if (pageTitle != null) {
            tvTitle.setText(pageTitle);
        } else {
            tvTitle.setText("计划系统");
        }
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon2.setVisibility(View.VISIBLE);
        // The active color is given as a color resource id, while the inactive one is a hex
        // string.
        bnbBottomNavigationBar
                .setActiveColor(R.color.colorAccent).setInActiveColor("#AAAAAA");
        selectedTab = 0;
        // Needed for onFilterPlanList to receive filters; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_plan_main_layout;
    }

    @Override
    public void initListener() {
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // switchFragment runs before selectedTab is updated, so a fragment created by this
                // selection receives the previously selected tab as "kaoqin_item"; for example,
                // first tapping tab 1 while on tab 0 creates that tab's fragment with 0.
                switchFragment(position);
                selectedTab = position;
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
        // Unchecked cast; null when the extra is missing, which selects the default two-tab branch
        // below.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null) {
            // An empty list adds no tabs and shows no fragment, unlike a missing list.
            if (moduleChildren.size() > 0) {
                for (int i = 0; i < moduleChildren.size(); i++) {
                    // Children with any other id add neither a module id nor a tab.
                    String id = moduleChildren.get(i).modularId;
                    if ("menu-M009005001".equals(id) || "menu-M009005002".equals(id)) {
                        moduleIds.add(id);
                        moduleNames.add(moduleChildren.get(i).modularName);
                    }
                    // Only these two module ids produce tabs, and only they are recorded in
                    // moduleIds, so its index there follows the tab order.
                    if ("menu-M009005001".equals(id)) {
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_my_plan, "我的计划"));
                    }
                    if ("menu-M009005002".equals(id)) {
                        bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_plan_stat, "计划统计"));
                    }
                    // These run on every pass of the loop, so the bar is initialised again after
                    // each child, including children that added no tab.
                    bnbBottomNavigationBar.setFirstSelectedPosition(0);
                    bnbBottomNavigationBar.initialise();
                }
                // The first tab's module id decides the opening fragment. If no child has a plan
                // id, nothing is added to fl_layout.
                if (!moduleIds.isEmpty()) {
                    switchFragment(0);
                }
            }
        } else {
            //添加默认选项卡导航
            bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_my_plan, "我的计划"));
            bnbBottomNavigationBar.addItem(new BottomNavigationItem(R.mipmap.icon_plan_stat, "计划统计"));
            bnbBottomNavigationBar.setFirstSelectedPosition(0);
            bnbBottomNavigationBar.initialise();
            // moduleIds is empty here, so switchFragment maps position 0 straight to planFragment.
            switchFragment(0);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_icon2,R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // The key is the inner position of whichever fragment is visible, so each inner
                // position keeps its own last filter; a fresh bean is used when none has been
                // posted.
                PlanFilterBean bean = filterBeans.get(getCurrentPosition());
                if(bean == null){
                    bean = new PlanFilterBean();
                }
                // onFilterPlanList keys stored filters by this field, so it has to match the
                // position looked up above.
                bean.seletedPosition = getCurrentPosition();
                PlanFilterActivity.start(PlanMainActivity.this,bean);
                break;
                case R.id.iv_more:
                    AddEditActivity.startActivity(this);
                    break;
        }
    }

    /**
     * Checks planFragment first; returns 0 when neither fragment is visible, such as before any
     * fragment has been added.
     */
    private int getCurrentPosition(){
        //判断当前显示的是哪个fragment，返回其当前位置
        if(planFragment != null && planFragment.isVisible()){
            return planFragment.getCurrentPosition();
        }else if(statFragment != null && statFragment.isVisible()){
            return statFragment.getCurrentPosition();
        }else{
            return 0;
        }
    }

    /**
     * Hides every existing fragment first so only the chosen one stays visible after commit. With
     * moduleIds, the position indexes into it: children with ids "menu-M009005002", another id,
     * then "menu-M009005001" give moduleIds in that order without the other id, so position 0
     * shows statFragment and position 1 shows planFragment.
     */
    private void switchFragment(int position) {
        // 开启Fragment事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        String moduleId;
        // Empty only when the default tabs were built, so positions 0 and 1 map directly; any
        // other position adds nothing but still hides both fragments.
        if (moduleIds.size() > 0) {
            moduleId = moduleIds.get(position);//获取对应位置的模块id
            if ("menu-M009005001".equals(moduleId)) {
                if (planFragment == null) {
                    planFragment = new PlanMainFragment();
                    Bundle bundle = new Bundle();
                    // "type" tells the two fragments apart: "1" for planFragment, "2" for
                    // statFragment.
                    bundle.putString("type", "1");
                    bundle.putInt("kaoqin_item", selectedTab);//将position传入到下一级fragment
                    planFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, planFragment);
                } else {
                    transaction.show(planFragment);
                }
            }
            if ("menu-M009005002".equals(moduleId)) {
                if (statFragment == null) {
                    statFragment = new PlanStatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putInt("kaoqin_item", selectedTab);//将position传入到下一级fragment
                    statFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, statFragment);
                } else {
                    transaction.show(statFragment);
                }
            }
        } else {
            if (position == 0) {
                if (planFragment == null) {
                    planFragment = new PlanMainFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    bundle.putInt("kaoqin_item", selectedTab);//将position传入到下一级fragment
                    planFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, planFragment);
                } else {
                    transaction.show(planFragment);
                }
            } else if (position == 1) {
                if (statFragment == null) {
                    statFragment = new PlanStatFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putInt("kaoqin_item", selectedTab);//将position传入到下一级fragment
                    statFragment.setArguments(bundle);
                    transaction.add(R.id.fl_layout, statFragment);
                } else {
                    transaction.show(statFragment);
                }
            }
        }
        //不能忘了提交事务
        transaction.commit();
    }


    /**
     * Only hides fragments already created; a null one was never added, so there is nothing to
     * hide.
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        if (planFragment != null) {
            transaction.hide(planFragment);
        }
        if (statFragment != null) {
            transaction.hide(statFragment);
        }
    }

    /**
     * Delivered on the main thread; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterPlanList(PlanFilterBean filterBean) {
        if (filterBean != null) {
            filterBeans.put(filterBean.seletedPosition, filterBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops holding a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
