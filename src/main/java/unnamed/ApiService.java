/*
 * Declares the HTTP endpoints that Retrofit turns into a proxy through
 * ApiClient2.getRetrofit().create. Each method is a POST to a path relative to the base URL. Its
 * body is either form-encoded from its @Field arguments or multipart from its @Part arguments.
 * Each returns an RxJava Observable that emits the response as decoded by the Gson converter. Many
 * calls carry token and sid fields; others send a token with a userId, or ids alone.
 */
package unnamed;

import com.taldedor.jinying.car.bean.ApplyForOrApprovalBean;
import com.taldedor.jinying.car.bean.ApproveHistoryBean;
import com.taldedor.jinying.car.bean.CarLocationBean;
import com.taldedor.jinying.car.bean.CarObdInfo;
import com.taldedor.jinying.car.bean.FireControlCarBean;
import com.taldedor.jinying.car.bean.GovernmentCarBean;
import com.taldedor.jinying.car.bean.OutInInfoBean;
import com.taldedor.jinying.kaoqin.bean.AbnormalTemperatureBaseOnPeopleBean;
import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;
import com.taldedor.jinying.kaoqin.bean.AllLinkmanBean;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.DeptBean;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;
import com.taldedor.jinying.kaoqin.bean.LeaveApproveBean;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;
import com.taldedor.jinying.kaoqin.bean.LeaveType;
import com.taldedor.jinying.kaoqin.bean.LoginBean;
import com.taldedor.jinying.kaoqin.bean.MyDetailWorkBean;
import com.taldedor.jinying.kaoqin.bean.MyWorkBean;
import com.taldedor.jinying.kaoqin.bean.PunchCardInfoString;
import com.calrira.bean.BaseBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.AddProjectPlanBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;
import com.taldedor.intelligentparty.bean.QuestionnaireStatisticsBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorDetailBean;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptHandleHistoryBean;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemSignStatisticsBean;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.task.bean.AddTaskResultBean;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import rx.Observable;

/**
 * Retrofit builds each request from the method's annotations alone, while Java picks among
 * same-named overloads by argument list at compile time. The getNoticeList overloads differ in
 * count (5, 6, 8 and 16 arguments), and the two getReportList overloads post to different paths.
 * Every returned Observable is cold: nothing is sent until subscription, and each subscription
 * sends its own request. Non-2xx replies arrive through onError as an HttpException.
 */
public interface ApiService {

    /**
     * Sends token and sid as form fields and decodes a list of DeptBean. BaseHttpResult here is
     * the class imported from the kaoqin bean package. It is a different type from the fully
     * qualified base.BaseHttpResult used by most notice, meeting and task methods further down, so
     * the two results cannot be handled by the same generic code.
     */
    @FormUrlEncoded
    @POST("api/Dept/GetAllDeptInfo")
    Observable<BaseHttpResult<List<DeptBean>>> getAllDept(@Field("token") String token,
                                                       @Field("sid") String sid);

    /**
     * 获取我的请假列表
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/GetMyOfficeLeaveList")
    Observable<BaseHttpResult<List<LeaveListBean>>> getMyLeaveList(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("page") int page,
                                                                @Field("LType") String type);

    /**
     * 打卡记录
     */
    @FormUrlEncoded
    @POST("api/Office_KQReadList/AddKQRadList")
    Observable<BaseHttpResult> addPunchRecord(@Field("token") String token,
                                           @Field("sid") String sid,
                                           @Field("CheckInType") int CheckInType,
                                           @Field("CheckInAddress") String address,
                                           @Field("Remark") String remark);


    /*
     *获取请假详情
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/GetMyOfficeLeave")
    Observable<BaseHttpResult<LeaveListBean>> getLeaveDetail(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("leave_id") String leaveid);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("api/UserLogin/GetUserInfoByUserNamePwd")
    Observable<LoginBean> login(@Field("user_name") String username,
                             @Field("user_pwd") String password,
                             @Field("imei") String imei,
                             @Field("type") int type);


    /**
     * Sends eight form fields. The int approve_result is written as its decimal text, so 1 goes
     * out as approve_result=1. A null String argument such as next_approve_id drops that field
     * from the body rather than sending it empty. The raw BaseHttpResult leaves its payload
     * untyped, so callers can only read the wrapper's own members.
     */
    @FormUrlEncoded
    @POST("api/OfficeLeaveCheck/AddOfficeLeaveInfo")
    Observable<BaseHttpResult> approveLeave(@Field("token") String token,
                                         @Field("sid") String sid,
                                         @Field("leave_id") String leave_id,
                                         @Field("approve_result") int approve_result,
                                         @Field("next_approve_id") String next_approve_id,
                                         @Field("approve_reason") String approve_reason,
                                         @Field("approve_groupid") String approve_groupid,
                                         @Field("LType") String LType);


    /**
     * Form values are percent-encoded before sending, so a value holding ':' goes out as %3A and
     * the server's form decoding restores it. getAttendanceDetail sends the same two names,
     * user_id and date, in the opposite order and decodes a list of MyDetailWorkBean instead of
     * one MyWorkBean.
     */
    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetMyKQRecord")
    Observable<BaseHttpResult<MyWorkBean>> getMyAttendance(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("date") String date,
                                                        @Field("user_id") String userId);


    /**
     * The dateKey parameter is sent under the field name time, because the wire name always comes
     * from the annotation, not the Java parameter. Renaming the parameter is harmless; editing the
     * annotation string changes the request. pageIndex 2 with pageSize 20 ends the body with
     * pageIndex=2&pageSize=20.
     */
    @FormUrlEncoded
    @POST("api/OfficeAccessRecords/GetAccessRecords")
    Observable<BaseHttpResult<List<AccessRecordBean>>> getAccessRecords(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("time") String dateKey,
                                                                     @Field("eid") String eid,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);

    /**
     * Decodes straight into BaseBean rather than a BaseHttpResult wrapper, as do the other car
     * calls that return their own bean types. status is an int field here, so 2 goes out as
     * status=2, while changeCarStatus sends its status as a String chosen by the caller.
     */
    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/AddCarExamine")
    Observable<BaseBean> examineCarApply(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("id") String id,
                                      @Field("assessing_officer_id") String assessing_officer_id,
                                      @Field("status") int status,
                                      @Field("opinion_idea") String opinion_idea,
                                      @Field("next_approve_id") String next_approve_id);


    /**
     * Returns OutInInfoBean as the whole body; its Data entries are the element type
     * CarOutInAdapter lists, reading only time and type. start_time and end_time go out exactly as
     * the caller formatted them, since nothing at this layer parses or checks them.
     */
    @FormUrlEncoded
    @POST("api/Car_Access/GetListByCarId")
    Observable<OutInInfoBean> getCarAccessList(@Field("token") String token,
                                            @Field("sid") String sid,
                                            @Field("id") String id,
                                            @Field("start_time") String start_time,
                                            @Field("end_time") String end_time);

