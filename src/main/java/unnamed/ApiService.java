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

public interface ApiService {

    @FormUrlEncoded
    @POST("api/Dept/GetAllDeptInfo")
    ApiCall<BaseHttpResult<List<DeptBean>>> getAllDept(@Field("token") String token,
                                                       @Field("sid") String sid);

    /**
     * 获取我的请假列表
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/GetMyOfficeLeaveList")
    ApiCall<BaseHttpResult<List<LeaveListBean>>> getMyLeaveList(@Field("token") String token,
                                                                @Field("sid") String sid,
                                                                @Field("page") int page,
                                                                @Field("LType") String type);

    /**
     * 打卡记录
     */
    @FormUrlEncoded
    @POST("api/Office_KQReadList/AddKQRadList")
    ApiCall<BaseHttpResult> addPunchRecord(@Field("token") String token,
                                           @Field("sid") String sid,
                                           @Field("CheckInType") int CheckInType,
                                           @Field("CheckInAddress") String address,
                                           @Field("Remark") String remark);


    /*
     *获取请假详情
     */
    @FormUrlEncoded
    @POST("api/OfficeLeave/GetMyOfficeLeave")
    ApiCall<BaseHttpResult<LeaveListBean>> getLeaveDetail(@Field("token") String token,
                                                          @Field("sid") String sid,
                                                          @Field("leave_id") String leaveid);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("api/UserLogin/GetUserInfoByUserNamePwd")
    ApiCall<LoginBean> login(@Field("user_name") String username,
                             @Field("user_pwd") String password,
                             @Field("imei") String imei,
                             @Field("type") int type);


    @FormUrlEncoded
    @POST("api/OfficeLeaveCheck/AddOfficeLeaveInfo")
    ApiCall<BaseHttpResult> approveLeave(@Field("token") String token,
                                         @Field("sid") String sid,
                                         @Field("leave_id") String leave_id,
                                         @Field("approve_result") int approve_result,
                                         @Field("next_approve_id") String next_approve_id,
                                         @Field("approve_reason") String approve_reason,
                                         @Field("approve_groupid") String approve_groupid,
                                         @Field("LType") String LType);


    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetMyKQRecord")
    ApiCall<BaseHttpResult<MyWorkBean>> getMyAttendance(@Field("token") String token,
                                                        @Field("sid") String sid,
                                                        @Field("date") String date,
                                                        @Field("user_id") String userId);


