/*
 * Lets the user create a new project or edit an existing one. initView picks the mode from the
 * "project" intent extra: when editing it fills the form from that project, and when adding it
 * sets both dates to today. The date rows open a picker whose result is kept only if the start
 * stays on or before the end, and the two type rows open list dialogs that store a numeric id
 * string next to the shown label. The add button runs validateInput, which copies the trimmed text
 * fields into member fields, and then sends either an add or a modify request on an IO thread,
 * with the results handled on the main thread. On success it posts "update_project" through
 * EventBusHelper and closes the screen.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.AddProjectBean;
import com.taldedor.intelligentparty.bean.ProjectBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.schedulers.Schedulers;

import unnamed.ContactsManager;
import unnamed.EventBusHelper;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 增加或修改项目界面
 */
public class AddProjectActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Tells the shared date-set callback which field is being picked, so it knows which side of
     * the range to compare the new date against.
     */
    private static final int START = 0;
    private static final int END = 1;


    @BindView(R.id.et_add_project_name)
    EditText etAddProjectName;
    @BindView(R.id.txt_add_start_date)
    TextView txtAddStartDate;
    @BindView(R.id.ll_add_start_time)
    LinearLayout llAddStartTime;
    @BindView(R.id.txt_add_end_date)
    TextView txtAddEndDate;
    @BindView(R.id.ll_add_end_time)
    LinearLayout llAddEndTime;
    @BindView(R.id.tv_add_project_business_type)
    TextView tvAddProjectBusinessType;
    @BindView(R.id.rl_add_project_business_type)
    RelativeLayout llAddProjectBusinessType;
    @BindView(R.id.tv_add_project_project_type)
    TextView tvAddProjectProjectType;
    @BindView(R.id.rl_add_project_project_type)
    RelativeLayout rlAddProjectProjectType;
    @BindView(R.id.et_add_project_owner_unit)
    EditText etAddProjectOwnerUnit;
    @BindView(R.id.et_add_project_supervisor_unit)
    EditText etAddProjectSupervisorUnit;
    @BindView(R.id.et_add_project_money)
    EditText etAddProjectMoney;
    @BindView(R.id.et_add_project_describe)
    EditText etAddProjectDescribe;
    @BindView(R.id.btn_add_project_add)
    Button btnAddProjectAdd;
    @BindView(R.id.btn_add_project_cancel)
    Button btnAddProjectCancel;


    /**
     * Filled by validateInput from the trimmed text fields and read by the request builders. They
     * are stale until validateInput runs, so every request must be built after it.
     */
    private String projectName;
    private String ownerUnit;
    private String supervisorUnit;
    private String money;
    private String describe;

    /**
     * Read once in initView from SpUtils under "token", defaulting to an empty string, and sent
     * with both the add and the modify request.
     */
    private String token;
    private String startDate;
    private String endDate;
    /**
     * Numeric id strings, set either from the edited project or from the type dialogs.
     * validateInput refuses to submit while either one is empty.
     */
    private String projectTypeId;
    private String businessTypeId;
    /**
     * Only set in edit mode, where it is sent as the target id of the modify request.
     */
    private String projectId;
    /**
     * Created in initData with "zh_cn" and released in onDestroy; nothing else in this activity
     * uses it.
     */
    ContactsManager localeHelper;

    //增加新项目时，将该标识置为true
    private boolean isNewProject;

    @Override
    public void initData() {
        localeHelper = new ContactsManager(this, "zh_cn");

    }
    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before any bound field is touched. It assigns the view fields and wires the add
        // and cancel click methods.
        ButterKnife.bind(this);
        token = SpUtils.getString(this, "token", "");
        //根据是否有传递intent进来的值判断是u位增加或修改项目操作
        ProjectBean.Data project = (ProjectBean.Data) getIntent().getSerializableExtra("project");
        // No extra means add mode: the text fields start empty and both dates default to today.
        if (project == null) {
            isNewProject = true;
            initDefaultDates();
        } else {
            Log.e("addproject",project.toString());
            // Edit mode relabels the add button and fills every field from the passed project, so
            // submitting without changes resends the same values.
            btnAddProjectAdd.setText("修改");
            //加载项目信息
            tvAddProjectProjectType.setText(project.ctype);
            tvAddProjectBusinessType.setText(project.buis_type);
            isNewProject = false;
            projectId = project.id;
            projectTypeId = project.type_id;
            businessTypeId = project.buis_type_id;
            // Business type id "1" is shown as "正常", the same label the business type dialog pairs
            // with that id.
            if("1".equals(businessTypeId)){
                tvAddProjectBusinessType.setText("正常");
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            // Parsing and then formatting reduces the server times to yyyy-MM-dd, because
            // SimpleDateFormat.parse ignores any text after the pattern. If start_time fails to
            // parse, end_time is not parsed either, and both fields are set from the previously
            // held values, which are null on first load.
            try {
                startDate = sdf.format(sdf.parse(project.start_time));
                endDate = sdf.format(sdf.parse(project.end_time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            txtAddStartDate.setText(startDate);
            txtAddEndDate.setText(endDate);
            etAddProjectName.setText(project.name);
            etAddProjectOwnerUnit.setText(project.owner_dept);
            etAddProjectSupervisorUnit.setText(project.super_dept);
            etAddProjectMoney.setText(project.price);
            etAddProjectDescribe.setText(project.describe);
        }

        // The date and type rows use this activity's onClick, while the two buttons are wired
        // through @OnClick instead.
        llAddStartTime.setOnClickListener(this);
        llAddEndTime.setOnClickListener(this);
        llAddProjectBusinessType.setOnClickListener(this);
        rlAddProjectProjectType.setOnClickListener(this);
    }

    //为开始日期和结束日期设置默认值
    private void initDefaultDates() {
        long now = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // Uses the same yyyy-MM-dd format that the picker writes and isDateRangeValid parses, so
        // the defaults pass the range check.
        String date = format.format(new Date(now));

        txtAddStartDate.setText(date);
        txtAddEndDate.setText(date);
    }

    /**
     * 加载日期选择弹框
     */
    private void showDatePicker(Calendar calendar, final TextView textView, final int label) {
        // The picker opens on the given calendar's date. onClick always passes
        // Calendar.getInstance(), so it starts at today regardless of the field's current text.
        DatePickerDialog datePickerDialog = null;

        // 日期控制
        datePickerDialog = new DatePickerDialog(AddProjectActivity.this,
                android.R.style.Theme_Holo_Light_Panel,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker dp, int year, int month,
                                          int dayOfMonth) {
                        // DatePicker gives a zero-based month, hence the +1. Single-digit month
                        // and day values are zero-padded to match yyyy-MM-dd: month 0 and day 5
                        // become "01" and "05".
                        month += 1;
                        String monthStr = month + "";
                        String dayStr = dayOfMonth + "";
                        if (month < 10) {
                            monthStr = "0" + month;
                        }
                        if (dayOfMonth < 10) {
                            dayStr = "0" + dayOfMonth;
                        }
                        // The new start date is checked against the end date currently shown and
                        // the end date against the start date shown, so the fields can never show
                        // an inverted range. A rejected pick leaves the field unchanged.
                        if (label == START) {
                            //如果开始时间
                            if (isDateRangeValid(year + "-" + monthStr + "-" + dayStr,txtAddEndDate.getText().toString())) {
                                textView.setText(year + "-" + monthStr + "-" + dayStr);
                            }
                        } else {
                            if (isDateRangeValid(txtAddStartDate.getText().toString(),year + "-" + monthStr + "-" + dayStr)) {
                                textView.setText(year + "-" + monthStr + "-" + dayStr);
                            }
                        }
                    }
                },
                // 设置初始日期
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();

    }

    //判断时间范围是否正确
    private boolean isDateRangeValid(String startStr,String endStr) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Equal dates are accepted, so a one-day project passes. An inverted range shows a
        // Snackbar and returns false. A parse failure also returns false, but only prints a stack
        // trace and shows no message.
        boolean flag = false;
        try {
            Date start = sdf.parse(startStr);
            Date end = sdf.parse(endStr);
            if (start.equals(end) || end.after(start)) {
                flag = true;
                return flag;
            }
            Snackbar.make(getWindow().getDecorView(), "错误，开始时间必须早于结束时间", Snackbar.LENGTH_LONG).show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is supplied; the requests are made directly from this activity.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_start_time:
                //开始时间
                showDatePicker(Calendar.getInstance(),txtAddStartDate,START);
                break;
            case R.id.ll_add_end_time:
                //结束时间
                showDatePicker(Calendar.getInstance(),txtAddEndDate,END);

                break;
            case R.id.rl_add_project_business_type:
                //业务类型
                showBusinessTypeDialog();
                break;
            case R.id.rl_add_project_project_type:
                //项目类型
                showProjectTypeDialog();
                break;
        }
    }


    /**
     * 点击添加项目按钮就将信息post
     */
    @OnClick(R.id.btn_add_project_add)
    public void addProject(View view) {
        // The mode was fixed in initView from the intent extra and does not change afterwards.
        if (isNewProject) {
            addNewProject();
        }else{
            updateProject();
        }

    }

    /**
     * 取消按钮，关闭当前界面
     */
    @OnClick(R.id.btn_add_project_cancel)
    public void cancel(View view) {
       finish();
    }

    private void updateProject() {
        // validateInput returns true when a field is missing, after showing a toast, so the
        // request is only sent when it returns false.
        if (!validateInput()) {

            String start_date = txtAddStartDate.getText().toString().trim();
            String end_date = txtAddEndDate.getText().toString().trim();
            Log.e("update","token:***         id: "+ projectId+"          start_date: "+start_date+"      end_date: "+end_date+"       type_id: "+ projectTypeId+"       busi_id: "+ businessTypeId+"      owner:"+ownerUnit+"        super:"+  supervisorUnit+"      money:"+ money+"     des:"+ describe);
            // Subscribed on Schedulers.io() for the network call and observed on the main thread,
            // so the callbacks can show toasts and finish the activity.
            RetrofitClient.getRetrofit().create(PartyApiService.class).modPrjtInfo(token, projectId, projectName, start_date, end_date, projectTypeId, businessTypeId, ownerUnit, supervisorUnit, money, describe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    toast("修改失败，请检查网络后重试");
                }

                @Override
                public void onNext(Object o) {
                    // The raw Subscriber receives Object, and this cast expects modPrjtInfo to
                    // emit a BaseHttpResult.
                    handleResult((BaseHttpResult)o);
                }

                public void handleResult(BaseHttpResult result) {
                    Log.e("modify_projcet",result.getCode()+result.getMsg());
                    // Only code 0 counts as success. It notifies listeners with "update_project"
                    // and closes the screen. Any other code keeps the screen open with no message,
                    // and errors show a toast.
                    if (result.getCode() == 0) {
                        EventBusHelper.getInstance().post("update_project");
                        toast(result.getMsg());
                        finish();
                    }
                }

            });
        }

    }
    private void addNewProject() {
        if (!validateInput()) {

            String start_date = txtAddStartDate.getText().toString().trim();
            String end_date = txtAddEndDate.getText().toString().trim();

            // Follows the same flow as updateProject but sends no project id, and the response is
            // read as an AddProjectBean.
            RetrofitClient.getRetrofit().create(PartyApiService.class).addProject(token, projectName, start_date, end_date, projectTypeId, businessTypeId, ownerUnit, supervisorUnit, money, describe)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("error",e.toString());
                    toast("添加失败，请检查网络后重试");
                }

                @Override
                public void onNext(Object o) {
                    handleBean((AddProjectBean)o);
                }

                public void handleBean(AddProjectBean bean) {
                    Log.e("code",bean.code+ bean.msg);
                    // Like the modify path, a non-zero code shows nothing and leaves the screen
                    // open.
                    if (bean.code == 0) {
                        EventBusHelper.getInstance().post("update_project");
                        toast(bean.msg);
                        finish();
                    }
                }

            });
        }

    }



    //检查输入，有未填项时返回true
    private boolean validateInput() {
        // The fields are trimmed, so input made only of spaces counts as empty. The checks run in
        // form order and stop at the first missing value, so only one toast is shown.
        projectName = etAddProjectName.getText().toString().trim();
        ownerUnit = etAddProjectOwnerUnit.getText().toString().trim();
        supervisorUnit = etAddProjectSupervisorUnit.getText().toString().trim();
        money = etAddProjectMoney.getText().toString().trim();
        describe = etAddProjectDescribe.getText().toString().trim();

        if (TextUtils.isEmpty(projectName)) {
            toast("请填写项目标题");
            return true;
        } else if (TextUtils.isEmpty(businessTypeId)) {
            toast("请选择业务类型");
            return true;
        } else if (TextUtils.isEmpty(projectTypeId)) {
            toast("请选择项目类型");
            return true;
        } else if (TextUtils.isEmpty(ownerUnit)) {
            toast("请填写业主单位");
            return true;
        } else if (TextUtils.isEmpty(supervisorUnit)) {
            toast("请填写监理单位");
            return true;
        } else if (TextUtils.isEmpty(money)) {
            toast("请填写合同金额");
            return true;
        } else if (TextUtils.isEmpty(describe)) {
            toast("请填写描述");
            return true;
        }
        return false;
    }



    /**
     * 加载项目类型选择对话框
     */
    private void showProjectTypeDialog() {

        final String[] types = {"设计类项目","咨询类项目","工程总承包类项目","建设施工类项目","科研课题"};
        new AlertDialog.Builder(this)
                .setTitle("请选择项目类型")
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored id is the list position plus one: picking "咨询类项目" at index 1
                        // stores "2". Reordering this array changes which id each label sends.
                        projectTypeId = (which+1)+"";
                        tvAddProjectProjectType.setText(types[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * 加载业务类型选择对话框
     */
    private void showBusinessTypeDialog() {
        final String[] types = {"正常"};
        new AlertDialog.Builder(this)
                .setTitle("请选择业务类型")
                .setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a single entry, a pick always stores "1", matching the label
                        // initView shows for that id.
                        businessTypeId = (which+1)+"";
                        tvAddProjectBusinessType.setText(types[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the creation in initData.
        localeHelper.release();
    }

}
