/*
 * Shows one cadre assessment record as a tabbed pager whose pages depend on three Intent extras:
 * status, jumpType and type. initView reads the extras and creates two empty parallel lists.
 * initData picks one branch by status, appends a fragment and its tab title for each page, then
 * hands both lists to a FragmentTitlePagerAdapter on the ViewPager. Whenever the
 * collaborator-management page is added, it is the last tab. jumpItem lets other code move the
 * pager to a given page index.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.AddCorrectTaskFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.AppraisalResultFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.BasicInformationFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CommitLeaderReplyFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.ComprehensiveAppraisalDetailFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CooperationPeopleManageFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CorrectDetailFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CorrectMeasuresCommitFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CorrectTaskFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CreatorCorrectConditionFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.CreatorCorrectMeasuresFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.DemocraticAppraisalDetailFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.LeaderReplyFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.MyConditionListCommitFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.MyCorrectMeasuresResultFragment;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.TrackingStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class CadreAssessmentDetailActivity extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * fragments and titles are parallel lists: titles.get(i) labels fragments.get(i), so every
     * branch appends to both together, and the adapter receives the pair.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * These fields are copied from Intent extras in initView and stay null when a key is absent;
     * every test below is written as "x".equals(field), so a null matches no branch instead of
     * throwing.
     */
    private String recordId;
    private String jumpType;
    private String status;
    private String type;
    private String content;
    private String creatorId;
    /**
     * Read from the extra "auditor" but forwarded to fragments under the key "auditorId".
     */
    private String auditorId;

    @Override
    public void initView() {
        tvTitle.setText("详情");
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        recordId = getIntent().getStringExtra("id");
        jumpType = getIntent().getStringExtra("jumpType");
        status = getIntent().getStringExtra("status");
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        creatorId = getIntent().getStringExtra("creatorId");
        auditorId = getIntent().getStringExtra("auditor");
        // initData appends to these lists, so initView must have run first or the first add throws
        // NullPointerException.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * The index is a position in the fragments list, and that list depends on the branch initData
     * took; for status "6" and type "1", index 2 is the 整改任务 page. The null check covers the case
     * where unbind has already set vpViewPager to null, and passing true animates the change.
     */
    public void jumpItem(int index) {
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(index, true);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // This single Bundle is given to almost every fragment below, so all of them see the same
        // id, type, status, content, creatorId and auditorId values.
        Bundle bundle = new Bundle();
        bundle.putString("id", recordId);
        bundle.putString("type", type);
        bundle.putString("status", status);
        bundle.putString("content", content);
        bundle.putString("creatorId", creatorId);
        bundle.putString("auditorId", auditorId);
        // The tabs shown depend on the record status and on where the page was opened from
        if ("0".equals(status)) {
            BasicInformationFragment basicInformationFragment = new BasicInformationFragment();
            basicInformationFragment.setArguments(bundle);
            fragments.add(basicInformationFragment);
            titles.add("基础信息");
            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }
        } else if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
            // bundle2 carries only id and status, and in this branch it goes only to
            // LeaderReplyFragment, so that page gets no type, content, creator or auditor here.
            Bundle bundle2 = new Bundle();
            if ("1".equals(status) || "2".equals(status)) {
                // If type is neither "1" nor "2", no detail page is added; with status "1", type
                // null and jumpType "3", this branch ends with zero fragments.
                if ("1".equals(type)) {
                    DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                    democraticAppraisalDetailFragment.setArguments(bundle);
                    fragments.add(democraticAppraisalDetailFragment);
                    titles.add("考核详情");
                } else if ("2".equals(type)) {
                    ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                    comprehensiveAppraisalDetailFragment.setArguments(bundle);
                    fragments.add(comprehensiveAppraisalDetailFragment);
                    titles.add("考核详情");
                }

            } else if ("3".equals(status)) {
                // For status "3", jumpType "1" or "2" takes priority over type and shows
                // BasicInformationFragment, labelled 考核详情 like the detail pages.
                if ("1".equals(jumpType) || "2".equals(jumpType)) {
                    BasicInformationFragment basicInformationFragment = new BasicInformationFragment();
                    basicInformationFragment.setArguments(bundle);
                    fragments.add(basicInformationFragment);
                    titles.add("考核详情");
                } else if ("1".equals(type)) {
                    DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                    democraticAppraisalDetailFragment.setArguments(bundle);
                    fragments.add(democraticAppraisalDetailFragment);
                    titles.add("考核详情");
                } else if ("2".equals(type)) {
                    ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                    comprehensiveAppraisalDetailFragment.setArguments(bundle);
                    fragments.add(comprehensiveAppraisalDetailFragment);
                    titles.add("考核详情");
                }
            }

            // jumpType "1" or "2" adds LeaderReplyFragment for statuses 1–3. jumpType "5" adds the
            // commit variant only for statuses 1 and 2, so status "3" with jumpType "5" gets no
            // reply page at all.
            if ("1".equals(jumpType) || "2".equals(jumpType)) {
                bundle2.putString("id", recordId);
                bundle2.putString("status", status);
                LeaderReplyFragment leaderReplyFragment = new LeaderReplyFragment();
                leaderReplyFragment.setArguments(bundle2);
                fragments.add(leaderReplyFragment);
                titles.add("领导批复");
            } else if ("5".equals(jumpType) && ("1".equals(status) || "2".equals(status))) {
                CommitLeaderReplyFragment commitLeaderReplyFragment = new CommitLeaderReplyFragment();
                commitLeaderReplyFragment.setArguments(bundle);
                fragments.add(commitLeaderReplyFragment);
                titles.add("领导批复");
            }

            // Example: status "3", jumpType "1" gives three pages: basic information, leader reply
            // and collaborator management.
            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }
        } else if ("4".equals(status) || "5".equals(status)) {
            if ("1".equals(type)) {
                DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                democraticAppraisalDetailFragment.setArguments(bundle);
                fragments.add(democraticAppraisalDetailFragment);
                titles.add("考核详情");
            } else if ("2".equals(type)) {
                ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                comprehensiveAppraisalDetailFragment.setArguments(bundle);
                fragments.add(comprehensiveAppraisalDetailFragment);
                titles.add("考核详情");
            }

            TrackingStatisticsFragment trackingStatisticsFragment = new TrackingStatisticsFragment();
            trackingStatisticsFragment.setArguments(bundle);
            fragments.add(trackingStatisticsFragment);
            titles.add("跟踪统计");

            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }

        } else if ("6".equals(status)) {
            if ("1".equals(type)) {
                DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                democraticAppraisalDetailFragment.setArguments(bundle);
                fragments.add(democraticAppraisalDetailFragment);
                titles.add("考核详情");
            } else if ("2".equals(type)) {
                ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                comprehensiveAppraisalDetailFragment.setArguments(bundle);
                fragments.add(comprehensiveAppraisalDetailFragment);
                titles.add("考核详情");
            }

            AppraisalResultFragment appraisalResultFragment = new AppraisalResultFragment();
            appraisalResultFragment.setArguments(bundle);
            fragments.add(appraisalResultFragment);
            titles.add("考核结果");

            AddCorrectTaskFragment addCorrectTaskFragment = new AddCorrectTaskFragment();
            addCorrectTaskFragment.setArguments(bundle);
            fragments.add(addCorrectTaskFragment);
            titles.add("整改任务");

            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }
        } else if ("7".equals(status) || "8".equals(status) || "9".equals(status)) {
            if ("1".equals(type)) {
                DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                democraticAppraisalDetailFragment.setArguments(bundle);
                fragments.add(democraticAppraisalDetailFragment);
                titles.add("考核详情");
            } else if ("2".equals(type)) {
                ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                comprehensiveAppraisalDetailFragment.setArguments(bundle);
                fragments.add(comprehensiveAppraisalDetailFragment);
                titles.add("考核详情");
            }

            AppraisalResultFragment appraisalResultFragment = new AppraisalResultFragment();
            appraisalResultFragment.setArguments(bundle);
            fragments.add(appraisalResultFragment);
            titles.add("考核结果");

            // Only status "9" uses AddCorrectTaskFragment; statuses 7 and 8 use
            // CorrectTaskFragment, and both pages carry the same 整改任务 title.
            if ("9".equals(status)) {
                AddCorrectTaskFragment addCorrectTaskFragment = new AddCorrectTaskFragment();
                addCorrectTaskFragment.setArguments(bundle);
                fragments.add(addCorrectTaskFragment);
                titles.add("整改任务");
            } else {
                CorrectTaskFragment correctTaskFragment = new CorrectTaskFragment();
                correctTaskFragment.setArguments(bundle);
                fragments.add(correctTaskFragment);
                titles.add("整改任务");
            }

            // jumpType "5" selects the commit variant; any other value, including null, gets
            // LeaderReplyFragment. Unlike statuses 1–3, this fragment receives the full shared
            // bundle rather than bundle2.
            if ("5".equals(jumpType)) {
                CommitLeaderReplyFragment commitLeaderReplyFragment = new CommitLeaderReplyFragment();
                commitLeaderReplyFragment.setArguments(bundle);
                fragments.add(commitLeaderReplyFragment);
                titles.add("领导批复");
            } else {
                LeaderReplyFragment leaderReplyFragment = new LeaderReplyFragment();
                bundle.putString("status", status);
                leaderReplyFragment.setArguments(bundle);
                fragments.add(leaderReplyFragment);
                titles.add("领导批复");
            }

            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }
        } else if ("10".equals(status) || "11".equals(status)) {
            if ("1".equals(type)) {
                DemocraticAppraisalDetailFragment democraticAppraisalDetailFragment = new DemocraticAppraisalDetailFragment();
                democraticAppraisalDetailFragment.setArguments(bundle);
                fragments.add(democraticAppraisalDetailFragment);
                titles.add("考核详情");
            } else if ("2".equals(type)) {
                ComprehensiveAppraisalDetailFragment comprehensiveAppraisalDetailFragment = new ComprehensiveAppraisalDetailFragment();
                comprehensiveAppraisalDetailFragment.setArguments(bundle);
                fragments.add(comprehensiveAppraisalDetailFragment);
                titles.add("考核详情");
            }

            AppraisalResultFragment appraisalResultFragment = new AppraisalResultFragment();
            appraisalResultFragment.setArguments(bundle);
            fragments.add(appraisalResultFragment);
            titles.add("考核结果");

            CorrectTaskFragment correctTaskFragment = new CorrectTaskFragment();
            correctTaskFragment.setArguments(bundle);
            fragments.add(correctTaskFragment);
            titles.add("整改任务");

            CreatorCorrectMeasuresFragment creatorCorrectMeasuresFragment = new CreatorCorrectMeasuresFragment();
            creatorCorrectMeasuresFragment.setArguments(bundle);
            fragments.add(creatorCorrectMeasuresFragment);
            titles.add("整改措施");

            CreatorCorrectConditionFragment creatorCorrectConditionFragment = new CreatorCorrectConditionFragment();
            creatorCorrectConditionFragment.setArguments(bundle);
            fragments.add(creatorCorrectConditionFragment);
            titles.add("整改落实");

            // Here the collaborator page also needs status "10", so status "11" with jumpType "1"
            // still has no collaborator tab.
            if ("1".equals(jumpType) && "10".equals(status)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }

        } else if ("12".equals(status) || "13".equals(status) || "14".equals(status) || "15".equals(status)) {
            // Statuses 12–15 start with the correction detail page. Status "13" adds nothing more
            // in the inner chain, so it shows one page unless jumpType is "1".
            CorrectDetailFragment correctDetailFragment = new CorrectDetailFragment();
            correctDetailFragment.setArguments(bundle);
            fragments.add(correctDetailFragment);
            titles.add("整改详情");

            if ("12".equals(status)) {
                CorrectMeasuresCommitFragment correctMeasuresCommitFragment = new CorrectMeasuresCommitFragment();
                correctMeasuresCommitFragment.setArguments(bundle);
                fragments.add(correctMeasuresCommitFragment);
                titles.add("整改措施");
            } else if ("14".equals(status)) {
                // Status "14" gets both the measures-commit page and the rejection-detail page,
                // while status "12" gets only the measures-commit page.
                CorrectMeasuresCommitFragment correctMeasuresCommitFragment = new CorrectMeasuresCommitFragment();
                correctMeasuresCommitFragment.setArguments(bundle);
                fragments.add(correctMeasuresCommitFragment);
                titles.add("整改措施");

                MyCorrectMeasuresResultFragment myCorrectMeasuresResultFragment = new MyCorrectMeasuresResultFragment();
                myCorrectMeasuresResultFragment.setArguments(bundle);
                fragments.add(myCorrectMeasuresResultFragment);
                titles.add("驳回详情");
            } else if ("15".equals(status)) {
                // For status "15", jumpType "4" shows the implementation-submit page; any other
                // jumpType shows the creator's implementation view.
                if ("4".equals(jumpType)) {
                    MyConditionListCommitFragment myConditionListCommitFragment = new MyConditionListCommitFragment();
                    myConditionListCommitFragment.setArguments(bundle);
                    fragments.add(myConditionListCommitFragment);
                    titles.add("落实提交");
                } else {
                    CreatorCorrectConditionFragment creatorCorrectConditionFragment = new CreatorCorrectConditionFragment();
                    creatorCorrectConditionFragment.setArguments(bundle);
                    fragments.add(creatorCorrectConditionFragment);
                    titles.add("整改落实");
                }
            }

            if ("1".equals(jumpType)) {
                CooperationPeopleManageFragment cooperationPeopleManageFragment = new CooperationPeopleManageFragment();
                cooperationPeopleManageFragment.setArguments(bundle);
                fragments.add(cooperationPeopleManageFragment);
                titles.add("协作人管理");
            }
        }


        // The tab strip is hidden only when there is exactly one page. For example, status "13"
        // with jumpType "2" yields just 整改详情, so the strip is hidden. With zero pages, for example
        // when status is null, the strip stays visible over an empty pager.
        if (fragments.size() == 1) {
            tlTabLayout.setVisibility(View.GONE);
        }

        // TabLayout builds its tabs from the ViewPager's adapter, so setupWithViewPager must
        // follow setAdapter.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public int getLayout() {
        // This layout must contain tl_tabLayout, vp_viewPager, tv_title and iv_back, because the
        // generated binding requires all four.
        return R.layout.activity_cadre_assessment_detail2;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
