/*
 * Shows a form for adding or editing a meeting record, posts it to the server as one multipart
 * request, and can delete an existing record. initView reads the mode and session values from the
 * intent and preferences, and initData depends on them; in edit mode initData loads the meeting
 * and fills the form. Each people, department and file list is a field shared with a RecyclerView
 * adapter, so every change edits that list in place and then notifies its adapter. The file list
 * has two parts: first the server files, mirrored by originalFiles, then the locally picked files,
 * mirrored in order by selectedFilePaths.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.AddMeetingDeptAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.AddMeetingFileAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.adapter.AddMeetingJoinPeopleAdapter;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.AddMeetingFileBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.calrira.timeselector.TimeSelector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import unnamed.AddMeetingPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StringUtils2;

/**
 * The activity does its own network calls, and each call builds a Retrofit instance from a base
 * URL kept in preferences.
 */
public class AddMeetingActivity extends BaseActivity {

    //跳转类型 1 添加 ， 2 修改
    private String jumpType;
    //会议类型 1 支部党员大会 、 2 支部委员会、3 支部小组会 、 其他 党课
    private String meetingType;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    @BindView(R.id.rv_join_people)
    RecyclerView rv_join_people;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    @BindView(R.id.rv_file_list)
    RecyclerView rv_file_list;
    @BindView(R.id.tv_my_dept)
    TextView tvMyDept;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Read once from preferences in initView, with an empty-string default, and sent with every
     * request from this screen.
     */
    private String token;
    private String sid;
    /**
     * Set only in edit mode. In add mode it stays null, and submitMeeting then passes a null part
     * in its place.
     */
    private String meetingId;
    /**
     * Replaced by each department-list response. Popup clicks index into it by position, which
     * lines up with the popup's string list because both are built in the same loop.
     */
    private List<MyDeptListBean> deptList;
    /**
     * Rebuilt every time the department popup opens, over a fresh backing list that the response
     * callback fills.
     */
    private ArrayAdapter<String> deptPopupAdapter;
    /**
     * Null until a department is picked from the popup or loaded from the meeting detail.
     * submitMeeting refuses to send while it is null.
     */
    private String authorDeptId;
    private AddMeetingDeptAdapter deptAdapter;
    //已选部门
    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();
    /**
     * Copy of the departments loaded in edit mode, taken once after filling and not changed by
     * later edits.
     */
    private List<SelectDeptBean> originalDepts = new ArrayList<>();
    private AddMeetingJoinPeopleAdapter joinPeopleAdapter;//参会人员适配器
    //参会人员
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    /**
     * Copy of the attendees loaded in edit mode, taken after filling the list.
     */
    private List<BaseSelectPeopleBean> originalJoinPeople = new ArrayList<>();
    //纪要人员原始列表
    private List<BaseSelectPeopleBean> originalSummaryPeople = new ArrayList<>();
    //主持人原始列表
    private List<BaseSelectPeopleBean> originalCompere = new ArrayList<>();
    //主持人
    private ArrayList<BaseSelectPeopleBean> compere = new ArrayList<>();
    //纪要人员列表
    private ArrayList<BaseSelectPeopleBean> summaryPeople = new ArrayList<>();
    /**
     * Hosts, attendees and minute-takers all use the same adapter class, each over its own list.
     */
    private AddMeetingJoinPeopleAdapter compereAdapter;
    private AddMeetingJoinPeopleAdapter summaryAdapter;
    //会议文件
    private ArrayList<AddMeetingFileBean> files = new ArrayList<>();
    /**
     * Server files the user has not removed. Index i here equals index i of files, which is how
     * delete positions are mapped.
     */
    private List<AddMeetingFileBean> originalFiles = new ArrayList<>();
    /**
     * Ids of server files the user removed. Sent as a JSON array on submit so the server can drop
     * them.
     */
    private List<String> deletedFileIds = new ArrayList<>();
    private AddMeetingFileAdapter fileAdapter;
    /**
     * Parses picker strings after ":59" is appended. The picker runs in year-to-minute mode and
     * gives yyyy-MM-dd HH:mm, so the suffix supplies the seconds field.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Local paths chosen in the file picker, in the same order as the entries after the originals
     * in files. Also passed back to the picker so the current choice is preselected.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_meeting;
    }

    @Override
    public BasePresenter loadPresenter() {
        // There is no presenter. Every request is made directly in this activity.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are compared with equals below, so a missing extra throws instead of falling
        // back to a default.
        jumpType = getIntent().getStringExtra("jump_type");
        meetingType = getIntent().getStringExtra("meeting_type");
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        // Edit mode hides save and shows update and delete. The title comes from the meeting type,
        // and any type other than 1, 2 or 3 falls to the final else branch.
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
            } else {
                tv_title.setText("修改党课");
            }
        } else {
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
            } else {
                tv_title.setText("添加党课");
            }
        }
        // Each RecyclerView gets its own four-column grid manager, because a LayoutManager can be
        // attached to only one RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_join_people.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_compere_list.setLayoutManager(gridLayoutManager2);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvSummaryList.setLayoutManager(gridLayoutManager3);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rv_file_list.setLayoutManager(gridLayoutManager4);
        // Nested scrolling is turned off for all four grids, so they do not take part in nested
        // scrolling with a scrolling parent.
        rv_file_list.setNestedScrollingEnabled(false);
        rv_compere_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        rv_join_people.setNestedScrollingEnabled(false);
        // Each adapter is built on its field list. All later code changes these lists in place and
        // notifies, and never reassigns the fields.
        deptAdapter = new AddMeetingDeptAdapter(this, selectedDepts);

        joinPeopleAdapter = new AddMeetingJoinPeopleAdapter(this, joinPeople);

        compereAdapter = new AddMeetingJoinPeopleAdapter(this, compere);

        summaryAdapter = new AddMeetingJoinPeopleAdapter(this, summaryPeople);

        fileAdapter = new AddMeetingFileAdapter(this, files);
        // A file delete must keep files, originalFiles and selectedFilePaths aligned by index.
        fileAdapter.setOnDeleteListener(new AddMeetingFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int positon) {
                // 位置超出原有文件范围的是新选的本地文件
                if (positon > originalFiles.size() - 1) {
                    selectedFilePaths.remove(positon - originalFiles.size());
                } else {
                    String id = originalFiles.get(positon).id;
                    deletedFileIds.add(id);
                    originalFiles.remove(positon);
                }
                // files is trimmed after both branches, so the split between server files and
                // local files stays valid for the next delete.
                files.remove(positon);
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        });
        // People and department deletes only remove from the live list. The original* copies keep
        // the loaded state.
        joinPeopleAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int positon) {
                joinPeople.remove(positon);
                if (joinPeopleAdapter != null) {
                    joinPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
        compereAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int positon) {
                compere.remove(positon);
                if (compereAdapter != null) {
                    compereAdapter.notifyDataSetChanged();
                }
            }
        });
        summaryAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int positon) {
                summaryPeople.remove(positon);
                if (summaryAdapter != null) {
                    summaryAdapter.notifyDataSetChanged();
                }
            }
        });
        deptAdapter.setOnDeleteListener(new AddMeetingDeptAdapter.DeptDeleteListener() {
            @Override
            public void onDelete(int positon) {
                selectedDepts.remove(positon);
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
            }
        });
        // Files, hosts, minute-takers and attendees are attached here.
        rv_file_list.setAdapter(fileAdapter);
        rv_compere_list.setAdapter(compereAdapter);
        rvSummaryList.setAdapter(summaryAdapter);
        rv_join_people.setAdapter(joinPeopleAdapter);
    }

    @Override
    public void initData() {
        // Only edit mode fetches details. Add mode starts with an empty form.
        if (jumpType.equals("2")) {
            String url_three_meets_one_class = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
            Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(url_three_meets_one_class)
                    .build();
            PartyApiService apiService = retrofit.create(PartyApiService.class);
            // onNext fills the form from the response, and onError shows the error message as a
            // toast.
            apiService.getMeetingDetail(token, sid, meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber<MeetingDetailBean>(this, new ResultCallback<MeetingDetailBean>() {
                        @Override
                        public void onNext(MeetingDetailBean model) {
                            fillMeetingDetail(model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    //查看详情
    private void fillMeetingDetail(MeetingDetailBean meetingDetailBean) {
        //填充主题
        if (meetingDetailBean != null && meetingDetailBean.meet_title != null) {
            // Title and content go through Html.fromHtml, so the fields show rendered text, and
            // that plain text is what a later submit sends.
            et_title.setText(Html.fromHtml(meetingDetailBean.meet_title));
        }
        if (meetingDetailBean != null && meetingDetailBean.meet_content != null) {
            et_content.setText(Html.fromHtml(meetingDetailBean.meet_content));
        }

        //判断有没有开始时间,有就填充
        if (meetingDetailBean != null && meetingDetailBean.begin_time != null) {
            tv_start_time.setText(meetingDetailBean.begin_time);
        }
        //判断有没有结束时间,有就填充
        if (meetingDetailBean != null && meetingDetailBean.end_time != null) {
            tv_end_time.setText(meetingDetailBean.end_time);
        }
        //判断有没有发起部门,有就填充
        if (meetingDetailBean != null && meetingDetailBean.author_deptName != null) {
            tvMyDept.setText(meetingDetailBean.author_deptName);
        }
        // The department id is copied even when it is null, and in that case submit keeps asking
        // for a department until one is picked.
        if (meetingDetailBean != null) {
            authorDeptId = meetingDetailBean.author_deptId;
        }

        //填充主持人
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            // meet_attendees is scanned three times and split by attendee_type: "1" for hosts, "2"
            // for attendees and "3" for minute-takers. Entries of any other type are ignored, and
            // a null type throws on equals.
            List<MeetingDetailBean.JoinPerson> compere = meetingDetailBean.meet_attendees;
            for (int i = 0; i < compere.size(); i++) {
                if (compere.get(i).attendee_type.equals("1")) {
                    this.compere.add(new BaseSelectPeopleBean(compere.get(i).dept_id, compere.get(i).attendee_id,
                            compere.get(i).attendee_head_img, compere.get(i).attendee_name));
                }
            }
            // The copy is taken after filling, so it holds exactly the hosts loaded from the
            // server.
            originalCompere.addAll(this.compere);
            if (this.compereAdapter != null) {
                this.compereAdapter.notifyDataSetChanged();
            }
        }
        //填充参会人员
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> joinPeople = meetingDetailBean.meet_attendees;
            for (int i = 0; i < joinPeople.size(); i++) {
                if (joinPeople.get(i).attendee_type.equals("2")) {
                    this.joinPeople.add(new BaseSelectPeopleBean(joinPeople.get(i).dept_id, joinPeople.get(i).attendee_id,
                            joinPeople.get(i).attendee_head_img, joinPeople.get(i).attendee_name));
                }
            }
            this.originalJoinPeople.addAll(this.joinPeople);
            if (this.joinPeopleAdapter != null) {
                this.joinPeopleAdapter.notifyDataSetChanged();
            }
        }
        //填充纪要人员
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> inspector = meetingDetailBean.meet_attendees;
            for (int i = 0; i < inspector.size(); i++) {
                if (inspector.get(i).attendee_type.equals("3")) {
                    this.summaryPeople.add(new BaseSelectPeopleBean(inspector.get(i).dept_id, inspector.get(i).attendee_id,
                            inspector.get(i).attendee_head_img, inspector.get(i).attendee_name));
                }
            }
            this.originalSummaryPeople.addAll(this.summaryPeople);
            if (this.summaryAdapter != null) {
                this.summaryAdapter.notifyDataSetChanged();
            }
        }
        //填充部门
        if (meetingDetailBean != null && meetingDetailBean.meet_departments != null) {
            List<MeetingDetailBean.JoinDepartment> joinDepartment = meetingDetailBean.meet_departments;
            for (int i = 0; i < joinDepartment.size(); i++) {
                // Each department keeps its id and name. The ids are sent back as a JSON list on
                // submit.
                this.selectedDepts.add(new SelectDeptBean(joinDepartment.get(i).dept_id, joinDepartment.get(i).dept_name));
            }
            originalDepts.addAll(this.selectedDepts);
            if (this.deptAdapter != null) {
                this.deptAdapter.notifyDataSetChanged();
            }
        }
        //填充文件
        if (meetingDetailBean != null && meetingDetailBean.meet_files != null) {
            List<MeetingDetailBean.Appendix> filess = meetingDetailBean.meet_files;
            for (int i = 0; i < filess.size(); i++) {
                // Server files are added before any local pick, which sets up the originals-first
                // layout of files that the delete listener and the picker result depend on.
                this.files.add(new AddMeetingFileBean(filess.get(i).file_id, filess.get(i).file_name, filess.get(i).file_path, filess.get(i).file_ext));
            }
            // From here on, originalFiles is the index map for the server files at the front of
            // files.
            originalFiles.addAll(this.files);
            if (this.fileAdapter != null) {
                this.fileAdapter.notifyDataSetChanged();
            }
        }
    }

    //点击开始时间
    @OnClick(R.id.tv_start_time)
    public void showStartTime() {
        // A pick earlier than the current time is rejected with a toast and leaves the text
        // unchanged.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    // The ":59" suffix lets the current minute pass until it ends. For example, at
                    // 10:15:30 a pick of 10:15 becomes 10:15:59 and is accepted, while 10:14 is
                    // rejected.
                    long toTime = dateFormat.parse(time + ":59").getTime();
                    long currentTime = System.currentTimeMillis();
                    if (toTime < currentTime) {
                        toast("开始时间不能小于当前时间");
                    } else {
                        tv_start_time.setText(time);
                    }
                } catch (ParseException e) {
                    // If parsing fails, the error is only logged and the field keeps its old
                    // value.
                    e.printStackTrace();
                }
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        // The picker opens at the value already shown, or at the current time when the field is
        // empty.
        String time = tv_start_time.getText().toString().trim();
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (time != null && !StringUtils2.isEmpty(time)) {
            timeSelector.setTime(time);
        } else {
            timeSelector.setUseCurrentTime(true);
        }
        timeSelector.show(); //出现选择器
    }

    //点击结束时间
    @OnClick(R.id.tv_end_time)
    public void showEndTime() {
        // The end time is stored as picked, with no check against the start time or the current
        // time.
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_end_time.setText(time);
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        String time = tv_end_time.getText().toString().trim();
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        if (time != null && !StringUtils2.isEmpty(time)) {
            timeSelector.setTime(time);
        } else {
            timeSelector.setUseCurrentTime(true);
        }
        timeSelector.show(); //出现选择器
    }

    //选择文件
    @OnClick(R.id.tv_add_file)
    public void selectFile() {
        // File picking goes through the permission helper, and the permission result is routed
        // back to that helper in onRequestPermissionsResult.
        AddMeetingPermissions.requestStoragePermission(this);
    }


    //选择参会人员
    @OnClick(R.id.tv_add_join_people)
    public void selectJoinPeople() {
        Intent select_join_people_intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        // The current attendees are sent as JSON under "select". onActivityResult reads the reply
        // under the same key for request code 200.
        select_join_people_intent.putExtra("select", GsonUtils.toJson(joinPeople));
        startActivityForResult(select_join_people_intent, 200);
    }

    //选择主持人
    @OnClick(R.id.tv_add_compere)
    public void selectCompere() {
        Intent select_join_people_intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        // Same flow as for attendees, with request code 300 so the reply replaces the hosts.
        select_join_people_intent.putExtra("select", GsonUtils.toJson(compere));
        startActivityForResult(select_join_people_intent, 300);
    }

    //选择纪要人员
    @OnClick(R.id.tv_add_summary)
    public void selectSummary() {
        Intent select_join_people_intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        // Same flow with request code 400 so the reply replaces the minute-takers.
        select_join_people_intent.putExtra("select", GsonUtils.toJson(summaryPeople));
        startActivityForResult(select_join_people_intent, 400);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Each branch needs both its request code and RESULT_OK, so a cancelled picker leaves
        // every list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {//参与部门
            if (data != null) {
                // Request code 100 expects a serializable department list under "select_dept". A
                // null extra keeps the current departments.
                ArrayList<SelectDeptBean> selectDept = (ArrayList<SelectDeptBean>) data.getSerializableExtra("select_dept");
                if (selectDept != null) {
                    // The list is cleared and refilled rather than replaced, so the adapter keeps
                    // the same list object.
                    selectedDepts.clear();
                    selectedDepts.addAll(selectDept);
                }

                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {//参会人员
            if (data != null) {
                String json = data.getStringExtra("select");
                // If parsing gives null, the previous selection is kept.
                List<BaseSelectPeopleBean> selectPeople = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (selectPeople != null) {
                    joinPeople.clear();
                    joinPeople.addAll(selectPeople);
                }
                if (joinPeopleAdapter != null) {
                    joinPeopleAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 300 && resultCode == RESULT_OK) {//主持人
            if (data != null) {
                String json = data.getStringExtra("select");
                List<BaseSelectPeopleBean> selectPeople = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (selectPeople != null) {
                    compere.clear();
                    compere.addAll(selectPeople);
                    if (compereAdapter != null) {
                        compereAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {//纪要人员
            if (data != null) {
                String json = data.getStringExtra("select");
                List<BaseSelectPeopleBean> selectPeople = GsonUtils.fromJsonList(json, BaseSelectPeopleBean.class);
                if (selectPeople != null) {
                    summaryPeople.clear();
                    summaryPeople.addAll(selectPeople);
                    if (summaryAdapter != null) {
                        summaryAdapter.notifyDataSetChanged();

                    }

                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {//选择文件
            if (data != null) {
                //获取已选文件路径集合
                ArrayList<String> selectedPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                selectedFilePaths.clear();
                selectedFilePaths.addAll(selectedPaths);
                // files is rebuilt as the originals followed by every picked path, not appended
                // to, so picking again does not duplicate entries.
                files.clear();
                files.addAll(originalFiles);
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    String selectedFile = selectedFilePaths.get(i);
                    // The name is taken after the last "/" and the extension after the last ".".
                    // For example, "/x/report.pdf" gives "report.pdf" and "pdf". With no dot,
                    // lastIndexOf returns -1, so the extension is the whole name.
                    String fileName = selectedFile.substring(selectedFile.lastIndexOf("/") + 1);
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    files.add(new AddMeetingFileBean(fileName, extension));
                }
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //打开文件选择器
    public void openFilePicker() {
        // At most 10 files, with the current local selection preselected. The result arrives in
        // onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)//最大文件选择数量
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    //权限回调结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to the same helper that made the storage request.
        AddMeetingPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }

    //显示我的部门列表
    @OnClick(R.id.tv_my_dept)
    public void showMyDeptList(View view) {
        // The popup is shown empty at once and filled when the department request returns.
        final ListPopupWindow popup = new ListPopupWindow(this);
        final List<String> list = new ArrayList<>();
        deptPopupAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list);
        popup.setAdapter(deptPopupAdapter);
        popup.setWidth(view.getWidth());
        popup.setAnchorView(view); //设置弹窗显式的位置
        popup.setModal(true);
        // This request uses a different preferences key for its base URL than the meeting
        // requests.
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // The click sets both the shown name and authorDeptId, the id that submitMeeting
                // checks and sends.
                tvMyDept.setText(deptList.get(position).deptName);
                authorDeptId = deptList.get(position).deptId;
                Log.e("deptId", authorDeptId);
            }
        });
        popup.show();

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getMyDeptList(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<List<MyDeptListBean>>(this, new ResultCallback<List<MyDeptListBean>>() {
                    @Override
                    public void onNext(List<MyDeptListBean> model) {
                        showDetail(model);
                    }

                    //显示部门列表
                    private void showDetail(List<MyDeptListBean> myDeptListBean) {
                        list.clear();
                        deptList = myDeptListBean;
                        for (int i = 0; i < deptList.size(); i++) {
                            list.add(deptList.get(i).deptName);
                        }
                        // The popup is 50dp high per row. For example, 3 departments give 150dp,
                        // converted to pixels.
                        popup.setHeight(DimensionUtil.dip2px(AddMeetingActivity.this, 50.0F) * list.size());
                        deptPopupAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));


    }


    //保存会议
    @OnClick(R.id.tv_save)
    public void save() {
        // Save and update both send status "1". Publish sends "2".
        submitMeeting("1");
    }

    private void submitMeeting(String status) {
        String title = et_title.getText().toString().trim();
        // Checks run in this order: title, content, start time, initiating department, at least
        // one host, at least one attendee. The first failure shows a toast and returns.
        // Minute-takers, departments and files are optional.
        if (title == null || StringUtils2.isEmpty(title)) {
            toast("请填写会议标题");
            return;
        }
        String meetingContent = et_content.getText().toString().trim();
        if (meetingContent == null || StringUtils2.isEmpty(meetingContent)) {
            toast("请填写会议内容");
            return;
        }

        String startTimeStr = tv_start_time.getText().toString().trim();
        if (startTimeStr == null || StringUtils2.isEmpty(startTimeStr)) {
            toast("请选择开始时间");
            return;
        } else {
            try {
                // This repeats the picker's check, since the start time may have passed while the
                // form was open. A parse failure skips the check and the submit continues.
                long startTime = dateFormat.parse(startTimeStr + ":59").getTime();
                long currentTime = System.currentTimeMillis();
                if (startTime < currentTime) {
                    toast("开始时间不能小于当前时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (authorDeptId == null) {
            toast("请选择发起部门");
            return;
        }
        if (compere.size() < 1) {
            toast("请选择主持人");
            return;
        }
        if (joinPeople.size() < 1) {
            toast("请选择参会人员");
            return;
        }
        // Each text field becomes its own multipart/form-data RequestBody.
        RequestBody requst_token = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        RequestBody requst_sid = RequestBody.create(MediaType.parse("multipart/form-data"), sid);
        RequestBody request_meeting_id = null;
        if (meetingId != null) {
            request_meeting_id = RequestBody.create(MediaType.parse("multipart/form-data"), meetingId);
        }

        RequestBody request_meetting_type = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(meetingType));
        RequestBody request_meetting_title = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody request_meetting_content = RequestBody.create(MediaType.parse("multipart/form-data"), meetingContent);
        RequestBody request_meetting_start_time = RequestBody.create(MediaType.parse("multipart/form-data"), startTimeStr);
        RequestBody request_status = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody request_author_deptId = RequestBody.create(MediaType.parse("multipart/form-data"), authorDeptId);
        List<File> fileList = new ArrayList<>();
        // Only locally picked files are uploaded. Server files stay unless their ids are listed in
        // deletedFileIds.
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
        }
        // 转换File串集合
        List<MultipartBody.Part> file_parts = filesToMultipartBodyParts(fileList, "file");
        // All roles go into one JSON array, in the order hosts, attendees, minute-takers, with
        // type codes "1", "2" and "3", the same codes fillMeetingDetail splits on. A person in two
        // roles appears twice.
        List<CommitMeetAttendeeBean> attendeeBeans = new ArrayList();
        for (int i = 0; i < compere.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(compere.get(i).userId, compere.get(i).userName, "1", compere.get(i).deptId);
            bean.companyname = compere.get(i).companyname;
            bean.company = compere.get(i).company;
            attendeeBeans.add(bean);
        }
        for (int i = 0; i < joinPeople.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(joinPeople.get(i).userId, joinPeople.get(i).userName, "2", joinPeople.get(i).deptId);
            bean.company = joinPeople.get(i).company;
            bean.companyname = joinPeople.get(i).companyname;
            attendeeBeans.add(bean);
        }
        for (int i = 0; i < summaryPeople.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(summaryPeople.get(i).userId, summaryPeople.get(i).userName, "3", summaryPeople.get(i).deptId);
            bean.companyname = summaryPeople.get(i).companyname;
            bean.company = summaryPeople.get(i).company;
            attendeeBeans.add(bean);
        }
        String filesJsonStr = GsonUtils.toJson(attendeeBeans);
        RequestBody attendeesBody = RequestBody.create(MediaType.parse("multipart/form-data"), filesJsonStr);
        List<String> deptIds = new ArrayList<>();
        for (int i = 0; i < selectedDepts.size(); i++) {
            deptIds.add(selectedDepts.get(i).deptid);
        }
        String deptJsonStr = GsonUtils.toJson(deptIds);
        // The removed server file ids are sent as a JSON array. The array is empty when nothing
        // was removed.
        RequestBody removeFileIds = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        RequestBody.create(MediaType.parse("multipart/form-data"), deptJsonStr);

        String url_three_meets_one_class = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url_three_meets_one_class)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);

        // Retrofit binds these arguments by position to the parameters of the interface method, so
        // their order must match its declaration.
        apiService.commitMeeting(requst_token, requst_sid, request_meeting_id,
                request_meetting_type, request_meetting_title, request_meetting_content, request_meetting_start_time,
                request_meetting_start_time, request_author_deptId, request_status, file_parts, attendeesBody,
                null, removeFileIds)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean model) {
                        handleSubmitted(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Status "1" with jumpType "1" reports an add and any other jumpType an
                        // update. Status "2" reports a publish.
                        if ("1".equals(status)) {
                            if ("1".equals(jumpType)) {
                                toast("添加失败");
                            } else {
                                toast("修改失败");
                            }
                        } else {
                            toast("发布失败");
                        }
                    }

                    private void handleSubmitted(NoDataBean model) {
                        if (status.equals("1")) {
                            if (jumpType.equals("1")) {
                                toast("添加成功");
                            } else {
                                toast("修改成功");
                            }
                        } else {
                            toast("发布成功");
                        }
                        // The screen closes only on success. After an error it stays open with the
                        // form intact, so the user can retry.
                        finish();
                    }
                }));
    }

    //将File转为 multipartBody
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String keyName) {
        // Each File becomes one form-data part under keyName, with the file name as the part's
        // filename. An empty list gives no parts. The file contents are read when the request body
        // is written, not here.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(keyName, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    //修改会议
    @OnClick(R.id.tv_update)
    public void update() {
        // Update reuses the save path with status "1", and meetingId makes it an edit of the
        // existing record.
        submitMeeting("1");
    }

    //点击发布
    @OnClick(R.id.tv_publish)
    public void publish() {
        submitMeeting("2");
    }

    //删除会议
    @OnClick(R.id.tv_delete)
    public void delete() {
        String url_three_meets_one_class = SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(url_three_meets_one_class)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The delete button is visible only in edit mode, where meetingId has been read from the
        // intent.
        apiService.deleteMeeting(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean model) {
                        handleDeleted(model);
                    }

                    private void handleDeleted(NoDataBean model) {
                        toast("删除成功");
                        // On success the screen shows a toast and closes. On failure it shows a
                        // toast and stays open.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("删除失败");
                    }
                }));
    }

}
