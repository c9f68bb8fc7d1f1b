/*
 * Collects the fields of a new task on one screen and submits it to the server. Urgency, reminder
 * type, leader and staff are chosen on other screens started with startActivityForResult, and
 * onActivityResult copies their results into fields and views. Start and end times come from one
 * shared time picker. Attached file paths are kept alongside the displayed file names. On save,
 * submitTask validates the inputs and builds the people and reminder payloads. It uploads any
 * files first, and postTask then sends everything in one request.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.AddTaskResultBean;
import com.taldedor.intelligentparty.view.task.bean.TaskCommitPeopleBean;
import com.taldedor.intelligentparty.view.task.bean.TaskRemindCommitBean;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AddTaskPermissions;
import unnamed.ApiService;
import unnamed.EventBusHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Fields below hold the draft task between screen returns; submitTask and postTask read them at
 * save time, so a change in one picker flow only affects the request when the user saves.
 */
public class AddTaskActivity extends BaseActivity2 {


    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;


    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;

    /**
     * Values 1, 2 and 3 select the label and flag handled in onActivityResult; the default 1 is
     * sent unchanged if the urgency screen is never opened.
     */
    private int urgencyStatus = 1;//任务紧急程度
    /**
     * 0 means no reminder and clears the three toggles; 1, 2, 3 and 7 only change the label; the
     * value goes into TaskRemindCommitBean as is.
     */
    private int remindType = 0;//提醒类型

    /**
     * Reassigned in initView before its adapter is built; afterwards it is only cleared and
     * refilled, so the adapter and this field refer to the same list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();//选中的采编人员
    private ArrayList<BaseSelectPeopleBean> leaderList = new ArrayList<>();//负责人

    /**
     * Parallel to fileNames: index i here is the full path of the name at index i there, which the
     * delete listener relies on by removing the same position from both.
     */
    private ArrayList<String> selectedFiles = new ArrayList<>();//选中的文件路径


    /**
     * Zero means not yet chosen, which makes the time picker skip the cross-check against the
     * other bound.
     */
    private long endTimeMillis, startTimeMillis;//结束时间、开始时间
    /**
     * leaderId stays null until a leader is picked; submitTask refuses to save while it is null.
     */
    private String leaderName, leaderId;//负责人
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String content;//任务内容
    private String title;//任务标题
    /**
     * Rebuilt from scratch on every save attempt, so earlier attempts leave no stale entries.
     */
    private List<TaskCommitPeopleBean> commitPeople;//提交人
    private TaskRemindCommitBean remindCommit;//提交提醒


    private List<String> fileNames;//选中的文件名
    private AddFileAdapter fileAdapter;
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * One picker serves both time fields; which one is being set is decided from the view passed
     * to show().
     */
    private TimePickerView timePicker;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;