    /**
     * All six fields are Strings, so state and type must already be text when passed, for example
     * "1" rather than 1. A null argument omits its field entirely, which the server sees as
     * absent, not empty.
     */
    @FormUrlEncoded
    @POST("api/OfficeAccessRecords/AddRecordMessage")
    Observable<BaseHttpResult> addAccessMessage(@Field("token") String token,
                                             @Field("sid") String sid,
                                             @Field("acid") String acid,
                                             @Field("state") String state,
                                             @Field("type") String type,
                                             @Field("message") String message);

    /**
     * Sends nine form fields. start_time and end_time pass through untouched and no ordering check
     * happens at this layer, so any range check, such as DateUtils.checkDateTimeRange, has to run
     * before calling. The raw BaseHttpResult carries no typed payload.
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/AddOfficeLeaveInfo")
    Observable<BaseHttpResult> applyLeave(@Field("token") String token,
                                       @Field("sid") String sid,
                                       @Field("start_time") String start_time,
                                       @Field("end_time") String end_time,
                                       @Field("leave_reason") String leave_reason,
                                       @Field("leave_type") String leave_type,
                                       @Field("approve_id") String approve_id,
                                       @Field("LType") String LType,
                                       @Field("range") String range);

    //提交车辆申请
    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/AddCarApply")
    Observable<BaseBean> applyCar(@Field("token") String token,
                               @Field("sid") String sid,
                               @Field("id") String id,
                               @Field("apply_for_time") String apply_for_time,
                               @Field("start_time") String start_time,
                               @Field("end_time") String end_time,
                               @Field("site") String site,
                               @Field("driver") String driver,
                               @Field("assessing_officer") String assessing_officer,
                               @Field("use_reason") String use_reason);

    //获取请假种类
    @FormUrlEncoded
    @POST("api/OfficeLeaveType/GetAllOfficeLeave")
    Observable<BaseHttpResult<List<LeaveType>>> getLeaveTypes(@Field("token") String token,
                                                           @Field("sid") String sid);

    /**
     * Takes the same page and LType pair as getMyLeaveList but lists LeaveApproveBean entries.
     * page is sent as decimal text, so page 3 goes out as page=3. An LType of null drops that
     * field from the body.
     */
    @FormUrlEncoded
    @POST("api/OfficeLeaveCheck/GetOfficeLeaveCheckByEIdList")
    Observable<BaseHttpResult<List<LeaveApproveBean>>> getLeaveApprovals(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("page") int page,
                                                                      @Field("LType") String LType);

    /**
     * Besides token and sid, only leave_id names the record. The raw BaseHttpResult carries no
     * typed payload, so success can be judged only from the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/UpdateOfficeLeaveByBackTime")
    Observable<BaseHttpResult> updateLeaveBackTime(@Field("token") String token,
                                                @Field("sid") String sid,
                                                @Field("leave_id") String leave_id);


    /**
     * Decodes a DeptWorkBean whose People entries are the row type DeptPeopleAdapter binds, using
     * username, exboyt and user_header. Fields appear in the body in parameter order: token, sid,
     * date, dept_id.
     */
    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetDeptKQRecord")
    Observable<BaseHttpResult<DeptWorkBean>> getDeptAttendance(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("date") String date,
                                                            @Field("dept_id") String dept_id);

    /**
     * Takes the same two fields and returns the same result type as getAllDept, but at a different
     * path. Swapping one call for the other therefore compiles without complaint while hitting
     * another endpoint.
     */
    @FormUrlEncoded
    @POST("api/Dept/GetDeptInfoList")
    Observable<BaseHttpResult<List<DeptBean>>> getDeptList(@Field("token") String token,
                                                        @Field("sid") String sid);


    /**
     * Decodes ApproveHistoryBean from the whole response body, with no BaseHttpResult wrapper
     * around it. apply_for_id is the only field beyond token and sid.
     */
    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/SelectCarExamineList")
    Observable<ApproveHistoryBean> getCarExamineHistory(@Field("token") String token,
                                                     @Field("sid") String sid,
                                                     @Field("apply_for_id") String apply_for_id);


