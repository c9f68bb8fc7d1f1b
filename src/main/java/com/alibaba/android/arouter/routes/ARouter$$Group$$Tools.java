/*
 * Fills ARouter's route map for the Tools group with thirty-five activity routes. Each is keyed by
 * a mixed-case "/Tools/..." path and built with the lower-cased path, the group "tools", priority
 * -1 and the int -2147483648 (Integer.MIN_VALUE). Five routes declare one "name" extra with type
 * code 8: Notice, Plan, PublicSentimentMonitoring, Target and TaskSystem. Every other route passes
 * null and declares no extra. Keys must stay distinct because put keeps only the last entry for a
 * key, and a lookup must match the key text, case included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;
import com.taldedor.intelligentparty.view.activity.NoticeDetailsActivity;
import com.taldedor.intelligentparty.view.activity.QuestionnaireActivity;
import com.taldedor.intelligentparty.view.activity.VotingManageActivity;
import com.taldedor.intelligentparty.view.activity.produce.PersonalTaskActivity;
import com.taldedor.intelligentparty.view.activity.produce.ProgressCollectionActivity;
import com.taldedor.intelligentparty.view.activity.produce.ProgressCommitActivity;
import com.taldedor.intelligentparty.view.activity.produce.TaskComplateCollectionActivity;
import com.taldedor.intelligentparty.view.audit_system.activity.AuditSystemActivity;
import com.taldedor.intelligentparty.view.collect_suggest.activity.DemocraticApprasialActivity3;
import com.taldedor.intelligentparty.view.invite_manuscripts.activity.InviteManuscriptsActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.NewsManuscriptManageActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.ManuscriptStatisticsActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.PeopleManuscriptStatisticsActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.SetTaskLoadActivity;
import com.taldedor.intelligentparty.view.media_publicity.activity.MediaPublicityActivity;
import com.taldedor.intelligentparty.view.party_building_study.PartyBuildingStudyActivity;
import com.taldedor.intelligentparty.view.plan.activity.PlanMainActivity;
import com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity.PublicSentimentMonitoringActivity;
import com.taldedor.intelligentparty.view.targetmanage.activity.TargetActivity;
import com.taldedor.intelligentparty.view.task.activity.ParticipationTaskActivity;
import com.taldedor.intelligentparty.view.task.activity.TaskManageActivity;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemActivity;
import com.taldedor.intelligentparty.view.activity.NewsModuleActivity;
import com.taldedor.intelligentparty.view.activity.VRCategoryActivity;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildAnnouncementActivity;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeStarSettingActivity;
import com.taldedor.intelligentparty.view.activity.ScoreActivity;
import com.taldedor.intelligentparty.view.activity.HealthActivity;
import com.taldedor.intelligentparty.view.activity.AppRemindActivity;
import com.taldedor.intelligentparty.view.activity.ProjectManageActivity;
import com.taldedor.intelligentparty.view.activity.PlanManageActivity;
import com.taldedor.intelligentparty.view.activity.CountingActivity;
import com.taldedor.intelligentparty.view.activity.EpidemicSituationActivity;
import com.taldedor.intelligentparty.view.activity.EmployeeHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The Tools routes the home grid, the module menu and the notice bell open. The screens that read
 * their "name" extra through their Autowired class declare it.
 */