    @Override
    public int getLayout() {
        return R.layout.activity_add_task;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // ORs the underline flag into the existing paint flags so other flags on the text view are
        // kept.
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setText("新建任务");


        //文件
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        fileNames = new ArrayList<>();
        // The adapter is built on fileNames, so it displays names, while the full paths stay in
        // selectedFiles.
        fileAdapter = new AddFileAdapter(this, (ArrayList<String>) fileNames);
        rvFileList.setAdapter(fileAdapter);

        //采编人员
        rvPeople.setNestedScrollingEnabled(false);
        // Shows selected staff in a five-column grid; nested scrolling is off so the outer layout
        // scrolls it.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);


        //开关操作
        tbCreateRemind.setChecked(false);
        tbLeaderRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);

    }


    @Override
    public void initListener() {

        //文件删除
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the same index from both parallel lists before refreshing, keeping paths
                // and names aligned.
                selectedFiles.remove(position);
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        //采编人员的删除和添加
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                //选择人员
                Intent intent = new Intent(AddTaskActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON so the picker screen can pre-select it;
                // the result returns under request code 400.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 400);
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Deleting a staff member here changes the list submitTask later turns into role-1
                // entries.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The same pattern is used to parse the text back at the ll_start_time and
                // ll_end_time cases, so a shown time round-trips into the picker.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (v.getId() == R.id.tv_start_time) {
                    // A time already in the past is rejected with a toast and the field keeps its
                    // previous value.
                    if (System.currentTimeMillis() > date.getTime()) {
                        Toast.makeText(AddTaskActivity.this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Example: with end set to 10:00, choosing 11:00 as start is rejected;
                        // while endTimeMillis is still 0 any future start is accepted.
                        if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            Toast.makeText(AddTaskActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            startTimeMillis = date.getTime();
                            String dateStr = sdf.format(date);
                            tvStartTime.setText(dateStr);
                        }
                    }
                } else if (v.getId() == R.id.tv_end_time) {
                    if (System.currentTimeMillis() > date.getTime()) {
                        Toast.makeText(AddTaskActivity.this, "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // Mirror of the start check: an end earlier than an already chosen start
                        // is rejected, and the same message is reused.
                        if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                            Toast.makeText(AddTaskActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeMillis = date.getTime();
                            String dateStr = sdf.format(date);
                            tvEndTime.setText(dateStr);
                        }
                    }
                }

            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();


    }

    @OnClick({R.id.iv_back, R.id.ll_urgency_status, R.id.ll_select_remind, R.id.ll_leader, R.id.tv_upload_file, R.id.tv_commit, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //任务紧急程度
            case R.id.ll_urgency_status:
                Intent intent = new Intent(this, UrgencyStatusActivity.class);
                intent.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(intent, 100);
                break;
            //选择提醒
            case R.id.ll_select_remind:
                Intent intent1 = new Intent(this, TaskRemindActivity.class);
                intent1.putExtra("remindType", remindType);
                startActivityForResult(intent1, 200);
                break;
            //开始时间
            case R.id.ll_start_time:
                // Both editors are cleared of the soft keyboard so it does not cover the picker.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar selectedDateTime = Calendar.getInstance();
                String time = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    // Pre-selects the time already shown; with an empty field the picker opens at
                    // the current time.
                    selectedDateTime.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDateTime);
                // Passing tvStartTime makes it the view received by onTimeSelect, which routes the
                // choice to the start field.
                timePicker.show(tvStartTime);
                break;
            //结束时间
            case R.id.ll_end_time:
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar selectedDateTime1 = Calendar.getInstance();
                String time1 = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time1)) {
                    selectedDateTime1.setTime(DateUtil.string2date(time1, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDateTime1);
                timePicker.show(tvEndTime);
                break;
            //负责人
            case R.id.ll_leader:
                //选择人员
                Intent intent2 = new Intent(AddTaskActivity.this, SelectDeptPeopleStep1Activity.class);
                intent2.putExtra("select", GsonUtils.toJson(leaderList));
                startActivityForResult(intent2, 300);
                break;
            case R.id.tv_upload_file:
                // The permission helper handles checking and requesting; the permission result is
                // forwarded to it from onRequestPermissionsResult below.
                AddTaskPermissions.checkAndRequest(this);
                break;
            case R.id.tv_commit:
                // All validation happens inside submitTask, so tapping save may only show a toast.
                submitTask();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by request code: 100 urgency, 200 reminder, 300 leader, the
        // picker's document code for files, 400 staff.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //任务紧急
            if (data != null) {
                urgencyStatus = data.getIntExtra("urgencyStatus", 1);
                // Exactly one of the three urgency frames is left visible; a value outside 1 to 3
                // leaves label and frames unchanged.
                if (urgencyStatus == 1) {
                    tvUrgencyStatus.setText("正常");
                    flVeryUrgency.setVisibility(View.GONE);
                    flNormal.setVisibility(View.VISIBLE);
                    flUrgency.setVisibility(View.GONE);
                } else if (urgencyStatus == 2) {
                    tvUrgencyStatus.setText("紧急");
                    flVeryUrgency.setVisibility(View.GONE);
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.VISIBLE);
                } else if (urgencyStatus == 3) {
                    tvUrgencyStatus.setText("非常紧急");
                    flVeryUrgency.setVisibility(View.VISIBLE);
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            //提醒类型
            if (data != null) {
                remindType = data.getIntExtra("remindType", 0);
                // Choosing no reminder also switches off all three recipient toggles; other types
                // leave the toggles as the user set them.
                if (remindType == 0) {
                    tvRemindType.setText("不提醒");
                    tbCreateRemind.setChecked(false);
                    tbLeaderRemind.setChecked(false);
                    tbParticipationRemind.setChecked(false);
                } else if (remindType == 1) {
                    tvRemindType.setText("提前1天");
                } else if (remindType == 2) {
                    tvRemindType.setText("提前2天");
                } else if (remindType == 3) {
                    tvRemindType.setText("提前3天");
                } else if (remindType == 7) {
                    tvRemindType.setText("提前7天");
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            //负责人
            if (data != null) {
                String select = data.getStringExtra("select");
                try {
                    // Cleared before parsing, so the list ends with at most the one leader added
                    // below, or empty if parsing yields nothing.
                    leaderList.clear();
                    List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (temp != null && temp.size() > 0) {

                        // A leader is a single person; with several returned only the first is
                        // kept and the user is told so.
                        if (temp.size() > 1) {
                            Toast.makeText(MyApplication.getmContext(), "负责人只能选择一个,选择多人时,以显示的人员作为负责人", Toast.LENGTH_LONG).show();
                        }

                        leaderList.add(temp.get(0));
                        //负责人Id
                        leaderId = temp.get(0).userId;
                        //负责人名字
                        leaderName = temp.get(0).userName;
                        String userHead = temp.get(0).userHead;
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.default_header)
                                .circleCrop();
                        // Read on each result, so a changed stored base URL applies to the next
                        // loaded picture.
                        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                        // A missing head path, or one that already contains the scheme, is loaded as it is.
                        // Anything else is treated as relative and prefixed with the stored
                        // BASE_URL_PRODUCE value, which defaults to an empty string.
                        if (userHead == null || userHead.contains(Constants.getScheme())) {
                            Glide.with(this).load(temp.get(0).userHead).apply(options).into(ivHeader);
                        } else {
                            Glide.with(this).load(baseUrl + temp.get(0).userHead).apply(options).into(ivHeader);
                        }

                        // The name label is only replaced when a name exists, otherwise the
                        // previous text stays.
                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        //选择文件
        else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // A picker result replaces the whole attachment list rather than adding to it, which
            // fits call() pre-selecting the current files.
            selectedFiles.clear();
            fileNames.clear();
            if (null != data) {
                selectedFiles.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }

            for (int i = 0; i < selectedFiles.size(); i++) {
                // Takes the text after the last slash: "/sdcard/docs/report.pdf" gives
                // "report.pdf"; a path with no slash is kept whole because lastIndexOf returns -1.
                String fileName = selectedFiles.get(i).substring(selectedFiles.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();

        }
        //采编人员刷新数据
        else if (requestCode == 400) {
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (temp != null) {
                    for (int i = 0; i < temp.size(); i++) {
                        // Each picked person is copied field by field into a new bean, so
                        // selectedPeople keeps only these seven fields.
                        BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                        baseSelectPeopleBean.userName = temp.get(i).userName;
                        baseSelectPeopleBean.userId = temp.get(i).userId;
                        baseSelectPeopleBean.deptId = temp.get(i).deptId;
                        baseSelectPeopleBean.deptName = temp.get(i).deptName;
                        baseSelectPeopleBean.userHead = temp.get(i).userHead;
                        baseSelectPeopleBean.company = temp.get(i).company;
                        baseSelectPeopleBean.companyname = temp.get(i).companyname;
                        selectedPeople.add(baseSelectPeopleBean);
                    }
                }
            }
            // Runs even when no data came back, redrawing the grid with its current contents.
            peopleAdapter.notifyDataSetChanged();
        }


    }


    //提交任务
    private void submitTask() {
        // 任务标题
        title = etTitle.getText().toString().trim();
        // Checks run in this order and stop at the first failure: title, leader, end time, start
        // time, content.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //负责人
        if (leaderId == null) {
            Toast.makeText(this, "请选择负责人", Toast.LENGTH_SHORT).show();
            return;
        }
        commitPeople = new ArrayList<>();
        //负责人
        commitPeople.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));
        //采编人员
        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                commitPeople.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName, 1));
            }
        }

        //开始时间
        startTime = tvStartTime.getText().toString().trim();
        //结束时间
        endTime = tvEndTime.getText().toString().trim();
        // The time texts are only set by the picker after its checks, so here only emptiness needs
        // testing.
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "结束时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "开始时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        //任务内容
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        //构建remind
        StringBuilder whoBuilder = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            whoBuilder.append("3");
            whoBuilder.append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            whoBuilder.append("2");
            whoBuilder.append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            whoBuilder.append("1");
            whoBuilder.append(",");
        }
        if (whoBuilder.length() > 0) {
            whoBuilder.deleteCharAt(whoBuilder.length() - 1);
        }


        // Built even when remindType is 0, so the request always carries a reminder object.
        remindCommit = new TaskRemindCommitBean(remindType, whoBuilder.toString());


        //进行网络请求
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            // Each stored path becomes a File for the uploader, in the same order as
            // selectedFiles.
            files.add(new File(selectedFiles.get(i)));
        }


        if (files != null && files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            // The task is only posted after uploads, since the attachment JSON needs the upload
            // results.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploaded.add(uploadFileBean);
                    // Each success adds one result; with three files the third success triggers
                    // postTask, and only then.
                    if (uploaded.size() == files.size()) {
                        //上传文件成功
                        postTask(uploaded);

                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failure only shows its message; the success count then stays short of the
                    // file count.
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments the task is posted straight away with a null list.
            postTask(null);
        }


    }

    private void postTask(List<UploadFileBean> paths) {
        // Stays null when no files were uploaded, otherwise holds the upload results as a JSON
        // array.
        String attachment = null;
        if (paths != null) {
            attachment = GsonUtils.toJson(paths);
        }
        String remind = GsonUtils.toJson(remindCommit);
        // A builder derived from the shared Retrofit client is pointed at the URL from UrlUtil
        // before the API interface is created.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(ApiService.class)
                .addOrUpdateTask(Constants.getToken(), Constants.getSid(), null, urgencyStatus, null, startTime,
                        endTime, attachment, content, title, 0,
                        GsonUtils.toJson(commitPeople), remind, "1", "1", "1")
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The callback result is cast to AddTaskResultBean, so this call expects
                        // that response type.
                        handleResult((AddTaskResultBean) result);
                    }

                    public void handleResult(AddTaskResultBean bean) {
                        // Posts "addTask" through the event bus and then closes this screen.
                        EventBusHelper.getInstance().post("addTask");
                        AddTaskActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure the screen stays open with all inputs intact, so the user can
                        // tap save again.
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    public void call() {
        // Opens the document picker with at most ten files and the current selection pre-selected;
        // the result arrives under FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFiles).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission outcome to the helper that started the request from the
        // upload-file click.
        AddTaskPermissions.onRequestResult(this, requestCode, grantResults);
    }

    private void hideKeyboard(View etChatSystem) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, which is why each editor is passed in turn
        // before the picker opens.
        imm.hideSoftInputFromWindow(etChatSystem.getWindowToken(), 0);
    }


}
