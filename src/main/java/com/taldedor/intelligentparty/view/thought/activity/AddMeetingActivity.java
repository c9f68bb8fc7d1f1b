/*
 * Screen for creating, copying or changing a meeting: its title, content, start and end time,
 * sponsoring department, attachments, and three people lists (compere, attendees and summary).
 * `initView` reads the launch extras and wires each list field to its adapter, and `initData`
 * fills the form from the server when the jump type is "2" or the screen is a copy. The picker
 * screens hand their choices back through `onActivityResult`, which replaces the matching list.
 * Saving goes through `submitMeeting`, which validates the form and uploads newly picked local
 * files. It then calls `commitMeeting`, which sends every field, attendee and attachment in one
 * request and closes the screen on success.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingDeptAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingFileAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingJoinPeopleAdapter;
import com.calrira.timeselector.TimeSelector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.AddMeetingPermissions3;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.StringUtils2;

public class AddMeetingActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Set from the "isCopy" extra. When true, the stored meeting is loaded but the save request
     * carries no meeting id.
     */
    private boolean isCopy;

    @BindView(R.id.rv_join_people)
    RecyclerView rv_join_people;
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    @BindView(R.id.rv_file_list)
    RecyclerView rv_file_list;
    @BindView(R.id.tv_my_dept)
    TextView tvMyDept;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    /**
     * The three people adapters share one class and differ only in the list they are given and the
     * request code their picker uses.
     */
    private AddMeetingJoinPeopleAdapter joinPeopleAdapter;
    private AddMeetingJoinPeopleAdapter compereAdapter;
    private AddMeetingJoinPeopleAdapter summaryAdapter;
    private AddMeetingDeptAdapter deptAdapter;
    private AddMeetingFileAdapter fileAdapter;
    /**
     * Departments shown in the department grid. The list is filled from the loaded meeting or
     * replaced by a request-100 result.
     */
    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();
    /**
     * The `*Backup` lists keep what the loaded meeting already held. Only `fileBackup` is read
     * again later, to rebuild the file list and to resend existing attachments.
     */
    private List<SelectDeptBean> deptBackup = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    private List<BaseSelectPeopleBean> joinPeopleBackup = new ArrayList<>();

    private List<BaseSelectPeopleBean> summaryBackup = new ArrayList<>();
    private List<BaseSelectPeopleBean> compereBackup = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> compere = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> summary = new ArrayList<>();
    /**
     * Rows shown in the file grid: every entry of `fileBackup` first, then one row per path in
     * `selectedFilePaths`, in the same order. The delete listener's index arithmetic depends on
     * this layout.
     */
    private ArrayList<AddMeetingFileBean> selectedFiles = new ArrayList<>();
    private List<AddMeetingFileBean> fileBackup = new ArrayList<>();
    /**
     * Ids of loaded attachments the user removed from the grid.
     */
    private List<String> deletedFileIds = new ArrayList<>();
    private String noticeId;
    private String jumpType;
    private String meetingType;
    private String token;
    private String sid;
    /**
     * Stays null until the loaded meeting or the department popup sets it. `submitMeeting` refuses
     * to continue while it is null.
     */
    private String deptId;
    private String meetingTitle, meetingContent, startTimeText;
    private String meetingId;
    private List<MyDeptListBean> myDeptList;
    private ArrayAdapter<String> deptNameAdapter;
    /**
     * Absolute paths of local files picked in this session. Only these are uploaded, and the
     * picker is preselected with them.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * The pattern includes seconds, while the time selector yields text to the minute. That is why
     * callers append ":59" before parsing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meeting;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Starts the screen without a meeting id, so `meetingId` is null and `isCopy` defaults to
     * false.
     */
    public static void open(Context context, String noticeid, String meeting_type, String jump_type) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", noticeid);
        intent.putExtra("meeting_type", meeting_type);
        intent.putExtra("jump_type", jump_type);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for an existing meeting. `isCopy` defaults to false.
     */
    public static void open(Context context, String noticeid, String meeting_id, String meeting_type, String jump_type) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", noticeid);
        intent.putExtra("meeting_id", meeting_id);
        intent.putExtra("meeting_type", meeting_type);
        intent.putExtra("jump_type", jump_type);
        context.startActivity(intent);
    }

    /**
     * Same as the overload above, but can ask for the loaded meeting to be saved as a new one.
     */
    public static void open(Context context, String noticeid, String meeting_id, String meeting_type, String jump_type, boolean isCopy) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("isCopy", isCopy);
        intent.putExtra("noticeid", noticeid);
        intent.putExtra("meeting_id", meeting_id);
        intent.putExtra("meeting_type", meeting_type);
        intent.putExtra("jump_type", jump_type);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // `token` and `sid` come from shared preferences and are used for the load, department and
        // delete calls. The save call takes them from `Constants` instead.
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        noticeId = getIntent().getStringExtra("noticeid");
        jumpType = getIntent().getStringExtra("jump_type");
        meetingType = getIntent().getStringExtra("meeting_type");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        meetingId = getIntent().getStringExtra("meeting_id");

        // `jump_type` must be non-null because `equals` is called on it. The value "2" shows
        // update and delete; any other value shows save and publish.
        if (jumpType.equals("2")) {
            tv_save.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            // `TextUtils.isEmpty` also treats null as empty, so an unknown type name leaves the
            // title blank instead of showing a bare prefix.
            tv_title.setText(TextUtils.isEmpty(StringUtils.getMeetingTypeName(meetingType)) ? "" : "修改" + StringUtils.getMeetingTypeName(meetingType));
        } else {
            tv_save.setVisibility(View.VISIBLE);
            tv_publish.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_title.setText(TextUtils.isEmpty(StringUtils.getMeetingTypeName(meetingType)) ? "" : "添加" + StringUtils.getMeetingTypeName(meetingType));
        }
        // All four grids use four columns, so a list of nine entries lays out as three rows (4, 4,
        // 1).
        rv_join_people.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_compere_list.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvSummaryList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_file_list.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_file_list.setNestedScrollingEnabled(false);
        rv_compere_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        rv_join_people.setNestedScrollingEnabled(false);
        // Each adapter is built over the field list itself. Every delete listener and every picker
        // result edits that field list in place and then calls `refresh`.
        deptAdapter = new AddMeetingDeptAdapter(this, selectedDepts);
        joinPeopleAdapter = new AddMeetingJoinPeopleAdapter(this, joinPeople);
        compereAdapter = new AddMeetingJoinPeopleAdapter(this, compere);
        summaryAdapter = new AddMeetingJoinPeopleAdapter(this, summary);
        fileAdapter = new AddMeetingFileAdapter(this, selectedFiles);
        fileAdapter.setOnDeleteListener(new AddMeetingFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // existing files come first in the list, newly picked local files follow them
                if (position > fileBackup.size() - 1) {
                    // Local rows sit after the backup rows. For example, with two backup files,
                    // deleting position 3 removes path index 1. Afterwards `selectedFiles` loses
                    // index 3, so both lists stay aligned.
                    selectedFilePaths.remove(position - fileBackup.size());
                } else {
                    // A loaded attachment is dropped from `fileBackup` too, so it is not resent on
                    // save. Its id is recorded in `deletedFileIds`.
                    String id = fileBackup.get(position).id;
                    deletedFileIds.add(id);
                    fileBackup.remove(position);
                }
                selectedFiles.remove(position);
                if (fileAdapter != null) {
                    fileAdapter.refresh();
                }
            }
        });
        joinPeopleAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                joinPeople.remove(position);
                if (joinPeopleAdapter != null) {
                    joinPeopleAdapter.refresh();
                }
            }
        });

        compereAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                compere.remove(position);
                if (compereAdapter != null) {
                    compereAdapter.refresh();
                }
            }
        });

        summaryAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                summary.remove(position);
                if (summaryAdapter != null) {
                    summaryAdapter.refresh();
                }
            }
        });

        deptAdapter.setOnDeleteListener(new AddMeetingDeptAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedDepts.remove(position);
                if (deptAdapter != null) {
                    deptAdapter.refresh();
                }
            }
        });
        rv_file_list.setAdapter(fileAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryAdapter);
        rv_join_people.setAdapter(joinPeopleAdapter);
    }

    @Override
    public void initData() {
        // A copy needs the stored meeting as well, so it loads the detail even when the jump type
        // is not "2". A plain add skips the load, and the form starts empty.
        if (jumpType.equals("2") || isCopy) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(ApiService.class).getMeetingDetail(token, sid, meetingId)
                    .compose(new SchedulerTransformer<MeetingDetailBean>())
                    .subscribe(new ProgressSubscriber<>(this, new ResultCallback<MeetingDetailBean>() {
                        @Override
                        public void onNext(MeetingDetailBean result) {
                            showMeetingDetail(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form stays as it is and only the error message is
                            // shown.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Copies the loaded meeting into the form. Each text field is set only when the server value
     * is non-null, so missing values keep what the view already shows. The lists are appended to,
     * not cleared, so this fills them correctly only when they start empty. Each filled list is
     * then copied into its backup.
     */
    private void showMeetingDetail(MeetingDetailBean result) {
        if (result != null && result.meet_title != null)
            et_title.setText(result.meet_title);
        if (result != null && result.meet_content != null)
            et_content.setText(result.meet_content);
        if (result != null && result.begin_time != null)
            tv_start_time.setText(result.begin_time);
        if (result != null && result.end_time != null)
            tv_end_time.setText(result.end_time);
        if (result != null && result.author_deptName != null)
            tvMyDept.setText(result.author_deptName);
        // `deptId` is taken even when the department name is absent, so it may become null here. A
        // null `deptId` then blocks saving until a department is picked.
        if (result != null)
            deptId = result.author_deptId;
        if (result != null && result.author_deptName != null) {
            tvMyDept.setText(result.author_deptName);
            deptId = result.author_deptId;
        }

        if (result != null && result.meet_attendees != null) {
            final List<MeetingDetailBean.JoinPerson> joinPeople = result.meet_attendees;
            for (int i = 0; i < joinPeople.size(); i++) {
                // The attendee list is walked three times, once per role: "1" goes to `compere`,
                // "2" to `joinPeople` and "3` to `summary`. `commitMeeting` writes the same codes
                // back. Each entry's `attendee_type` must be non-null.
                if (joinPeople.get(i).attendee_type.equals("1")) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean(joinPeople.get(i).dept_id, joinPeople.get(i).attendee_id, joinPeople.get(i).attendee_head_img, joinPeople.get(i).attendee_name);
                    bean.company = joinPeople.get(i).company;
                    bean.companyname = joinPeople.get(i).companyname;
                    compere.add(bean);
                }
            }
            compereBackup.addAll(compere);
            if (compereAdapter != null) {
                compereAdapter.refresh();
            }
        }
        if (result != null && result.meet_attendees != null) {
            final List<MeetingDetailBean.JoinPerson> joinPeople = result.meet_attendees;
            for (int i = 0; i < joinPeople.size(); i++) {
                if (joinPeople.get(i).attendee_type.equals("2")) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean(joinPeople.get(i).dept_id, joinPeople.get(i).attendee_id, joinPeople.get(i).attendee_head_img, joinPeople.get(i).attendee_name);
                    bean.companyname = joinPeople.get(i).companyname;
                    bean.company = joinPeople.get(i).company;
                    // The outer field is named explicitly because the local `joinPeople` shadows
                    // it inside this block.
                    AddMeetingActivity.this.joinPeople.add(bean);
                }
            }
            joinPeopleBackup.addAll(AddMeetingActivity.this.joinPeople);
            if (joinPeopleAdapter != null) {
                joinPeopleAdapter.refresh();
            }
        }


        if (result != null && result.meet_attendees != null) {
            final List<MeetingDetailBean.JoinPerson> joinPeople = result.meet_attendees;
            for (int i = 0; i < joinPeople.size(); i++) {
                if (joinPeople.get(i).attendee_type.equals("3")) {
                    BaseSelectPeopleBean bean = new BaseSelectPeopleBean(joinPeople.get(i).dept_id, joinPeople.get(i).attendee_id, joinPeople.get(i).attendee_head_img, joinPeople.get(i).attendee_name);
                    bean.company = joinPeople.get(i).company;
                    bean.companyname = joinPeople.get(i).companyname;
                    summary.add(bean);
                }
            }
            summaryBackup.addAll(summary);
            if (summaryAdapter != null) {
                summaryAdapter.refresh();
            }
        }
        if (result != null && result.meet_departments != null) {
            final List<MeetingDetailBean.JoinDepartment> joinDepts = result.meet_departments;
            for (int i = 0; i < joinDepts.size(); i++) {
                // Departments carry only an id and a name; no other field is copied.
                selectedDepts.add(new SelectDeptBean(joinDepts.get(i).dept_id, joinDepts.get(i).dept_name));
            }
            deptBackup.addAll(selectedDepts);
            if (deptAdapter != null) {
                deptAdapter.refresh();
            }
        }

        if (result != null && result.meet_files != null) {
            List<MeetingDetailBean.Appendix> selectedFiles = result.meet_files;
            for (int i = 0; i < selectedFiles.size(); i++) {
                      // Only entries whose `file_type` is "1" become file rows. Other entries are
                      // ignored and are not resent on save.
                      if ("1".equals(selectedFiles.get(i).file_type))
                          AddMeetingActivity.this.selectedFiles.add(new AddMeetingFileBean(selectedFiles.get(i).file_id, selectedFiles.get(i).file_name, selectedFiles.get(i).file_path, selectedFiles.get(i).file_ext));
                }
            fileBackup.addAll(AddMeetingActivity.this.selectedFiles);
            if (fileAdapter != null) {
                fileAdapter.refresh();
            }
        }
    }

    @OnClick({R.id.tv_start_time})
    public void showStartTime() {
        // The start time is accepted only if the end of the chosen minute is not already past.
        // Otherwise a toast is shown and the text is left unchanged.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String mills) {
                long time = 0;
                try {
                    // the selector returns minutes only, so compare against the end of that minute
                    time = dateFormat.parse(mills+":59").getTime();
                    long l = System.currentTimeMillis();
                    if (time < System.currentTimeMillis()) {
                        toast("开始时间不能小于当前时间");
                    } else {
                        tv_start_time.setText(mills);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, "2010-01-01 00:00:00","2030-12-31 00:00:00");
        // The selector opens on the start time already shown; with none, it opens on the current
        // time.
        String startTime = tv_start_time.getText().toString().trim();

        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (startTime != null && !StringUtils2.isEmpty(startTime)) {
            timeSelector.setTime(startTime);
        } else
            timeSelector.setUseCurrentTime(true);
        timeSelector.show();
    }

    @OnClick({R.id.tv_end_time})
    public void showEndTime() {
        // The end time is taken as chosen. Nothing here compares it with the start time or the
        // current time.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String mills) {
                tv_end_time.setText(mills);
            }
        }, "2010-01-01 00:00:00","2030-12-31 00:00:00");
        String endTime = tv_end_time.getText().toString().trim();

        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (endTime != null && !StringUtils2.isEmpty(endTime)) {
            timeSelector.setTime(endTime);
        } else
            timeSelector.setUseCurrentTime(true);
        timeSelector.show();
    }

    @OnClick(R.id.tv_select_file)
    public void selectFile() {
        // Permission handling goes through `AddMeetingPermissions3`; its results come back through
        // `onRequestPermissionsResult` below.
        AddMeetingPermissions3.checkAndRequest(this);
    }

    @OnClick(R.id.tv_select_join)
    public void selectJoinPeople() {
        // The current list goes out as JSON under "select", so the picker opens with it
        // preselected. The request codes 200, 300 and 400 tell `onActivityResult` which list to
        // replace.
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(joinPeople));
        startActivityForResult(intent, 200);
    }

    @OnClick(R.id.tv_select_compere)
    public void selectCompere() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(compere));
        startActivityForResult(intent, 300);
    }

    @OnClick(R.id.tv_select_summary)
    public void selectSummary() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(summary));
        startActivityForResult(intent, 400);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch acts only on `RESULT_OK` with non-null data. The returned list replaces the
        // old one completely, and a null list leaves the old one in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<SelectDeptBean> select_dept = (ArrayList<SelectDeptBean>) data.getSerializableExtra("select_dept");
                if (select_dept != null) {
                    selectedDepts.clear();
                    selectedDepts.addAll(select_dept);
                }
                if (deptAdapter != null)
                    deptAdapter.refresh();
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                List<BaseSelectPeopleBean> selectPoeple = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (selectPoeple != null) {
                    joinPeople.clear();
                    joinPeople.addAll(selectPoeple);
                }
                if (joinPeopleAdapter != null)
                    joinPeopleAdapter.refresh();
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            if (data != null) {
                String json = data.getStringExtra("select");

                List<BaseSelectPeopleBean> select_dept_people = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (select_dept_people != null) {
                    compere.clear();
                    compere.addAll(select_dept_people);
                    if (compereAdapter != null)
                        compereAdapter.refresh();
                }

            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data != null) {
                String json = data.getStringExtra("select");
                List<BaseSelectPeopleBean> select_dept_people_summary = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (select_dept_people_summary != null) {
                    summary.clear();
                    summary.addAll(select_dept_people_summary);
                    if (summaryAdapter != null)
                        summaryAdapter.refresh();
                }

            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the complete selection, preselected paths included, so the
                // paths and the file rows are rebuilt from scratch rather than appended.
                ArrayList<String> select = data.getStringArrayListExtra("SELECTED_DOCS");
                selectedFilePaths.clear();
                selectedFilePaths.addAll(select);
                selectedFiles.clear();
                selectedFiles.addAll(fileBackup);
                for (String selectedFilePath : selectedFilePaths) {
                    // The row name is the part after the last slash, and the type is the part
                    // after the last dot. For ".../report.pdf" this gives "report.pdf" and "pdf".
                    // A name without a dot makes `lastIndexOf` return -1, so the type becomes the
                    // whole name.
                    String name = selectedFilePath.substring(selectedFilePath.lastIndexOf("/") + 1);
                    String type = name.substring(name.lastIndexOf(".") + 1);
                    selectedFiles.add(new AddMeetingFileBean(name, type));
                }
                if (fileAdapter != null)
                    fileAdapter.refresh();
            }

        }
    }

    public void openFilePicker() {
        // Allows at most ten local files and preselects the paths already chosen. The result
        // arrives in the `REQUEST_CODE_DOC` branch of `onActivityResult`.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class is called first; then the request code and grants go to
        // `AddMeetingPermissions3`.
        AddMeetingPermissions3.onRequestResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.back_btn)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_search_1)
    public void showMyDeptList(View view) {

        // The popup opens at once with an empty list and fills in when the department request
        // answers. It matches the anchor's width.
        final ListPopupWindow popup = new ListPopupWindow(this);

        List<String> list = new ArrayList<>();
        deptNameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);

        popup.setAdapter(deptNameAdapter);
        popup.setWidth(view.getWidth());
        popup.setAnchorView(view);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // Names are added to `list` in the same order as `myDeptList`, so a clicked
                // position picks the matching department.
                tvMyDept.setText(myDeptList.get(position).deptName);
                deptId = myDeptList.get(position).deptId;
                Log.e("deptId", deptId);
            }
        });
        popup.show();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(ApiService.class).getMyDeptListForSearch(token, sid)
                .compose(new SchedulerTransformer<List<MyDeptListBean>>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<MyDeptListBean>>() {
                    @Override
                    public void onNext(List<MyDeptListBean> result) {
                        loadDeptList(result);
                    }

                    private void loadDeptList(List<MyDeptListBean> result) {
                        list.clear();
                        myDeptList = result;
                        for (int i = 0; i < myDeptList.size(); i++) {
                            list.add(myDeptList.get(i).deptName);
                        }
                        // Height is 50dp per department, converted to pixels. For example, four
                        // departments give 200dp.
                        popup.setHeight(DimensionUtil.dip2px(AddMeetingActivity.this, 50) * list.size());
                        deptNameAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));


    }

    @OnClick({R.id.tv_save})
    public void save() {
        // Save and update both send action type "1"; publish sends "2".
        submitMeeting("1");
    }

    @OnClick({R.id.tv_update})
    public void update() {
        submitMeeting("1");
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: title, content,
     * start time, start not past, department, at least one compere, at least one attendee. The
     * summary list may be empty.
     */
    private void submitMeeting(String type) {
        meetingTitle = et_title.getText().toString().trim();
        if (StringUtils2.isEmpty(meetingTitle)) {
            Toast.makeText(this, "请填写会议标题", Toast.LENGTH_SHORT).show();
            return;
        }

        meetingContent = et_content.getText().toString().trim();
        if (StringUtils2.isEmpty(meetingContent)) {
            Toast.makeText(this, "请填写会议内容", Toast.LENGTH_SHORT).show();
            return;
        }

        startTimeText = tv_start_time.getText().toString().trim();
        if (StringUtils2.isEmpty(startTimeText)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        long time = 0;
        try {
            // This is the same end-of-minute check as the start-time picker, repeated because the
            // shown time may have fallen into the past since it was chosen. If the text does not
            // parse, the check is skipped and validation continues.
            time = dateFormat.parse(startTimeText+":59").getTime();
            if (time < System.currentTimeMillis()) {
                Toast.makeText(this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (deptId == null) {
            Toast.makeText(this, "请选择发起部门", Toast.LENGTH_SHORT).show();
            return;
        }
        if (compere.size() < 1) {
            Toast.makeText(this, "请选择主持人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (joinPeople.size() < 1) {
            Toast.makeText(this, "请选择参会人员", Toast.LENGTH_SHORT).show();
            return;
        }


        // Only files picked in this session are uploaded; loaded attachments are resent from
        // `fileBackup` in `commitMeeting`.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        String actionType = type;
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils utils = new UploadFileUtils(this, files);
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    // commit only once every file has been uploaded
                    if (uploaded.size() == files.size()) {
                        commitMeeting(actionType, uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            commitMeeting(actionType, null);
        }
    }

    /**
     * Builds the attendee JSON in the order compere, attendees, summary, tagged "1", "2" and "3".
     * The attachment JSON holds the new uploads followed by the remaining loaded files. It stays
     * null when there are neither.
     */
    private void commitMeeting(String type, List<UploadFileBean> uploadFileBeans) {
        List<CommitMeetAttendeeBean> attendees = new ArrayList<>();

        for (int i = 0; i < compere.size(); i++) {
            CommitMeetAttendeeBean meetAttendeeBean = new CommitMeetAttendeeBean(compere.get(i).userId, compere.get(i).userName, "1", compere.get(i).deptId);
            meetAttendeeBean.companyname = compere.get(i).companyname;
            meetAttendeeBean.company = compere.get(i).company;
            attendees.add(meetAttendeeBean);
        }
        for (int i = 0; i < joinPeople.size(); i++) {
            CommitMeetAttendeeBean meetAttendeeBean = new CommitMeetAttendeeBean(joinPeople.get(i).userId, joinPeople.get(i).userName, "2", joinPeople.get(i).deptId);
            meetAttendeeBean.company = joinPeople.get(i).company;
            meetAttendeeBean.companyname = joinPeople.get(i).companyname;
            attendees.add(meetAttendeeBean);
        }
        for (int i = 0; i < summary.size(); i++) {
            CommitMeetAttendeeBean meetAttendeeBean = new CommitMeetAttendeeBean(summary.get(i).userId, summary.get(i).userName, "3", summary.get(i).deptId);
            meetAttendeeBean.companyname = summary.get(i).companyname;
            meetAttendeeBean.company = summary.get(i).company;
            attendees.add(meetAttendeeBean);
        }

        String meet_attendees = GsonUtils.toJson(attendees);
        String file_appendixs = null;
        // resend the files the meeting already has, after any new uploads
        if (fileBackup.size() > 0) {
            if (uploadFileBeans == null) {
                uploadFileBeans = new ArrayList<>();
            }
            for (int i = 0; i < fileBackup.size(); i++) {
                // Loaded files are sent with their stored name and url, so they are not uploaded
                // again.
                UploadFileBean uploadFileBean = new UploadFileBean();
                uploadFileBean.name = fileBackup.get(i).name;
                uploadFileBean.contentSourcePath = fileBackup.get(i).url;
                uploadFileBeans.add(uploadFileBean);
            }

        }
        if (uploadFileBeans != null) {
            file_appendixs = GsonUtils.toJson(uploadFileBeans);
        }
        // a copied meeting is saved as a new one
        String meetId = isCopy ? null : meetingId;


        // The end time goes out as it is shown, empty when none was chosen.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl())
                .build().create(ApiService.class)
                .editMeetWithEndTime(
                        Constants.getToken(),
                        Constants.getSid(),
                        meetId,
                        meetingType,
                        meetingTitle,
                        meetingContent,
                        startTimeText,
                        tv_end_time.getText().toString().trim(),
                        null,
                        null,
                        deptId,
                        type,
                        file_appendixs,
                        meet_attendees,
                        null, noticeId, null, null, null
                )
                .compose(new SchedulerTransformer<AddMeetSystemResultBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<AddMeetSystemResultBean>() {
                    @Override
                    public void onNext(AddMeetSystemResultBean result) {
                        handleResult(result);
                    }

                    private void handleResult(AddMeetSystemResultBean result) {
                        // The toast follows the action type: "1" reports a save, any other value a
                        // save and publish. Both close the screen.
                        if ("1".equals(type)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Wraps each file as a multipart form part with the given field name and the file's own name.
     * The list has the same size and order as the input.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String name) {

        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(name, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    @OnClick({R.id.tv_publish})
    public void publish() {
        submitMeeting("2");
    }

    @OnClick({R.id.tv_delete})
    public void delete() {
        // Removes the meeting with the current `meetingId`. On success it shows a toast and
        // closes; on failure it shows a toast and stays open.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(ApiService.class).removeMeeting(token, sid, meetingId).compose(new SchedulerTransformer<NoDataBean>()).subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
            @Override
            public void onNext(NoDataBean result) {
                handleDeleted(result);
            }

            private void handleDeleted(NoDataBean dataBean) {
                toast("删除成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                toast("删除失败");
            }
        }));
    }
}
