/*
 * Loads twenty-eight OrganizationConstruction routes into the router's route table in a single run
 * of puts, one per screen. Each key is the exact path a caller navigates to, case included. The
 * RouteMeta beside it names the activity, repeats the path and group in lower case, and carries
 * priority -1 and Integer.MIN_VALUE extra flags. Five routes declare extras through small
 * anonymous HashMaps, and one of them declares two. Put order has no effect on the result, because
 * every key in the group is distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.PartyBranchRankingActivity;
import com.taldedor.intelligentparty.view.activity.PartyDayListActivity;
import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyListActivity;
import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyManageActivity;
import com.taldedor.intelligentparty.view.appraisal.activity.PartyMemberAppraisalActivity;
import com.taldedor.intelligentparty.view.appraise_discussion.activity.AppraiseDiscussionStatisticsActivity;
import com.taldedor.intelligentparty.view.appraise_discussion.activity.ParticipateAppraiseDiscussionActivity;
import com.taldedor.intelligentparty.view.basic_system.BasicSystemActivity;
import com.taldedor.intelligentparty.view.branch_change.activity.BranchChangeActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageActivity;
import com.taldedor.intelligentparty.view.company_standard.CompanyStandardActivity;
import com.taldedor.intelligentparty.view.developing.activity.DuesManageActivity;
import com.taldedor.intelligentparty.view.dues.DuesActivity;
import com.taldedor.intelligentparty.view.duesturnin.activity.DuesTurnInActivity;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopActivity;
import com.taldedor.intelligentparty.view.online_statistics.activity.OnlineStatisticsActivity;
import com.taldedor.intelligentparty.view.organization_system.OrganizationSystemActivity;
import com.taldedor.intelligentparty.view.party_committee_change.activity.PartyCommitteeChangeActivity;
import com.taldedor.intelligentparty.view.party_committee_institution.activity.PartyCommitteeInstitutionActivity;
import com.taldedor.intelligentparty.view.partyaddress.PartyAddressActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportActivity;
import com.taldedor.intelligentparty.view.themeactivities.activity.ThemeActivitiesActivity;
import com.taldedor.intelligentparty.view.theme_activity.activity.ThemeActivityActivity;
import com.taldedor.intelligentparty.view.activity.PartyFeeStatisticsActivity;
import com.taldedor.intelligentparty.view.activity.PartyDayStatisticsActivity;
import com.taldedor.intelligentparty.view.activity.PartyCostActivity;
import com.taldedor.intelligentparty.view.activity.OrganizationStructureRankActivity;
import com.taldedor.intelligentparty.view.activity.MapActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers seventeen OrganizationConstruction routes, put in ASCII key order. The order does not
 * affect the map, but it makes repeated keys easy to spot.
 */
