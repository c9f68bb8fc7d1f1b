/*
 * Puts fifteen EducationStudy routes into the router's route table, taking destination activities
 * from the online study, exam, course and party-class packages. Each entry maps the exact
 * mixed-case path a caller uses to a RouteMeta with that path lower-cased, the group
 * educationstudy, priority -1 and Integer.MIN_VALUE extra flags. Writing to the given map is the
 * method's only effect, so running it again just replaces the same fifteen keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.PartyConstitutionActivity;
import com.taldedor.intelligentparty.view.gruop_company_party_class.activity.GruopCompanyPartyClassActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.PartyMeetingManageActivity2;
import com.taldedor.intelligentparty.view.morality_classroom.activity.MoralityClassroomActivity;
import com.taldedor.intelligentparty.view.online_course_management.activity.FileResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlineexam.activity.OnLineExamActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.FriendApplyActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.MyAttentionActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PartyMemberDynamicActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.PartyStudyActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.StudyStatisticsActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.VideoResourceDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy2.OnlineStudy2Activity;
import com.taldedor.intelligentparty.view.activity.PartyBuildQuestion;
import com.taldedor.intelligentparty.view.activity.QuestionsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the EducationStudy routes drawn from several view packages. Only OnLineExam declares
 * an extra.
 */
public class ARouter$$Group$$EducationStudy implements IRouteGroup {
  /**
   * Several keys do not echo their class names, so find a route's destination by its key, not by
   * the class name.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FileDetail opens FileResourceDetailActivity, which lives in the online_course_management
    // package, while VideoDetail further down opens a class from onlinestudy.
    atlas.put("/EducationStudy/FileDetail", RouteMeta.build(RouteType.ACTIVITY, FileResourceDetailActivity.class, "/educationstudy/filedetail", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/GruopCompanyPartyClass", RouteMeta.build(RouteType.ACTIVITY, GruopCompanyPartyClassActivity.class, "/educationstudy/gruopcompanypartyclass", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/MoralityClassroom", RouteMeta.build(RouteType.ACTIVITY, MoralityClassroomActivity.class, "/educationstudy/moralityclassroom", "educationstudy", null, -1, -2147483648));
    // The params map names the one extra, name, with type code 8. It is built as an anonymous
    // HashMap whose initializer block runs the put.
    atlas.put("/EducationStudy/OnLineExam", RouteMeta.build(RouteType.ACTIVITY, OnLineExamActivity.class, "/educationstudy/onlineexam", "educationstudy", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // PartyClassManage opens PartyMeetingManageActivity2 from the meeting_part_manage package; the
    // key and the class name differ, so renaming one does not change the other.
    atlas.put("/EducationStudy/PartyClassManage", RouteMeta.build(RouteType.ACTIVITY, PartyMeetingManageActivity2.class, "/educationstudy/partyclassmanage", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/PartyConstitution", RouteMeta.build(RouteType.ACTIVITY, PartyConstitutionActivity.class, "/educationstudy/partyconstitution", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/PartyStudy", RouteMeta.build(RouteType.ACTIVITY, PartyStudyActivity.class, "/educationstudy/partystudy", "educationstudy", null, -1, -2147483648));
    // OnlineStudy opens OnlineStudy2Activity, while PartyStudy above opens PartyStudyActivity from
    // the onlinestudy package; the two are separate screens.
    atlas.put("/EducationStudy/OnlineStudy", RouteMeta.build(RouteType.ACTIVITY, OnlineStudy2Activity.class, "/educationstudy/onlinestudy", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/StudyStatistics", RouteMeta.build(RouteType.ACTIVITY, StudyStatisticsActivity.class, "/educationstudy/studystatistics", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/FriendApply", RouteMeta.build(RouteType.ACTIVITY, FriendApplyActivity.class, "/educationstudy/friendapply", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/MyAttention", RouteMeta.build(RouteType.ACTIVITY, MyAttentionActivity.class, "/educationstudy/myattention", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/PartyMemberDynamic", RouteMeta.build(RouteType.ACTIVITY, PartyMemberDynamicActivity.class, "/educationstudy/partymemberdynamic", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/VideoDetail", RouteMeta.build(RouteType.ACTIVITY, VideoResourceDetailActivity.class, "/educationstudy/videodetail", "educationstudy", null, -1, -2147483648));
    // The destination class for PartyBuildQuestion is registered under its bare class name, which
    // has no Activity suffix.
    atlas.put("/EducationStudy/PartyBuildQuestion", RouteMeta.build(RouteType.ACTIVITY, PartyBuildQuestion.class, "/educationstudy/partybuildquestion", "educationstudy", null, -1, -2147483648));
    atlas.put("/EducationStudy/Questions", RouteMeta.build(RouteType.ACTIVITY, QuestionsActivity.class, "/educationstudy/questions", "educationstudy", null, -1, -2147483648));
  }
}
