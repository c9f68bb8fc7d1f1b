/*
 * Hosts the target module's screens behind a bottom tab bar whose tabs come from the module list
 * passed in the intent. initData builds the tabs and records each tab's module id in moduleIds.
 * showFragment maps a tab position through that list to one of three fragments, builds it fresh
 * from the search values stored for that tab, and sets the title and header icons. Search screens
 * report new criteria as NotifyListBean events; initListener stores them per tab and then re-shows
 * the current tab, while add screens return through onActivityResult, which re-shows the affected
 * tab. onDestroy ends the event subscription.
 */
package com.taldedor.intelligentparty.view.targetmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.bean.ShowPopTypeBean;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.AddCadreAssessmentTypePopAdapter;
import com.taldedor.intelligentparty.view.targetmanage.bean.NotifyListBean;
import com.taldedor.intelligentparty.view.targetmanage.fragment.SetTargetFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetIndexFragment;
import com.taldedor.intelligentparty.view.targetmanage.fragment.TargetManageFragment;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import rx.Subscription;
import rx.functions.Action1;
import unnamed.EventBusHelper;
import androidx.fragment.app.FragmentTransaction;
import rx.android.schedulers.AndroidSchedulers;
import com.jaeger.library.StatusBarUtil;

public class TargetActivity extends BaseActivity2 {

    @BindView(R.id.bnb_bottomNavigationBar)
    BottomNavigationBar bnbBottomNavigationBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;

    //更多模块
    private List<MoreModuleBean.ModuleChildren> moduleChildren;
    //更多模块名称
    private List<String> moduleNames = new ArrayList<>();
    /**
     * Holds only the ids that got a tab, in tab order, so entry n belongs to tab position n.
     * showFragment reads this list by tab position.
     */
    private List<String> moduleIds = new ArrayList<>();

    //目标管理的Fragment
    private TargetManageFragment targetManageFragment;
    //设置目标的Fragment
    private SetTargetFragment setTargetFragment;
    //目标指标的Fragment
    private TargetIndexFragment targetIndexFragment;

    //设置目标的请求码
    public static final int REQUEST_CODE_ADD_TARGET = 0x3;//新增目标
    /**
     * When a result with this code arrives with RESULT_OK, onActivityResult re-shows the
     * target-management tab.
     */
    public static final int REQUEST_CODE_COMMIT_TARGET = 0x4;//提交目标

    //目标管理的搜索
    private String firstSearchName;
    private String firstSearchYear;
    private String firstSearchIndex;
    private String firstSearchIndexName;
    //设置目标的搜索
    private String secondSearchName;
    private String secondSearchYear;
    private String secondSearchIndex;
    private String secondSearchIndexName;
    //目标指标的搜索
    private String indexSearchName;
    //刷新及搜索条件通知的订阅
    private Subscription notifySubscription;

    //由ARouter注入的页面标题
    String pageTitle;
    @Override
    public int getLayout() {
        return R.layout.activity_target;
    }

