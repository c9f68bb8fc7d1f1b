package unnamed;

import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexClassifyBean;
import com.taldedor.intelligentparty.bean.AddProjectBean;
import com.taldedor.intelligentparty.bean.AllBranchPaidDetailBean;
import com.taldedor.intelligentparty.bean.AllBranchPaidMoneyBean;
import com.taldedor.intelligentparty.bean.AllBranchPaidPeopleNumBean;
import com.taldedor.intelligentparty.bean.AllBranchPeoplePaidDetailBean;
import com.taldedor.intelligentparty.bean.AllDeptLocationBean;
import com.taldedor.intelligentparty.bean.AllHealthBean;
import com.taldedor.intelligentparty.bean.AllScheduleBean;
import com.taldedor.intelligentparty.bean.BaseBean;
import com.taldedor.intelligentparty.bean.BranchPaidDetailBean;
import com.taldedor.intelligentparty.bean.BranchStatisticsDetailBean;
import com.taldedor.intelligentparty.bean.ColumnBean;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.bean.ContactsBean;
import com.taldedor.intelligentparty.bean.DeptBean;
import com.taldedor.intelligentparty.bean.DeptTypeBean;
import com.taldedor.intelligentparty.bean.EpidemicSituationBean;
import com.taldedor.intelligentparty.bean.LoginWithLoadingBean;
import com.taldedor.intelligentparty.bean.MainPageNewsBean;
import com.taldedor.intelligentparty.bean.MainPageTabContentBean;
import com.taldedor.intelligentparty.bean.MainPageThemeBean;
import com.taldedor.intelligentparty.bean.MapInitialCoordinateBean;
import com.taldedor.intelligentparty.bean.ModifyUserInfoBean;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.bean.MyBranchContactsBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.MySetCanReplaceSignBean;
import com.taldedor.intelligentparty.bean.NewsBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;
import com.taldedor.intelligentparty.bean.OnlineTestDetailsBean;
import com.taldedor.intelligentparty.bean.OnlineVideoBean;
import com.taldedor.intelligentparty.bean.OrganizationStructureRankBean;
import com.taldedor.intelligentparty.bean.PartyBuildTestQuestionsBean;
import com.taldedor.intelligentparty.bean.PartyDayStatisticsBean;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;
import com.taldedor.intelligentparty.bean.PersonalEachMonthPaidDetailBean;
import com.taldedor.intelligentparty.bean.PlanBean;
import com.taldedor.intelligentparty.bean.PlanDetailBean;
import com.taldedor.intelligentparty.bean.PlaylistBean;
import com.taldedor.intelligentparty.bean.ProjectBean;
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;
import com.taldedor.intelligentparty.bean.QuestionnaireStatisticsBean;
import com.taldedor.intelligentparty.bean.ResPartDayDepartListBean;
import com.taldedor.intelligentparty.bean.ResPartyDayAuditorListBean;
import com.taldedor.intelligentparty.bean.ResPartyDayDetailBean;
import com.taldedor.intelligentparty.bean.ResPartyDayListBean;
import com.taldedor.intelligentparty.bean.SelectCompanyBean;
import com.taldedor.intelligentparty.bean.SoftwareUpdateBean;
import com.taldedor.intelligentparty.bean.TestPaperBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.bean.UserDetailBean;
import com.taldedor.intelligentparty.bean.UserHealthBean;
import com.taldedor.intelligentparty.bean.UserScoreDetailBean;
import com.taldedor.intelligentparty.bean.UserScoreRankingBean;
import com.taldedor.intelligentparty.bean.VoteDetailBean;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.bean.VoteStatisticsBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyFlowStepFormBean;
import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyPeopleBean;
import com.taldedor.intelligentparty.view.activity.partyWork.JoinPartyTemplateBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CanReplaceSignBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetStatisticsBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ParticipantsSituationBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.ThreeMeetOneClassStatisticsBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AddAppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalDetailBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManageBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleAppraisalBean;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalManagePeopleBean;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalBean;
import com.taldedor.intelligentparty.view.appraisal.bean.MyAppraisalPeopleListBean;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussionQuestionBean;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.ParticipateAppraiseDiscussionBean;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemBean;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemProcessBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchAverageScoreBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryManuscriptQuarterStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryStudyExamStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchSecretaryThemeActivityMonthStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerBranchInfoBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerDuesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerExamStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerManuscriptCompleteStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerMeetCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataBranchWorkerPartyMemberStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataCenterGroupStudyQuarterStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataChangeTeamOfficeStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataDeptPeoplePartyDuesMonthStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataMeetQuarterCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDemocraticAppraisalStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeDeptInfoStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteePartyDuesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCadreStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryManuscriptStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryMeetAttendanceBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeStudyDataStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerCentreGroupStudyCountBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerMeetStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberExamStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberManuscriptBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberManuscriptStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberMyStudyBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberStudyColumnStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberStudyDurationBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberThreeMeetOneLessonBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataRecommendStudyBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataScoreRankBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataThemeActivityCountStatusStatisticsBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserRoleBean;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserScoreBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.AddQuestionResultBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CommitQuestionResultBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresCompleteDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresRejectHistoryBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskCompleteBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDelayRecordBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.LeaderReplyDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.PersonalCorrectTaskDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteRealtimeStatisticsBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteStatisticsTotalBean;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.RececiverBean;
import com.taldedor.intelligentparty.view.dept.bean.AllDeptByCompanyBean;
import com.taldedor.intelligentparty.view.developing.bean.DuesManageBean;
import com.taldedor.intelligentparty.view.duesturnin.bean.DuesTurnInBean;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportGuideBean;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportTypeBean;
import com.taldedor.intelligentparty.view.issues.bean.FileLibraryBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesChangeDetailBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionCollectResultListBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailDisplayBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCommitResultBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesFirstAuditResultBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesProgressRecordBean;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.login.bean.LoginVerificationResultBean;
import com.taldedor.intelligentparty.view.login.bean.SendSmsResultBean;
import com.taldedor.intelligentparty.view.login.bean.TokenValidResultBean;
import com.taldedor.intelligentparty.view.login.bean.UserVerificationInfoBean;
import com.taldedor.intelligentparty.view.login.bean.VerificationLoginByTokenResultBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.BranchManuscriptStatisticsRootBean;
import com.taldedor.intelligentparty.view.manuscript.bean.CompleteCollectBean;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageNewManuscriptBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptListBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptPublishInfoBean;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.meet.bean.MeetHelpSignPeopleBean;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemAskLeaveResultBean;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemNotJoinMeetReasonBean;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemTypeBean;
import com.taldedor.intelligentparty.view.meet.bean.SetHelpSignPeopleBean;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.notice.bean.MyPartyBuildNoticeLabelBean;
import com.taldedor.intelligentparty.view.notice.bean.NoticeReceivePeopleRecordBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeLabelBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReceiveSituationBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplySituationBean;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeUnreadNumBean;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlinePeopleBean;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlinePeopleNumBean;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlineStatisticsBean;
import com.taldedor.intelligentparty.view.online_statistics.bean.PersonalOnlineSituationBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamAnswerBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamDetailBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamGroupBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamOrderBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamRandomBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamResultPeopleBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;
import com.taldedor.intelligentparty.view.onlineexam.bean.ReportExamBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.CollectionResourceBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsCommentListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FriendApplyListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyAttentionListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyFeelingsListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.NoteListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyCommitteeBranchBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyMemberDynamicBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.RecentResourceHistoryBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceBrowsingHistoryBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceFeedbackAnswerBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.StudyScoreStatisticsBean;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopAuditRecordBean;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;
import com.taldedor.intelligentparty.view.party_building_study.bean.UpdateFileBean;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeCompanyReportBean;
import com.taldedor.intelligentparty.view.party_committee_change.bean.PartyCommitteeChangeTaskBean;
import com.taldedor.intelligentparty.view.people.bean.AddSelectPeopleGroupResultBean;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanDelayBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanJoinPeopleBean;
import com.taldedor.intelligentparty.view.plan.bean.PlanProgressBean2;
import com.taldedor.intelligentparty.view.plan.bean.PlanStatBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesHandleBean;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.PrivateAffairsAbroadProcessRecordBean;
import com.taldedor.intelligentparty.view.schedule.bean.MonthScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleListBean;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleMonthBean;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetInfoBean;
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetObjBean;
import com.taldedor.intelligentparty.view.task.bean.AddTaskMilestoneResultBean;
import com.taldedor.intelligentparty.view.task.bean.AddTaskResultBean;
import com.taldedor.intelligentparty.view.task.bean.TaskAssociatedPlanBean;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupBean;
import com.taldedor.intelligentparty.view.task.bean.TaskGroupPeopleListBean;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;
import com.taldedor.intelligentparty.view.task.bean.TaskOperationHistoryBean;
import com.taldedor.intelligentparty.view.task.bean.TaskStatisticsBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemFileBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemShareEmpBean;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;
import com.taldedor.intelligentparty.view.task.bean.TaskWorkMemoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The app's main service: paths api/<Entity>/<method>, form fields named as the response beans read
 * them, "token" and "sid" for the session.
 */
public interface PartyApiService {
    /**
     * Base URLs some callers read as fields. They come from the settings (UrlUtil), read when
     * one of them is first used; no host is fixed here.
     */
    String BASE_URL = UrlUtil.getBaseUrlNet();
    String cspwiiUrl = UrlUtil.getBaseUrlJava();
    String imageBaseUrl = UrlUtil.getJavaImgUrl();

    @FormUrlEncoded
    @POST("api/BranchStatisticsDetail/getBranchStatisticsDetailList")
    Observable<BaseHttpResult2<List<BranchStatisticsDetailBean>>> A(@Field("deptId") String deptId,
                                                                    @Field("selectedYear") String selectedYear);

    @FormUrlEncoded
    @POST("api/Manuscript/getManuscriptList")
    Observable<BaseHttpResult2<ManuscriptListBean>> getManuscriptList(@Field("type") int type,
                                                                      @Field("offset") int offset,
                                                                      @Field("size") int size);

