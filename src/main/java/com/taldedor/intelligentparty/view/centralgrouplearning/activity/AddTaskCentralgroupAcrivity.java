/*
 * Collects a task for a central group (title, content, start and end time, urgency, reminder rule
 * and role toggles, a leader, participants and attached documents) and saves or publishes it to
 * the server. initData reads the launching Intent, wires the list adapters and a shared time
 * picker, and onViewClicked opens sub-screens whose results onActivityResult folds back into the
 * fields. submitTask validates the form, builds the people and reminder payloads and uploads any
 * files; postTask then sends everything through Retrofit. Which button was pressed decides
 * commitType, and filePaths and fileNames are kept parallel by index throughout.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.AddTaskCentralgroupBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.TaskRemindActivity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;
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

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.RequestListener;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddTaskCentralgroupPermissions;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Implements RequestListener, so onRequest and onFail act on results that arrive through that
 * interface, separate from the ResultCallback used in postTask.
 */
public class AddTaskCentralgroupAcrivity extends BaseActivity2 implements RequestListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action1)
    TextView tvAction1;
    @BindView(R.id.ll_right_layout)
    LinearLayout llRightLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_select_remind)
    LinearLayout llSelectRemind;
    @BindView(R.id.text_publish_commit)
    TextView textPublishCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_icon_right_text)
    TextView tvIconRightText;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.iv_search_red)
    ImageView ivSearchRed;
    @BindView(R.id.iv_add_red)
    ImageView ivAddRed;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    /**
     * One picker serves both date rows; the view passed to show() is what onTimeSelect switches on
     * to decide which field is being set.
     */
    private TimePickerView timePicker;
    /**
     * Epoch milliseconds of the last accepted start and end; 0 means nothing has been picked yet,
     * and the picker's cross-checks skip the bound in that case.
     */
    private long startTimeMillis;
    private long endTimeMillis;

    /**
     * Maps to the labels set in onActivityResult: 1 normal, 2 urgent, 3 very urgent; it is also
     * sent to UrgencyStatusActivity as the current choice.
     */
    private int urgencyStatus = 1;//默认紧急状态

    /**
     * Holds 0, 1, 2, 3 or 7 as handled in onActivityResult; 0 also switches off all three role
     * toggles.
     */
    private int remindType = 0;//任务提醒类型
    /**
     * Replaced in initData before being handed to the people adapter, so later updates must change
     * this same instance in place (clear, add, remove) for the grid to see them.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Only the first entry is shown and submitted.
     */
    private ArrayList<BaseSelectPeopleBean> selectedLeaders = new ArrayList<>();
    /**
     * Index i here matches index i in fileNames; the delete listener removes the same position
     * from both lists.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * Taken from the Intent and passed straight to saveTask; null if the launcher did not supply
     * it.
     */
    private String taskId;
    private String type;
    //-------------------------------------提交数据
    private String startTime;
    private String endTime;
    private String content;
    private String title;
    /**
     * 1 when publishing, 0 when saving; sent to the server as a string.
     */
    private int commitType;
    private String creatorId;
    private String creatorName;
    /**
     * Rebuilt from scratch on every submitTask call.
     */
    private List<TaskCommitPeopleBean> commitPeople;
    private TaskRemindCommitBean remindCommit;


    @Override
    public void initView() {
        // Binds the @BindView fields and the @OnClick handler; every later use of those fields
        // depends on this having run.
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // The extras are read under the keys "taskId" and "typeyes"; a missing extra leaves the
        // field null.
        taskId = getIntent().getStringExtra("taskId");
        type = getIntent().getStringExtra("typeyes");
        // The current user is captured once as creator and used as the leader when none is chosen.
        creatorId = Constants.getUserId();
        creatorName = Constants.getUserName();
        // The publish action sets commitType 1 and the save action sets commitType 0 before
        // submitting.
        textPublishCommit.setText("发布");
        textPublishCommit.setVisibility(View.VISIBLE);
        textPublishCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvTitle.setText("添加任务");


        // Nested scrolling is off for both lists so they do not run their own nested scroll inside
        // the page.
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter displays these names; uploads use filePaths, so the two lists must stay the
        // same length.
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);


        rvPeople.setNestedScrollingEnabled(false);
        // Participants are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);


        // The toggles are read only at submit time to build the reminder role string.
        tbCreateRemind.setChecked(false);
        tbLeaderRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);


        // Removing the same index from both lists keeps each name aligned with its path; removing
        // from only one would shift every later name onto the wrong file.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                filePaths.remove(position);
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        // The add tile opens the people picker seeded with the current selection as JSON under
        // "select"; the result returns with request code 400.
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddTaskCentralgroupAcrivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 400);
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });


        // A choice earlier than now, a start after a set end, or an end before a set start is
        // rejected with a toast and the previous value is kept. Example: end 10:00, picking start
        // 11:00 is refused; picking start 10:00 is accepted, since equal times pass both checks.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same pattern is used to parse the text back when the picker reopens, and the
                // displayed text is what gets submitted.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddTaskCentralgroupAcrivity.this, "起始日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                            Toast.makeText(AddTaskCentralgroupAcrivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        } else {
                            startTimeMillis = date.getTime();
                            tvStartTime.setText(simpleDateFormat.format(date));
                        }
                        break;
                    case R.id.tv_end_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(AddTaskCentralgroupAcrivity.this, "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                            Toast.makeText(AddTaskCentralgroupAcrivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                        } else {
                            endTimeMillis = date.getTime();
                            tvEndTime.setText(simpleDateFormat.format(date));
                        }
                        break;
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    @Override
    public void initListener() {

    }

    /**
     * Routes every bound click; the sub-screens use request codes 100 (urgency), 200 (reminder)
     * and 300 (leader).
     */
    @OnClick({R.id.iv_back, R.id.ll_end_time, R.id.ll_urgency_status, R.id.tv_upload_file, R.id.text_publish_commit,
            R.id.tv_commit, R.id.ll_start_time, R.id.ll_select_remind, R.id.ll_leader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_end_time: {
                // Both inputs drop the soft keyboard first so it does not cover the picker.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                // The picker opens at now unless the field already holds a time, in which case it
                // opens at that time, parsed with the display pattern.
                Calendar calendar = Calendar.getInstance();
                String time = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    Date date = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
                    calendar.setTime(date);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvEndTime);
                break;
            }
            case R.id.ll_urgency_status: {
                // Passes the current urgency so the chooser can show it; the new value returns
                // under the same key.
                Intent intent = new Intent(this, UrgencyStatusActivity.class);
                intent.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(intent, 100);
                break;
            }
            case R.id.tv_upload_file: {

                // The storage permission result comes back through onRequestPermissionsResult;
                // call() is the method that opens the document picker.
                AddTaskCentralgroupPermissions.requestStoragePermission(this);

                break;
            }
            case R.id.text_publish_commit: {
                // Set before submitTask because postTask reads the field when it builds the
                // request.
                commitType = 1;

                submitTask();

                break;
            }
            case R.id.tv_commit: {
                commitType = 0;

                submitTask();

                break;
            }
            case R.id.ll_start_time: {
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar calendar = Calendar.getInstance();
                String time = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    Date date = DateUtil.string2date(time, "yyyy-MM-dd HH:mm");
                    calendar.setTime(date);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvStartTime);
                break;
            }
            case R.id.ll_select_remind: {
                // Sends the current reminder type; the chosen value comes back under "remindType".
                Intent intent = new Intent(this, TaskRemindActivity.class);
                intent.putExtra("remindType", remindType);
                startActivityForResult(intent, 200);
                break;
            }
            case R.id.ll_leader: {
                // The leader picker is seeded with the current leaders, so reopening it shows the
                // earlier choice.
                Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedLeaders));
                startActivityForResult(intent, 300);
                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes handled here: 100 for urgency, 200 for reminder rule, 234 for documents,
        // 300 for the leader, 400 for participants.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择紧急状态返回
            if (data != null) {
                // A missing extra falls back to 1. Exactly one of the three badges is made
                // visible; a value outside 1 to 3 updates the field but leaves the label and
                // badges as they were.
                urgencyStatus = data.getIntExtra("urgencyStatus", 1);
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
            //提醒规则
            if (data != null) {
                // A missing extra falls back to 0, which also clears the three role toggles; 1, 2,
                // 3 and 7 only change the label, for example 7 gives the seven-days-ahead text.
                remindType = data.getIntExtra("remindType", 0);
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
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            //选择文档返回
            filePaths.clear();
            fileNames.clear();
            if (data != null) {
                filePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }

            for (int i = 0; i < filePaths.size(); i++) {
                // Keeps the text after the last slash, e.g. "/sdcard/Docs/plan.docx" becomes
                // "plan.docx"; a path with no slash is kept whole, since lastIndexOf returns -1.
                String name = filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                String fix = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();

        } else if (requestCode == 300) {
            //选择负责人
            if (data != null) {
                // Unlike the urgency and reminder cases, this branch does not check resultCode; it
                // only acts when data carries a non-empty list, so an empty result keeps the
                // previous leader.
                List<BaseSelectPeopleBean> leaderBeans = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (leaderBeans != null && leaderBeans.size() > 0) {
                    selectedLeaders.clear();
                    selectedLeaders.addAll(leaderBeans);
                    // Only the first leader's name is shown, or an empty string when that name is
                    // null.
                    tvLeaderName.setText(leaderBeans.get(0).userName != null ? leaderBeans.get(0).userName : "");
                }
            }
        } else if (requestCode == 400) {
            if (data != null) {
                String select = data.getStringExtra("select");
                // The list is emptied and refilled rather than replaced, because the adapter holds
                // this instance; each entry is a fresh bean with the seven copied fields.
                selectedPeople.clear();
                List<BaseSelectPeopleBean> fromJsonList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (fromJsonList != null) {
                    for (int i = 0; i < fromJsonList.size(); i++) {
                        BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                        baseSelectPeopleBean.userName = fromJsonList.get(i).userName;
                        baseSelectPeopleBean.userId = fromJsonList.get(i).userId;
                        baseSelectPeopleBean.deptId = fromJsonList.get(i).deptId;
                        baseSelectPeopleBean.deptName = fromJsonList.get(i).deptName;
                        baseSelectPeopleBean.userHead = fromJsonList.get(i).userHead;
                        baseSelectPeopleBean.company = fromJsonList.get(i).company;
                        baseSelectPeopleBean.companyname = fromJsonList.get(i).companyname;
                        selectedPeople.add(baseSelectPeopleBean);
                    }

                }


            }
            // Runs even when data is null, in which case the grid is simply redrawn unchanged.
            peopleAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 提交任务
     */
    private void submitTask() {
        // Checks run in order: title, participants, end time, start time, content; the first
        // failure shows a toast and returns without submitting.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first entry always has type 2 and each participant follows with type 1. Example:
        // leader L and participants A, B give [L:2, A:1, B:1]; with no leader, the creator takes
        // L's place.
        commitPeople = new ArrayList<>();

        // The leader picked (the first one) goes first with type 2; with none picked, the creator does.
        if (selectedLeaders.size() > 0) {
            commitPeople.add(new TaskCommitPeopleBean(selectedLeaders.get(0).userId, selectedLeaders.get(0).userName, 2));
        } else {
            //添加创建人
            commitPeople.add(new TaskCommitPeopleBean(creatorId, creatorName, 2));
        }

        //选择的人
        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                commitPeople.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName, 1));
            }
        }


        // The times are sent as the displayed "yyyy-MM-dd HH:mm" text, not as the millisecond
        // fields.
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "到期日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "起始日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Roles are joined in a fixed order, creator 3, leader 2, participant 1; creator and
        // participant on gives "3,1", and all off gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            stringBuilder.append("3");
            stringBuilder.append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            stringBuilder.append("2");
            stringBuilder.append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            stringBuilder.append("1");
            stringBuilder.append(",");
        }
        // Drops the trailing comma left by the last appended role.
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        remindCommit = new TaskRemindCommitBean(remindType, stringBuilder.toString());


        // One File per selected path, in selection order.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < filePaths.size(); i++) {
            files.add(new File(filePaths.get(i)));
        }

        // Each successful upload is added to the list, and postTask runs only once the count
        // equals the number of files, so the request goes out after every file has reported
        // success; a failure only shows its message.
        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtil = new UploadFileUtils(this, files);
            uploadFileUtil.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    uploaded.add(file);
                    if (uploaded.size() == files.size()) {
                        postTask(uploaded);
                    }
                }

                @Override
                public void onFailed(String tips) {
                    Toast.makeText(MyApplication.getmContext(), tips, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments the file parameter is sent as null.
            postTask(null);
        }

    }

    /**
     * Serializes the uploaded file list (or null) and the reminder bean to JSON, then calls
     * saveTask with the stored start, end, content, title, people JSON, type and commitType; on
     * success it shows a toast and closes the screen, and on error it shows the exception message.
     */
    private void postTask(List<UploadFileBean> uploaded) {
        String file = null;
        if (uploaded != null) {
            file = GsonUtils.toJson(uploaded);
        }
        String remindJson = GsonUtils.toJson(remindCommit);
        // newBuilder copies the shared Retrofit configuration and only swaps the base URL for this
        // service.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .saveTask(Constants.getToken(), Constants.getSid(), taskId, 1, null, startTime, endTime,
                file, content, title, 0, GsonUtils.toJson(commitPeople), remindJson, type, commitType + "", "0").compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback() {
            @Override
            public void onNext(Object data) {
                AddTaskResultBean addTaskResultBean = (AddTaskResultBean) data;
                Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }));

    }

    /**
     * Opens the document picker allowing up to ten files, pre-selecting the current paths; the
     * result comes back as FilePickerConst.REQUEST_CODE_DOC.
     */
    public void call() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(filePaths)
                .pickFile(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the permission helper, which decides what happens next.
        AddTaskCentralgroupPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Uses the given view's window token, so passing any view in this window hides the keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Acts only on an AddTaskCentralgroupBean, showing a success toast and closing; any other
     * payload is ignored.
     */
    @Override
    public void onRequest(Object data) {
        if (data instanceof AddTaskCentralgroupBean) {
            AddTaskCentralgroupBean addTask = (AddTaskCentralgroupBean) data;
            if (addTask != null) {
                Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onFail(String msg) {
        // Shows the failure message as is.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_task_centralgroup_acrivity;
    }
}
