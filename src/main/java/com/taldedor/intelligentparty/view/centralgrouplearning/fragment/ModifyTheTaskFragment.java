/*
 * Shows an existing task so that it can be edited and sent back to the server. The task id and
 * task type come from shared preferences, and loadTaskDetail fetches the detail, which
 * fillTaskDetail copies into the views and into fields. User edits come back through
 * onActivityResult and the adapter listeners, and they change the same fields. saveTask checks the
 * form, uploads any newly picked files and then calls commitTask, which posts every field to
 * task/AddUpdate. The server's answer reaches onRequest or onFail. initView has to run before
 * initListener, because the listeners are attached to the people adapter that initView creates.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.Html;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.AddTaskCentralgroupBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.CommitProgressSuccessBean;
import com.taldedor.intelligentparty.view.task.bean.TaskCommitPeopleBean;
import com.taldedor.intelligentparty.view.task.bean.TaskRemindCommitBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.ApiPresenter;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.RequestListener;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.ModifyTheTaskFragmentPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import rx.Subscription;
import rx.functions.Action1;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Implements RequestListener so that the ApiPresenter built in commitTask can deliver the parsed
 * update response to onRequest, or an error message to onFail.
 */
public class ModifyTheTaskFragment extends BaseFragment2 implements RequestListener {
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_is_remind)
    TextView tvIsRemind;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    // 选中的人员集合
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Wraps the same list instance that initView assigns to selectedPeople. Changing that list and
     * calling notifyDataSetChanged is how the participant grid refreshes.
     */
    private AddTaskPeopleAdapter peopleAdapter;
    // 选中的领导
    private ArrayList<BaseSelectPeopleBean> selectedLeaders = new ArrayList<>();
    private TimePickerView dateTimePicker;
    /**
     * Urgency code as shown by the labels: 1 is normal, 2 is urgent and 3 is very urgent. It is
     * sent unchanged as the "rank" parameter.
     */
    private int urgencyRank = 1;
    /**
     * Reminder lead time in days (1, 2, 3 or 7). 0 is labelled as no reminder, and the value is
     * sent as the type inside remindCommit.
     */
    private int remindType = 0;
    private AddFileAdapter fileAdapter;
    // 原有的文件
    private List<TaskSystemDetailBean.AddFile> existingFiles = new ArrayList<>();
    private List<String> pendingFiles = new ArrayList<>();
    private String title;
    /**
     * Read from shared preferences in initView and used both for the detail request and for the
     * update post.
     */
    private String taskId;
    /**
     * Copied from the loaded detail and sent back unchanged in commitTask.
     */
    private String parentId;
    private String content;
    private String startTime;
    private String endTime;
    /**
     * Built in saveTask from remindType and the three toggles, then serialized in commitTask.
     * saveTask must therefore run before commitTask.
     */
    private TaskRemindCommitBean remindCommit;
    /**
     * Rebuilt on each save. The leader entry is followed by the type 1 participants.
     */
    private List<TaskCommitPeopleBean> participants;
    /**
     * Set from the loaded detail's type 2 entry or from the leader picker result (request 300).
     * The last value set wins.
     */
    private String leaderId;
    private String leaderName;
    /**
     * Display names for the file list. They are the existing file names, followed by the names of
     * newly picked files.
     */
    private List<String> fileNames;
    // 选中的文件路径
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    private String taskType;
    /**
     * Starts as the detail's progress and is replaced whenever a CommitProgressSuccessBean with
     * code 100 arrives. The latest value is sent on save.
     */
    private int progress;
    /**
     * Kept so that onDestroy can stop the event-bus subscription.
     */
    private Subscription progressSubscription;
    private String contentHtml;

    @Override
    public int getLayout() {
        return R.layout.fragment_modify_the_task;
    }

    @Override
    public void initView() {
        // Reads the "into" preference file. Missing keys give empty strings, so the detail request
        // would then be made with an empty task id.
        SharedPreferences sp = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        taskId = sp.getString("taskId", "");
        taskType = sp.getString("types","");

        // Nested scrolling is turned off so that the list does not start its own nested scroll
        // inside the enclosing layout.
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Created here and handed to the adapter. Later code clears and refills this same instance
        // instead of replacing it.
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);
        // Underlines the upload link text by adding the underline flag to the existing paint
        // flags.
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvPeople.setNestedScrollingEnabled(false);
        // Participants are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        // A fresh list is assigned before the adapter is built, so the adapter and the field share
        // this instance from now on.
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
        tbCreateRemind.setChecked(false);
        tbCreateRemind.setChecked(false);
        tbCreateRemind.setFocusableInTouchMode(false);
        tbLeaderRemind.setFocusableInTouchMode(false);
        tbParticipationRemind.setChecked(false);
        // Title and content lose focus and key input, so they only show the loaded values.
        // saveTask still reads them from the views.
        etTitle.setFocusableInTouchMode(false);
        etTitle.setKeyListener(null);
        etContent.setFocusableInTouchMode(false);
        etContent.setKeyListener(null);
    }

    @Override
    public void initListener() {
        // Listens on the event bus for progress commits. Only events with code 100 update
        // progress, so the next save sends the latest value.
        progressSubscription = EventBusHelper.getInstance().toObservable(CommitProgressSuccessBean.class).subscribe(new Action1<CommitProgressSuccessBean>() {
            @Override
            public void call(CommitProgressSuccessBean bean) {
                if (bean.code == 100) {
                    progress = bean.progress;
                }
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Opens the people selector with the current participants as JSON. The result
                // returns under request code 400.
                Intent slideTwoIntent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                slideTwoIntent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(slideTwoIntent, 400);
            }
        });

        // 删除监听
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the entry directly from the list the adapter shares, then refreshes the
                // whole grid.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // 加载任务详情
        loadTaskDetail();
    }

    /**
     * 加载任务详情
     */
    private void loadTaskDetail() {
        // Builds a copy of the shared Retrofit client with the question base URL, fetches the task
        // detail for taskId, and shows a progress indicator from the activity while the request
        // runs.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(
                        getActivity(),
                        new ResultCallback<TaskSystemDetailBean>() {
                            @Override
                            public void onNext(TaskSystemDetailBean detail) {
                                fillTaskDetail(detail);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Uses the application context for the toast, so the message does
                                // not depend on the fragment still being attached.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                ));
    }

    /**
     * 填充任务详情数据
     */
    private void fillTaskDetail(TaskSystemDetailBean detail) {
        // A null detail leaves every view and field as it was.
        if (detail == null) return;

        progress = detail.progress;

        // 填充标题和内容
        if (detail.title != null) {
            etTitle.setText(detail.title);
        }
        if (detail.content != null) {
            // Content is shown as rendered HTML. The original markup is kept in contentHtml and
            // is what gets submitted.
            contentHtml = detail.content;
            // Html.fromHtml renders the markup into styled text for display.
            etContent.setText(Html.fromHtml(detail.content));
        }

        parentId = detail.parentId;

        // Both lists are cleared first, so that loading again does not duplicate entries.
        // Afterwards existingFiles and fileNames hold the loaded files in the same order.
        fileNames.clear();
        existingFiles.clear();
        // 填充文件列表
        if (detail.addFiles != null && detail.addFiles.size() > 0) {
            for (int i = 0; i < detail.addFiles.size(); i++) {
                fileNames.add(detail.addFiles.get(i).fileName);
                // 保存原有文件信息
                existingFiles.add(detail.addFiles.get(i));
            }
            fileAdapter.notifyDataSetChanged();
        }

        // 填充参与人员和领导
        selectedPeople.clear();
        // Shows the default header image while the avatar loads.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_header)
                .centerCrop();
        if (detail.particiPanter != null) {
            for (int i = 0; i < detail.particiPanter.size(); i++) {
                // 填充领导信息
                // type == 2 表示领导
                int type = detail.particiPanter.get(i).type;
                // Type 2 entries set the leader and type 1 entries become participants. Other
                // types are ignored. If several type 2 entries exist, the last one is kept.
                if (type == 2) {
                    // 领导
                    leaderId = detail.particiPanter.get(i).eId;
                    leaderName = detail.particiPanter.get(i).eName;
                    if (leaderName != null) {
                        tvLeaderName.setText(leaderName);
                    } else {
                        tvLeaderName.setText("");
                    }
                    String headPic = detail.particiPanter.get(i).eHeadPic;
                    // If the avatar path already contains the stored base URL it is loaded as is;
                    // otherwise the base URL is put in front. For example, base "B" and path
                    // "/p.png" load "B/p.png". An empty base URL is contained in every string, so
                    // the path is then loaded unchanged.
                    String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                    // With a null avatar nothing is loaded, and the image view keeps what it
                    // already shows.
                    if (headPic != null) {
                        if (headPic.contains(baseUrl)) {
                            Glide.with(getContext())
                                    .load(detail.particiPanter.get(i).eHeadPic)
                                    .apply(options)
                                    .into(ivHeader);
                        } else {
                            Glide.with(getContext())
                                    .load(baseUrl + detail.particiPanter.get(i).eHeadPic)
                                    .apply(options)
                                    .into(ivHeader);
                        }
                    }

                } else if (type == 1) {
                    // 参与人员
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                    // Only the avatar, id and name are copied for participants loaded from the
                    // detail.
                    people.userHead = detail.particiPanter.get(i).eHeadPic;
                    people.userId = detail.particiPanter.get(i).eId;
                    people.userName = detail.particiPanter.get(i).eName;
                    selectedPeople.add(people);
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }

        // 填充日期
        if (detail.endTime != null) {
            tvEndTime.setText(detail.endTime);
        }
        if (detail.startTime != null) {
            tvStartTime.setText(detail.startTime);
        }

        // 填充紧急程度
        urgencyRank = detail.rank;
        if (detail.rank == 2) {
            tvUrgencyStatus.setText("紧急");
            flUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        } else if (detail.rank == 3) {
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

        // 填充提醒设置
        if (detail.alertTypePerson != null) {
            // The raw type is stored before labelling. A value outside 1, 2, 3 and 7 shows "不提醒"
            // but is still submitted as it is.
            remindType = detail.alertTypePerson.type;
            // 提醒
            if (detail.alertTypePerson.type == 1) {
                tvIsRemind.setText("提前1天");
            } else if (detail.alertTypePerson.type == 2) {
                tvIsRemind.setText("提前2天");
            } else if (detail.alertTypePerson.type == 3) {
                tvIsRemind.setText("提前3天");
            } else if (detail.alertTypePerson.type == 7) {
                tvIsRemind.setText("提前7天");
            } else {
                tvIsRemind.setText("不提醒");
            }

            // 创建人提醒
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("3")) {
                tbCreateRemind.setChecked(true);
            } else {
                tbCreateRemind.setChecked(false);
            }

            // 领导提醒
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("2")) {
                tbLeaderRemind.setChecked(true);
            } else {
                tbLeaderRemind.setChecked(false);
            }

            // 参与人员提醒
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("1")) {
                tbParticipationRemind.setChecked(true);
            } else {
                tbParticipationRemind.setChecked(false);
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        // Sends clicks to the matching action by view id. Each picker that is opened returns
        // through onActivityResult under the request code it is started with.
        switch (view.getId()) {
            case R.id.ll_leader:
                // Passes the current leader selection so that the selector can show it. The result
                // comes back under request code 300.
                Intent slideTwoIntent_leader = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                slideTwoIntent_leader.putExtra("select", GsonUtils.toJson(selectedLeaders));
                startActivityForResult(slideTwoIntent_leader, 300);
                break;
            case R.id.tv_save:
                saveTask();
                break;
            case R.id.ll_urgency_status:
                Intent urgencyIntent = new Intent(getContext(), UrgencyStatusActivity.class);
                // Passes the current rank to the urgency screen, which returns the new one under
                // the same "urgencyStatus" key.
                urgencyIntent.putExtra("urgencyStatus", urgencyRank);
                startActivityForResult(urgencyIntent, 100);
                break;
            case R.id.ll_start_time:
                Calendar calendarStart = Calendar.getInstance();
                String startTimeStr = tvStartTime.getText().toString().trim();
                // When the field is empty the picker starts at the current time. Otherwise the
                // text is parsed with the pattern "yyyy-MM-dd HH:mm", so the field's text must
                // match that pattern.
                if (!TextUtils.isEmpty(startTimeStr)) {
                    calendarStart.setTime(DateUtil.string2date(startTimeStr, "yyyy-MM-dd HH:mm"));
                }
                dateTimePicker.setDate(calendarStart);
                dateTimePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                Calendar calendarEnd = Calendar.getInstance();
                String endTimeStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTimeStr)) {
                    calendarEnd.setTime(DateUtil.string2date(endTimeStr, "yyyy-MM-dd HH:mm"));
                }
                dateTimePicker.setDate(calendarEnd);
                dateTimePicker.show(tvEndTime);
                break;
            case R.id.tv_upload_file:
                // Asks for storage permission through the helper. The system's answer is forwarded
                // to it in onRequestPermissionsResult.
                ModifyTheTaskFragmentPermissions.requestStoragePermission(ModifyTheTaskFragment.this);
                break;
        }
    }

    /**
     * 保存任务修改
     */
    private void saveTask() {
        // 验证标题
        title = etTitle.getText().toString().trim();
        // Checks run in this order: title, participants, end date, start date, content. The first
        // failure shows a toast and stops the save. Fields assigned before that point keep their
        // new values.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // At least one type 1 participant is needed. Having a leader alone is not enough.
        if (selectedPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }

        // 构建参与人员列表
        participants = new ArrayList<>();
        // The leader always goes first with type 2, using the leaderId and leaderName from the
        // loaded detail or the leader picked since. They stay null if the detail had no type 2
        // entry and no leader was picked.
        participants.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));

        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                // Example: leader L and participants A and B give [L(2), A(1), B(1)].
                participants.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId,
                        selectedPeople.get(i).userName, 1));
            }
        }

        // 验证日期
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        // The end date is checked before the start date, so when both are empty the end-date
        // message is the one shown.
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(getContext(), "到期日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getContext(), "起始日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 验证内容
        content = etContent.getText().toString().trim();

        // The trimmed display text is used here only for the emptiness check. It is submitted only
        // when the detail had no HTML content.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // 构建提醒设置
        StringBuilder alertPerson = new StringBuilder();
        // Joins the checked role codes in the fixed order 3, 2, 1, each followed by a comma.
        // Creator and participants give "3,1," and the last comma is then removed, leaving "3,1".
        // With no toggle checked the string stays empty.
        if (tbCreateRemind.isChecked()) {
            alertPerson.append("3");
            alertPerson.append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            alertPerson.append("2");
            alertPerson.append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            alertPerson.append("1");
            alertPerson.append(",");
        }
        if (alertPerson.length() > 0) {
            alertPerson.deleteCharAt(alertPerson.length() - 1);
        }

        // Pairs the reminder lead time with the role string. commitTask serializes the pair as
        // alertTypePerson.
        remindCommit = new TaskRemindCommitBean(remindType, alertPerson.toString());

        // 构建所有要上传的文件（原有的已经有路径，新选的需要上传）
        List<File> allFiles = new ArrayList<>();
        // Only newly picked paths are uploaded. Files loaded with the task already have server
        // paths and are added back in commitTask.
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            allFiles.add(new File(selectedDocPaths.get(i)));
        }

        if (allFiles.size() > 0) {
            // 先上传新文件
            List<UploadFileBean> uploadedFiles = new ArrayList<>();
            // The callback runs once per uploaded file. commitTask runs when the success count
            // reaches the number of files, so with 3 files the commit happens after the third
            // success. onFailed only shows the message. uploadedFiles is in the order the
            // callbacks arrive.
            new UploadFileUtils(getContext(), allFiles)
                    .uploadFiles(new UploadFileUtils.Callback() {
                        @Override
                        public void onSuccess(UploadFileBean uploadFileBean) {
                            uploadedFiles.add(uploadFileBean);
                            if (uploadedFiles.size() == allFiles.size()) {
                                commitTask(uploadedFiles);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // 没有新文件，直接提交（保留原有文件）
            commitTask(null);
        }
    }

    /**
     * 提交任务修改
     */
    private void commitTask(List<UploadFileBean> uploadedFiles) {
        // With no new uploads an empty list is used, so the existing files can still be added.
        if (uploadedFiles == null) {
            uploadedFiles = new ArrayList<>();
        }

        // 添加原有存在的文件
        for (int i = 0; i < existingFiles.size(); i++) {
            // Each existing file is inserted at index 0, which puts them before the uploads but in
            // reverse order. Existing [E1, E2] with upload [N1] becomes [E1, N1] and then [E2, E1,
            // N1].
            uploadedFiles.add(0, new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
        }

        String addFilesJson = null;
        if (uploadedFiles != null) {
            addFilesJson = GsonUtils.toJson(uploadedFiles);
        }

        String alertTypePersonJson = GsonUtils.toJson(remindCommit);

        // Passes this fragment as the listener, so the response reaches onRequest and failures
        // reach onFail.
        ApiPresenter presenter = new ApiPresenter(this);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("token", Constants.getToken());
        parameters.put("sid", Constants.getSid());
        // The "" + prefix turns each value into a string. A null field becomes the text "null".
        parameters.put("taskId", "" + taskId);
        parameters.put("rank", "" + urgencyRank);
        parameters.put("parentId", "" + parentId);
        parameters.put("startTime", "" + startTime);
        parameters.put("endTime", "" + endTime);
        parameters.put("addFiles", "" + addFilesJson);
        // Because the content field is read-only, the loaded markup is submitted as it was loaded.
        parameters.put("content", contentHtml != null ? contentHtml : content);
        parameters.put("title", title);
        parameters.put("progress", "" + progress);
        parameters.put("particiPanter", GsonUtils.toJson(participants));
        parameters.put("alertTypePerson", "" + alertTypePersonJson);
        parameters.put("taskType", "" + taskType);
        // taskStatus and isReal are always sent as "1" on this screen.
        parameters.put("taskStatus", "1");
        parameters.put("isReal", "1");
        // Posts the form to task/AddUpdate and parses the reply as AddTaskCentralgroupBean.
        presenter.post("task/AddUpdate", AddTaskCentralgroupBean.class, parameters);
    }


    /**
     * Allows up to 10 files and preselects the paths picked before, so picking again starts from
     * the earlier choice. The result arrives under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Calls super first, then lets the permission helper act on the storage request's result.
        ModifyTheTaskFragmentPermissions.onStoragePermissionResult(ModifyTheTaskFragment.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used here: 100 is urgency, 200 is reminder, 234 is file picking, 300 is the
        // leader and 400 is participants.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Defaults to 1 when the extra is missing. A value outside 1 to 3 updates
                // urgencyRank but leaves the label and frames unchanged.
                urgencyRank = data.getIntExtra("urgencyStatus", 1);
                if (urgencyRank == 1) {
                    tvUrgencyStatus.setText("正常");
                    flVeryUrgency.setVisibility(View.GONE);
                    flNormal.setVisibility(View.VISIBLE);
                    flUrgency.setVisibility(View.GONE);
                } else if (urgencyRank == 2) {
                    tvUrgencyStatus.setText("紧急");
                    flVeryUrgency.setVisibility(View.GONE);
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.VISIBLE);
                } else if (urgencyRank == 3) {
                    tvUrgencyStatus.setText("非常紧急");
                    flVeryUrgency.setVisibility(View.VISIBLE);
                    flNormal.setVisibility(View.GONE);
                    flUrgency.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Choosing 0 also turns off all three role toggles, so the save sends an empty
                // role string. The other lead times leave the toggles as they are.
                remindType = data.getIntExtra("remindType", 0);
                if (remindType == 0) {
                    tvIsRemind.setText("不提醒");
                    tbCreateRemind.setChecked(false);
                    tbLeaderRemind.setChecked(false);
                    tbParticipationRemind.setChecked(false);
                } else if (remindType == 1) {
                    tvIsRemind.setText("提前1天");
                } else if (remindType == 2) {
                    tvIsRemind.setText("提前2天");
                } else if (remindType == 3) {
                    tvIsRemind.setText("提前3天");
                } else if (remindType == 7) {
                    tvIsRemind.setText("提前7天");
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker result replaces the whole new-file selection. fileNames is then rebuilt
            // with the existing files first and the new files after them.
            selectedDocPaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            // 添加原有文件
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            // 添加新选择的文件
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                // Keeps the text after the last '/'. For example, "/sdcard/Doc/plan.pdf" gives
                // "plan.pdf".
                String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                String extension = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 300) {
            //选择负责人
            if (data != null) {
                // The first selected person becomes the leader. An empty or unparsable result
                // keeps the previous leader.
                List<BaseSelectPeopleBean> leaderBeans = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (leaderBeans != null && leaderBeans.size() > 0) {
                    selectedLeaders.clear();
                    selectedLeaders.addAll(leaderBeans);
                    leaderId = leaderBeans.get(0).userId;
                    leaderName = leaderBeans.get(0).userName;
                    tvLeaderName.setText(leaderName != null ? leaderName : "");
                }
            }
        } else if (requestCode == 400) {
            // The list is cleared before parsing, so a result that cannot be parsed leaves no
            // participants, and saveTask will then refuse to save. When data is null the list is
            // left as it was, but the grid is still refreshed.
            if (data != null) {
                String peoples = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> peoples2 = GsonUtils.fromJsonList(peoples, BaseSelectPeopleBean.class);
                if (peoples2 != null) {
                    for (int i = 0; i < peoples2.size(); i++) {
                        // Copies the fields into fresh beans, so the grid holds its own objects
                        // rather than the parsed ones.
                        BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                        people.userName = peoples2.get(i).userName;
                        people.userId = peoples2.get(i).userId;
                        people.deptId = peoples2.get(i).deptId;
                        people.deptName = peoples2.get(i).deptName;
                        people.userHead = peoples2.get(i).userHead;
                        people.company = peoples2.get(i).company;
                        people.companyname = peoples2.get(i).companyname;
                        selectedPeople.add(people);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequest(Object result) {
        if (result instanceof AddTaskCentralgroupBean) {
            AddTaskCentralgroupBean completionBean = (AddTaskCentralgroupBean) result;
            // Success is reported only when the response carries data. The screen stays open
            // either way.
            if (completionBean.getData() != null) {
                Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the event-bus subscription so that progress events no longer reach this destroyed
        // fragment.
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
    }

    @Override
    public void onFail(String error) {
        // Appending "" means a null error still shows a toast, with the text "null".
        Toast.makeText(MyApplication.getmContext(), error + "", Toast.LENGTH_SHORT).show();
    }
}