    @FormUrlEncoded
    @POST("api/TaskTree/getTaskTreeList")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskTreeList(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("searchName") String searchName,
                                                             @Field("taskType") int taskType,
                                                             @Field("startTime") String startTime,
                                                             @Field("endTime") String endTime,
                                                             @Field("state") String state,
                                                             @Field("areaId") String areaId,
                                                             @Field("orgId") String orgId,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Vote/abstainVoteList")
    Observable<BaseHttpResult<NoDataBean>> abstainVoteList(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("voteId") String voteId);

    @FormUrlEncoded
    @POST("api/AuditInformation/addAuditInformation")
    Observable<BaseHttpResult2<Integer>> addAuditInformation(@Field("title") String title,
                                                             @Field("content") String content,
                                                             @Field("priority") int priority,
                                                             @Field("fileList") String fileList,
                                                             @Field("toAuditId") String toAuditId,
                                                             @Field("toAuditType") int toAuditType,
                                                             @Field("submitType") int submitType,
                                                             @Field("approverId") String approverId);

    @FormUrlEncoded
    @POST("api/BranchConstructionManageTask/addBranchConstructionManageTask")
    Observable<BaseHttpResult2<Integer>> addBranchConstructionManageTask(@Field("title") String title,
                                                                         @Field("year") int year,
                                                                         @Field("qualityReportPeriods") Integer[] qualityReportPeriods,
                                                                         @Field("reportType") int reportType,
                                                                         @Field("qualityReportUserIds") String[] qualityReportUserIds);

    @FormUrlEncoded
    @POST("api/BrowsingHistory/addBrowsingHistory")
    Observable<BaseHttpResult2<String>> addBrowsingHistory(@Field("userId") String userId,
                                                           @Field("resourceId") String resourceId,
                                                           @Field("currentTime") String currentTime,
                                                           @Field("duration") int duration,
                                                           @Field("currentTime2") String currentTime2,
                                                           @Field("viewPosition") int viewPosition);

    @FormUrlEncoded
    @POST("api/CafeQuestionnaireResult/addCafeQuestionnaireResult")
    Observable<BaseHttpResult<NoDataBean>> addCafeQuestionnaireResult(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("questionnaireId") String questionnaireId,
                                                                      @Field("json") String json);

    @FormUrlEncoded
    @POST("api/CollectExamSubject/addCollectExamSubject")
    Observable<BaseHttpResult2<String>> addCollectExamSubject(@Field("unId") String unId,
                                                              @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CorrectTask/addCorrectTask")
    Observable<BaseHttpResult2<String>> addCorrectTask(@Field("taskId") String taskId,
                                                       @Field("title") String title,
                                                       @Field("content") String content,
                                                       @Field("attachment") String attachment,
                                                       @Field("deadline") String deadline,
                                                       @Field("remindTimeValue") Integer remindTimeValue,
                                                       @Field("remindCycleValue") Integer remindCycleValue,
                                                       @Field("clausesJson") String clausesJson);

    @FormUrlEncoded
    @POST("api/DecisionImplement/addDecisionImplement")
    Observable<BaseHttpResult<AddPartyBuildNoticeResultBean>> addDecisionImplement(@Field("token") String token,
                                                                                   @Field("sid") String sid,
                                                                                   @Field("recordId") String recordId,
                                                                                   @Field("title") String title,
                                                                                   @Field("content") String content,
                                                                                   @Field("ctype") String ctype,
                                                                                   @Field("empList") String empList,
                                                                                   @Field("param8") String param8,
                                                                                   @Field("param9") String param9,
                                                                                   @Field("files") String files,
                                                                                   @Field("status") int status,
                                                                                   @Field("param12") String param12,
                                                                                   @Field("param13") String param13,
                                                                                   @Field("param14") String param14,
                                                                                   @Field("quarter") String quarter,
                                                                                   @Field("relimit") int relimit,
                                                                                   @Field("isSMS") String isSMS);

    @FormUrlEncoded
    @POST("api/DelayRecord/addDelayRecord")
    Observable<BaseHttpResult2<Integer>> addDelayRecord(@Field("responseJson") String responseJson);

    @FormUrlEncoded
    @POST("api/DelTaskFiles/addDelTaskFiles")
    Observable<BaseHttpResult<NoDataBean>> addDelTaskFiles(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("taskId") String taskId,
                                                           @Field("param4") String param4,
                                                           @Field("objectJson") String objectJson);

    @FormUrlEncoded
    @POST("api/CadreAssessment/addDemocraticAppraisal")
    Observable<BaseHttpResult2<Integer>> addDemocraticAppraisal(@Field("assessmentId") String assessmentId,
                                                                @Field("voteUsers") String evaluationPeople,
                                                                @Field("param3") String param3,
                                                                @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("type") String type,
                                                                @Field("effectiveTime") String time,
                                                                @Field("commitId") String commitId);

    @FormUrlEncoded
    @POST("api/MyAttention/addFollow")
    Observable<BaseHttpResult2<NoDataBean>> addFollow(@Field("creatorId") String userId,
                                                      @Field("followedId") String creatorUserId);

    @FormUrlEncoded
    @POST("api/ImpeachReport/addImpeachReport")
    Observable<BaseHttpResult2<Integer>> addImpeachReport(@Field("typeId") String typeId,
                                                          @Field("context") String content,
                                                          @Field("files") String json,
                                                          @Field("type") int type);

    @FormUrlEncoded
    @POST("api/Issue/addIssue")
    Observable<BaseHttpResult2<NoDataBean>> addIssue(@Field("userId") String userId,
                                                     @Field("name") String name,
                                                     @Field("description") String description,
                                                     @Field("endTime") String endTime,
                                                     @Field("participantIdsSb") String participantIdsSb,
                                                     @Field("leaderId") String leaderId,
                                                     @Field("enclosureIdSb") String enclosureIdSb,
                                                     @Field("extraFilesStr") String extraFilesStr,
                                                     @Field("issuesId") String issuesId,
                                                     @Field("saveMode") int saveMode);

    @FormUrlEncoded
    @POST("api/IssueCollect/addIssueCollect")
    Observable<BaseHttpResult2<NoDataBean>> addIssueCollect(@Field("userId") String userId,
                                                            @Field("issueId") String issueId,
                                                            @Field("content") String content,
                                                            @Field("sb") String sb,
                                                            @Field("fileInfos") String fileInfos,
                                                            @Field("saveStatus") int saveStatus);

    @FormUrlEncoded
    @POST("api/MeetingParticipants/addMeetingParticipants")
    Observable<BaseHttpResult<NoDataBean>> addMeetingParticipants(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("meetId") String meetId,
                                                                  @Field("stringListJson") String stringListJson);

    @FormUrlEncoded
    @POST("api/Milepost/addMilepost")
    Observable<BaseHttpResult<AddTaskMilestoneResultBean>> addMilepost(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("milestoneId") String milestoneId,
                                                                       @Field("tmNum") String number,
                                                                       @Field("taskId") String taskId,
                                                                       @Field("title") String title,
                                                                       @Field("startTime") String startTime,
                                                                       @Field("endTime") String endTime,
                                                                       @Field("content") String content,
                                                                       @Field("milestoneStatus") int milestoneStatus,
                                                                       @Field("jsonArray") String jsonArray);

    @Multipart
    @POST("api/Notice/addNotice")
    Observable<BaseHttpResult<NoDataBean>> addNotice(@Part("token") RequestBody token,
                                                     @Part("sid") RequestBody sid,
                                                     @Part("id") RequestBody id,
                                                     @Part("status") RequestBody status,
                                                     @Part("titled") RequestBody titled,
                                                     @Part("contented") RequestBody contented,
                                                     @Part("typed") RequestBody typed,
                                                     @Part("sendtimed") RequestBody sendtimed,
                                                     @Part("receive_people") RequestBody receive_people,
                                                     @Part List<MultipartBody.Part> fileParts,
                                                     @Part("source") RequestBody source);

    @FormUrlEncoded
    @POST("api/Notice/addNotice")
    Observable<BaseHttpResult<NoticeResultBean>> addNotice(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("sid2") String sid2,
                                                           @Field("status") int status,
                                                           @Field("title") String title,
                                                           @Field("content") String content,
                                                           @Field("ctype") String ctype,
                                                           @Field("noticeDeptData") String noticeDeptData,
                                                           @Field("attachmentData") String attachmentData);

    @FormUrlEncoded
    @POST("api/Notice/addNoticeList")
    Observable<BaseHttpResult<NoticeResultBean>> addNoticeList(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("id") String editId,
                                                               @Field("title") String title,
                                                               @Field("content") String content,
                                                               @Field("status") int saveMode,
                                                               @Field("ctype") int noticeType,
                                                               @Field("noticeId") String noticeId,
                                                               @Field("sourceType") int sourceType,
                                                               @Field("paramFile") String paramFile);

    @Multipart
    @POST("api/Notice/addNoticeListMultipart")
    Observable<BaseHttpResult<NoDataBean>> addNoticeListMultipart(@Part("token") RequestBody token,
                                                                  @Part("sid") RequestBody sid,
                                                                  @Part("id") RequestBody id,
                                                                  @Part("title") RequestBody title,
                                                                  @Part("content") RequestBody content,
                                                                  @Part("timeLimit") RequestBody timeLimit,
                                                                  @Part("feedbackId") RequestBody feedbackId,
                                                                  @Part("isFeedBack") RequestBody isFeedBack,
                                                                  @Part("organization") RequestBody organization,
                                                                  @Part("deleteFiles") RequestBody deleteFiles,
                                                                  @Part("state") RequestBody state,
                                                                  @Part("files") RequestBody files);

    @Multipart
    @POST("api/Notice/addNoticeListMultipartWithDate")
    Observable<BaseHttpResult<NoDataBean>> addNoticeListMultipartWithDate(@Part("token") RequestBody token,
                                                                          @Part("sid") RequestBody sid,
                                                                          @Part("notice_ccid") RequestBody notice_ccid,
                                                                          @Part("target") RequestBody target,
                                                                          @Part("notice_title") RequestBody notice_title,
                                                                          @Part("notice_content") RequestBody notice_content,
                                                                          @Part("notice_type") RequestBody notice_type,
                                                                          @Part("create_time") RequestBody create_time,
                                                                          @Part("approvers") RequestBody approvers,
                                                                          @Part List<MultipartBody.Part> part,
                                                                          @Part MultipartBody.Part annex);

    @FormUrlEncoded
    @POST("api/Notice/addNoticeListWithQuarter")
    Observable<BaseHttpResult<NoticeResultBean>> addNoticeListWithQuarter(@Field("id") String reportId,
                                                                          @Field("token") String token,
                                                                          @Field("sid") String sid,
                                                                          @Field("title") String reportTitle,
                                                                          @Field("content") String reportContent,
                                                                          @Field("optionsString") String optionsString,
                                                                          @Field("status") int submitMode,
                                                                          @Field("ctype") int reportTypeCode,
                                                                          @Field("quarter") String reportQuarterString,
                                                                          @Field("jsonString") String jsonString);

    @FormUrlEncoded
    @POST("api/NoticeReply/addNoticeReply")
    Observable<BaseHttpResult<AddPartyBuildNoticeResultBean>> addNoticeReply(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("id") String id,
                                                                             @Field("title") String title,
                                                                             @Field("content") String content,
                                                                             @Field("sourceType") String sourceType,
                                                                             @Field("peopleJson") String peopleJson,
                                                                             @Field("param8") String param8,
                                                                             @Field("param9") String param9,
                                                                             @Field("json") String json,
                                                                             @Field("type") int type,
                                                                             @Field("noticeId") String noticeId,
                                                                             @Field("sendType") String sendType,
                                                                             @Field("param14") String param14,
                                                                             @Field("quarter") String quarter,
                                                                             @Field("relimit") int relimit,
                                                                             @Field("isSMS") String isSMS);

    @FormUrlEncoded
    @POST("api/ChangeTeam/addOrUpdateChangeTeam")
    Observable<BaseHttpResult2<Integer>> addOrUpdateChangeTeam(@Field("deptId") String deptId,
                                                               @Field("param2") String param2,
                                                               @Field("nextTime") String nextTime,
                                                               @Field("leaderId") String leaderId);

    @FormUrlEncoded
    @POST("api/Group/addOrUpdateGroup")
    Observable<BaseHttpResult<AddSelectPeopleGroupResultBean>> addOrUpdateGroup(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("groupId") String groupId,
                                                                                @Field("groupName") String groupName,
                                                                                @Field("groupSort") Integer groupSort,
                                                                                @Field("userIdsJson") String userIdsJson);

    @FormUrlEncoded
    @POST("api/Task/addOrUpdateTask")
    Observable<BaseHttpResult<AddTaskResultBean>> addOrUpdateTask(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("taskId") String taskId,
                                                                  @Field("rank") int urgencyRank,
                                                                  @Field("parentId") String parentId,
                                                                  @Field("startTime") String startTime,
                                                                  @Field("endTime") String endTime,
                                                                  @Field("json") String json,
                                                                  @Field("content") String content,
                                                                  @Field("title") String title,
                                                                  @Field("progress") int progress,
                                                                  @Field("particiPanter") String commitPeopleJson,
                                                                  @Field("remindPerson") String remindPerson,
                                                                  @Field("type") String type,
                                                                  @Field("taskStatus") String taskStatus,
                                                                  @Field("param16") String param16);

    @FormUrlEncoded
    @POST("api/Vote/addOrUpdateVoteList")
    Observable<BaseHttpResult<NoDataBean>> addOrUpdateVoteList(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("voteId") String voteId,
                                                               @Field("voteTitle") String voteTitle,
                                                               @Field("deadline") String deadline,
                                                               @Field("selectNums") String selectNums,
                                                               @Field("anonymousType") int anonymousType,
                                                               @Field("groupName") String groupName,
                                                               @Field("option") String option,
                                                               @Field("voteMemString") String voteMemString,
                                                               @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/PartyCommitteeChangeReport/addPartyCommitteeChangeReport")
    Observable<BaseHttpResult2<Integer>> addPartyCommitteeChangeReport(@Field("deptId") String deptId,
                                                                       @Field("name") String reportName,
                                                                       @Field("changeTime") String reportTime,
                                                                       @Field("fileList") String files);

    @FormUrlEncoded
    @POST("api/PlanDelay/addPlanDelay")
    Observable<BaseHttpResult<Boolean>> addPlanDelay(@Field("token") String token,
                                                     @Field("sid") String sid,
                                                     @Field("pID") String pID,
                                                     @Field("DID") String did,
                                                     @Field("Message") String content,
                                                     @Field("DelayTime") String time);

    @FormUrlEncoded
    @POST("api/PlanProgress/addPlanProgressData")
    Observable<BaseHttpResult<NoDataBean>> addPlanProgressData(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("eIDS") String eIDS,
                                                               @Field("planId") String planId);

    @FormUrlEncoded
    @POST("api/Project/addProject")
    Observable<AddProjectBean> addProject(@Field("token") String token,
                                          @Field("name") String projectName,
                                          @Field("start_time") String start_date,
                                          @Field("end_time") String end_date,
                                          @Field("type_id") String projectTypeId,
                                          @Field("buis_type_id") String businessTypeId,
                                          @Field("owner_dept") String ownerUnit,
                                          @Field("super_dept") String supervisorUnit,
                                          @Field("price") String money,
                                          @Field("describe") String describe);

    @FormUrlEncoded
    @POST("api/QuarterlyReportTask/addQuarterlyReportTask")
    Observable<BaseHttpResult2<Integer>> addQuarterlyReportTask(@Field("title") String title,
                                                                @Field("selectedYear") int selectedYear,
                                                                @Field("quarters") Integer[] quarters,
                                                                @Field("reportType") int reportType,
                                                                @Field("userIds") String[] userIds);

    @FormUrlEncoded
    @POST("api/ReadHistory/addReadHistory")
    Observable<BaseHttpResult2<String>> addReadHistory(@Field("userId") String userId,
                                                       @Field("itemId") String itemId,
                                                       @Field("startDateStr") String startDateStr,
                                                       @Field("duration") int duration,
                                                       @Field("startDateStr2") String startDateStr2,
                                                       @Field("viewPosition") int viewPosition);

    @Multipart
    @POST("api/Reply/addReplyMultipart")
    Observable<BaseHttpResult<NoDataBean>> addReplyMultipart(@Part("token") RequestBody token,
                                                             @Part("ijesskey") RequestBody ijesskey,
                                                             @Part("id") RequestBody id,
                                                             @Part("title") RequestBody tiltle,
                                                             @Part("content") RequestBody content,
                                                             @Part("ctype") RequestBody ctype,
                                                             @Part("target_id") RequestBody target_id,
                                                             @Part("rSource") RequestBody rSource,
                                                             @Part("files") RequestBody files,
                                                             @Part("existingIds") RequestBody existingIds,
                                                             @Part("flag") RequestBody flag);

    @FormUrlEncoded
    @POST("api/ResearchReport/addResearchReport")
    Observable<BaseHttpResult<AddPartyBuildNoticeResultBean>> addResearchReport(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("reportId") String reportId,
                                                                                @Field("title") String title,
                                                                                @Field("content") String content,
                                                                                @Field("ctype") String ctype,
                                                                                @Field("peopleJson") String peopleJson,
                                                                                @Field("param8") String param8,
                                                                                @Field("param9") String param9,
                                                                                @Field("fileJson") String fileJson,
                                                                                @Field("clickOk") int clickOk,
                                                                                @Field("sourceId") String sourceId,
                                                                                @Field("param13") String param13,
                                                                                @Field("param14") String param14,
                                                                                @Field("quarter") String quarter,
                                                                                @Field("relimit") int relimit,
                                                                                @Field("isSMS") String isSMS);

    @FormUrlEncoded
    @POST("api/ResourceCollection/addResourceCollection")
    Observable<BaseHttpResult2<NoDataBean>> addResourceCollection(@Field("userId") String userId,
                                                                  @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/ResourceHistory/addResourceHistory")
    Observable<BaseHttpResult2<String>> addResourceHistory(@Field("userId") String userId,
                                                           @Field("resourceId") String resourceId,
                                                           @Field("currentTime") String currentTime,
                                                           @Field("duration") int duration,
                                                           @Field("currentTime2") String currentTime2,
                                                           @Field("playProgress") int playProgress);

    @FormUrlEncoded
    @POST("api/Resource/addResourceInfo")
    Observable<BaseHttpResult<String>> addResourceInfo(@Field("resourceId") String resourceId,
                                                       @Field("name") String title,
                                                       @Field("columnId") String columnId,
                                                       @Field("description") String description,
                                                       @Field("contentSourceType") int contentSourceType,
                                                       @Field("contentSourcePath") String contentSourcePath,
                                                       @Field("contentSourceSize") String contentSourceSize,
                                                       @Field("md5value") String md5value,
                                                       @Field("param9") int param9,
                                                       @Field("type") int type,
                                                       @Field("status") int commitType,
                                                       @Field("isUpload") int isUpload,
                                                       @Field("userId") String userId,
                                                       @Field("param14") String param14,
                                                       @Field("Attachment") String attachment);

    @FormUrlEncoded
    @POST("api/ResourceNote/addResourceNote")
    Observable<BaseHttpResult2<Integer>> addResourceNote(@Field("userId") String userId,
                                                         @Field("resourceId") String resourceId,
                                                         @Field("content") String content);

    @FormUrlEncoded
    @POST("api/ResourceScore/addResourceScore")
    Observable<BaseHttpResult2<Integer>> addResourceScore(@Field("userId") String userId,
                                                          @Field("resourceId") String resourceId);

    @Multipart
    @POST("api/Thought/addResourceThought")
    Observable<BaseHttpResult2<NoDataBean>> addResourceThought(@Part("id") RequestBody feelingsId,
                                                               @Part("userId") RequestBody userID,
                                                               @Part("feelingsType") RequestBody feelingsType,
                                                               @Part("resourceId") RequestBody resourceId,
                                                               @Part("param4") RequestBody content,
                                                               @Part("title") RequestBody title,
                                                               @Part("content") RequestBody content2,
                                                               @Part MultipartBody.Part contentFile,
                                                               @Part("status") RequestBody status,
                                                               @Part("userIds") RequestBody userIds,
                                                               @Part("flag") RequestBody flag);

    @Multipart
    @POST("api/ResourceThought/addResourceThought")
    Observable<BaseHttpResult<NoDataBean>> addResourceThought(@Part("token") RequestBody token,
                                                              @Part("sid") RequestBody sid,
                                                              @Part("informationId") RequestBody informationId,
                                                              @Part("title") RequestBody title,
                                                              @Part("content") RequestBody content,
                                                              @Part("thems") RequestBody thems,
                                                              @Part("id") RequestBody id,
                                                              @Part("values") RequestBody values,
                                                              @Part("attachments") RequestBody attachments,
                                                              @Part("deletedFiles") RequestBody deletedFiles,
                                                              @Part("flag") RequestBody flag,
                                                              @Part("peopleJson") RequestBody peopleJson);

    @FormUrlEncoded
    @POST("api/Schedule/addSchedule")
    Observable<BaseHttpResult2<NoDataBean>> addSchedule(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("name") String name,
                                                        @Field("address") String address,
                                                        @Field("allDay") int allDay,
                                                        @Field("start_time") String start_time,
                                                        @Field("end_time") String end_time,
                                                        @Field("repeatRegex") String repeatRegex,
                                                        @Field("remindValue") String remindValue,
                                                        @Field("description") String description);

    @FormUrlEncoded
    @POST("api/TalentPlan/addTalentPlan")
    Observable<BaseHttpResult2<Integer>> addTalentPlan(@Field("name") String name,
                                                       @Field("year") Integer year,
                                                       @Field("explain") String explain,
                                                       @Field("re") String re,
                                                       @Field("au") String au,
                                                       @Field("objectiveListJson") String objectiveListJson,
                                                       @Field("publish") boolean publish);

    @Multipart
    @POST("api/Thought/addThought")
    Observable<BaseHttpResult2<NoDataBean>> addThought(@Part("userId") RequestBody userId,
                                                       @Part("feelingsType") RequestBody feelingsType,
                                                       @Part("resourceId") RequestBody resourceId,
                                                       @Part("param4") RequestBody param4,
                                                       @Part("title") RequestBody title,
                                                       @Part("content") RequestBody content,
                                                       @Part MultipartBody.Part contentFile,
                                                       @Part("status") RequestBody status,
                                                       @Part("userIds") RequestBody userIds,
                                                       @Part("flag") RequestBody flag);

    @FormUrlEncoded
    @POST("api/ThoughtComment/addThoughtComment")
    Observable<BaseHttpResult<NoDataBean>> addThoughtComment(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("code") int code,
                                                             @Field("status") int status);

    @FormUrlEncoded
    @POST("api/ThoughtComment/addThoughtComment")
    Observable<BaseHttpResult2<NoDataBean>> addThoughtComment(@Field("userId") String userId,
                                                              @Field("feelingsId") String feelingsId,
                                                              @Field("content") String content);

    @FormUrlEncoded
    @POST("api/ThoughtPraise/addThoughtPraise")
    Observable<BaseHttpResult2<NoDataBean>> addThoughtPraise(@Field("userId") String userId,
                                                             @Field("feelingsId") String feelingsId,
                                                             @Field("type") String type);

    @FormUrlEncoded
    @POST("api/ToDoFacade/addToDoFacade")
    Observable<BaseHttpResult2<Integer>> addToDoFacade(@Field("title") String title,
                                                       @Field("selectedYear") int selectedYear,
                                                       @Field("quarters") Integer[] quarters,
                                                       @Field("reportType") int reportType,
                                                       @Field("userIds") String[] userIds);

    @FormUrlEncoded
    @POST("api/TrialRun/addTrialRunInfo")
    Observable<BaseHttpResult2<NoDataBean>> addTrialRunInfo(@Field("userId") String userId,
                                                            @Field("examId") String examId,
                                                            @Field("answer") String str);

    @FormUrlEncoded
    @POST("api/UpdateTaskShareEmp/addUpdateTaskShareEmp")
    Observable<BaseHttpResult<NoDataBean>> addUpdateTaskShareEmp(@Field("token") String token,
                                                                 @Field("sid") String sid,
                                                                 @Field("taskId") String taskId,
                                                                 @Field("jsonStrByList") String jsonStrByList,
                                                                 @Field("param5") String param5);

    @FormUrlEncoded
    @POST("api/ViewHistory/addViewHistory")
    Observable<BaseHttpResult2<String>> addViewHistory(@Field("userId") String userId,
                                                       @Field("resourceId") String resourceId,
                                                       @Field("time") String time,
                                                       @Field("duration") int duration,
                                                       @Field("time2") String time2,
                                                       @Field("viewPosition") int position);

    @FormUrlEncoded
    @POST("api/VoteResult/addVoteResult")
    Observable<BaseHttpResult<NoDataBean>> addVoteResult(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("voteId") String voteId,
                                                         @Field("json") String json);

    @FormUrlEncoded
    @POST("api/Meet/adjustMeetAttendees")
    Observable<BaseHttpResult<NoDataBean>> adjustMeetAttendees(@Field("token") String token,
                                                               @Field("userId") String userId,
                                                               @Field("meetingId") String meetId,
                                                               @Field("people") String s,
                                                               @Field("attendee_type") String helperType);

    @FormUrlEncoded
    @POST("api/Certificates/applyCertificates")
    Observable<BaseHttpResult2<Integer>> applyCertificates(@Field("applyId") String applyId,
                                                           @Field("selectedUserId") String selectedUserId);

    @FormUrlEncoded
    @POST("api/Friend/applyFriend")
    Observable<BaseHttpResult2<Integer>> applyFriend(@Field("userId") String userId,
                                                     @Field("creatorUserId") String creatorUserId,
                                                     @Field("param3") String param3);

    @FormUrlEncoded
    @POST("api/Letters/applyLetters")
    Observable<BaseHttpResult2<Integer>> applyLetters(@Field("applyId") String applyId,
                                                      @Field("selectedUserId") String selectedUserId);

    @FormUrlEncoded
    @POST("api/Information/auditInformation")
    Observable<BaseHttpResult2<String>> auditInformation(@Field("auditId") String auditId,
                                                         @Field("content") String content,
                                                         @Field("auditStatus") int auditStatus);

    @FormUrlEncoded
    @POST("api/Issue/auditIssue")
    Observable<BaseHttpResult2<NoDataBean>> auditIssue(@Field("issueId") String issueId,
                                                       @Field("userId") String userId,
                                                       @Field("userId2") String userId2,
                                                       @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Leave/auditLeave")
    Observable<BaseHttpResult2<Integer>> auditLeave(@Field("recordId") String recordId,
                                                    @Field("content") String content);

    @Multipart
    @POST("api/PartyDay/auditPartyDay")
    Observable<BaseHttpResult2<NoDataBean>> auditPartyDay(@PartMap Map<String, RequestBody> params,
                                                          @Part List<MultipartBody.Part> parts,
                                                          @Part("flag") RequestBody flag);

    @FormUrlEncoded
    @POST("api/PrivateAffairsAbroad/auditPrivateAffairsAbroad")
    Observable<BaseHttpResult2<Integer>> auditPrivateAffairsAbroad(@Field("id") String id,
                                                                   @Field("auditContent") String auditContent,
                                                                   @Field("status") int status);

    @FormUrlEncoded
    @POST("api/TalentPlan/auditTalentPlan")
    Observable<BaseHttpResult2<Integer>> auditTalentPlan(@Field("id") String id,
                                                         @Field("auditResult") int auditResult,
                                                         @Field("content") String content);

    @FormUrlEncoded
    @POST("api/ToOther/auditToOther")
    Observable<BaseHttpResult2<String>> auditToOther(@Field("auditId") String auditId,
                                                     @Field("content") String content,
                                                     @Field("auditorId") String auditorId);

    @FormUrlEncoded
    @POST("api/TaskPlan/saveTaskPlan")
    Observable<BaseHttpResult<NoDataBean>> B(@Field("token") String token,
                                             @Field("sid") String sid,
                                             @Field("taskId") String taskId,
                                             @Field("selectPlanIdListJson") String selectPlanIdListJson);

    @FormUrlEncoded
    @POST("api/Bracelet/bindBracelet")
    Observable<BaseBean> bindBracelet(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("myCode") String myCode,
                                      @Field("param4") String param4);

    @FormUrlEncoded
    @POST("api/TaskColumn/getTaskColumnList")
    Observable<BaseHttpResult<TaskTreeBean>> c(@Field("token") String token,
                                               @Field("sid") String sid,
                                               @Field("taskPId") String taskPId,
                                               @Field("taskType") int taskType,
                                               @Field("type") String type,
                                               @Field("param6") String param6);

    @FormUrlEncoded
    @POST("api/CollectSubject/cancelCollectSubject")
    Observable<BaseHttpResult2<NoDataBean>> cancelCollectSubject(@Field("examSubjectId") String examSubjectId);

    @FormUrlEncoded
    @POST("api/Issue/cancelIssue")
    Observable<BaseHttpResult2<NoDataBean>> cancelIssue(@Field("issueId") String issueId,
                                                        @Field("userId") String userId,
                                                        @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Meeting/cancelMeeting")
    Observable<BaseHttpResult<NoDataBean>> cancelMeeting(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("meetingId") String meetingId,
                                                         @Field("param4") String param4);

    @FormUrlEncoded
    @POST("api/Plan/cancelPlan")
    Observable<BaseHttpResult<Boolean>> cancelPlan(@Field("token") String token,
                                                   @Field("sid") String sid,
                                                   @Field("PID") String pid,
                                                   @Field("start_time") String start_time,
                                                   @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Task/cancelTask")
    Observable<BaseHttpResult<NoDataBean>> cancelTask(@Field("token") String token,
                                                      @Field("userId") String userId,
                                                      @Field("taskId") String taskId,
                                                      @Field("reason") String reason,
                                                      @Field("timeStr") String timeStr,
                                                      @Field("param6") int param6);

    @FormUrlEncoded
    @POST("api/TaskDelay/cancelTaskDelay")
    Observable<BaseHttpResult<NoDataBean>> cancelTaskDelay(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("taskId") String taskId,
                                                           @Field("delayRemark") String delayRemark,
                                                           @Field("delayTime") String delayTime,
                                                           @Field("param6") int param6);

    @FormUrlEncoded
    @POST("api/Issue/changeIssue")
    Observable<BaseHttpResult2<NoDataBean>> changeIssue(@Field("issueId") String issueId,
                                                        @Field("userId") String userId,
                                                        @Field("content") String content,
                                                        @Field("docIds") String docIds,
                                                        @Field("path") String path,
                                                        @Field("saveMode") int saveMode);

    @FormUrlEncoded
    @POST("api/Meet/changeMeetingTime")
    Observable<BaseHttpResult<NoDataBean>> changeMeetingTime(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("meet_id") String meetingId,
                                                             @Field("begin_time") String newTime,
                                                             @Field("sign_time") String signTime,
                                                             @Field("end_plan_time") String planEndTime,
                                                             @Field("param7") String param7);

    @FormUrlEncoded
    @POST("api/TaskCompleteStatus/changeTaskCompleteStatus")
    Observable<BaseHttpResult<NoDataBean>> changeTaskCompleteStatus(@Field("token") String token,
                                                                    @Field("uid") String uid,
                                                                    @Field("taskIdsJson") String taskIdsJson,
                                                                    @Field("completeStatus") int completeStatus);

    @FormUrlEncoded
    @POST("api/AssessmentIntoAudit/checkAssessmentIntoAudit")
    Observable<BaseHttpResult2<Integer>> checkAssessmentIntoAudit(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/ResourceScore/checkResourceScore")
    Observable<BaseHttpResult2<Integer>> checkResourceScore(@Field("resourceId") String resourceId,
                                                            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/SoftwareUpdate/checkSoftwareUpdate")
    Observable<BaseHttpResult<SoftwareUpdateBean>> checkSoftwareUpdate(@Field("param1") String param1,
                                                                       @Field("localVersion") int localVersion,
                                                                       @Field("localVersionName") String localVersionName);

    @FormUrlEncoded
    @POST("api/Examination/closeExamination")
    Observable<BaseHttpResult<NoDataBean>> closeExamination(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("examination_id") String examination_id);

    @FormUrlEncoded
    @POST("api/Resource/collectResource")
    Observable<BaseHttpResult2<NoDataBean>> collectResource(@Field("userId") String userId,
                                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("api/Subject/collectSubject")
    Observable<BaseHttpResult2<String>> collectSubject(@Field("unId") String unId,
                                                       @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Audit/commitAudit")
    Observable<BaseHttpResult2<Integer>> commitAudit(@Field("applyId") String applyId,
                                                     @Field("selectedUserId") String selectedUserId);

    @FormUrlEncoded
    @POST("api/CorrectMeasures/commitCorrectMeasures")
    Observable<BaseHttpResult2<Boolean>> commitCorrectMeasures(@Field("creatorId") String creatorId,
                                                               @Field("taskId") String taskId,
                                                               @Field("itemList") String itemList);

    @FormUrlEncoded
    @POST("api/CorrectMeasuresAudit/commitCorrectMeasuresAudit")
    Observable<BaseHttpResult2<String>> commitCorrectMeasuresAudit(@Field("taskId") String taskId,
                                                                   @Field("commitBeanJson") String commitBeanJson);

    @Multipart
    @POST("api/Meeting/commitMeeting")
    Observable<BaseHttpResult<NoDataBean>> commitMeeting(@Part("requst_token") RequestBody requst_token,
                                                         @Part("requst_sid") RequestBody requst_sid,
                                                         @Part("request_meeting_id") RequestBody request_meeting_id,
                                                         @Part("request_meetting_type") RequestBody request_meetting_type,
                                                         @Part("request_meetting_title") RequestBody request_meetting_title,
                                                         @Part("request_meetting_content") RequestBody request_meetting_content,
                                                         @Part("request_meetting_start_time") RequestBody request_meetting_start_time,
                                                         @Part("request_meetting_start_time2") RequestBody request_meetting_start_time2,
                                                         @Part("request_author_deptId") RequestBody request_author_deptId,
                                                         @Part("request_status") RequestBody request_status,
                                                         @Part List<MultipartBody.Part> file_parts,
                                                         @Part("attendees") RequestBody attendees,
                                                         @Part("param13") RequestBody param13,
                                                         @Part("removeFileIds") RequestBody removeFileIds);

    @FormUrlEncoded
    @POST("api/MeetingSignIn/commitMeetingSignIn")
    Observable<BaseHttpResult<NoDataBean>> commitMeetingSignIn(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("scanResult") String scanResult,
                                                               @Field("listJson") String listJson);

    @FormUrlEncoded
    @POST("api/Milestone/commitMilestoneData")
    Observable<BaseHttpResult<NoDataBean>> commitMilestoneData(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("milestoneId") String milestoneId,
                                                               @Field("submitFileStrs") String submitFileStrs,
                                                               @Field("content") String content);

    @FormUrlEncoded
    @POST("api/QuestionnaireAnswers/commitQuestionnaireAnswers")
    Observable<BaseHttpResult<List<CommitQuestionResultBean>>> commitQuestionnaireAnswers(@Field("token") String token,
                                                                                          @Field("sid") String sid,
                                                                                          @Field("json") String json);

    @FormUrlEncoded
    @POST("api/Sign/commitSign")
    Observable<BaseHttpResult<NoDataBean>> commitSign(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("meetId") String meetId,
                                                      @Field("dailateAttendeeListJson") String dailateAttendeeListJson);

    @FormUrlEncoded
    @POST("api/VoteResult/addVoteResult")
    Observable<BaseHttpResult<NoDataBean>> commitVote(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("voteId") String voteId,
                                                      @Field("json") String json);

    @FormUrlEncoded
    @POST("api/TaskReply/completeTaskReply")
    Observable<BaseHttpResult2<NoDataBean>> completeTaskReply(@Field("assessmentId") String assessmentId,
                                                              @Field("comment") String comment,
                                                              @Field("replyResult") Integer replyResult);

    @FormUrlEncoded
    @POST("api/MeetAttendance/confirmMeetAttendance")
    Observable<BaseHttpResult<NoDataBean>> confirmMeetAttendance(@Field("token") String token,
                                                                 @Field("sid") String sid,
                                                                 @Field("id") String id,
                                                                 @Field("attendeeBeanListJson") String attendeeBeanListJson);

    @FormUrlEncoded
    @POST("api/Task/confirmTask")
    Observable<BaseHttpResult<NoDataBean>> confirmTask(@Field("token") String token,
                                                       @Field("sid") String sid,
                                                       @Field("param3") String param3,
                                                       @Field("param4") String param4,
                                                       @Field("title") String title,
                                                       @Field("content") String content,
                                                       @Field("param7") String param7,
                                                       @Field("eList") String eList,
                                                       @Field("taskId") String taskId,
                                                       @Field("param10") String param10);

    @FormUrlEncoded
    @POST("api/Manuscript/contributeManuscript")
    Observable<BaseHttpResult2<NoDataBean>> contributeManuscript(@Field("manuscriptId") String manuscriptId,
                                                                 @Field("auditorId") String auditorId);

    @FormUrlEncoded
    @POST("api/DeptType/getDeptTypeList")
    Observable<BaseHttpResult<List<DeptTypeBean>>> d(@Field("token") String token,
                                                     @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Task/delayTask")
    Observable<BaseHttpResult2<NoDataBean>> delayTask(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("scheduleId") String scheduleId,
                                                      @Field("delay_cause") String delay_cause,
                                                      @Field("startTime") String startTime);

    @FormUrlEncoded
    @POST("api/AuditInformation/deleteAuditInformation")
    Observable<BaseHttpResult2<Integer>> deleteAuditInformation(@Field("auditId") String auditId);

    @FormUrlEncoded
    @POST("api/CollectExamSubject/deleteCollectExamSubject")
    Observable<BaseHttpResult2<NoDataBean>> deleteCollectExamSubject(@Field("examSubjectId") String examSubjectId);

    @FormUrlEncoded
    @POST("api/ContributionManage/deleteContributionManage")
    Observable<BaseHttpResult2<NoDataBean>> deleteContributionManage(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/DemocracyLive/deleteDemocracyLive")
    Observable<BaseHttpResult<NoDataBean>> deleteDemocracyLive(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("democracyId") String democracyId);

    @FormUrlEncoded
    @POST("api/DisciplineProsecution/deleteDisciplineProsecution")
    Observable<BaseHttpResult2<Integer>> deleteDisciplineProsecution(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/Examination/deleteExamination")
    Observable<BaseHttpResult<NoDataBean>> deleteExamination(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("examination_id") String examination_id);

    @FormUrlEncoded
    @POST("api/FourGoodGroup/deleteFourGoodGroup")
    Observable<BaseHttpResult<NoDataBean>> deleteFourGoodGroup(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/Group/deleteGroups")
    Observable<BaseHttpResult<NoDataBean>> deleteGroups(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("groupIdsJson") String groupIdsJson);

    @FormUrlEncoded
    @POST("api/ManagedManuscript/deleteManagedManuscript")
    Observable<BaseHttpResult2<NoDataBean>> deleteManagedManuscript(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/ManageManuscript/deleteManageManuscript")
    Observable<BaseHttpResult2<NoDataBean>> deleteManageManuscript(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/Manuscript/deleteManuscript")
    Observable<BaseHttpResult2<NoDataBean>> deleteManuscript(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/ManuscriptDraft/deleteManuscriptDraft")
    Observable<BaseHttpResult2<NoDataBean>> deleteManuscriptDraft(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/Meet/deleteMeet")
    Observable<BaseHttpResult<NoDataBean>> deleteMeet(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("meet_id") String meet_id);

    @FormUrlEncoded
    @POST("api/Meeting/deleteMeeting")
    Observable<BaseHttpResult<NoDataBean>> deleteMeeting(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Milestone/deleteMilestone")
    Observable<BaseHttpResult<NoDataBean>> deleteMilestone(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("taskId") String taskId,
                                                           @Field("milestoneId") String milestoneId);

    @FormUrlEncoded
    @POST("api/MyContribution/deleteMyContribution")
    Observable<BaseHttpResult2<NoDataBean>> deleteMyContribution(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/Notice/deleteNotice")
    Observable<BaseHttpResult<NoDataBean>> deleteNotice(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/NoticeAnswer/deleteNoticeAnswer")
    Observable<BaseHttpResult<NoDataBean>> deleteNoticeAnswer(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/deleteNotices")
    Observable<BaseHttpResult<NoDataBean>> deleteNotices(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("idsJson") String idsJson);

    @FormUrlEncoded
    @POST("api/PeopleGroups/deletePeopleGroups")
    Observable<BaseHttpResult<NoDataBean>> deletePeopleGroups(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("delIdsJson") String delIdsJson);

    @FormUrlEncoded
    @POST("api/Plan/deletePlan")
    Observable<BaseHttpResult<NoDataBean>> deletePlan(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("PID") String pid);

    @FormUrlEncoded
    @POST("api/PlanJoinPeople/deletePlanJoinPeople")
    Observable<BaseHttpResult<NoDataBean>> deletePlanJoinPeople(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/Question/deleteQuestion")
    Observable<BaseHttpResult<NoDataBean>> deleteQuestion(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("questionId") String questionId);

    @FormUrlEncoded
    @POST("api/ReceivedTask/deleteReceivedTask")
    Observable<BaseHttpResult<NoDataBean>> deleteReceivedTask(@Field("token") String token,
                                                              @Field("userId") String userId,
                                                              @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/Reply/deleteReply")
    Observable<BaseHttpResult<NoDataBean>> deleteReply(@Field("token") String token,
                                                       @Field("sid") String sid,
                                                       @Field("renoticeId") String renoticeId);

    @FormUrlEncoded
    @POST("api/Report/deleteReport")
    Observable<BaseHttpResult<NoDataBean>> deleteReport(@Field("sid") String sid,
                                                        @Field("sid2") String sid2,
                                                        @Field("reportId") String reportId);

    @FormUrlEncoded
    @POST("api/ReportTask/deleteReportTask")
    Observable<BaseHttpResult2<NoDataBean>> deleteReportTask(@Field("id") String id,
                                                             @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Resource/deleteResource")
    Observable<BaseHttpResult2<Integer>> deleteResource(@Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/ResourceCollection/deleteResourceCollection")
    Observable<BaseHttpResult2<NoDataBean>> deleteResourceCollection(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/ResourceThought/deleteResourceThought")
    Observable<BaseHttpResult2<NoDataBean>> deleteResourceThought(@Field("id") String id,
                                                                  @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Schedule/deleteSchedule")
    Observable<BaseHttpResult2<NoDataBean>> deleteSchedule(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("id") String id);

    @FormUrlEncoded
    @POST("api/TalentPlan/deleteTalentPlan")
    Observable<BaseHttpResult2<Integer>> deleteTalentPlan(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/Target/deleteTarget")
    Observable<BaseHttpResult2<NoDataBean>> deleteTarget(@Field("targetId") String targetId);

    @FormUrlEncoded
    @POST("api/Task/deleteTaskById")
    Observable<BaseHttpResult<NoDataBean>> deleteTaskById(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskShareEmp/deleteTaskShareEmp")
    Observable<BaseHttpResult<NoDataBean>> deleteTaskShareEmp(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("token2") String token2,
                                                              @Field("param4") String param4,
                                                              @Field("idListJson") String idListJson);

    @FormUrlEncoded
    @POST("api/ThemeActivity/deleteThemeActivity")
    Observable<BaseHttpResult<NoDataBean>> deleteThemeActivity(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("themeId") String themeId);

    @FormUrlEncoded
    @POST("api/ThoughtPraise/deleteThoughtPraise")
    Observable<BaseHttpResult2<NoDataBean>> deleteThoughtPraise(@Field("userId") String userId,
                                                                @Field("feelingsId") String feelingsId);

    @FormUrlEncoded
    @POST("api/Notice/deleteThoughtPublicity")
    Observable<BaseHttpResult<NoDataBean>> deleteThoughtPublicity(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("publicityId") String publicityId);

    @FormUrlEncoded
    @POST("api/ToDo/deleteToDo")
    Observable<BaseHttpResult2<NoDataBean>> deleteToDo(@Field("token") String token,
                                                       @Field("sid") String sid,
                                                       @Field("id") String id);

    @FormUrlEncoded
    @POST("api/ToDoUser/deleteToDoUser")
    Observable<BaseHttpResult2<NoDataBean>> deleteToDoUser(@Field("id") String id,
                                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Vote/deleteVoteList")
    Observable<BaseHttpResult<NoDataBean>> deleteVoteList(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("voteId") String voteId);

    @FormUrlEncoded
    @POST("api/Notice/distributeNotice")
    Observable<BaseHttpResult<NoDataBean>> distributeNotice(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("noticeId") String noticeId,
                                                            @Field("receiveId") String receiveId);

    @FormUrlEncoded
    @POST("api/IndividualStatisticsPdf/downloadIndividualStatisticsPdf")
    Call<ResponseBody> downloadIndividualStatisticsPdf(@Field("targetId") String targetId,
                                                       @Field("startTime") String startTime,
                                                       @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/PartyDayReport/downloadPartyDayReport")
    Call<ResponseBody> downloadPartyDayReport(@Field("unId") int unId);

    @FormUrlEncoded
    @POST("api/PartyDayStatisticsPdf/downloadPartyDayStatisticsPdf")
    Call<ResponseBody> downloadPartyDayStatisticsPdf(@Field("startTime") String startTime,
                                                     @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/CadreRectificationTask/editCadreRectificationTask")
    Observable<BaseHttpResult2<String>> editCadreRectificationTask(@Field("detailTaskId") String detailTaskId,
                                                                   @Field("title") String title,
                                                                   @Field("content") String content,
                                                                   @Field("fileStr") String fileStr,
                                                                   @Field("deadline") String deadline,
                                                                   @Field("remindTime") Integer remindTime,
                                                                   @Field("remindCycle") Integer remindCycle,
                                                                   @Field("clausesStr") String clausesStr);

    @FormUrlEncoded
    @POST("api/Meet/editMeet")
    Observable<BaseHttpResult<NoDataBean>> editMeet(@Field("token") String token,
                                                    @Field("sid") String sid,
                                                    @Field("meet_id") String meetingId,
                                                    @Field("meet_type") String meetingType,
                                                    @Field("meet_title") String title,
                                                    @Field("meet_content") String content,
                                                    @Field("begin_time") String startTime,
                                                    @Field("author_deptId") String dept_id,
                                                    @Field("type") String type,
                                                    @Field("json") String json,
                                                    @Field("meet_attendees") String people,
                                                    @Field("noticeid") String noticeid);

    @FormUrlEncoded
    @POST("api/MeetingExperience/editMeetingExperience")
    Observable<BaseHttpResult<NoDataBean>> editMeetingExperience(@Field("token") String token,
                                                                 @Field("sid") String sid,
                                                                 @Field("id") String id,
                                                                 @Field("experienceId") String experienceId,
                                                                 @Field("contentText") String contentText,
                                                                 @Field("saveMode") int saveMode,
                                                                 @Field("meetingInfoPdf") String meetingInfoPdf);

    @FormUrlEncoded
    @POST("api/Meet/editMeetWithEndTime")
    Observable<BaseHttpResult<AddMeetSystemResultBean>> editMeetWithEndTime(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("id") String id,
                                                                            @Field("meet_type") String typeId,
                                                                            @Field("meet_title") String meet_title,
                                                                            @Field("meet_content") String meet_content,
                                                                            @Field("begin_time") String meetStartTime,
                                                                            @Field("param8") String param8,
                                                                            @Field("sign_time") String meetSignTime,
                                                                            @Field("end_plan_time") String meetPlanEndTime,
                                                                            @Field("author_deptId") String dept_id,
                                                                            @Field("meeting_status") String submitType,
                                                                            @Field("file") String file,
                                                                            @Field("meet_attendees") String attendeeJson,
                                                                            @Field("param15") String param15,
                                                                            @Field("param16") String param16,
                                                                            @Field("selectedAuditorId") String selectedAuditorId,
                                                                            @Field("verifyId") String verifyId,
                                                                            @Field("auditFlag") String auditFlag);

    @FormUrlEncoded
    @POST("api/Questionnaire/editQuestionnaire")
    Observable<BaseHttpResult<AddQuestionResultBean>> editQuestionnaire(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("id") String id,
                                                                        @Field("commitBeanJson") String commitBeanJson,
                                                                        @Field("questions") String questions,
                                                                        @Field("param6") int param6,
                                                                        @Field("param7") int param7,
                                                                        @Field("param8") int param8);

    @FormUrlEncoded
    @POST("api/Questionnaire/editQuestionnaireByComprehensive")
    Observable<BaseHttpResult<AddQuestionResultBean>> editQuestionnaireByComprehensive(@Field("token") String token,
                                                                                       @Field("sid") String sid,
                                                                                       @Field("id") String id,
                                                                                       @Field("title") String title,
                                                                                       @Field("json") String json);

    @FormUrlEncoded
    @POST("api/Summary/editSummary")
    Observable<BaseHttpResult<NoDataBean>> editSummary(@Field("token") String token,
                                                       @Field("sid") String sid,
                                                       @Field("meetingId") String meetingId,
                                                       @Field("content") String content,
                                                       @Field("summary_id") String feedbackId,
                                                       @Field("status") int submitType,
                                                       @Field("fileGson") String fileGson);

    @FormUrlEncoded
    @POST("api/MeetEmpStatisticsPdf/exportMeetEmpStatisticsPdf")
    Call<ResponseBody> exportMeetEmpStatisticsPdf(@Field("token") String token,
                                                  @Field("sid") String sid,
                                                  @Field("selectedStartDate") String selectedStartDate,
                                                  @Field("selectedEndDate") String selectedEndDate,
                                                  @Field("deptId") String deptId,
                                                  @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/MeetStatistics/exportMeetStatistics")
    Call<ResponseBody> exportMeetStatistics(@Field("token") String token,
                                            @Field("sid") String sid,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime,
                                            @Field("meetType") int meetType);

    @FormUrlEncoded
    @POST("api/PeopleStatistics/exportPeopleStatistics")
    Call<ResponseBody> exportPeopleStatistics(@Field("token") String token,
                                              @Field("sid") String sid,
                                              @Field("start") String start,
                                              @Field("end") String end,
                                              @Field("deptId") String deptId,
                                              @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/ThreeMeetOneClassStatistics/exportThreeMeetOneClassStatistics")
    Call<ResponseBody> exportThreeMeetOneClassStatistics(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/Url/fetchUrl")
    Call<ResponseBody> fetchUrl(@Field("apkUrl") String apkUrl);

    @FormUrlEncoded
    @POST("api/Collect/finishCollect")
    Observable<BaseHttpResult2<NoDataBean>> finishCollect(@Field("collectionId") String collectionId,
                                                          @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Issue/finishIssue")
    Observable<BaseHttpResult2<NoDataBean>> finishIssue(@Field("issueId") String issueId,
                                                        @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/IssueAudit/finishIssueAudit")
    Observable<BaseHttpResult2<NoDataBean>> finishIssueAudit(@Field("issueId") String issueId,
                                                             @Field("userId") String userId,
                                                             @Field("content") String content);

    @FormUrlEncoded
    @POST("api/User/followUser")
    Observable<BaseHttpResult2<NoDataBean>> followUser(@Field("user_id") String user_id,
                                                       @Field("user_id2") String user_id2);

    @FormUrlEncoded
    @POST("api/EndVotes/forceEndVotes")
    Observable<BaseHttpResult2<Integer>> forceEndVotes(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/Notice/forwardNotice")
    Observable<BaseHttpResult<NoDataBean>> forwardNotice(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("transpondId") String transpondId,
                                                         @Field("users") String users);

    @FormUrlEncoded
    @POST("api/Resource/getResourceDetail")
    Observable<BaseHttpResult2<ResourceDetailBean>> G(@Field("detailId") String detailId,
                                                      @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/AbroadApply/getAbroadApplyDetail")
    Observable<BaseHttpResult2<CertificatesApplyBean.PageDataBean>> getAbroadApplyDetail(@Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/AbroadProcessRecords/getAbroadProcessRecords")
    Observable<BaseHttpResult2<List<PrivateAffairsAbroadProcessRecordBean>>> getAbroadProcessRecords(@Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/Address/getAddressListByDeptType")
    Observable<BaseHttpResult<List<SelectDeptBean>>> getAddressListByDeptType(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("parentId") String parentId,
                                                                              @Field("company") String company);

    @FormUrlEncoded
    @POST("api/AllBranchPaid/getAllBranchPaidDetail")
    Observable<BaseHttpResult2<List<AllBranchPaidDetailBean>>> getAllBranchPaidDetail(@Field("date") String date);

    @FormUrlEncoded
    @POST("api/AllBranchPaidMoney/getAllBranchPaidMoney")
    Observable<BaseHttpResult2<List<AllBranchPaidMoneyBean>>> getAllBranchPaidMoney(@Field("date") String date);

    @FormUrlEncoded
    @POST("api/AllBranchPaidPeople/getAllBranchPaidPeopleNum")
    Observable<BaseHttpResult2<List<AllBranchPaidPeopleNumBean>>> getAllBranchPaidPeopleNum(@Field("year") String year);

    @FormUrlEncoded
    @POST("api/AllBranchPeoplePaid/getAllBranchPeoplePaidDetail")
    Observable<BaseHttpResult2<List<AllBranchPeoplePaidDetailBean>>> getAllBranchPeoplePaidDetail(@Field("date") String date);

    @FormUrlEncoded
    @POST("api/AllDept/getAllDeptByCompany")
    Observable<BaseHttpResult<List<AllDeptByCompanyBean>>> getAllDeptByCompany(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("api/AllDeptLocations/getAllDeptLocations")
    Observable<AllDeptLocationBean> getAllDeptLocations(@Field("token") String token,
                                                        @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/AllHistoryNotice/getAllHistoryNotice")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getAllHistoryNotice(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("key") String key,
                                                                           @Field("param4") Integer param4,
                                                                           @Field("ctype") String ctype,
                                                                           @Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/AllHistoryNotice2/getAllHistoryNotice2")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getAllHistoryNotice2(@Field("token") String token,
                                                                            @Field("userId") String userId,
                                                                            @Field("title") String title,
                                                                            @Field("param4") int param4,
                                                                            @Field("ctype") String ctype,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/AllNotice/getAllNotice")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getAllNotice(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("key") String key,
                                                                    @Field("param4") Integer param4,
                                                                    @Field("ctype") String ctype,
                                                                    @Field("pageIndex") int pageIndex,
                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/AllNotice2/getAllNotice2")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getAllNotice2(@Field("token") String token,
                                                                     @Field("userId") String userId,
                                                                     @Field("title") String title,
                                                                     @Field("param4") int param4,
                                                                     @Field("ctype") String ctype,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/AllographListForUser/getAllographListForUser")
    Observable<BaseHttpResult2<List<SetHelpSignPeopleBean>>> getAllographListForUser(@Field("meetId") String meetId,
                                                                                     @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/AllUserHealth/getAllUserHealthInfo")
    Observable<BaseHttpResult<List<AllHealthBean>>> getAllUserHealthInfo(@Field("token") String token,
                                                                         @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/AbroadApply/getAbroadApplyDetail")
    Observable<BaseHttpResult2<CertificatesApplyBean.PageDataBean>> getApplyDetail(@Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/Appraisal/getAppraisalDetail")
    Observable<BaseHttpResult2<AppraisalDetailBean>> getAppraisalDetail(@Field("appraisalId") String appraisalId,
                                                                        @Field("targetUserId") String targetUserId,
                                                                        @Field("appraisalUserId") String appraisalUserId);

    @FormUrlEncoded
    @POST("api/Appraisal/getAppraisalDetails")
    Observable<BaseHttpResult2<AppraisalDetailBean>> getAppraisalDetails(@Field("appraisalId") String appraisalId,
                                                                         @Field("targetEmpId") String targetEmpId,
                                                                         @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/AppraisalManagePeople/getAppraisalManagePeople")
    Observable<BaseHttpResult2<AppraisalManagePeopleBean>> getAppraisalManagePeople(@Field("appraisalId") String appraisalId,
                                                                                    @Field("pageNum") int pageNum,
                                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/AppraisalManagePeopleAppraisal/getAppraisalManagePeopleAppraisal")
    Observable<BaseHttpResult2<List<AppraisalManagePeopleAppraisalBean>>> getAppraisalManagePeopleAppraisal(@Field("appraisalId") String appraisalId,
                                                                                                            @Field("personUserId") String personUserId);

    @FormUrlEncoded
    @POST("api/AppraiseDiscussion/getAppraiseDiscussionDetail")
    Observable<BaseHttpResult2<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>> getAppraiseDiscussionDetail(@Field("businessId") String businessId);

    @FormUrlEncoded
    @POST("api/AppraiseDiscussionRank/getAppraiseDiscussionRank")
    Observable<BaseHttpResult2<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>> getAppraiseDiscussionRank(@Field("businessId") String businessId);

    @FormUrlEncoded
    @POST("api/AppraiseDiscussionStatistics/getAppraiseDiscussionStatistics")
    Observable<BaseHttpResult2<ParticipateAppraiseDiscussionBean>> getAppraiseDiscussionStatistics(@Field("typeId") String typeId,
                                                                                                   @Field("pageNum") int pageNum,
                                                                                                   @Field("pageSize") int pageSize,
                                                                                                   @Field("searchTitle") String searchTitle,
                                                                                                   @Field("searchStatus") String searchStatus);

    @FormUrlEncoded
    @POST("api/Assessment/getAssessmentDetail")
    Observable<BaseHttpResult2<CadreAssessmentDetailBean>> getAssessmentDetail(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/AssessmentVote/getAssessmentVoteList")
    Observable<BaseHttpResult2<List<VoteRealtimeStatisticsBean>>> getAssessmentVoteList(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/AuditHistory/getAuditHistoryList")
    Observable<BaseHttpResult2<HistoryAuditBean>> getAuditHistoryList(@Field("userId") String userId,
                                                                      @Field("offset") int offset,
                                                                      @Field("size") int size);

    @FormUrlEncoded
    @POST("api/AuditInformation/getAuditInformationDetail")
    Observable<BaseHttpResult2<AuditSystemBean.PageData>> getAuditInformationDetail(@Field("auditId") String auditId);

    @FormUrlEncoded
    @POST("api/AuditInformation/getAuditInformationList")
    Observable<BaseHttpResult2<AuditSystemBean>> getAuditInformationList(@Field("type") int type,
                                                                         @Field("searchName") String searchName,
                                                                         @Field("pageNum") int pageNum,
                                                                         @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Auditor/getAuditorDetail")
    Observable<BaseHttpResult2<AuditorDetailBean>> getAuditorDetail(@Field("manuscriptId") String manuscriptId,
                                                                    @Field("param2") int param2,
                                                                    @Field("approveType") String approveType,
                                                                    @Field("operType") String operType);

    @FormUrlEncoded
    @POST("api/Auditor/getAuditorList")
    Observable<ResPartyDayAuditorListBean> getAuditorList(@Field("param1") int param1);

    @FormUrlEncoded
    @POST("api/AuditProcess/getAuditProcessList")
    Observable<BaseHttpResult2<List<AuditSystemProcessBean>>> getAuditProcessList(@Field("processId") String processId,
                                                                                  @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/AuditRecord/getAuditRecordList")
    Observable<BaseHttpResult2<OrganizationDevelopAuditRecordBean>> getAuditRecordList(@Field("id") String id,
                                                                                       @Field("itemType") String itemType,
                                                                                       @Field("pageIndex") int pageIndex,
                                                                                       @Field("pageSize") int pageSize);

    @POST("api/BranchAverageScore/getBranchAverageScoreList")
    Observable<BaseHttpResult2<List<BigDataBranchAverageScoreBean>>> getBranchAverageScoreList();

    @POST("api/BranchAverageScore/getBranchAverageScores")
    Observable<BaseHttpResult2<List<BigDataBranchAverageScoreBean>>> getBranchAverageScores();

    @POST("api/BranchAverageScoreStatistics/getBranchAverageScoreStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchAverageScoreBean>>> getBranchAverageScoreStatistics();

    @FormUrlEncoded
    @POST("api/BranchDataTable/getBranchDataTable")
    Observable<BaseHttpResult2<PartyCommitteeChangeCompanyReportBean>> getBranchDataTable(@Field("pageNo") int pageNo,
                                                                                          @Field("pageSize") int pageSize,
                                                                                          @Field("deptId") String deptId,
                                                                                          @Field("searchTitle") String searchTitle);

    @FormUrlEncoded
    @POST("api/BranchDetailStatistics/getBranchDetailStatistics")
    Observable<BaseHttpResult2<List<BranchDetailStatisticsBean>>> getBranchDetailStatistics(@Field("param1") String param1,
                                                                                            @Field("branchId") String branchId);

    @FormUrlEncoded
    @POST("api/BranchDuesStatistics/getBranchDuesStatistics")
    Observable<BaseHttpResult2<BigDataBranchWorkerDuesStatisticsBean>> getBranchDuesStatistics(@Field("year") int year);

    @POST("api/Branch/getBranchInfo")
    Observable<BaseHttpResult2<BigDataBranchWorkerBranchInfoBean>> getBranchInfo();

    @FormUrlEncoded
    @POST("api/BranchMeetCountStatistics/getBranchMeetCountStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchWorkerMeetCountStatisticsBean>>> getBranchMeetCountStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/BranchMonthDuesStatistics/getBranchMonthDuesStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean>>> getBranchMonthDuesStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/BranchPeoplePaid/getBranchPeoplePaidDetail")
    Observable<BaseHttpResult2<List<BranchPaidDetailBean>>> getBranchPeoplePaidDetail(@Field("deptId") String deptId,
                                                                                      @Field("date") String date);

    @POST("api/BranchPeopleStatistics/getBranchPeopleStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerBranchPeopleStatisticsBean>>> getBranchPeopleStatistics();

    @POST("api/BranchWorkerBranch/getBranchWorkerBranchInfo")
    Observable<BaseHttpResult2<BigDataBranchWorkerBranchInfoBean>> getBranchWorkerBranchInfo();

    @POST("api/BranchWorkerPartyMemberStatistics/getBranchWorkerPartyMemberStatistics")
    Observable<BaseHttpResult2<BigDataBranchWorkerPartyMemberStatisticsBean>> getBranchWorkerPartyMemberStatistics();

    @FormUrlEncoded
    @POST("api/BrowsingHistory/getBrowsingHistoryList")
    Observable<BaseHttpResult2<ResourceBrowsingHistoryBean>> getBrowsingHistoryList(@Field("studyId") String studyId,
                                                                                    @Field("page") int page,
                                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentByAuditor")
    Observable<BaseHttpResult2<CadreAssessmentListBean>> getCadreAssessmentByAuditor(@Field("searchTitle") String searchTitle,
                                                                                     @Field("pageNo") int pageNo,
                                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentByCollaborator")
    Observable<BaseHttpResult2<CadreAssessmentListBean>> getCadreAssessmentByCollaborator(@Field("searchTitle") String searchTitle,
                                                                                          @Field("pageNo") int pageNo,
                                                                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentByCreator")
    Observable<BaseHttpResult2<CadreAssessmentListBean>> getCadreAssessmentByCreator(@Field("searchTitle") String searchTitle,
                                                                                     @Field("pageNo") int pageNo,
                                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentByExaminee")
    Observable<BaseHttpResult2<CadreAssessmentListBean>> getCadreAssessmentByExaminee(@Field("searchTitle") String searchTitle,
                                                                                      @Field("pageNo") int pageNo,
                                                                                      @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentByVoter")
    Observable<BaseHttpResult2<CadreAssessmentListBean>> getCadreAssessmentByVoter(@Field("searchTitle") String searchTitle,
                                                                                   @Field("pageNo") int pageNo,
                                                                                   @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentDetail")
    Observable<BaseHttpResult2<CadreAssessmentDetailBean>> getCadreAssessmentDetail(@Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentInfo")
    Observable<BaseHttpResult2<CadreAssessmentDetailBean>> getCadreAssessmentInfo(@Field("assessmentId") String assessmentId);

    @POST("api/CadreStatistics/getCadreStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryCadreStatisticsBean>> getCadreStatistics();

    @FormUrlEncoded
    @POST("api/CadreTrainStatistics/getCadreTrainStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryCadreTrainStatisticsBean>> getCadreTrainStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/CafeQuestion/getCafeQuestionList")
    Observable<BaseHttpResult<List<QuestionnaireBean>>> getCafeQuestionList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("page") int page);

    @FormUrlEncoded
    @POST("api/CenterGroupStudyQuarterStatistics/getCenterGroupStudyQuarterStatistics")
    Observable<BaseHttpResult2<List<BigDataCenterGroupStudyQuarterStatisticsBean>>> getCenterGroupStudyQuarterStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/CentreGroupAttendanceRate/getCentreGroupAttendanceRate")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerCentreGroupStudyAttentionRateBean>>> getCentreGroupAttendanceRate(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/CentreGroupStudy/getCentreGroupStudyCount")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerCentreGroupStudyCountBean>>> getCentreGroupStudyCount(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/CertificatesHandle/getCertificatesHandleList")
    Observable<BaseHttpResult2<CertificatesHandleBean>> getCertificatesHandleList(@Field("searchName") String searchName,
                                                                                  @Field("flag") int flag,
                                                                                  @Field("pageNum") int pageNum,
                                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ChangeTeamFiles/getChangeTeamFilesList")
    Observable<BaseHttpResult2<PartyCommitteeChangeCompanyReportBean>> getChangeTeamFilesList(@Field("pageNum") int pageNum,
                                                                                              @Field("pageSize") int pageSize,
                                                                                              @Field("deptId") String deptId,
                                                                                              @Field("searchTitle") String searchTitle);

    @POST("api/ChangeTeamOfficeStatistics/getChangeTeamOfficeStatistics")
    Observable<BaseHttpResult2<BigDataChangeTeamOfficeStatisticsBean>> getChangeTeamOfficeStatistics();

    @FormUrlEncoded
    @POST("api/CollectedQuestion/getCollectedQuestions")
    Observable<BaseHttpResult2<ExamOrderBean>> getCollectedQuestions(@Field("param1") String param1,
                                                                     @Field("userId") String userId,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CollectedSubjects/getCollectedSubjects")
    Observable<BaseHttpResult2<ExamOrderBean>> getCollectedSubjects(@Field("param1") String param1,
                                                                    @Field("userId") String userId,
                                                                    @Field("pageNum") int pageNum,
                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/CollectionDetailDisplay/getCollectionDetailDisplay")
    Observable<BaseHttpResult2<IssuesCollectionDetailDisplayBean>> getCollectionDetailDisplay(@Field("issueId") String issueId,
                                                                                              @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CollectResult/getCollectResultList")
    Observable<BaseHttpResult2<IssuesCollectionCollectResultListBean>> getCollectResultList(@Field("issueId") String issueId,
                                                                                            @Field("pageNumber") int pageNumber,
                                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ColumnContent/getColumnContent")
    Observable<BaseHttpResult2<List<ColumnContentBean>>> getColumnContent(@Field("contentUrl") String contentUrl,
                                                                          @Field("page") int page,
                                                                          @Field("pageSize") String pageSize);

    @FormUrlEncoded
    @POST("api/ColumnScoreStatistics/getColumnScoreStatistics")
    Observable<BaseHttpResult2<List<StudyScoreStatisticsBean>>> getColumnScoreStatistics(@Field("branchId") String branchId);

    @FormUrlEncoded
    @POST("api/ColumnStudyPeopleStatistics/getColumnStudyPeopleStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerColumnStudyPeopleStatisticsBean>>> getColumnStudyPeopleStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/ColumnUserScores/getColumnUserScores")
    Observable<BaseHttpResult2<List<MyAttentionListBean.UserVo>>> getColumnUserScores(@Field("columnId") String columnId,
                                                                                      @Field("branchId") String branchId);

    @FormUrlEncoded
    @POST("api/Comment/getCommentList")
    Observable<BaseHttpResult2<FeelingsCommentListBean>> getCommentList(@Field("resourceId") String resourceId,
                                                                        @Field("currentPage") int currentPage,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("param4") int param4);

    @FormUrlEncoded
    @POST("api/CommitPublicSentiment/getCommitPublicSentimentList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getCommitPublicSentimentList(@Field("token") String token,
                                                                                    @Field("sid") String sid,
                                                                                    @Field("ctype") int moduleId,
                                                                                    @Field("pageNum") int pageNum,
                                                                                    @Field("pageSize") int pageSize,
                                                                                    @Field("keyword") String keyword,
                                                                                    @Field("queryCode") String queryCode);

    @POST("api/CompanyChange/getCompanyChangeList")
    Observable<BaseHttpResult2<List<PartyCommitteeChangeTaskBean>>> getCompanyChangeList();

    @FormUrlEncoded
    @POST("api/Company/getCompanyList")
    Observable<BaseHttpResult<List<SelectCompanyBean>>> getCompanyList(@Field("token") String token,
                                                                       @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/CompanyPlan/getCompanyPlanDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getCompanyPlanDetail(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/CompanyPlanResults/getCompanyPlanResults")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getCompanyPlanResults(@Field("token") String token,
                                                                             @Field("userId") String userId,
                                                                             @Field("ctype") String ctype,
                                                                             @Field("page") int page,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("id") String id,
                                                                             @Field("status") String status,
                                                                             @Field("param8") boolean param8,
                                                                             @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/CompanyReport/getCompanyReportList")
    Observable<BaseHttpResult2<PartyCommitteeChangeCompanyReportBean>> getCompanyReportList(@Field("pageNum") int pageNum,
                                                                                            @Field("pageSize") int pageSize,
                                                                                            @Field("deptId") String deptId,
                                                                                            @Field("searchKeyword") String searchKeyword);

    @FormUrlEncoded
    @POST("api/CompleteCollectTable/getCompleteCollectTable")
    Observable<BaseHttpResult2<CompleteCollectBean>> getCompleteCollectTable(@Field("currentYear") int currentYear,
                                                                             @Field("offset") int offset,
                                                                             @Field("size") int size);

    @FormUrlEncoded
    @POST("api/ComprehensiveExam/getComprehensiveExamDetail")
    Observable<BaseHttpResult<ComprehensiveAppraisalQuestionDetailBean>> getComprehensiveExamDetail(@Field("token") String token,
                                                                                                    @Field("sid") String sid,
                                                                                                    @Field("assessmentId") String assessmentId,
                                                                                                    @Field("paperType") String paperType);

    @FormUrlEncoded
    @POST("api/Contacts/getContacts")
    Observable<ContactsBean> getContacts(@Field("token") String token,
                                         @Field("sid") String sid);

    @POST("api/Contributor/getContributorData")
    Observable<BaseHttpResult2<AuditorBean>> getContributorData();

    @FormUrlEncoded
    @POST("api/CorrectCondition/getCorrectCondition")
    Observable<BaseHttpResult2<CorrectTaskDetailBean>> getCorrectCondition(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/CorrectMeasuresComplete/getCorrectMeasuresCompleteDetail")
    Observable<BaseHttpResult2<CorrectMeasuresCompleteDetailBean>> getCorrectMeasuresCompleteDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/CorrectMeasures/getCorrectMeasuresDetail")
    Observable<BaseHttpResult2<CorrectMeasuresRejectHistoryBean>> getCorrectMeasuresDetail(@Field("recordId") String recordId,
                                                                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CorrectMeasuresRejectHistory/getCorrectMeasuresRejectHistory")
    Observable<BaseHttpResult2<List<CorrectMeasuresRejectHistoryBean>>> getCorrectMeasuresRejectHistory(@Field("recordId") String recordId,
                                                                                                        @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CorrectTaskComplete/getCorrectTaskCompleteList")
    Observable<BaseHttpResult2<List<CorrectTaskCompleteBean>>> getCorrectTaskCompleteList(@Field("taskId") String taskId,
                                                                                          @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CorrectTaskDelayRecords/getCorrectTaskDelayRecords")
    Observable<BaseHttpResult2<List<CorrectTaskDelayRecordBean>>> getCorrectTaskDelayRecords(@Field("taskId") String taskId,
                                                                                             @Field("param2") int param2,
                                                                                             @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/CorrectTask/getCorrectTaskDetail")
    Observable<BaseHttpResult2<CorrectTaskDetailBean>> getCorrectTaskDetail(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/Creator/getCreatorInfo")
    Observable<BaseHttpResult2<FeelingsDetailBean.Creator>> getCreatorInfo(@Field("userId") String userId,
                                                                           @Field("userId2") String userId2);

    @FormUrlEncoded
    @POST("api/CustomMeeting/getCustomMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getCustomMeetingList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("typeId") String typeId,
                                                                           @Field("pageNum") int pageNum,
                                                                           @Field("searchStr") String searchStr,
                                                                           @Field("startTime") String startTime,
                                                                           @Field("end_time") String end_time,
                                                                           @Field("param8") int param8,
                                                                           @Field("types") String types);

    @FormUrlEncoded
    @POST("api/CustomMeeting/getCustomMeetingListWithStatus")
    Observable<BaseHttpResult<List<MeetingListBean>>> getCustomMeetingListWithStatus(@Field("token") String token,
                                                                                     @Field("sid") String sid,
                                                                                     @Field("param3") String param3,
                                                                                     @Field("param4") String param4,
                                                                                     @Field("pageNumber") int pageNumber,
                                                                                     @Field("pageSize") int pageSize,
                                                                                     @Field("searchTitle") String searchTitle,
                                                                                     @Field("startTime") String startTime,
                                                                                     @Field("end_time") String end_time,
                                                                                     @Field("param10") int param10,
                                                                                     @Field("param11") String param11,
                                                                                     @Field("param12") int param12);

    @FormUrlEncoded
    @POST("api/DaySchedule/getDayScheduleList")
    Observable<BaseHttpResult2<List<ScheduleBean>>> getDayScheduleList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("year") int year,
                                                                       @Field("month") int month,
                                                                       @Field("day") int day);

    @FormUrlEncoded
    @POST("api/DemocracyLive/getDemocracyLiveDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getDemocracyLiveDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("democracyId") String democracyId);

    @FormUrlEncoded
    @POST("api/DemocraticAppraisalCountStatistics/getDemocraticAppraisalCountStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeDemocraticAppraisalCountStatisticsBean>>> getDemocraticAppraisalCountStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/DemocraticAppraisal/getDemocraticAppraisalList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getDemocraticAppraisalList(@Field("token") String token,
                                                                                  @Field("sid") String sid,
                                                                                  @Field("param3") int param3,
                                                                                  @Field("ctype") String ctype,
                                                                                  @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/DemocraticAppraisalStatistics/getDemocraticAppraisalStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeDemocraticAppraisalStatisticsBean>>> getDemocraticAppraisalStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Depart/getDepartList")
    Observable<ResPartDayDepartListBean> getDepartList(@Field("dW") String dW);

    @POST("api/DeptChange/getDeptChangeList")
    Observable<BaseHttpResult2<List<PartyCommitteeChangeTaskBean>>> getDeptChangeList();

    @POST("api/DeptChangeTeam/getDeptChangeTeam")
    Observable<BaseHttpResult2<BigDataChangeTeamOfficeStatisticsBean>> getDeptChangeTeam();

    @FormUrlEncoded
    @POST("api/DeptCountJoinStat/getDeptCountJoinStat")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>> getDeptCountJoinStat(@Field("year") int year,
                                                                                                          @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/DeptExamCountStatistics/getDeptExamCountStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerDeptExamCountStatisticsBean>>> getDeptExamCountStatistics(@Field("year") int year);

    @POST("api/DeptInfoStatistics/getDeptInfoStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeDeptInfoStatisticsBean>> getDeptInfoStatistics();

    @FormUrlEncoded
    @POST("api/Dept/getDeptListByType")
    Observable<DeptBean> getDeptListByType(@Field("token") String token,
                                           @Field("sid") String sid,
                                           @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/Dept/getDeptListByType")
    Observable<BaseHttpResult<List<PartyCommitteeBranchBean>>> getDeptListByType(@Field("token") String token,
                                                                                 @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/DeptMembers/getDeptMembers")
    Observable<DeptBean> getDeptMembers(@Field("token") String token,
                                        @Field("sid") String sid,
                                        @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/DeptPartyDuesMonthStatistics/getDeptPartyDuesMonthStatistics")
    Observable<BaseHttpResult2<List<BigDataDeptPeoplePartyDuesMonthStatisticsBean>>> getDeptPartyDuesMonthStatistics(@Field("year") int year,
                                                                                                                     @Field("month") int month);

    @FormUrlEncoded
    @POST("api/DeptPeople/getDeptPeople")
    Observable<BaseHttpResult<List<PeopleByCompanyBean.Dept>>> getDeptPeople(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("param3") String param3);

    @FormUrlEncoded
    @POST("api/DeptPeopleAverageDuration/getDeptPeopleAverageDuration")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean>>> getDeptPeopleAverageDuration(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/DeptPeopleAverageDurationStatistics/getDeptPeopleAverageDurationStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerDeptPeopleAverageDurationStatisticsBean>>> getDeptPeopleAverageDurationStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Dept/getDepts")
    Observable<DeptBean> getDepts(@Field("token") String token,
                                  @Field("sid") String sid,
                                  @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/Dept/getDeptsByType")
    Observable<BaseHttpResult<List<SelectDeptBean>>> getDeptsByType(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/DeptScore/getDeptScoreByResourceColumn")
    Observable<BaseHttpResult2<List<StudyScoreStatisticsBean>>> getDeptScoreByResourceColumn(@Field("columnId") String columnId,
                                                                                             @Field("typeId") String typeId);

    @FormUrlEncoded
    @POST("api/DeptStudyScore/getDeptStudyScore")
    Observable<BaseHttpResult2<List<StudyScoreStatisticsBean>>> getDeptStudyScore(@Field("dW") String dW);

    @FormUrlEncoded
    @POST("api/DeptType/getDeptTypeByCompany")
    Observable<BaseHttpResult<List<DeptTypeBean>>> getDeptTypeByCompany(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("company") String company);

    @FormUrlEncoded
    @POST("api/DeptType/getDeptTypeList")
    Observable<BaseHttpResult<List<DeptTypeBean>>> getDeptTypeList(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("api/DeptType/getDeptTypes")
    Observable<BaseHttpResult<List<DeptTypeBean>>> getDeptTypes(@Field("token") String token,
                                                                @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/DfSum/getDfSum")
    Observable<BaseHttpResult2<String>> getDfSum(@Field("salary") int salary,
                                                 @Field("month") int month);

    @FormUrlEncoded
    @POST("api/DisciplineProsecution/getDisciplineProsecutionList")
    Observable<BaseHttpResult2<ImpeachReportManageBean>> getDisciplineProsecutionList(@Field("pageNo") int pageNo,
                                                                                      @Field("pageSize") int pageSize,
                                                                                      @Field("status") String status);

    @FormUrlEncoded
    @POST("api/DuesIncomeAnalysis/getDuesIncomeAnalysis")
    Observable<BaseHttpResult2<BigDataBranchWorkerDuesStatisticsBean>> getDuesIncomeAnalysis(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/DuesManage/getDuesManageList")
    Observable<BaseHttpResult2<DuesManageBean.DataBean>> getDuesManageList(@Field("param1") String param1,
                                                                           @Field("param2") String param2,
                                                                           @Field("param3") String param3,
                                                                           @Field("page") int page,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("param6") String param6,
                                                                           @Field("param7") String param7,
                                                                           @Field("param8") int param8);

    @FormUrlEncoded
    @POST("api/DuesStatistics/getDuesStatistics")
    Observable<BaseHttpResult2<DuesTurnInBean.DataBean>> getDuesStatistics(@Field("param1") int param1,
                                                                           @Field("pageNum") int pageNum,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Emp/getEmpInfoById")
    Observable<BaseHttpResult<PersonalInfoBean>> getEmpInfoById(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("employeeId") String employeeId);

    @FormUrlEncoded
    @POST("api/EmployeeDept/getEmployeeDeptByType")
    Observable<DeptBean> getEmployeeDeptByType(@Field("token") String token,
                                               @Field("sid") String sid,
                                               @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/Employee/getEmployeeList")
    Observable<ContactsBean> getEmployeeList(@Field("token") String token,
                                             @Field("sid") String sid);

    @POST("api/EpidemicSituations/getEpidemicSituations")
    Observable<BaseHttpResult2<List<EpidemicSituationBean>>> getEpidemicSituations();

    @FormUrlEncoded
    @POST("api/Exam/getExamDetail")
    Observable<BaseHttpResult2<ExamDetailBean>> getExamDetail(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("examId") String examId,
                                                              @Field("param4") boolean param4,
                                                              @Field("param5") boolean param5);

    @POST("api/ExamGroup/getExamGroupList")
    Observable<BaseHttpResult2<List<ExamGroupBean>>> getExamGroupList();

    @FormUrlEncoded
    @POST("api/Examination/getExaminationList")
    Observable<BaseHttpResult<List<QuestionnairePublishBean>>> getExaminationList(@Field("token") String token,
                                                                                  @Field("userId") String userId,
                                                                                  @Field("pageNum") int pageNum,
                                                                                  @Field("pageSize") int pageSize,
                                                                                  @Field("param5") int param5,
                                                                                  @Field("param6") int param6,
                                                                                  @Field("param7") int param7,
                                                                                  @Field("param8") int param8);

    @FormUrlEncoded
    @POST("api/ExamOrder/getExamOrderList")
    Observable<BaseHttpResult2<ExamOrderBean>> getExamOrderList(@Field("param1") int param1,
                                                                @Field("param2") int param2,
                                                                @Field("userId") String userId,
                                                                @Field("pageIndex") int pageIndex,
                                                                @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ExamReport/getExamReportList")
    Observable<BaseHttpResult2<ReportExamBean>> getExamReportList(@Field("userId") String userId,
                                                                  @Field("param2") String param2,
                                                                  @Field("pageNum") int pageNum,
                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ExamStatistics/getExamStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchWorkerExamStatisticsBean>>> getExamStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Experience/getExperienceDetail")
    Observable<BaseHttpResult<MeetingSummarizeDetailBean>> getExperienceDetail(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("summary_id") String summary_id,
                                                                               @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Experience/getExperienceList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getExperienceList(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("meetingId") String meetingId,
                                                                             @Field("searchTitle") String searchTitle,
                                                                             @Field("searchStartTime") String searchStartTime,
                                                                             @Field("searchEndTime") String searchEndTime,
                                                                             @Field("isMine") int isMine,
                                                                             @Field("experienceStatus") String experienceStatus,
                                                                             @Field("pageNum") int pageNum,
                                                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Experience/getExperienceList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getExperienceList(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Feedback/getFeedbackDetail")
    Observable<BaseHttpResult<MeetingSummarizeDetailBean>> getFeedbackDetail(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("summary_id") String summary_id,
                                                                             @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Feedback/getFeedbackDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getFeedbackDetail(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("decisionId") String decisionId);

    @FormUrlEncoded
    @POST("api/Feedback/getFeedbackList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getFeedbackList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("ctype") String ctype,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("noticeId") String noticeId,
                                                                       @Field("status") String status,
                                                                       @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/FeedThought/getFeedThoughtList")
    Observable<BaseHttpResult2<PartyMemberDynamicBean>> getFeedThoughtList(@Field("userId") String userId,
                                                                           @Field("pageNum") int pageNum,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Feelings/getFeelingsCount")
    Observable<BaseHttpResult2<Integer>> getFeelingsCount(@Field("id") String id,
                                                          @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Thought/getFeelingsList")
    Observable<BaseHttpResult2<List<FeelingsBean>>> getFeelingsList(@Field("userId") String userId,
                                                                    @Field("feelingsType") String feelingsType,
                                                                    @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/FileLibrary/getFileLibraryList")
    Observable<BaseHttpResult2<List<FileLibraryBean>>> getFileLibraryList(@Field("param1") String param1,
                                                                          @Field("pageNo") int pageNo,
                                                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/FirstAuditResult/getFirstAuditResult")
    Observable<BaseHttpResult2<IssuesFirstAuditResultBean>> getFirstAuditResult(@Field("collectionId") String collectionId,
                                                                                @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/FirstTypeAuditHistory/getFirstTypeAuditHistory")
    Observable<BaseHttpResult2<HistoryAuditBean>> getFirstTypeAuditHistory(@Field("offset") int offset,
                                                                           @Field("size") int size);

    @FormUrlEncoded
    @POST("api/FirstTypeManageManuscripts/getFirstTypeManageManuscripts")
    Observable<BaseHttpResult2<ManageNewManuscriptBean>> getFirstTypeManageManuscripts(@Field("userId") String userId,
                                                                                       @Field("param2") int param2,
                                                                                       @Field("param3") int param3,
                                                                                       @Field("offset") int offset,
                                                                                       @Field("size") int size);

    @FormUrlEncoded
    @POST("api/FlowStepForm/getFlowStepForm")
    Observable<BaseHttpResult<List<JoinPartyFlowStepFormBean>>> getFlowStepForm(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("flowId") String flowId,
                                                                                @Field("stepId") String stepId,
                                                                                @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/FourGoodGroup/getFourGoodGroupDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getFourGoodGroupDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/FriendApply/getFriendApplyList")
    Observable<BaseHttpResult2<FriendApplyListBean>> getFriendApplyList(@Field("toUserId") String userId,
                                                                        @Field("page") int page,
                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/GroupMeetAttentionRateStatistics/getGroupMeetAttentionRateStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchWorkerGroupMeetAttentionRateStatisticsBean>>> getGroupMeetAttentionRateStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/GroupMembers/getGroupMembers")
    Observable<BaseHttpResult<TaskGroupPeopleListBean>> getGroupMembers(@Field("token") String token,
                                                                        @Field("uid") String uid,
                                                                        @Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("api/HelpSignPeople/getHelpSignPeople")
    Observable<BaseHttpResult<List<MeetHelpSignPeopleBean>>> getHelpSignPeople(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("id") String id);

    @FormUrlEncoded
    @POST("api/HistoryNotice/getHistoryNoticeListByTitle")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getHistoryNoticeListByTitle(@Field("token") String token,
                                                                                   @Field("sid") String sid,
                                                                                   @Field("name") String name,
                                                                                   @Field("param4") Integer param4,
                                                                                   @Field("ctype") String ctype,
                                                                                   @Field("pageIndex") int pageIndex,
                                                                                   @Field("pageSize") int pageSize);

    @POST("api/HomeNews/getHomeNews")
    Observable<BaseHttpResult2<List<MainPageNewsBean>>> getHomeNews();

    @FormUrlEncoded
    @POST("api/IdentityCertificate/getIdentityCertificateList")
    Observable<BaseHttpResult2<CertificatesHandleBean>> getIdentityCertificateList(@Field("searchName") String searchName,
                                                                                   @Field("flag") int flag,
                                                                                   @Field("pageNum") int pageNum,
                                                                                   @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/IdpUserAttributes/getIdpUserAttributes")
    Observable<UserVerificationInfoBean> getIdpUserAttributes(@Field("serviceName") String serviceName,
                                                              @Field("token") String token,
                                                              @Field("ipAddress") String ipAddress);

    @POST("api/ImpeachGuide/getImpeachGuideDetail")
    Observable<BaseHttpResult2<ImpeachReportGuideBean>> getImpeachGuideDetail();

    @FormUrlEncoded
    @POST("api/ImpeachReport/getImpeachReportDetail")
    Observable<BaseHttpResult2<ImpeachReportManageBean.PageDataBean>> getImpeachReportDetail(@Field("reportId") String reportId);

    @POST("api/ImpeachReportGuide/getImpeachReportGuide")
    Observable<BaseHttpResult2<ImpeachReportGuideBean>> getImpeachReportGuide();

    @FormUrlEncoded
    @POST("api/ImpeachReportType/getImpeachReportTypeList")
    Observable<BaseHttpResult2<ImpeachReportTypeBean>> getImpeachReportTypeList(@Field("status") String status);

    @FormUrlEncoded
    @POST("api/ImplementHistory/getImplementHistoryList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getImplementHistoryList(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("key") String key,
                                                                               @Field("ctype") String ctype,
                                                                               @Field("page") int page);

    @FormUrlEncoded
    @POST("api/Implement/getImplementList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getImplementList(@Field("token") String token,
                                                                        @Field("userId") String userId,
                                                                        @Field("param3") int param3,
                                                                        @Field("ctype") String ctype,
                                                                        @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/ImplementNotice/getImplementNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getImplementNoticeList(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("key") String key,
                                                                              @Field("ctype") String ctype,
                                                                              @Field("page") int page);

    @FormUrlEncoded
    @POST("api/Integrity/getIntegrityDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getIntegrityDetail(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("id") String id);

    @POST("api/IntegrityReportStat/getIntegrityReportStat")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryPartyIntegrityReportStatisticsBean>> getIntegrityReportStat();

    @FormUrlEncoded
    @POST("api/Issue/getIssue")
    Observable<BaseHttpResult2<IssuesCollectionDetailBean>> getIssue(@Field("issuesId") String issuesId);

    @FormUrlEncoded
    @POST("api/IssueChange/getIssueChange")
    Observable<BaseHttpResult2<IssuesChangeDetailBean>> getIssueChange(@Field("issueId") String issueId);

    @FormUrlEncoded
    @POST("api/IssueCollect/getIssueCollectDetail")
    Observable<BaseHttpResult2<IssuesCommitResultBean>> getIssueCollectDetail(@Field("userId") String userId,
                                                                              @Field("issueId") String issueId,
                                                                              @Field("issuesId") String issuesId);

    @FormUrlEncoded
    @POST("api/IssueCollection/getIssueCollectionDetail")
    Observable<BaseHttpResult2<IssuesCollectionDetailBean>> getIssueCollectionDetail(@Field("collectionId") String collectionId);

    @FormUrlEncoded
    @POST("api/Issue/getIssueList")
    Observable<BaseHttpResult2<IssuesCollectionListBean>> getIssueList(@Field("userId") String userId,
                                                                       @Field("issuesType") int issuesType,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("searchTitle") String searchTitle);

    @FormUrlEncoded
    @POST("api/IssueProcessRecords/getIssueProcessRecords")
    Observable<BaseHttpResult2<List<IssuesProgressRecordBean>>> getIssueProcessRecords(@Field("issuesId") String issuesId);

    @FormUrlEncoded
    @POST("api/IssueReport/getIssueReport")
    Observable<BaseHttpResult2<IssuesFirstAuditResultBean>> getIssueReport(@Field("issueId") String issueId,
                                                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/JoinedMeeting/getJoinedMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getJoinedMeetingList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("meet_type") String meetingType);

    @FormUrlEncoded
    @POST("api/JoinPartyPeople/getJoinPartyPeopleList")
    Observable<BaseHttpResult<List<JoinPartyPeopleBean>>> getJoinPartyPeopleList(@Field("token") String token,
                                                                                 @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/JoinPartyTemplate/getJoinPartyTemplate")
    Observable<BaseHttpResult<JoinPartyTemplateBean>> getJoinPartyTemplate(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/LeaderReply/getLeaderReplyDetail")
    Observable<BaseHttpResult2<LeaderReplyDetailBean>> getLeaderReplyDetail(@Field("replyId") String replyId);

    @FormUrlEncoded
    @POST("api/Learn/getLearnDataInfoList")
    Observable<OnlineMaterialsBean> getLearnDataInfoList(@Field("token") String token,
                                                         @Field("sid") String sid);

    @POST("api/LearnQuestions/getLearnQuestions")
    Observable<BaseHttpResult2<List<PartyBuildTestQuestionsBean>>> getLearnQuestions();

    @FormUrlEncoded
    @POST("api/LearnQuestionsContent/getLearnQuestionsContent")
    Observable<BaseHttpResult2<String>> getLearnQuestionsContent(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/LogonLog/getLogonLogByEmployee")
    Observable<BaseHttpResult<PersonalOnlineSituationBean>> getLogonLogByEmployee(@Field("token") String token,
                                                                                  @Field("sid") String sid,
                                                                                  @Field("employeeId") String employeeId,
                                                                                  @Field("start") String start,
                                                                                  @Field("last") String last);

    @FormUrlEncoded
    @POST("api/Manage/getManageDetail")
    Observable<BaseHttpResult2<ManageDetailBean>> getManageDetail(@Field("recordId") String recordId,
                                                                  @Field("param2") int param2,
                                                                  @Field("param3") int param3);

    @FormUrlEncoded
    @POST("api/ManagerResource/getManagerResourceList")
    Observable<BaseHttpResult2<ResourceListBean>> getManagerResourceList(@Field("category") String category,
                                                                         @Field("keyword") String keyword,
                                                                         @Field("param3") String param3,
                                                                         @Field("status") String status,
                                                                         @Field("moduleType") String moduleType,
                                                                         @Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ManuscriptCompleteStatistics/getManuscriptCompleteStatistics")
    Observable<BaseHttpResult2<BigDataBranchWorkerManuscriptCompleteStatisticsBean>> getManuscriptCompleteStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Manuscript/getManuscriptDetail")
    Observable<BaseHttpResult2<ManuscriptDetailBean>> getManuscriptDetail(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/ManuscriptPublish/getManuscriptPublishInfo")
    Observable<BaseHttpResult2<ManuscriptPublishInfoBean>> getManuscriptPublishInfo(@Field("manuscriptId") String manuscriptId,
                                                                                    @Field("param2") int param2);

    @FormUrlEncoded
    @POST("api/ManuscriptQuarterStatistics/getManuscriptQuarterStatistics")
    Observable<BaseHttpResult2<BigDataBranchSecretaryManuscriptQuarterStatisticsBean>> getManuscriptQuarterStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/ManuscriptStatistics/getManuscriptStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryManuscriptStatisticsBean>> getManuscriptStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/ManuscriptTasks/getManuscriptTasks")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getManuscriptTasks(@Field("token") String token,
                                                                          @Field("sid") String sid,
                                                                          @Field("param3") Integer param3,
                                                                          @Field("ctype") String ctype,
                                                                          @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/MapInitialCoordinate/getMapInitialCoordinate")
    Observable<BaseHttpResult<MapInitialCoordinateBean>> getMapInitialCoordinate(@Field("token") String token,
                                                                                 @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MeetConfirm/getMeetConfirmDetail")
    Observable<BaseHttpResult<MeetSystemNotJoinMeetReasonBean>> getMeetConfirmDetail(@Field("token") String token,
                                                                                     @Field("sid") String sid,
                                                                                     @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/MeetCountStatistics/getMeetCountStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerMeetCountStatisticsBean>>> getMeetCountStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Meet/getMeetDetail")
    Observable<BaseHttpResult<MeetingDetailBean>> getMeetDetail(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("meet_id") String meet_id);

    @FormUrlEncoded
    @POST("api/MeetEmpStatistics/getMeetEmpStatistics")
    Observable<BaseHttpResult2<List<ThreeMeetOneClassPeopleStatisticsBean>>> getMeetEmpStatistics(@Field("token") String token,
                                                                                                  @Field("sid") String sid,
                                                                                                  @Field("startTime") String startTime,
                                                                                                  @Field("endTime") String endTime,
                                                                                                  @Field("deptId") String deptId,
                                                                                                  @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/MeetExperience/getMeetExperienceDetails")
    Observable<BaseHttpResult<MeetingSummarizeDetailBean>> getMeetExperienceDetails(@Field("token") String token,
                                                                                    @Field("sid") String sid,
                                                                                    @Field("experienceId") String experienceId);

    @FormUrlEncoded
    @POST("api/MeetingCollect/getMeetingCollectList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingCollectList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("keyword") String keyword,
                                                                            @Field("page") int page,
                                                                            @Field("state") String state,
                                                                            @Field("partyId") String partyId,
                                                                            @Field("meetingType") String meetingType,
                                                                            @Field("param8") int param8,
                                                                            @Field("param9") String param9);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingDetail")
    Observable<BaseHttpResult<MeetingDetailBean>> getMeetingDetail(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Notice/getMeetingFeedbackList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getMeetingFeedbackList(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("contentType") String contentType,
                                                                              @Field("pageNumber") int pageNumber,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("noticeId") String noticeId,
                                                                              @Field("status") String status,
                                                                              @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("meetingType") String meetingType);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("param3") String param3,
                                                                     @Field("param4") String param4,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("searchTitle") String title,
                                                                     @Field("startTime") String startTime,
                                                                     @Field("end_time") String end_time,
                                                                     @Field("param10") int param10,
                                                                     @Field("param11") String param11,
                                                                     @Field("param12") int param12);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("meetingId") String meetingId,
                                                                     @Field("param4") String param4,
                                                                     @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("noticeid") String meetingId,
                                                                     @Field("state") String state,
                                                                     @Field("isMe") boolean isMe,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Meeting/getMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetingList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("keyword") String keyword,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("meetingState") String meetingState,
                                                                     @Field("startTime") String startTime,
                                                                     @Field("end_time") String end_time,
                                                                     @Field("param8") int param8,
                                                                     @Field("param9") String param9);

    @FormUrlEncoded
    @POST("api/MeetingNotice/getMeetingNoticeDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getMeetingNoticeDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/MeetingSummarize/getMeetingSummarizeList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getMeetingSummarizeList(@Field("token") String token,
                                                                                   @Field("sid") String sid,
                                                                                   @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/MeetingSummary/getMeetingSummaryList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getMeetingSummaryList(@Field("token") String token,
                                                                                 @Field("sid") String sid,
                                                                                 @Field("meetingId") String meetingId,
                                                                                 @Field("searchTitle") String searchTitle,
                                                                                 @Field("searchStartTime") String searchStartTime,
                                                                                 @Field("searchEndTime") String searchEndTime,
                                                                                 @Field("isMine") int isMine,
                                                                                 @Field("feedbackStatus") String feedbackStatus,
                                                                                 @Field("pageNum") int pageNum,
                                                                                 @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/MeetingSummary/getMeetingSummaryList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getMeetingSummaryList(@Field("token") String token,
                                                                                 @Field("sid") String sid,
                                                                                 @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/MeetLeave/getMeetLeaveList")
    Observable<BaseHttpResult<MeetSystemAskLeaveResultBean>> getMeetLeaveList(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Meet/getMeetListByNoticeId")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMeetListByNoticeId(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("noticeid") String meetingId,
                                                                            @Field("internetOutside") String internetOutside,
                                                                            @Field("isMe") boolean isMe,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/MeetQuarterCountStatistics/getMeetQuarterCountStatistics")
    Observable<BaseHttpResult2<List<BigDataMeetQuarterCountStatisticsBean>>> getMeetQuarterCountStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/MeetQuarterCountStatistics/getMeetQuarterCountStatistics")
    Observable<BaseHttpResult2<BigDataMeetQuarterCountStatisticsBean>> getMeetQuarterCountStatistics(@Field("year") int year,
                                                                                                     @Field("type") int type);

    @FormUrlEncoded
    @POST("api/MeetStatistics/getMeetStatistics")
    Observable<BaseHttpResult2<List<ThreeMeetOneClassStatisticsBean>>> getMeetStatistics(@Field("token") String token,
                                                                                         @Field("sid") String sid,
                                                                                         @Field("startTime") String startTime,
                                                                                         @Field("endTime") String endTime,
                                                                                         @Field("meetType") int meetType);

    @FormUrlEncoded
    @POST("api/MeetStatistics/getMeetStatistics")
    Observable<BaseHttpResult<MeetStatisticsBean>> getMeetStatistics(@Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/MeetStatistics/getMeetStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>> getMeetStatistics(@Field("year") int year,
                                                                                                       @Field("topCount") int topCount);

    @FormUrlEncoded
    @POST("api/MeetSummary/getMeetSummaryDetails")
    Observable<BaseHttpResult<MeetingSummarizeDetailBean>> getMeetSummaryDetails(@Field("token") String token,
                                                                                 @Field("sid") String sid,
                                                                                 @Field("summary_id") String feedbackId);

    @FormUrlEncoded
    @POST("api/MeetType/getMeetTypeList")
    Observable<BaseHttpResult<List<MeetSystemTypeBean>>> getMeetTypeList(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("jumpType") String jumpType);

    @FormUrlEncoded
    @POST("api/Milestone/getMilestone")
    Observable<BaseHttpResult<TaskMilestoneBean.Milestone>> getMilestone(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("milestoneId") String milestoneId);

    @FormUrlEncoded
    @POST("api/Milestone/getMilestoneDetail")
    Observable<BaseHttpResult<TaskMilestoneBean.Milestone>> getMilestoneDetail(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("milestoneId") String milestoneId);

    @FormUrlEncoded
    @POST("api/Module/getModuleList")
    Observable<BaseHttpResult<List<MoreModuleBean>>> getModuleList(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("moduleType") String moduleType,
                                                                   @Field("searchName") String searchName);

    @FormUrlEncoded
    @POST("api/MonthPartyDuesStatistics/getMonthPartyDuesStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchWorkerMonthPartyDuesIncomeExpensesStatisticsBean>>> getMonthPartyDuesStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/MonthSchedule/getMonthScheduleList")
    Observable<BaseHttpResult2<List<MonthScheduleBean>>> getMonthScheduleList(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("year") int year,
                                                                              @Field("month") int month);

    @FormUrlEncoded
    @POST("api/MyAllograph/getMyAllographList")
    Observable<BaseHttpResult2<List<CanReplaceSignBean>>> getMyAllographList(@Field("userId") String userId,
                                                                             @Field("id") String id);

    @FormUrlEncoded
    @POST("api/MyAnswerPaper/getMyAnswerPaperList")
    Observable<BaseHttpResult2<MyExamListBean>> getMyAnswerPaperList(@Field("userId") String userId,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("param4") Integer param4,
                                                                     @Field("isOnlineMode") boolean isOnlineMode);

    @FormUrlEncoded
    @POST("api/MyApply/getMyApplyList")
    Observable<BaseHttpResult2<CertificatesApplyBean>> getMyApplyList(@Field("pageNum") int pageNum,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("searchName") String searchName);

    @FormUrlEncoded
    @POST("api/MyAppraisal/getMyAppraisal")
    Observable<BaseHttpResult2<MyAppraisalBean>> getMyAppraisal(@Field("keyword") String keyword,
                                                                @Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/MyAttention/getMyAttentionList")
    Observable<BaseHttpResult2<MyAttentionListBean>> getMyAttentionList(@Field("creatorId") String userId,
                                                                        @Field("page") int page,
                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/MyBranchContacts/getMyBranchContacts")
    Observable<BaseHttpResult<List<MyBranchContactsBean>>> getMyBranchContacts(@Field("token") String token,
                                                                               @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MyCanReplaceSign/getMyCanReplaceSign")
    Observable<BaseHttpResult2<List<MySetCanReplaceSignBean>>> getMyCanReplaceSign(@Field("meetingId") String meetingId,
                                                                                   @Field("currentEmpId") String currentEmpId);

    @FormUrlEncoded
    @POST("api/MyContributionCheckModal/getMyContributionCheckModal")
    Observable<BaseHttpResult2<ManuscriptDetailBean>> getMyContributionCheckModal(@Field("manuscriptId") String manuscriptId);

    @FormUrlEncoded
    @POST("api/MyDept/getMyDeptList")
    Observable<BaseHttpResult<List<MyDeptListBean>>> getMyDeptList(@Field("token") String token,
                                                                   @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MyDeptListForSearch/getMyDeptListForSearch")
    Observable<BaseHttpResult<List<MyDeptListBean>>> getMyDeptListForSearch(@Field("token") String token,
                                                                            @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MyExamStatistics/getMyExamStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyMemberExamStatisticsBean>>> getMyExamStatistics(@Field("userId") String userId,
                                                                                                @Field("year") int year);

    @FormUrlEncoded
    @POST("api/MyImpeachReport/getMyImpeachReportDetail")
    Observable<BaseHttpResult2<ImpeachReportManageBean.PageDataBean>> getMyImpeachReportDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/MyImpeachReport/getMyImpeachReportList")
    Observable<BaseHttpResult2<ImpeachReportManageBean>> getMyImpeachReportList(@Field("pageNo") int pageNo,
                                                                                @Field("pageSize") int pageSize,
                                                                                @Field("status") String status);

    @FormUrlEncoded
    @POST("api/MyJoinStat/getMyJoinStat")
    Observable<BaseHttpResult2<List<BigDataPartyMemberThreeMeetOneLessonBean>>> getMyJoinStat(@Field("year") int year,
                                                                                              @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/MyManuscript/getMyManuscriptNum")
    Observable<BaseHttpResult2<BigDataPartyMemberManuscriptStatisticsBean>> getMyManuscriptNum(@Field("year") int year,
                                                                                               @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/MyMeeting/getMyMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMyMeetingList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("typeId") String typeId,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("searchStr") String searchStr,
                                                                       @Field("startTime") String startTime,
                                                                       @Field("end_time") String end_time,
                                                                       @Field("listType") int listType,
                                                                       @Field("meet_type") String meet_type);

    @FormUrlEncoded
    @POST("api/MyMeeting/getMyMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getMyMeetingList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("param3") String param3,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("searchTitle") String searchTitle,
                                                                       @Field("searchStartTime") String searchStartTime,
                                                                       @Field("searchEndTime") String searchEndTime,
                                                                       @Field("listType") int listType,
                                                                       @Field("param10") String param10);

    @FormUrlEncoded
    @POST("api/MyNoticeReceive/getMyNoticeReceiveCount")
    Observable<BaseHttpResult<PartyBuildNoticeUnreadNumBean>> getMyNoticeReceiveCount(@Field("token") String token,
                                                                                      @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MyNoticeReceive/getMyNoticeReceiveList")
    Observable<BaseHttpResult<List<PartyBuildNoticeBean>>> getMyNoticeReceiveList(@Field("token") String token,
                                                                                  @Field("sid") String sid,
                                                                                  @Field("currentPage") int currentPage,
                                                                                  @Field("pageSize") int pageSize,
                                                                                  @Field("param5") String param5,
                                                                                  @Field("param6") String param6,
                                                                                  @Field("param7") String param7,
                                                                                  @Field("param8") String param8,
                                                                                  @Field("pageLimit") int pageLimit,
                                                                                  @Field("receiveSendType") int receiveSendType,
                                                                                  @Field("pageNumber") int pageNumber);

    @FormUrlEncoded
    @POST("api/MyNoticeSend/getMyNoticeSendList")
    Observable<BaseHttpResult<List<PartyBuildNoticeBean>>> getMyNoticeSendList(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("pageNum") int pageNum,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("searchTitle") String searchTitle,
                                                                               @Field("searchStartTime") String searchStartTime,
                                                                               @Field("searchEndTime") String searchEndTime,
                                                                               @Field("searchCondition") String searchCondition,
                                                                               @Field("status") int status,
                                                                               @Field("receiveSendType") int receiveSendType,
                                                                               @Field("queryType") int queryType);

    @FormUrlEncoded
    @POST("api/MyNoticeTagEmp/getMyNoticeTagEmpList")
    Observable<BaseHttpResult<MyPartyBuildNoticeLabelBean>> getMyNoticeTagEmpList(@Field("token") String token,
                                                                                  @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/MyPingUser/getMyPingUserList")
    Observable<BaseHttpResult2<List<MyAppraisalPeopleListBean>>> getMyPingUserList(@Field("appraisalId") String appraisalId);

    @FormUrlEncoded
    @POST("api/MyScore/getMyScore")
    Observable<BaseHttpResult2<UserScoreRankingBean.AaData>> getMyScore(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/MySetCanReplaceSign/getMySetCanReplaceSign")
    Observable<BaseHttpResult2<List<MySetCanReplaceSignBean>>> getMySetCanReplaceSign(@Field("meetingId") String meetingId,
                                                                                      @Field("currentEmpId") String currentEmpId);

    @FormUrlEncoded
    @POST("api/MyStudy/getMyStudyList")
    Observable<BaseHttpResult2<List<BigDataPartyMemberMyStudyBean>>> getMyStudyList(@Field("userId") String userId,
                                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/MyVoteCreate/getMyVoteCreateList")
    Observable<BaseHttpResult<List<VoteListBean>>> getMyVoteCreateList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("voteId") String voteId,
                                                                       @Field("param4") String param4,
                                                                       @Field("page") int page,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("title") String title);

    @FormUrlEncoded
    @POST("api/MyVoteCreate/getMyVoteCreateList")
    Observable<BaseHttpResult<List<VoteListBean>>> getMyVoteCreateList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/MyVoteInvolvement/getMyVoteInvolvementList")
    Observable<BaseHttpResult<List<VoteListBean>>> getMyVoteInvolvementList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("param3") int param3,
                                                                            @Field("page") int page,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("param6") String param6);

    @FormUrlEncoded
    @POST("api/MyVoteInvolvement/getMyVoteInvolvementList")
    Observable<BaseHttpResult<List<VoteListBean>>> getMyVoteInvolvementList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/News/getNewsByType")
    Observable<NewsBean> getNewsByType(@Field("token") String token,
                                       @Field("sid") String sid,
                                       @Field("sectionID") String sectionID);

    @FormUrlEncoded
    @POST("api/NewsContent/getNewsContentDetail")
    Observable<BaseHttpResult2<MainPageNewsBean.MainPageContent>> getNewsContentDetail(@Field("newsId") String newsId);

    @FormUrlEncoded
    @POST("api/NewsContent/getNewsContentList")
    Observable<BaseHttpResult2<MainPageTabContentBean>> getNewsContentList(@Field("categoryId") String categoryId,
                                                                           @Field("pageNo") int pageNo,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/News/getNewsListBySection")
    Observable<NewsBean> getNewsListBySection(@Field("token") String token,
                                              @Field("sid") String sid,
                                              @Field("sectionID") String sectionID);

    @FormUrlEncoded
    @POST("api/NormalResource/getNormalResourceList")
    Observable<BaseHttpResult2<ResourceListBean>> getNormalResourceList(@Field("userId") String userId,
                                                                        @Field("columnId") String columnId,
                                                                        @Field("name") String name,
                                                                        @Field("contentType") String contentType,
                                                                        @Field("keyword") String keyword,
                                                                        @Field("pageNum") int pageNum,
                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/NormalResource/getNormalResourceListWithModule")
    Observable<BaseHttpResult2<ResourceListBean>> getNormalResourceListWithModule(@Field("userId") String userId,
                                                                                  @Field("columnId") String columnId,
                                                                                  @Field("searchName") String searchName,
                                                                                  @Field("category") String category,
                                                                                  @Field("classId") String classId,
                                                                                  @Field("moduleType") String moduleType,
                                                                                  @Field("pageNum") int pageNum,
                                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/NoticeAnswer/getNoticeAnswerList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeAnswerList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("ctype") String ctype,
                                                                           @Field("page") int page,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("noticeId") String noticeId,
                                                                           @Field("status") String status,
                                                                           @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeById")
    Observable<BaseHttpResult<NoticeBean2.Data>> getNoticeById(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getNoticeDetail(@Field("token") String token,
                                                                 @Field("sid") String sid,
                                                                 @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeDetailByUser")
    Observable<BaseHttpResult<NoticeBean2.Data>> getNoticeDetailByUser(@Field("token") String token,
                                                                       @Field("userId") String userId,
                                                                       @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/NoticeDistributeLog/getNoticeDistributeLog")
    Observable<BaseHttpResult<List<NoticeReceivePeopleRecordBean>>> getNoticeDistributeLog(@Field("token") String token,
                                                                                           @Field("sid") String sid,
                                                                                           @Field("noticeId") String noticeId);

    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult2<List<NoticeBean2.Data>>> getNoticeList();

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("noticeId") String itemId,
                                                                     @Field("ctype") int category,
                                                                     @Field("status") int status,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("param8") boolean param8,
                                                                     @Field("title") String searchTitle,
                                                                     @Field("searchStartTime") String searchStartTime,
                                                                     @Field("searchEndTime") String searchEndTime);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<PartyBuildNoticeBean>>> getNoticeList(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("pageNum") int pageNum,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("searchName") String searchName,
                                                                         @Field("startTime") String startTime,
                                                                         @Field("endTime") String endTime,
                                                                         @Field("noticeTypes") String noticeTypes,
                                                                         @Field("status") int status,
                                                                         @Field("receiveSendType") int receiveSendType,
                                                                         @Field("readStatus") int readStatus);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("param3") int param3,
                                                                     @Field("ctype") String ctype,
                                                                     @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("param3") int param3,
                                                                     @Field("ctype") String ctype,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("status") int status);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("ctype") String contentType,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("noticeId") String noticeId,
                                                                     @Field("type") String type,
                                                                     @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("param3") int param3,
                                                                     @Field("ctype") String ctype,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("param3") String param3,
                                                                     @Field("param4") String param4,
                                                                     @Field("param5") String param5,
                                                                     @Field("param6") int param6,
                                                                     @Field("sourceType") String sourceType,
                                                                     @Field("param8") String param8,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("noticeId") String noticeId,
                                                                     @Field("flag") String flag,
                                                                     @Field("param13") boolean param13,
                                                                     @Field("userId") String userId,
                                                                     @Field("meetId") String meetId,
                                                                     @Field("param16") String param16);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByMeeting")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByMeeting(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("param3") int param3,
                                                                              @Field("ctype") String ctype,
                                                                              @Field("pageIndex") int pageIndex,
                                                                              @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByQuarter")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByQuarter(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("ctype") int ctype,
                                                                              @Field("pageNo") int pageNo,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("title") String title,
                                                                              @Field("period") String period);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByReply")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByReply(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("contentType") String contentType,
                                                                            @Field("page") int page,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("noticeId") String noticeId,
                                                                            @Field("status") String status,
                                                                            @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByReplyWithStatus")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByReplyWithStatus(@Field("token") String token,
                                                                                      @Field("sid") String sid,
                                                                                      @Field("editId") String editId,
                                                                                      @Field("pageIndex") int pageIndex,
                                                                                      @Field("pageSize") int pageSize,
                                                                                      @Field("planId") String planId,
                                                                                      @Field("status") String status,
                                                                                      @Field("param8") boolean param8,
                                                                                      @Field("selectedPersonId") String selectedPersonId,
                                                                                      @Field("param10") int param10);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByTitle")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByTitle(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("keyword") String keyword,
                                                                            @Field("param4") Integer param4,
                                                                            @Field("ctype") String ctype,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByType")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByType(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("ctype") int reportType,
                                                                           @Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("title") String filterFirst,
                                                                           @Field("startTime") String filterSecond,
                                                                           @Field("endTime") String filterThird);

    @FormUrlEncoded
    @POST("api/NoticeListForReply/getNoticeListForReply")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListForReply(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("ctype") String ctype,
                                                                             @Field("pageIndex") int pageIndex,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("id") String id,
                                                                             @Field("status") String status,
                                                                             @Field("param8") boolean param8,
                                                                             @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/NoticeReadStatus/getNoticeReadStatus")
    Observable<BaseHttpResult<NoticeBean2.Data>> getNoticeReadStatus(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("id") String noticeId);

    @FormUrlEncoded
    @POST("api/NoticeReceiveSituation/getNoticeReceiveSituation")
    Observable<BaseHttpResult<List<PartyBuildNoticeReceiveSituationBean>>> getNoticeReceiveSituation(@Field("token") String token,
                                                                                                     @Field("sid") String sid,
                                                                                                     @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/NoticeRec/getNoticeRecList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecList(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("ctype") int dutyType,
                                                                        @Field("pageNum") int pageNum,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("title") String searchTitle,
                                                                        @Field("period") String period);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeRecordList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("ctype") int reportType,
                                                                           @Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("title") String filterFirst,
                                                                           @Field("startTime") String filterSecond,
                                                                           @Field("endTime") String filterThird);

    @FormUrlEncoded
    @POST("api/NoticeRecord/getNoticeRecordList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("param3") int param3,
                                                                           @Field("ctype") String ctype,
                                                                           @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/NoticeRecord/getNoticeRecordListByTime")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordListByTime(@Field("token") String token,
                                                                                 @Field("sid") String sid,
                                                                                 @Field("reportType") int reportType,
                                                                                 @Field("param4") String param4,
                                                                                 @Field("page") int page,
                                                                                 @Field("searchName") String searchName,
                                                                                 @Field("startTime") String startTime,
                                                                                 @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/Notice/getNoticeRecordListByTitle")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordListByTitle(@Field("token") String token,
                                                                                  @Field("sid") String sid,
                                                                                  @Field("keyword") String keyword,
                                                                                  @Field("param4") int param4,
                                                                                  @Field("ctype") String ctype,
                                                                                  @Field("pageIndex") int pageIndex,
                                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/NoticeReplySituation/getNoticeReplySituation")
    Observable<BaseHttpResult<List<PartyBuildNoticeReplySituationBean>>> getNoticeReplySituation(@Field("token") String token,
                                                                                                 @Field("sid") String sid,
                                                                                                 @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/NoticeTag/getNoticeTagList")
    Observable<BaseHttpResult<List<PartyBuildNoticeLabelBean>>> getNoticeTagList(@Field("token") String token,
                                                                                 @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Online/getOnlineCount")
    Observable<BaseHttpResult<OnlinePeopleNumBean>> getOnlineCount(@Field("token") String token,
                                                                   @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/OnlinePeople/getOnlinePeopleList")
    Observable<BaseHttpResult<List<OnlinePeopleBean>>> getOnlinePeopleList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("param3") String param3,
                                                                           @Field("param4") String param4,
                                                                           @Field("startTime") String startTime,
                                                                           @Field("endTime") String endTime,
                                                                           @Field("pageNum") int pageNum,
                                                                           @Field("pageSize") int pageSize,
                                                                           @Field("isOnline") int isOnline,
                                                                           @Field("type") int type);

    @FormUrlEncoded
    @POST("api/OnlineStatistics/getOnlineStatistics")
    Observable<BaseHttpResult<List<OnlineStatisticsBean>>> getOnlineStatistics(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("startTime") String startTime,
                                                                               @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/OnlineTest/getOnlineTestDetails")
    Observable<OnlineTestDetailsBean> getOnlineTestDetails(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("testId") String testId);

    @FormUrlEncoded
    @POST("api/OnlineVideo/getOnlineVideoList")
    Observable<OnlineVideoBean> getOnlineVideoList(@Field("token") String token,
                                                   @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/OrganizationDevelop/getOrganizationDevelopDetail")
    Observable<BaseHttpResult2<OrganizationDevelopBean.PageDataBean>> getOrganizationDevelopDetail(@Field("recordId") String recordId);

    @FormUrlEncoded
    @POST("api/OrganizationDevelopMyAudit/getOrganizationDevelopMyAuditList")
    Observable<BaseHttpResult2<OrganizationDevelopBean>> getOrganizationDevelopMyAuditList(@Field("searchName") String searchName,
                                                                                           @Field("searchYear") Integer searchYear,
                                                                                           @Field("pageNum") int pageNum,
                                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/OrganizationDevelopPlan/getOrganizationDevelopPlanList")
    Observable<BaseHttpResult2<OrganizationDevelopBean>> getOrganizationDevelopPlanList(@Field("searchName") String searchName,
                                                                                        @Field("searchYear") Integer searchYear,
                                                                                        @Field("pageNum") int pageNum,
                                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/OrganizationDevelopReceived/getOrganizationDevelopReceivedList")
    Observable<BaseHttpResult2<OrganizationDevelopBean>> getOrganizationDevelopReceivedList(@Field("searchName") String searchName,
                                                                                            @Field("searchYear") Integer searchYear,
                                                                                            @Field("pageNum") int pageNum,
                                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/OrganizationMeeting/getOrganizationMeetingList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getOrganizationMeetingList(@Field("token") String token,
                                                                                  @Field("sid") String sid,
                                                                                  @Field("param3") int param3,
                                                                                  @Field("ctype") String ctype,
                                                                                  @Field("page") int page);

    @FormUrlEncoded
    @POST("api/OrganizeActivity/getOrganizeActivityList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getOrganizeActivityList(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("param3") int param3,
                                                                               @Field("ctype") String ctype,
                                                                               @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/OrganScore/getOrganScoreData")
    Observable<BaseHttpResult2<OrganizationStructureRankBean>> getOrganScoreData(@Field("offset") int offset,
                                                                                 @Field("size") int size);

    @FormUrlEncoded
    @POST("api/OtherSummarize/getOtherSummarizeList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getOtherSummarizeList(@Field("token") String token,
                                                                                 @Field("sid") String sid,
                                                                                 @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/OtherTypeAuditHistory/getOtherTypeAuditHistory")
    Observable<BaseHttpResult2<HistoryAuditBean>> getOtherTypeAuditHistory(@Field("offset") int offset,
                                                                           @Field("size") int size);

    @FormUrlEncoded
    @POST("api/OtherTypeManageManuscripts/getOtherTypeManageManuscripts")
    Observable<BaseHttpResult2<ManageNewManuscriptBean>> getOtherTypeManageManuscripts(@Field("userId") String userId,
                                                                                       @Field("param2") int param2,
                                                                                       @Field("param3") int param3,
                                                                                       @Field("offset") int offset,
                                                                                       @Field("size") int size);

    @FormUrlEncoded
    @POST("api/Participants/getParticipantsListDetail")
    Observable<BaseHttpResult2<ParticipateAppraiseDiscussionBean.AppraiseDiscussionPageData>> getParticipantsListDetail(@Field("businessId") String businessId);

    @FormUrlEncoded
    @POST("api/ParticipantsSituation/getParticipantsSituation")
    Observable<BaseHttpResult2<List<ParticipantsSituationBean>>> getParticipantsSituation(@Field("token") String token,
                                                                                          @Field("sid") String sid,
                                                                                          @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/ParticipantsTicket/getParticipantsTicketDetail")
    Observable<BaseHttpResult2<AppraiseDiscussionQuestionBean>> getParticipantsTicketDetail(@Field("ticketId") String ticketId);

    @FormUrlEncoded
    @POST("api/ParticipateAppraiseDiscussion/getParticipateAppraiseDiscussionList")
    Observable<BaseHttpResult2<ParticipateAppraiseDiscussionBean>> getParticipateAppraiseDiscussionList(@Field("typeId") String typeId,
                                                                                                        @Field("pageNum") int pageNum,
                                                                                                        @Field("pageSize") int pageSize,
                                                                                                        @Field("title") String title,
                                                                                                        @Field("status") String status);

    @POST("api/PartyBirthdayUser/getPartyBirthdayUserList")
    Observable<BaseHttpResult2<List<BigDataUserBasicInfoBean>>> getPartyBirthdayUserList();

    @FormUrlEncoded
    @POST("api/PartyDay/getPartyDayDetail")
    Observable<ResPartyDayDetailBean> getPartyDayDetail(@Field("unId") int unId,
                                                        @Field("param2") int param2);

    @FormUrlEncoded
    @POST("api/PartyDay/getPartyDayList")
    Observable<ResPartyDayListBean> getPartyDayList(@Field("uid") String uid,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("queryType") String queryType,
                                                    @Field("partyDayType") String partyDayType);

    @FormUrlEncoded
    @POST("api/PartyDayStatistics/getPartyDayStatistics")
    Observable<BaseHttpResult2<List<PartyDayStatisticsBean>>> getPartyDayStatistics(@Field("startTime") String startTime,
                                                                                    @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/PartyDuesCollectionStatistics/getPartyDuesCollectionStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeSecretaryPartyDuesCollectionStatisticsBean>>> getPartyDuesCollectionStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/PartyDuesDeptStatistics/getPartyDuesDeptStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerPartyDuesDeptStatisticsBean>>> getPartyDuesDeptStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/PartyDuesStatistics/getPartyDuesStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteePartyDuesStatisticsBean>> getPartyDuesStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/PartyIntegrityMeetStats/getPartyIntegrityMeetStats")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeSecretaryPartyIntegrityMeetStatisticsBean>>> getPartyIntegrityMeetStats(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/PartyIntegrityTalkStats/getPartyIntegrityTalkStats")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeSecretaryPartyIntegrityTalkStatisticsBean>>> getPartyIntegrityTalkStats(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/PartyMemberDynamic/getPartyMemberDynamic")
    Observable<BaseHttpResult2<PartyMemberDynamicBean>> getPartyMemberDynamic(@Field("userId") String userId,
                                                                              @Field("userId2") String userId2,
                                                                              @Field("pageNum") int pageNum,
                                                                              @Field("pageSize") int pageSize);

    @POST("api/PartyMember/getPartyMemberList")
    Observable<BaseHttpResult2<BigDataBranchWorkerPartyMemberStatisticsBean>> getPartyMemberList();

    @FormUrlEncoded
    @POST("api/PartyMemberManuscripts/getPartyMemberManuscripts")
    Observable<BaseHttpResult2<BigDataPartyMemberManuscriptBean>> getPartyMemberManuscripts(@Field("year") int year,
                                                                                            @Field("userId") String userId,
                                                                                            @Field("type") int type);

    @FormUrlEncoded
    @POST("api/PendingAudit/getPendingAuditList")
    Observable<BaseHttpResult2<HistoryAuditBean>> getPendingAuditList(@Field("userId") String userId,
                                                                      @Field("offset") int offset,
                                                                      @Field("size") int size);

    @FormUrlEncoded
    @POST("api/People/getPeopleByCompany")
    Observable<BaseHttpResult<List<PeopleByCompanyBean>>> getPeopleByCompany(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("api/PeopleGroups/getPeopleGroups")
    Observable<BaseHttpResult<List<PeopleGroupBean>>> getPeopleGroups(@Field("token") String token,
                                                                      @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/PeopleManuscriptStatistics/getPeopleManuscriptStatistics")
    Observable<BaseHttpResult2<BranchManuscriptStatisticsRootBean>> getPeopleManuscriptStatistics(@Field("param1") int param1,
                                                                                                  @Field("param2") int param2,
                                                                                                  @Field("startTime") String startTime,
                                                                                                  @Field("endTime") String endTime,
                                                                                                  @Field("targetId") String targetId);

    @FormUrlEncoded
    @POST("api/PeopleStatistics/getPeopleStatistics")
    Observable<BaseHttpResult2<List<ThreeMeetOneClassPeopleStatisticsBean>>> getPeopleStatistics(@Field("token") String token,
                                                                                                 @Field("sid") String sid,
                                                                                                 @Field("startTime") String startTime,
                                                                                                 @Field("endTime") String endTime,
                                                                                                 @Field("deptId") String deptId,
                                                                                                 @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/PersonalCorrectTask/getPersonalCorrectTaskDetail")
    Observable<BaseHttpResult2<PersonalCorrectTaskDetailBean>> getPersonalCorrectTaskDetail(@Field("taskId") String taskId,
                                                                                            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/PersonalPaid/getPersonalPaidDetail")
    Observable<BaseHttpResult2<List<PersonalEachMonthPaidDetailBean>>> getPersonalPaidDetail(@Field("userId") String userId,
                                                                                             @Field("time") String time);

    @FormUrlEncoded
    @POST("api/Ping/getPingInfo")
    Observable<BaseHttpResult2<AddAppraisalDetailBean>> getPingInfo(@Field("appraisalId") String appraisalId);

    @FormUrlEncoded
    @POST("api/Ping/getPingList")
    Observable<BaseHttpResult2<AppraisalManageBean>> getPingList(@Field("keyword") String keyword,
                                                                 @Field("param2") String param2,
                                                                 @Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("startTime") String startTime,
                                                                 @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/Plan/getPlanById")
    Observable<BaseHttpResult<com.taldedor.intelligentparty.view.plan.bean.PlanDetailBean>> getPlanById(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("PID") String pid);

    @Multipart
    @POST("api/PlanFeedback/savePlanFeedback")
    Observable<BaseHttpResult2<NoDataBean>> savePlanFeedback(@Part("token") RequestBody token,
                                                             @Part("sid") RequestBody sid,
                                                             @Part("plan_id") RequestBody planId,
                                                             @Part("plan_feedback_content") RequestBody feedbackContent);

    @FormUrlEncoded
    @POST("api/PlanDelay/getPlanDelay")
    Observable<BaseHttpResult<PlanDelayBean>> getPlanDelay(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("pID") String pID);

    @FormUrlEncoded
    @POST("api/PlanDelayStat/getPlanDelayStat")
    Observable<BaseHttpResult<PlanStatBean>> getPlanDelayStat(@Field("token") String token,
                                                              @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Plan/getPlanDetail")
    Observable<BaseHttpResult2<PlanDetailBean>> getPlanDetail(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("plan_id") String plan_id);

    @FormUrlEncoded
    @POST("api/PlanIds/getPlanIdsByTaskId")
    Observable<BaseHttpResult<List<TaskAssociatedPlanBean>>> getPlanIdsByTaskId(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/Plan/getPlanInfoListByProjectId")
    Observable<BaseHttpResult2<List<PlanBean.Data>>> getPlanInfoListByProjectId(@Field("token") String token,
                                                                                @Field("projectId") String projectId);

    @FormUrlEncoded
    @POST("api/PlanJoinPeople/getPlanJoinPeople")
    Observable<BaseHttpResult<List<PlanJoinPeopleBean>>> getPlanJoinPeople(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("planID") String planID);

    @FormUrlEncoded
    @POST("api/PlanManage/getPlanManageInfoList")
    Observable<BaseHttpResult2<List<com.taldedor.intelligentparty.bean.PlanListBean>>> getPlanManageInfoList(@Field("token") String token,
                                                                                                             @Field("sid") String sid,
                                                                                                             @Field("page") int page);

    @FormUrlEncoded
    @POST("api/Playlist/getPlaylist")
    Observable<PlaylistBean> getPlaylist(@Field("token") String token,
                                         @Field("sid") String sid,
                                         @Field("columnId") int columnId);

    @POST("api/PoliticalBirthday/getPoliticalBirthdayList")
    Observable<BaseHttpResult2<List<BigDataUserBasicInfoBean>>> getPoliticalBirthdayList();

    @FormUrlEncoded
    @POST("api/Progress/getProgressDataByTimeAndName")
    Observable<BaseHttpResult<PlanProgressBean2>> getProgressDataByTimeAndName(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("planId") String planId,
                                                                               @Field("pageNum") String pageNum,
                                                                               @Field("pageSize") String pageSize,
                                                                               @Field("searchText") String searchText,
                                                                               @Field("startTime") String startTime,
                                                                               @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/Project/getProjectInfoPage")
    Observable<ProjectBean> getProjectInfoPage(@Field("token") String token,
                                               @Field("page") int page);

    @FormUrlEncoded
    @POST("api/ProxySignPeople/getProxySignPeople")
    Observable<BaseHttpResult<List<MeetHelpSignPeopleBean>>> getProxySignPeople(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("id") String id);

    @FormUrlEncoded
    @POST("api/PublicSentiment/getPublicSentimentList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getPublicSentimentList(@Field("token") String token,
                                                                              @Field("sid") String sid,
                                                                              @Field("ctype") int moduleId,
                                                                              @Field("pageNum") int pageNum,
                                                                              @Field("pageSize") int pageSize,
                                                                              @Field("keyword") String keyword,
                                                                              @Field("queryCode") String queryCode);

    @FormUrlEncoded
    @POST("api/PublishedSpecialTask/getPublishedSpecialTaskList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getPublishedSpecialTaskList(@Field("token") String token,
                                                                                   @Field("userId") String userId,
                                                                                   @Field("ctype") int moduleId,
                                                                                   @Field("page") int page,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("title") String title,
                                                                                   @Field("startTime") String startTime,
                                                                                   @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/Notice/getPublishList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getPublishList(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("param3") int param3,
                                                                      @Field("ctype") String ctype,
                                                                      @Field("page") int page);

    @FormUrlEncoded
    @POST("api/PublishMeeting/getPublishMeetingList")
    Observable<BaseHttpResult<List<MeetingListBean>>> getPublishMeetingList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("typeId") String typeId,
                                                                            @Field("pageNum") int pageNum,
                                                                            @Field("searchStr") String searchStr,
                                                                            @Field("startTime") String startTime,
                                                                            @Field("end_time") String end_time,
                                                                            @Field("listType") int listType,
                                                                            @Field("meet_type") String meet_type);

    @FormUrlEncoded
    @POST("api/PublishNotice/getPublishNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getPublishNoticeList(@Field("token") String token,
                                                                            @Field("userId") String userId,
                                                                            @Field("param3") int param3,
                                                                            @Field("ctype") String ctype,
                                                                            @Field("page") int page);

    @FormUrlEncoded
    @POST("api/QuarterMeetAttentionStatistics/getQuarterMeetAttentionStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchSecretaryQuarterMeetAttentionStatisticsBean>>> getQuarterMeetAttentionStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/QuarterPartyDuesIncomeExpensesStatistics/getQuarterPartyDuesIncomeExpensesStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeQuarterPartyDuesIncomeExpensesStatisticsBean>>> getQuarterPartyDuesIncomeExpensesStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Question/getQuestionList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getQuestionList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("ctype") String ctype,
                                                                       @Field("page") int page,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("questionId") String questionId,
                                                                       @Field("status") String status,
                                                                       @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Questionnaire/getQuestionnaireDetail")
    Observable<BaseHttpResult<QuestionnaireDetailBean>> getQuestionnaireDetail(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("questionnaireId") String questionnaireId);

    @FormUrlEncoded
    @POST("api/Questionnaire/getQuestionnaireList")
    Observable<BaseHttpResult<List<QuestionnaireBean>>> getQuestionnaireList(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("pageNum") int pageNum,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("title") String title,
                                                                             @Field("ctype") String ctype);

    @FormUrlEncoded
    @POST("api/Questionnaire/getQuestionnaireList")
    Observable<BaseHttpResult<List<QuestionnairePublishBean>>> getQuestionnaireList(@Field("token") String token,
                                                                                    @Field("sid") String sid,
                                                                                    @Field("page") int page);

    @FormUrlEncoded
    @POST("api/QuestionnaireResponse/getQuestionnaireResponse")
    Observable<BaseHttpResult<QuestionnaireResponseBean>> getQuestionnaireResponse(@Field("token") String token,
                                                                                   @Field("sid") String sid,
                                                                                   @Field("questionnaireId") String questionnaireId);

    @FormUrlEncoded
    @POST("api/QuestionnaireStatistics/getQuestionnaireStatistics")
    Observable<BaseHttpResult<QuestionnaireStatisticsBean>> getQuestionnaireStatistics(@Field("token") String token,
                                                                                       @Field("sid") String sid,
                                                                                       @Field("questionId") String questionId);

    @FormUrlEncoded
    @POST("api/QuestionnaireSummary/getQuestionnaireSummaryList")
    Observable<BaseHttpResult2<List<VoteStatisticsTotalBean>>> getQuestionnaireSummaryList(@Field("itemId") String itemId,
                                                                                           @Field("pageNum") int pageNum,
                                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/RandomExaminationPaper/getRandomExaminationPaper")
    Observable<BaseHttpResult2<List<ExamRandomBean>>> getRandomExaminationPaper(@Field("group") String group,
                                                                                @Field("type") String type,
                                                                                @Field("exerciseNum") int exerciseNum);

    @FormUrlEncoded
    @POST("api/ReceivedTask/getReceivedTaskList")
    Observable<BaseHttpResult<List<RececiverBean.DataBean>>> getReceivedTaskList(@Field("token") String token,
                                                                                 @Field("userId") String userId,
                                                                                 @Field("param3") String param3,
                                                                                 @Field("param4") String param4,
                                                                                 @Field("param5") String param5,
                                                                                 @Field("type") String type,
                                                                                 @Field("param7") String param7,
                                                                                 @Field("pageIndex") int pageIndex,
                                                                                 @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/RecentResourceHistory/getRecentResourceHistory")
    Observable<BaseHttpResult2<RecentResourceHistoryBean>> getRecentResourceHistory(@Field("resourceId") String resourceId,
                                                                                    @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/RecentViewHistory/getRecentViewHistory")
    Observable<BaseHttpResult2<RecentResourceHistoryBean>> getRecentViewHistory(@Field("resourceId") String resourceId,
                                                                                @Field("userId") String userId);

    @POST("api/RecommendStudy/getRecommendStudyList")
    Observable<BaseHttpResult2<List<BigDataRecommendStudyBean>>> getRecommendStudyList();

    @FormUrlEncoded
    @POST("api/RectificationCompleteHistory/getRectificationCompleteHistory")
    Observable<BaseHttpResult2<List<CorrectMeasuresCompleteDetailBean>>> getRectificationCompleteHistory(@Field("measuresId") String measuresId);

    @FormUrlEncoded
    @POST("api/RectificationComplete/getRectificationCompleteInfo")
    Observable<BaseHttpResult2<CorrectMeasuresCompleteDetailBean>> getRectificationCompleteInfo(@Field("correctTaskId") String correctTaskId);

    @FormUrlEncoded
    @POST("api/RectificationMeasures/getRectificationMeasuresDetail")
    Observable<BaseHttpResult2<CorrectTaskDetailBean>> getRectificationMeasuresDetail(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/RectificationTask/getRectificationTaskDetail")
    Observable<BaseHttpResult2<CorrectTaskDetailBean>> getRectificationTaskDetail(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/Release/getReleaseList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReleaseList(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("param3") int param3,
                                                                      @Field("ctype") String ctype,
                                                                      @Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("api/FourGoodGroup/getReleaseSelections")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReleaseSelections(@Field("token") String token,
                                                                            @Field("userId") String userId,
                                                                            @Field("param3") int param3,
                                                                            @Field("ctype") String ctype,
                                                                            @Field("page") int page);

    @FormUrlEncoded
    @POST("api/ReleaseTasks/getReleaseTasks")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReleaseTasks(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("param3") Integer param3,
                                                                       @Field("ctype") String ctype,
                                                                       @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/Renotice/getRenoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getRenoticeList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("noticeId") String noticeId,
                                                                       @Field("businessType") int businessType,
                                                                       @Field("stateType") int stateType,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/RenoticeListFiltered/getRenoticeListFiltered")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getRenoticeListFiltered(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("noticeId") String noticeId,
                                                                               @Field("businessType") int businessType,
                                                                               @Field("subType") int subType,
                                                                               @Field("pageNum") int pageNum,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("param8") boolean param8,
                                                                               @Field("searchName") String searchName,
                                                                               @Field("startTime") String startTime,
                                                                               @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/ReplaceSign/getReplaceSignList")
    Observable<BaseHttpResult2<List<MySetCanReplaceSignBean>>> getReplaceSignList(@Field("meetingId") String meetingId,
                                                                                  @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Reply/getReplyDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getReplyDetail(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("renoticeId") String renoticeId);

    @FormUrlEncoded
    @POST("api/ReplySituation/getReplySituation")
    Observable<BaseHttpResult<List<PartyBuildNoticeReplySituationBean>>> getReplySituation(@Field("token") String token,
                                                                                           @Field("sid") String sid,
                                                                                           @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/getReportDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getReportDetail(@Field("token") String sid,
                                                                 @Field("sid") String sid2,
                                                                 @Field("reportId") String reportId);

    @FormUrlEncoded
    @POST("api/ReportExamPaper/getReportExamPaperList")
    Observable<BaseHttpResult2<ReportExamBean>> getReportExamPaperList(@Field("userId") String userId,
                                                                       @Field("keyword") String keyword,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Report/getReportInfoList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReportInfoList(@Field("token") String token,
                                                                         @Field("userId") String userId,
                                                                         @Field("ctype") int ctype,
                                                                         @Field("page") int page,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("title") String title,
                                                                         @Field("reportPeriod") String reportPeriod);

    @FormUrlEncoded
    @POST("api/Report/getReportList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReportList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("contentType") String contentType,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("reportId") String reportId,
                                                                     @Field("status") String status,
                                                                     @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/Report/getReportList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getReportList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("dutyType") int dutyType,
                                                                     @Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("searchTitle") String searchTitle,
                                                                     @Field("period") String period);

    @FormUrlEncoded
    @POST("api/Research/getResearchDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getResearchDetail(@Field("token") String token,
                                                                   @Field("userId") String userId,
                                                                   @Field("researchId") String researchId);

    @FormUrlEncoded
    @POST("api/ResearchReport/getResearchReportList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getResearchReportList(@Field("token") String token,
                                                                             @Field("sid") String sid,
                                                                             @Field("ctype") String ctype,
                                                                             @Field("page") int page,
                                                                             @Field("pageSize") int pageSize,
                                                                             @Field("sourceId") String sourceId,
                                                                             @Field("status") String status,
                                                                             @Field("param8") boolean param8);

    @FormUrlEncoded
    @POST("api/ResolutionFeedback/getResolutionFeedbackDetail")
    Observable<BaseHttpResult<MeetingSummarizeDetailBean>> getResolutionFeedbackDetail(@Field("token") String token,
                                                                                       @Field("sid") String sid,
                                                                                       @Field("summary_id") String summary_id,
                                                                                       @Field("meetId") String meetId);

    @FormUrlEncoded
    @POST("api/ResourceAdmin/getResourceAdminList")
    Observable<BaseHttpResult2<ResourceListBean>> getResourceAdminList(@Field("columnId") String columnId,
                                                                       @Field("searchName") String searchName,
                                                                       @Field("param3") String param3,
                                                                       @Field("param4") String param4,
                                                                       @Field("typeId") int typeId,
                                                                       @Field("pageNum") int pageNum,
                                                                       @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ResourceBrowsingHistory/getResourceBrowsingHistory")
    Observable<BaseHttpResult2<ResourceBrowsingHistoryBean>> getResourceBrowsingHistory(@Field("userId") String userId,
                                                                                        @Field("pageNum") int pageNum,
                                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ResourceColumn/getResourceColumnList")
    Observable<BaseHttpResult2<ResourceColumnListBean>> getResourceColumnList(@Field("page") int page,
                                                                              @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ResourceColumn/getResourceColumns")
    Observable<BaseHttpResult2<List<ResourceColumnBean>>> getResourceColumns(@Field("moduleType") String moduleType);

    @FormUrlEncoded
    @POST("api/ResourceColumnScore/getResourceColumnScore")
    Observable<BaseHttpResult2<List<StudyScoreStatisticsBean>>> getResourceColumnScore(@Field("dW") String dW);

    @FormUrlEncoded
    @POST("api/Resource/getResourceDetail")
    Observable<BaseHttpResult2<ResourceDetailBean>> getResourceDetail(@Field("resourceId") String resourceId,
                                                                      @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Thought/getResourceFeelingsList")
    Observable<BaseHttpResult2<List<FeelingsBean>>> getResourceFeelingsList(@Field("userId") String userId,
                                                                            @Field("feelingsType") String feelingsType,
                                                                            @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/Resource/getResourceList")
    Observable<BaseHttpResult2<ResourceListBean>> getResourceList(@Field("columnId") String columnId,
                                                                  @Field("searchName") String searchName,
                                                                  @Field("param3") String param3,
                                                                  @Field("param4") String param4,
                                                                  @Field("listType") int listType,
                                                                  @Field("pageIndex") int pageIndex,
                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Resource/getResourceList")
    Observable<BaseHttpResult2<ResourceListBean>> getResourceList(@Field("userId") String userId,
                                                                  @Field("columnId") String columnId,
                                                                  @Field("searchName") String name,
                                                                  @Field("param4") String param4,
                                                                  @Field("keyword") String keyword,
                                                                  @Field("moduleType") String moduleType,
                                                                  @Field("pageIndex") int pageIndex,
                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ResourceScoreState/getResourceScoreState")
    Observable<BaseHttpResult2<Integer>> getResourceScoreState(@Field("id") String id,
                                                               @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/ResourceScore/getResourceScoreStatus")
    Observable<BaseHttpResult2<Integer>> getResourceScoreStatus(@Field("resourceId") String resourceId,
                                                                @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/ResourceThoughtReplies/getResourceThoughtReplies")
    Observable<BaseHttpResult2<List<ResourceFeedbackAnswerBean>>> getResourceThoughtReplies(@Field("feelingsId") String feelingsId,
                                                                                            @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/ResourceViewHistory/getResourceViewHistory")
    Observable<BaseHttpResult2<RecentResourceHistoryBean>> getResourceViewHistory(@Field("resourceId") String resourceId,
                                                                                  @Field("userId") String userId);

    @POST("api/SameDeptScoreSort/getSameDeptScoreSort")
    Observable<BaseHttpResult2<BigDataScoreRankBean>> getSameDeptScoreSort();

    @POST("api/SameDeptScoreStat/getSameDeptScoreStat")
    Observable<BaseHttpResult2<BigDataBranchSecretaryStudyExamStatisticsBean>> getSameDeptScoreStat();

    @FormUrlEncoded
    @POST("api/Schedule/getScheduleByEid")
    Observable<BaseHttpResult<List<AllScheduleBean.DataBean>>> getScheduleByEid(@Field("token") String token,
                                                                                @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Schedule/getScheduleDataListByTime")
    Observable<BaseHttpResult2<List<AllScheduleBean.DataBean>>> getScheduleDataListByTime(@Field("token") String token,
                                                                                          @Field("sid") String sid,
                                                                                          @Field("time") String time);

    @FormUrlEncoded
    @POST("api/Schedule/getScheduleDetail")
    Observable<BaseHttpResult2<ScheduleBean>> getScheduleDetail(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("id") int id);

    @FormUrlEncoded
    @POST("api/Schedule/getScheduleList")
    Observable<BaseHttpResult2<List<ScheduleBean>>> getScheduleList(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("year") int year,
                                                                    @Field("month") int month,
                                                                    @Field("day") int day);

    @FormUrlEncoded
    @POST("api/Schedule/getScheduleListByTime")
    Observable<AllScheduleBean> getScheduleListByTime(@Field("token") String token,
                                                      @Field("sid") String sid,
                                                      @Field("date") String date);

    @FormUrlEncoded
    @POST("api/Score/getScoreDetailList")
    Observable<BaseHttpResult2<UserScoreDetailBean>> getScoreDetailList(@Field("userId") String userId,
                                                                        @Field("pageNum") int pageNum,
                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ScoreRanking/getScoreRanking")
    Observable<BaseHttpResult2<UserScoreRankingBean>> getScoreRanking(@Field("param1") int param1,
                                                                      @Field("param2") int param2);

    @POST("api/ScoreRole/getScoreRole")
    Observable<BaseHttpResult2<String>> getScoreRole();

    @FormUrlEncoded
    @POST("api/ScoreStatus/getScoreStatus")
    Observable<BaseHttpResult2<Integer>> getScoreStatus(@Field("resourceId") String resourceId,
                                                        @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/SecretaryCenterGroupStudyStatistics/getSecretaryCenterGroupStudyStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryCenterGroupStudyStatisticsBean>> getSecretaryCenterGroupStudyStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/SecretaryManuscriptStatistics/getSecretaryManuscriptStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryManuscriptStatisticsBean>> getSecretaryManuscriptStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/SecretaryMeetAttendance/getSecretaryMeetAttendance")
    Observable<BaseHttpResult2<BigDataPartyCommitteeSecretaryMeetAttendanceBean>> getSecretaryMeetAttendance(@Field("currentYear") int currentYear,
                                                                                                             @Field("type") int type);

    @FormUrlEncoded
    @POST("api/SelectDept/getSelectDeptList")
    Observable<BaseHttpResult<List<SelectDeptBean>>> getSelectDeptList(@Field("token") String token,
                                                                       @Field("sid") String sid,
                                                                       @Field("deptid") String deptid,
                                                                       @Field("companyname") String companyname);

    @FormUrlEncoded
    @POST("api/FourGoodGroup/getSelectionDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getSelectionDetail(@Field("token") String token,
                                                                    @Field("userId") String userId,
                                                                    @Field("id") String id);

    @FormUrlEncoded
    @POST("api/FourGoodGroup/getSelectionNotices")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getSelectionNotices(@Field("token") String token,
                                                                           @Field("userId") String userId,
                                                                           @Field("param3") int param3,
                                                                           @Field("ctype") String ctype,
                                                                           @Field("page") int page);

    @FormUrlEncoded
    @POST("api/StudyColumnStatistics/getStudyColumnStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyMemberStudyColumnStatisticsBean>>> getStudyColumnStatistics(@Field("userId") String userId,
                                                                                                            @Field("year") int year);

    @FormUrlEncoded
    @POST("api/StudyDataStatistics/getStudyDataStatistics")
    Observable<BaseHttpResult2<BigDataPartyCommitteeStudyDataStatisticsBean>> getStudyDataStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/StudyDuration/getStudyDuration")
    Observable<BaseHttpResult2<BigDataPartyMemberStudyDurationBean>> getStudyDuration(@Field("userId") String userId,
                                                                                      @Field("year") int year);

    @FormUrlEncoded
    @POST("api/SubmittedSpecialTask/getSubmittedSpecialTaskList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getSubmittedSpecialTaskList(@Field("token") String token,
                                                                                   @Field("userId") String userId,
                                                                                   @Field("ctype") int moduleId,
                                                                                   @Field("page") int page,
                                                                                   @Field("pageSize") int pageSize,
                                                                                   @Field("title") String title,
                                                                                   @Field("startTime") String startTime,
                                                                                   @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/SubordinateDepts/getSubordinateDepts")
    Observable<BaseHttpResult2<BigDataPartyCommitteeDeptInfoStatisticsBean>> getSubordinateDepts(@Field("param1") String param1);

    @FormUrlEncoded
    @POST("api/Summarize/getSummarizeList")
    Observable<BaseHttpResult<List<MeetingSummarizeBean>>> getSummarizeList(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/TalentPlan/getTalentPlanDetail")
    Observable<BaseHttpResult2<OrganizationDevelopBean.PageDataBean>> getTalentPlanDetail(@Field("activityId") String activityId);

    @FormUrlEncoded
    @POST("api/TargetGroup/getTargetGroupInfo")
    Observable<BaseHttpResult2<TargetGroupBean.PageDataBean>> getTargetGroupInfo(@Field("targetGroupId") String targetId);

    @FormUrlEncoded
    @POST("api/TargetGroup/getTargetGroupListByPage")
    Observable<BaseHttpResult2<TargetGroupBean>> getTargetGroupListByPage(@Field("pageNum") int pageNum,
                                                                          @Field("pageSize") int pageSize,
                                                                          @Field("targetName") String name);

    @FormUrlEncoded
    @POST("api/Target/getTargetInfo")
    Observable<BaseHttpResult2<TargetInfoBean>> getTargetInfo(@Field("targetId") String targetId);

    @FormUrlEncoded
    @POST("api/Target/getTargetList")
    Observable<BaseHttpResult2<TargetObjBean>> getTargetList(@Field("param1") int param1,
                                                             @Field("targetYear") String year,
                                                             @Field("groupId") String indexId,
                                                             @Field("name") String name,
                                                             @Field("pageNum") int pageNum,
                                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/TargetObjectRank/getTargetObjectRankDetail")
    Observable<BaseHttpResult2<AppraiseDiscussionQuestionBean>> getTargetObjectRankDetail(@Field("evaluationId") String evaluationId,
                                                                                          @Field("targetUserId") String targetUserId);

    @FormUrlEncoded
    @POST("api/TaskAssociatedPlans/getTaskAssociatedPlans")
    Observable<BaseHttpResult<List<TaskAssociatedPlanBean>>> getTaskAssociatedPlans(@Field("token") String token,
                                                                                    @Field("sid") String sid,
                                                                                    @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskCompleteCollection/getTaskCompleteCollection")
    Observable<BaseHttpResult<List<RecordSummary>>> getTaskCompleteCollection(@Field("token") String token,
                                                                              @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Task/getTaskDetail")
    Observable<BaseHttpResult<TaskSystemDetailBean>> getTaskDetail(@Field("token") String token,
                                                                   @Field("userId") String userId,
                                                                   @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskDetail2/getTaskDetail2")
    Observable<BaseHttpResult<TaskSystemDetailBean>> getTaskDetail2(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskFiles/getTaskFiles")
    Observable<BaseHttpResult<List<TaskSystemFileBean>>> getTaskFiles(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("taskId") String taskId,
                                                                      @Field("param4") String param4,
                                                                      @Field("param5") String param5,
                                                                      @Field("param6") String param6,
                                                                      @Field("pageNum") int pageNum,
                                                                      @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/TaskGroup/getTaskGroupList")
    Observable<BaseHttpResult<List<TaskGroupBean>>> getTaskGroupList(@Field("token") String token,
                                                                     @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Task/getTaskList")
    Observable<BaseHttpResult<List<RecordDetail>>> getTaskList(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("api/Task/getTaskList")
    Observable<BaseHttpResult<List<TaskTreeBean.TaskList>>> getTaskList(@Field("token") String token,
                                                                        @Field("userId") String userId,
                                                                        @Field("selectedTaskId") String selectedTaskId,
                                                                        @Field("selectedType") String selectedType);

    @FormUrlEncoded
    @POST("api/Task/getTaskList")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskList(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("searchTitle") String searchTitle,
                                                         @Field("queryType") int queryType,
                                                         @Field("startTime") String startTime,
                                                         @Field("endTime") String endTime,
                                                         @Field("sortType") String sortType,
                                                         @Field("orgId") String orgId,
                                                         @Field("statusFilter") String statusFilter,
                                                         @Field("pageNum") int pageNum,
                                                         @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Task/getTaskListByType")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskListByType(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("taskId") String taskId,
                                                               @Field("type") int type,
                                                               @Field("timeStr") String timeStr,
                                                               @Field("param6") String param6);

    @FormUrlEncoded
    @POST("api/TaskListNotReal/getTaskListNotReal")
    Observable<BaseHttpResult<List<RececiverBean.DataBean>>> getTaskListNotReal(@Field("token") String token,
                                                                                @Field("sid") String sid,
                                                                                @Field("param3") String param3,
                                                                                @Field("param4") String param4,
                                                                                @Field("param5") String param5,
                                                                                @Field("type") String type,
                                                                                @Field("param7") String param7,
                                                                                @Field("pageNum") int pageNum,
                                                                                @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/TaskLogs/getTaskLogs")
    Observable<BaseHttpResult<List<TaskOperationHistoryBean>>> getTaskLogs(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("taskId") String taskId,
                                                                           @Field("param4") String param4,
                                                                           @Field("param5") String param5,
                                                                           @Field("param6") String param6,
                                                                           @Field("param7") String param7);

    @FormUrlEncoded
    @POST("api/TaskManage/getTaskManageList")
    Observable<BaseHttpResult2<QuarterlyReportTaskManageBean>> getTaskManageList(@Field("pageNum") int pageNum,
                                                                                 @Field("pageSize") int pageSize,
                                                                                 @Field("moduleType") int moduleType,
                                                                                 @Field("year") Integer year,
                                                                                 @Field("quarter") Integer quarter);

    @FormUrlEncoded
    @POST("api/TaskMilepost/getTaskMilepostByTaskId")
    Observable<BaseHttpResult<TaskMilestoneBean>> getTaskMilepostByTaskId(@Field("token") String token,
                                                                          @Field("sid") String sid,
                                                                          @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskPieStat/getTaskPieStat")
    Observable<BaseHttpResult<List<TaskStatisticsBean>>> getTaskPieStat(@Field("token") String token,
                                                                        @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/TaskRelation/getTaskRelationList")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskRelationList(@Field("token") String token,
                                                                 @Field("sid") String sid,
                                                                 @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/TaskRemarks/getTaskRemarks")
    Observable<BaseHttpResult<TaskWorkMemoBean>> getTaskRemarks(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskReplyContent/getTaskReplyContent")
    Observable<BaseHttpResult2<String>> getTaskReplyContent(@Field("replyId") String replyId);

    @FormUrlEncoded
    @POST("api/TaskShareEmp/getTaskShareEmpList")
    Observable<BaseHttpResult<TaskSystemShareEmpBean>> getTaskShareEmpList(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("taskId") String taskId,
                                                                           @Field("statusListJson") String statusListJson);

    @FormUrlEncoded
    @POST("api/TaskStatistics/getTaskStatistics")
    Observable<BaseHttpResult<List<TaskStatisticsBean>>> getTaskStatistics(@Field("token") String token,
                                                                           @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/TaskSystem/getTaskSystemDetail")
    Observable<BaseHttpResult<TaskSystemDetailBean>> getTaskSystemDetail(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TaskTree/getTaskTree")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskTree(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("key") String key,
                                                         @Field("param4") int param4,
                                                         @Field("param5") String param5,
                                                         @Field("param6") String param6,
                                                         @Field("taskType") String taskType,
                                                         @Field("param8") String param8);

    @FormUrlEncoded
    @POST("api/TaskTree/getTaskTree")
    Observable<BaseHttpResult<TaskTreeBean>> getTaskTree(@Field("token") String token,
                                                         @Field("userId") String userId,
                                                         @Field("param3") String param3,
                                                         @Field("taskType") int taskType,
                                                         @Field("param5") String param5,
                                                         @Field("param6") String param6);

    @FormUrlEncoded
    @POST("api/TaskWorkMemo/getTaskWorkMemo")
    Observable<BaseHttpResult<TaskWorkMemoBean>> getTaskWorkMemo(@Field("token") String token,
                                                                 @Field("userId") String userId,
                                                                 @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/TestPaper/getTestPaperList")
    Observable<TestPaperBean> getTestPaperList(@Field("token") String token,
                                               @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/ThemeActivityCountStatistics/getThemeActivityCountStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerThemeActivityCountStatisticsBean>>> getThemeActivityCountStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/ThemeActivityCountStatusStatistics/getThemeActivityCountStatusStatistics")
    Observable<BaseHttpResult2<BigDataThemeActivityCountStatusStatisticsBean>> getThemeActivityCountStatusStatistics(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/ThemeActivity/getThemeActivityDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getThemeActivityDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("themeId") String themeId);

    @FormUrlEncoded
    @POST("api/ThemeActivityMonthStatistics/getThemeActivityMonthStatistics")
    Observable<BaseHttpResult2<List<BigDataBranchSecretaryThemeActivityMonthStatisticsBean>>> getThemeActivityMonthStatistics(@Field("currentYear") int currentYear);

    @FormUrlEncoded
    @POST("api/ThemeActivityResults/getThemeActivityResults")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> getThemeActivityResults(@Field("token") String token,
                                                                               @Field("sid") String sid,
                                                                               @Field("ctype") String ctype,
                                                                               @Field("page") int page,
                                                                               @Field("pageSize") int pageSize,
                                                                               @Field("activityId") String activityId,
                                                                               @Field("status") String status,
                                                                               @Field("param8") boolean param8);

    @POST("api/ThemeBanner/getThemeBanner")
    Observable<BaseHttpResult2<List<MainPageThemeBean>>> getThemeBanner();

    @FormUrlEncoded
    @POST("api/ThoughtComment/getThoughtCommentList")
    Observable<BaseHttpResult2<FeelingsCommentListBean>> getThoughtCommentList(@Field("feelingsId") String feelingsId,
                                                                               @Field("pageNum") int pageNum,
                                                                               @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Thought/getThoughtDetail")
    Observable<BaseHttpResult2<FeelingsDetailBean>> getThoughtDetail(@Field("feelingsId") String feelingsId,
                                                                     @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Notice/getThoughtDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getThoughtDetail(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/getThoughtPublicityDetail")
    Observable<BaseHttpResult<NoticeBean2.Data>> getThoughtPublicityDetail(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("publicityId") String publicityId);

    @FormUrlEncoded
    @POST("api/Thought/getThoughtsByType")
    Observable<BaseHttpResult2<List<FeelingsBean>>> getThoughtsByType(@Field("userId") String userId,
                                                                      @Field("sid") String sid,
                                                                      @Field("resourceId") String resourceId);

    @POST("api/ThreeLevelAllUserScoreSort/getThreeLevelAllUserScoreSort")
    Observable<BaseHttpResult2<BigDataScoreRankBean>> getThreeLevelAllUserScoreSort();

    @FormUrlEncoded
    @POST("api/ThreeMeetOneClassStatistics/getThreeMeetOneClassStatistics")
    Observable<BaseHttpResult2<List<ThreeMeetOneClassStatisticsBean>>> getThreeMeetOneClassStatistics(@Field("token") String token,
                                                                                                      @Field("sid") String sid,
                                                                                                      @Field("startTime") String sStartTime,
                                                                                                      @Field("endTime") String sEndTime,
                                                                                                      @Field("meetingType") int meetingType);

    @FormUrlEncoded
    @POST("api/ToAudit/getToAuditList")
    Observable<BaseHttpResult2<CertificatesApplyBean>> getToAuditList(@Field("pageNum") int pageNum,
                                                                      @Field("pageSize") int pageSize,
                                                                      @Field("searchName") String searchName);

    @FormUrlEncoded
    @POST("api/ToBeLetter/getToBeLetterList")
    Observable<BaseHttpResult2<CertificatesApplyBean>> getToBeLetterList(@Field("pageIndex") int pageIndex,
                                                                         @Field("pageSize") int pageSize,
                                                                         @Field("searchName") String searchName);

    @FormUrlEncoded
    @POST("api/ToDoFacade/getToDoFacadeList")
    Observable<BaseHttpResult2<QuarterlyReportTaskManageBean>> getToDoFacadeList(@Field("pageNum") int pageNum,
                                                                                 @Field("pageSize") int pageSize,
                                                                                 @Field("taskType") int taskType,
                                                                                 @Field("year") Integer year,
                                                                                 @Field("quarter") Integer quarter);

    @POST("api/Todo/getTodoList")
    Observable<BaseHttpResult2<List<ScheduleBean>>> getTodoList();

    @FormUrlEncoded
    @POST("api/TrialRun/getTrialRunInfo")
    Observable<BaseHttpResult2<ExamAnswerBean>> getTrialRunInfo(@Field("userId") String userId,
                                                                @Field("examId") String examId);

    @FormUrlEncoded
    @POST("api/TrialRunTranscript/getTrialRunTranscriptList")
    Observable<BaseHttpResult2<ExamResultPeopleBean>> getTrialRunTranscriptList(@Field("token") String token,
                                                                                @Field("userId") String userId,
                                                                                @Field("examId") String examId,
                                                                                @Field("pageNum") int pageNum,
                                                                                @Field("pageSize") int pageSize,
                                                                                @Field("status") int status);

    @FormUrlEncoded
    @POST("api/UserAll/getUserAllDetail")
    Observable<BaseHttpResult<UserDetailBean.Data>> getUserAllDetail(@Field("token") String token,
                                                                     @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/UserBasic/getUserBasicInfo")
    Observable<BaseHttpResult2<BigDataUserBasicInfoBean>> getUserBasicInfo(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/UserColumnScore/getUserColumnScore")
    Observable<BaseHttpResult2<List<StudyScoreStatisticsBean>>> getUserColumnScore(@Field("studyId") String studyId);

    @FormUrlEncoded
    @POST("api/User/getUserCountByResourceAndDept")
    Observable<BaseHttpResult2<List<BranchDetailStatisticsBean>>> getUserCountByResourceAndDept(@Field("studyId") String studyId,
                                                                                                @Field("password") String password,
                                                                                                @Field("imei") String imei);

    @FormUrlEncoded
    @POST("api/User/getUserCountByResourceColumnAndDept")
    Observable<BaseHttpResult2<List<BranchDetailStatisticsBean>>> getUserCountByResourceColumnAndDept(@Field("columnId") String columnId,
                                                                                                      @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/ResourceNote/getUserResourceNote")
    Observable<BaseHttpResult2<NoteListBean.PageDataBean>> getUserResourceNote(@Field("userId") String userId,
                                                                               @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/UserRoleModuleChildren/getUserRoleModuleChildren")
    Observable<BaseHttpResult<List<MoreModuleBean.ModuleChildren>>> getUserRoleModuleChildren(@Field("token") String token,
                                                                                              @Field("sid") String sid,
                                                                                              @Field("param3") String param3,
                                                                                              @Field("menuId") String menuId);

    @POST("api/UserRoles/getUserRoles")
    Observable<BaseHttpResult2<List<BigDataUserRoleBean>>> getUserRoles();

    @FormUrlEncoded
    @POST("api/UserScore/getUserScore")
    Observable<BaseHttpResult2<BigDataUserScoreBean>> getUserScore(@Field("userId") String userId,
                                                                   @Field("param2") int param2,
                                                                   @Field("param3") int param3);

    @FormUrlEncoded
    @POST("api/UserWeekHealth/getUserWeekHealthInfo")
    Observable<BaseHttpResult<UserHealthBean>> getUserWeekHealthInfo(@Field("token") String token,
                                                                     @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/Vote/getVoteDetail")
    Observable<BaseHttpResult<VoteDetailBean>> getVoteDetail(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("voteId") String voteId);

    @FormUrlEncoded
    @POST("api/Vote/getVoteList")
    Observable<BaseHttpResult<List<VoteListBean>>> getVoteList(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("param3") int param3,
                                                               @Field("page") int page,
                                                               @Field("pageSize") int pageSize,
                                                               @Field("kw") String kw);

    @FormUrlEncoded
    @POST("api/VoteRealtimeStatistics/getVoteRealtimeStatistics")
    Observable<BaseHttpResult2<List<VoteRealtimeStatisticsBean>>> getVoteRealtimeStatistics(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/VoteSummary/getVoteSummary")
    Observable<BaseHttpResult<VoteStatisticsBean>> getVoteSummary(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("voteId") String voteId);

    @FormUrlEncoded
    @POST("api/WorkerMeetStatistics/getWorkerMeetStatistics")
    Observable<BaseHttpResult2<List<BigDataPartyCommitteeWorkerMeetStatisticsBean>>> getWorkerMeetStatistics(@Field("currentYear") int currentYear,
                                                                                                             @Field("param2") int param2);

    @FormUrlEncoded
    @POST("api/ZbRwhzStat/getZbRwhzStat")
    Observable<BaseHttpResult2<BigDataBranchWorkerManuscriptCompleteStatisticsBean>> getZbRwhzStat(@Field("year") int year);

    @FormUrlEncoded
    @POST("api/Collect/addCollect")
    Observable<BaseHttpResult2<NoDataBean>> H(@Field("userId") String userId,
                                              @Field("detailId") String detailId);

    @FormUrlEncoded
    @POST("api/Authenticate/idpAuthenticate")
    Observable<LoginVerificationResultBean> idpAuthenticate(@Field("serviceName") String serviceName,
                                                            @Field("account") String account,
                                                            @Field("password") String password,
                                                            @Field("authnMethod") String authnMethod,
                                                            @Field("ipAddress") String ipAddress,
                                                            @Field("verificationCode") String verificationCode);

    @FormUrlEncoded
    @POST("api/ApproveOpinion/insertApproveOpinion")
    Observable<BaseHttpResult2<NoDataBean>> insertApproveOpinion(@Field("type") int type,
                                                                 @Field("docId") String docId,
                                                                 @Field("auditorId") String auditorId);

    @FormUrlEncoded
    @POST("api/MyPingResult/insertMyPingResult")
    Observable<BaseHttpResult2<Integer>> insertMyPingResult(@Field("content") String content,
                                                            @Field("commitType") int commitType);

    @FormUrlEncoded
    @POST("api/CadreAssessment/insertOrUpdateCadreAssessment")
    Observable<BaseHttpResult2<Integer>> insertOrUpdateCadreAssessment(@Field("assessmentId") String assessmentId,
                                                                       @Field("voteUsers") String evaluatorsJson,
                                                                       @Field("examineeUsers") String attendeesJson,
                                                                       @Field("title") String title,
                                                                       @Field("content") String content,
                                                                       @Field("type") String type,
                                                                       @Field("effectiveTime") String deadline,
                                                                       @Field("needenceBuilder") String needenceBuilder);

    @FormUrlEncoded
    @POST("api/Ping/insertOrUpdatePing")
    Observable<BaseHttpResult2<Integer>> insertOrUpdatePing(@Field("indexId") String indexId,
                                                            @Field("appraisalTitle") String appraisalTitle,
                                                            @Field("appraisalType") int appraisalType,
                                                            @Field("remindType") int remindType,
                                                            @Field("groupInfosJson") String groupInfosJson,
                                                            @Field("status") int status,
                                                            @Field("appraisalContent") String appraisalContent,
                                                            @Field("targetUser") String targetUser,
                                                            @Field("appraisalUser") String appraisalUser,
                                                            @Field("startTime") String startTime,
                                                            @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/ParticipantsAllograph/insertParticipantsAllograph")
    Observable<BaseHttpResult2<NoDataBean>> insertParticipantsAllograph(@Field("meetingId") String meetingId,
                                                                        @Field("userId") String userId,
                                                                        @Field("userName") String userName,
                                                                        @Field("commitPeopleBeansJson") String commitPeopleBeansJson,
                                                                        @Field("time") String time);

    @FormUrlEncoded
    @POST("api/RectificationComplete/insertRectificationComplete")
    Observable<BaseHttpResult2<Integer>> insertRectificationComplete(@Field("measuresId") String measuresId,
                                                                     @Field("contentText") String contentText,
                                                                     @Field("str") String str);

    @FormUrlEncoded
    @POST("api/ThingRelation/insertThingRelation")
    Observable<BaseHttpResult2<NoDataBean>> insertThingRelation(@Field("param1") int param1,
                                                                @Field("issuesId") String issuesId,
                                                                @Field("param3") int param3,
                                                                @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/IdpTokenValid/isIdpTokenValid")
    Observable<TokenValidResultBean> isIdpTokenValid(@Field("serviceName") String serviceName,
                                                     @Field("token") String token,
                                                     @Field("ipAddress") String ipAddress);

    @FormUrlEncoded
    @POST("api/Feelings/getFeelingsCount")
    Observable<BaseHttpResult2<Integer>> J(@Field("detailId") String detailId,
                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Meeting/leaveMeetingById")
    Observable<BaseHttpResult<NoDataBean>> leaveMeetingById(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("id") String id,
                                                            @Field("selectedUserId") String selectedUserId,
                                                            @Field("content") String content);

    @FormUrlEncoded
    @POST("api/ResourceColumn/listResourceColumns")
    Observable<BaseHttpResult2<List<ResourceColumnBean>>> listResourceColumns(@Field("moduleType") String moduleType);

    @FormUrlEncoded
    @POST("api/Schedule/listScheduleByYearAndMonth")
    Observable<BaseHttpResult2<List<ScheduleMonthBean>>> listScheduleByYearAndMonth(@Field("token") String token,
                                                                                    @Field("sid") String sid,
                                                                                    @Field("year") int year,
                                                                                    @Field("month") int month);

    @FormUrlEncoded
    @POST("api/Schedule/listSchedulesByDate")
    Observable<BaseHttpResult2<List<ScheduleBean>>> listSchedulesByDate(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("year") int year,
                                                                        @Field("month") int month,
                                                                        @Field("day") int day);

    @FormUrlEncoded
    @POST("api/Schedule/listSchedulesByKeyword")
    Observable<BaseHttpResult2<ScheduleListBean>> listSchedulesByKeyword(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("year") int year,
                                                                         @Field("month") int month,
                                                                         @Field("key") String key);

    @FormUrlEncoded
    @POST("api/Thought/listThoughts")
    Observable<BaseHttpResult2<MyFeelingsListBean>> listThoughts(@Field("creatorId") String userId,
                                                                 @Field("feelingsType") String type,
                                                                 @Field("param3") String param3,
                                                                 @Field("pageNum") int pageNum,
                                                                 @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ApproveModal/loadApproveModal")
    Observable<BaseHttpResult2<AuditorDetailBean>> loadApproveModal(@Field("manuscriptId") String manuscriptId,
                                                                    @Field("param2") int param2,
                                                                    @Field("approveType") String approveType,
                                                                    @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/CheckModal/loadCheckModal")
    Observable<BaseHttpResult2<ManageDetailBean>> loadCheckModal(@Field("articleId") String articleId,
                                                                 @Field("param2") int param2,
                                                                 @Field("param3") int param3);

    @FormUrlEncoded
    @POST("api/ByMobile/loginByMobile")
    Observable<VerificationLoginByTokenResultBean> loginByMobile(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("api/ByMobile/loginByMobile")
    Observable<VerificationLoginByTokenResultBean> loginByMobile(@Field("phone") String phone,
                                                                 @Field("uid") String uid,
                                                                 @Field("param3") String param3);

    @FormUrlEncoded
    @POST("api/EndTask/mandatoryEndTask")
    Observable<BaseHttpResult2<Integer>> mandatoryEndTask(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/NoticesRead/markNoticesRead")
    Observable<BaseHttpResult<NoDataBean>> markNoticesRead(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("receiveSendType") int receiveSendType,
                                                           @Field("noticeIdsJson") String noticeIdsJson);

    @FormUrlEncoded
    @POST("api/File/mergeFileChunks")
    Observable<BaseHttpResult2<UploadFileBean>> mergeFileChunks(@Field("filename") String filename,
                                                                @Field("md5value") String md5value,
                                                                @Field("contentSourceSize") long contentSourceSize);

    @FormUrlEncoded
    @POST("api/Employee/modifyEmployeeInfo")
    Observable<BaseHttpResult<ModifyUserInfoBean>> modifyEmployeeInfo(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("name") String name,
                                                                      @Field("post_Id") String post_Id,
                                                                      @Field("party_Post_Id") String party_Post_Id,
                                                                      @Field("phone") String phone,
                                                                      @Field("tel") String tel,
                                                                      @Field("email") String email,
                                                                      @Field("job_Address") String job_Address,
                                                                      @Field("param10") String param10,
                                                                      @Field("addFile") String addFile);

    @FormUrlEncoded
    @POST("api/MeetConfirm/modifyMeetConfirm")
    Observable<BaseHttpResult<NoDataBean>> modifyMeetConfirm(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("meetingId") String meetingId,
                                                             @Field("mconfirm") String mconfirm,
                                                             @Field("mconfirmDetail") String content);

    @FormUrlEncoded
    @POST("api/MeetingAttendee/modifyMeetingAttendee")
    Observable<BaseHttpResult<NoDataBean>> modifyMeetingAttendee(@Field("token") String sat,
                                                                 @Field("sid") String sid,
                                                                 @Field("meetingId") String meetingId,
                                                                 @Field("attendee_type") String attendeeType,
                                                                 @Field("people") String people);

    @FormUrlEncoded
    @POST("api/Meet/modifyMeetStartTime")
    Observable<BaseHttpResult<NoDataBean>> modifyMeetStartTime(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("meet_id") String meetingId,
                                                               @Field("begin_time") String startTime);

    @FormUrlEncoded
    @POST("api/MeetStatus/modifyMeetStatusWithRemark")
    Observable<BaseHttpResult<NoDataBean>> modifyMeetStatusWithRemark(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("meetingId") String meetingId,
                                                                      @Field("cancelType") String cancelType,
                                                                      @Field("remark") String remark);

    @FormUrlEncoded
    @POST("api/Participants/modifyParticipants")
    Observable<BaseHttpResult2<NoDataBean>> modifyParticipants(@Field("userId") String userId,
                                                               @Field("id") String id,
                                                               @Field("participateType") String participateType,
                                                               @Field("signinReset") String signinReset);

    @FormUrlEncoded
    @POST("api/Password/modifyPassword")
    Observable<BaseHttpResult<NoDataBean>> modifyPassword(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("oldPwd") String oldPwd,
                                                          @Field("newPwd1") String newPwd1);

    @FormUrlEncoded
    @POST("api/Meet/modMeetingTime")
    Observable<BaseHttpResult<NoDataBean>> modMeetingTime(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("meet_id") String meetingId,
                                                          @Field("begin_time") String startTime);

    @FormUrlEncoded
    @POST("api/Prjt/modPrjtInfo")
    Observable<BaseHttpResult<NoDataBean>> modPrjtInfo(@Field("token") String token,
                                                       @Field("id") String projectId,
                                                       @Field("name") String projectName,
                                                       @Field("start_time") String start_date,
                                                       @Field("end_time") String end_date,
                                                       @Field("type_id") String projectTypeId,
                                                       @Field("buis_type_id") String businessTypeId,
                                                       @Field("owner_dept") String ownerUnit,
                                                       @Field("super_dept") String supervisorUnit,
                                                       @Field("price") String money,
                                                       @Field("describe") String describe);

    @Multipart
    @POST("api/Summary/modSummary")
    Observable<BaseHttpResult<NoDataBean>> modSummary(@Part("token") RequestBody token,
                                                      @Part("sid") RequestBody sid,
                                                      @Part("meetingId") RequestBody meetingId,
                                                      @Part("summaryDetail") RequestBody summaryDetail,
                                                      @Part("summaryResult") RequestBody summaryResult,
                                                      @Part List<MultipartBody.Part> fileParts,
                                                      @Part("file_types") RequestBody file_types,
                                                      @Part("summary_appendix_rm") RequestBody summary_appendix_rm);

    @FormUrlEncoded
    @POST("api/Dept/getDeptListByType")
    Observable<DeptBean> n(@Field("token") String token,
                           @Field("sid") String sid,
                           @Field("deptTypeId") String deptTypeId);

    @FormUrlEncoded
    @POST("api/ResourceScore/obtainResourceScore")
    Observable<BaseHttpResult2<Integer>> obtainResourceScore(@Field("userId") String userId,
                                                             @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/TaskAudit/openTaskAudit")
    Observable<BaseHttpResult2<Integer>> openTaskAudit(@Field("assessmentId") String assessmentId);

    @FormUrlEncoded
    @POST("api/Publish/publish")
    Observable<BaseHttpResult<NoDataBean>> publish(@Field("token") String token,
                                                   @Field("sid") String sid,
                                                   @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/AuditInformation/publishAuditInformation")
    Observable<BaseHttpResult2<Integer>> publishAuditInformation(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/Comment/publishComment")
    Observable<BaseHttpResult2<NoDataBean>> publishComment(@Field("userId") String userId,
                                                           @Field("resourceId") String resourceId,
                                                           @Field("content") String content,
                                                           @Field("param4") int param4);

    @FormUrlEncoded
    @POST("api/CompanyPlan/publishCompanyPlan")
    Observable<BaseHttpResult<NoDataBean>> publishCompanyPlan(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Examination/publishExamination")
    Observable<BaseHttpResult<NoDataBean>> publishExamination(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("examination_id") String examination_id);

    @FormUrlEncoded
    @POST("api/Integrity/publishIntegrity")
    Observable<BaseHttpResult<NoDataBean>> publishIntegrity(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("api/Manuscript/publishManuscript")
    Observable<BaseHttpResult2<NoDataBean>> publishManuscript(@Field("manuscriptId") String manuscriptId,
                                                              @Field("selectedTargetId") int selectedTargetId,
                                                              @Field("selectedLevelId") int selectedLevelId);

    @FormUrlEncoded
    @POST("api/MeetingNotice/publishMeetingNotice")
    Observable<BaseHttpResult<NoDataBean>> publishMeetingNotice(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Notice/publishNotice")
    Observable<BaseHttpResult<NoDataBean>> publishNotice(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("noticeId") String noticeId);

    @Multipart
    @POST("api/Notice/publishNotice")
    Observable<BaseHttpResult<NoDataBean>> publishNotice(@Part("token") RequestBody token,
                                                         @Part("sid") RequestBody sid,
                                                         @Part("noticeId") RequestBody noticeId,
                                                         @Part("zt") RequestBody zt,
                                                         @Part("biaoti") RequestBody biaoti,
                                                         @Part("neirong") RequestBody neirong,
                                                         @Part("type") RequestBody type,
                                                         @Part("xssj") RequestBody xssj,
                                                         @Part("jssj") RequestBody jssj,
                                                         @Part("deleteFiles") RequestBody deleteFiles,
                                                         @Part("zylj2") RequestBody zylj2,
                                                         @Part("uploadSource") RequestBody uploadSource);

    @FormUrlEncoded
    @POST("api/Notice/publishNoticeList")
    Observable<BaseHttpResult<NoDataBean>> publishNoticeList(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("noticeId") String planId);

    @FormUrlEncoded
    @POST("api/Report/publishReport")
    Observable<BaseHttpResult<NoDataBean>> publishReport(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("id") String id);

    @FormUrlEncoded
    @POST("api/Research/publishResearch")
    Observable<BaseHttpResult<NoDataBean>> publishResearch(@Field("token") String token,
                                                           @Field("userId") String userId,
                                                           @Field("researchId") String researchId);

    @FormUrlEncoded
    @POST("api/Selection/publishSelection")
    Observable<BaseHttpResult<NoDataBean>> publishSelection(@Field("token") String token,
                                                            @Field("userId") String userId,
                                                            @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/TalentPlan/publishTalentPlan")
    Observable<BaseHttpResult2<Integer>> publishTalentPlan(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/Notice/publishThought")
    Observable<BaseHttpResult<NoDataBean>> publishThought(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/Vote/publishVoteList")
    Observable<BaseHttpResult<NoDataBean>> publishVoteList(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("voteId") String voteId);

    @FormUrlEncoded
    @POST("api/BranchContacts/getBranchContactsList")
    Observable<BaseHttpResult<List<MyBranchContactsBean>>> q(@Field("token") String token,
                                                             @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/CompleteCorrectTasks/queryCompleteCorrectTasks")
    Observable<BaseHttpResult2<List<CorrectTaskCompleteBean>>> queryCompleteCorrectTasks(@Field("taskId") String taskId,
                                                                                         @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Return/registerReturn")
    Observable<BaseHttpResult2<Integer>> registerReturn(@Field("returnId") String returnId,
                                                        @Field("remark") String remark,
                                                        @Field("returnTime") String returnTime);

    @FormUrlEncoded
    @POST("api/IssueAudit/rejectIssueAudit")
    Observable<BaseHttpResult2<NoDataBean>> rejectIssueAudit(@Field("issueId") String issueId,
                                                             @Field("userId") String userId,
                                                             @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Audit/relayAuditByComplete")
    Observable<BaseHttpResult2<Integer>> relayAuditByComplete(@Field("measuresId") String measuresId,
                                                              @Field("completeId") String completeId,
                                                              @Field("content") String content,
                                                              @Field("status") int status,
                                                              @Field("param5") String param5);

    @FormUrlEncoded
    @POST("api/Assessment/releaseAssessment")
    Observable<BaseHttpResult2<Integer>> releaseAssessment(@Field("replyId") String replyId);

    @FormUrlEncoded
    @POST("api/Assessment/releaseAssessment")
    Observable<BaseHttpResult2<Integer>> releaseAssessment(@Field("title") String title,
                                                           @Field("reason") String content,
                                                           @Field("startTime") String stS,
                                                           @Field("endTime") String s);

    @FormUrlEncoded
    @POST("api/Notice/releaseNotice")
    Observable<BaseHttpResult<NoDataBean>> releaseNotice(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("noticeId") String noticeId);

    @FormUrlEncoded
    @POST("api/SelfHelpTask/releaseSelfHelpTask")
    Observable<BaseHttpResult2<NoDataBean>> releaseSelfHelpTask(@Field("replyId") String replyId);

    @FormUrlEncoded
    @POST("api/CollectedQuestion/removeCollectedQuestion")
    Observable<BaseHttpResult2<NoDataBean>> removeCollectedQuestion(@Field("examSubjectId") String examSubjectId);

    @FormUrlEncoded
    @POST("api/Meeting/removeMeeting")
    Observable<BaseHttpResult<NoDataBean>> removeMeeting(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("meetingId") String meetingId);

    @FormUrlEncoded
    @POST("api/Notice/removeNoticeList")
    Observable<BaseHttpResult<NoDataBean>> removeNoticeList(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("id") String id);

    @FormUrlEncoded
    @POST("api/Prjt/removePrjtInfo")
    Observable<BaseHttpResult<NoDataBean>> removePrjtInfo(@Field("token") String token,
                                                          @Field("projectId") String projectId);

    @FormUrlEncoded
    @POST("api/PrjtPlan/removePrjtPlanInfo")
    Observable<BaseHttpResult<NoDataBean>> removePrjtPlanInfo(@Field("token") String token,
                                                              @Field("planId") String planId);

    @FormUrlEncoded
    @POST("api/Report/removeReport")
    Observable<BaseHttpResult<NoDataBean>> removeReport(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("reportId") String reportId);

    @FormUrlEncoded
    @POST("api/Schedule/removeScheduleById")
    Observable<BaseHttpResult<NoDataBean>> removeScheduleById(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("id") String id,
                                                              @Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("api/NoticeRecipients/replaceNoticeRecipients")
    Observable<BaseHttpResult<NoDataBean>> replaceNoticeRecipients(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("noticeId") String noticeId,
                                                                   @Field("empString") String empString);

    @FormUrlEncoded
    @POST("api/DisciplineProsecution/replyDisciplineProsecution")
    Observable<BaseHttpResult2<Integer>> replyDisciplineProsecution(@Field("impeachId") String impeachId,
                                                                    @Field("content") String content);

    @Multipart
    @POST("api/Notice/replyNoticeWithStatus")
    Observable<BaseHttpResult<NoDataBean>> replyNoticeWithStatus(@Part("token") RequestBody token,
                                                                 @Part("sid") RequestBody sid,
                                                                 @Part("recordId") RequestBody recordId,
                                                                 @Part("title") RequestBody title,
                                                                 @Part("content") RequestBody content,
                                                                 @Part("ctype") RequestBody ctype,
                                                                 @Part("noticeId") RequestBody noticeId,
                                                                 @Part("source") RequestBody source,
                                                                 @Part("addList") RequestBody addList,
                                                                 @Part("removeList") RequestBody removeList,
                                                                 @Part("status") RequestBody status);

    @FormUrlEncoded
    @POST("api/Thought/replyThought")
    Observable<BaseHttpResult2<NoDataBean>> replyThought(@Field("userId") String userId,
                                                         @Field("feelingsId") String feelingsId,
                                                         @Field("content") String content);

    @FormUrlEncoded
    @POST("api/ReleasedTask/reportReleasedTask")
    Observable<BaseHttpResult2<String>> reportReleasedTask(@Field("assessmentId") String assessmentId,
                                                           @Field("auditorId") String auditorId);

    @FormUrlEncoded
    @POST("api/StudyFinished/reportStudyFinished")
    Observable<BaseHttpResult2<Integer>> reportStudyFinished(@Field("userId") String userId,
                                                             @Field("itemId") String itemId);

    @FormUrlEncoded
    @POST("api/ToLeaders/reportToLeaders")
    Observable<BaseHttpResult<NoDataBean>> reportToLeaders(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("reportId") String reportId,
                                                           @Field("peopleJson") String peopleJson);

    @FormUrlEncoded
    @POST("api/CompleteTarget/saveCompleteTarget")
    Observable<BaseHttpResult2<Integer>> saveCompleteTarget(@Field("recordId") String recordId,
                                                            @Field("data") String data);

    @FormUrlEncoded
    @POST("api/Contribution/saveContribution")
    Observable<BaseHttpResult2<NoDataBean>> saveContribution(@Field("manuscriptId") String manuscriptId,
                                                             @Field("auditorId") String auditorId);

    @Multipart
    @POST("api/DemocracyLive/saveDemocracyLive")
    Observable<BaseHttpResult<NoDataBean>> saveDemocracyLive(@Part("token") RequestBody token,
                                                             @Part("sid") RequestBody sid,
                                                             @Part("ledishid") RequestBody ledishid,
                                                             @Part("status") RequestBody status,
                                                             @Part("title") RequestBody title,
                                                             @Part("content") RequestBody content,
                                                             @Part("ctype") RequestBody contentType,
                                                             @Part("param8") RequestBody param8,
                                                             @Part("empList") RequestBody attendees,
                                                             @Part("param10") RequestBody param10,
                                                             @Part("fileList") RequestBody fileList,
                                                             @Part("remove") RequestBody remove);

    @Multipart
    @POST("api/DemocracyLiveReport/saveDemocracyLiveReport")
    Observable<BaseHttpResult<NoDataBean>> saveDemocracyLiveReport(@Part("token") RequestBody token,
                                                                   @Part("sid") RequestBody sid,
                                                                   @Part("id") RequestBody id,
                                                                   @Part("title") RequestBody title,
                                                                   @Part("content") RequestBody content,
                                                                   @Part("ctype") RequestBody ctype,
                                                                   @Part("replyToId") RequestBody replyToId,
                                                                   @Part("recordType") RequestBody recordType,
                                                                   @Part("files") RequestBody files,
                                                                   @Part("deleteFileIds") RequestBody deleteFileIds,
                                                                   @Part("rt") RequestBody rt);

    @FormUrlEncoded
    @POST("api/DocProgress/saveDocProgress")
    Observable<BaseHttpResult<NoDataBean>> saveDocProgress(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("docId") String docId,
                                                           @Field("second") int second,
                                                           @Field("startTime") String startTime,
                                                           @Field("currentTime") String currentTime);

    @Multipart
    @POST("api/Experience/saveExperience")
    Observable<BaseHttpResult<NoDataBean>> saveExperience(@Part("token") RequestBody token,
                                                          @Part("sid") RequestBody sid,
                                                          @Part("meetingId") RequestBody meetingId,
                                                          @Part("summary_id") RequestBody summary_id,
                                                          @Part("content") RequestBody content,
                                                          @Part List<MultipartBody.Part> fileParts,
                                                          @Part("deletedIds") RequestBody deletedIds);

    @FormUrlEncoded
    @POST("api/Experience/saveExperience")
    Observable<BaseHttpResult<NoDataBean>> saveExperience(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("meetingId") String meetingId,
                                                          @Field("summary_id") String summary_id,
                                                          @Field("contentEt") String contentEt,
                                                          @Field("param6") int param6,
                                                          @Field("files_id") String files_id);

    @Multipart
    @POST("api/Feedback/saveFeedback")
    Observable<BaseHttpResult<NoDataBean>> saveFeedback(@Part("token") RequestBody token,
                                                        @Part("sid") RequestBody sid,
                                                        @Part("meetingId") RequestBody meetingId,
                                                        @Part("summary_id") RequestBody summary_id,
                                                        @Part("content") RequestBody content,
                                                        @Part List<MultipartBody.Part> fileParts,
                                                        @Part("deletedIds") RequestBody deletedIds);

    @Multipart
    @POST("api/Feedback/saveFeedback")
    Observable<BaseHttpResult<NoDataBean>> saveFeedback(@Part("token") RequestBody token,
                                                        @Part("sid") RequestBody sid,
                                                        @Part("id") RequestBody body_decisionId,
                                                        @Part("title") RequestBody body_title,
                                                        @Part("content") RequestBody body_content,
                                                        @Part("ctype") RequestBody body_businessType,
                                                        @Part("noticeId") RequestBody body_noticeId,
                                                        @Part("type") RequestBody body_type,
                                                        @Part("files") RequestBody body_attachFileList,
                                                        @Part("removedIds") RequestBody body_removedIds,
                                                        @Part("status") RequestBody body_status);

    @FormUrlEncoded
    @POST("api/Feedback/saveFeedback")
    Observable<BaseHttpResult<NoDataBean>> saveFeedback(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("meetingId") String meetingId,
                                                        @Field("contentEt") String contentEt,
                                                        @Field("summary_id") String summary_id,
                                                        @Field("param6") int param6,
                                                        @Field("files_id") String files_id);

    @FormUrlEncoded
    @POST("api/FilterResult/saveFilterResult")
    Observable<BaseHttpResult2<NoDataBean>> saveFilterResult(@Field("collectionId") String collectionId,
                                                             @Field("userId") String userId,
                                                             @Field("userId2") String userId2,
                                                             @Field("content") String content,
                                                             @Field("stringBuffer") String stringBuffer,
                                                             @Field("fileJson") String fileJson,
                                                             @Field("saveType") int saveType);

    @Multipart
    @POST("api/FourGoodGroup/saveFourGoodGroup")
    Observable<BaseHttpResult<NoDataBean>> saveFourGoodGroup(@Part("token") RequestBody token,
                                                             @Part("sid") RequestBody sid,
                                                             @Part("id") RequestBody id,
                                                             @Part("status") RequestBody ctype,
                                                             @Part("title") RequestBody title,
                                                             @Part("content") RequestBody content,
                                                             @Part("ctype") RequestBody contentFlag,
                                                             @Part("param8") RequestBody param8,
                                                             @Part("empList") RequestBody people,
                                                             @Part("param10") RequestBody param10,
                                                             @Part("files") RequestBody reFiles,
                                                             @Part("delete") RequestBody delete);

    @FormUrlEncoded
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoticeResultBean>> saveNotice(@Field("reportId") String reportId,
                                                            @Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("title") String title,
                                                            @Field("content") String content,
                                                            @Field("selectPeopleStr") String selectPeopleStr,
                                                            @Field("status") int submitType,
                                                            @Field("ctype") int reportType,
                                                            @Field("quarter") String quarterStr,
                                                            @Field("fileShortStr") String fileShortStr);

    @Multipart
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoDataBean>> saveNotice(@Part("token") RequestBody token,
                                                      @Part("sid") RequestBody sid,
                                                      @Part("id") RequestBody id,
                                                      @Part("status") RequestBody sendState,
                                                      @Part("title") RequestBody title,
                                                      @Part("content") RequestBody content,
                                                      @Part("ctype") RequestBody ctypebody,
                                                      @Part("bgbody") RequestBody bgbody,
                                                      @Part("empList") RequestBody reciver,
                                                      @Part("deleteFiles") RequestBody deleteFiles,
                                                      @Part("files") RequestBody affix,
                                                      @Part("delAffixids") RequestBody delAffixids);

    @Multipart
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoDataBean>> saveNotice(@Part("uuid") RequestBody uuid,
                                                      @Part("utype") RequestBody utype,
                                                      @Part("id") RequestBody id,
                                                      @Part("title") RequestBody title,
                                                      @Part("content") RequestBody content,
                                                      @Part("ctype") RequestBody ctype,
                                                      @Part("puid") RequestBody puid,
                                                      @Part("name") RequestBody name,
                                                      @Part("files") RequestBody files,
                                                      @Part("deleteFiles") RequestBody deleteFiles);

    @Multipart
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoDataBean>> saveNotice(@Part("token") RequestBody version,
                                                      @Part("sid") RequestBody contactId,
                                                      @Part("id") RequestBody id,
                                                      @Part("title") RequestBody final_title,
                                                      @Part("content") RequestBody final_content,
                                                      @Part("status") RequestBody final_status,
                                                      @Part("ctype") RequestBody final_contentType,
                                                      @Part("eList") RequestBody final_eList,
                                                      @Part("userName") RequestBody userName,
                                                      @Part("files") RequestBody final_filesJson,
                                                      @Part("deleteFiles") RequestBody final_deleted,
                                                      @Part("noticeId") RequestBody noticeId,
                                                      @Part("type") RequestBody final_type);

    @FormUrlEncoded
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<AddPartyBuildNoticeResultBean>> saveNotice(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("recordId") String recordId,
                                                                         @Field("title") String title,
                                                                         @Field("content") String content,
                                                                         @Field("ctype") String noticeType,
                                                                         @Field("peopleJson") String peopleJson,
                                                                         @Field("param8") String param8,
                                                                         @Field("param9") String param9,
                                                                         @Field("filesJson") String filesJson,
                                                                         @Field("status") int type,
                                                                         @Field("param12") String param12,
                                                                         @Field("param13") String param13,
                                                                         @Field("param14") String param14,
                                                                         @Field("quarter") String quarterStr,
                                                                         @Field("relimit") int relimit,
                                                                         @Field("isSMS") String isSMS);

    @FormUrlEncoded
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoticeResultBean>> saveNotice(@Field("reportId") String reportId,
                                                            @Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("title") String title,
                                                            @Field("content") String content,
                                                            @Field("receiveUsers") String receiveUsers,
                                                            @Field("status") int submitType,
                                                            @Field("ctype") int reportType,
                                                            @Field("fileParams") String fileParams);

    @Multipart
    @POST("api/Notice/saveNotice")
    Observable<BaseHttpResult<NoDataBean>> saveNotice(@Part("userId") RequestBody userId,
                                                      @Part("token") RequestBody token,
                                                      @Part("id") RequestBody id,
                                                      @Part("dataStatus") RequestBody dataStatus,
                                                      @Part("newTitle") RequestBody newTitle,
                                                      @Part("newContent") RequestBody newContent,
                                                      @Part("newCtype") RequestBody newCtype,
                                                      @Part("status") RequestBody status,
                                                      @Part("people") RequestBody people,
                                                      @Part List<MultipartBody.Part> fileParts,
                                                      @Part("targetIds") RequestBody targetIds);

    @Multipart
    @POST("api/Notice/saveNoticeList")
    Observable<BaseHttpResult<NoDataBean>> saveNoticeList(@Part("token") RequestBody token,
                                                          @Part("sid") RequestBody sid,
                                                          @Part("id") RequestBody id,
                                                          @Part("status") RequestBody status,
                                                          @Part("title") RequestBody title,
                                                          @Part("content") RequestBody content,
                                                          @Part("ctype") RequestBody ctype,
                                                          @Part("signIds") RequestBody signIds,
                                                          @Part("empList") RequestBody empList,
                                                          @Part List<MultipartBody.Part> files,
                                                          @Part("docs") RequestBody docs,
                                                          @Part("delids") RequestBody delids);

    @Multipart
    @POST("api/Notice/saveNoticeListForMeeting")
    Observable<BaseHttpResult<NoDataBean>> saveNoticeListForMeeting(@Part("token") RequestBody token,
                                                                    @Part("sid") RequestBody sid,
                                                                    @Part("id") RequestBody id,
                                                                    @Part("issue") RequestBody issue,
                                                                    @Part("title") RequestBody title2,
                                                                    @Part("content") RequestBody content2,
                                                                    @Part("ctype") RequestBody ctype,
                                                                    @Part("param8") RequestBody param8,
                                                                    @Part("people") RequestBody empJson,
                                                                    @Part("param10") RequestBody param10,
                                                                    @Part("dataList") RequestBody dataList,
                                                                    @Part("delJson") RequestBody delJson,
                                                                    @Part("meetingId") RequestBody meetId);

    @Multipart
    @POST("api/Notice/saveNoticeWithReply")
    Observable<BaseHttpResult<NoDataBean>> saveNoticeWithReply(@Part("token") RequestBody token,
                                                               @Part("sid") RequestBody sid,
                                                               @Part("id") RequestBody idList,
                                                               @Part("status") RequestBody status,
                                                               @Part("title") RequestBody title,
                                                               @Part("content") RequestBody content,
                                                               @Part("ctype") RequestBody classifyText,
                                                               @Part("userId") RequestBody userId,
                                                               @Part("eList") RequestBody userName,
                                                               @Part("files") RequestBody fileJson,
                                                               @Part("deleteFiles") RequestBody deleteIds,
                                                               @Part("noticeId") RequestBody roomId,
                                                               @Part("type") RequestBody sourceType);

    @FormUrlEncoded
    @POST("api/ParticipantTicket/saveParticipantTicket")
    Observable<BaseHttpResult2<String>> saveParticipantTicket(@Field("busineId") String busineId,
                                                              @Field("ticketId") String ticketId,
                                                              @Field("score") String score,
                                                              @Field("content") String content,
                                                              @Field("suggest") String suggest);

    @Multipart
    @POST("api/Plan/savePlan")
    Observable<BaseHttpResult<NoDataBean>> savePlan(@Part("sid") RequestBody sid,
                                                    @Part("uid") RequestBody uid,
                                                    @Part("id") RequestBody id,
                                                    @Part("state") RequestBody state,
                                                    @Part("subject") RequestBody subject,
                                                    @Part("content") RequestBody content,
                                                    @Part("ctype") RequestBody ctype,
                                                    @Part("param8") RequestBody param8,
                                                    @Part("peopleJson") RequestBody peopleRB,
                                                    @Part("param10") RequestBody param10,
                                                    @Part("filesJson") RequestBody filesJson,
                                                    @Part("deletefiles") RequestBody deletefiles);

    @FormUrlEncoded
    @POST("api/Plan/savePlan")
    Observable<BaseHttpResult<NoDataBean>> savePlan(@Field("token") String token,
                                                    @Field("sid") String sid,
                                                    @Field("PID") String pid,
                                                    @Field("participantStr") String participantStr,
                                                    @Field("Title") String title,
                                                    @Field("Message") String content,
                                                    @Field("StartTime") String start_time,
                                                    @Field("EndTime") String end_time,
                                                    @Field("remindSeconds") int remindSeconds,
                                                    @Field("remindTypeStr") String remindTypeStr,
                                                    @Field("ResponsibleID") String owerId);

    @FormUrlEncoded
    @POST("api/Questionnaire/saveQuestionnaire")
    Observable<BaseHttpResult<NoDataBean>> saveQuestionnaire(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("questionnaireId") String questionnaireId,
                                                             @Field("name") String name,
                                                             @Field("problems") String problems,
                                                             @Field("cafe_emp") String cafe_emp);

    @FormUrlEncoded
    @POST("api/ReadHistory/saveReadHistory")
    Observable<BaseHttpResult2<String>> saveReadHistory(@Field("userId") String userId,
                                                        @Field("enclosureId") String enclosureId,
                                                        @Field("start") String start,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("start2") String start2,
                                                        @Field("pageSize2") int pageSize2);

    @Multipart
    @POST("api/Reply/saveReply")
    Observable<BaseHttpResult<NoDataBean>> saveReply(@Part("token") RequestBody token,
                                                     @Part("sid") RequestBody sid,
                                                     @Part("resourceihId") RequestBody resourceihId,
                                                     @Part("title") RequestBody title,
                                                     @Part("content") RequestBody content,
                                                     @Part("ctype") RequestBody ctype,
                                                     @Part("replyToId") RequestBody replyToId,
                                                     @Part("status") RequestBody status,
                                                     @Part("fileList") RequestBody fileList,
                                                     @Part("removeIds") RequestBody removeIds,
                                                     @Part("force") RequestBody force,
                                                     @Part("peopleJson") RequestBody peopleJson);

    @Multipart
    @POST("api/Notice/saveReport")
    Observable<BaseHttpResult<NoDataBean>> saveReport(@Part("token") RequestBody requestbody_token,
                                                      @Part("sid") RequestBody requestbody_sid,
                                                      @Part("id") RequestBody requestbody_id,
                                                      @Part("status") RequestBody body_status,
                                                      @Part("title") RequestBody requestbody_title,
                                                      @Part("content") RequestBody requestbody_content,
                                                      @Part("ctype") RequestBody requestbody_ctype,
                                                      @Part("param8") RequestBody param8,
                                                      @Part("eList") RequestBody requestbody_empList,
                                                      @Part("files") RequestBody requestbody_file,
                                                      @Part("deleteFiles") RequestBody requestbody_delfileid,
                                                      @Part("noticeId") RequestBody body_pdid,
                                                      @Part("type") RequestBody requestbody_type,
                                                      @Part("meetingId") RequestBody meetingId);

    @FormUrlEncoded
    @POST("api/Schedule/saveSchedule")
    Observable<BaseHttpResult2<NoDataBean>> saveSchedule(@Field("token") String token,
                                                         @Field("sid") String sid,
                                                         @Field("id") String id,
                                                         @Field("groupId") String groupId,
                                                         @Field("start_time") String start_time,
                                                         @Field("end_time") String end_time,
                                                         @Field("title") String title,
                                                         @Field("preAlert") int preAlert,
                                                         @Field("address") String address,
                                                         @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Target/saveTarget")
    Observable<BaseHttpResult2<NoDataBean>> saveTarget(@Field("targetId") String targetId,
                                                       @Field("deId") String deId,
                                                       @Field("name") String name,
                                                       @Field("targetType") Integer targetType,
                                                       @Field("targetYear") int targetYear,
                                                       @Field("groupId") String groupId,
                                                       @Field("targetTitle") String targetTitle,
                                                       @Field("userId") String userId,
                                                       @Field("unit") String unit,
                                                       @Field("month1") double month1,
                                                       @Field("month2") double month2,
                                                       @Field("month3") double month3,
                                                       @Field("month4") double month4,
                                                       @Field("month5") double month5,
                                                       @Field("month6") double month6,
                                                       @Field("month7") double month7,
                                                       @Field("month8") double month8,
                                                       @Field("month9") double month9,
                                                       @Field("month10") double month10,
                                                       @Field("month11") double month11,
                                                       @Field("month12") double month12,
                                                       @Field("isRelease") int publishFlag);

    @FormUrlEncoded
    @POST("api/TargetIndex/saveTargetIndex")
    Observable<BaseHttpResult2<NoDataBean>> saveTargetIndex(@Field("targetName") String targetName,
                                                            @Field("param2") int param2,
                                                            @Field("targetStatus") int targetStatus,
                                                            @Field("targetMsg") String targetMsg,
                                                            @Field("targetGroupId") String targetId);

    @FormUrlEncoded
    @POST("api/Task/saveTask")
    Observable<BaseHttpResult<AddTaskResultBean>> saveTask(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("taskId") String taskId,
                                                           @Field("urgencyStatus") int urgencyStatus,
                                                           @Field("taskId2") String taskId2,
                                                           @Field("startTime") String startTime,
                                                           @Field("endTime") String endTime,
                                                           @Field("file") String file,
                                                           @Field("content") String content,
                                                           @Field("title") String title,
                                                           @Field("progress") int progress,
                                                           @Field("particiPanter") String commitPeopleJson,
                                                           @Field("remindJson") String remindJson,
                                                           @Field("type") String type,
                                                           @Field("taskStatus") String taskStatus,
                                                           @Field("param16") String param16);

    @FormUrlEncoded
    @POST("api/TaskWorkMemo/saveTaskWorkMemo")
    Observable<BaseHttpResult<NoDataBean>> saveTaskWorkMemo(@Field("token") String token,
                                                            @Field("userId") String userId,
                                                            @Field("taskId") String taskId,
                                                            @Field("taskMessage") String content);

    @Multipart
    @POST("api/ThemeActivity/saveThemeActivity")
    Observable<BaseHttpResult<NoDataBean>> saveThemeActivity(@Part("token") RequestBody token,
                                                             @Part("sid") RequestBody sid,
                                                             @Part("id") RequestBody qid,
                                                             @Part("status") RequestBody pstatus,
                                                             @Part("title") RequestBody ptitle,
                                                             @Part("content") RequestBody pcontent,
                                                             @Part("ctype") RequestBody pctype,
                                                             @Part("param8") RequestBody param8,
                                                             @Part("pempList") RequestBody pempList,
                                                             @Part("fullList") RequestBody fullList,
                                                             @Part("pfiles") RequestBody pfiles,
                                                             @Part("del_file_ids") RequestBody del_file_ids);

    @Multipart
    @POST("api/ThoughtPublicity/saveThoughtPublicity")
    Observable<BaseHttpResult<NoDataBean>> saveThoughtPublicity(@Part("token") RequestBody token,
                                                                @Part("version") RequestBody version,
                                                                @Part("pid") RequestBody pid,
                                                                @Part("stus") RequestBody stus,
                                                                @Part("title") RequestBody title,
                                                                @Part("content") RequestBody content,
                                                                @Part("ctypebd") RequestBody ctypebd,
                                                                @Part("param8") RequestBody param8,
                                                                @Part("deptPeople") RequestBody deptPeople,
                                                                @Part List<MultipartBody.Part> files,
                                                                @Part("copyFiles") RequestBody copyFiles,
                                                                @Part("deletefile") RequestBody deletefile);

    @FormUrlEncoded
    @POST("api/VideoProgress/saveVideoProgress")
    Observable<BaseHttpResult<NoDataBean>> saveVideoProgress(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("videoId") String videoId,
                                                             @Field("progressPercent") int progressPercent,
                                                             @Field("startTime") String startTime,
                                                             @Field("currentTime") String currentTime);

    @FormUrlEncoded
    @POST("api/CollectionResources/searchCollectionResources")
    Observable<BaseHttpResult2<CollectionResourceBean>> searchCollectionResources(@Field("userId") String userId,
                                                                                  @Field("columnId") String columnId,
                                                                                  @Field("typeId") String typeId,
                                                                                  @Field("searchName") String searchName,
                                                                                  @Field("pageNum") int pageNum,
                                                                                  @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Dept/searchDeptList")
    Observable<BaseHttpResult<List<MyDeptListBean>>> searchDeptList(@Field("token") String token,
                                                                    @Field("sid") String sid,
                                                                    @Field("companyId") String companyId,
                                                                    @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Emp/searchEmpList")
    Observable<BaseHttpResult<List<PeopleSearchBean>>> searchEmpList(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("content") String content);

    @FormUrlEncoded
    @POST("api/HistoryNotice/searchHistoryNotice")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> searchHistoryNotice(@Field("userId") String userId,
                                                                           @Field("token") String token,
                                                                           @Field("key") String key,
                                                                           @Field("param4") int param4,
                                                                           @Field("ctype") String ctype,
                                                                           @Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/HistoryNotice/searchHistoryNotices")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> searchHistoryNotices(@Field("token") String token,
                                                                            @Field("sid") String sid,
                                                                            @Field("key") String key,
                                                                            @Field("param4") int param4,
                                                                            @Field("ctype") String ctype,
                                                                            @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Module/searchModule")
    Observable<BaseHttpResult<List<MoreModuleBean>>> searchModule(@Field("token") String token,
                                                                  @Field("sid") String sid,
                                                                  @Field("moduleType") String moduleType,
                                                                  @Field("searchName") String searchName);

    @FormUrlEncoded
    @POST("api/Notice/searchNotice")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> searchNotice(@Field("token") String token,
                                                                    @Field("token2") String token2,
                                                                    @Field("key") String key,
                                                                    @Field("pageNo") int pageNo,
                                                                    @Field("ctype") String ctype,
                                                                    @Field("page") int page,
                                                                    @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Notice/searchNoticeList")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> searchNoticeList(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("reportType") int reportType,
                                                                        @Field("param4") String param4,
                                                                        @Field("page") int page,
                                                                        @Field("searchName") String searchName,
                                                                        @Field("startTime") String startTime,
                                                                        @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("api/Notice/searchNotices")
    Observable<BaseHttpResult<List<NoticeBean2.Data>>> searchNotices(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("key") String key,
                                                                     @Field("pageNo") int pageNo,
                                                                     @Field("ctype") String ctype,
                                                                     @Field("page") int page,
                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/People/searchPeople")
    Observable<BaseHttpResult<List<PeopleByCompanyBean.Emp>>> searchPeople(@Field("token") String token,
                                                                           @Field("sid") String sid,
                                                                           @Field("trim") String trim,
                                                                           @Field("pageIndex") int pageIndex,
                                                                           @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Columns/selectColumns")
    Observable<BaseHttpResult2<List<ColumnBean>>> selectColumns(@Field("unitId") String unitId);

    @FormUrlEncoded
    @POST("api/Plan/selectPlanList")
    Observable<BaseHttpResult<com.taldedor.intelligentparty.view.plan.bean.PlanListBean>> selectPlanList(@Field("token") String token,
                                                                                                         @Field("sid") String sid,
                                                                                                         @Field("pageIndex") int pageIndex,
                                                                                                         @Field("pageSize") int pageSize,
                                                                                                         @Field("planType") int planType,
                                                                                                         @Field("start_time") String start_time,
                                                                                                         @Field("end_time") String end_time,
                                                                                                         @Field("messageStr") String messageStr);

    @FormUrlEncoded
    @POST("api/Letters/sendLetters")
    Observable<BaseHttpResult2<Integer>> sendLetters(@Field("letterId") String letterId,
                                                     @Field("content") String content);

    @FormUrlEncoded
    @POST("api/NoticeToNonExamUsers/sendNoticeToNonExamUsers")
    Observable<BaseHttpResult2<String>> sendNoticeToNonExamUsers(@Field("examId") String examId);

    @FormUrlEncoded
    @POST("api/SmsCheckCode/sendSmsCheckCode")
    Observable<SendSmsResultBean> sendSmsCheckCode(@Field("serviceName") String serviceName,
                                                   @Field("phoneNumber") String phoneNumber,
                                                   @Field("ipAddress") String ipAddress);

    @FormUrlEncoded
    @POST("api/AllographCommitPeople/setAllographCommitPeople")
    Observable<BaseHttpResult2<NoDataBean>> setAllographCommitPeople(@Field("meetingId") String meetingId,
                                                                     @Field("userId") String userId,
                                                                     @Field("userName") String userName,
                                                                     @Field("peopleJson") String peopleJson,
                                                                     @Field("time") String time);

    @FormUrlEncoded
    @POST("api/ConCollectTask/setConCollectTask")
    Observable<BaseHttpResult2<com.taldedor.intelligentparty.bean.NoDataBean>> setConCollectTask(@Field("webDeptId") String webDeptId,
                                                                                                 @Field("taskCount") int taskCount);

    @FormUrlEncoded
    @POST("api/MeetingEndTime/setMeetingEndTime")
    Observable<BaseHttpResult<NoDataBean>> setMeetingEndTime(@Field("token") String token,
                                                             @Field("uid") String uid,
                                                             @Field("id") String id,
                                                             @Field("time") String time);

    @FormUrlEncoded
    @POST("api/Resource/shareResource")
    Observable<BaseHttpResult2<NoDataBean>> shareResource(@Field("userName") String userName,
                                                          @Field("shareUserIds") String shareUserIds,
                                                          @Field("shareId") String shareId,
                                                          @Field("content") String content);

    @FormUrlEncoded
    @POST("api/InOrLeave/signInOrLeave")
    Observable<BaseHttpResult2<NoDataBean>> signInOrLeave(@Field("currentEmpId") String currentEmpId,
                                                          @Field("meetingId") String meetingId,
                                                          @Field("type") String type,
                                                          @Field("content") String content);

    @FormUrlEncoded
    @POST("api/PeopleGroups/sortPeopleGroups")
    Observable<BaseHttpResult<NoDataBean>> sortPeopleGroups(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("selectPeopleGroupSortCommitBeansJson") String selectPeopleGroupSortCommitBeansJson);

    @FormUrlEncoded
    @POST("api/Audit/submitAudit")
    Observable<BaseHttpResult2<NoDataBean>> submitAudit(@Field("status") int status,
                                                        @Field("operateIds") String operateIds,
                                                        @Field("userId") String userId);

    @Multipart
    @POST("api/Notice/submitFeedbackMultipart")
    Observable<BaseHttpResult<NoDataBean>> submitFeedbackMultipart(@Part("token") RequestBody sign,
                                                                   @Part("sid") RequestBody sid,
                                                                   @Part("id") RequestBody reviewId,
                                                                   @Part("title") RequestBody title1,
                                                                   @Part("content") RequestBody content1,
                                                                   @Part("ctype") RequestBody ctype,
                                                                   @Part("noticeId") RequestBody meetingId,
                                                                   @Part("device") RequestBody device,
                                                                   @Part("files") RequestBody files1,
                                                                   @Part("deleteFiles") RequestBody deletedFileIds1,
                                                                   @Part("flag") RequestBody flag);

    @Multipart
    @POST("api/FlowStepForm/submitFlowStepForm")
    Observable<BaseHttpResult<NoDataBean>> submitFlowStepForm(@Part("token") RequestBody token,
                                                              @Part("sid") RequestBody sid,
                                                              @Part("instanceId") RequestBody instanceId,
                                                              @Part("flowId") RequestBody flowId,
                                                              @Part("stepId") RequestBody stepId,
                                                              @Part("id") RequestBody id,
                                                              @Part("form_item_answer") RequestBody form_item_answer,
                                                              @Part("formItemAnswer1") RequestBody formItemAnswer1,
                                                              @Part("formItems") RequestBody formItems,
                                                              @Part List<MultipartBody.Part> parts);

    @FormUrlEncoded
    @POST("api/ForAudit/submitForAudit")
    Observable<BaseHttpResult2<NoDataBean>> submitForAudit(@Field("sign") int sign,
                                                           @Field("ta") String ta,
                                                           @Field("auditor") String auditor);

    @FormUrlEncoded
    @POST("api/MeetingSign/submitMeetingSign")
    Observable<BaseHttpResult2<NoDataBean>> submitMeetingSign(@Field("currentEmpId") String userId,
                                                              @Field("meetingId") String id,
                                                              @Field("type") String type,
                                                              @Field("content") String msg);

    @Multipart
    @POST("api/Notice/submitNotice")
    Observable<BaseHttpResult<NoDataBean>> submitNotice(@Part("token") RequestBody token,
                                                        @Part("sid") RequestBody sid,
                                                        @Part("dataId") RequestBody dataId,
                                                        @Part("title") RequestBody title,
                                                        @Part("content") RequestBody content,
                                                        @Part("ctype") RequestBody ctype,
                                                        @Part("id") RequestBody id,
                                                        @Part("result") RequestBody result,
                                                        @Part("attachments") RequestBody attachments,
                                                        @Part("deleteFileIds") RequestBody deleteFileIds,
                                                        @Part("flag") RequestBody flag,
                                                        @Part("peopleJson") RequestBody peopleJson);

    @FormUrlEncoded
    @POST("api/OnlineTest/submitOnlineTest")
    Observable<BaseHttpResult<NoDataBean>> submitOnlineTest(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("testId") String testId,
                                                            @Field("testId2") String testId2,
                                                            @Field("myAnswer") String myAnswer,
                                                            @Field("answer1") String answer1,
                                                            @Field("questionScore1") String questionScore1,
                                                            @Field("correctAnswer") String correctAnswer);

    @Multipart
    @POST("api/PartyDay/submitPartyDay")
    Observable<BaseHttpResult2<NoDataBean>> submitPartyDay(@PartMap Map<String, RequestBody> params,
                                                           @Part List<MultipartBody.Part> files,
                                                           @Part("targetStatus") RequestBody targetStatus);

    @Multipart
    @POST("api/Reply/submitReply")
    Observable<BaseHttpResult<NoDataBean>> submitReply(@Part("token") RequestBody token,
                                                       @Part("sid") RequestBody sid,
                                                       @Part("renoticeid") RequestBody renoticeid,
                                                       @Part("title") RequestBody title,
                                                       @Part("content") RequestBody content,
                                                       @Part("ctype") RequestBody ctype,
                                                       @Part("planId") RequestBody planId,
                                                       @Part("flagk") RequestBody flagk,
                                                       @Part("md") RequestBody md,
                                                       @Part("fileIds") RequestBody fileIds,
                                                       @Part("status") RequestBody status,
                                                       @Part("peopleJson") RequestBody peopleJson);

    @FormUrlEncoded
    @POST("api/ToDoFeedback/submitToDoFeedback")
    Observable<BaseHttpResult2<NoDataBean>> submitToDoFeedback(@Field("scheduleId") String scheduleId,
                                                               @Field("progress") int progress,
                                                               @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/Collect/toggleCollect")
    Observable<BaseHttpResult2<NoDataBean>> toggleCollect(@Field("userId") String userId,
                                                          @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/Collection/toggleCollection")
    Observable<BaseHttpResult2<NoDataBean>> toggleCollection(@Field("userId") String userId,
                                                             @Field("resourceId") String resourceId);

    @FormUrlEncoded
    @POST("api/User/unfollowUser")
    Observable<BaseHttpResult2<NoDataBean>> unfollowUser(@Field("user_id") String user_id,
                                                         @Field("user_id2") String user_id2);

    @FormUrlEncoded
    @POST("api/Allograph/updateAllograph")
    Observable<BaseHttpResult2<NoDataBean>> updateAllograph(@Field("userId") String userId,
                                                            @Field("id") String id,
                                                            @Field("substring") String substring);

    @FormUrlEncoded
    @POST("api/AssessmentAudit/updateAssessmentAudit")
    Observable<BaseHttpResult2<Integer>> updateAssessmentAudit(@Field("assessmentId") String assessmentId,
                                                               @Field("comment") String comment,
                                                               @Field("replyResult") String replyResult);

    @FormUrlEncoded
    @POST("api/AuditInformation/updateAuditInformation")
    Observable<BaseHttpResult2<Integer>> updateAuditInformation(@Field("auditId") String auditId,
                                                                @Field("title") String title,
                                                                @Field("content") String content,
                                                                @Field("priority") int priority,
                                                                @Field("fileList") String fileList,
                                                                @Field("toAuditId") String toAuditId,
                                                                @Field("toAuditType") int toAuditType,
                                                                @Field("submitType") int submitType,
                                                                @Field("approverId") String approverId);

    @FormUrlEncoded
    @POST("api/AuditorId/updateAuditorId")
    Observable<BaseHttpResult2<Integer>> updateAuditorId(@Field("recordId") String recordId,
                                                         @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/BrowsingHistory/updateBrowsingHistory")
    Observable<BaseHttpResult2<NoDataBean>> updateBrowsingHistory(@Field("id") String historyRecordId,
                                                                  @Field("userId") String userId,
                                                                  @Field("duration") int duration,
                                                                  @Field("viewPosition") int viewPosition,
                                                                  @Field("endtime") String endtime);

    @FormUrlEncoded
    @POST("api/CollaborationUsers/updateCollaborationUsers")
    Observable<BaseHttpResult2<Integer>> updateCollaborationUsers(@Field("appraisalId") String appraisalId,
                                                                  @Field("collaborationListJson") String collaborationListJson);

    @FormUrlEncoded
    @POST("api/GroupMembers/updateGroupMembers")
    Observable<BaseHttpResult<NoDataBean>> updateGroupMembers(@Field("token") String token,
                                                              @Field("uid") String uid,
                                                              @Field("groupId") String groupId,
                                                              @Field("peopleJson") String peopleJson,
                                                              @Field("idsJson") String idsJson);

    @FormUrlEncoded
    @POST("api/LeaveRegister/updateLeaveRegister")
    Observable<BaseHttpResult2<Integer>> updateLeaveRegister(@Field("recordId") String recordId,
                                                             @Field("title") String title,
                                                             @Field("reason") String content,
                                                             @Field("startTime") String stS,
                                                             @Field("endTime") String s);

    @FormUrlEncoded
    @POST("api/Meet/updateMeetAttendees")
    Observable<BaseHttpResult<NoDataBean>> updateMeetAttendees(@Field("token") String token,
                                                               @Field("sid") String sid,
                                                               @Field("meetingId") String meetId,
                                                               @Field("people") String param,
                                                               @Field("attendee_type") String attendeeType);

    @Multipart
    @POST("api/MeetingSummary/updateMeetingSummary")
    Observable<BaseHttpResult<NoDataBean>> updateMeetingSummary(@Part("token") RequestBody body_token,
                                                                @Part("sid") RequestBody body_sid,
                                                                @Part("meet_id") RequestBody body_meet_id,
                                                                @Part("summary_detail") RequestBody body_summary_detail,
                                                                @Part("summary_result") RequestBody body_summary_result,
                                                                @Part("fileType") RequestBody body_old_attach_type,
                                                                @Part("delete_file") RequestBody body_delete_file_id,
                                                                @Part("upload_file") RequestBody body_file_json);

    @Multipart
    @POST("api/MeetingSummary/updateMeetingSummary")
    Observable<BaseHttpResult<NoDataBean>> updateMeetingSummary(@Part("token") RequestBody token,
                                                                @Part("sid") RequestBody sid,
                                                                @Part("meet_id") RequestBody meet_id,
                                                                @Part("summary_detail") RequestBody summary_detail,
                                                                @Part("summary_result") RequestBody summary_result,
                                                                @Part("fileType") RequestBody fileType,
                                                                @Part("delete_file") RequestBody delete_file,
                                                                @Part("upload_file") RequestBody upload_file,
                                                                @Part("param9") int param9);

    @FormUrlEncoded
    @POST("api/MeetState/updateMeetState")
    Observable<BaseHttpResult<NoDataBean>> updateMeetState(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("meetId") String meetId,
                                                           @Field("state") String state,
                                                           @Field("param5") String param5);

    @FormUrlEncoded
    @POST("api/Meet/updateMeetSummaryDetail")
    Observable<BaseHttpResult<NoDataBean>> updateMeetSummaryDetail(@Field("token") String token,
                                                                   @Field("sid") String sid,
                                                                   @Field("meet_id") String meetingId,
                                                                   @Field("summary_detail") String content,
                                                                   @Field("fileStr") String fileStr);

    @FormUrlEncoded
    @POST("api/Meet/updateMeetSummaryResult")
    Observable<BaseHttpResult<NoDataBean>> updateMeetSummaryResult(@Field("token") String token,
                                                                   @Field("userId") String userId,
                                                                   @Field("meet_id") String meetingId,
                                                                   @Field("summary_result") String content,
                                                                   @Field("fileList") String fileList);

    @FormUrlEncoded
    @POST("api/MilepostStatus/updateMilepostStatus")
    Observable<BaseHttpResult<NoDataBean>> updateMilepostStatus(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("taskId") String taskId,
                                                                @Field("listJson") String listJson,
                                                                @Field("status") int status);

    @FormUrlEncoded
    @POST("api/MilestoneCompleteStatus/updateMilestoneCompleteStatus")
    Observable<BaseHttpResult<NoDataBean>> updateMilestoneCompleteStatus(@Field("token") String token,
                                                                         @Field("sid") String sid,
                                                                         @Field("taskId") String taskId,
                                                                         @Field("milestoneIdsJson") String milestoneIdsJson,
                                                                         @Field("completeStatus") int completeStatus);

    @FormUrlEncoded
    @POST("api/MyNoticeTagEmp/updateMyNoticeTagEmp")
    Observable<BaseHttpResult<NoDataBean>> updateMyNoticeTagEmp(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("submitObjJson") String submitObjJson);

    @FormUrlEncoded
    @POST("api/PlanProcess/updatePlanProcess")
    Observable<BaseHttpResult<Boolean>> updatePlanProcess(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("planId") String planId,
                                                          @Field("progress") int progress);

    @FormUrlEncoded
    @POST("api/ReadHistory/updateReadHistory")
    Observable<BaseHttpResult2<NoDataBean>> updateReadHistory(@Field("id") String historyId,
                                                              @Field("userId") String userId,
                                                              @Field("duration") int duration,
                                                              @Field("viewPosition") int viewPosition,
                                                              @Field("end") String end);

    @Multipart
    @POST("api/ResourceFile/updateResourceFile")
    Observable<BaseHttpResult2<UpdateFileBean>> updateResourceFile(@Part("param1") RequestBody param1,
                                                                   @Part("md5value") RequestBody md5value,
                                                                   @Part("param3") RequestBody param3,
                                                                   @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/ResourceHistory/updateResourceHistory")
    Observable<BaseHttpResult2<NoDataBean>> updateResourceHistory(@Field("historyId") String historyId,
                                                                  @Field("userId") String userId,
                                                                  @Field("duration") int duration,
                                                                  @Field("playProgress") int playProgress,
                                                                  @Field("currentTime") String currentTime);

    @FormUrlEncoded
    @POST("api/ResourceNote/updateResourceNote")
    Observable<BaseHttpResult2<NoDataBean>> updateResourceNote(@Field("id") String noteId,
                                                               @Field("content") String content);

    @FormUrlEncoded
    @POST("api/Resource/updateResourceStatus")
    Observable<BaseHttpResult2<Integer>> updateResourceStatus(@Field("id") String id,
                                                              @Field("status") int status);

    @FormUrlEncoded
    @POST("api/Schedule/updateSchedule")
    Observable<BaseHttpResult2<NoDataBean>> updateSchedule(@Field("token") String token,
                                                           @Field("sid") String sid,
                                                           @Field("id") String id,
                                                           @Field("name") String name,
                                                           @Field("address") String address,
                                                           @Field("allDay") int allDay,
                                                           @Field("start_time") String start_time,
                                                           @Field("end_time") String end_time,
                                                           @Field("repeatRegex") String repeatRegex,
                                                           @Field("remindValue") String remindValue,
                                                           @Field("description") String description);

    @FormUrlEncoded
    @POST("api/TalentPlan/updateTalentPlan")
    Observable<BaseHttpResult2<Integer>> updateTalentPlan(@Field("activityId") String activityId,
                                                          @Field("name") String name,
                                                          @Field("year") Integer year,
                                                          @Field("explain") String explain,
                                                          @Field("re") String re,
                                                          @Field("au") String au,
                                                          @Field("objectiveListJson") String objectiveListJson,
                                                          @Field("publish") boolean publish);

    @FormUrlEncoded
    @POST("api/TargetSetup/updateTargetSetup")
    Observable<BaseHttpResult2<NoDataBean>> updateTargetSetup(@Field("targetId") String targetId,
                                                              @Field("groupId") String groupId,
                                                              @Field("deId") String deId,
                                                              @Field("name") String name,
                                                              @Field("complete1") double complete1,
                                                              @Field("complete2") double complete2,
                                                              @Field("complete3") double complete3,
                                                              @Field("complete4") double complete4,
                                                              @Field("complete5") double complete5,
                                                              @Field("complete6") double complete6,
                                                              @Field("complete7") double complete7,
                                                              @Field("complete8") double complete8,
                                                              @Field("complete9") double complete9,
                                                              @Field("complete10") double complete10,
                                                              @Field("complete11") double complete11,
                                                              @Field("complete12") double complete12);

    @FormUrlEncoded
    @POST("api/TaskProcess/updateTaskProcess")
    Observable<BaseHttpResult<NoDataBean>> updateTaskProcess(@Field("token") String token,
                                                             @Field("sid") String sid,
                                                             @Field("updateTaskProgressBeansJson") String updateTaskProgressBeansJson);

    @FormUrlEncoded
    @POST("api/TaskProgress/updateTaskProgress")
    Observable<BaseHttpResult<NoDataBean>> updateTaskProgress(@Field("token") String token,
                                                              @Field("sid") String sid,
                                                              @Field("taskListJson") String taskListJson);

    @FormUrlEncoded
    @POST("api/ViewHistory/updateViewHistory")
    Observable<BaseHttpResult2<NoDataBean>> updateViewHistory(@Field("id") String historyId,
                                                              @Field("userId") String userId,
                                                              @Field("duration") int duration,
                                                              @Field("viewPosition") int playPosition,
                                                              @Field("time") String time);

    @Multipart
    @POST("api/File/uploadFileChunk")
    Observable<BaseHttpResult2<UploadFileBean>> uploadFileChunk(@Part("totalChunks") RequestBody totalChunks,
                                                                @Part("md5value") RequestBody md5value,
                                                                @Part("chunkNumber") RequestBody chunkNumber,
                                                                @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("api/IssueCollection/urgeIssueCollection")
    Observable<BaseHttpResult2<NoDataBean>> urgeIssueCollection(@Field("issueId") String issueId,
                                                                @Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/Return/urgeReturn")
    Observable<BaseHttpResult2<Integer>> urgeReturn(@Field("reminderId") String reminderId,
                                                    @Field("content") String content);

    @FormUrlEncoded
    @POST("api/File/validateFileByMd5")
    Observable<BaseHttpResult2<UploadFileBean>> validateFileByMd5(@Field("md5value") String md5value);

    @FormUrlEncoded
    @POST("api/Login/verifyLoginByToken")
    Observable<VerificationLoginByTokenResultBean> verifyLoginByToken(@Field("token") String token,
                                                                      @Field("mobile") String mobile,
                                                                      @Field("param3") String param3);

    @FormUrlEncoded
    @POST("api/Feelings/getFeelingsList")
    Observable<BaseHttpResult2<List<FeelingsBean>>> W(@Field("userId") String userId,
                                                      @Field("userId2") String userId2,
                                                      @Field("detailId") String detailId);

    @FormUrlEncoded
    @POST("api/Vote/waiveVote")
    Observable<BaseHttpResult<NoDataBean>> waiveVote(@Field("token") String token,
                                                     @Field("sid") String sid,
                                                     @Field("voteId") String voteId);

    /**
     * Logs in with account and password; the answer carries token and sid for later calls.
     */
    @FormUrlEncoded
    @POST("api/User/login")
    Observable<BaseHttpResult<LoginWithLoadingBean>> login(@Field("account") String account,
                                                           @Field("password") String password,
                                                           @Field("imei") String imei);

    @FormUrlEncoded
    @POST("api/PingStandardGroup/getPingStandardGroupList")
    Observable<BaseHttpResult2<List<AppraisalIndexClassifyBean.PageData>>> getPingStandardGroupList(@Field("pageNum") int pageNum,
                                                                                                   @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/PingStandard/getPingStandardList")
    Observable<BaseHttpResult2<List<AppraisalIndexLibraryBean.PageData>>> getPingStandardList(@Field("pageNum") int pageNum,
                                                                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/FeelingsReportUser/getFeelingsReportUserList")
    Observable<BaseHttpResult2<List<FeelingsDetailBean.Creator>>> getFeelingsReportUserList(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("api/UnlearnUser/getUnlearnUserList")
    Observable<BaseHttpResult2<List<MyAttentionListBean.UserVo>>> getUnlearnUserList(@Field("resourceId") String resourceId,
                                                                                     @Field("deptId") String deptId);

    @FormUrlEncoded
    @POST("api/PublishedSpecialTask/addPublishedSpecialTask")
    Observable<BaseHttpResult<NoDataBean>> addPublishedSpecialTask(@Field("token") String token,
                                                                  @Field("userId") String userId,
                                                                  @Field("id") String id,
                                                                  @Field("ctype") int moduleId,
                                                                  @Field("title") String title,
                                                                  @Field("content") String content,
                                                                  @Field("status") int status,
                                                                  @Field("receiveUserIds") String receiveUserIds,
                                                                  @Field("paramFile") String paramFile);

    @FormUrlEncoded
    @POST("api/CompanyReport/addCompanyReport")
    Observable<BaseHttpResult2<NoDataBean>> addCompanyReport(@Field("deptId") String deptId,
                                                            @Field("name") String reportName,
                                                            @Field("changeTime") String reportTime,
                                                            @Field("fileList") String files);

    @FormUrlEncoded
    @POST("api/TaskGroup/addOrUpdateTaskGroup")
    Observable<BaseHttpResult<NoDataBean>> addOrUpdateTaskGroup(@Field("token") String token,
                                                               @Field("userId") String userId,
                                                               @Field("groupId") String groupId,
                                                               @Field("groupName") String groupName);

    @FormUrlEncoded
    @POST("api/ScoreInfo/addScoreInfo")
    Observable<BaseHttpResult<NoDataBean>> addScoreInfo(@Field("token") String token,
                                                        @Field("sid") String sid);
}
