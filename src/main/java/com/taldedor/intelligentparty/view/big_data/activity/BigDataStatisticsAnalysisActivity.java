/*
 * Shows a tabbed statistics screen whose pages depend on the user's selected role. The role list
 * arrives as a JSON extra, and its first entry picks the initial role code. setupFragments builds
 * that role's fragment pages and pager adapter, then setupTabs replaces the tab strip with custom
 * white text tabs; both run again when another role is picked from a dropdown dialog anchored
 * under the role label. Two listeners keep the selected tab and the visible page in step.
 */
package com.taldedor.intelligentparty.view.big_data.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.big_data.adapter.BigDataRoleAdapter;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserRoleBean;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchSecretaryWorkCarryOutStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchWorkerBranchGeneralSituationStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchWorkerDevelopPartyMemberStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchWorkerTaskCollectionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataBranchWorkerWorkStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyMemberManuscriptStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyMemberMyExamStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyMemberMyStudyStatisticsFragment;
import com.taldedor.intelligentparty.view.big_data.fragment.BigDataPartyMemberThreeMeetOneLessonStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class BigDataStatisticsAnalysisActivity extends BaseActivity2 {
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_role)
    TextView tvRole;
    /**
     * The same list instance is cleared and refilled on each role switch and handed to each new
     * pager adapter, so its order is the page order.
     */
    private List<Fragment> fragments;
    /**
     * Role code that drives both setupFragments and setupTabs; only "DY", "ZBSJ", "ZBGZZ", "DWSJ"
     * and "DWGZZ" produce pages, and null or any other value leaves the pager and tabs empty.
     */
    private String roleValue;
    /**
     * Parsed from the "role" extra; stays null when that extra is missing or empty.
     */
    private List<BigDataUserRoleBean> roles;
    /**
     * Each title array is indexed in step with the fragments added for its role, so title i labels
     * fragment i; reordering one without the other mislabels pages.
     */
    private String[] memberTabTitles =
            new String[]{"三会一课", "稿件统计", "我的考试", "我的学习"};
    private String[] branchWorkerTabTitles =
            new String[]{"支部概况", "工作统计", "任务汇总", "发展党员"};
    private String[] branchSecretaryTabTitles =
            new String[]{"支部概况", "党费收入", "工作开展", "发展党员"};
    private String[] partyCommitteeWorkerTabTitles =
            new String[]{"支部建设", "政治建设", "组织建设", "宣传思想", "教育学习"};
    private String[] partyCommitteeSecretaryTabTitles =
            new String[]{"党委概况", "政治建设", "组织建设", "宣传思想", "教育学习", "党风廉政", "干部人才"};

    @Override
    public int getLayout() {
        return R.layout.activity_big_data_statistics_analysis;
    }

    @Override
    public void initData() {

    }

    /**
     * Reads the roles, styles the header and tab strip, picks the first role as the default, then
     * builds pages and tabs for it.
     */
    @Override
    public void initView() {
        String role = getIntent().getStringExtra("role");
        // With no extra, roles and roleValue stay null and the screen opens with no pages or tabs.
        if (!TextUtils.isEmpty(role)) {
            roles = GsonUtils.fromJsonList(role, BigDataUserRoleBean.class);
        }
        setShowButton(false);
        // Makes the status bar fully transparent (alpha 0) over the title frame.
        StatusBarUtil.setTranslucentForImageView(this, 0, flTitle);
        // A zero-height indicator hides the underline under the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        fragments = new ArrayList<>();
        // Guards against an empty parsed list, where get(0) would throw.
        if (roles != null && roles.size() > 0) {
            roleValue = roles.get(0).getValue();
        }
        // setupTabs must run after setupFragments, because setupWithViewPager inside
        // setupFragments rebuilds the tabs from the adapter and would wipe the custom tab views.
        setupFragments();
        setupTabs();
    }

    @Override
    public void initListener() {
        // Tapping a tab moves the pager to the page with the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator and the selected-text state to the swiped page;
                // setScrollPosition does not select a tab, so onTabSelected is not fired back into
                // the pager.
                tabLayout.setScrollPosition(position, 0.0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears the fragment list, fills it with new fragment instances for the current role and sets
     * a fresh adapter pairing them with that role's titles.
     */
    private void setupFragments() {
        fragments.clear();
        // Exactly one branch can match; if none does, no new adapter is set here, but the list was
        // already cleared above.
        if ("DY".equals(roleValue)) {
            BigDataPartyMemberThreeMeetOneLessonStatisticsFragment threeMeetOneLessonStatisticsFragment = new BigDataPartyMemberThreeMeetOneLessonStatisticsFragment();
            BigDataPartyMemberManuscriptStatisticsFragment manuscriptStatisticsFragment = new BigDataPartyMemberManuscriptStatisticsFragment();
            BigDataPartyMemberMyExamStatisticsFragment myExamStatisticsFragment = new BigDataPartyMemberMyExamStatisticsFragment();
            BigDataPartyMemberMyStudyStatisticsFragment myStudyStatisticsFragment = new BigDataPartyMemberMyStudyStatisticsFragment();
            fragments.add(threeMeetOneLessonStatisticsFragment);
            fragments.add(manuscriptStatisticsFragment);
            fragments.add(myExamStatisticsFragment);
            fragments.add(myStudyStatisticsFragment);
            // Four member pages: fragment 0 gets "三会一课", 1 "稿件统计", 2 "我的考试", 3 "我的学习".
            FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(memberTabTitles));
            viewPager.setAdapter(pagerAdapter);
        } else if ("ZBSJ".equals(roleValue)) {
            BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment branchGeneralSituationStatisticsFragment = new BigDataBranchSecretaryBranchGeneralSituationStatisticsFragment();
            BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment incomesOutgoingsStatisticsFragment = new BigDataBranchSecretaryBranchIncomesOutgoingsStatisticsFragment();
            BigDataBranchSecretaryWorkCarryOutStatisticsFragment workCarryOutStatisticsFragment = new BigDataBranchSecretaryWorkCarryOutStatisticsFragment();
            BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment developPartyMemberStatisticsFragment = new BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment();
            fragments.add(branchGeneralSituationStatisticsFragment);
            fragments.add(incomesOutgoingsStatisticsFragment);
            fragments.add(workCarryOutStatisticsFragment);
            fragments.add(developPartyMemberStatisticsFragment);
            FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(branchSecretaryTabTitles));
            viewPager.setAdapter(pagerAdapter);
        } else if ("ZBGZZ".equals(roleValue)) {
            BigDataBranchWorkerBranchGeneralSituationStatisticsFragment branchGeneralSituationStatisticsFragment = new BigDataBranchWorkerBranchGeneralSituationStatisticsFragment();
            BigDataBranchWorkerWorkStatisticsFragment workStatisticsFragment = new BigDataBranchWorkerWorkStatisticsFragment();
            BigDataBranchWorkerTaskCollectionStatisticsFragment taskCollectionStatisticsFragment = new BigDataBranchWorkerTaskCollectionStatisticsFragment();
            BigDataBranchWorkerDevelopPartyMemberStatisticsFragment developPartyMemberStatisticsFragment = new BigDataBranchWorkerDevelopPartyMemberStatisticsFragment();
            fragments.add(branchGeneralSituationStatisticsFragment);
            fragments.add(workStatisticsFragment);
            fragments.add(taskCollectionStatisticsFragment);
            fragments.add(developPartyMemberStatisticsFragment);
            FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(branchWorkerTabTitles));
            viewPager.setAdapter(pagerAdapter);
        } else if ("DWSJ".equals(roleValue)) {
            BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment partyCommitteeGeneralSituationFragment = new BigDataPartyCommitteeSecretaryPartyCommitteeGeneralSituationFragment();
            BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment politicalConstructionStatisticsFragment = new BigDataPartyCommitteeSecretaryPoliticalConstructionStatisticsFragment();
            BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment organizationConstructionStatisticsFragment = new BigDataPartyCommitteeSecretaryOrganizationConstructionStatisticsFragment();
            BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment publicityThoughtStatisticsFragment = new BigDataPartyCommitteeSecretaryPublicityThoughtStatisticsFragment();
            BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment educationStudyStatisticsFragment = new BigDataPartyCommitteeSecretaryEducationStudyStatisticsFragment();
            BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment partyIntegrityStatisticsFragment = new BigDataPartyCommitteeSecretaryPartyIntegrityStatisticsFragment();
            BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment cadreTalentsStatisticsFragment = new BigDataPartyCommitteeSecretaryCadreTalentsStatisticsFragment();
            fragments.add(partyCommitteeGeneralSituationFragment);
            fragments.add(politicalConstructionStatisticsFragment);
            fragments.add(organizationConstructionStatisticsFragment);
            fragments.add(publicityThoughtStatisticsFragment);
            fragments.add(educationStudyStatisticsFragment);
            fragments.add(partyIntegrityStatisticsFragment);
            fragments.add(cadreTalentsStatisticsFragment);
            // For "DWSJ" seven fragments meet the seven committee-secretary titles, the longest
            // set of any role.
            FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(partyCommitteeSecretaryTabTitles));
            viewPager.setAdapter(pagerAdapter);
        } else if ("DWGZZ".equals(roleValue)) {
            BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment branchConstructionStatisticsFragment = new BigDataPartyCommitteeWorkerBranchConstructionStatisticsFragment();
            BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment politicalConstructionStatisticsFragment = new BigDataPartyCommitteeWorkerPoliticalConstructionStatisticsFragment();
            BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment organizationConstructionStatisticsFragment = new BigDataPartyCommitteeWorkerOrganizationConstructionStatisticsFragment();
            BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment publicityThoughtStatisticsFragment = new BigDataPartyCommitteeWorkerPublicityThoughtStatisticsFragment();
            BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment educationStudyStatisticsFragment = new BigDataPartyCommitteeWorkerEducationStudyStatisticsFragment();
            fragments.add(branchConstructionStatisticsFragment);
            fragments.add(politicalConstructionStatisticsFragment);
            fragments.add(organizationConstructionStatisticsFragment);
            fragments.add(publicityThoughtStatisticsFragment);
            fragments.add(educationStudyStatisticsFragment);
            FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(partyCommitteeWorkerTabTitles));
            viewPager.setAdapter(pagerAdapter);
        }
        // Links the tab strip to the pager after the adapter is set; this repopulates tabs from
        // the adapter titles, which setupTabs then replaces.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Rebuilds the tab strip with one centered white TextView per title of the current role, in
     * the same order as the pages.
     */
    private void setupTabs() {
        // Drops the tabs that setupWithViewPager created so each page has exactly one tab.
        tabLayout.removeAllTabs();
        String[] tabTitles = null;
        if ("DY".equals(roleValue)) {
            tabTitles = memberTabTitles;
        } else if ("ZBSJ".equals(roleValue)) {
            tabTitles = branchSecretaryTabTitles;
        } else if ("ZBGZZ".equals(roleValue)) {
            tabTitles = branchWorkerTabTitles;
        } else if ("DWSJ".equals(roleValue)) {
            tabTitles = partyCommitteeSecretaryTabTitles;
        } else if ("DWGZZ".equals(roleValue)) {
            tabTitles = partyCommitteeWorkerTabTitles;
        }
        // Null when roleValue matches no known code, leaving the strip empty.
        if (tabTitles != null) {
            for (String title : tabTitles) {
                TextView textView = new TextView(this);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(params);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setText(title);
                // The custom view replaces the default tab label, which is how the text gets its
                // white color and centering.
                TabLayout.Tab tab = tabLayout.newTab().setCustomView(textView);
                tabLayout.addTab(tab);
            }
        }
    }

    /**
     * Back closes the screen; the role area opens the role dropdown.
     */
    @OnClick({R.id.ll_back, R.id.ll_role})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_role:
                showRoleDialog();
                break;
        }
    }

    /**
     * Builds a dialog listing the roles and places it at the top end of the screen just below the
     * role label. Picking a row updates the label, closes the dialog and rebuilds pages and tabs
     * for that role.
     */
    private void showRoleDialog() {
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.big_data_layout_select_role, null);
        RecyclerView rvRoleList = view.findViewById(R.id.rv_role_list);
        rvRoleList.setLayoutManager(new LinearLayoutManager(this));
        List<String> roleNameList = new ArrayList<>();
        // The adapter shows the same roles list that item clicks index into, so position maps
        // directly to roles.get(position).
        BigDataRoleAdapter roleAdapter = new BigDataRoleAdapter(this, roles);
        roleAdapter.setOnItemClickListener(new BigDataRoleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null label leaves the previous text on the role label while still switching
                // the role.
                if (roles.get(position).getLable() != null) {
                    tvRole.setText(roles.get(position).getLable());
                }
                dialog.dismiss();
                // The role is switched before rebuilding, because setupFragments and setupTabs
                // both read roleValue.
                roleValue = roles.get(position).getValue();
                setupFragments();
                setupTabs();
            }
        });
        rvRoleList.setAdapter(roleAdapter);
        //设置dialog 点击外部可关闭

        dialog.setCanceledOnTouchOutside(true);
        //加载contentview
        dialog.setContentView(view);
        // Reads the platform's status bar height dimension in pixels.
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        int[] locations = new int[2];
        // The second call overwrites the array, so locations ends up holding the label's screen
        // coordinates.
        tvRole.getLocationInWindow(locations);
        tvRole.getLocationOnScreen(locations);
        //使用dialog获取window  并设置
        Window window = dialog.getWindow();
        // The window y is the label's screen top plus its height minus the status bar height, so
        // the dialog sits right below the label; for a label at screen y 100, 40 px tall, with a
        // 60 px status bar, y is 80. x is 0, so the dialog hugs the end edge.
        if (window != null) {
            //设置位置
            window.setGravity(Gravity.END | Gravity.TOP);
            //设置透明
            window.setBackgroundDrawableResource(android.R.color.transparent);

            //获取window 的属性
            WindowManager.LayoutParams attributes = window.getAttributes();
            //首先设置x的值
            attributes.x = 0;
            //弹窗显示在角色文字下方，扣除状态栏高度
            attributes.y = locations[1] + tvRole.getHeight() - statusBarHeight;
            //最后将设置好的属性给window
            window.setAttributes(attributes);
        }
        //最后显示出来    设置的生效
        dialog.show();
    }
}