public class ARouter$$Group$$Tools implements IRouteGroup {
  /**
   * Only fills the map it is given and keeps no state of its own, so calling it twice puts the
   * same thirty-five entries again.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AuditSystem opens AuditSystemActivity from the audit_system package and declares no extras.
    atlas.put("/Tools/AuditSystem", RouteMeta.build(RouteType.ACTIVITY, AuditSystemActivity.class, "/tools/auditsystem", "tools", null, -1, -2147483648));
    // CollectSuggest opens DemocraticApprasialActivity3 from the collect_suggest package. That is
    // not the DemocraticApprasialActivity that the PoliticalConstruction group's
    // DemocraticAppraisal route opens.
    atlas.put("/Tools/CollectSuggest", RouteMeta.build(RouteType.ACTIVITY, DemocraticApprasialActivity3.class, "/tools/collectsuggest", "tools", null, -1, -2147483648));
    // InviteManuscripts opens an activity from the invite_manuscripts package. The next four
    // routes use the separate manuscript package.
    atlas.put("/Tools/InviteManuscripts", RouteMeta.build(RouteType.ACTIVITY, InviteManuscriptsActivity.class, "/tools/invitemanuscripts", "tools", null, -1, -2147483648));
    // NewsManuscript opens NewsManuscriptManageActivity, a different screen from the News route
    // further down, which opens NewsModuleActivity.
    atlas.put("/Tools/NewsManuscript", RouteMeta.build(RouteType.ACTIVITY, NewsManuscriptManageActivity.class, "/tools/newsmanuscript", "tools", null, -1, -2147483648));
    // ManuscriptStatistics and PeopleManuscriptStatistics, on the next line, open two separate
    // statistics activities of the manuscript package.
    atlas.put("/Tools/ManuscriptStatistics", RouteMeta.build(RouteType.ACTIVITY, ManuscriptStatisticsActivity.class, "/tools/manuscriptstatistics", "tools", null, -1, -2147483648));
    atlas.put("/Tools/PeopleManuscriptStatistics", RouteMeta.build(RouteType.ACTIVITY, PeopleManuscriptStatisticsActivity.class, "/tools/peoplemanuscriptstatistics", "tools", null, -1, -2147483648));
    // SetTaskLoad opens SetTaskLoadActivity from the manuscript package, not from the task
    // package.
    atlas.put("/Tools/SetTaskLoad", RouteMeta.build(RouteType.ACTIVITY, SetTaskLoadActivity.class, "/tools/settaskload", "tools", null, -1, -2147483648));
    // Notice declares the "name" extra, while NoticeDetail after it passes null and declares none.
    atlas.put("/Tools/Notice", RouteMeta.build(RouteType.ACTIVITY, NoticeActivity.class, "/tools/notice", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // NoticeDetail opens one notice by its "id" extra.
    atlas.put("/Tools/NoticeDetail", RouteMeta.build(RouteType.ACTIVITY, NoticeDetailsActivity.class, "/tools/noticedetail", "tools", null, -1, -2147483648));
    // PartyBuildingStudy opens an activity that sits directly in the party_building_study package,
    // with no activity subpackage.
    atlas.put("/Tools/PartyBuildingStudy", RouteMeta.build(RouteType.ACTIVITY, PartyBuildingStudyActivity.class, "/tools/partybuildingstudy", "tools", null, -1, -2147483648));
    // PersonalTask, ProgressCollection, ProgressCommit and TaskCompleteCollection all open
    // activities from the produce package.
    atlas.put("/Tools/PersonalTask", RouteMeta.build(RouteType.ACTIVITY, PersonalTaskActivity.class, "/tools/personaltask", "tools", null, -1, -2147483648));
    // Plan opens PlanMainActivity and declares "name". PlanManage further down opens the separate
    // PlanManageActivity with no extras.
    atlas.put("/Tools/Plan", RouteMeta.build(RouteType.ACTIVITY, PlanMainActivity.class, "/tools/plan", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/Tools/ProgressCollection", RouteMeta.build(RouteType.ACTIVITY, ProgressCollectionActivity.class, "/tools/progresscollection", "tools", null, -1, -2147483648));
    atlas.put("/Tools/ProgressCommit", RouteMeta.build(RouteType.ACTIVITY, ProgressCommitActivity.class, "/tools/progresscommit", "tools", null, -1, -2147483648));
    // MediaPublicity and PublicSentimentMonitoring, on the next line, open activities from their
    // own media_publicity and public_sentiment_monitoring packages.
    atlas.put("/Tools/MediaPublicity", RouteMeta.build(RouteType.ACTIVITY, MediaPublicityActivity.class, "/tools/mediapublicity", "tools", null, -1, -2147483648));
    atlas.put("/Tools/PublicSentimentMonitoring", RouteMeta.build(RouteType.ACTIVITY, PublicSentimentMonitoringActivity.class, "/tools/publicsentimentmonitoring", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // Questionnaire opens QuestionnaireActivity and VotingManage opens VotingManageActivity, both
    // from the shared activity package.
    atlas.put("/Tools/Questionnaire", RouteMeta.build(RouteType.ACTIVITY, QuestionnaireActivity.class, "/tools/questionnaire", "tools", null, -1, -2147483648));
    atlas.put("/Tools/Target", RouteMeta.build(RouteType.ACTIVITY, TargetActivity.class, "/tools/target", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    // The key and path spell "Complete", while the class is TaskComplateCollectionActivity, so a
    // search for one spelling will not find the other.
    atlas.put("/Tools/TaskCompleteCollection", RouteMeta.build(RouteType.ACTIVITY, TaskComplateCollectionActivity.class, "/tools/taskcompletecollection", "tools", null, -1, -2147483648));
    // ParticipationTask, TaskManage and TaskSystem open three activities from the task package,
    // and only TaskSystem declares "name".
    atlas.put("/Tools/ParticipationTask", RouteMeta.build(RouteType.ACTIVITY, ParticipationTaskActivity.class, "/tools/participationtask", "tools", null, -1, -2147483648));
    atlas.put("/Tools/TaskManage", RouteMeta.build(RouteType.ACTIVITY, TaskManageActivity.class, "/tools/taskmanage", "tools", null, -1, -2147483648));
    atlas.put("/Tools/TaskSystem", RouteMeta.build(RouteType.ACTIVITY, TaskSystemActivity.class, "/tools/tasksystem", "tools", new HashMap<String, Integer>() {{put("name", 8); }}, -1, -2147483648));
    atlas.put("/Tools/VotingManage", RouteMeta.build(RouteType.ACTIVITY, VotingManageActivity.class, "/tools/votingmanage", "tools", null, -1, -2147483648));
    // News opens NewsModuleActivity and VRCategory opens VRCategoryActivity, both from the shared
    // activity package rather than a feature package.
    atlas.put("/Tools/News", RouteMeta.build(RouteType.ACTIVITY, NewsModuleActivity.class, "/tools/news", "tools", null, -1, -2147483648));
    atlas.put("/Tools/VRCategory", RouteMeta.build(RouteType.ACTIVITY, VRCategoryActivity.class, "/tools/vrcategory", "tools", null, -1, -2147483648));
    // PartyBuildAnnouncement opens an activity from the notice package, not the NoticeActivity
    // that the Notice route opens.
    atlas.put("/Tools/PartyBuildAnnouncement", RouteMeta.build(RouteType.ACTIVITY, PartyBuildAnnouncementActivity.class, "/tools/partybuildannouncement", "tools", null, -1, -2147483648));
    // NoticeStarSetting opens PartyBuildNoticeStarSettingActivity, so its key leaves out the class
    // name's PartyBuild prefix.
    atlas.put("/Tools/NoticeStarSetting", RouteMeta.build(RouteType.ACTIVITY, PartyBuildNoticeStarSettingActivity.class, "/tools/noticestarsetting", "tools", null, -1, -2147483648));
    // Score through EmployeeHome, the last eight routes, all open activities of the shared
    // activity package and declare no extras.
    atlas.put("/Tools/Score", RouteMeta.build(RouteType.ACTIVITY, ScoreActivity.class, "/tools/score", "tools", null, -1, -2147483648));
    atlas.put("/Tools/Health", RouteMeta.build(RouteType.ACTIVITY, HealthActivity.class, "/tools/health", "tools", null, -1, -2147483648));
    atlas.put("/Tools/AppRemind", RouteMeta.build(RouteType.ACTIVITY, AppRemindActivity.class, "/tools/appremind", "tools", null, -1, -2147483648));
    atlas.put("/Tools/ProjectManage", RouteMeta.build(RouteType.ACTIVITY, ProjectManageActivity.class, "/tools/projectmanage", "tools", null, -1, -2147483648));
    atlas.put("/Tools/PlanManage", RouteMeta.build(RouteType.ACTIVITY, PlanManageActivity.class, "/tools/planmanage", "tools", null, -1, -2147483648));
    atlas.put("/Tools/Counting", RouteMeta.build(RouteType.ACTIVITY, CountingActivity.class, "/tools/counting", "tools", null, -1, -2147483648));
    atlas.put("/Tools/EpidemicSituation", RouteMeta.build(RouteType.ACTIVITY, EpidemicSituationActivity.class, "/tools/epidemicsituation", "tools", null, -1, -2147483648));
    // A new route can go anywhere in this method, since the map is keyed by path and insertion
    // order plays no part in lookup.
    atlas.put("/Tools/EmployeeHome", RouteMeta.build(RouteType.ACTIVITY, EmployeeHomeActivity.class, "/tools/employeehome", "tools", null, -1, -2147483648));
  }
}
