/*
 * Runs the screen for creating a new meeting record or editing an existing one, tied to a notice
 * passed in by the caller. A jump_type of "2" puts the page in edit mode, where initData loads the
 * stored meeting and fillMeeting copies it into the form and into "original" snapshot lists; any
 * other value starts an empty form. Host, attendee and summary lists come back from a person
 * selector through onActivityResult, and files come back from a document picker. The files grid
 * shows loaded files first and then newly picked paths, and deletions and uploads depend on that
 * order. submit checks the form and sends it as one multipart request, and delete removes the
 * meeting.
 */
package com.taldedor.intelligentparty.view.integrity_construction.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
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
import unnamed.AddMeetingPermissions2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.StringUtils2;

/**
 * 添加或修改会议页面
 */
public class AddMeetingActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_my_dept)
    TextView tvMyDept;
    @BindView(R.id.rv_join_people)
    RecyclerView rv_join_people;
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    @BindView(R.id.rv_file_list)
    RecyclerView rv_file_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Notice the meeting belongs to; submit always sends it as a form part.
     */
    private String noticeId;
    /**
     * "2" selects edit mode; initView and initData call equals on it, so the extra must be
     * present.
     */
    private String jumpType;
    private String sid;
    /**
     * Read from the intent only in edit mode; in add mode it stays null and submit sends a null
     * meeting-id part.
     */
    private String meetingId;
    /**
     * Set by fillDeptList and indexed by popup position in onItemClick, so it must keep the order
     * deptNameList was built in.
     */
    private List<MyDeptListBean> myDeptList;
    private String meetingType;
    /**
     * Department the meeting is raised under; null until the meeting loads or a popup row is
     * picked, and submit rejects a null value.
     */
    private String deptId;
    private String token;
    private AddMeetingDeptAdapter deptAdapter;
    private AddMeetingJoinPeopleAdapter joinPeopleAdapter;
    private AddMeetingJoinPeopleAdapter compereAdapter;
    private AddMeetingJoinPeopleAdapter summaryAdapter;
    private AddMeetingFileAdapter fileAdapter;
    /**
     * Replaced each time the popup opens, so it always backs the most recent popup.
     */
    private ArrayAdapter<String> deptNameAdapter;
    /**
     * Departments the meeting is sent to; only their deptid values reach submit.
     */
    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();
    /**
     * Snapshot of the departments as loaded in edit mode, filled once by fillMeeting.
     */
    private List<SelectDeptBean> originalDepts = new ArrayList<>();

    /**
     * Attendees sent with type "2"; submit needs at least one.
     */
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    /**
     * Snapshot of the loaded attendees, taken after fillMeeting fills joinPeople.
     */
    private List<BaseSelectPeopleBean> originalJoinPeople = new ArrayList<>();

    /**
     * Snapshot of the loaded summary people, taken after summaryList is filled.
     */
    private List<BaseSelectPeopleBean> originalSummaryPeople = new ArrayList<>();

    /**
     * Snapshot of the loaded hosts, taken after compereList is filled.
     */
    private List<BaseSelectPeopleBean> originalCompere = new ArrayList<>();

    /**
     * Hosts sent with type "1"; submit needs at least one.
     */
    private ArrayList<BaseSelectPeopleBean> compereList = new ArrayList<>();

    /**
     * Summary people sent with type "3"; submit allows this list to be empty.
     */
    private ArrayList<BaseSelectPeopleBean> summaryList = new ArrayList<>();

    /**
     * Rows of the file grid: every entry of originalFiles first, then one entry per path in
     * selectedFilePaths, in the same order. Delete and picker handling both depend on this layout.
     */
    private ArrayList<AddMeetingFileBean> fileList = new ArrayList<>();
    /**
     * Files already stored on the server; it shrinks as they are deleted, so its size marks where
     * new picks begin in fileList.
     */
    private List<AddMeetingFileBean> originalFiles = new ArrayList<>();
    /**
     * Server ids of stored files the user removed, sent as a JSON array so the server can drop
     * them.
     */
    private List<String> deletedFileIds = new ArrayList();

    /**
     * Full date-time pattern shared by the two start-time checks, which append ":59" to fill in
     * the seconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Local paths picked in the current session; only these are uploaded, and the picker receives
     * them as its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    /**
     * Starts the page without a meeting id, which suits add mode, since initView reads meeting_id
     * only in edit mode.
     */
    public static void open(Context context, String noticeid, String meetType, String jumpType) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", noticeid);
        intent.putExtra("meeting_type", meetType);
        intent.putExtra("jump_type", jumpType);
        context.startActivity(intent);
    }

    /**
     * Also carries meeting_id, which initView reads only when jump_type is "2".
     */
    public static void open(Context context, String noticeid, String meetid, String meetType, String jumpType) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", noticeid);
        intent.putExtra("meeting_id", meetid);
        intent.putExtra("meeting_type", meetType);
        intent.putExtra("jump_type", jumpType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integrity_construction_add_meeting;
    }

    /**
     * Returns no presenter; this screen makes its network calls directly.
     */
    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    /**
     * Reads the extras and the saved token and sid, picks the buttons and title from the mode and
     * meeting type, and wires the grids and their delete handlers. A meeting type outside "1" to
     * "5" leaves the title text as the layout sets it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        noticeId = getIntent().getStringExtra("noticeid");
        jumpType = getIntent().getStringExtra("jump_type");
        meetingType = getIntent().getStringExtra("meeting_type");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        // Edit mode shows update and delete instead of save; the publish button is left as the
        // layout sets it.
        if (jumpType.equals("2")) {
            meetingId = getIntent().getStringExtra("meeting_id");
            tv_save.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            if (meetingType.equals("1")) {
                tv_title.setText("修改支部党员大会");
            } else if (meetingType.equals("2")) {
                tv_title.setText("修改支部委员会");
            } else if (meetingType.equals("3")) {
                tv_title.setText("修改支部小组会");
            } else if (meetingType.equals("4")) {
                tv_title.setText("修改党课");
            } else if (meetingType.equals("5")) {
                tv_title.setText("修改会议");
            }
        } else {
            // Add mode shows save and publish and hides update and delete, because there is no
            // stored meeting yet.
            tv_save.setVisibility(View.VISIBLE);
            tv_publish.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            if (meetingType.equals("1")) {
                tv_title.setText("添加支部党员大会");
            } else if (meetingType.equals("2")) {
                tv_title.setText("添加支部委员会");
            } else if (meetingType.equals("3")) {
                tv_title.setText("添加支部小组会");
            } else if (meetingType.equals("4")) {
                tv_title.setText("添加党课");
            } else if (meetingType.equals("5")) {
                tv_title.setText("添加会议");
            }
        }
        // Every grid shows four items per row, laid out top to bottom.
        rv_join_people.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_compere_list.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rvSummaryList.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        rv_file_list.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Turning off nested scrolling keeps these grids from taking scroll gestures on their own.
        rv_file_list.setNestedScrollingEnabled(false);
        rv_compere_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        rv_join_people.setNestedScrollingEnabled(false);

        // Each adapter is built over the list field that the delete handlers and onActivityResult
        // change, and every change is followed by refresh().
        deptAdapter = new AddMeetingDeptAdapter(this, selectedDepts);
        joinPeopleAdapter = new AddMeetingJoinPeopleAdapter(this, joinPeople);
        compereAdapter = new AddMeetingJoinPeopleAdapter(this, compereList);
        summaryAdapter = new AddMeetingJoinPeopleAdapter(this, summaryList);
        fileAdapter = new AddMeetingFileAdapter(this, fileList);
        // Removing a file row must also update whichever backing list owns that row, or the upload
        // and the deleted-id list would drift from what is shown.
        fileAdapter.setOnDeleteListener(new AddMeetingFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                // Indexes beyond the stored files point at new picks. With 2 stored files and 3
                // picks, row 3 removes selectedFilePaths[1]; row 1 records the stored file's id in
                // deletedFileIds and removes it from originalFiles.
                if (i > originalFiles.size() - 1) {
                    selectedFilePaths.remove(i - originalFiles.size());
                } else {
                    String fileId = originalFiles.get(i).id;
                    deletedFileIds.add(fileId);
                    originalFiles.remove(i);
                }
                // Removed last so that both branches above see the row layout as it was before the
                // delete.
                fileList.remove(i);
                if (null != fileAdapter) {
                    fileAdapter.refresh();
                }
            }
        });
        // Host, attendee, summary and department deletes each remove the tapped position from the
        // matching list and then refresh its adapter.
        joinPeopleAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                joinPeople.remove(i);
                if (null != joinPeopleAdapter) {
                    joinPeopleAdapter.refresh();
                }
            }
        });
        compereAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                compereList.remove(i);
                if (null != compereAdapter) {
                    compereAdapter.refresh();
                }
            }
        });
        summaryAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                summaryList.remove(i);
                if (null != summaryAdapter) {
                    summaryAdapter.refresh();
                }
            }
        });
        deptAdapter.setOnDeleteListener(new AddMeetingDeptAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                selectedDepts.remove(i);
                if (null != deptAdapter) {
                    deptAdapter.refresh();
                }
            }
        });
        // Four adapters are attached here; deptAdapter gets a delete handler but is attached to
        // none of these grids.
        rv_file_list.setAdapter(fileAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryAdapter);
        rv_join_people.setAdapter(joinPeopleAdapter);

    }

    /**
     * Loads the stored meeting only in edit mode; add mode starts with empty fields.
     */
    @Override
    public void initData() {
        if (jumpType.equals("2")) {
            String murl = UrlUtil.getMeetingUrl2();
            // Builds a client on the meeting base URL for this call; a failure shows the error
            // message in a toast and leaves the form empty.
            RetrofitClient.getRetrofit().newBuilder().baseUrl(murl).build().create(ApiService.class).
                    getMeetingDetail(token, sid, meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            fillMeeting((MeetingDetailBean) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Copies a loaded meeting into the form. Text fields are set only when their value is
     * non-null, and a null item changes nothing. Each list is filled and then copied into its
     * original* snapshot.
     */
    private void fillMeeting(MeetingDetailBean item) {
        if (item != null && item.meet_title != null) {
            et_title.setText(item.meet_title);
        }
        if (item != null && item.meet_content != null) {
            et_content.setText(item.meet_content);
        }
        if (item != null && item.begin_time != null) {
            tv_start_time.setText(item.begin_time);
        }
        if (item != null && item.end_time != null) {
            tv_end_time.setText(item.end_time);
        }
        if (item != null && item.author_deptName != null) {
            tvMyDept.setText(item.author_deptName);
        }
        // Set even when the loaded value is null, and in that case submit will ask for a
        // department.
        if (item != null) {
            deptId = item.author_deptId;
        }
        //主持人 1 参会人员 2

        if (item != null && item.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> attencees = item.meet_attendees;
            for (int i = 0; i < attencees.size(); i++) {
                // Attendees are split by attendee_type over three passes: "1" to hosts, "2" to
                // attendees and "3" to summary people. Any other type is dropped.
                if (attencees.get(i).attendee_type.equals("1")) {
                    BaseSelectPeopleBean socialNetwork_people = new BaseSelectPeopleBean(attencees.get(i).dept_id, attencees.get(i).attendee_id, attencees.get(i).attendee_head_img, attencees.get(i).attendee_name);
                    socialNetwork_people.companyname = attencees.get(i).companyname;
                    socialNetwork_people.company = attencees.get(i).company;
                    compereList.add(socialNetwork_people);
                }
            }
            // Copied after the loop so the snapshot holds exactly the loaded hosts.
            originalCompere.addAll(compereList);

            if (null != compereAdapter) {
                compereAdapter.refresh();
            }
        }

        if (item != null && item.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> attencees = item.meet_attendees;
            for (int i = 0; i < attencees.size(); i++) {
                if (attencees.get(i).attendee_type.equals("2")) {
                    BaseSelectPeopleBean socialNetwork_people = new BaseSelectPeopleBean(attencees.get(i).dept_id, attencees.get(i).attendee_id, attencees.get(i).attendee_head_img, attencees.get(i).attendee_name);
                    socialNetwork_people.company = attencees.get(i).company;
                    socialNetwork_people.companyname = attencees.get(i).companyname;
                    joinPeople.add(socialNetwork_people);
                }
            }
            originalJoinPeople.addAll(joinPeople);

            if (null != joinPeopleAdapter) {
                joinPeopleAdapter.refresh();
            }
        }

        if (item != null && item.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> attencees = item.meet_attendees;
            for (int i = 0; i < attencees.size(); i++) {
                // Summary people are carried with type "3", matching the type submit uses when it
                // sends them back.
                if (attencees.get(i).attendee_type.equals("3")) {
                    BaseSelectPeopleBean socialNetwork_people = new BaseSelectPeopleBean(attencees.get(i).dept_id, attencees.get(i).attendee_id, attencees.get(i).attendee_head_img, attencees.get(i).attendee_name);
                    socialNetwork_people.companyname = attencees.get(i).companyname;
                    socialNetwork_people.company = attencees.get(i).company;
                    summaryList.add(socialNetwork_people);
                }
            }
            originalSummaryPeople.addAll(summaryList);

            if (null != summaryAdapter) {
                summaryAdapter.refresh();
            }
        }
        // Each stored department becomes a SelectDeptBean with id and name, and a snapshot is
        // kept.
        if (item != null && item.meet_departments != null) {
            List<MeetingDetailBean.JoinDepartment> departs = item.meet_departments;
            for (int i = 0; i < departs.size(); i++) {
                SelectDeptBean selectDeptBean = new SelectDeptBean(departs.get(i).dept_id, departs.get(i).dept_name);
                selectedDepts.add(selectDeptBean);
            }
            originalDepts.addAll(selectedDepts);
            if (null != deptAdapter) {
                deptAdapter.refresh();
            }
        }
        // Stored files go into fileList before any picks exist, which sets up the
        // stored-files-first order the delete and picker code rely on.
        if (item != null && item.meet_files != null) {
            List<MeetingDetailBean.Appendix> appendixes = item.meet_files;
            for (int i = 0; i < appendixes.size(); i++) {
                AddMeetingFileBean fileBean = new AddMeetingFileBean(appendixes.get(i).file_id
                        , appendixes.get(i).file_name, appendixes.get(i).file_path, appendixes.get(i).file_ext);
                fileList.add(fileBean);
            }
            // This snapshot is what the picker handler puts back at the head of fileList, and what
            // the delete handler shrinks.
            originalFiles.addAll(fileList);
            if (null != fileAdapter) {
                fileAdapter.refresh();
            }
        }
    }

    /**
     * Opens a minute-precision picker bounded from 2010 to 2030 and accepts the picked value only
     * if it is not in the past.
     */
    @OnClick(R.id.tv_start_time)
    public void showStartTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    // Appending ":59" counts the picked minute up to its last second. Picking
                    // 10:30 at 10:30:20 gives 10:30:59, which is later than now, so it is
                    // accepted.
                    long tempTime = dateFormat.parse(time + ":59").getTime();
                    long curTime = System.currentTimeMillis();
                    if (tempTime < System.currentTimeMillis()) {
                        toast("开始时间不能小于当前时间");
                    } else {
                        tv_start_time.setText(time);
                    }
                } catch (ParseException e) {
                    // A value that cannot be parsed is only logged, and the field keeps its old
                    // text.
                    e.printStackTrace();
                }
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        // Opens on the current field value when there is one; otherwise on the present time.
        String defaultTime = tv_start_time.getText().toString().trim();
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (defaultTime != null && !StringUtils2.isEmpty(defaultTime)) {
            timeSelector.setTime(defaultTime);
        } else {
            timeSelector.setUseCurrentTime(true);
        }
        timeSelector.show();
    }

    /**
     * Uses the same picker and bounds, but stores the picked value as it is, without comparing it
     * to anything.
     */
    @OnClick(R.id.tv_end_time)
    public void showEndTime() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_end_time.setText(time);
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        String defaultTime = tv_end_time.getText().toString().trim();
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (defaultTime != null && !StringUtils2.isEmpty(defaultTime)) {
            timeSelector.setTime(defaultTime);
        } else {
            timeSelector.setUseCurrentTime(true);
        }
        timeSelector.show();
    }

    /**
     * Storage permission is requested first; the permission helper continues from
     * onRequestPermissionsResult.
     */
    @OnClick(R.id.select_file)
    public void selectFile() {
        AddMeetingPermissions2.requestStoragePermission(this);
    }

    /**
     * Passes the current attendees as JSON under "select" so the selector opens with them chosen;
     * the answer comes back under request code 200.
     */
    @OnClick(R.id.select_join_people)
    public void selectJoinPeople() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(joinPeople));
        startActivityForResult(intent, 200);
    }

    /**
     * Same flow for hosts, answered under request code 300.
     */
    @OnClick(R.id.select_compere)
    public void selectCompere() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(compereList));
        startActivityForResult(intent, 300);
    }

    /**
     * Same flow for summary people, answered under request code 400.
     */
    @OnClick(R.id.select_summary)
    public void selectSummary() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(summaryList));
        startActivityForResult(intent, 400);
    }

    /**
     * Handles each returned selection by replacing the matching list as a whole, not merging into
     * it, and then refreshing its grid. Results other than RESULT_OK, or with no data, are
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 carries a serializable department list under "select_dept"; a null list leaves
        // the current departments in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // 获取选中的部门列表
            if (data != null) {
                ArrayList<SelectDeptBean> selectedDept = (ArrayList<SelectDeptBean>) data.getSerializableExtra("select_dept");
                if (selectedDept != null) {
                    selectedDepts.clear();
                    selectedDepts.addAll(selectedDept);
                }
                if (null != deptAdapter) {
                    deptAdapter.refresh();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // 获取参会人员列表
            if (data != null) {
                // A result that parses to null keeps the current attendees, although the grid is
                // still refreshed.
                String stringExtra = data.getStringExtra("select");
                List<BaseSelectPeopleBean> baseSelectPeopleBeans = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
                if (baseSelectPeopleBeans != null) {
                    joinPeople.clear();
                    joinPeople.addAll(baseSelectPeopleBeans);
                }
                if (null != joinPeopleAdapter) {
                    joinPeopleAdapter.refresh();
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            // 获取主持人
            if (data != null) {
                String stringExtra = data.getStringExtra("select");
                List<BaseSelectPeopleBean> compereBeans = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
                // Hosts and summary people are replaced and refreshed only when parsing succeeds.
                if (compereBeans != null) {
                    compereList.clear();
                    compereList.addAll(compereBeans);
                    if (null != compereAdapter) {
                        compereAdapter.refresh();
                    }
                }
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data != null) {
                String stringExtra = data.getStringExtra("select");
                List<BaseSelectPeopleBean> summaryBeans = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
                if (summaryBeans != null) {
                    summaryList.clear();
                    summaryList.addAll(summaryBeans);
                    if (null != summaryAdapter) {
                        summaryAdapter.refresh();
                    }
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                //获取选中的文件
                ArrayList<String> ear = data.getStringArrayListExtra("SELECTED_DOCS");
                // The picker was given selectedFilePaths as its preselection, so the returned list
                // is treated as the full new set of picks.
                selectedFilePaths.clear();
                selectedFilePaths.addAll(ear);

                // Rebuilds the grid as stored files followed by the new picks, which keeps the
                // index layout the delete handler expects.
                fileList.clear();
                fileList.addAll(originalFiles);
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    // The name is what follows the last "/", and the extension is what follows the
                    // last "." of that name. "/docs/plan.pdf" gives "plan.pdf" and "pdf"; a name
                    // with no dot uses the whole name as its extension.
                    String data1 = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                    String data3 = data1.substring(data1.lastIndexOf(".") + 1);
                    AddMeetingFileBean dataFileBean = new AddMeetingFileBean(data1, data3);
                    fileList.add(dataFileBean);
                }
                if (null != fileAdapter) {
                    fileAdapter.refresh();
                }
            }
        }
    }

    /**
     * Allows at most 10 documents and preselects the current picks; the result arrives under
     * FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    /**
     * Hands the permission outcome to the helper that selectFile started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddMeetingPermissions2.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Shows a popup anchored to the tapped view and as wide as it, then fills it from the network.
     * The list starts empty, so the popup is visible before any rows arrive. Each tap builds a new
     * popup and sends a new request.
     */
    @OnClick(R.id.ll_my_dept)
    public void showMyDeptList(View v) {
        final ListPopupWindow popupWindow = new ListPopupWindow(AddMeetingActivity.this);
        List<String> deptNameList = new ArrayList<>();
        deptNameAdapter = new ArrayAdapter<String>(AddMeetingActivity.this, android.R.layout.simple_list_item_1, deptNameList);
        popupWindow.setAdapter(deptNameAdapter);//用内置的或者自定义Adapter都可以
        popupWindow.setContentWidth(v.getWidth());
        popupWindow.setAnchorView(v);
        popupWindow.setModal(true);
        // Rows map one-to-one to myDeptList by position, so the chosen row gives both the shown
        // name and deptId.
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                tvMyDept.setText(myDeptList.get(position).deptName);
                deptId = myDeptList.get(position).deptId;
                Log.e("deptId", deptId);
            }
        });
        popupWindow.show();

        // Fetches the user's departments from the second base URL; a failure shows the message in
        // a toast and leaves the popup empty.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(ApiService.class).getMyDeptList(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    public void onNext(Object s) {
                        fillDeptList((List<MyDeptListBean>) s);
                    }

                    // Rebuilds the name list in the order of the response and then sizes the popup
                    // to fit it.
                    private void fillDeptList(List<MyDeptListBean> itemList) {
                        deptNameList.clear();
                        myDeptList = itemList;
                        for (int i = 0; i < myDeptList.size(); i++) {
                            deptNameList.add(myDeptList.get(i).deptName);
                        }
                        // The height is 50dp per row converted to pixels. With 4 departments the
                        // popup is 200dp tall.
                        popupWindow.setHeight(DimensionUtil.dip2px(AddMeetingActivity.this, 50.0F) * deptNameList.size());
                        deptNameAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Save and update both send operation type "1"; the success toast tells them apart by
     * jumpType.
     */
    @OnClick(R.id.tv_save)
    public void save() {
        submit("1");
    }

    @OnClick(R.id.tv_update)
    public void update() {
        submit("1");
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast: title,
     * content, start time present and not past, department, at least one host, at least one
     * attendee. It then sends one multipart request. type is the operation sent to the server: "1"
     * to save or update, "2" to publish.
     */
    private void submit(String type) {
        String title = et_title.getText().toString().trim();
        // Text is trimmed first, so input made only of whitespace counts as empty.
        if (title == null || StringUtils2.isEmpty(title)) {
            toast("请填写会议标题");
            return;
        }
        String content = et_content.getText().toString().trim();
        if (content == null || StringUtils2.isEmpty(content)) {
            toast("请填写会议内容");
            return;
        }
        String start_time = tv_start_time.getText().toString().trim();
        if (start_time == null || StringUtils2.isEmpty(start_time)) {
            toast("请选择开始时间");
            return;
        } else {
            // Repeats the picker's not-in-the-past check, because time passes between picking and
            // submitting. A parse failure is only logged and lets submission go on.
            try {
                long tempTime = dateFormat.parse(start_time + ":59").getTime();
                if (tempTime < System.currentTimeMillis()) {
                    toast("开始时间不能小于当前时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (deptId == null) {
            toast("请选择发起部门");
            return;
        }
        if (compereList.size() < 1) {
            toast("请选择主持人");
            return;
        }
        if (joinPeople.size() < 1) {
            toast("请选择参会人员");
            return;
        }
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requestSid = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        // Stays null in add mode, so the request carries no meeting id.
        RequestBody requestMeetId = null;
        if (meetingId != null) {
            requestMeetId = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);
        }
        RequestBody requestMeetType = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(meetingType));
        RequestBody requestTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody requestContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody requestStartTime = RequestBody.create(MediaType.parse("multipart/form-data"), start_time);
        RequestBody requestAuthorDeptid = RequestBody.create(MediaType.parse("multipart/form-data"), deptId);
        RequestBody requestMeetOptbtn = RequestBody.create(MediaType.parse("multipart/form-data"), type);
        // Only files picked in this session are uploaded; stored files stay on the server unless
        // their ids are in deletedFileIds.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        List<MultipartBody.Part> requestFiles = filesToMultipartBodyParts(files, "file");
        // Hosts, attendees and summary people are flattened into one JSON array, each entry tagged
        // "1", "2" or "3" like the types fillMeeting reads.
        List<CommitMeetAttendeeBean> attendeeBeanList = new ArrayList<>();
        for (int i = 0; i < compereList.size(); i++) {
            CommitMeetAttendeeBean attendee = new CommitMeetAttendeeBean(compereList.get(i).userId, compereList.get(i).userName, "1", compereList.get(i).deptId);
            attendee.company = compereList.get(i).company;
            attendee.companyname = compereList.get(i).companyname;
            attendeeBeanList.add(attendee);
        }
        for (int i = 0; i < joinPeople.size(); i++) {
            CommitMeetAttendeeBean attendee = new CommitMeetAttendeeBean(joinPeople.get(i).userId, joinPeople.get(i).userName, "2", joinPeople.get(i).deptId);
            attendee.companyname = joinPeople.get(i).companyname;
            attendee.company = joinPeople.get(i).company;
            attendeeBeanList.add(attendee);
        }
        for (int i = 0; i < summaryList.size(); i++) {
            CommitMeetAttendeeBean attendee = new CommitMeetAttendeeBean(summaryList.get(i).userId, summaryList.get(i).userName, "3", summaryList.get(i).deptId);
            attendee.company = summaryList.get(i).company;
            attendee.companyname = summaryList.get(i).companyname;
            attendeeBeanList.add(attendee);
        }
        String attendeeBeanListJson = GsonUtils.toJson(attendeeBeanList);

        RequestBody requestMeetAttendee = RequestBody.create(MediaType.parse("multipart/form-data"), attendeeBeanListJson);
        // Departments go up as a JSON array of ids only.
        List<String> departlist = new ArrayList<>();
        for (int i = 0; i < selectedDepts.size(); i++) {
            departlist.add(selectedDepts.get(i).deptid);
        }
        String deptListJson = GsonUtils.toJson(departlist);
        RequestBody requestNoticeId = RequestBody.create(MediaType.parse("multipart/form-data"), noticeId);
        RequestBody requestDeletedFiles = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        RequestBody requestDepts = RequestBody.create(MediaType.parse("multipart/form-data"), deptListJson);
        // The same meeting base URL is used for loading, saving and deleting, so all three reach
        // the same server.
        String murl = UrlUtil.getMeetingUrl2();
        // the start time body is sent in both the start and the end time position
        RetrofitClient.getRetrofit().newBuilder().baseUrl(murl).build().create(ApiService.class).
                editMeetWithNotice(requestToken, requestSid, requestMeetId, requestMeetType, requestTitle, requestContent, requestStartTime, requestStartTime, requestAuthorDeptid, requestMeetOptbtn, requestFiles, requestMeetAttendee, null, requestDeletedFiles, requestNoticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    private void handleResult(NoDataBean payload) {
                        // The toast follows the button and mode. Type "1" in add mode (jumpType
                        // not "2") says added, type "1" otherwise says modified, and type "2" says
                        // published. The page closes only on success.
                        if (type.equals("1")) {
                            if (!jumpType.equals("2")) {
                                toast("添加成功");
                            } else {
                                toast("修改成功");
                            }
                        } else {
                            toast("发布成功");
                        }
                        finish();
                    }

                    // Picks the failure wording with the same type and mode rules as on success;
                    // the page stays open with the entered data.
                    @Override
                    public void onError(Throwable e) {
                        if ("1".equals(type)) {
                            if (!"2".equals(jumpType)) {
                                toast("添加失败");
                            } else {
                                toast("修改失败");
                            }
                        } else {
                            toast("发布失败");
                        }
                    }
                }));
    }

    /**
     * Turns each file into a form-data part named fileTag with the file's own name as the
     * filename. An empty list gives an empty list, so no file parts are sent.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String fileTag) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(fileTag, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Publish goes through the same checks and request as save, and differs only in sending type
     * "2".
     */
    @OnClick(R.id.tv_publish)
    public void publish() {
        submit("2");
    }


    /**
     * Removes the stored meeting by meetingId; a success toasts and closes the page, and a failure
     * toasts and keeps it open.
     */
    @OnClick(R.id.tv_delete)
    public void delete() {
        String murl = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        // Uses the meeting base URL, the same one used for loading and saving.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(ApiService.class).removeMeeting(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleDelete((NoDataBean) o);
                    }

                    private void handleDelete(NoDataBean payload) {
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
