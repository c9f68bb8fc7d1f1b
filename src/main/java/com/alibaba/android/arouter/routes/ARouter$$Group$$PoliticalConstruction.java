/*
 * Fills ARouter's route map for the PoliticalConstruction group. Each put binds a mixed-case path
 * key to a RouteMeta that names the activity class to start, and it also records a lower-cased
 * copy of the path, the lower-cased group name, a map of declared extras or null, priority -1 and
 * the int -2147483648 (Integer.MIN_VALUE). The root table maps "PoliticalConstruction" to this
 * class, and ARouter calls loadInto when a path of the group is first needed. Lookups then match
 * the key text exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.all_meet.activity.MeetSystemAllListActivity;
import com.taldedor.intelligentparty.view.company_plan.activity.CompanyPlanActivity;
import com.taldedor.intelligentparty.view.decision.activity.DecisionImplementActivity;
import com.taldedor.intelligentparty.view.democracy.activity.DemocracyLiveActivity;
import com.taldedor.intelligentparty.view.democratic_appraisal.activity.DemocraticApprasialActivity;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionActivity;
import com.taldedor.intelligentparty.view.issues.activity.FileLibrarySelectActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemActivity;
import com.taldedor.intelligentparty.view.meeting.activity.MeetingManageActivity;
import com.taldedor.intelligentparty.view.party_arrange.activity.PartyArrangeActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchManageActivity;
import com.taldedor.intelligentparty.view.thought.activity.ThoughtPublicityActivity;
import com.taldedor.intelligentparty.view.thought.activity.ThreeMeetOneClassStatisticsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the PoliticalConstruction routes, put in ASCII key order. MeetingBeginManage opens
 * MeetSystemActivity, which reads the "jumpType" and "list" extras the meeting tile passes;
 * AllMeeting lists every meeting (its "jumpType" names them meetings or party classes); ThreeMeetOneClassStatistics
 * counts the meetings of the kind its "meeting_type" names (1 to 4).
 */
public class ARouter$$Group$$PoliticalConstruction implements IRouteGroup {
  /**
   * Adds thirteen routes with distinct keys. Since put replaces an existing entry, a second route
   * under one of these keys would silently take the first one's place.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AllMeeting and MeetingBeginManage each declare the same single extra, "jumpType" with type
    // code 8, yet they open different activities.
    atlas.put("/PoliticalConstruction/AllMeeting", RouteMeta.build(RouteType.ACTIVITY, MeetSystemAllListActivity.class, "/politicalconstruction/allmeeting", "politicalconstruction", new HashMap<String, Integer>() {{put("jumpType", 8); }}, -1, -2147483648));
    // The key CentralGroupStudy and the class ThoughtPublicityActivity share no name, so a search
    // for either one alone will not reveal the pair.
    atlas.put("/PoliticalConstruction/CentralGroupStudy", RouteMeta.build(RouteType.ACTIVITY, ThoughtPublicityActivity.class, "/politicalconstruction/centralgroupstudy", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/CompanyPlan", RouteMeta.build(RouteType.ACTIVITY, CompanyPlanActivity.class, "/politicalconstruction/companyplan", "politicalconstruction", null, -1, -2147483648));
    // DecisionImplement declares a "name" extra, and it is the only route in this group to declare
    // that key.
    atlas.put("/PoliticalConstruction/DecisionImplement", RouteMeta.build(RouteType.ACTIVITY, DecisionImplementActivity.class, "/politicalconstruction/decisionimplement", "politicalconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/PoliticalConstruction/DemocracyLive", RouteMeta.build(RouteType.ACTIVITY, DemocracyLiveActivity.class, "/politicalconstruction/democracylive", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/DemocraticAppraisal", RouteMeta.build(RouteType.ACTIVITY, DemocraticApprasialActivity.class, "/politicalconstruction/democraticappraisal", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/IssuesCollection", RouteMeta.build(RouteType.ACTIVITY, IssuesCollectionActivity.class, "/politicalconstruction/issuescollection", "politicalconstruction", null, -1, -2147483648));
    // FileLibrary opens FileLibrarySelectActivity from the issues package, the same package as
    // IssuesCollection on the line above.
    atlas.put("/PoliticalConstruction/FileLibrary", RouteMeta.build(RouteType.ACTIVITY, FileLibrarySelectActivity.class, "/politicalconstruction/filelibrary", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/MeetingBeginManage", RouteMeta.build(RouteType.ACTIVITY, MeetSystemActivity.class, "/politicalconstruction/meetingbeginmanage", "politicalconstruction", new HashMap<String, Integer>() {{put("jumpType", 8); }}, -1, -2147483648));
    // MeetingManage passes null for its extras and so declares none, unlike MeetingBeginManage
    // just above it.
    atlas.put("/PoliticalConstruction/MeetingManage", RouteMeta.build(RouteType.ACTIVITY, MeetingManageActivity.class, "/politicalconstruction/meetingmanage", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/PartyArrange", RouteMeta.build(RouteType.ACTIVITY, PartyArrangeActivity.class, "/politicalconstruction/partyarrange", "politicalconstruction", null, -1, -2147483648));
    atlas.put("/PoliticalConstruction/Research", RouteMeta.build(RouteType.ACTIVITY, ResearchManageActivity.class, "/politicalconstruction/research", "politicalconstruction", null, -1, -2147483648));
    // ThreeMeetOneClassStatistics declares "meeting_type", the one extra key in this group that no
    // other route shares.
    atlas.put("/PoliticalConstruction/ThreeMeetOneClassStatistics", RouteMeta.build(RouteType.ACTIVITY, ThreeMeetOneClassStatisticsActivity.class, "/politicalconstruction/threemeetoneclassstatistics", "politicalconstruction", new HashMap<String, Integer>() {{put("meeting_type", 8); }}, -1, -2147483648));
  }
}
