/*
 * Screen for creating, editing or copying a meeting: it collects a title, content, three times, an
 * initiating department, four groups of people and attachments, then either saves directly or
 * hands everything to an audit screen. When an id extra is present, initData loads that meeting
 * and fillMeetingDetail seeds the form, the server attachments and the people lists. The people
 * pickers, the non-company form, the document picker and the audit screen all return through
 * onActivityResult, keyed by request code, which rewrites the matching list and refreshes its
 * adapter. commitMeeting validates the form in a fixed order, builds the attendee JSON and uploads
 * any newly picked files. It then either starts the audit screen or calls saveMeeting, which
 * merges fresh uploads with the existing attachments and posts the edit request.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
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
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.CommitMeetAttendeeBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.meet.bean.AddMeetSystemResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddMeetSystemStoragePermission;
import com.jaeger.library.StatusBarUtil;
import unnamed.StringUtils2;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddMeetSystemActivity extends BaseActivity2 {
   @BindView( R.id.et_title )
    VoiceEditText etTitle;
    @BindView( R.id.et_content )
    VoiceEditText etContent;
    @BindView( R.id.tv_upload_file )
    TextView tvUploadFile;
    @BindView( R.id.rv_file_list )
    RecyclerView rvFileList;
    @BindView( R.id.tv_start_time )
    TextView tvStartTime;
    @BindView( R.id.tv_plan_end_time )
    TextView tvPlanEndTime;
    @BindView( R.id.tv_sign_time )
    TextView tvSignTime;
    @BindView( R.id.tv_create_dept )
    TextView tvCreateDept;
    @BindView( R.id.rv_compere_people )
    RecyclerView rvComperePeople;
    @BindView( R.id.rv_join_people )
    RecyclerView rvJoinPeople;
    @BindView( R.id.rv_summary_people )
    RecyclerView rvSummaryPeople;
    @BindView( R.id.rv_not_company_people )
    RecyclerView rvNotCompanyPeople;
    @BindView( R.id.ll_sign_time )
    LinearLayout llSignTime;
    @BindView( R.id.ll_plan_end_time )
    LinearLayout llPlanEndTime;
    @BindView( R.id.ll_start_time )
    LinearLayout llStartTime;

    @BindView( R.id.tv_title )
    TextView tvTitle;
    @BindView( R.id.tv_commit )
    TextView tvCommit;
    @BindView( R.id.tv_delete )
    TextView tvDelete;


    /**
     * Backs the file list shown on screen; its rows are built as the server attachments first,
     * then the local picks, and the delete listener relies on that order to route a removal to the
     * right backing list.
     */
    private AddFileAdapter fileAdapter;
    private List<String> fileNames;
    private AddTaskPeopleAdapter compereAdapter;
    private AddTaskPeopleAdapter joinAdapter;
    private AddTaskPeopleAdapter summaryAdapter;
    private AddTaskPeopleAdapter notCompanyAdapter;
    /**
     * Last department list fetched by showDeptPicker; popup positions index straight into it, so
     * it must match the order of the adapter's strings.
     */
    private List<MyDeptListBean> deptList;
    private ArrayAdapter<String> deptAdapter;
    /**
     * Department sent as the initiator; while it is null, commitMeeting stops with a toast. It is
     * set by a popup pick or copied from the loaded meeting.
     */
    private String deptId;
    /**
     * One picker shared by the three time rows; the row passed to show() comes back as the view in
     * onTimeSelect, and its id selects which label and which millis field to update.
     */
    private TimePickerView timePicker;
    /**
     * Epoch millis of the start and end picked in this session; 0 means not picked, and every
     * cross-check skips a zero value.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    /**
     * Form values captured by commitMeeting and reused later by the upload callback, the audit
     * intent and saveMeeting, so they must be set before any of those run.
     */
    private String meetTitle;
    private String meetContent;
    private String meetStartTime;
    private String meetPlanEndTime;
    private String meetSignTime;
    private String meetingId;
    /**
     * When true, the loaded meeting acts as a template: the delete button stays hidden and the id
     * is replaced by null in both the audit intent and the save request.
     */
    private boolean isCopy;
    /**
     * Attendee list serialized once in commitMeeting and sent unchanged by both the audit route
     * and saveMeeting.
     */
    private String attendeeJson;
    private String submitType;//1=保存，2=保存并发布
    private String typeId;
    /**
     * Set by the button pressed: the audit dialog sets true, the two save buttons set false;
     * commitMeeting branches on it only after validation and uploads.
     */
    private boolean needAudit;

    /**
     * Attachments already on the server, taken from the loaded meeting; saveMeeting resends them
     * by name and path instead of uploading them again.
     */
    private List<MeetingDetailBean.Appendix> appendixes = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> compereList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> summaryList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> joinList = new ArrayList<>();
    private ArrayList<BaseSelectPeopleBean> notCompanyList = new ArrayList<>();
    /**
     * Local paths picked in this session; each picker result replaces this list wholesale, and its
     * files are the only ones uploaded on commit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Pattern with seconds, used only to check the start time in commitMeeting after seconds are
     * appended to the minute-precision label.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    @Override
    public int getLayout() {
        return R.layout.activity_add_meet_system;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // An id extra means edit or copy mode; without it the screen creates a new meeting and
        // initData loads nothing.
        meetingId = getIntent().getStringExtra("id");
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        typeId = getIntent().getStringExtra("typeId");
        String typeName = getIntent().getStringExtra("typeName");
        if (typeName != null) {
            tvTitle.setText("发起" + typeName);
        }
        // Delete only makes sense for an existing meeting being edited, so the button shows only
        // when an id is present and the screen is not copying.
        if (meetingId != null) {
            if (isCopy) {
                tvDelete.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
            }
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        // The top-right button opens the audit dialog instead of saving; the save and
        // save-and-publish buttons are separate views.
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setText("审核");
        tvCommit.setVisibility(View.VISIBLE);
        // fileNames must exist before the adapter is created, since the adapter is bound to this
        // same list object and later edits plus notifyDataSetChanged refresh it.
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);
        // Each people adapter is bound to its own list field in a four-column grid, so updating a
        // group means changing that list and notifying its adapter.
        compereAdapter = new AddTaskPeopleAdapter(this, compereList);
        rvComperePeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvComperePeople.setAdapter(compereAdapter);
        summaryAdapter = new AddTaskPeopleAdapter(this, summaryList);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvSummaryPeople.setAdapter(summaryAdapter);
        joinAdapter = new AddTaskPeopleAdapter(this, joinList);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvJoinPeople.setAdapter(joinAdapter);
        notCompanyAdapter = new AddTaskPeopleAdapter(this, notCompanyList);
        rvNotCompanyPeople.setLayoutManager(new GridLayoutManager(this, 4));
        rvNotCompanyPeople.setAdapter(notCompanyAdapter);
    }

    /**
     * The listeners below use the adapters created in initView, so this must run after it.
     */
    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Positions below appendixes.size() are server attachments, the rest are local
                // picks; e.g. with 2 appendixes, pos 3 removes selectedFilePaths index 1. The
                // backing list and fileNames shrink together so later positions keep lining up.
                if(pos>appendixes.size()-1){
                    selectedFilePaths.remove(pos-appendixes.size());
                }else{
                    appendixes.remove(pos);
                }
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });
        compereAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                compereList.remove(pos);
                compereAdapter.notifyDataSetChanged();
            }
        });
        compereAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // The current hosts travel as JSON under "select" so the picker starts from them;
                // the result under request code 1 replaces the list rather than adding to it.
                Intent intent = new Intent(AddMeetSystemActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(compereList));
                startActivityForResult(intent, 1);
            }
        });
        summaryAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                summaryList.remove(pos);
                summaryAdapter.notifyDataSetChanged();
            }
        });
        summaryAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Same pattern as the hosts, using request code 2 for the minutes-takers.
                Intent intent = new Intent(AddMeetSystemActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(summaryList));
                startActivityForResult(intent, 2);
            }
        });
        joinAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                joinList.remove(pos);
                joinAdapter.notifyDataSetChanged();
            }
        });
        joinAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // Same pattern again, using request code 3 for the participants.
                Intent intent = new Intent(AddMeetSystemActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(joinList));
                startActivityForResult(intent, 3);
            }
        });
        notCompanyAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                notCompanyList.remove(pos);
                notCompanyAdapter.notifyDataSetChanged();
            }
        });
        notCompanyAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                //添加非公司人员
                Intent it = new Intent(AddMeetSystemActivity.this, AddNotCompanyPeopleActivity.class);
                // No current selection is passed; each successful return under code 4 adds a
                // single person to the non-company list.
                startActivityForResult(it, 4);
            }
        });
        // setType shows year, month, day, hour and minute with no seconds; every selection is
        // checked and applied in the callback below.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //隐藏软键盘
                hideKeyboard(etContent);
                hideKeyboard(etTitle);
                // Minute-precision text for the label; ":00" is appended below so it parses with
                // the seconds pattern and matches what the label shows.
                String time = DateUtil.getCurrentDateYMRHM(date);
                long selectTime = date.getTime();
                switch (v.getId()) {
                    case R.id.ll_plan_end_time:
                        // A past end is rejected before anything changes, so the label and
                        // endTimeMillis keep their previous values.
                        if (selectTime < System.currentTimeMillis()) {
                            Toast.makeText(AddMeetSystemActivity.this, "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Date d = DateUtil.string2date(time + ":00", "yyyy-MM-dd HH:mm:ss");
                        // Checked only once a start exists in this session; e.g. start 10:00 and
                        // end 09:30 the same day is rejected.
                        if (d != null && startTimeMillis != 0 && d.getTime() < startTimeMillis) {
                            Toast.makeText(AddMeetSystemActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // endTimeMillis is recorded only when a start is already set, so an end
                        // picked first leaves it at 0 and a later start is not checked against
                        // that end.
                        if (d != null && startTimeMillis != 0) {
                            endTimeMillis = d.getTime();
                        }
                        if (time != null) {
                            tvPlanEndTime.setText(time);
                        }
                        break;
                    // Sign-in time has no range checks here; commitMeeting only requires it to be
                    // non-empty.
                    case R.id.ll_sign_time:
                        if (time != null) {
                            tvSignTime.setText(time);
                        }
                        break;
                    case R.id.ll_start_time:
                        // Same past-time rule as the end, applied to the raw selection before
                        // parsing.
                        if (selectTime < System.currentTimeMillis()) {
                            Toast.makeText(AddMeetSystemActivity.this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Date d2 = DateUtil.string2date(time + ":00", "yyyy-MM-dd HH:mm:ss");
                        if (d2 != null) {
                            // Compared only with an end recorded in this session; with
                            // endTimeMillis at 0 any future start is accepted.
                            if (endTimeMillis != 0 && d2.getTime() > endTimeMillis) {
                                Toast.makeText(AddMeetSystemActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            startTimeMillis = d2.getTime();
                        }
                        if (time != null) {
                            tvStartTime.setText(time);
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        // Only edit and copy modes need the server data; a new meeting starts from an empty form.
        if (meetingId != null) {
            loadMeetingDetail();
        }
    }

    @OnClick( {R.id.iv_back, R.id.tv_commit, R.id.tv_delete, R.id.tv_save, R.id.tv_save_publish, R.id.tv_upload_file, R.id.ll_start_time, R.id.ll_plan_end_time, R.id.ll_sign_time, R.id.ll_create_dept} )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                showAuditDialog();
                break;
            case R.id.tv_delete:
                new AlertDialog.Builder(AddMeetSystemActivity.this)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteMeeting();
                            }
                        }).show();
                break;
            case R.id.tv_save:
                // Both save buttons skip audit; submitType is sent to the server as-is and also
                // picks the success message in saveMeeting.
                needAudit = false;
                submitType = "1";
                commitMeeting();
                break;
            case R.id.tv_save_publish:
                needAudit = false;
                submitType = "2";
                commitMeeting();
                break;
            case R.id.tv_upload_file:
                // Opening the file picker goes through the storage-permission helper rather than
                // calling openImagePicker directly here.
                AddMeetSystemStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.ll_start_time:
                // The picker opens on the date in the current label, parsed with minute precision,
                // or on now when the label is empty.
                Calendar c = Calendar.getInstance();
                String starttime = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(starttime)) {
                    c.setTime(DateUtil.string2date(starttime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(c);
                // Passing the row view is what lets onTimeSelect tell which of the three times was
                // picked.
                timePicker.show(llStartTime);
                break;
            case R.id.ll_plan_end_time:
                Calendar p = Calendar.getInstance();
                String endtime = tvPlanEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endtime)) {
                    p.setTime(DateUtil.string2date(endtime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(p);
                timePicker.show(llPlanEndTime);
                break;
            case R.id.ll_sign_time:
                Calendar s = Calendar.getInstance();
                String signtime = tvSignTime.getText().toString().trim();
                if (!TextUtils.isEmpty(signtime)) {
                    s.setTime(DateUtil.string2date(signtime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(s);
                timePicker.show(llSignTime);
                break;
            case R.id.ll_create_dept:
                showDeptPicker(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK, so a cancelled picker leaves the current lists
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            //参会人员
            if (data != null) {
                String selectList = data.getStringExtra("select");
                // The picker returns the whole selection, so the list is cleared and refilled; a
                // result that fails to parse leaves the old list in place.
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
                if (selectPeopleBeans != null) {
                    joinList.clear();
                    joinList.addAll(selectPeopleBeans);
                }
                if (joinAdapter != null) {
                    joinAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //主持人
            if (data != null) {
                String selectList = data.getStringExtra("select");
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
                if (selectPeopleBeans != null) {
                    compereList.clear();
                    compereList.addAll(selectPeopleBeans);
                    if (compereAdapter != null) {
                        compereAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            //纪要人员
            if (data != null) {
                String selectList = data.getStringExtra("select");
                List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(selectList, BaseSelectPeopleBean.class);
                if (selectPeopleBeans != null) {
                    summaryList.clear();
                    summaryList.addAll(selectPeopleBeans);
                    if (summaryAdapter != null) {
                        summaryAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker was seeded with the current paths by openImagePicker, so its result
                // is the full selection and replaces selectedFilePaths. fileNames is rebuilt as
                // appendix names, then each path's text after the last '/', e.g.
                // "/sdcard/docs/report.pdf" shows as "report.pdf".
                ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
                selectedFilePaths.clear();
                selectedFilePaths.addAll(selectedDocs);
                fileNames.clear();
                if (appendixes.size() > 0) {
                    for (int i = 0; i < appendixes.size(); i++) {
                        if (appendixes.get(i).file_name != null) {
                            fileNames.add(appendixes.get(i).file_name);
                        }
                    }
                }
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    String filename = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                    String type = filename.substring(filename.lastIndexOf(".") + 1);
                    fileNames.add(filename);
                }
                fileAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            if (data != null) {
                // The non-company form returns one person as JSON under "data"; an empty string
                // adds nothing and skips the refresh.
                String json = data.getStringExtra("data");
                if (!TextUtils.isEmpty(json)) {
                    BaseSelectPeopleBean people = GsonUtils.fromJson(json, BaseSelectPeopleBean.class);
                    if (people != null) {
                        notCompanyList.add(people);
                    }
                    notCompanyAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            // Code 5 is the audit screen; its OK result means the meeting was handed off, so this
            // form closes as well.
            finish();
        }
    }

    private void showDeptPicker(View v) {
        // A new popup, adapter and request are made on each click; the popup opens at once with an
        // empty list and fills when the department list arrives.
        ListPopupWindow popup = new ListPopupWindow(this);
        List<String> strings = new ArrayList<>();
        deptAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strings);
        popup.setAdapter(deptAdapter);
        popup.setWidth(v.getWidth());
        popup.setAnchorView(v);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // The position indexes deptList, which is filled in the same order as the adapter
                // strings, so the shown name and stored id stay paired.
                tvCreateDept.setText(deptList.get(position).deptName);
                deptId = deptList.get(position).deptId;
                Log.e("deptId",deptId);
            }
        });
        popup.show();
        // A copy of the shared Retrofit instance rebuilt with the department base URL; the meeting
        // calls below rebuild it the same way with their own URLs.
        PartyApiService myTaskApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(PartyApiService.class);
        myTaskApiService.getMyDeptList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<MyDeptListBean>>())
                .subscribe(new ProgressSubscriber<List<MyDeptListBean>>(this, new ResultCallback<List<MyDeptListBean>>() {
                    @Override
                    public void onNext(List<MyDeptListBean> data) {
                        // strings is the list the adapter holds, so it is cleared and refilled in
                        // place rather than replaced.
                        strings.clear();
                        deptList = data;
                        for (int i = 0; i < deptList.size(); i++) {
                            strings.add(deptList.get(i).deptName);
                        }
                        // Height is 50dp per row; e.g. 4 departments give 200dp, converted to
                        // pixels for the popup.
                        popup.setHeight(DimensionUtil.dip2px(AddMeetSystemActivity.this, 50.0F) * strings.size());
                        deptAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Checks run top to bottom and stop at the first failure with a toast: title, content, start,
     * start not in the past, end, start not after end, sign-in time, department, then hosts,
     * minutes-takers and participants; non-company people are optional.
     */
    private void commitMeeting() {
        meetTitle = etTitle.getText().toString().trim();
        if (StringUtils2.isEmpty(meetTitle)) {
            Toast.makeText(AddMeetSystemActivity.this, "请填写会议标题", Toast.LENGTH_SHORT).show();
            return;
        }
        meetContent = etContent.getText().toString().trim();
        if (StringUtils2.isEmpty(meetContent)) {
            Toast.makeText(AddMeetSystemActivity.this, "请填写会议内容", Toast.LENGTH_SHORT).show();
            return;
        }
        meetStartTime = tvStartTime.getText().toString().trim();
        if (StringUtils2.isEmpty(meetStartTime)) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // ":59" is appended to the minute text, so a start inside the current minute still
            // passes; e.g. 10:05 is compared as 10:05:59. A parse failure only prints the stack
            // trace and validation continues.
            if (dateFormat.parse(meetStartTime + ":59").getTime() < System.currentTimeMillis()) {
                Toast.makeText(AddMeetSystemActivity.this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        meetPlanEndTime = tvPlanEndTime.getText().toString().trim();
        if (StringUtils2.isEmpty(meetPlanEndTime)) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares only the millis picked in this session; when neither time was re-picked after
        // loading a meeting, both are 0 and this check passes.
        if (startTimeMillis > endTimeMillis) {
            Toast.makeText(AddMeetSystemActivity.this, "计划结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        meetSignTime = tvSignTime.getText().toString().trim();
        if (TextUtils.isEmpty(meetSignTime)) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择签到时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (deptId == null) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择发起部门", Toast.LENGTH_SHORT).show();
            return;
        }
        //人员类型:1=主持人;2=参加人;3=纪要人;6=非公司人员
        if (compereList.size() == 0) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择主持人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (summaryList.size() == 0) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择纪要人员", Toast.LENGTH_SHORT).show();
            return;
        }
        if (joinList.size() == 0) {
            Toast.makeText(AddMeetSystemActivity.this, "请选择参会人员", Toast.LENGTH_SHORT).show();
            return;
        }
        // The four lists are flattened into one attendee list, each entry tagged with its type
        // code; only non-company entries also carry a remark.
        List<CommitMeetAttendeeBean> mPeopleList = new ArrayList<>();
        for (int i = 0; i < compereList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(compereList.get(i).userId, compereList.get(i).userName, "1", compereList.get(i).deptId);
            bean.companyname = compereList.get(i).companyname;
            bean.company = compereList.get(i).company;
            mPeopleList.add(bean);
        }
        for (int i = 0; i < joinList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(joinList.get(i).userId, joinList.get(i).userName, "2", joinList.get(i).deptId);
            bean.company = joinList.get(i).company;
            bean.companyname = joinList.get(i).companyname;
            mPeopleList.add(bean);
        }
        for (int i = 0; i < summaryList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(summaryList.get(i).userId, summaryList.get(i).userName, "3", summaryList.get(i).deptId);
            bean.companyname = summaryList.get(i).companyname;
            bean.company = summaryList.get(i).company;
            mPeopleList.add(bean);
        }
        for (int i = 0; i < notCompanyList.size(); i++) {
            CommitMeetAttendeeBean bean = new CommitMeetAttendeeBean(notCompanyList.get(i).userId, notCompanyList.get(i).userName, "6", notCompanyList.get(i).deptId);
            bean.companyname = notCompanyList.get(i).companyname;
            bean.company = notCompanyList.get(i).company;
            bean.remark = notCompanyList.get(i).remark;
            mPeopleList.add(bean);
        }
        attendeeJson = GsonUtils.toJson(mPeopleList);

        // Only files picked in this session are uploaded; server attachments are handled
        // separately in saveMeeting.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }

        if (files.size() > 0) {
            List<UploadFileBean> uploadList = new ArrayList<>();
            UploadFileUtils utils = new UploadFileUtils(this, files);
            // onSuccess fires once per file; the next step runs only when the number of successes
            // equals the number of files, e.g. after the third of three.
            utils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploadList.add(data);
                    if (uploadList.size() == files.size()) {
                        if (needAudit) {
                            Intent it = new Intent(AddMeetSystemActivity.this, MeetAuditActivity.class);
                            it.putExtra("typeId", typeId);
                            it.putExtra("meetTitle", meetTitle);
                            it.putExtra("meetContent", meetContent);
                            it.putExtra("meetStartTime", meetStartTime);
                            it.putExtra("meetPlanEndTime", meetPlanEndTime);
                            // A copy sends no id, the same rule saveMeeting applies.
                            it.putExtra("id", isCopy ? null : meetingId);
                            it.putExtra("meetSignTime", meetSignTime);
                            it.putExtra("meetAttendee", attendeeJson);
                            // The audit screen receives both the local paths and the uploaded file
                            // results as JSON.
                            it.putExtra("pathList", selectedFilePaths);
                            it.putExtra("file", GsonUtils.toJson(uploadList));
                            it.putExtra("myDeptId", deptId);
                            startActivityForResult(it, 5);
                        } else {
                            saveMeeting(uploadList);
                        }
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed file only shows its message; the success count then cannot reach
                    // the total, so neither audit nor save runs for this attempt.
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With nothing new to upload, the audit intent carries no pathList or file extras, and
            // a direct save passes null so saveMeeting uses only the appendixes.
            if (needAudit) {
                Intent it = new Intent(AddMeetSystemActivity.this, MeetAuditActivity.class);
                it.putExtra("typeId", typeId);
                it.putExtra("meetTitle", meetTitle);
                it.putExtra("meetContent", meetContent);
                it.putExtra("meetStartTime", meetStartTime);
                it.putExtra("meetPlanEndTime", meetPlanEndTime);
                it.putExtra("id", isCopy ? null : meetingId);
                it.putExtra("meetSignTime", meetSignTime);
                it.putExtra("meetAttendee", attendeeJson);
                it.putExtra("myDeptId", deptId);
                startActivityForResult(it, 5);
            } else {
                saveMeeting(null);
            }
        }
    }

    private void saveMeeting(List<UploadFileBean> uploadList) {
        List<UploadFileBean> fileLists = null;
        // fileLists is the fresh uploads followed by the existing appendixes rebuilt as
        // UploadFileBean. With no appendixes and no uploads it stays null, so no file JSON is sent.
        if (appendixes.size() > 0) {
            // When uploads exist, the appendixes are appended to that same list in place; e.g. 2
            // uploads and 1 appendix give 3 entries with the uploads first.
            fileLists = uploadList != null ? uploadList : new ArrayList<>();
            for (int i = 0; i < appendixes.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                // Existing attachments are described only by name and server path, which is all
                // the request needs to keep them.
                bean.name = appendixes.get(i).file_name;
                bean.contentSourcePath = appendixes.get(i).file_path;
                fileLists.add(bean);
            }
        } else {
            fileLists = uploadList;
        }
        String file = null;
        if (fileLists != null) {
            file = GsonUtils.toJson(fileLists);
        }
        // A copy sends no id; editing sends the loaded meeting's id, and a new meeting sends null
        // because meetingId was never set.
        String id = isCopy ? null : meetingId;
        PartyApiService myTaskApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        // Arguments are positional; the nulls fill parameters this screen does not use, so their
        // order must match the service method exactly.
        myTaskApiService.editMeetWithEndTime(
                Constants.getToken(), Constants.getSid(), id, typeId, meetTitle, meetContent,
                meetStartTime, null, meetSignTime, meetPlanEndTime, deptId, submitType,
                file, attendeeJson, null, null, null,
                null, null)
                .compose(new SchedulerTransformer<AddMeetSystemResultBean>())
                .subscribe(new ProgressSubscriber<AddMeetSystemResultBean>(this, new ResultCallback<AddMeetSystemResultBean>() {
                    @Override
                    public void onNext(AddMeetSystemResultBean data) {
                        // submitType "1" is a plain save and anything else is save and publish;
                        // both outcomes close the screen.
                        if ("1".equals(submitType)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with the form intact, so the user can
                        // retry.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Confirmation dialog for the audit route; cancelling leaves needAudit as it was and submits
     * nothing.
     */
    private void showAuditDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_apply_audit_dialog, null);
        final AlertDialog dialog = new AlertDialog
                .Builder(this)
                .setView(view)
                .show();
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // needAudit must be set before commitMeeting, which reads it only after validation
                // and uploads finish.
                needAudit = true;
                commitMeeting();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The current paths are passed in so they show as already selected, which is why the result
     * can replace selectedFilePaths; at most 10 local files can be chosen at once.
     */
    public void openImagePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The storage-permission helper decides what happens once the permission answer arrives.
        AddMeetSystemStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void loadMeetingDetail() {
        // Fetches the meeting named by the id extra; on success the form is filled, on error only
        // the message is shown and the form stays empty.
        PartyApiService myTaskApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        myTaskApiService.getMeetingDetail(
                Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber<MeetingDetailBean>(this, new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean data) {
                        fillMeetingDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillMeetingDetail(MeetingDetailBean data) {
        // Each field is set only when the server returned it, so missing values leave the form's
        // current text.
        if (data == null) return;
        if (data.meet_title != null) {
            etTitle.setText(data.meet_title);
        }
        if (data.meet_content != null) {
            // Content is stored as HTML and shown here as styled text in the editor.
            etContent.setText(Html.fromHtml(data.meet_content));
        }
        if (data.begin_time != null) {
            tvStartTime.setText(data.begin_time);
        }
        if (data.end_plan_time != null) {
            tvPlanEndTime.setText(data.end_plan_time);
        }
        if (data.sign_time != null) {
            tvSignTime.setText(data.sign_time);
        }
        if (data.author_deptName != null) {
            tvCreateDept.setText(data.author_deptName);
        }
        // Assigned even when null, which then blocks commitMeeting until a department is picked
        // from the popup.
        deptId = data.author_deptId;
        //添加附件
        if (data.meet_files != null) {
            for (int i = 0; i < data.meet_files.size(); i++) {
                // Only file_type "1" entries become editable attachments; other types are not
                // shown and are not resent by saveMeeting.
                if ("1".equals(data.meet_files.get(i).file_type)) {
                    appendixes.add(data.meet_files.get(i));
                    if (data.meet_files.get(i).file_name != null) {
                        fileNames.add(data.meet_files.get(i).file_name);
                    }
                }
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (data.meet_attendees != null) {
            for (int i = 0; i < data.meet_attendees.size(); i++) {
                // Each attendee becomes a picker bean and goes to the list for its type code;
                // codes other than 1, 2, 3 and 6 are dropped.
                String attendeeType = data.meet_attendees.get(i).attendee_type;
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                bean.userId = data.meet_attendees.get(i).attendee_id;
                bean.userName = data.meet_attendees.get(i).attendee_name;
                bean.userHead = data.meet_attendees.get(i).attendee_head_img;
                bean.deptId = data.meet_attendees.get(i).dept_id;
                bean.deptName = data.meet_attendees.get(i).dept_name;
                bean.company = data.meet_attendees.get(i).company;
                bean.companyname = data.meet_attendees.get(i).companyname;
                if ("1".equals(attendeeType)) {//主持人
                    compereList.add(bean);
                } else if ("2".equals(attendeeType)) {//参会人员
                    joinList.add(bean);
                } else if ("3".equals(attendeeType)) {//纪要人员
                    summaryList.add(bean);
                } else if ("6".equals(attendeeType)) {//非公司人员
                    notCompanyList.add(bean);
                }

            }
            // All four adapters are refreshed because any of their lists may have grown in the
            // loop.
            compereAdapter.notifyDataSetChanged();
            summaryAdapter.notifyDataSetChanged();
            joinAdapter.notifyDataSetChanged();
            notCompanyAdapter.notifyDataSetChanged();

        }
    }

    private void deleteMeeting() {
        // Uses its own meeting base URL; success closes the screen, and failure shows a fixed
        // message rather than the server error.
        PartyApiService myTaskApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class);
        myTaskApiService.deleteMeeting(
                Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard(View v) {
        // The window token of either field is enough to dismiss the soft keyboard for the whole
        // window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