    /**
     * Sends user_id before date, the reverse of getMyAttendance, and decodes a list of
     * MyDetailWorkBean in the kaoqin BaseHttpResult. getTemperatureRecords posts these exact
     * fields to another path.
     */
    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetKQRecordDetail")
    Observable<BaseHttpResult<List<MyDetailWorkBean>>> getAttendanceDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("user_id") String user_id,
                                                                        @Field("date") String date);


    /**
     * Needs only token and sid. The payload type is PunchCardInfoString, carried inside the kaoqin
     * BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("api/Base_Settings/GetBase_SendMsg")
    Observable<BaseHttpResult<PunchCardInfoString>> getPunchCardInfo(@Field("token") String token,
                                                                  @Field("sid") String sid);


    /**
     * car_id is the only extra field. CarObdInfo is decoded as the whole body, not inside a
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/OBDHand/GetCarInfoByOBD")
    Observable<CarObdInfo> getCarObdInfo(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("car_id") String car_id);

    /**
     * Has identical fields in identical order to getAttendanceDetail, but posts to a different
     * path and lists AbnormalTemperatureBaseOnPeopleBean entries, so the two cannot be swapped
     * without changing the result type.
     */
    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetKQRecordDetailByBodyTemperaturEx")
    Observable<BaseHttpResult<List<AbnormalTemperatureBaseOnPeopleBean>>> getTemperatureRecords(@Field("token") String token,
                                                                                             @Field("sid") String sid,
                                                                                             @Field("user_id") String user_id,
                                                                                             @Field("date") String date);

    /**
     * Decodes AllLinkmanBean as the whole body. No paging fields are sent, so one call returns
     * whatever the server sends in a single response.
     */
    @FormUrlEncoded
    @POST("api/User/GetAllLinkman")
    Observable<AllLinkmanBean> getAllLinkman(@Field("token") String token,
                                          @Field("sid") String sid);


    /**
     * status is a String here, unlike the int status of examineCarApply, so the caller decides its
     * exact text. The result is decoded as BaseBean again.
     */
    @FormUrlEncoded
    @POST("api/Pad_Car_Info/ChangeCarStatus")
    Observable<BaseBean> changeCarStatus(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("car_id") String car_id,
                                      @Field("status") String status);

    /**
     * 消防车列表
     */
    @FormUrlEncoded
    @POST("api/Car_Type/GetListFireTruck")
    Observable<FireControlCarBean> getFireTruckList(@Field("token") String token,
                                                 @Field("sid") String sid);


    /**
     * 政府车辆列表
     */
    @FormUrlEncoded
    @POST("api/Car_Type/GetListPublicCar")
    Observable<GovernmentCarBean> getPublicCarList(@Field("token") String token,
                                                @Field("sid") String sid);


    /**
     * 获取车辆地址列表
     */
    @FormUrlEncoded
    @POST("api/Car_Info/GetAllListLocation")
    Observable<CarLocationBean> getCarLocations(@Field("token") String token,
                                             @Field("sid") String sid);


    /**
     * 获取政府车辆申请列表
     */
    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/SelectCarApplyDataList")
    Observable<ApplyForOrApprovalBean> getCarApplyList(@Field("token") String token,
                                                    @Field("sid") String sid);

    /**
     * Posts four form fields to the ManuscriptAudit detail path, writing the int param2 as decimal
     * text. Decodes BaseHttpResult2 wrapping AuditorDetailBean. No token or sid field is sent.
     */
    @FormUrlEncoded
    @POST("api/ManuscriptAudit/getManuscriptAuditDetail")
    Observable<BaseHttpResult2<AuditorDetailBean>> a(@Field("manuscriptId") String manuscriptId,
                                                     @Field("param2") int param2,
                                                     @Field("approveType") String approveType,
                                                     @Field("sign") String sign);

    @Multipart
    @POST("api/Notice/addNoticeListMultipart")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> addNoticeListMultipart(@Part("token") RequestBody userId,
                                                                                                     @Part("sid") RequestBody sid,
                                                                                                     @Part("noticeId") RequestBody noticeId,
                                                                                                     @Part("status") RequestBody commitType,
                                                                                                     @Part("title") RequestBody title,
                                                                                                     @Part("content") RequestBody content,
                                                                                                     @Part("ctype") RequestBody ctype,
                                                                                                     @Part("isFeedBack") RequestBody isFeedBack,
                                                                                                     @Part("people") RequestBody people,
                                                                                                     @Part("deleteFiles") RequestBody deleteFiles,
                                                                                                     @Part("fileStr") RequestBody fileStr,
                                                                                                     @Part("delFileFlags") RequestBody delFileFlags);

    /**
     * The unnamed List<MultipartBody.Part> adds each element as is, so every file part must carry
     * its own name, for instance from MultipartBody.Part.createFormData. An empty list adds no
     * parts. Parts follow parameter order, so the files land between empList and source.
     */
    @Multipart
    @POST("api/Notice/addNoticeListMultipartWithDate")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> addNoticeListMultipartWithDate(@Part("token") RequestBody token,
                                                                                                             @Part("sid") RequestBody sid,
                                                                                                             @Part("id") RequestBody id,
                                                                                                             @Part("dbid") RequestBody dbid,
                                                                                                             @Part("title") RequestBody bstitle,
                                                                                                             @Part("content") RequestBody content,
                                                                                                             @Part("ctype") RequestBody ctype,
                                                                                                             @Part("status") RequestBody status,
                                                                                                             @Part("empList") RequestBody people,
                                                                                                             @Part List<MultipartBody.Part> files,
                                                                                                             @Part("source") RequestBody source,
                                                                                                             @Part("deleteFileIds") RequestBody deleteFileIds);

    /**
     * Sends sixteen form fields, several of which have wire names that differ from their Java
     * names: urgencyStatus goes as rank, taskId2 as parentId, attachment as json, commitPeopleJson
     * as particiPanter and remind as remindPerson. JSON text is percent-encoded, so { becomes %7B
     * and & becomes %26, which keeps an ampersand inside a value from splitting the body.
     */
    @FormUrlEncoded
    @POST("api/Task/addOrUpdateTask")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<AddTaskResultBean>> addOrUpdateTask(@Field("token") String token,
                                                                                                     @Field("sid") String sid,
                                                                                                     @Field("taskId") String taskId,
                                                                                                     @Field("rank") int urgencyStatus,
                                                                                                     @Field("parentId") String taskId2,
                                                                                                     @Field("startTime") String startTime,
                                                                                                     @Field("endTime") String endTime,
                                                                                                     @Field("json") String attachment,
                                                                                                     @Field("content") String content,
                                                                                                     @Field("title") String title,
                                                                                                     @Field("progress") int progress,
                                                                                                     @Field("particiPanter") String commitPeopleJson,
                                                                                                     @Field("remindPerson") String remind,
                                                                                                     @Field("type") String type,
                                                                                                     @Field("taskStatus") String taskStatus,
                                                                                                     @Field("param16") String param16);

    /**
     * Sends seventeen fields; status and relimit are ints and the rest are Strings. contentType is
     * sent as ctype, peopleJson as empList and contentFile as files. saveMeetReport decodes the
     * same AddPartyBuildNoticeResultBean from a mostly parallel field list.
     */
    @FormUrlEncoded
    @POST("api/PartyBuildNotice/addPartyBuildNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<AddPartyBuildNoticeResultBean>> addPartyBuildNotice(@Field("token") String token,
                                                                                                                     @Field("sid") String sid,
                                                                                                                     @Field("itemId") String itemId,
                                                                                                                     @Field("title") String title,
                                                                                                                     @Field("content") String content,
                                                                                                                     @Field("ctype") String contentType,
                                                                                                                     @Field("empList") String peopleJson,
                                                                                                                     @Field("param8") String param8,
                                                                                                                     @Field("param9") String param9,
                                                                                                                     @Field("files") String contentFile,
                                                                                                                     @Field("status") int status,
                                                                                                                     @Field("param12") String param12,
                                                                                                                     @Field("param13") String param13,
                                                                                                                     @Field("param14") String param14,
                                                                                                                     @Field("quarter") String quarter,
                                                                                                                     @Field("relimit") int relimit,
                                                                                                                     @Field("isSMS") String isSMS);

    /**
     * Sends token without sid and decodes AddProjectPlanBean as the whole body. updateProjectPlan
     * repeats these fields, adds id, and wraps its result in base.BaseHttpResult instead.
     */
    @FormUrlEncoded
    @POST("api/ProjectPlan/addProjectPlan")
    Observable<AddProjectPlanBean> addProjectPlan(@Field("token") String token,
                                                  @Field("projectId") String projectId,
                                                  @Field("start_time") String start_time,
                                                  @Field("end_time") String end_time,
                                                  @Field("title") String title,
                                                  @Field("personId") String personId,
                                                  @Field("content") String content);

    /**
     * Sends only userId and id, with no token. The BaseHttpResult2 wrapper carries an Integer
     * payload.
     */
    @FormUrlEncoded
    @POST("api/ResourceScore/addResourceScore")
    Observable<BaseHttpResult2<Integer>> addResourceScore(@Field("userId") String userId,
                                                          @Field("id") String id);

    /**
     * level is an int, so 3 goes out as level=3. The NoDataBean payload carries nothing to read
     * beyond the wrapper.
     */
    @FormUrlEncoded
    @POST("api/ThoughtComment/addThoughtComment")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> addThoughtComment(@Field("token") String token,
                                                                                                @Field("sid") String sid,
                                                                                                @Field("id") String id,
                                                                                                @Field("level") int level);

    /**
     * Posts two user ids plus param3 and decodes an Integer payload in base.BaseHttpResult. A null
     * param3 drops that field.
     */
    @FormUrlEncoded
    @POST("api/Friend/applyFriend")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<Integer>> applyFriend(@Field("userId") String userId,
                                                                                       @Field("userId2") String userId2,
                                                                                       @Field("param3") String param3);

    /**
     * Unlike the other NoDataBean results, this uses the kaoqin BaseHttpResult imported at the
     * top, so callers handle that class here. The request is identified by userId and staffId,
     * with no token.
     */
    @FormUrlEncoded
    @POST("api/Leave/cancelLeave")
    Observable<BaseHttpResult<NoDataBean>> cancelLeave(@Field("userId") String userId,
                                                       @Field("staffId") String staffId,
                                                       @Field("leave_id") String leave_id);

    /**
     * concernFlag is an int, so passing 1 sends concernFlag=1 and 0 sends concernFlag=0. taskId
     * follows it in the body.
     */
    @FormUrlEncoded
    @POST("api/Task/concernTask")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> concernTask(@Field("token") String token,
                                                                                          @Field("sid") String sid,
                                                                                          @Field("concernFlag") int concernFlag,
                                                                                          @Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("api/CadreAssessment/deleteCadreAssessment")
    Observable<BaseHttpResult2<Integer>> deleteCadreAssessment(@Field("assessmentId") String assessmentId);

    /**
     * Sends recordId with token and sid. The NoDataBean payload carries nothing to read beyond the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/Notice/deleteNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> deleteNotice(@Field("token") String token,
                                                                                           @Field("sid") String sid,
                                                                                           @Field("recordId") String recordId);

    /**
     * Sends nineteen form fields, most renamed on the wire: meet_id as id, typeId as meet_type,
     * meetStartTime as begin_time, meetSignTime as sign_time, meetPlanEndTime as end_plan_time,
     * myDeptId as author_deptId, type as meeting_status, json as file, meetAttendee as
     * meet_attendees and reviewerId as selectedAuditorId.
     */
    @FormUrlEncoded
    @POST("api/Meet/editMeetWithEndTime")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<AddMeetSystemResultBean>> editMeetWithEndTime(@Field("token") String token,
                                                                                                               @Field("sid") String sid,
                                                                                                               @Field("id") String meet_id,
                                                                                                               @Field("meet_type") String typeId,
                                                                                                               @Field("meet_title") String meet_title,
                                                                                                               @Field("meet_content") String meet_content,
                                                                                                               @Field("begin_time") String meetStartTime,
                                                                                                               @Field("end_time") String meetEndTime,
                                                                                                               @Field("sign_time") String meetSignTime,
                                                                                                               @Field("end_plan_time") String meetPlanEndTime,
                                                                                                               @Field("author_deptId") String myDeptId,
                                                                                                               @Field("meeting_status") String type,
                                                                                                               @Field("file") String json,
                                                                                                               @Field("meet_attendees") String meetAttendee,
                                                                                                               @Field("param15") String param15,
                                                                                                               @Field("noticeid") String noticeid,
                                                                                                               @Field("selectedAuditorId") String reviewerId,
                                                                                                               @Field("verifyId") String verifyId,
                                                                                                               @Field("auditFlag") String auditFlag);

    /**
     * A multipart counterpart of editMeetWithEndTime with different part names: the meeting id
     * goes as meet_id here rather than id. Named parts and the unnamed files list are written in
     * parameter order, so file parts fall between meetOptbtn and meetAttendee.
     */
    @Multipart
    @POST("api/Meet/editMeetWithNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> editMeetWithNotice(@Part("token") RequestBody token,
                                                                                                 @Part("sid") RequestBody sid,
                                                                                                 @Part("meet_id") RequestBody meet_id,
                                                                                                 @Part("meet_type") RequestBody meet_type,
                                                                                                 @Part("title") RequestBody title,
                                                                                                 @Part("content") RequestBody content,
                                                                                                 @Part("startTime") RequestBody startTime,
                                                                                                 @Part("startTime2") RequestBody startTime2,
                                                                                                 @Part("author_deptId") RequestBody author_deptId,
                                                                                                 @Part("meetOptbtn") RequestBody meetOptbtn,
                                                                                                 @Part List<MultipartBody.Part> files,
                                                                                                 @Part("meetAttendee") RequestBody meetAttendee,
                                                                                                 @Part("param13") RequestBody param13,
                                                                                                 @Part("deletedFiles") RequestBody deletedFiles,
                                                                                                 @Part("noticeid") RequestBody noticeid);

    /**
     * Sends two user ids only, with no token. unfollow posts the same pair to a different path.
     */
    @FormUrlEncoded
    @POST("api/Follow/follow")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> follow(@Field("userId") String userId,
                                                                                     @Field("userId2") String userId2);

    /**
     * Sends token and userId without sid, then searchText, the int param4, ctype and paging.
     * getAllNotice takes the identical list at another path. Both emit a list of NoticeBean2.Data.
     */
    @FormUrlEncoded
    @POST("api/AllHistoryNotice/getAllHistoryNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getAllHistoryNotice(@Field("token") String token,
                                                                                                              @Field("userId") String userId,
                                                                                                              @Field("searchText") String searchText,
                                                                                                              @Field("param4") int param4,
                                                                                                              @Field("ctype") String ctype,
                                                                                                              @Field("pageIndex") int pageIndex,
                                                                                                              @Field("pageSize") int pageSize);

    /**
     * Takes the same seven fields as getAllHistoryNotice; pageIndex 1 with pageSize 10 goes out as
     * pageIndex=1&pageSize=10. A null searchText omits that field rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/AllNotice/getAllNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getAllNotice(@Field("token") String token,
                                                                                                       @Field("userId") String userId,
                                                                                                       @Field("searchText") String searchText,
                                                                                                       @Field("param4") int param4,
                                                                                                       @Field("ctype") String ctype,
                                                                                                       @Field("pageIndex") int pageIndex,
                                                                                                       @Field("pageSize") int pageSize);

    /**
     * Returns one NoticeBean2.Data rather than a list, selected by id alongside token and sid.
     */
    @FormUrlEncoded
    @POST("api/Notice/getAppraisalDetail")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoticeBean2.Data>> getAppraisalDetail(@Field("token") String token,
                                                                                                       @Field("sid") String sid,
                                                                                                       @Field("id") String id);

    /**
     * A single-field request that decodes CadreAssessmentDetailBean inside BaseHttpResult2; no
     * token is sent.
     */
    @FormUrlEncoded
    @POST("api/CadreAssessment/getCadreAssessmentInfo")
    Observable<BaseHttpResult2<CadreAssessmentDetailBean>> getCadreAssessmentInfo(@Field("assessmentId") String assessmentId);

    /**
     * Sends token and id only, decoded into the kaoqin BaseHttpResult with a DeptBean list, the
     * same type as getAllDept.
     */
    @FormUrlEncoded
    @POST("api/Dept/getDepts")
    Observable<BaseHttpResult<List<DeptBean>>> getDepts(@Field("token") String token,
                                                        @Field("id") String id);

    /**
     * Decodes the same MeetingSummarizeDetailBean type as getMeetSummaryDetails, but from another
     * path and keyed by experienceId.
     */
    @FormUrlEncoded
    @POST("api/MeetExperience/getMeetExperienceDetails")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<MeetingSummarizeDetailBean>> getMeetExperienceDetails(@Field("token") String token,
                                                                                                                       @Field("sid") String sid,
                                                                                                                       @Field("experienceId") String experienceId);

    /**
     * Sends meetingId alongside token and sid; MeetingDetailBean is the payload.
     */
    @FormUrlEncoded
    @POST("api/Meeting/getMeetingDetail")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<MeetingDetailBean>> getMeetingDetail(@Field("token") String token,
                                                                                                      @Field("sid") String sid,
                                                                                                      @Field("meetingId") String meetingId);

    /**
     * Sends the field as meetId, whereas removeMeeting and getMeetingDetail name it meetingId. The
     * payload is MeetSystemSignStatisticsBean.
     */
    @FormUrlEncoded
    @POST("api/MeetSignInStat/getMeetSignInStat")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<MeetSystemSignStatisticsBean>> getMeetSignInStat(@Field("token") String token,
                                                                                                                  @Field("sid") String sid,
                                                                                                                  @Field("meetId") String meetId);

    /**
     * The feedbackId parameter is sent as summary_id.
     */
    @FormUrlEncoded
    @POST("api/MeetSummary/getMeetSummaryDetails")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<MeetingSummarizeDetailBean>> getMeetSummaryDetails(@Field("token") String token,
                                                                                                                    @Field("sid") String sid,
                                                                                                                    @Field("summary_id") String feedbackId);

    /**
     * getMyDeptListForSearch sends the same two fields and decodes the same MyDeptListBean list at
     * another path.
     */
    @FormUrlEncoded
    @POST("api/MyDept/getMyDeptList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<MyDeptListBean>>> getMyDeptList(@Field("token") String token,
                                                                                                      @Field("sid") String sid);

    /**
     * Has the same request shape and result type as getMyDeptList.
     */
    @FormUrlEncoded
    @POST("api/MyDeptListForSearch/getMyDeptListForSearch")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<MyDeptListBean>>> getMyDeptListForSearch(@Field("token") String token,
                                                                                                               @Field("sid") String sid);

    /**
     * getNoticeDetail posts the identical noticeId field set and decodes the same NoticeBean2.Data
     * at another path.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeById")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoticeBean2.Data>> getNoticeById(@Field("token") String token,
                                                                                                  @Field("sid") String sid,
                                                                                                  @Field("noticeId") String noticeId);

    /**
     * Has the same shape and result type as getNoticeById.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeDetail")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoticeBean2.Data>> getNoticeDetail(@Field("token") String token,
                                                                                                    @Field("sid") String sid,
                                                                                                    @Field("noticeId") String noticeId);

    /**
     * The first of four getNoticeList overloads sharing one path. This one takes six arguments,
     * five Strings then the int pageIndex, and sends param3, ctype and taskId.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("param3") String param3,
                                                                                                        @Field("ctype") String ctype,
                                                                                                        @Field("taskId") String taskId,
                                                                                                        @Field("pageIndex") int pageIndex);

    /**
     * The eight-argument overload: contentType travels as ctype and id as noticeId. The boolean
     * param8 is written as true or false.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("ctype") String contentType,
                                                                                                        @Field("page") int page,
                                                                                                        @Field("pageSize") int pageSize,
                                                                                                        @Field("noticeId") String id,
                                                                                                        @Field("status") String status,
                                                                                                        @Field("param8") boolean param8);

    /**
     * The sixteen-argument overload: reportType is sent as ctype and meetId as meetingId. param6,
     * pageNum and pageSize are ints and param13 is a boolean. A null String leaves its field out.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("param3") String param3,
                                                                                                        @Field("param4") String param4,
                                                                                                        @Field("param5") String param5,
                                                                                                        @Field("param6") int param6,
                                                                                                        @Field("ctype") String reportType,
                                                                                                        @Field("param8") String param8,
                                                                                                        @Field("pageNum") int pageNum,
                                                                                                        @Field("pageSize") int pageSize,
                                                                                                        @Field("noticeId") String noticeId,
                                                                                                        @Field("flag") String flag,
                                                                                                        @Field("param13") boolean param13,
                                                                                                        @Field("userId") String userId,
                                                                                                        @Field("meetingId") String meetId,
                                                                                                        @Field("param16") String param16);

    /**
     * The five-argument overload, with an int param3. getNoticeList2 takes the identical list but
     * posts elsewhere.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("param3") int param3,
                                                                                                        @Field("ctype") String ctype,
                                                                                                        @Field("pageNum") int pageNum);

    /**
     * Takes the same five fields as the five-argument getNoticeList, at a different path.
     */
    @FormUrlEncoded
    @POST("api/NoticeList2/getNoticeList2")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeList2(@Field("token") String token,
                                                                                                         @Field("sid") String sid,
                                                                                                         @Field("param3") int param3,
                                                                                                         @Field("ctype") String ctype,
                                                                                                         @Field("pageNum") int pageNum);

    /**
     * Matches the eight-argument getNoticeList except that the content type is sent as contentType
     * instead of ctype.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByReply")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByReply(@Field("token") String token,
                                                                                                               @Field("sid") String sid,
                                                                                                               @Field("contentType") String contentType,
                                                                                                               @Field("page") int page,
                                                                                                               @Field("pageSize") int pageSize,
                                                                                                               @Field("noticeId") String noticeId,
                                                                                                               @Field("status") String status,
                                                                                                               @Field("param8") boolean param8);

    /**
     * Sends ten fields: pageNo, pageSize and param10 are ints, param8 is a boolean, and planId and
     * personId are added.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByReplyWithStatus")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByReplyWithStatus(@Field("token") String token,
                                                                                                                         @Field("sid") String sid,
                                                                                                                         @Field("ctype") String ctype,
                                                                                                                         @Field("pageNo") int pageNo,
                                                                                                                         @Field("pageSize") int pageSize,
                                                                                                                         @Field("planId") String planId,
                                                                                                                         @Field("status") String status,
                                                                                                                         @Field("param8") boolean param8,
                                                                                                                         @Field("personId") String personId,
                                                                                                                         @Field("param10") int param10);

    /**
     * Adds itemId and title to the reply-list fields; the boolean param8 goes out as true or
     * false.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByReplyWithTitle")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByReplyWithTitle(@Field("token") String token,
                                                                                                                        @Field("sid") String sid,
                                                                                                                        @Field("ctype") String ctype,
                                                                                                                        @Field("page") int page,
                                                                                                                        @Field("pageSize") int pageSize,
                                                                                                                        @Field("itemId") String itemId,
                                                                                                                        @Field("status") String status,
                                                                                                                        @Field("param8") boolean param8,
                                                                                                                        @Field("title") String title);

    /**
     * Sends two int page fields, pageNo and page, plus pageSize, each as its own field.
     */
    @FormUrlEncoded
    @POST("api/Notice/getNoticeListByTitle")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeListByTitle(@Field("token") String token,
                                                                                                               @Field("sid") String sid,
                                                                                                               @Field("str") String str,
                                                                                                               @Field("pageNo") int pageNo,
                                                                                                               @Field("ctype") String ctype,
                                                                                                               @Field("page") int page,
                                                                                                               @Field("pageSize") int pageSize);

    /**
     * modifyNoticeReadStatus posts the same token, sid and id fields to another path but decodes
     * only NoDataBean.
     */
    @FormUrlEncoded
    @POST("api/NoticeReadStatus/getNoticeReadStatus")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoticeBean2.Data>> getNoticeReadStatus(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("id") String id);

    /**
     * Searches by str with the int param4 and paging. searchHistoryNotices has the same field
     * count but sends userId and notice instead of sid and str.
     */
    @FormUrlEncoded
    @POST("api/NoticeRecord/getNoticeRecordListByTitle")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordListByTitle(@Field("token") String token,
                                                                                                                     @Field("sid") String sid,
                                                                                                                     @Field("str") String str,
                                                                                                                     @Field("param4") int param4,
                                                                                                                     @Field("ctype") String ctype,
                                                                                                                     @Field("pageIndex") int pageIndex,
                                                                                                                     @Field("pageSize") int pageSize);

    /**
     * A paged list keyed by the int param3 and ctype, with page and pageSize.
     */
    @FormUrlEncoded
    @POST("api/NoticeRecordListPaged/getNoticeRecordListPaged")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getNoticeRecordListPaged(@Field("token") String token,
                                                                                                                   @Field("sid") String sid,
                                                                                                                   @Field("param3") int param3,
                                                                                                                   @Field("ctype") String ctype,
                                                                                                                   @Field("page") int page,
                                                                                                                   @Field("pageSize") int pageSize);

    /**
     * Decodes a list of RecordInfo; the name field is sent as given, and a null name omits it.
     */
    @FormUrlEncoded
    @POST("api/PersonalProject/getPersonalProjectList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<RecordInfo>>> getPersonalProjectList(@Field("token") String token,
                                                                                                           @Field("sid") String sid,
                                                                                                           @Field("userId") String userId,
                                                                                                           @Field("name") String name);

    /**
     * Decodes a list of ProgressItem; only name is sent beyond token and sid.
     */
    @FormUrlEncoded
    @POST("api/ProgressSummary/getProgressSummary")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<ProgressItem>>> getProgressSummary(@Field("token") String token,
                                                                                                         @Field("sid") String sid,
                                                                                                         @Field("name") String name);

    /**
     * taskId is sent under the name questionnaireId.
     */
    @FormUrlEncoded
    @POST("api/QuestionnaireResponse/getQuestionnaireResponse")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<QuestionnaireResponseBean>> getQuestionnaireDetail(@Field("token") String token,
                                                                                                                    @Field("sid") String sid,
                                                                                                                    @Field("questionnaireId") String taskId);

    /**
     * Sends eight fields: pageNum, pageSize and param5 are ints, followed by assessmentId and two
     * Strings.
     */
    @FormUrlEncoded
    @POST("api/Questionnaire/getQuestionnaireList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<QuestionnairePublishBean>>> getQuestionnaireList(@Field("token") String token,
                                                                                                                       @Field("sid") String sid,
                                                                                                                       @Field("pageNum") int pageNum,
                                                                                                                       @Field("pageSize") int pageSize,
                                                                                                                       @Field("param5") int param5,
                                                                                                                       @Field("assessmentId") String assessmentId,
                                                                                                                       @Field("param7") String param7,
                                                                                                                       @Field("param8") String param8);

    /**
     * surveyId is sent under the name questionId.
     */
    @FormUrlEncoded
    @POST("api/QuestionnaireStatistics/getQuestionnaireStatistics")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<QuestionnaireStatisticsBean>> getQuestionnaireStatistics(@Field("token") String token,
                                                                                                                          @Field("sid") String sid,
                                                                                                                          @Field("questionId") String surveyId);

    /**
     * The eight-argument getReportList posts to api/Report/getReportList, while the five-argument
     * overload below posts to api/Notice/getReportList, so choosing an overload by argument count
     * also chooses the server path.
     */
    @FormUrlEncoded
    @POST("api/Report/getReportList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getReportList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("contentType") String contentType,
                                                                                                        @Field("page") int page,
                                                                                                        @Field("pageSize") int pageSize,
                                                                                                        @Field("democracyId") String democracyId,
                                                                                                        @Field("status") String status,
                                                                                                        @Field("param8") boolean param8);

    /**
     * The five-argument getReportList: reportType goes as ctype, and param3 and pageNum are ints.
     */
    @FormUrlEncoded
    @POST("api/Notice/getReportList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> getReportList(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("param3") int param3,
                                                                                                        @Field("ctype") String reportType,
                                                                                                        @Field("pageNum") int pageNum);

    /**
     * Posts manuscriptId alone to the ManuscriptHandleHistory path and decodes
     * ManuscriptHandleHistoryBean inside BaseHttpResult2.
     */
    @FormUrlEncoded
    @POST("api/ManuscriptHandleHistory/getManuscriptHandleHistoryDetail")
    Observable<BaseHttpResult2<ManuscriptHandleHistoryBean>> i(@Field("manuscriptId") String manuscriptId);

    /**
     * Renames several fields on the wire: voteUsersJson as voteUsers, examineeUsersJson as
     * examineeUsers, assessmentType as type, timelimit as effectiveTime and titleIds as
     * needenceBuilder. No token is sent, and the Integer payload comes in BaseHttpResult2.
     */
    @FormUrlEncoded
    @POST("api/CadreAssessment/insertOrUpdateCadreAssessment")
    Observable<BaseHttpResult2<Integer>> insertOrUpdateCadreAssessment(@Field("assessmentId") String assessmentId,
                                                                       @Field("voteUsers") String voteUsersJson,
                                                                       @Field("examineeUsers") String examineeUsersJson,
                                                                       @Field("title") String title,
                                                                       @Field("content") String content,
                                                                       @Field("type") String assessmentType,
                                                                       @Field("effectiveTime") String timelimit,
                                                                       @Field("needenceBuilder") String titleIds);

    /**
     * Posts the same three fields as getNoticeReadStatus; the payload is NoDataBean.
     */
    @FormUrlEncoded
    @POST("api/NoticeReadStatus/modifyNoticeReadStatus")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> modifyNoticeReadStatus(@Field("token") String token,
                                                                                                     @Field("sid") String sid,
                                                                                                     @Field("id") String id);

    /**
     * Posts manuscriptId, opinion, approveType and nextUserId to submitManuscriptAudit. T sends
     * the first three of these names to updateManuscriptAudit.
     */
    @FormUrlEncoded
    @POST("api/ManuscriptAudit/submitManuscriptAudit")
    Observable<BaseHttpResult2<NoDataBean>> n(@Field("manuscriptId") String manuscriptId,
                                              @Field("opinion") String opinion,
                                              @Field("approveType") String approveType,
                                              @Field("nextUserId") String nextUserId);

    /**
     * Sends token, sid and id; the result is NoDataBean.
     */
    @FormUrlEncoded
    @POST("api/Appraisal/publishAppraisal")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> publishAppraisal(@Field("token") String token,
                                                                                               @Field("sid") String sid,
                                                                                               @Field("id") String id);

    /**
     * publishNoticeList sends the same noticeId field set to a sibling path.
     */
    @FormUrlEncoded
    @POST("api/Notice/publishNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> publishNotice(@Field("token") String token,
                                                                                            @Field("sid") String sid,
                                                                                            @Field("noticeId") String noticeId);

    /**
     * Takes the same fields as publishNotice.
     */
    @FormUrlEncoded
    @POST("api/Notice/publishNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> publishNoticeList(@Field("token") String token,
                                                                                                @Field("sid") String sid,
                                                                                                @Field("noticeId") String noticeId);

    /**
     * ids and people go out as single Strings; commas inside them are percent-encoded as %2C and
     * restored by form decoding.
     */
    @FormUrlEncoded
    @POST("api/Questionnaire/publishQuestionnaireByIds")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> publishQuestionnaireByIds(@Field("token") String token,
                                                                                                        @Field("sid") String sid,
                                                                                                        @Field("ids") String ids,
                                                                                                        @Field("people") String people);

    /**
     * Shares the userId and userId2 fields with applyFriend but takes no param3.
     */
    @FormUrlEncoded
    @POST("api/Friend/removeFriend")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> removeFriend(@Field("userId") String userId,
                                                                                           @Field("userId2") String userId2);

    /**
     * Sends meetingId with token and sid.
     */
    @FormUrlEncoded
    @POST("api/Meeting/removeMeeting")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> removeMeeting(@Field("token") String token,
                                                                                            @Field("sid") String sid,
                                                                                            @Field("meetingId") String meetingId);

    /**
     * reNoticeId keeps its mixed case on the wire.
     */
    @FormUrlEncoded
    @POST("api/Notice/removeNoticeList")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> removeNoticeList(@Field("token") String token,
                                                                                               @Field("sid") String sid,
                                                                                               @Field("reNoticeId") String reNoticeId);

    /**
     * Multipart, but files is one RequestBody part named files, not a list of file parts as in
     * addNoticeListMultipartWithDate, so any list of files must be encoded into that single body.
     */
    @Multipart
    @POST("api/Notice/replyNoticeWithStatus")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> replyNoticeWithStatus(@Part("token") RequestBody token,
                                                                                                    @Part("sid") RequestBody sid,
                                                                                                    @Part("replyId") RequestBody replyId,
                                                                                                    @Part("title") RequestBody title,
                                                                                                    @Part("content") RequestBody content,
                                                                                                    @Part("contentType") RequestBody contentType,
                                                                                                    @Part("id") RequestBody id,
                                                                                                    @Part("status") RequestBody status,
                                                                                                    @Part("files") RequestBody files,
                                                                                                    @Part("deletedFiles") RequestBody deletedFiles,
                                                                                                    @Part("source") RequestBody source);

    /**
     * Sends sourceId and two user ids; the payload is NoDataBean in BaseHttpResult2.
     */
    @FormUrlEncoded
    @POST("api/Feelings/reportFeelings")
    Observable<BaseHttpResult2<NoDataBean>> reportFeelings(@Field("sourceId") String sourceId,
                                                           @Field("userId") String userId,
                                                           @Field("userId2") String userId2);

    /**
     * Sends seventeen fields parallel to addPartyBuildNotice, with noticeId, people,
     * newInformations and meetingId where that call has itemId, empList, files and param14.
     * emplist goes as people and meetId as meetingId.
     */
    @FormUrlEncoded
    @POST("api/Notice/saveMeetReport")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<AddPartyBuildNoticeResultBean>> saveMeetReport(@Field("token") String token,
                                                                                                                @Field("sid") String sid,
                                                                                                                @Field("noticeId") String noticeId,
                                                                                                                @Field("title") String title,
                                                                                                                @Field("content") String content,
                                                                                                                @Field("ctype") String reportType,
                                                                                                                @Field("people") String emplist,
                                                                                                                @Field("param8") String param8,
                                                                                                                @Field("param9") String param9,
                                                                                                                @Field("newInformations") String newInformations,
                                                                                                                @Field("status") int status,
                                                                                                                @Field("param12") String param12,
                                                                                                                @Field("param13") String param13,
                                                                                                                @Field("meetingId") String meetId,
                                                                                                                @Field("quarter") String quarter,
                                                                                                                @Field("relimit") int relimit,
                                                                                                                @Field("isSMS") String isSMS);

    /**
     * Multipart with only RequestBody parts, files included as one named part; a null part is
     * omitted.
     */
    @Multipart
    @POST("api/Notice/saveNotice")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> saveNotice(@Part("token") RequestBody token,
                                                                                         @Part("sid") RequestBody sid,
                                                                                         @Part("eid") RequestBody eid,
                                                                                         @Part("isPush1") RequestBody isPush1,
                                                                                         @Part("title") RequestBody title,
                                                                                         @Part("content") RequestBody content,
                                                                                         @Part("ctype") RequestBody ctype,
                                                                                         @Part("isFeedBack") RequestBody isFeedBack,
                                                                                         @Part("peopleJson") RequestBody peopleJson,
                                                                                         @Part("deleteFiles") RequestBody deleteFiles,
                                                                                         @Part("files") RequestBody files,
                                                                                         @Part("deleteIds") RequestBody deleteIds);

    /**
     * dataId is sent as resourceihId, planId as replyToId and news as status.
     */
    @Multipart
    @POST("api/Reply/saveReply")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> saveReply(@Part("token") RequestBody token,
                                                                                        @Part("sid") RequestBody sid,
                                                                                        @Part("resourceihId") RequestBody dataId,
                                                                                        @Part("title") RequestBody title,
                                                                                        @Part("content") RequestBody content,
                                                                                        @Part("ctype") RequestBody ctype,
                                                                                        @Part("replyToId") RequestBody planId,
                                                                                        @Part("status") RequestBody news,
                                                                                        @Part("fileJson") RequestBody fileJson,
                                                                                        @Part("fileIds") RequestBody fileIds,
                                                                                        @Part("type") RequestBody type,
                                                                                        @Part("peopleJson") RequestBody peopleJson);

    /**
     * sign travels as the part named token and random as sid; democracyFileId goes as reportId.
     */
    @Multipart
    @POST("api/Report/saveReport")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> saveReport(@Part("token") RequestBody sign,
                                                                                         @Part("sid") RequestBody random,
                                                                                         @Part("id") RequestBody id,
                                                                                         @Part("title") RequestBody title,
                                                                                         @Part("content") RequestBody content,
                                                                                         @Part("contentType") RequestBody contentType,
                                                                                         @Part("reportId") RequestBody democracyFileId,
                                                                                         @Part("deptFlag") RequestBody deptFlag,
                                                                                         @Part("addFiles") RequestBody addFiles,
                                                                                         @Part("deleteFileIds") RequestBody deleteFileIds,
                                                                                         @Part("sfwc") RequestBody sfwc);

    /**
     * Uses the same order as getAllHistoryNotice, but the search text is named notice.
     */
    @FormUrlEncoded
    @POST("api/HistoryNotice/searchHistoryNotices")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> searchHistoryNotices(@Field("token") String token,
                                                                                                               @Field("userId") String userId,
                                                                                                               @Field("notice") String notice,
                                                                                                               @Field("param4") int param4,
                                                                                                               @Field("ctype") String ctype,
                                                                                                               @Field("pageIndex") int pageIndex,
                                                                                                               @Field("pageSize") int pageSize);

    /**
     * Sends seven fields after token and userId, including two int page fields, pageNo and page.
     */
    @FormUrlEncoded
    @POST("api/Notice/searchNotices")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<List<NoticeBean2.Data>>> searchNotices(@Field("token") String token,
                                                                                                        @Field("userId") String userId,
                                                                                                        @Field("notice") String notice,
                                                                                                        @Field("pageNo") int pageNo,
                                                                                                        @Field("ctype") String ctype,
                                                                                                        @Field("page") int page,
                                                                                                        @Field("pageSize") int pageSize);

    /**
     * Sends reportId and group with token and userId, and no sid.
     */
    @FormUrlEncoded
    @POST("api/Report/sendReport")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> sendReport(@Field("token") String token,
                                                                                         @Field("userId") String userId,
                                                                                         @Field("reportId") String reportId,
                                                                                         @Field("group") String group);

    /**
     * Sends eleven RequestBody parts; files is a single part, not a list.
     */
    @Multipart
    @POST("api/DemocracyLiveReport/submitDemocracyLiveReport")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> submitDemocracyLiveReport(@Part("token") RequestBody token,
                                                                                                        @Part("sid") RequestBody sid,
                                                                                                        @Part("id") RequestBody id,
                                                                                                        @Part("title") RequestBody title,
                                                                                                        @Part("content") RequestBody content,
                                                                                                        @Part("ctype") RequestBody ctype,
                                                                                                        @Part("replyToId") RequestBody replyToId,
                                                                                                        @Part("levelStr") RequestBody levelStr,
                                                                                                        @Part("files") RequestBody files,
                                                                                                        @Part("deleteFileIds") RequestBody deleteFileIds,
                                                                                                        @Part("type") RequestBody type);

    /**
     * reNoticeId goes as renoticeid, rtitle as title, rcontent as content and bBizType as ctype.
     */
    @Multipart
    @POST("api/Reply/submitReply")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> submitReply(@Part("token") RequestBody token,
                                                                                          @Part("sid") RequestBody sid,
                                                                                          @Part("renoticeid") RequestBody reNoticeId,
                                                                                          @Part("title") RequestBody rtitle,
                                                                                          @Part("content") RequestBody rcontent,
                                                                                          @Part("ctype") RequestBody bBizType,
                                                                                          @Part("planId") RequestBody planId,
                                                                                          @Part("beanType") RequestBody beanType,
                                                                                          @Part("uploadFiles") RequestBody uploadFiles,
                                                                                          @Part("deleteFileIds") RequestBody deleteFileIds,
                                                                                          @Part("status") RequestBody status,
                                                                                          @Part("peopleJson") RequestBody peopleJson);

    /**
     * Posts manuscriptId, opinion and approveType to updateManuscriptAudit and decodes NoDataBean
     * inside BaseHttpResult2.
     */
    @FormUrlEncoded
    @POST("api/ManuscriptAudit/updateManuscriptAudit")
    Observable<BaseHttpResult2<NoDataBean>> T(@Field("manuscriptId") String manuscriptId,
                                              @Field("opinion") String opinion,
                                              @Field("approveType") String approveType);

    /**
     * Uses the same two user id fields as follow.
     */
    @FormUrlEncoded
    @POST("api/Unfollow/unfollow")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> unfollow(@Field("userId") String userId,
                                                                                       @Field("userId2") String userId2);

    /**
     * assessmentId is sent as recordId and auditorId as userId; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/AuditorId/updateAuditorId")
    Observable<BaseHttpResult2<Integer>> updateAuditorId(@Field("recordId") String assessmentId,
                                                         @Field("userId") String auditorId);

    /**
     * Adds id to the addProjectPlan fields and decodes base.BaseHttpResult with NoDataBean instead
     * of AddProjectPlanBean.
     */
    @FormUrlEncoded
    @POST("api/ProjectPlan/updateProjectPlan")
    Observable<com.taldedor.intelligentparty.base.BaseHttpResult<NoDataBean>> updateProjectPlan(@Field("token") String token,
                                                                                                @Field("projectId") String projectId,
                                                                                                @Field("id") String id,
                                                                                                @Field("start_time") String start_time,
                                                                                                @Field("end_time") String end_time,
                                                                                                @Field("title") String title,
                                                                                                @Field("personId") String personId,
                                                                                                @Field("content") String content);
}
