/*
 * Provides a screen for creating, editing, copying and deleting a meeting record of a given
 * meeting type, with intent extras choosing the mode. In edit or copy mode, initData fetches the
 * meeting detail and populateDetail fills the form. It splits attendees into host, participant and
 * summary lists and snapshots them along with the files already attached. Picker screens and a
 * document picker replace those lists through onActivityResult. Save, update and publish all go
 * through submitMeeting, which validates the form and uploads newly picked files, then calls
 * commitMeeting to send one edit request carrying attendee and file JSON.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingDeptAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingFileAdapter;
import com.taldedor.intelligentparty.view.thought.adapter.AddMeetingJoinPeopleAdapter;
import com.calrira.timeselector.TimeSelector;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AddMeetingActivityStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

/**
 * Keeps all form state in fields on the activity; each adapter wraps one of these list instances,
 * so every list change is followed by notifyDataSetChanged on the matching adapter.
 */
public class AddMeetingActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * Id of the department the meeting is issued under; stays null until the detail load or a pick
     * from the department popup sets it, and submission stops while it is null.
     */
    private String authorDeptId;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rv_join_people)
    RecyclerView rv_join_people;

    /**
     * Replaced wholesale by a request code 100 result, or filled from the loaded detail, and
     * shrunk item by item through the department delete callback.
     */
    private ArrayList<SelectDeptBean> selectedDepts = new ArrayList<>();
    private AddMeetingDeptAdapter deptAdapter;
    /**
     * Copy of the departments as loaded, taken once in populateDetail; later removals from
     * selectedDepts do not change it.
     */
    private List<SelectDeptBean> initialDepts = new ArrayList<>();
    @BindView(R.id.rv_compere_list)
    RecyclerView rv_compere_list;
    /**
     * Participants; commitMeeting sends each with attendee type "2", and at least one is required
     * to submit.
     */
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    private List<BaseSelectPeopleBean> initialJoinPeople = new ArrayList<>();
    private List<BaseSelectPeopleBean> initialSummaryPeople = new ArrayList<>();
    private List<BaseSelectPeopleBean> initialCompere = new ArrayList<>();
    private AddMeetingJoinPeopleAdapter joinPeopleAdapter;
    private AddMeetingJoinPeopleAdapter compereAdapter;
    private AddMeetingJoinPeopleAdapter summaryAdapter;
    @BindView(R.id.rv_file_list)
    RecyclerView rv_file_list;
    private String sid;
    @BindView(R.id.rv_summary_list)
    RecyclerView rvSummaryList;
    private AddMeetingFileAdapter fileAdapter;

    /**
     * Hosts; commitMeeting sends each with attendee type "1", and at least one is required to
     * submit.
     */
    private ArrayList<BaseSelectPeopleBean> compereList = new ArrayList<>();
    /**
     * Summary people; sent with attendee type "3" and allowed to be empty.
     */
    private ArrayList<BaseSelectPeopleBean> summaryList = new ArrayList<>();
    /**
     * Everything the file grid shows, always ordered as the initialFiles entries first, then one
     * entry per path in newFilePaths; the file delete callback relies on this order to map a grid
     * position back to its source list.
     */
    private ArrayList<AddMeetingFileBean> fileList = new ArrayList<>();
    /**
     * Files already attached to the loaded meeting; commitMeeting resends their url and name, and
     * the delete callback removes entries the user drops.
     */
    private List<AddMeetingFileBean> initialFiles = new ArrayList<>();
    /**
     * Ids of previously attached files that the user removed, collected by the file delete
     * callback.
     */
    private List<String> deletedFileIds = new ArrayList<>();
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_publish)
    TextView tv_publish;
    private String noticeId;
    private String token;
    /**
     * Id of the meeting being edited or copied; commitMeeting sends it only when isCopy is false,
     * so a copied meeting is submitted without it.
     */
    private String meetingId;
    /**
     * "2" selects edit mode in initView and initData; in the submit callbacks "1" selects the add
     * wording and any other value the edit wording.
     */
    private String jumpType;
    private String meetingType;

    private ArrayAdapter<String> myDeptAdapter;
    @BindView(R.id.tv_my_dept)
    TextView tvMyDept;
    /**
     * Departments from the last popup fetch, in the same order as the popup's string list, so a
     * tapped position maps straight to its deptId.
     */
    private List<MyDeptListBean> myDeptList;
    /**
     * Expects seconds, but the selectors return minutes only, so every caller appends ":59" before
     * parsing.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * When true, the detail is loaded as in edit mode but the submit omits meetingId.
     */
    private boolean isCopy;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Sets no meeting id extra, so meetingId reads null in initView.
     */
    public static void open(Context context, String uid, String type, String jumpType) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", uid);
        intent.putExtra("meeting_type", type);
        intent.putExtra("jump_type", jumpType);
        context.startActivity(intent);
    }

    /**
     * Adds the meeting id, which initData needs to fetch the detail when jumpType is "2".
     */
    public static void open(Context context, String uid, String meetid, String type, String jumpType) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("noticeid", uid);
        intent.putExtra("meeting_id", meetid);
        intent.putExtra("meeting_type", type);
        intent.putExtra("jump_type", jumpType);
        context.startActivity(intent);
    }

    /**
     * Same as the previous overload plus isCopy, which makes initData load the meeting and
     * commitMeeting drop its id.
     */
    public static void open(Context context, String uid, String meetid, String type, String jumpType, boolean isCopy) {
        Intent intent = new Intent(context, AddMeetingActivity.class);
        intent.putExtra("isCopy", isCopy);
        intent.putExtra("noticeid", uid);
        intent.putExtra("meeting_id", meetid);
        intent.putExtra("meeting_type", type);
        intent.putExtra("jump_type", jumpType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_party_meeting;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All extras are read here, before the mode branch below and before initData, which tests
        // jumpType and isCopy.
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        noticeId = getIntent().getStringExtra("noticeid");
        jumpType = getIntent().getStringExtra("jump_type");
        meetingType = getIntent().getStringExtra("meeting_type");
        // token and sid come from shared preferences with empty defaults and are passed to the
        // detail, department and delete requests.
        token = SpUtils.getString(this, "token", "");
        sid = SpUtils.getString(this, "sid", "");
        meetingId = getIntent().getStringExtra("meeting_id");
        // Edit mode shows update and delete in place of save, and sets the title to the edit
        // prefix plus the meeting type name, or to empty when the type has no name; the else
        // branch shows save and publish with the add prefix.
        if (jumpType.equals("2")) {
            tv_save.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            tv_title.setText(TextUtils.isEmpty(StringUtils.getMeetingTypeName(meetingType)) ? "" : "修改" + StringUtils.getMeetingTypeName(meetingType));
        } else {
            tv_save.setVisibility(View.VISIBLE);
            tv_publish.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            tv_title.setText(TextUtils.isEmpty(StringUtils.getMeetingTypeName(meetingType)) ? "" : "添加" + StringUtils.getMeetingTypeName(meetingType));
        }
        // Each list is a four-column vertical grid, and nested scrolling is turned off on all four
        // views.
        rv_join_people.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        rv_compere_list.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        rvSummaryList.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        rv_file_list.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        rv_file_list.setNestedScrollingEnabled(false);
        rv_compere_list.setNestedScrollingEnabled(false);
        rvSummaryList.setNestedScrollingEnabled(false);
        rv_join_people.setNestedScrollingEnabled(false);
        deptAdapter = new AddMeetingDeptAdapter(this, selectedDepts);
        joinPeopleAdapter = new AddMeetingJoinPeopleAdapter(this, joinPeople);
        compereAdapter = new AddMeetingJoinPeopleAdapter(this, compereList);
        summaryAdapter = new AddMeetingJoinPeopleAdapter(this, summaryList);
        fileAdapter = new AddMeetingFileAdapter(this, fileList);
        // Keeps fileList, initialFiles and newFilePaths aligned. Example: with 2 initial files and
        // 3 new ones, position 3 removes newFilePaths[1]. Position 1 instead records
        // initialFiles[1].id in deletedFileIds and drops that entry from initialFiles, so
        // commitMeeting no longer resends it.
        fileAdapter.setOnDeleteListener(new AddMeetingFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // positions past the already uploaded files belong to newly picked local files
                if (position > initialFiles.size() - 1) {
                    newFilePaths.remove(position - initialFiles.size());
                } else {
                    String fileId = initialFiles.get(position).id;
                    deletedFileIds.add(fileId);
                    initialFiles.remove(position);
                }
                // fileList is trimmed last, after the position has been used to index the other
                // two lists.
                fileList.remove(position);
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        });
        // The people and department delete callbacks simply drop the item at the tapped position
        // from the backing list and refresh.
        joinPeopleAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                joinPeople.remove(position);
                if (joinPeopleAdapter != null) {
                    joinPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
        compereAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                compereList.remove(position);
                if (compereAdapter != null) {
                    compereAdapter.notifyDataSetChanged();
                }
            }
        });
        summaryAdapter.setOnDeleteListener(new AddMeetingJoinPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                summaryList.remove(position);
                if (summaryAdapter != null) {
                    summaryAdapter.notifyDataSetChanged();
                }
            }
        });
        deptAdapter.setOnDeleteListener(new AddMeetingDeptAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedDepts.remove(position);
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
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
        // The detail is fetched only in edit or copy mode, so in add mode the form starts empty;
        // the request goes to the meeting base URL with token, sid and meetingId.
        if (jumpType.equals("2") || isCopy) {
            RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                    .getMeetingDetail(token, sid, meetingId)
                    .compose(new SchedulerTransformer<>())
                    .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                        @Override
                        public void onNext(Object o) {
                            // The result is cast to MeetingDetailBean before populateDetail fills
                            // the form.
                            bindDetail((MeetingDetailBean) o);
                        }

                        public void bindDetail(MeetingDetailBean bean) {
                            populateDetail(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the error message is toasted and the form is left as it
                            // is.
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    /**
     * Each step checks the bean for null on its own, so a null bean leaves every field untouched.
     * Title and content go through Html.fromHtml, so server markup is rendered rather than shown
     * as raw tags, while the two times are shown exactly as received.
     */
    private void populateDetail(MeetingDetailBean meetingDetailBean) {
        if (meetingDetailBean != null && meetingDetailBean.meet_title != null) {
            et_title.setText(Html.fromHtml(meetingDetailBean.meet_title));
        }
        if (meetingDetailBean != null && meetingDetailBean.meet_content != null) {
            et_content.setText(Html.fromHtml(meetingDetailBean.meet_content));
        }
        if (meetingDetailBean != null && meetingDetailBean.begin_time != null) {
            tv_start_time.setText(meetingDetailBean.begin_time);
        }
        if (meetingDetailBean != null && meetingDetailBean.end_time != null) {
            tv_end_time.setText(meetingDetailBean.end_time);
        }
        if (meetingDetailBean != null && meetingDetailBean.author_deptName != null) {
            tvMyDept.setText(meetingDetailBean.author_deptName);
        }
        // Copied even when null, and a null value then stops submission at the department check.
        if (meetingDetailBean != null) {
            authorDeptId = meetingDetailBean.author_deptId;
        }
        // The attendee list is scanned three times, once per type code: "1" fills compereList, "2"
        // joinPeople and "3" summaryList, and entries with other codes are skipped. Company fields
        // are copied onto each person, and after each scan the filled list is copied into its
        // initial snapshot.
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> joinPersons = meetingDetailBean.meet_attendees;
            for (int i = 0; i < joinPersons.size(); i++) {
                if (joinPersons.get(i).attendee_type.equals("1")) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean(joinPersons.get(i).dept_id, joinPersons.get(i).attendee_id, joinPersons.get(i).attendee_head_img, joinPersons.get(i).attendee_name);
                    people.companyname = joinPersons.get(i).companyname;
                    people.company = joinPersons.get(i).company;
                    compereList.add(people);
                }
            }
            initialCompere.addAll(compereList);
            if (compereAdapter != null) {
                compereAdapter.notifyDataSetChanged();
            }
        }
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> joinPersons = meetingDetailBean.meet_attendees;
            for (int i = 0; i < joinPersons.size(); i++) {
                if (joinPersons.get(i).attendee_type.equals("2")) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean(joinPersons.get(i).dept_id, joinPersons.get(i).attendee_id, joinPersons.get(i).attendee_head_img, joinPersons.get(i).attendee_name);
                    people.company = joinPersons.get(i).company;
                    people.companyname = joinPersons.get(i).companyname;
                    joinPeople.add(people);
                }
            }
            initialJoinPeople.addAll(joinPeople);

            if (joinPeopleAdapter != null) {
                joinPeopleAdapter.notifyDataSetChanged();
            }
        }
        if (meetingDetailBean != null && meetingDetailBean.meet_attendees != null) {
            List<MeetingDetailBean.JoinPerson> joinPersons = meetingDetailBean.meet_attendees;
            for (int i = 0; i < joinPersons.size(); i++) {
                if (joinPersons.get(i).attendee_type.equals("3")) {
                    BaseSelectPeopleBean people = new BaseSelectPeopleBean(joinPersons.get(i).dept_id, joinPersons.get(i).attendee_id, joinPersons.get(i).attendee_head_img, joinPersons.get(i).attendee_name);
                    people.companyname = joinPersons.get(i).companyname;
                    people.company = joinPersons.get(i).company;
                    summaryList.add(people);
                }
            }
            initialSummaryPeople.addAll(summaryList);
            if (summaryAdapter != null) {
                summaryAdapter.notifyDataSetChanged();
            }
        }
        // Departments are copied as id and name pairs, then snapshotted into initialDepts.
        if (meetingDetailBean != null && meetingDetailBean.meet_departments != null) {
            List<MeetingDetailBean.JoinDepartment> depts = meetingDetailBean.meet_departments;
            for (int i = 0; i < depts.size(); i++) {
                selectedDepts.add(new SelectDeptBean(depts.get(i).dept_id, depts.get(i).dept_name));
            }
            initialDepts.addAll(selectedDepts);
            if (deptAdapter != null) {
                deptAdapter.notifyDataSetChanged();
            }
        }
        // Only entries with file_type "1" become grid items, built from id, name, path and
        // extension; initialFiles then holds the same entries as fileList, matching the
        // initial-first order the delete callback expects.
        if (meetingDetailBean != null && meetingDetailBean.meet_files != null) {
            List<MeetingDetailBean.Appendix> appendices = meetingDetailBean.meet_files;
            for (int i = 0; i < appendices.size(); i++) {
                if ("1".equals(appendices.get(i).file_type)) {
                    fileList.add(new AddMeetingFileBean(appendices.get(i).file_id, appendices.get(i).file_name, appendices.get(i).file_path, appendices.get(i).file_ext));
                }
            }
            initialFiles.addAll(fileList);
            if (fileAdapter != null) {
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Start-time picker, limited to minutes. A pick is accepted only if the end of that minute has
     * not passed: "09:30" is parsed as "09:30:59" and compared with the clock, so picking the
     * current minute still passes. A rejected pick keeps the old text. The picker opens on the
     * current text if there is one, otherwise on the current time.
     */
    @OnClick(R.id.ll_start_time)
    public void showStartTime() {
        TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    Date date = dateFormat.parse(time + ":59");
                    long timestamp = date.getTime();
                    long currentTime = System.currentTimeMillis();
                    if (timestamp < currentTime) {
                        toast("开始时间不能小于当前时间");
                    } else {
                        tv_start_time.setText(time);
                    }
                } catch (ParseException e) {
                    // A string that fails to parse leaves the field unchanged.
                    e.printStackTrace();
                }
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        String oldTime = tv_start_time.getText().toString().trim();
        TimeSelector.MODE mode = TimeSelector.MODE.YMDHM;
        //是否显示时和分
        selector.setMode(mode);
        if (oldTime != null && !StringUtils2.isEmpty(oldTime)) {
            selector.setTime(oldTime);
        } else {
            selector.setUseCurrentTime(true);
        }
        //弹出选择器
        selector.show();
    }

    /**
     * Opens the same kind of picker for the end time and writes any selection straight to the
     * field, with no comparison to the clock or to the start time.
     */
    @OnClick(R.id.ll_end_time)
    public void showEndTime() {
        TimeSelector selector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                tv_end_time.setText(time);
            }
        }, "2010-01-01 00:00:00", "2030-12-31 00:00:00");
        String oldTime = tv_end_time.getText().toString().trim();
        TimeSelector.MODE mode = TimeSelector.MODE.YMDHM;
        //是否显示时和分
        selector.setMode(mode);
        if (oldTime != null && !StringUtils2.isEmpty(oldTime)) {
            selector.setTime(oldTime);
        } else {
            selector.setUseCurrentTime(true);
        }
        //弹出选择器
        selector.show();
    }

    /**
     * Storage access goes through the permission helper, and its grant result comes back through
     * onRequestPermissionsResult.
     */
    @OnClick(R.id.ll_file)
    public void selectFile() {
        AddMeetingActivityStoragePermission.checkAndRequestStorage(this);
    }

    /**
     * Current participants go to the picker as JSON under "select", and the reply returns under
     * request code 200.
     */
    @OnClick(R.id.ll_join_people)
    public void selectJoinPeople() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(joinPeople));
        startActivityForResult(intent, 200);
    }

    /**
     * Same flow for hosts, returning under request code 300.
     */
    @OnClick(R.id.ll_compere)
    public void selectCompere() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(compereList));
        startActivityForResult(intent, 300);
    }

    /**
     * Same flow for summary people, returning under request code 400.
     */
    @OnClick(R.id.ll_summary)
    public void selectSummary() {
        Intent intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
        intent.putExtra("select", GsonUtils.toJson(summaryList));
        startActivityForResult(intent, 400);
    }

    /**
     * Each request code maps to one list. Code 100 carries departments as a serialized list under
     * "select_dept"; codes 200, 300 and 400 carry participants, hosts and summary people as JSON
     * under "select"; OPEN_PICKER_DOC carries documents. Only RESULT_OK replies are handled, and a
     * reply replaces the whole list instead of merging.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<SelectDeptBean> list = (ArrayList<SelectDeptBean>) data.getSerializableExtra("select_dept");
                if (list != null) {
                    selectedDepts.clear();
                    selectedDepts.addAll(list);
                }
                if (deptAdapter != null) {
                    deptAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (list != null) {
                    joinPeople.clear();
                    joinPeople.addAll(list);
                }
                if (joinPeopleAdapter != null) {
                    joinPeopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 300 && resultCode == RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (list != null) {
                    compereList.clear();
                    compereList.addAll(list);
                    if (compereAdapter != null) {
                        compereAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            if (data != null) {
                List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (list != null) {
                    summaryList.clear();
                    summaryList.addAll(list);
                    if (summaryAdapter != null) {
                        summaryAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == OPEN_PICKER_DOC && resultCode == RESULT_OK) {
            // newFilePaths is replaced by the returned selection and fileList is rebuilt as the
            // initial files followed by one entry per path. Example: "/docs/plan.pdf" gives the
            // name "plan.pdf" and the type "pdf", while a name with no dot gives the whole name as
            // its type.
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
                newFilePaths.clear();
                newFilePaths.addAll(paths);
                fileList.clear();
                fileList.addAll(initialFiles);
                for (int i = 0; i < newFilePaths.size(); i++) {
                    String fileName = newFilePaths.get(i).substring(newFilePaths.get(i).lastIndexOf("/") + 1);
                    String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                    AddMeetingFileBean fileBean = new AddMeetingFileBean(fileName, fileType);
                    fileList.add(fileBean);
                }
                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Absolute paths of documents picked in this session and not yet uploaded; submitMeeting turns
     * each into a File for upload.
     */
    private ArrayList<String> newFilePaths = new ArrayList<>();
    /**
     * Request code under which document picker results are matched in onActivityResult.
     */
    private static final int OPEN_PICKER_DOC = 234;

    /**
     * Caps the selection at 10 and preselects the current paths, so reopening the picker edits the
     * existing selection rather than starting fresh.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(newFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the permission helper after the framework's own handling.
        AddMeetingActivityStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Shows the popup at once, backed by an empty string list, then fetches the user's
     * departments. When they arrive, the list is refilled and the popup height is set to 50 dp per
     * entry, so 3 departments give 150 dp converted to pixels. Tapping an entry closes the popup
     * and sets both the shown name and authorDeptId from myDeptList at that position.
     */
    @OnClick(R.id.ll_my_dept)
    public void showMyDeptList(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        List<String> list = new ArrayList<>();

        myDeptAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, list);
        popupWindow.setAdapter(myDeptAdapter);
        popupWindow.setWidth(view.getWidth());//宽
        popupWindow.setAnchorView(view);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                tvMyDept.setText(myDeptList.get(position).deptName);
                authorDeptId = myDeptList.get(position).deptId;
                Log.e("deptId", authorDeptId);
            }
        });
        popupWindow.show();
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(PartyApiService.class)
                .getMyDeptListForSearch(token, sid)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        bindDepts((List<MyDeptListBean>) o);
                    }

                    // myDeptList and the popup list are filled in the same order, which the item
                    // click listener depends on.
                    public void bindDepts(List<MyDeptListBean> data) {
                        list.clear();
                        myDeptList = data;
                        for (int i = 0; i < myDeptList.size(); i++) {
                            list.add(myDeptList.get(i).deptName);
                        }
                        popupWindow.setHeight(DimensionUtil.dip2px(AddMeetingActivity.this, 50.0F) * list.size());
                        myDeptAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Save and update both submit with action type "1", while publish uses "2".
     */
    @OnClick(R.id.tv_save)
    public void save() {
        submitMeeting("1");
    }

    @OnClick(R.id.tv_update)
    public void update() {
        submitMeeting("1");
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: title, content, start
     * time present, start time not past under the same ":59" rule as the picker, department
     * chosen, at least one host, at least one participant. A start time that fails to parse skips
     * only the time check.
     */
    private void submitMeeting(String type) {
        String meetTitle = et_title.getText().toString().trim();
        if (meetTitle == null || StringUtils2.isEmpty(meetTitle)) {
            toast("请填写党课标题");
            return;
        }
        String meetContent = et_content.getText().toString().trim();
        if (meetContent == null || StringUtils2.isEmpty(meetContent)) {
            toast("请填写党课内容");
            return;
        }

        String startTime = tv_start_time.getText().toString().trim();
        if (startTime == null || StringUtils2.isEmpty(startTime)) {
            toast("请选择开始时间");
            return;
        }
        try {
            Date date = dateFormat.parse(startTime + ":59");
            long timestamp = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (timestamp < currentTime) {
                toast("开始时间不能小于当前时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (authorDeptId == null) {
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
        // With new files, each one is uploaded, and commitMeeting runs when the number of
        // successful results equals the number of files; with 3 files it runs on the third
        // success. A failed upload shows its message and adds nothing to the results. With no new
        // files, the commit runs at once with a null list.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < newFilePaths.size(); i++) {
            File file = new File(newFilePaths.get(i));
            files.add(file);
        }
        if (files.size() > 0) {
            List<UploadFileBean> list = new ArrayList<>();

            UploadFileUtils utils = new UploadFileUtils(this, files);
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    list.add(bean);
                    // submit once every picked file has been uploaded
                    if (list.size() == files.size()) {
                        commitMeeting(type, list);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    ToastUtils.show(AddMeetingActivity.this, errorMsg);
                }
            });
        } else {
            commitMeeting(type, null);
        }
    }

    /**
     * Repeats the submitMeeting checks against the current field values, since it can run after
     * the asynchronous uploads finish. It then builds one attendee list (hosts with type "1", then
     * participants "2", then summary people "3"), each carrying user id, name, dept id and company
     * fields, and serializes it as JSON.
     */
    private void commitMeeting(String type, List<UploadFileBean> list) {
        String meetTitle = et_title.getText().toString().trim();
        if (meetTitle == null || StringUtils2.isEmpty(meetTitle)) {
            toast("请填写党课标题");
            return;
        }
        String meetContent = et_content.getText().toString().trim();
        if (meetContent == null || StringUtils2.isEmpty(meetContent)) {
            toast("请填写党课内容");
            return;
        }

        String startTime = tv_start_time.getText().toString().trim();
        if (startTime == null || StringUtils2.isEmpty(startTime)) {
            toast("请选择开始时间");
            return;
        }
        try {
            Date date = dateFormat.parse(startTime + ":59");
            long timestamp = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (timestamp < currentTime) {
                toast("开始时间不能小于当前时间");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (authorDeptId == null) {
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
        List<CommitMeetAttendeeBean> audits = new ArrayList<>();
        for (int i = 0; i < compereList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(compereList.get(i).userId, compereList.get(i).userName,
                    "1", compereList.get(i).deptId);
            bean.company = compereList.get(i).company;
            bean.companyname = compereList.get(i).companyname;
            audits.add(bean);
        }
        for (int i = 0; i < joinPeople.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(joinPeople.get(i).userId, joinPeople.get(i).userName,
                    "2", joinPeople.get(i).deptId);
            bean.companyname = joinPeople.get(i).companyname;
            bean.company = joinPeople.get(i).company;
            audits.add(bean);
        }
        for (int i = 0; i < summaryList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(summaryList.get(i).userId, summaryList.get(i).userName,
                    "3", summaryList.get(i).deptId);
            bean.company = summaryList.get(i).company;
            bean.companyname = summaryList.get(i).companyname;
            audits.add(bean);

        }
        // When an upload list was given, allFiles is that same list, so the initial files are
        // appended after the new uploads; each initial file carries only its url as
        // contentSourcePath and its name. filesJson stays null when there are neither new nor
        // initial files.
        List<UploadFileBean> allFiles = list != null ? list : new ArrayList<>();
        String json = GsonUtils.toJson(audits);
        // resend the files already attached to the meeting, after any newly uploaded ones
        if (initialFiles.size() > 0) {

            for (int i = 0; i < initialFiles.size(); i++) {
                UploadFileBean initialFile = new UploadFileBean();
                initialFile.contentSourcePath = initialFiles.get(i).url;
                initialFile.name = initialFiles.get(i).name;
                allFiles.add(initialFile);
            }
            list = allFiles;
        }
        String filesJson = null;
        if (list != null && list.size() > 0) {
            filesJson = GsonUtils.toJson(list);
        }
        // One request carries the meeting id (null for a copy), meeting type, title, content,
        // start time, department, action type, file JSON, attendee JSON and notice id.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .editMeet(Constants.getToken(), Constants.getSid(),
                        isCopy ? null : meetingId, meetingType, meetTitle, meetContent, startTime, authorDeptId, type, filesJson, json, noticeId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSubmitSuccess((NoDataBean) o);
                    }

                    // Action type "1" with jumpType "1" counts as an add, action type "1"
                    // otherwise as an edit, and "2" as a publish. The screen closes only on
                    // success, so after a failure the form stays open for another try.
                    public void onSubmitSuccess(NoDataBean bean) {
                        if ("1".equals(type)) {
                            if ("1".equals(jumpType)) {
                                toast("添加成功");
                            } else {
                                toast("修改成功");
                            }

                        } else {
                            toast("发布成功");
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ("1".equals(type)) {
                            if ("1".equals(jumpType)) {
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
     * Builds one multipart form part per file, all under the same field key, each with the file's
     * own name and a multipart/form-data body; an empty input list gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String key) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {

            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData(key, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Runs the same validation and upload as save but sends action type "2", which also changes
     * the success and failure messages.
     */
    @OnClick(R.id.tv_publish)
    public void publish() {
        submitMeeting("2");
    }

    /**
     * Sends a removal request for meetingId with the token and sid from preferences; success
     * toasts and closes the screen, failure only toasts.
     */
    @OnClick(R.id.tv_delete)
    public void delete() {
        SpUtils.getString(MyApplication.getmContext(), "URL_THREE_MEETS_ONE_CLASS", "");
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class)
                .removeMeeting(token, sid, meetingId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDeleteSuccess((NoDataBean) o);
                    }

                    public void onDeleteSuccess(NoDataBean bean) {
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