    @FormUrlEncoded
    @POST("api/OfficeAccessRecords/GetAccessRecords")
    ApiCall<BaseHttpResult<List<AccessRecordBean>>> getAccessRecords(@Field("token") String token,
                                                                     @Field("sid") String sid,
                                                                     @Field("time") String dateKey,
                                                                     @Field("eid") String eid,
                                                                     @Field("pageIndex") int pageIndex,
                                                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/AddCarExamine")
    ApiCall<BaseBean> examineCarApply(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("id") String id,
                                      @Field("assessing_officer_id") String assessing_officer_id,
                                      @Field("status") int status,
                                      @Field("opinion_idea") String opinion_idea,
                                      @Field("next_approve_id") String next_approve_id);


    @FormUrlEncoded
    @POST("api/Car_Access/GetListByCarId")
    ApiCall<OutInInfoBean> getCarAccessList(@Field("token") String token,
                                            @Field("sid") String sid,
                                            @Field("id") String id,
                                            @Field("start_time") String start_time,
                                            @Field("end_time") String end_time);

    @FormUrlEncoded
    @POST("api/OfficeAccessRecords/AddRecordMessage")
    ApiCall<BaseHttpResult> addAccessMessage(@Field("token") String token,
                                             @Field("sid") String sid,
                                             @Field("acid") String acid,
                                             @Field("state") String state,
                                             @Field("type") String type,
                                             @Field("message") String message);

    @FormUrlEncoded
    @POST("api/OfficeLeave/AddOfficeLeaveInfo")
    ApiCall<BaseHttpResult> applyLeave(@Field("token") String token,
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
    ApiCall<BaseBean> applyCar(@Field("token") String token,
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
    ApiCall<BaseHttpResult<List<LeaveType>>> getLeaveTypes(@Field("token") String token,
                                                           @Field("sid") String sid);

    @FormUrlEncoded
    @POST("api/OfficeLeaveCheck/GetOfficeLeaveCheckByEIdList")
    ApiCall<BaseHttpResult<List<LeaveApproveBean>>> getLeaveApprovals(@Field("token") String token,
                                                                      @Field("sid") String sid,
                                                                      @Field("page") int page,
                                                                      @Field("LType") String LType);

    @FormUrlEncoded
    @POST("api/OfficeLeave/UpdateOfficeLeaveByBackTime")
    ApiCall<BaseHttpResult> updateLeaveBackTime(@Field("token") String token,
                                                @Field("sid") String sid,
                                                @Field("leave_id") String leave_id);


    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetDeptKQRecord")
    ApiCall<BaseHttpResult<DeptWorkBean>> getDeptAttendance(@Field("token") String token,
                                                            @Field("sid") String sid,
                                                            @Field("date") String date,
                                                            @Field("dept_id") String dept_id);

    @FormUrlEncoded
    @POST("api/Dept/GetDeptInfoList")
    ApiCall<BaseHttpResult<List<DeptBean>>> getDeptList(@Field("token") String token,
                                                        @Field("sid") String sid);


    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/SelectCarExamineList")
    ApiCall<ApproveHistoryBean> getCarExamineHistory(@Field("token") String token,
                                                     @Field("sid") String sid,
                                                     @Field("apply_for_id") String apply_for_id);


    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetKQRecordDetail")
    ApiCall<BaseHttpResult<List<MyDetailWorkBean>>> getAttendanceDetail(@Field("token") String token,
                                                                        @Field("sid") String sid,
                                                                        @Field("user_id") String user_id,
                                                                        @Field("date") String date);


    @FormUrlEncoded
    @POST("api/Base_Settings/GetBase_SendMsg")
    ApiCall<BaseHttpResult<PunchCardInfoString>> getPunchCardInfo(@Field("token") String token,
                                                                  @Field("sid") String sid);


    @FormUrlEncoded
    @POST("api/OBDHand/GetCarInfoByOBD")
    ApiCall<CarObdInfo> getCarObdInfo(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("car_id") String car_id);

    @FormUrlEncoded
    @POST("api/OfficeKQRecord/GetKQRecordDetailByBodyTemperaturEx")
    ApiCall<BaseHttpResult<List<AbnormalTemperatureBaseOnPeopleBean>>> getTemperatureRecords(@Field("token") String token,
                                                                                             @Field("sid") String sid,
                                                                                             @Field("user_id") String user_id,
                                                                                             @Field("date") String date);

    @FormUrlEncoded
    @POST("api/User/GetAllLinkman")
    ApiCall<AllLinkmanBean> getAllLinkman(@Field("token") String token,
                                          @Field("sid") String sid);


    @FormUrlEncoded
    @POST("api/Pad_Car_Info/ChangeCarStatus")
    ApiCall<BaseBean> changeCarStatus(@Field("token") String token,
                                      @Field("sid") String sid,
                                      @Field("car_id") String car_id,
                                      @Field("status") String status);

    /**
     * 消防车列表
     */
    @FormUrlEncoded
    @POST("api/Car_Type/GetListFireTruck")
    ApiCall<FireControlCarBean> getFireTruckList(@Field("token") String token,
                                                 @Field("sid") String sid);


    /**
     * 政府车辆列表
     */
    @FormUrlEncoded
    @POST("api/Car_Type/GetListPublicCar")
    ApiCall<GovernmentCarBean> getPublicCarList(@Field("token") String token,
                                                @Field("sid") String sid);


    /**
     * 获取车辆地址列表
     */
    @FormUrlEncoded
    @POST("api/Car_Info/GetAllListLocation")
    ApiCall<CarLocationBean> getCarLocations(@Field("token") String token,
                                             @Field("sid") String sid);


    /**
     * 获取政府车辆申请列表
     */
    @FormUrlEncoded
    @POST("api/Car_OfficialCar_Apply/SelectCarApplyDataList")
    ApiCall<ApplyForOrApprovalBean> getCarApplyList(@Field("token") String token,
                                                    @Field("sid") String sid);
}