public class ARouter$$Group$$OrganizationConstruction implements IRouteGroup {
  /**
   * The table is a Map keyed by path, so put order does not matter. A new route needs a key that
   * is not already used here, because a second put with the same key replaces the first.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AppraiseDiscussion opens ParticipateAppraiseDiscussionActivity, and the next key adds
    // Statistics for the statistics screen from the same appraise_discussion package.
    atlas.put("/OrganizationConstruction/AppraiseDiscussion", RouteMeta.build(RouteType.ACTIVITY, ParticipateAppraiseDiscussionActivity.class, "/organizationconstruction/appraisediscussion", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/AppraiseDiscussionStatistics", RouteMeta.build(RouteType.ACTIVITY, AppraiseDiscussionStatisticsActivity.class, "/organizationconstruction/appraisediscussionstatistics", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/BasicSystem", RouteMeta.build(RouteType.ACTIVITY, BasicSystemActivity.class, "/organizationconstruction/basicsystem", "organizationconstruction", null, -1, -2147483648));
    // BranchChange declares one extra, name, with type code 8, which the anonymous HashMap's
    // initializer block adds.
    atlas.put("/OrganizationConstruction/BranchChange", RouteMeta.build(RouteType.ACTIVITY, BranchChangeActivity.class, "/organizationconstruction/branchchange", "organizationconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/OrganizationConstruction/BranchConstructionManage", RouteMeta.build(RouteType.ACTIVITY, BranchConstructionManageActivity.class, "/organizationconstruction/branchconstructionmanage", "organizationconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // DuesStandingBook opens DuesManageActivity, which comes from the developing package, not from
    // dues or duesturnin.
    atlas.put("/OrganizationConstruction/DuesStandingBook", RouteMeta.build(RouteType.ACTIVITY, DuesManageActivity.class, "/organizationconstruction/duesstandingbook", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/DuesTurnIn", RouteMeta.build(RouteType.ACTIVITY, DuesTurnInActivity.class, "/organizationconstruction/duesturnin", "organizationconstruction", null, -1, -2147483648));
    // JoinPartyApply opens JoinPartyManageActivity, while the next key, JoinPartyManage, opens
    // JoinPartyListActivity. The key names and class names are offset by one, so check the class
    // when editing either route.
    atlas.put("/OrganizationConstruction/JoinPartyApply", RouteMeta.build(RouteType.ACTIVITY, JoinPartyManageActivity.class, "/organizationconstruction/joinpartyapply", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/JoinPartyManage", RouteMeta.build(RouteType.ACTIVITY, JoinPartyListActivity.class, "/organizationconstruction/joinpartymanage", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/OrganizationDevelop", RouteMeta.build(RouteType.ACTIVITY, OrganizationDevelopActivity.class, "/organizationconstruction/organizationdevelop", "organizationconstruction", null, -1, -2147483648));
    // OrganizationalStructure opens PartyBranchRankingActivity; OrganizationStructureRank further
    // down opens a different class, OrganizationStructureRankActivity, so the two keys are not
    // aliases.
    atlas.put("/OrganizationConstruction/OrganizationalStructure", RouteMeta.build(RouteType.ACTIVITY, PartyBranchRankingActivity.class, "/organizationconstruction/organizationalstructure", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/OnlineStatistics", RouteMeta.build(RouteType.ACTIVITY, OnlineStatisticsActivity.class, "/organizationconstruction/onlinestatistics", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/OrganizationSystem", RouteMeta.build(RouteType.ACTIVITY, OrganizationSystemActivity.class, "/organizationconstruction/organizationsystem", "organizationconstruction", null, -1, -2147483648));
    // CompanyStandard opens a class from the company_standard package, which sits directly under
    // view with no activity subpackage, like basic_system, organization_system, partyaddress and
    // dues.
    atlas.put("/OrganizationConstruction/CompanyStandard", RouteMeta.build(RouteType.ACTIVITY, CompanyStandardActivity.class, "/organizationconstruction/companystandard", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/PartyAddress", RouteMeta.build(RouteType.ACTIVITY, PartyAddressActivity.class, "/organizationconstruction/partyaddress", "organizationconstruction", null, -1, -2147483648));
    // PartyCommitteeChange, and PartyMemberAppraisal below it, declare the same single extra as
    // BranchChange: name, with type code 8.
    atlas.put("/OrganizationConstruction/PartyCommitteeChange", RouteMeta.build(RouteType.ACTIVITY, PartyCommitteeChangeActivity.class, "/organizationconstruction/partycommitteechange", "organizationconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/OrganizationConstruction/PartyCommitteeInstitution", RouteMeta.build(RouteType.ACTIVITY, PartyCommitteeInstitutionActivity.class, "/organizationconstruction/partycommitteeinstitution", "organizationconstruction", null, -1, -2147483648));
    // The key is spelled PartyDayActivitys and opens PartyDayListActivity; callers must use this
    // exact spelling, because lookup is by exact string.
    atlas.put("/OrganizationConstruction/PartyDayActivitys", RouteMeta.build(RouteType.ACTIVITY, PartyDayListActivity.class, "/organizationconstruction/partydayactivitys", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/PartyMemberAppraisal", RouteMeta.build(RouteType.ACTIVITY, PartyMemberAppraisalActivity.class, "/organizationconstruction/partymemberappraisal", "organizationconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // This is the only route here with two extras: name and id, both with type code 8, put in that
    // order into the anonymous map.
    atlas.put("/OrganizationConstruction/SecretaryQuarterlyReport", RouteMeta.build(RouteType.ACTIVITY, SecretaryQuarterlyReportActivity.class, "/organizationconstruction/secretaryquarterlyreport", "organizationconstruction", new HashMap<String, Integer>() {{put("name", 8); put("id", 8); }}, -1, -2147483648));
    // PartyFeeStatistics and PartyDayStatistics, like PartyCost, OrganizationStructureRank and Map
    // at the end, open classes from the shared view.activity package rather than a feature
    // package.
    atlas.put("/OrganizationConstruction/PartyFeeStatistics", RouteMeta.build(RouteType.ACTIVITY, PartyFeeStatisticsActivity.class, "/organizationconstruction/partyfeestatistics", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/PartyDayStatistics", RouteMeta.build(RouteType.ACTIVITY, PartyDayStatisticsActivity.class, "/organizationconstruction/partydaystatistics", "organizationconstruction", null, -1, -2147483648));
    // ThemeActivities and ThemeActivity differ by one letter and open classes from two distinct
    // packages, themeactivities and theme_activity, so a typo in the key selects the other screen.
    atlas.put("/OrganizationConstruction/ThemeActivities", RouteMeta.build(RouteType.ACTIVITY, ThemeActivitiesActivity.class, "/organizationconstruction/themeactivities", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/ThemeActivity", RouteMeta.build(RouteType.ACTIVITY, ThemeActivityActivity.class, "/organizationconstruction/themeactivity", "organizationconstruction", null, -1, -2147483648));
    // This key starts with a lower-case p, unlike every other key in the group. Lookups are
    // case-sensitive, so /OrganizationConstruction/PartyDuesStandard finds nothing, and the meta's
    // lower-case path hides the difference.
    atlas.put("/OrganizationConstruction/partyDuesStandard", RouteMeta.build(RouteType.ACTIVITY, DuesActivity.class, "/organizationconstruction/partyduesstandard", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/PartyCost", RouteMeta.build(RouteType.ACTIVITY, PartyCostActivity.class, "/organizationconstruction/partycost", "organizationconstruction", null, -1, -2147483648));
    atlas.put("/OrganizationConstruction/OrganizationStructureRank", RouteMeta.build(RouteType.ACTIVITY, OrganizationStructureRankActivity.class, "/organizationconstruction/organizationstructurerank", "organizationconstruction", null, -1, -2147483648));
    // Map is the last of the twenty-eight puts. MapActivity here is the app's class, imported from
    // view.activity, not java.util.Map, which names the type of the atlas parameter.
    atlas.put("/OrganizationConstruction/Map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/organizationconstruction/map", "organizationconstruction", null, -1, -2147483648));
  }
}
