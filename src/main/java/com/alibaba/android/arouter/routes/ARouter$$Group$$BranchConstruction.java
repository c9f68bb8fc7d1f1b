/*
 * Fills the router's route table with the seven BranchConstruction screens. Each entry maps a
 * mixed-case path string to a RouteMeta that names the activity class to open. The method only
 * writes to the map it is given and keeps no state of its own, so each run replaces the same seven
 * entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.MeetingActivity;
import com.taldedor.intelligentparty.view.branch_meet.activity.BranchMeetManageActivity;
import com.taldedor.intelligentparty.view.branch_system.BranchSystemActivity;
import com.taldedor.intelligentparty.view.decision.activity.BranchDecisionImplementActivity;
import com.taldedor.intelligentparty.view.periodic_report.activity.PeriodicReportActivity;
import com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity.BranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.three_meet_one_class_implement.activity.ThreeMeetOneClassImplementActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$BranchConstruction implements IRouteGroup {
  /**
   * Keys keep the mixed case that callers pass, while each RouteMeta carries an all-lower-case
   * copy of the path and the group; keep both in step when renaming a route. Every entry here uses
   * priority -1 and Integer.MIN_VALUE as its extra flags.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/BranchConstruction/BranchConstructionManageSpecialManage", RouteMeta.build(RouteType.ACTIVITY, BranchConstructionManageSpecialManageActivity.class, "/branchconstruction/branchconstructionmanagespecialmanage", "branchconstruction", null, -1, -2147483648));
    // The params map declares one extra, name, with type code 8. The anonymous HashMap subclass
    // adds it in its initializer block while the entry is being built.
    atlas.put("/BranchConstruction/BranchDecisionImplement", RouteMeta.build(RouteType.ACTIVITY, BranchDecisionImplementActivity.class, "/branchconstruction/branchdecisionimplement", "branchconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/BranchConstruction/BranchMeetManage", RouteMeta.build(RouteType.ACTIVITY, BranchMeetManageActivity.class, "/branchconstruction/branchmeetmanage", "branchconstruction", null, -1, -2147483648));
    atlas.put("/BranchConstruction/BranchSystem", RouteMeta.build(RouteType.ACTIVITY, BranchSystemActivity.class, "/branchconstruction/branchsystem", "branchconstruction", null, -1, -2147483648));
    atlas.put("/BranchConstruction/PeriodicReport", RouteMeta.build(RouteType.ACTIVITY, PeriodicReportActivity.class, "/branchconstruction/periodicreport", "branchconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/BranchConstruction/ThreeMeetOneClassImplement", RouteMeta.build(RouteType.ACTIVITY, ThreeMeetOneClassImplementActivity.class, "/branchconstruction/threemeetoneclassimplement", "branchconstruction", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // Opens MeetingActivity, whose declared extra is meeting_type rather than the name extra used
    // by the other three routes here that carry params.
    atlas.put("/BranchConstruction/ThreeMeetOneClassMeeting", RouteMeta.build(RouteType.ACTIVITY, MeetingActivity.class, "/branchconstruction/threemeetoneclassmeeting", "branchconstruction", new HashMap<String, Integer>() {{put("meeting_type", 8); }}, -1, -2147483648));
  }
}
