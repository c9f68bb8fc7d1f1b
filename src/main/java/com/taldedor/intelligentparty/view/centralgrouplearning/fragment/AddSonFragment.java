/*
 * Shows a form for creating a subtask under the task whose id is stored in the "into" preferences,
 * and posts it to task/AddUpdate. initView binds the file and people lists, and initListener wires
 * their delete and add callbacks and builds one time picker shared by both date fields. Clicks
 * open chooser screens with startActivityForResult, and onActivityResult copies each choice into
 * the fragment's fields and views. On save, commit validates the form and builds the participant
 * and reminder data, then uploads any files before submitTask sends the request. onRequest resets
 * the form once the server returns data.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.AddTaskCentralgroupBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.TaskRemindActivity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskCommitPeopleBean;
import com.taldedor.intelligentparty.view.task.bean.TaskRemindCommitBean;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;
import unnamed.ApiPresenter;
import unnamed.RequestListener;
import unnamed.AddSonFragmentPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;

/**
 * Implements RequestListener so the ApiPresenter built in submitTask can report its outcome to
 * onRequest or onFail at the bottom of this class.
 */
public class AddSonFragment extends BaseFragment2 implements RequestListener {

    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.ll_select_remind)
    LinearLayout llSelectRemind;
    @BindView(R.id.tv_remind_type)
    TextView tvRemindType;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * Built once in initListener and shared by both date rows; the view passed to show() tells
     * onTimeSelect which field to fill.
     */
    private TimePickerView timePicker;
    /**
     * Zero means no start time has been picked yet, and the picker checks skip the start/end
     * comparison in that case; resetForm sets it back to zero.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private AddFileAdapter fileAdapter;
    /**
     * Display names kept index-aligned with selectedFilePaths, so deleting position i removes the
     * same file from both lists.
     */
    private List<String> fileNames;
    private String leaderId;
    private String leaderName;
    /**
     * Participants shown in the people grid; initView replaces this list with a new one before the
     * adapter is created, so the adapter and the field share one list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Rebuilt from scratch on every commit, with the leader first and then one entry per
     * participant.
     */
    private List<TaskCommitPeopleBean> commitPeople;
    private String startTime;
    private String endTime;
    private String title;
    private String content;
    private AddTaskPeopleAdapter peopleAdapter;
    private TaskRemindCommitBean remindCommit;
    private String taskId;
    /**
     * Never changed here, so every request sends taskStatus 1.
     */
    private int taskStatus = 1;
    private String taskType;
    /**
     * Urgency code sent as "rank": 1 is the default, and 2 and 3 are the other values this screen
     * labels; anything else shows the default label.
     */
    private int urgencyStatus = 1;
    /**
     * Reminder code from TaskRemindActivity; 0, 1, 2, 3 and 7 get labels, and another value is
     * stored and sent but leaves the label unchanged.
     */
    private int remindType = 0;
    /**
     * Read once in initView and sent unchanged on every submit, including those made after
     * resetForm.
     */
    private String parentId;

    @Override
    public int getLayout() {
        return R.layout.fragment_add_son;
    }

    @Override
    public void initView() {
        // Both keys fall back to "" when the "into" preferences lack them. The open task's id is
        // sent as the subtask's parentId, and the taskType read here is sent unchanged in submitTask.
        SharedPreferences into = getActivity().getSharedPreferences("into", Activity.MODE_PRIVATE);
        parentId = into.getString("taskId", "");
        taskType = into.getString("types", "");
        // Underlines the upload link; the file list and the 5-column people grid below both scroll
        // with the outer page because nested scrolling is off.
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);
        rvPeople.setNestedScrollingEnabled(false);
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
        tbLeaderRemind.setChecked(false);
        tbCreateRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Path and name are removed at the same index to keep the two lists aligned;
                // removing only one would show names for the wrong files.
                selectedFilePaths.remove(position);
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current participants go to the chooser as JSON so it opens with them
                // preselected; request code 400 routes the reply to the participant branch of
                // onActivityResult.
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
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Year, month, day, hour and minute are shown by the picker (seconds hidden, see
                // setType), matching this "yyyy-MM-dd HH:mm" format that click() parses back.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        long startTimetimeMillis = 0;
                        startTimetimeMillis = date.getTime();
                        // A start in the past is rejected before anything is stored. Example: end
                        // is set to 09:00, and a start of 10:00 the same day fails the next check,
                        // so the field keeps its old value.
                        if (System.currentTimeMillis() > startTimetimeMillis) {
                            Toast.makeText(getContext(), "起始日不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only compared once an end exists; equal start and end pass because the
                        // test is strictly greater.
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
                        long endTimetimeMillis = 0;
                        //结束时间
                        endTimetimeMillis = date.getTime();
                        // The end time is held to the same rules, mirrored: not in the past, and
                        // not before a start that is already set.
                        if (System.currentTimeMillis() > endTimetimeMillis) {
                            Toast.makeText(getContext(), "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (startTimeMillis != 0) {
                            if (startTimeMillis > date.getTime()) {
                                Toast.makeText(getContext(), "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        endTimeMillis = date.getTime();
                        tvEndTime.setText(sdf.format(date));
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @OnClick({R.id.ll_leader, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_urgency_status, R.id.ll_select_remind, R.id.tv_upload_file, R.id.tv_save})
    public void click(View view) {
        switch (view.getId()) {
            // Passes the current reminder code so TaskRemindActivity can open on it; the reply
            // arrives under request code 200.
            case R.id.ll_select_remind://推送提醒
                Intent remindIntent = new Intent(getContext(), TaskRemindActivity.class);
                remindIntent.putExtra("remindType", remindType);
                startActivityForResult(remindIntent, 200);
                break;
            case R.id.ll_urgency_status://紧急程度
                Intent statusIntent = new Intent(getContext(), UrgencyStatusActivity.class);
                statusIntent.putExtra("urgencyStatus", urgencyStatus);
                startActivityForResult(statusIntent, 100);
                break;
            case R.id.tv_upload_file://上传附件
                // The upload link only asks AddSonFragmentPermissions for storage access;
                // openFilePicker is the method that opens the picker.
                AddSonFragmentPermissions.requestStoragePermission(AddSonFragment.this);
                break;
            case R.id.ll_start_time://开始时间
                Calendar startTimeCl = Calendar.getInstance();
                // This local shadows the startTime field, which is only filled in commit. The
                // picker opens on the time already in the field, or on now when the field is
                // empty.
                String startTime = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    startTimeCl.setTime(DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(startTimeCl);
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time://截止时间
                Calendar endTimeCl = Calendar.getInstance();
                String endTime = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTime)) {
                    endTimeCl.setTime(DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(endTimeCl);
                timePicker.show(tvEndTime);
                break;
            case R.id.ll_leader:
                // The leader chooser is seeded with the participant list, not the current leader,
                // and replies under request code 300.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 300);
                break;
            case R.id.tv_save:
                commit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing extra falls back to 1, which takes the default branch and shows the
                // normal frame; exactly one of the three urgency frames is visible after each
                // result.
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
                // Defaults to 0 when the extra is missing, which shows the no-reminder label.
                remindType = data.getIntExtra("remindType", 0);
                if (remindType == 0) {
                    tvRemindType.setText("不提醒");
                } else if (remindType == 1) {
                    tvRemindType.setText("提前1天");
                } else if (remindType == 2) {
                    tvRemindType.setText("提前2天");
                } else if (remindType == 3) {
                    tvRemindType.setText("提前3天");
                }else if (remindType == 7) {
                    tvRemindType.setText("提前7天");
                }
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                try {
                    // Only the first person returned is used as leader; an empty or null list
                    // leaves the previous leader untouched.
                    List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    if (beans != null && beans.size() > 0) {
                        leaderId = beans.get(0).userId;
                        leaderName = beans.get(0).userName;
                        String header = beans.get(0).userHead;

                        RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
                        // Relative avatar paths get the stored base URL prepended, for example a
                        // header "/img/a.png" is loaded as base plus "/img/a.png"; a value that
                        // already contains the base, or a null header, is loaded as is.
                        String urlString = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                        if (header == null || header.contains(urlString)) {
                            Glide.with(this).load(beans.get(0).userHead).apply(imageOptions).into(ivHeader);
                        } else {
                            Glide.with(this).load(urlString + beans.get(0).userHead).apply(imageOptions).into(ivHeader);
                        }

                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }
                    }
                } catch (Exception e) {
                    // Any exception after leaderId and leaderName are set lands here. The name
                    // label is then left as it was.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker was opened with selectedFilePaths preselected, so its result is taken as
            // the whole new set, and both lists are cleared and refilled.
            selectedFilePaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last slash, for example
                // "/sdcard/Docs/plan.pdf" gives "plan.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1); //文件后缀
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 400) {
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> beans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        // Each chosen person is copied field by field into a new bean before being
                        // added to selectedPeople.
                        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                        bean.userName = beans.get(i).userName;
                        bean.userId = beans.get(i).userId;
                        bean.deptId = beans.get(i).deptId;
                        bean.deptName = beans.get(i).deptName;
                        bean.userHead = beans.get(i).userHead;
                        bean.company = beans.get(i).company;
                        bean.companyname = beans.get(i).companyname;
                        selectedPeople.add(bean);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lets the picker return at most 10 documents, with the current paths preselected; the result
     * comes back under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome to AddSonFragmentPermissions, which holds the handling for
        // the storage request made from click().
        AddSonFragmentPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    private void commit() {
        // Checks run in order: title, participants, end date, start date, content; the first that
        // fails shows a toast and stops the save.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        commitPeople = new ArrayList<>();
        // The leader entry always comes first with role 2, and each participant follows with role
        // 1. With no leader picked, the creator is the leader.
        if (leaderId != null) {
            commitPeople.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));
        } else {
            commitPeople.add(new TaskCommitPeopleBean(Constants.getUserId(), Constants.getUserName(), 2));
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(getActivity(), "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }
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
        // Builds the recipient codes in a fixed order, creator 3, leader 2, participants 1, and
        // drops the trailing comma. All three on gives "3,2,1", only the leader gives "2", and
        // none gives "".
        StringBuilder builder = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            builder.append("3").append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            builder.append("2").append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            builder.append("1").append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        remindCommit = new TaskRemindCommitBean(remindType, builder.toString());
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploadedFiles = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
            // Each successful upload is collected, and the task is posted only when the count
            // reaches the number of files. With 3 files, submitTask runs on the third success. A
            // failure only shows a toast, so that save never reaches submitTask.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploadedFiles.add(bean);
                    if (uploadedFiles.size() == files.size()) {
                        submitTask(uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String error) {
                    Toast.makeText(MyApplication.getmContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments the task is posted at once, and addFiles is sent as the text
            // "null".
            submitTask(null);
        }
    }

    private void submitTask(List<UploadFileBean> uploadedFiles) {
        String addFiles = null;
        if (uploadedFiles != null) {
            // Upload results are sent as one JSON array string under "addFiles".
            addFiles = GsonUtils.toJson(uploadedFiles);
        }
        String alertTypePerson = GsonUtils.toJson(remindCommit);
        ApiPresenter apiPresenter = new ApiPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("token", Constants.getToken());
        params.put("sid", Constants.getSid());
        // taskId is sent empty on this request, and rank carries the chosen urgency.
        params.put("taskId", "");
        params.put("rank", "" + urgencyStatus);
        // "" + x turns a null into the text "null". addFiles and similar values are sent that way
        // when unset.
        params.put("parentId", "" + parentId);
        params.put("startTime", "" + startTime);
        params.put("endTime", "" + endTime);
        params.put("addFiles", "" + addFiles);
        params.put("content", content);
        params.put("title", title);
        params.put("progress", "0");
        // The participant list built in commit goes as JSON: the leader with role 2 first, then
        // each participant with role 1.
        params.put("particiPanter", GsonUtils.toJson(commitPeople));
        params.put("alertTypePerson", "" + alertTypePerson);
        params.put("taskType", "" + taskType);
        params.put("taskStatus", "" + taskStatus);
        params.put("isReal", "0");
        apiPresenter.post("task/AddUpdate", AddTaskCentralgroupBean.class, params);
    }

    /**
     * Clears the form for another subtask under the same parentId and taskType. The three reminder
     * switches end up on, though initView starts them off. Titles, dates, leader, participants and
     * both file lists are emptied.
     */
    private void resetForm() {
        leaderId = null;
        leaderName = "";
        tvLeaderName.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        // Resets the millisecond bounds too, so the picker's start/end comparison is skipped again
        // until new times are chosen.
        startTimeMillis = 0;
        endTimeMillis = 0;
        etTitle.setText("");
        etContent.setText("");
        selectedFilePaths.clear();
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
        fileNames.clear();
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequest(Object object) {
        // Only a reply of this bean type with non-null data counts as success; any other reply
        // leaves the form as it is, with no message.
        if (object instanceof AddTaskCentralgroupBean) {
            if (((AddTaskCentralgroupBean) object).getData() != null) {
                resetForm();
                Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFail(String error) {
        // Appending "" makes a null error show as the text "null" instead of passing null to the
        // toast.
        Toast.makeText(MyApplication.getmContext(), error + "", Toast.LENGTH_SHORT).show();
    }
}
