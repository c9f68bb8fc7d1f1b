/*
 * Runs a form that creates a child task. It collects a title, content, one leader, participants,
 * start and end times, an urgency level, reminder settings and attached documents. initView reads
 * the fragment arguments, builds both lists and may lock the form, and initListener then wires the
 * adapters and the time picker. Each row click opens a sub-screen with its own request code, and
 * onActivityResult writes the returned value back into fields and views. Save calls submit, which
 * validates the form and uploads any files; submitTask then posts the task and, on success,
 * resetForm clears the form. selectedFilePaths and fileNames must stay aligned index by index.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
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

import com.bumptech.glide.request.RequestOptions;
import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddChildTaskPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

/**
 * Form state lives in fields between sub-screen round trips, so values chosen on other screens
 * survive until submit reads them.
 */
public class AddChildTaskFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.ll_select_remind)
    LinearLayout llSelectRemind;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    /**
     * Starts at 0 because it is an int field, and is sent to the server unchanged. A returned
     * value of 2 or 3 gets its own label, and any other value shows the default label.
     */
    private int urgencyStatus;
    /**
     * Round-trips through TaskRemindActivity. Only 0, 1, 2, 3 and 7 have labels, so any other
     * returned value keeps the old label text while the field still changes.
     */
    private int remindType;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Read from the "id" argument and passed as the task id in addOrUpdateTask; it stays null when
     * the fragment has no arguments.
     */
    private String taskId;
    /**
     * A value of 0 means no time has been picked yet. The picker compares the two times only when
     * the other one is non-zero, and resetForm sets both back to 0.
     */
    private long startTimeMillis, endTimeMillis;
    /**
     * Captured from the views in submit and read later by submitTask, which may run after the file
     * uploads complete.
     */
    private String startTime, endTime, content, title;
    private TimePickerView timePicker;
    /**
     * Holds full paths in the same order as fileNames, which holds only the displayed names.
     * Deletion removes the same index from both lists.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private AddFileAdapter fileAdapter;
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * The adapter holds this same list object, so it is always cleared and refilled in place and
     * never replaced.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople;
    /**
     * Stays null until a leader is returned under request 300. submit refuses to continue while it
     * is null.
     */
    private String leaderId;
    private String leaderName;
    private int taskStatus;
    /**
     * Rebuilt on every submit: the leader goes first with value 2, then each participant with
     * value 1.
     */
    private List<TaskCommitPeopleBean> commitPeople;
    private List<String> fileNames;
    /**
     * Built in submit and serialized to JSON in submitTask.
     */
    private TaskRemindCommitBean remindCommit;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_child_task;
    }

    /**
     * Without arguments, taskStatus stays 0 and the form stays editable.
     */
    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            taskStatus = getArguments().getInt("taskUnAndCompleteStatus");
        }

        // Adds the underline flag and keeps the paint flags already set.
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //文件列表
        rvFileList.setNestedScrollingEnabled(false);
        // The file adapter is given the fileNames list itself, so later clear/add calls followed
        // by notifyDataSetChanged update the display.
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        rvPeople.setNestedScrollingEnabled(false);
        // Shows participants in a grid of 5 columns.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);


        // All three reminder toggles start unchecked. submit reads their checked state to build
        // the reminder types.
        tbLeaderRemind.setChecked(false);
        tbCreateRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);

        // For status values 1, 3, 5 and 7 the whole form becomes read-only. Text inputs are
        // disabled, rows and save are made unclickable, and both adapters block delete and edit.
        if (taskStatus == 1 || taskStatus == 3 || taskStatus == 5 || taskStatus == 7) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);

            llLeader.setClickable(false);
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
            llUrgencyStatus.setClickable(false);
            tvUploadFile.setClickable(false);

            fileAdapter.setDeletable(false);
            peopleAdapter.setEditable(false);

            tvSave.setClickable(false);
            llSelectRemind.setClickable(false);
            tbLeaderRemind.setClickable(false);
            tbCreateRemind.setClickable(false);
            tbParticipationRemind.setClickable(false);
        }

    }

    /**
     * Uses fileAdapter and peopleAdapter, so initView must run first, or these calls fail on null.
     */
    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the same position from both lists so each path stays matched with its
                // displayed name.
                selectedFilePaths.remove(position);
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // Sends the current participants as JSON so the picker can show them as already
                // selected. The result returns under request 400.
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
        //日期选择
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same pattern that click uses with DateUtil.string2date, so the text in the time
                // views can be parsed back to reopen the picker.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The view given to timePicker.show in click is passed back here as v. That is how
                // one picker serves both the start field and the end field.
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        // Rejects a time already in the past. The start is also checked against
                        // the end only when an end exists: with end 10:00, a start of 11:00 is
                        // refused, while a start equal to the end is accepted because the test is
                        // strictly greater.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getContext(), "起始日不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (endTimeMillis != 0) {
                            if (date.getTime() > endTimeMillis) {
                                Toast.makeText(getContext(), "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        startTimeMillis = date.getTime();
                        tvStartTime.setText(sdf.format(date));
                        break;
                    case R.id.tv_end_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getContext(), "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Mirrors the start check: an end earlier than a chosen start is refused,
                        // and an equal time passes.
                        if (startTimeMillis != 0) {
                            if (startTimeMillis > date.getTime()) {
                                Toast.makeText(getContext(), "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The millis value is stored only after both checks pass, so a rejected
                        // pick leaves the earlier value and text in place.
                        endTimeMillis = date.getTime();
                        tvEndTime.setText(sdf.format(date));

                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    /**
     * One handler serves every clickable row. Each picker screen uses its own request code, which
     * onActivityResult matches on.
     */
    @OnClick({R.id.ll_urgency_status, R.id.ll_leader, R.id.ll_select_remind, R.id.tv_upload_file,
            R.id.ll_start_time, R.id.ll_end_time, R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_urgency_status:
                Intent intent = new Intent(getContext(), UrgencyStatusActivity.class);
                // The current urgency is passed so the screen can show it. The choice returns
                // under request 100.
                intent.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_leader:
                intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // Leader selection always starts from an empty JSON list. Only the first person
                // returned under 300 is used.
                intent.putExtra("select", GsonUtils.toJson(new ArrayList<BaseSelectPeopleBean>()));
                startActivityForResult(intent, 300);
                break;
            case R.id.ll_select_remind:
                intent = new Intent(getContext(), TaskRemindActivity.class);
                intent.putExtra("remindType", remindType);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_upload_file://选择文档
                // The permission check and request are handed to a helper, and the result comes
                // back through onRequestPermissionsResult.
                AddChildTaskPermissions.checkAndRequest(this);
                break;
            case R.id.ll_start_time:
                //选择起始时间
                Calendar startCal = Calendar.getInstance();
                String startTimeStr = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTimeStr)) {
                    startCal.setTime(DateUtil.string2date(startTimeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(startCal);
                // Passing tvStartTime here is what routes the selection to the start branch of
                // onTimeSelect.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                //选择到期时间
                Calendar endCal = Calendar.getInstance();
                // Same as the start case, but reads tvEndTime.
                String endTimeStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTimeStr)) {
                    endCal.setTime(DateUtil.string2date(endTimeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(endCal);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_save:
                //保存
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the request code set in click or in the people adapter listener. Each branch
     * updates both the field and its view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Falls back to 1 when the extra is missing, which shows the default label.
                urgencyStatus = data.getIntExtra("urgencyStatus", 1);
                if (urgencyStatus == 2) {
                    tvUrgencyStatus.setText("紧急");
                    flUrgency.setVisibility(View.VISIBLE);
                    flNormal.setVisibility(View.GONE);
                    flVeryUrgency.setVisibility(View.GONE);
                } else if (urgencyStatus == 3) {
                    tvUrgencyStatus.setText("非常紧急");
                    flVeryUrgency.setVisibility(View.VISIBLE);
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.GONE);
                } else {
                    tvUrgencyStatus.setText("正常");
                    flNormal.setVisibility(View.VISIBLE);
                    flUrgency.setVisibility(View.GONE);
                    flVeryUrgency.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Falls back to 0 when the extra is missing.
                remindType = data.getIntExtra("remindType", 0);
                if (remindType == 0) {
                    tvRemindType.setText("不提醒");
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
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                // Parses the returned JSON list and takes only the first person as leader; any
                // other entries are ignored.
                List<BaseSelectPeopleBean> selectPeople = null;
                try {
                    selectPeople = (List<BaseSelectPeopleBean>) GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (selectPeople != null && selectPeople.size() > 0) {
                        leaderId = selectPeople.get(0).userId;
                        leaderName = selectPeople.get(0).userName;

                        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();

                        // Base address read from shared preferences; an empty string is used when
                        // it is not stored.
                        String IP = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                        // An avatar path that is missing or already contains the stored base
                        // address is used as it is. Otherwise the base is put in front, so base "B/" with head
                        // "img/a.png" loads "B/img/a.png".
                        if (selectPeople.get(0).userHead == null || selectPeople.get(0).userHead.contains(IP)) {
                            Glide.with(this).load(selectPeople.get(0).userHead)
                                    .apply(options)
                                    .into(ivHeader);
                        } else {
                            Glide.with(this).load(IP + selectPeople.get(0).userHead)
                                    .apply(options)
                                    .into(ivHeader);
                        }
                        // The name view is set only when a name is present, so a null name leaves
                        // the old text.
                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker was opened with the current paths preselected, so its result is the full
            // selection. Both lists are replaced, not appended to.
            selectedFilePaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The name is the text after the last slash, so "/sdcard/docs/plan.pdf" is shown
                // as "plan.pdf".
                String fileName = selectedFilePaths.get(i).
                        substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 400) {
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> selectPeople = (List<BaseSelectPeopleBean>) GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (selectPeople != null) {
                    for (int i = 0; i < selectPeople.size(); i++) {
                        BaseSelectPeopleBean item = new BaseSelectPeopleBean();
                        item.userName = selectPeople.get(i).userName;
                        item.userId = selectPeople.get(i).userId;
                        item.deptId = selectPeople.get(i).deptId;
                        item.deptName = selectPeople.get(i).deptName;
                        item.userHead = selectPeople.get(i).userHead;
                        item.company = selectPeople.get(i).company;
                        item.companyname = selectPeople.get(i).companyname;
                        selectedPeople.add(item);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Opens the document picker for at most 10 files with the current paths preselected. The
     * result returns under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    /**
     * Passes grant results to the same helper that made the request, so it can act on the answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddChildTaskPermissions.onRequestResult(this, requestCode, grantResults);
    }

    /**
     * Checks run in this order: title, leader, end time, start time, content. The first check that
     * fails shows a toast and stops, and commitPeople is already rebuilt before the time checks
     * run.
     */
    private void submit() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (leaderId == null) {
            Toast.makeText(getContext(), "请选择负责人", Toast.LENGTH_SHORT).show();
            return;
        }
        commitPeople = new ArrayList<>();
        commitPeople.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));

        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                commitPeople.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName, 1));
            }
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(getContext(), "到期日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getContext(), "起始日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Builds a comma-separated list: with creator and participant reminders checked the result
        // is "3,1", and with none checked it is an empty string.
        StringBuilder types = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            types.append("3").append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            types.append("2").append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            types.append("1").append(",");
        }
        // Drops the trailing comma left by the last append.
        if (types.length() > 0) {
            types.deleteCharAt(types.length() - 1);
        }
        remindCommit = new TaskRemindCommitBean(remindType, types.toString());

        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        if (files.size() > 0) {
            // Collects successful uploads and calls submitTask only once the count equals the
            // number of files. With 3 files, the third success submits. After any failure the
            // count never reaches the total, so nothing is submitted.
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils fileUtils = new UploadFileUtils(getContext(), files);
            fileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    uploaded.add(file);
                    if (uploaded.size() == files.size()) {
                        submitTask(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no files, fileList is null, so the request carries a null file list.
            submitTask(null);
        }
    }


    /**
     * Builds a one-off Retrofit service and sends the whole form in one addOrUpdateTask call.
     */
    private void submitTask(List<UploadFileBean> fileList) {
        String fileListStr = null;
        if (fileList != null) {
            fileListStr = GsonUtils.toJson(fileList);
        }
        String remindCommitStr = GsonUtils.toJson(remindCommit);
        // Copies the shared Retrofit client and replaces only its base URL with
        // UrlUtil.getQuestionUrl().
        ApiService service = RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build().create(ApiService.class);
        // Arguments are positional: token, sid, urgency, task id, times, file JSON, content,
        // title, people JSON and reminder JSON. The literal values are sent unchanged.
        service.addOrUpdateTask(Constants.getToken(), Constants.getSid(),
                null, urgencyStatus,
                taskId, startTime, endTime,
                fileListStr, content, title,
                0, GsonUtils.toJson(commitPeople), remindCommitStr,
                "1", "1", "1")
                .compose(new SchedulerTransformer<AddTaskResultBean>())
                .subscribe(new ProgressSubscriber<AddTaskResultBean>(getActivity(), new ResultCallback<AddTaskResultBean>() {
                    @Override
                    public void onNext(AddTaskResultBean o) {
                        onAddSuccess(o);
                    }

                    public void onAddSuccess(AddTaskResultBean o) {
                        // Broadcasts the string "addTask" on the event bus for any screen
                        // listening for new tasks.
                        EventBusHelper.getInstance().post("addTask");
                        Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
                        // The form is cleared only after the server accepts the task. On error,
                        // every entered value stays.
                        resetForm();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message; the form is kept.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Puts fields and views back to their starting values so another task can be entered. The
     * reminder toggles end up checked here, while initView starts them unchecked. taskId,
     * taskStatus and commitPeople are not changed.
     */
    private void resetForm() {
        leaderId = null;
        leaderName = "";
        tvLeaderName.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        startTimeMillis = 0L;
        endTimeMillis = 0L;
        etTitle.setText("");
        etContent.setText("");
        selectedFilePaths.clear();
        // Restores urgency 1 together with the label and frame that onActivityResult shows for it.
        urgencyStatus = 1;
        tvUrgencyStatus.setText("正常");
        flNormal.setVisibility(View.VISIBLE);
        flUrgency.setVisibility(View.GONE);
        flVeryUrgency.setVisibility(View.GONE);
        remindType = 0;
        tvRemindType.setText("不提醒");
        tbCreateRemind.setChecked(false);
        tbCreateRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);
        ivHeader.setImageResource(R.drawable.default_header);
        tbCreateRemind.setChecked(true);
        tbLeaderRemind.setChecked(true);
        tbParticipationRemind.setChecked(true);
        selectedPeople.clear();
        peopleAdapter.notifyDataSetChanged();
        // Cleared together with selectedFilePaths above so the two lists stay aligned, both empty.
        fileNames.clear();
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * No data is loaded when the lazy-load base asks for it; everything comes from user input.
     */
    @Override
    public void initData() {

    }


}
