/*
 * Lets the user edit an existing central-group-learning task and save or publish it. The task id
 * and type come from the launching intent, and initData loads the task's details into the form.
 * Leader, participants, urgency, reminder and attachments are each changed on a child screen and
 * come back through onActivityResult under request codes 100, 200, 300, 400 and the file picker's
 * code. Save and publish share commitTask, which validates the form, uploads newly picked files,
 * then calls submitTask to post everything to task/AddUpdate. fileNames always lists existing
 * attachments first, then newly picked ones, and the delete and picker handlers depend on that
 * order.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.Intent;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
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
import com.taldedor.intelligentparty.view.task.activity.TaskRemindActivity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.CommitProgressSuccessBean;
import com.taldedor.intelligentparty.view.task.bean.TaskCommitPeopleBean;
import com.taldedor.intelligentparty.view.task.bean.TaskRemindCommitBean;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.ios.button.IosLikeToggleButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiPresenter;
import unnamed.EventBusHelper;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MyDistributionPermissions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RequestListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 类描述：中心组学习 我要分配
 * 包名：com.taldedor.intelligentparty.view.centralgrouplearning.activity
 */
public class MyDistributionActivity extends BaseActivity2 implements RequestListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_publish_commit)
    TextView textPublishCommit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_is_remind)
    TextView tvIsRemind;
    /**
     * The three reminder switches stand for the recipient codes "3" (creator), "2" (leader) and
     * "1" (participants). commitTask joins the checked codes into persontype, and showTaskDetail
     * parses them back out.
     */
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    /**
     * Only one of these three badges is visible at a time. Each matches an urgency rank: very
     * urgent is 3, urgent is 2 and normal is 1.
     */
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;

    /**
     * Read from the "taskid" extra; used to fetch the detail and sent back as taskId so the post
     * targets the same task.
     */
    private String taskId;
    /**
     * Copied from the loaded detail and posted back unchanged as parentId.
     */
    private String parentId;
    /**
     * Starts from the loaded detail. It is overwritten whenever a CommitProgressSuccessBean event
     * with code 100 arrives, and is posted as-is.
     */
    private int progress;
    /**
     * Read from the "types" extra and posted as taskType.
     */
    private String taskTypes;
    /**
     * Set from the type-2 participant in the detail or from the first person chosen on the leader
     * screen. commitTask sends it as the single type-2 entry.
     */
    private String leaderId;
    private String leaderName;
    private AddFileAdapter fileAdapter;
    /**
     * Display list behind fileAdapter. Index i < existingFiles.size() names an existing
     * attachment; any higher index maps to selectedDocPaths[i - existingFiles.size()].
     */
    private List<String> fileNames;
    private AddTaskPeopleAdapter peopleAdapter;
    /**
     * Type-1 participants shown in the grid. After initView the code changes this list only in
     * place (clear, add, remove) and then calls notifyDataSetChanged.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * These four are snapshots taken from the form in commitTask and read later by submitTask,
     * possibly after the asynchronous uploads finish.
     */
    private String startTime;
    private String endTime;
    private String title;
    private String content;
    /**
     * 1 = normal, 2 = urgent, 3 = very urgent. It defaults to 1 until the detail or the urgency
     * screen sets it.
     */
    private int urgencyRank = 1;
    /**
     * Built in commitTask from remindType and the switch codes, then serialized to JSON in
     * submitTask.
     */
    private TaskRemindCommitBean remindCommit;
    private TimePickerView timePicker;
    /**
     * Reminder lead time: 0 means no reminder, while 1, 2, 3 and 7 are days in advance, as shown
     * in tvIsRemind.
     */
    private int remindType = 0;
    /**
     * Epoch millis of a date picked in this session; 0 means none has been picked yet. Dates
     * loaded from the server only fill the text fields, so the start/end cross-check uses picked
     * dates only.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    /**
     * Attachments already on the server; they are re-posted in submitTask without uploading.
     * Deleting one records its tfId in deletedFileIds.
     */
    private List<TaskSystemDetailBean.AddFile> existingFiles = new ArrayList<>();
    private List<String> deletedFileIds = new ArrayList<>();
    /**
     * 1 when Publish is tapped and 0 for Save; sent as taskStatus.
     */
    private int taskStatus = 0;
    /**
     * Local paths of newly picked documents. They are passed back to the picker as its
     * preselection and uploaded in commitTask.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Rebuilt on each commit with the leader first (type 2) and then every selected person (type
     * 1).
     */
    private List<TaskCommitPeopleBean> participants;
    /**
     * The leader screen's last selection, passed back to it as its preselection. Only the first
     * entry becomes the leader.
     */
    private ArrayList<BaseSelectPeopleBean> selectedLeaders = new ArrayList<>();
    /**
     * Event-bus subscription for progress updates, released in onDestroy.
     */
    private Subscription progressSubscription;

    /**
     * 返回本地需要填充的UI的布局文件
     */
    @Override
    public int getLayout() {
        return R.layout.activity_my_distribution;
    }

    @Override
    public void initView() {
        // Light status-bar mode with a white bar, so the status icons render dark on it.
        StatusBarUtil.setLightMode(MyDistributionActivity.this);
        StatusBarUtil.setColor(MyDistributionActivity.this, MyDistributionActivity.this.getResources().getColor(R.color.white), 0);
        Intent intent = getIntent();
        // Both extras are read before initData runs, because loadTaskDetail needs taskId.
        taskId = intent.getStringExtra("taskid");
        taskTypes = intent.getStringExtra("types");
        // Nested scrolling is turned off on both lists, leaving scroll handling to the enclosing
        // layout.
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);
        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //参与人数据适配
        rvPeople.setNestedScrollingEnabled(false);
        // Participants are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        // The list is replaced before the adapter is created, so the adapter receives this
        // instance.
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
        //提醒开关默认关闭
        tbCreateRemind.setChecked(false);
        tbCreateRemind.setChecked(false);
        // The remind switches start unchecked; showTaskDetail may check them later from the
        // server's persontype.
        tbCreateRemind.setFocusableInTouchMode(false);
        tbLeaderRemind.setFocusableInTouchMode(false);
        tbParticipationRemind.setChecked(false);
        // The title reads "任务" (task). The two header actions are Publish ("发布") and Save ("保存"),
        // and both call commitTask with a different taskStatus.
        tvTitle.setText("任务");
        textPublishCommit.setText("发布");
        textPublishCommit.setVisibility(View.VISIBLE);
        textPublishCommit.setTextColor(MyDistributionActivity.this.getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("保存");
        tvCommit.setTextColor(MyDistributionActivity.this.getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initListener() {
        // Turns a row position into the right backing list using the fileNames order. Example:
        // with 2 existing files and 3 picked ones, position 3 removes selectedDocPaths[1]. An
        // existing file's tfId is recorded before it is removed.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position < existingFiles.size()) {
                    deletedFileIds.add(existingFiles.get(position).tfId);
                    existingFiles.remove(position);
                } else {
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        // Listens on the app event bus for progress commits. Only code 100 updates the progress
        // value that will be posted. The subscription must be released in onDestroy.
        progressSubscription = EventBusHelper.getInstance().toObservable(CommitProgressSuccessBean.class)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        CommitProgressSuccessBean bean = (CommitProgressSuccessBean) o;
                        onProgressCommitted(bean);
                    }

                    public void onProgressCommitted(CommitProgressSuccessBean bean) {
                        if (bean.code == 100) {
                            progress = bean.progress;
                        }
                    }
                });
        // The current participants go to the selection screen as JSON, and the result returns
        // under request 400.
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(MyDistributionActivity.this, SelectDeptPeopleStep1Activity.class);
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
        // One picker serves both date fields. onViewClicked passes the target TextView to show(),
        // and the id of v selects the branch. Each branch rejects a date in the past, and once the
        // other date has been picked it rejects start later than end (equal values pass). Example:
        // end picked for 10:00, then start picked for 11:00 is rejected with a toast, and
        // startTimeMillis stays 0.
        timePicker = new TimePickerBuilder(MyDistributionActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same pattern that onViewClicked parses from the fields and that gets posted
                // as startTime and endTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        //1判断到期日不能小于当前时间
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(MyDistributionActivity.this, "到期日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            if (startTimeMillis != 0) {
                                //2判断开始日期（起始日）要小于结束日期
                                if (startTimeMillis > date.getTime()) {
                                    Toast.makeText(MyDistributionActivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                                } else {
                                    //3结束日期（到期日）大于开始日期（起始日）并且起始日小于结束日期（到期日）
                                    endTimeMillis = date.getTime();
                                    tvEndTime.setText(format.format(date));
                                }
                            } else {
                                endTimeMillis = date.getTime();
                                tvEndTime.setText(format.format(date));
                            }
                        }
                        break;
                    case R.id.tv_start_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(MyDistributionActivity.this, "起始日不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            if (endTimeMillis != 0) {
                                //2判断开始日期（起始日）要小于结束日期
                                if (date.getTime() > endTimeMillis) {
                                    Toast.makeText(MyDistributionActivity.this, "起始日不能大于到期日", Toast.LENGTH_SHORT).show();
                                } else {
                                    //3结束日期（到期日）大于开始日期（起始日）并且起始日小于结束日期（到期日）
                                    startTimeMillis = date.getTime();
                                    tvStartTime.setText(format.format(date));
                                }
                            } else {
                                startTimeMillis = date.getTime();
                                tvStartTime.setText(format.format(date));
                            }
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .build();
    }

    /**
     * 获取数据
     */
    @Override
    public void initData() {
        // Loading the detail is the only data step; the form stays empty until the response
        // arrives.
        loadTaskDetail();
    }

    // 加载任务详情
    private void loadTaskDetail() {
        // Builds a client on the question base URL and fetches the task with the stored token and
        // sid. SchedulerTransformer and ProgressSubscriber handle threading and the progress UI.
        // Success flows into showTaskDetail; on error, the exception message is shown as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<TaskSystemDetailBean>()).subscribe(new ProgressSubscriber(MyDistributionActivity.this,
                new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        TaskSystemDetailBean t = (TaskSystemDetailBean) o;
                        onDetailLoaded(t);
                    }

                    public void onDetailLoaded(TaskSystemDetailBean detailBean) {
                        showTaskDetail(detailBean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // 显示任务详情
    private void showTaskDetail(TaskSystemDetailBean detailBean) {
        // A null detail leaves the form as it is.
        if (detailBean == null) {
            return;
        }
        progress = detailBean.progress;
        if (detailBean.title != null) {
            etTitle.setText(detailBean.title);
        }
        if (detailBean.content != null) {
            etContent.setText(Html.fromHtml(detailBean.content));
        }
        parentId = detailBean.parentId;
        // Both lists are cleared together so that fileNames and existingFiles stay index-aligned
        // before being refilled in the same order.
        fileNames.clear();
        existingFiles.clear();
        if (detailBean.addFiles != null && detailBean.addFiles.size() > 0) {
            for (int i = 0; i < detailBean.addFiles.size(); i++) {
                fileNames.add(detailBean.addFiles.get(i).fileName);
                existingFiles.add(detailBean.addFiles.get(i));
            }
            fileAdapter.notifyDataSetChanged();
        }
        selectedPeople.clear();
        // Circular avatar with a default placeholder, used only for the leader's header image.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_header)
                .circleCrop();
        if (detailBean.particiPanter != null) {
            for (int i = 0; i < detailBean.particiPanter.size(); i++) {
                // Participant type 2 is the leader and type 1 is an ordinary participant, the same
                // codes commitTask sends back.
                int type = detailBean.particiPanter.get(i).type;
                if (type == 2) {
                    leaderId = detailBean.particiPanter.get(i).eId;
                    leaderName = detailBean.particiPanter.get(i).eName;
                    if (leaderName != null) {
                        tvLeaderName.setText(leaderName);
                    } else {
                        tvLeaderName.setText("");
                    }
                    String eHeadPic = detailBean.particiPanter.get(i).eHeadPic;
                    // The avatar path is loaded as-is if it already contains the stored
                    // BASE_URL_PRODUCE. Otherwise that base is prefixed, so a relative path such
                    // as "/img/a.png" becomes base + "/img/a.png".
                    String BASE_URL_PRODUCE = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                    if (eHeadPic != null) {
                        if (eHeadPic.contains(BASE_URL_PRODUCE)) {
                            Glide.with(this)
                                    .load(detailBean.particiPanter.get(i).eHeadPic)
                                    .apply(options)
                                    .into(ivHeader);
                        } else {
                            Glide.with(this)
                                    .load(BASE_URL_PRODUCE + detailBean.particiPanter.get(i).eHeadPic)
                                    .apply(options)
                                    .into(ivHeader);
                        }
                    }
                } else if (type == 1) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userHead = detailBean.particiPanter.get(i).eHeadPic;
                    baseSelectPeopleBean.userId = detailBean.particiPanter.get(i).eId;
                    baseSelectPeopleBean.userName = detailBean.particiPanter.get(i).eName;
                    selectedPeople.add(baseSelectPeopleBean);
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
        // The dates are only displayed; startTimeMillis and endTimeMillis stay 0, so the picker
        // skips the cross-check against these values.
        if (detailBean.endTime != null) {
            tvEndTime.setText(detailBean.endTime);
        }
        if (detailBean.startTime != null) {
            tvStartTime.setText(detailBean.startTime);
        }
        // Any rank other than 2 or 3 is shown as normal, while the raw value is still kept in
        // urgencyRank.
        urgencyRank = detailBean.rank;
        if (detailBean.rank == 2) {
            tvUrgencyStatus.setText("紧急");
            flUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        } else if (detailBean.rank == 3) {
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
        // Unlisted types show "不提醒" (no reminder) but keep their value in remindType.
        if (detailBean.alertTypePerson != null) {
            remindType = detailBean.alertTypePerson.type;
            if (detailBean.alertTypePerson.type == 1) {
                tvIsRemind.setText("提前1天");
            } else if (detailBean.alertTypePerson.type == 2) {
                tvIsRemind.setText("提前2天");
            } else if (detailBean.alertTypePerson.type == 3) {
                tvIsRemind.setText("提前3天");
            } else if (detailBean.alertTypePerson.type == 7) {
                tvIsRemind.setText("提前7天");
            } else {
                tvIsRemind.setText("不提醒");
            }
            // persontype is a comma-joined code string, so substring checks suffice. Example:
            // "3,1" checks the creator and participant switches and leaves the leader switch off.
            if (detailBean.alertTypePerson.persontype != null
                    && detailBean.alertTypePerson.persontype.contains("3")) {
                tbCreateRemind.setChecked(true);
            } else {
                tbCreateRemind.setChecked(false);
            }
            if (detailBean.alertTypePerson.persontype != null
                    && detailBean.alertTypePerson.persontype.contains("2")) {
                tbLeaderRemind.setChecked(true);
            } else {
                tbLeaderRemind.setChecked(false);
            }
            if (detailBean.alertTypePerson.persontype != null
                    && detailBean.alertTypePerson.persontype.contains("1")) {
                tbParticipationRemind.setChecked(true);
            } else {
                tbParticipationRemind.setChecked(false);
            }
        }
    }

    @OnClick({R.id.ll_urgency_status, R.id.ll_start_time, R.id.ll_end_time,
            R.id.ll_select_remind,
            R.id.text_publish_commit, R.id.tv_commit, R.id.tv_upload_file,
            R.id.ll_leader})
    public void onViewClicked(View view) {
        // The child screens reply through onActivityResult with request codes 100 (urgency), 200
        // (reminder), 300 (leader) and 400 (participants).
        switch (view.getId()) {
            case R.id.ll_urgency_status:
                //紧急程度
                Intent intent = new Intent(MyDistributionActivity.this, UrgencyStatusActivity.class);
                intent.putExtra("urgencyStatus", urgencyRank);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_start_time:
                //选择开始时间
                Calendar calendar2 = Calendar.getInstance();
                String startTime = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    calendar2.setTime(DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar2);
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                //选择结束时间
                Calendar calendar = Calendar.getInstance();
                String endTime = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTime)) {
                    calendar.setTime(DateUtil.string2date(endTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_upload_file:
                //上传文件
                MyDistributionPermissions.requestStoragePermission(MyDistributionActivity.this);
                break;
            case R.id.ll_select_remind:
                //选择提示
                Intent remindIntent = new Intent(MyDistributionActivity.this, TaskRemindActivity.class);
                remindIntent.putExtra("remindType", remindType);
                startActivityForResult(remindIntent, 200);
                break;
            case R.id.text_publish_commit:
                //发布
                taskStatus = 1;
                commitTask();
                break;
            case R.id.tv_commit:
                //保存
                taskStatus = 0;
                commitTask();
                break;
            case R.id.ll_leader:
                //领导
                Intent intent2 = new Intent(MyDistributionActivity.this, SelectDeptPeopleStep1Activity.class);
                intent2.putExtra("select", GsonUtils.toJson(selectedLeaders));
                startActivityForResult(intent2, 300);
                break;
            default:
                break;
        }
    }

    /**
     * 提交任务
     */
    private void commitTask() {
        // Validation stops at the first failure, with a toast, in this order: title, participants,
        // end date, start date, content.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(MyDistributionActivity.this, "任务标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedPeople.size() == 0) {
            Toast.makeText(MyDistributionActivity.this, "请选择参与人", Toast.LENGTH_SHORT).show();
            return;
        }
        participants = new ArrayList<>();
        // The leader always goes first, whether or not a leader was loaded or chosen.
        participants.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));
        if (selectedPeople.size() > 0) {
            for (int i = 0; i < selectedPeople.size(); i++) {
                participants.add(new TaskCommitPeopleBean(selectedPeople.get(i).userId, selectedPeople.get(i).userName, 1));
            }
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(MyDistributionActivity.this, "到期日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(MyDistributionActivity.this, "起始日不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(MyDistributionActivity.this, "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Joins the checked codes with commas and drops the trailing one. Example: creator and
        // participant switches on gives "3,1," and then "3,1", the form showTaskDetail parses.
        StringBuilder persontype = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            persontype.append("3");
            persontype.append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            persontype.append("2");
            persontype.append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            persontype.append("1");
            persontype.append(",");
        }
        if (persontype.length() > 0) {
            persontype.deleteCharAt(persontype.length() - 1);
        }
        remindCommit = new TaskRemindCommitBean(remindType, persontype.toString());
        // Only newly picked local files are uploaded; existing attachments already have server
        // paths.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            files.add(new File(selectedDocPaths.get(i)));
        }
        if (files.size() > 0) {
            final List<UploadFileBean> docPaths = new ArrayList<>();
            // Submission waits until every file has reported success, by comparing counts. If any
            // upload fails, its message is shown and submitTask is not reached for that commit.
            new UploadFileUtils(MyDistributionActivity.this, files).uploadFiles(new UploadFileUtils.Callback() {

                @Override
                public void onSuccess(UploadFileBean docPath) {
                    docPaths.add(docPath);
                    if (docPaths.size() == files.size()) {
                        submitTask(docPaths);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With nothing new to upload, the task is posted straight away.
            submitTask(null);
        }
    }

    private void submitTask(List<UploadFileBean> docPaths) {
        // A null list arrives when there are no new uploads; it is replaced so existing files can
        // still be added.
        if (docPaths == null) {
            docPaths = new ArrayList<>();
        }
        // Each existing file is inserted at index 0, so they end up ahead of the uploads in
        // reverse order. Example: existing [A, B] plus uploaded [X] gives [B, A, X].
        for (int i = 0; i < existingFiles.size(); i++) {
            docPaths.add(0, new UploadFileBean(existingFiles.get(i).fileName, existingFiles.get(i).filePath));
        }
        String addFiles = null;
        if (docPaths != null) {
            addFiles = GsonUtils.toJson(docPaths);
        }
        String alertTypePerson = GsonUtils.toJson(remindCommit);
        ApiPresenter presenter = new ApiPresenter(this);
        // All fields go as strings; numbers and possibly-null values are turned into strings by
        // concatenation. This activity is the presenter's listener, and onRequest handles the
        // AddTaskCentralgroupBean result.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Constants.getToken());
        params.put("sid", Constants.getSid());
        params.put("taskId", "" + taskId);
        params.put("rank", "" + urgencyRank);
        params.put("parentId", "" + parentId);
        params.put("startTime", "" + startTime);
        params.put("endTime", "" + endTime);
        params.put("addFiles", "" + addFiles);
        params.put("content", content);
        params.put("title", title);
        params.put("progress", "" + progress);
        params.put("particiPanter", GsonUtils.toJson(participants));
        params.put("alertTypePerson", "" + alertTypePerson);
        params.put("taskType", "" + taskTypes);
        params.put("taskStatus", "" + taskStatus);
        params.put("isReal", "0");
        presenter.post("task/AddUpdate", AddTaskCentralgroupBean.class, params);
    }

    /**
     * Opens the document picker, allowing up to 10 files and preselecting the current picks; its
     * result comes back under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void call() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is handed to the helper that issued the request.
        MyDistributionPermissions.onStoragePermissionResult(MyDistributionActivity.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ranks outside 1 to 3 are stored but leave the badges and label unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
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
        } else if (requestCode == 200 && resultCode == RESULT_OK) {//选择提醒
            if (data != null) {
                remindType = data.getIntExtra("remindType", 0);
                // Choosing no reminder also clears all three recipient switches; the other choices
                // leave the switches alone.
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
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {//选择附件
            // Both lists are rebuilt from scratch, because the picker was given the current
            // selection and returns its full result. Existing names are re-added first to keep the
            // fileNames order.
            selectedDocPaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String path = selectedDocPaths.get(i);
                // The display name is the text after the last slash, e.g. "/sdcard/Docs/plan.pdf"
                // gives "plan.pdf".
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 300) {//选择领导
            if (data != null) {
                List<BaseSelectPeopleBean> leaderBeans = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (leaderBeans != null && leaderBeans.size() > 0) {
                    selectedLeaders.clear();
                    selectedLeaders.addAll(leaderBeans);
                    leaderId = leaderBeans.get(0).userId;
                    leaderName = leaderBeans.get(0).userName;
                    tvLeaderName.setText(leaderName != null ? leaderName : "");
                }
            }
        } else if (requestCode == 400) {//选择参与人
            // When data is returned, the participant list is cleared first, so an empty selection
            // removes everyone. Each person is copied into a new bean field by field.
            if (data != null) {
                String selectStr = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
                if (peopleBeans != null) {
                    for (int i = 0; i < peopleBeans.size(); i++) {
                        BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                        people.userName = peopleBeans.get(i).userName;
                        people.userId = peopleBeans.get(i).userId;
                        people.deptId = peopleBeans.get(i).deptId;
                        people.deptName = peopleBeans.get(i).deptName;
                        people.userHead = peopleBeans.get(i).userHead;
                        people.company = peopleBeans.get(i).company;
                        people.companyname = peopleBeans.get(i).companyname;
                        selectedPeople.add(people);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequest(Object obj) {
        // Success is recognised by non-null data; the screen then shows "成功" (success) and closes.
        if (obj instanceof AddTaskCentralgroupBean) {
            AddTaskCentralgroupBean bean = (AddTaskCentralgroupBean) obj;
            if (bean.getData() != null) {
                Toast.makeText(this, "成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops progress events from reaching this destroyed
        // activity.
        if (progressSubscription != null && !progressSubscription.isUnsubscribed()) {
            progressSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
