/*
 * Loads one existing task from the server, shows it in editable fields, and sends the edited task
 * back through the same add-or-update request. The lifecycle hooks run the setup: initView reads
 * the arguments, builds the two lists and may lock the form; initListener wires the list
 * callbacks, the event-bus progress listener and the shared time picker; initData fetches the
 * detail, which showTaskDetail copies into the views and fields. Clicks open picker screens whose
 * results arrive in onActivityResult by request code. Saving validates the form, uploads newly
 * picked files, then commitTask posts everything and saveResult reloads the detail. Throughout,
 * fileNames holds the existing attachments (addFiles) first and the new paths (selectedDocPaths)
 * after them, index for index.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import static android.app.Activity.RESULT_OK;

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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.task.activity.TaskRemindActivity;
import com.taldedor.intelligentparty.view.task.activity.UrgencyStatusActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.AddTaskResultBean;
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
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import unnamed.EditTaskPermissions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import rx.Subscription;
import rx.functions.Action1;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class EditTaskFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_leader)
    LinearLayout llLeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    /**
     * Shows fileNames; its delete callback maps a row index back onto addFiles or
     * selectedDocPaths.
     */
    private AddFileAdapter fileAdapter;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.ll_urgency_status)
    LinearLayout llUrgencyStatus;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    private AddTaskPeopleAdapter peopleAdapter;
    @BindView(R.id.ll_select_remind)
    LinearLayout llSelectRemind;
    @BindView(R.id.tv_is_remind)
    TextView tvIsRemind;
    @BindView(R.id.tb_create_remind)
    IosLikeToggleButton tbCreateRemind;
    @BindView(R.id.tb_leader_remind)
    IosLikeToggleButton tbLeaderRemind;
    @BindView(R.id.tb_participation_remind)
    IosLikeToggleButton tbParticipationRemind;

    /**
     * Id of the task being edited, read from the "id" argument; it is sent both to fetch the
     * detail and to save.
     */
    private String taskId;
    /**
     * Set from the participant of type 2 or from the leader picker; submitTask refuses to save
     * while it is null.
     */
    private String leaderId;
    /**
     * Copied from the fetched detail and passed back unchanged when saving.
     */
    private String parentId;
    //默认正常
    private int urgencyRank = 1;
    private String leaderName;
    /**
     * Display names for the file list, existing attachments first, then new picks; the adapter
     * holds this same list instance.
     */
    private List<String> fileNames;
    /**
     * Set only when a start time is picked in the time picker; 0 means none has been picked in
     * this session, even if a time was loaded from the server.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private String startTime;
    private String endTime;
    private String title;
    /**
     * Sent back when saving; it is taken from the fetched detail and may be replaced by a
     * CommitProgressSuccessBean event with code 100.
     */
    private int progress;
    private String content;
    private List<TaskCommitPeopleBean> commitPeople;
    private TaskRemindCommitBean remindCommit;
    private TimePickerView timePicker;
    /**
     * Read from arguments; 4 or 5 makes the whole form read-only, 3 only locks the two time rows.
     */
    private int viewCompleteStatus;
    private String jumpType;
    /**
     * Ordinary participants shown in the people grid; replaced in initView before the adapter is
     * built so both refer to the same list.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Holds at most the one person last chosen as leader, passed to the picker as its current
     * selection.
     */
    private ArrayList<BaseSelectPeopleBean> leaderSelectedPeople = new ArrayList<>();
    //提醒类型:0不提醒
    private int remindType = 0;
    //已有附件信息
    private List<TaskSystemDetailBean.AddFile> addFiles = new ArrayList<>();
    //删除的旧文件
    private List<String> deletedFileIds = new ArrayList<>();
    //新增需要上传的文件
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Event-bus subscription made in initListener and ended in onDestroyView.
     */
    private Subscription progressSubscription;

    @Override
    public void initView(View rootView) {
        // Arguments may be absent; the fields then keep their defaults (null ids, status 0), which
        // leaves the form editable.
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            viewCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
            jumpType = getArguments().getString("jumpType");
        }
        // Nested scrolling is turned off on both lists so they scroll with the page rather than on
        // their own.
        rvFileList.setNestedScrollingEnabled(false);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        tvUploadFile.setPaintFlags(tvUploadFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvPeople.setNestedScrollingEnabled(false);
        // People are laid out five per row.
        rvPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        selectedPeople = new ArrayList<>();
        peopleAdapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

        // All three remind toggles start off; showTaskDetail or the remind result may turn them on
        // later.
        tbCreateRemind.setChecked(false);
        tbLeaderRemind.setChecked(false);
        tbParticipationRemind.setChecked(false);

        // Read-only mode: every input is disabled or made unclickable, the adapters stop allowing
        // delete/edit, and the save button is hidden.
        if (viewCompleteStatus == 4 || viewCompleteStatus == 5 || "2".equals(jumpType)) {
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
            llLeader.setClickable(false);
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
            llUrgencyStatus.setClickable(false);
            tvUploadFile.setClickable(false);
            fileAdapter.setDeletable(false);
            peopleAdapter.setEditable(false);
            tbCreateRemind.setClickable(false);
            tbLeaderRemind.setClickable(false);
            tbParticipationRemind.setClickable(false);
            tvSave.setVisibility(View.GONE);
            llSelectRemind.setClickable(false);
        } else if (viewCompleteStatus == 3) {
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
        }
    }

    @Override
    public void initListener() {
        // Each position in fileNames maps onto the two source lists. With addFiles [A, B] and
        // selectedDocPaths [X, Y], fileNames is [A, B, X, Y]; deleting position 1 records B's tfId
        // and drops B, while deleting position 3 removes selectedDocPaths index 3 - 2 = 1, which
        // is Y.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position < addFiles.size()) {
                    // The id of a removed existing file is remembered in deletedFileIds.
                    deletedFileIds.add(addFiles.get(position).tfId);
                    addFiles.remove(position);
                } else {
                    selectedDocPaths.remove(position - addFiles.size());
                }
                // The display list is trimmed at the same index, which keeps it aligned with the
                // two source lists.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
        // Listens on the app event bus for progress commits made elsewhere; only code 100 updates
        // the progress that will be saved.
        progressSubscription = EventBusHelper.getInstance().toObservable(CommitProgressSuccessBean.class)
                .subscribe(new Action1<CommitProgressSuccessBean>() {
                    @Override
                    public void call(CommitProgressSuccessBean commitProgressSuccessBean) {
                        if (commitProgressSuccessBean.code == 100) {
                            progress = commitProgressSuccessBean.progress;
                        }
                    }
                });
        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Opens the people picker with the current participants as JSON; the answer comes
                // back under request code 400.
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 400);
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removal only changes the local list; the server sees it at the next save through
                // commitPeople.
                selectedPeople.remove(position);
                peopleAdapter.refresh();
            }
        });

        // One picker serves both time fields; the view passed to show() comes back as v, and its
        // id picks which field is set.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                switch (v.getId()) {
                    case R.id.tv_end_time:
                        // An end time earlier than now is rejected with a toast and nothing
                        // changes.
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getContext(), "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            // A start time is compared only if one was picked here (non-zero); for
                            // example, a start picked as 10:00 blocks an end of 09:00.
                            if (startTimeMillis != 0 && startTimeMillis > date.getTime()) {
                                Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                            } else {
                                // Both the millis used for later checks and the visible text are
                                // updated; the text uses the same "yyyy-MM-dd HH:mm" pattern that
                                // submitTask sends.
                                endTimeMillis = date.getTime();
                                tvEndTime.setText(sdf.format(date));
                            }
                        }
                        break;
                    case R.id.tv_start_time:
                        if (System.currentTimeMillis() > date.getTime()) {
                            Toast.makeText(getContext(), "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            // Mirror of the end-time rule: a start after an already picked end is
                            // rejected.
                            if (endTimeMillis != 0 && date.getTime() > endTimeMillis) {
                                Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                            } else {
                                startTimeMillis = date.getTime();
                                tvStartTime.setText(sdf.format(date));
                            }
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        // The detail request is the only thing done at data-load time.
        requestTaskDetail();
    }

    private void requestTaskDetail() {
        // A copy of the shared Retrofit client is built with the question base URL; the same setup
        // is repeated in commitTask.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService partyService = retrofit.create(PartyApiService.class);

        // Token and sid identify the session; the ProgressSubscriber gets the activity and
        // forwards the result to showTaskDetail, or shows the error message in a toast.
        partyService.getTaskDetail(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<TaskSystemDetailBean>())
                .subscribe(new ProgressSubscriber<TaskSystemDetailBean>(getActivity(), new ResultCallback<TaskSystemDetailBean>() {
                    @Override
                    public void onNext(TaskSystemDetailBean detail) {
                        showTaskDetail(detail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showTaskDetail(TaskSystemDetailBean detail) {
        // A null detail leaves every field as it was.
        if (detail == null) {
            return;
        }
        //保存progress
        progress = detail.progress;
        if (detail.title != null) {
            etTitle.setText(detail.title);
        }
        if (detail.content != null) {
            // Content is stored as HTML and is rendered into the editor through Html.fromHtml.
            etContent.setText(Html.fromHtml(detail.content));
        }
        //下次保存使用
        parentId = detail.parentId;
        // Both file lists are cleared together and refilled in the same order, which restores the
        // alignment the delete callback depends on.
        fileNames.clear();
        addFiles.clear();
        if (detail.addFiles != null && detail.addFiles.size() > 0) {
            for (int m = 0; m < detail.addFiles.size(); m++) {
                fileNames.add(detail.addFiles.get(m).fileName);
                addFiles.add(detail.addFiles.get(m));
            }
        }
        fileAdapter.refresh();
        // Participants are rebuilt from the detail into the same list instance the people adapter
        // displays.
        selectedPeople.clear();
        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();
        if (detail.particiPanter != null) {
            for (int j = 0; j < detail.particiPanter.size(); j++) {
                // Per the entity-type codes used when saving, type 2 is the leader, shown in the
                // header area, and type 1 is a participant added to the grid.
                int type = detail.particiPanter.get(j).type;
                if (type == 2) {
                    leaderId = detail.particiPanter.get(j).eId;
                    leaderName = detail.particiPanter.get(j).eName;
                    if (leaderName != null) {
                        tvLeaderName.setText(leaderName);
                    } else {
                        tvLeaderName.setText("");
                    }
                    String eHeadPic = detail.particiPanter.get(j).eHeadPic;
                    if (eHeadPic != null) {
                        // A head path that already starts with the configured scheme is loaded as
                        // is; otherwise it is treated as relative and prefixed with the header
                        // image base URL.
                        if (eHeadPic.startsWith(Constants.getScheme())) {
                            Glide.with(getContext())
                                    .load(detail.particiPanter.get(j).eHeadPic).apply(options).into(ivHeader);
                        } else {
                            Glide.with(getContext())
                                    .load(UrlUtil.getHeaderImgBaseUrl() + detail.particiPanter.get(j).eHeadPic)
                                    .apply(options).into(ivHeader);
                        }
                    } else {
                        // With no head path, the default avatar is loaded with the same
                        // circle-crop options.
                        Glide.with(getActivity()).load(R.drawable.default_header).apply(options)
                                .into(ivHeader);
                    }
                } else if (type == 1) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                    people.userHead = detail.particiPanter.get(j).eHeadPic;
                    people.userId = detail.particiPanter.get(j).eId;
                    people.userName = detail.particiPanter.get(j).eName;
                    selectedPeople.add(people);
                }
            }
            peopleAdapter.refresh();
        }
        // Only the text is set from the server strings; startTimeMillis and endTimeMillis stay 0,
        // so picker checks ignore these loaded times.
        if (detail.endTime != null) {
            tvEndTime.setText(detail.endTime);
        }
        if (detail.startTime != null) {
            tvStartTime.setText(detail.startTime);
        }
        // The rank is kept for saving and for the urgency screen; 2 and 3 get their own labels,
        // and any other value is shown as normal.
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

        if (detail.alertTypePerson != null) {
            // Remind types 1, 2, 3 and 7 get day-count labels; any other value is labelled as no
            // reminder.
            remindType = detail.alertTypePerson.type;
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

            // The person types come back as a string and are tested by substring, so for example
            // "3,1" turns on the creator and participant toggles and leaves the leader toggle off.
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("3")) {
                tbCreateRemind.setChecked(true);
            } else {
                tbCreateRemind.setChecked(false);
            }
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("2")) {
                tbLeaderRemind.setChecked(true);
            } else {
                tbLeaderRemind.setChecked(false);
            }
            if (detail.alertTypePerson.persontype != null && detail.alertTypePerson.persontype.contains("1")) {
                tbParticipationRemind.setChecked(true);
            } else {
                tbParticipationRemind.setChecked(false);
            }
        }

    }

    @OnClick({R.id.tv_upload_file, R.id.ll_leader, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_save,
            R.id.ll_urgency_status, R.id.ll_select_remind})
    public void onViewClicked(View view) {
        // Each clickable row either opens a picker screen, shows the time picker, or saves;
        // results come back through onActivityResult by request code.
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // File upload goes through EditTaskPermissions; selectFiles is the method that
                // opens the file picker itself.
                EditTaskPermissions.checkAndRequest(this);
                break;
            case R.id.ll_leader:
                //负责人
                Intent intentLeader = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The leader picker gets the last chosen leader as its selection and answers under
                // request code 300.
                intentLeader.putExtra("select", GsonUtils.toJson(leaderSelectedPeople));
                startActivityForResult(intentLeader, 300);
                break;
            case R.id.ll_start_time:
                // The picker opens on the time already shown, parsed with the same pattern it
                // writes, or on now when the field is empty.
                Calendar calendar = Calendar.getInstance();
                String startTimeStr = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTimeStr)) {
                    Date start = DateUtil.string2date(startTimeStr, "yyyy-MM-dd HH:mm");
                    calendar.setTime(start);
                }
                timePicker.setDate(calendar);
                // Passing tvStartTime here is what makes onTimeSelect take its start-time branch.
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                Calendar calendar2 = Calendar.getInstance();
                String endTimeStr = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endTimeStr)) {
                    Date end = DateUtil.string2date(endTimeStr, "yyyy-MM-dd HH:mm");
                    calendar2.setTime(end);
                }
                timePicker.setDate(calendar2);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_save:
                submitTask();
                break;
            case R.id.ll_urgency_status:
                Intent intent = new Intent(getContext(), UrgencyStatusActivity.class);
                // The urgency screen receives the current rank and answers under request code 100.
                intent.putExtra("urgencyStatus", urgencyRank);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_select_remind:
                Intent intentRemind = new Intent(getContext(), TaskRemindActivity.class);
                // The remind screen receives the current type and answers under request code 200.
                intentRemind.putExtra("remindType", remindType);
                startActivityForResult(intentRemind, 200);
                break;
        }

    }

    //保存操作
    private void submitTask() {
        // Checks run in order title, leader, end time, start time, content; the first failure
        // shows a toast and stops the save.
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
        // The leader always comes first with type 2, followed by each participant with type 1, all
        // serialized into one JSON list.
        commitPeople.add(new TaskCommitPeopleBean(leaderId, leaderName, 2));
        if (selectedPeople.size() > 0) {
            for (int m = 0; m < selectedPeople.size(); m++) {
                commitPeople.add(new TaskCommitPeopleBean(selectedPeople.get(m).userId, selectedPeople.get(m).userName,
                        1));
            }
        }
        startTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(getContext(), "结束时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(getContext(), "开始时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "任务内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Toggle codes follow the entity types (3 creator, 2 leader, 1 participant); for example,
        // creator and participant on gives "3,1," and the trailing comma is then removed to give
        // "3,1".
        StringBuilder remindPeople = new StringBuilder();
        if (tbCreateRemind.isChecked()) {
            //实体类型（1=参与人 2=负责人 3=创建人）
            remindPeople.append("3");
            remindPeople.append(",");
        }
        if (tbLeaderRemind.isChecked()) {
            remindPeople.append("2");
            remindPeople.append(",");
        }
        if (tbParticipationRemind.isChecked()) {
            remindPeople.append("1");
            remindPeople.append(",");
        }
        // With no toggle on, the string stays empty and is sent that way together with the remind
        // type.
        if (remindPeople.length() > 0) {
            remindPeople.deleteCharAt(remindPeople.length() - 1);
        }
        remindCommit = new TaskRemindCommitBean(remindType, remindPeople.toString());
        // Only newly picked paths are uploaded; existing attachments are added back later in
        // commitTask.
        List<File> files = new ArrayList<>();
        //上传新选择的文件
        for (int i = 0; i < selectedDocPaths.size(); i++) {
            files.add(new File(selectedDocPaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils utils = new UploadFileUtils(getContext(), files);
            // Each success is collected, and the task is committed once the count matches the
            // number of files; with three files, the third success triggers commitTask.
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileInfo) {
                    uploaded.add(fileInfo);
                    if (uploaded.size() == files.size()) {
                        commitTask(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    // A failed upload only shows its message in a toast.
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            //没有需要上传的新文件
            commitTask(null);
        }
    }

    /**
     * Builds the final attachment list, serializes it with the remind setting and people, and
     * posts the add-or-update request for taskId.
     */
    private void commitTask(List<UploadFileBean> uploaded) {
        // No new uploads means an empty list, which then holds only the existing attachments.
        if (uploaded == null) {
            uploaded = new ArrayList<>();
        }
        //先前存在的文件放在前面
        for (int i = 0; i < addFiles.size(); i++) {
            // Each existing file is inserted at index i, so existing files come ahead of the new
            // uploads in their own order. For example, addFiles [A, B] with new [N] gives [A, B, N].
            uploaded.add(i, new UploadFileBean(addFiles.get(i).fileName, addFiles.get(i).filePath));
        }
        String json = null;
        if (uploaded != null) {
            json = GsonUtils.toJson(uploaded);
        }
        // The remind type and person codes are sent as one JSON object.
        String remindPerson = GsonUtils.toJson(remindCommit);
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService partyService = retrofit.create(PartyApiService.class);

        // The request also carries rank, parentId, both time strings, content, title and progress;
        // the three trailing "1" values are passed as they stand.
        partyService.addOrUpdateTask(Constants.getToken(), Constants.getSid(), taskId, urgencyRank, parentId,
                startTime, endTime, json, content, title, progress, GsonUtils.toJson(commitPeople)
                , remindPerson, "1", "1", "1")
                .compose(new SchedulerTransformer<AddTaskResultBean>())
                .subscribe(new ProgressSubscriber<AddTaskResultBean>(getActivity(), new ResultCallback<AddTaskResultBean>() {
                    @Override
                    public void onNext(AddTaskResultBean addResult) {
                        saveResult(addResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * After a successful save, the new picks are treated as uploaded and the form is reloaded from
     * the server.
     */
    private void saveResult(AddTaskResultBean addResult) {
        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
        //新选择的文件已上传
        selectedDocPaths.clear();
        // Only the new-file tail of the display list is dropped; with fileNames [A, B, X] and two
        // existing files, X is removed and A and B stay.
        fileNames.subList(addFiles.size(), fileNames.size()).clear();
        fileAdapter.refresh();
        //重新请求详情
        requestTaskDetail();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_edit_task;
    }

    @Override
    public void onDestroyView() {
        // Ending the subscription here stops bus events from writing into this fragment after its
        // view is gone.
        super.onDestroyView();
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
    }

    public void selectFiles() {
        // Up to ten files, with the current new picks preselected; the picker's answer replaces
        // them under FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10)
                .setSelectedFiles(selectedDocPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to EditTaskPermissions together with this fragment.
        EditTaskPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is handled only on RESULT_OK, except the participant picker (400),
        // whose branch runs whatever the result code.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //选择紧急状态回调
            if (data != null) {
                // A missing extra defaults to rank 1 (normal); values other than 1, 2 or 3 update
                // urgencyRank but leave the label and badges as they were.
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
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            //选择提醒类型回调
            if (data != null) {
                // Choosing type 0 (no reminder) also turns off all three person toggles; the other
                // types keep the toggles as they were.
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
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            //添加负责人返回
            if (data != null) {
                // The picker returns the chosen people as JSON; only the first one becomes leader,
                // and a toast explains this when several were chosen.
                String select = data.getStringExtra("select");
                try {
                    List<BaseSelectPeopleBean> selectPeople = GsonUtils.fromJsonList(select,
                            BaseSelectPeopleBean.class);
                    if (selectPeople.size() > 0) {
                        if (selectPeople.size() > 1) {
                            Toast.makeText(MyApplication.getmContext(), "负责人只能选择一个,选择多人时,以显示的人员作为负责人", Toast.LENGTH_LONG).show();
                        }
                        // The leader list is reset to that single person so the next picker call
                        // starts from it.
                        leaderSelectedPeople.clear();
                        leaderSelectedPeople.add(selectPeople.get(0));
                        leaderId = selectPeople.get(0).userId;
                        leaderName = selectPeople.get(0).userName;
                        String userHead = selectPeople.get(0).userHead;
                        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
                        if (userHead != null) {
                            if (userHead.startsWith(Constants.getScheme())) {
                                Glide.with(this)
                                        .load(selectPeople.get(0).userHead).apply(options).into(ivHeader);
                            } else {
                                Glide.with(this)
                                        .load(UrlUtil.getHeaderImgBaseUrl() + selectPeople.get(0).userHead)
                                        .apply(options).into(ivHeader);
                            }
                        } else {
                            Glide.with(this).load(R.drawable.default_header).apply(options).into(ivHeader);
                        }
                        if (leaderName != null) {
                            tvLeaderName.setText(leaderName);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker returns the full new selection, so the old picks are replaced and the
            // display list is rebuilt with existing files first.
            selectedDocPaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            //已有的文件放在前面
            for (int i = 0; i < addFiles.size(); i++) {
                fileNames.add(addFiles.get(i).fileName);
            }
            for (int j = 0; j < selectedDocPaths.size(); j++) {
                // The display name is the part after the last slash; for example,
                // "/sdcard/docs/plan.pdf" shows as "plan.pdf".
                String fileName = selectedDocPaths.get(j).substring(selectedDocPaths.get(j).lastIndexOf("/") + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 400) {
            if (data != null) {
                String select = data.getStringExtra("select");
                selectedPeople.clear();
                List<BaseSelectPeopleBean> selectPeople = GsonUtils.fromJsonList(select,
                        BaseSelectPeopleBean.class);
                if (selectPeople != null) {
                    for (int i = 0; i < selectPeople.size(); i++) {
                        // Each chosen person is copied field by field into a new bean that is
                        // added to the shared list.
                        BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                        people.userName = selectPeople.get(i).userName;
                        people.userId = selectPeople.get(i).userId;
                        people.deptId = selectPeople.get(i).deptId;
                        people.deptName = selectPeople.get(i).deptName;
                        people.userHead = selectPeople.get(i).userHead;
                        people.company = selectPeople.get(i).company;
                        people.companyname = selectPeople.get(i).companyname;
                        selectedPeople.add(people);
                    }
                }
            }
            peopleAdapter.refresh();
        }
    }

}