    @Override
    public void initView() {
        // This must run before pageTitle is read below, because injection is what sets it from the
        // "name" extra. The title stays only until showFragment finds a tab and writes that tab's
        // own title.
        ARouter.getInstance().inject(this);
        if (pageTitle != null){
            tvTitle.setText(pageTitle);
        }
        //状态栏的颜色
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The second header icon always stays the search icon; showFragment makes it visible on
        // every tab.
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);
    }

    @Override
    public void initListener() {
        // Each selection rebuilds that tab's fragment from scratch; reselection does nothing, so
        // tapping the current tab does not refresh it.
        bnbBottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        //接收刷新及搜索条件的通知
        notifySubscription = EventBusHelper.getInstance().toObservable(NotifyListBean.class)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        NotifyListBean notifyListBean = (NotifyListBean) o;
                        // Code 0 only refreshes. Codes 1 and 2 replace all four stored values of
                        // their tab, null included, and code 3 replaces the index keyword; any
                        // other code is ignored. Each branch rebuilds whichever tab is current,
                        // not necessarily the one whose values changed. For example, a code 2
                        // event while target management is showing stores the set-target values
                        // but re-shows target management, and set target picks them up the next
                        // time it is shown.
                        if (notifyListBean.getCode() == 0) {
                            showFragment(bnbBottomNavigationBar.getCurrentSelectedPosition());//刷新该页面
                        } else if (notifyListBean.getCode() == 1) {//第一个模块的搜索
                            firstSearchIndex = notifyListBean.getSearchIndex();
                            firstSearchYear = notifyListBean.getSearchYear();
                            firstSearchName = notifyListBean.getSearchName();
                            firstSearchIndexName = notifyListBean.getSearchIndexName();
                            showFragment(bnbBottomNavigationBar.getCurrentSelectedPosition());
                        } else if (notifyListBean.getCode() == 2) {//第二个模块的搜索
                            secondSearchIndex = notifyListBean.getSearchIndex();
                            secondSearchYear = notifyListBean.getSearchYear();
                            secondSearchName = notifyListBean.getSearchName();
                            secondSearchIndexName = notifyListBean.getSearchIndexName();
                            showFragment(bnbBottomNavigationBar.getCurrentSelectedPosition());
                        } else if(notifyListBean.getCode() == 3){//目标指标的搜索
                            indexSearchName = notifyListBean.getSearchIndexName();
                            showFragment(bnbBottomNavigationBar.getCurrentSelectedPosition());
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // A missing or empty list leaves the bar with no items, never initialises it and shows no
        // fragment.
        moduleChildren = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (moduleChildren != null && moduleChildren.size() > 0) {
            for (int m = 0; m < moduleChildren.size(); m++) {
                // moduleNames takes every entry, but a tab and a moduleIds entry are added only
                // for the three known ids, in list order. For example, ids [menu-M009003003, some
                // other id, menu-M009003001] give tab 0 target index and tab 1 target management.
                // A repeated known id adds a repeated tab, and positions still line up.
                String modularId = moduleChildren.get(m).modularId;
                moduleNames.add(moduleChildren.get(m).modularName);
                //判断显示哪几个模块
                if ("menu-M009003001".equals(modularId)) {
                    moduleIds.add(modularId);
                    BottomNavigationItem tabItem1 = new BottomNavigationItem(R.mipmap.icon_mubiaoguanli_dangqian, "目标管理")
                            .setInactiveIconResource(R.mipmap.icon_mubiaoguanli_feidangqian);
                    bnbBottomNavigationBar.addItem(tabItem1);
                }
                if ("menu-M009003002".equals(modularId)) {
                    moduleIds.add(modularId);
                    BottomNavigationItem tabItem2 = new BottomNavigationItem(R.mipmap.icon_zhezhimubiao_dangqian, "设置目标")
                            .setInactiveIconResource(R.mipmap.icon_zhezhimubiao_feidangqian);
                    bnbBottomNavigationBar.addItem(tabItem2);
                }
                if ("menu-M009003003".equals(modularId)) {
                    moduleIds.add(modularId);
                    BottomNavigationItem tabItem3 = new BottomNavigationItem(R.mipmap.icon_mubiaozhibiao_dangqian, "目标指标")
                            .setInactiveIconResource(R.mipmap.icon_mubiaozhibiao_feidangqian);
                    bnbBottomNavigationBar.addItem(tabItem3);
                }
            }

            // The first selected position is set before initialise, which builds the bar from the
            // items added above.
            bnbBottomNavigationBar.setFirstSelectedPosition(0);
            bnbBottomNavigationBar.initialise();
            // If no tab was added, showFragment finds no id and changes nothing.
            showFragment(0);
        }

    }

    @OnClick({R.id.iv_back, R.id.iv_more,R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // The target-management and set-target tabs open the shared search screen with
                // "code" 1 or 2, the same codes initListener handles. Any other tab opens the
                // keyword search.
                int selectIndex = bnbBottomNavigationBar.getCurrentSelectedPosition();
                // tabId gives null for a position outside the tab list, and null falls through to
                // the keyword search branch.
                String selectId = tabId(selectIndex);
                if ("menu-M009003001".equals(selectId)) {//目标管理的搜索
                    Intent intent = new Intent(TargetActivity.this, TargetSearchActivity.class);
                    intent.putExtra("code", 1);
                    if (firstSearchYear != null) {
                        intent.putExtra("searchYear", firstSearchYear);
                    }
                    if (firstSearchIndex != null) {
                        intent.putExtra("searchGroupId", firstSearchIndex);
                    }
                    if(firstSearchName != null){
                        intent.putExtra("searchName",firstSearchName);
                    }
                    if (firstSearchIndexName != null) {
                        intent.putExtra("searchGroupName", firstSearchIndexName);
                    }
                    // onActivityResult has no branch for request code 1; this tab's stored
                    // criteria change only through initListener's code 1 events.
                    startActivityForResult(intent, 1);
                } else if ("menu-M009003002".equals(selectId)) {//设置目标的搜索
                    Intent intent = new Intent(TargetActivity.this, TargetSearchActivity.class);
                    intent.putExtra("code", 2);
                    if (secondSearchYear != null) {
                        intent.putExtra("searchYear", secondSearchYear);
                    }
                    if (secondSearchIndex != null) {
                        intent.putExtra("searchGroupId", secondSearchIndex);
                    }
                    if(secondSearchName != null){
                        intent.putExtra("searchName",secondSearchName);
                    }
                    if (secondSearchIndexName != null) {
                        intent.putExtra("searchGroupName", secondSearchIndexName);
                    }
                    startActivityForResult(intent, 1);
                } else {//目标指标的模块的搜索
                    Intent intent = new Intent(TargetActivity.this, TargetIndexSearchActivity.class);
                    if (indexSearchName != null) {
                        intent.putExtra("name", indexSearchName);
                    }
                    // TargetIndexSearchActivity posts its keyword as a code 3 event and finishes
                    // without setting a result, so request code 2 gets no handling in
                    // onActivityResult and initListener applies the keyword.
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.iv_more:
                // The set-target tab opens the add-target menu and the index tab opens adding an
                // index. On other tabs a click does nothing.
                String moreId = tabId(bnbBottomNavigationBar.getCurrentSelectedPosition());
                if ("menu-M009003002".equals(moreId)) {
                    showMorePopup();
                } else if ("menu-M009003003".equals(moreId)) {//目标指标的新增页面
                    Intent intent = new Intent(TargetActivity.this, AddTargetIndexActivity.class);
                    // Request code 5 matches the 0x5 branch in onActivityResult, which re-shows
                    // the index tab on success.
                    startActivityForResult(intent, 5);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_TARGET && resultCode == RESULT_OK) {//新增目标成功
            // indexOf gives -1 when that module has no tab; tabId then yields null, and
            // showFragment commits a transaction that replaces nothing. Otherwise that tab's
            // fragment is rebuilt even if another tab is selected, while the bar keeps its own
            // selection.
            showFragment(moduleIds.indexOf("menu-M009003002"));//刷新这个页面
        } else if (requestCode == REQUEST_CODE_COMMIT_TARGET && resultCode == RESULT_OK) {//提交成功
            showFragment(moduleIds.indexOf("menu-M009003001"));
        } else if (requestCode == 0x5 && resultCode == RESULT_OK) {//新增目标指标成功
            showFragment(moduleIds.indexOf("menu-M009003003"));//刷新这页
        }
    }

    @Override
    protected void onDestroy() {
        // Ending the subscription before super.onDestroy stops later NotifyListBean posts from
        // calling showFragment on this finished activity. The null check covers the case where
        // initListener never assigned it.
        if (notifySubscription != null && !notifySubscription.isUnsubscribed()) {
            notifySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Maps a tab position to its module id. It returns null outside 0 to size-1, for example for
     * -1 from indexOf or for 0 when no tab exists.
     */
    private String tabId(int position) {
        return position >= 0 && position < moduleIds.size() ? moduleIds.get(position) : null;
    }

    /**
     * 显示Fragment
     */
    private void showFragment(int type) {
        // Each call starts a new transaction and commits it at the end, even when type has no tab.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        hideFragments(transaction);
        // type is a tab position; a position with no tab gives null.
        String title = tabId(type);

        // The three ids exclude one another, so at most one branch replaces the container's
        // content.
        if ("menu-M009003001".equals(title)) {
            tvTitle.setText("目标管理");
            ivIcon2.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            TargetManageFragment f = new TargetManageFragment();
            Bundle bundle = new Bundle();
            // The arguments carry this tab's current criteria, null included. The group name is
            // kept only for reopening the search screen and is not passed to the fragment.
            bundle.putInt("type", 1);//目标管理
            bundle.putString("name", firstSearchName);
            bundle.putString("year", firstSearchYear);
            bundle.putString("indexId", firstSearchIndex);
            f.setArguments(bundle);
            transaction.replace(R.id.fl_layout, f);
        }
        if ("menu-M009003002".equals(title)) {
            tvTitle.setText("设置目标");
            ivMore.setVisibility(View.VISIBLE);
            ivIcon2.setVisibility(View.VISIBLE);
            SetTargetFragment f = new SetTargetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);//设置目标
            bundle.putString("name", secondSearchName);
            bundle.putString("year", secondSearchYear);
            bundle.putString("indexId", secondSearchIndex);
            f.setArguments(bundle);
            transaction.replace(R.id.fl_layout, f);
        }
        if ("menu-M009003003".equals(title)) {
            tvTitle.setText("目标指标");
            ivMore.setVisibility(View.VISIBLE);
            ivIcon2.setVisibility(View.VISIBLE);
            TargetIndexFragment f = new TargetIndexFragment();
            Bundle bundle = new Bundle();
            // The index fragment receives only the keyword, under "name".
            bundle.putString("name", indexSearchName);
            f.setArguments(bundle);
            transaction.replace(R.id.fl_layout, f);
        }

        // commit is asynchronous: the replace takes effect when the fragment manager runs its
        // pending transactions.
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (targetManageFragment != null) {
            transaction.hide(targetManageFragment);
        }
        if (setTargetFragment != null) {
            transaction.hide(setTargetFragment);
        }
        if (targetIndexFragment != null) {
            transaction.hide(targetIndexFragment);
        }
    }

    /**
     * 标题更多
     */
    private void showMorePopup() {
        // The view is inflated with a null parent because the popup window holds it rather than a
        // view group.
        View contentView = LayoutInflater.from(TargetActivity.this).inflate(R.layout.layout_pop, null);
        //创建并显示popWindow
        CustomPopWindow mCustomPopWindow;
        // The popup is shown before its list is filled; the adapter set below fills the list in
        // place.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(TargetActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAsDropDown(ivMore);

        RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(TargetActivity.this, LinearLayoutManager.VERTICAL, false));

        List<ShowPopTypeBean> list = new ArrayList<>();
        ShowPopTypeBean showPopTypeBean1 = new ShowPopTypeBean("添加个人目标", R.mipmap.icon_renyuan_bianji);
        ShowPopTypeBean showPopTypeBean2 = new ShowPopTypeBean("添加部门目标", R.mipmap.icon_bumen_bianji);
        list.add(showPopTypeBean1);
        list.add(showPopTypeBean2);

        AddCadreAssessmentTypePopAdapter tableGoalPopTypeAdapter = new AddCadreAssessmentTypePopAdapter(TargetActivity.this, list);
        rvList.setAdapter(tableGoalPopTypeAdapter);
        tableGoalPopTypeAdapter.setOnItemClickListener(new AddCadreAssessmentTypePopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is dismissed first, then AddTargetActivity opens. Position 0 is the
                // personal target and 1 the department target, in the order added above; they are
                // sent as the strings "0" and "1". An OK result returns under
                // REQUEST_CODE_ADD_TARGET and refreshes the set-target tab.
                mCustomPopWindow.dissmiss();
                Intent intent = new Intent(TargetActivity.this, AddTargetActivity.class);
                intent.putExtra("type", String.valueOf(position));//个人目标，部门目标
                startActivityForResult(intent, REQUEST_CODE_ADD_TARGET);
            }
        });
    }
}
