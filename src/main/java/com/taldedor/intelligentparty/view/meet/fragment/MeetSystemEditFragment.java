/*
 * Provides an editable form for an existing meeting, covering title, content, start, planned end
 * and sign-in times, the author department, attachments and four attendee groups. When an "id"
 * argument is given, the meeting detail is loaded on first visibility and copied into the views
 * and the backing lists. After that, the user edits through a shared time picker, people-selection
 * activities, a department popup and a file picker. Their results come back through
 * onActivityResult and the popup callbacks and change the same lists the adapters display. The
 * host reads the edited values through the public getters, and a delete button removes the meeting
 * on the server and finishes the hosting activity.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.MyDeptListBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.meet.activity.AddNotCompanyPeopleActivity;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MeetSystemEditStoragePermission;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class MeetSystemEditFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_create_dept)
    TextView tvCreateDept;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_plan_end_time)
    TextView tvPlanEndTime;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.rv_compere_people)
    RecyclerView rvComperePeople;
    @BindView(R.id.rv_summary_people)
    RecyclerView rvSummaryPeople;
    @BindView(R.id.rv_join_people)
    RecyclerView rvJoinPeople;
    @BindView(R.id.rv_not_company_people)
    RecyclerView rvNotCompanyPeople;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    /**
     * Shows fileNames. Positions below meetFiles.size() are server attachments, and the rest map
     * to selectedFilePaths shifted by meetFiles.size().
     */
    private AddFileAdapter fileAdapter;

    private AddTaskPeopleAdapter comperePeopleAdapter;
    private AddTaskPeopleAdapter summaryPeopleAdapter;
    private AddTaskPeopleAdapter joinPeopleAdapter;
    private AddTaskPeopleAdapter notCompanyPeopleAdapter;

    /**
     * Holds only the loaded attachments whose file_type is "1". The delete listener removes
     * entries here, so getMeetFiles reports which existing attachments remain.
     */
    private List<MeetingDetailBean.Appendix> meetFiles = new ArrayList<>();
    // 主持人,出席领导
    private ArrayList<BaseSelectPeopleBean> comperePeople = new ArrayList<>();
    //  列席人员
    private ArrayList<BaseSelectPeopleBean> summaryPeople = new ArrayList<>();
    // 参会人员
    private ArrayList<BaseSelectPeopleBean> joinPeople = new ArrayList<>();
    // 非本单位参会人员
    private ArrayList<BaseSelectPeopleBean> notCompanyPeople = new ArrayList<>();
    /**
     * One picker serves all three time rows. The view passed to show() comes back in onTimeSelect
     * and decides which field is validated and set.
     */
    private TimePickerView timePicker;
    private String meetingId;
    /**
     * Absolute paths from the file picker. The list is replaced on every pick result and passed
     * back to the picker as its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * The same list instance is handed to fileAdapter in initView. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing it. Server file names come first,
     * then picked names.
     */
    private List<String> fileNames;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Millis of the last accepted start, with seconds zeroed. A value of 0 means no start was
     * picked here, which turns off the end-before-start check.
     */
    private long startMillis;
    /**
     * Millis of the last accepted planned end. A value of 0 turns off the start-after-end check.
     * Times filled from the loaded detail do not set either value.
     */
    private long endMillis;
    /**
     * Departments from the latest getMyDeptList response. Popup item positions index straight into
     * this list.
     */
    private List<MyDeptListBean> deptList;
    /**
     * Starts from the loaded detail's author_deptId and is replaced when the user picks a
     * department in the popup.
     */
    private String authorDeptId;
    private ArrayAdapter<String> deptAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_edit;
    }

    @Override
    public void initView(View view) {
        // With no arguments, meetingId stays null and onFragmentFirstVisible skips the detail
        // load.
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
        }

        // OR-ing the underline flag into the current flags keeps whatever paint flags are already
        // set.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);// 下划线
        tvUploadFile.setTextColor(getResources().getColor(R.color.colorPrimary));// 修改字体颜色

        rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created here and shared with fileAdapter. Later code mutates this list in place so the
        // adapter shows the changes after notifyDataSetChanged.
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);

        // Each people adapter wraps its list directly, so clear, add and remove on the list are
        // what the grid shows, four people per row.
        comperePeopleAdapter = new AddTaskPeopleAdapter(getContext(), comperePeople);
        rvComperePeople.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvComperePeople.setAdapter(comperePeopleAdapter);

        summaryPeopleAdapter = new AddTaskPeopleAdapter(getContext(), summaryPeople);
        rvSummaryPeople.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvSummaryPeople.setAdapter(summaryPeopleAdapter);

        joinPeopleAdapter = new AddTaskPeopleAdapter(getContext(), joinPeople);
        rvJoinPeople.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvJoinPeople.setAdapter(joinPeopleAdapter);

        notCompanyPeopleAdapter = new AddTaskPeopleAdapter(getContext(), notCompanyPeople);
        rvNotCompanyPeople.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvNotCompanyPeople.setAdapter(notCompanyPeopleAdapter);
    }

    @Override
    public void initListener() {
        // Maps an adapter position back to its source list. For example, with 2 server files and 3
        // picked files, position 3 removes selectedFilePaths index 1, while position 1 removes
        // meetFiles index 1. This needs fileNames to hold exactly one name per meetFiles entry,
        // which holds when every loaded file_name is non-null.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position > meetFiles.size() - 1) { // 删除新添加的
                    selectedFilePaths.remove(position - meetFiles.size());
                } else { // 删除从网络加载的
                    meetFiles.remove(position);
                }
                // Removing the same position from fileNames after the source list keeps the names
                // aligned with meetFiles followed by selectedFilePaths.
                fileNames.remove(position);

                fileAdapter.notifyDataSetChanged();
            }
        });

        comperePeopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                comperePeople.remove(position);
                comperePeopleAdapter.notifyDataSetChanged();
            }
        });

        // Request codes are 1 for compere, 2 for summary, 3 for join and 4 for non-company people.
        // The current group goes along as JSON under "select", and onActivityResult replaces the
        // group with the returned "select" list.
        comperePeopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(comperePeople));
                startActivityForResult(intent, 1);
            }
        });

        summaryPeopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                summaryPeople.remove(position);
                summaryPeopleAdapter.notifyDataSetChanged();
            }
        });

        summaryPeopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(summaryPeople));
                startActivityForResult(intent, 2);
            }
        });

        joinPeopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                joinPeople.remove(position);
                joinPeopleAdapter.notifyDataSetChanged();
            }
        });

        joinPeopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(joinPeople));
                startActivityForResult(intent, 3);
            }
        });

        notCompanyPeopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                notCompanyPeople.remove(position);
                notCompanyPeopleAdapter.notifyDataSetChanged();
            }
        });
        // This activity gets no current selection. Its result adds a single person to the group
        // instead of replacing it.
        notCompanyPeopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(getContext(), AddNotCompanyPeopleActivity.class);
                startActivityForResult(intent, 4);
            }
        });

        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                hideKeyboard(etContent);
                hideKeyboard(etTitle);
                // Minute-precision text, since setType hides seconds. The same format is re-parsed
                // with "yyyy-MM-dd HH:mm" in onViewClicked.
                String dateStr = DateUtil.getCurrentDateYMRHM(date);
                long dateMillis = date.getTime();
                int id = v.getId();
                if (id == R.id.tv_plan_end_time) { //结束时间
                    // The raw picked time is checked against now. A past time shows a toast and
                    // leaves both the field and the stored millis unchanged.
                    if (dateMillis < System.currentTimeMillis()) {
                        Toast.makeText(getContext(), "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Appending ":00" and re-parsing zeroes the seconds, so the stored millis
                    // match the minute shown. For example, "... 14:30" becomes "... 14:30:00".
                    Date dateForCompare = DateUtil.string2date(dateStr + ":00", "yyyy-MM-dd HH:mm:ss");
                    // When no start has been picked yet (startMillis is 0), the end is shown but
                    // endMillis stays 0. A later start pick is then not checked against it.
                    if (dateForCompare != null && startMillis != 0) {
                        if (dateForCompare.getTime() < startMillis) {
                            Toast.makeText(getContext(), "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        endMillis = dateForCompare.getTime();
                    }
                    if (dateStr != null) {
                        tvPlanEndTime.setText(dateStr);
                    }
                } else if (id == R.id.tv_sign_time) { // 签到时间
                    // Sign-in time is set as picked, with no check against now or the other times.
                    if (dateStr != null) {
                        tvSignTime.setText(dateStr);
                    }
                } else if (id == R.id.tv_start_time) { // 开始时间
                    if (dateMillis < System.currentTimeMillis()) {
                        Toast.makeText(getContext(), "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Date dateForCompare = DateUtil.string2date(dateStr + ":00", "yyyy-MM-dd HH:mm:ss");
                    if (dateForCompare != null) {
                        // For example, with an accepted end of 10:00, picking a start of 10:30 is
                        // rejected and the shown start stays as it was.
                        if (endMillis != 0 && dateForCompare.getTime() > endMillis) {
                            Toast.makeText(getContext(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        startMillis = dateForCompare.getTime();
                    }
                    if (dateStr != null) {
                        tvStartTime.setText(dateStr);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs only when editing an existing meeting. It is tied to first visibility, so the
        // detail is requested once per fragment instance.
        if (meetingId != null) {
            loadDetail();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Builds a client from the shared Retrofit instance with the meeting base URL and sends the
     * token and sid from Constants with the id. A successful response goes to showDetail.
     */
    private void loadDetail() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class);
        apiService.getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber<>(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean meetingDetailBean) {
                        showDetail(meetingDetailBean);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // The toast uses the application context, which does not depend on the
                        // fragment still being attached when the error arrives.
                        Toast.makeText(MyApplication.getmContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void hideKeyboard(View v) {
    }

    @OnClick({R.id.ll_start_time, R.id.ll_plan_end_time, R.id.ll_sign_time,
            R.id.ll_create_dept, R.id.tv_upload_file
            , R.id.tv_delete
    })
    public void onViewClicked(View view) {
        Calendar selectedDate;
        switch (view.getId()) {
            case R.id.ll_start_time:
                // Opens the picker on the field's current value, or on now when the field is
                // empty. The parse pattern has no seconds, matching the text written by
                // onTimeSelect.
                selectedDate = Calendar.getInstance();
                String startTime = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startTime)) {
                    selectedDate.setTime(DateUtil.string2date(startTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDate);
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_plan_end_time:
                selectedDate = Calendar.getInstance();
                String planEndTime = tvPlanEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(planEndTime)) {
                    selectedDate.setTime(DateUtil.string2date(planEndTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDate);
                timePicker.show(tvPlanEndTime);
                break;
            case R.id.ll_sign_time:
                selectedDate = Calendar.getInstance();
                String signTime = tvSignTime.getText().toString().trim();
                if (!TextUtils.isEmpty(signTime)) {
                    selectedDate.setTime(DateUtil.string2date(signTime, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(selectedDate);
                timePicker.show(tvSignTime);
                break;
            case R.id.ll_create_dept: // 创建人部门
                // The clicked row is passed so the popup can anchor to it and match its width.
                showDeptPopup(view);
                break;
            case R.id.tv_upload_file:
                // File picking goes through the storage permission helper. The permission result
                // is passed back to it in onRequestPermissionsResult.
                MeetSystemEditStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.tv_delete: // 删除
                // Deletes only after the user confirms. The negative button has no listener, so it
                // just closes the dialog.
                new AlertDialog.Builder(getContext())
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteMeeting();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Uses a different base URL from loadDetail. On success it toasts and finishes the host
     * activity. The getActivity null check covers a response that arrives after the fragment has
     * detached.
     */
    private void deleteMeeting() {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl2()).build().create(PartyApiService.class);
        apiService.removeMeeting(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(getContext(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean meetingDetailBean) {
                        showResult(meetingDetailBean);
                    }

                    private void showResult(NoDataBean meetingDetailBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        Toast.makeText(MyApplication.getmContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Join people come back with request code 3. A null parsed list leaves the current group
        // unchanged, but the adapter is still refreshed.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String select = data.getStringExtra("select");
            List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectPeopleBeans != null) {
                joinPeople.clear();
                joinPeople.addAll(selectPeopleBeans);
            }
            if (joinPeopleAdapter != null) {
                joinPeopleAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String select = data.getStringExtra("select");
            List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectPeopleBeans != null) {
                comperePeople.clear();
                comperePeople.addAll(selectPeopleBeans);
                if (comperePeopleAdapter != null) {
                    comperePeopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            String select = data.getStringExtra("select");
            List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
            if (selectPeopleBeans != null) {
                summaryPeople.clear();
                summaryPeople.addAll(selectPeopleBeans);
                if (summaryPeopleAdapter != null) {
                    summaryPeopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picker returns its whole selection, which began from selectedFilePaths, so the
            // paths replace the old ones rather than adding to them.
            ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
            selectedFilePaths.clear();
            selectedFilePaths.addAll(paths);

            // Rebuilds the name list from scratch in the same order the delete listener expects:
            // server names first, then picked names.
            fileNames.clear();
            if (meetFiles.size() > 0) {
                for (int i = 0; i < meetFiles.size(); i++) {
                    if (meetFiles.get(i).file_name != null) {
                        fileNames.add(meetFiles.get(i).file_name);
                    }
                }
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the text after the last "/", so "/sdcard/docs/a.pdf" is shown as "a.pdf".
                // A path with no "/" is kept whole, since lastIndexOf returns -1 and the substring
                // starts at 0.
                String fileName = selectedFilePaths.get(i).substring(
                        selectedFilePaths.get(i).lastIndexOf("/") + 1);
                fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }

            fileAdapter.notifyDataSetChanged();

        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The non-company activity returns one person as JSON under "data". It is appended, so
            // adding the same person twice gives two entries.
            String personStr = data.getStringExtra("data");
            if (!TextUtils.isEmpty(personStr)) {
                BaseSelectPeopleBean personBean = GsonUtils.fromJson(personStr, BaseSelectPeopleBean.class);
                if (personBean != null) {
                    notCompanyPeople.add(personBean);
                }
                notCompanyPeopleAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the storage permission helper together with this fragment.
        MeetSystemEditStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Opens the document picker with up to 10 files and the current paths preselected. Its result
     * arrives in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickImages() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    private void showDetail(MeetingDetailBean meetingDetailBean) {
        // Sets only the fields the response provides. Lists are appended to without clearing, so
        // each call adds to what is already there.
        if (meetingDetailBean == null) {
            return;
        }
        if (meetingDetailBean.meet_title != null) {
            etTitle.setText(meetingDetailBean.meet_title);
        }
        if (meetingDetailBean.meet_content != null) {
            // The content comes as HTML and is turned into styled text for the editor. getContent
            // later returns its plain text.
            etContent.setText(Html.fromHtml(meetingDetailBean.meet_content));
        }
        if (meetingDetailBean.begin_time != null) {
            tvStartTime.setText(meetingDetailBean.begin_time);
        }
        if (meetingDetailBean.end_plan_time != null) {
            tvPlanEndTime.setText(meetingDetailBean.end_plan_time);
        }
        if (meetingDetailBean.sign_time != null) {
            tvSignTime.setText(meetingDetailBean.sign_time);
        }
        if (meetingDetailBean.author_deptName != null) {
            tvCreateDept.setText(meetingDetailBean.author_deptName);
        }
        // Copied even when null, so a meeting without a department leaves no department id until
        // the user picks one.
        authorDeptId = meetingDetailBean.author_deptId;

        if (meetingDetailBean.meet_files != null) {
            for (int i = 0; i < meetingDetailBean.meet_files.size(); i++) {
                // Only type "1" attachments are kept and shown. Other types are dropped, are
                // missing from getMeetFiles and cannot be deleted here.
                if ("1".equals(meetingDetailBean.meet_files.get(i).file_type)) {
                    meetFiles.add(meetingDetailBean.meet_files.get(i));
                    if (meetingDetailBean.meet_files.get(i).file_name != null) {
                        fileNames.add(meetingDetailBean.meet_files.get(i).file_name);
                    }
                }
            }
            fileAdapter.notifyDataSetChanged();
        }

        if (meetingDetailBean.meet_attendees != null) {
            for (int i = 0; i < meetingDetailBean.meet_attendees.size(); i++) {
                // Each attendee is copied into the common people bean and sorted by attendee_type:
                // "1" goes to compere, "2" to join, "3" to summary and "6" to non-company. Any
                // other type is dropped.
                String type = meetingDetailBean.meet_attendees.get(i).attendee_type;
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = meetingDetailBean.meet_attendees.get(i).attendee_id;
                peopleBean.userName = meetingDetailBean.meet_attendees.get(i).attendee_name;
                peopleBean.userHead = meetingDetailBean.meet_attendees.get(i).attendee_head_img;
                peopleBean.deptId = meetingDetailBean.meet_attendees.get(i).dept_id;
                peopleBean.deptName = meetingDetailBean.meet_attendees.get(i).dept_name;
                peopleBean.company = meetingDetailBean.meet_attendees.get(i).company;
                peopleBean.companyname = meetingDetailBean.meet_attendees.get(i).companyname;
                if ("1".equals(type)) {
                    comperePeople.add(peopleBean);
                } else if ("2".equals(type)) { // 参会人员
                    joinPeople.add(peopleBean);
                } else if ("3".equals(type)) { // 列席人员
                    summaryPeople.add(peopleBean);
                } else if ("6".equals(type)) { // 外来人员
                    notCompanyPeople.add(peopleBean);
                }
            }
            comperePeopleAdapter.notifyDataSetChanged();
            summaryPeopleAdapter.notifyDataSetChanged();
            joinPeopleAdapter.notifyDataSetChanged();
            notCompanyPeopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示部门选择列表
     */
    private void showDeptPopup(View parentView) {
        // The popup opens right away with an empty list and fills in when the department response
        // arrives. A new adapter is made on each open, and the listener reads the deptList of the
        // latest response.
        final ListPopupWindow popup = new ListPopupWindow(getContext());
        List<String> deptNames = new ArrayList<>();
        deptAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, deptNames);
        popup.setAdapter(deptAdapter);
        popup.setWidth(parentView.getWidth());
        popup.setAnchorView(parentView);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // position indexes deptList. showDepts sets deptList before refreshing the names,
                // so the two line up.
                tvCreateDept.setText(deptList.get(position).deptName);
                authorDeptId = deptList.get(position).deptId;
                Log.e("deptId", authorDeptId);
            }
        });
        popup.show();
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlNet2()).build().create(PartyApiService.class);
        apiService.getMyDeptList(Constants.getToken(), Constants.getSid())
                .compose(new SchedulerTransformer<List<MyDeptListBean>>())
                .subscribe(new ProgressSubscriber<>(getActivity(),
                        new ResultCallback<List<MyDeptListBean>>() {
                            @Override
                            public void onNext(List<MyDeptListBean> myDeptListBeans) {
                                showDepts(myDeptListBeans);
                            }

                            private void showDepts(List<MyDeptListBean> depts) {
                                deptNames.clear();
                                // The whole response replaces deptList, so selections always refer
                                // to the latest fetch.
                                deptList = depts;
                                for (int i = 0; i < deptList.size(); i++) {
                                    deptNames.add(deptList.get(i).deptName);
                                }
                                // About 50dp per row in pixels. For example, 4 departments give a
                                // height of 200dp, so the popup fits its rows without scrolling.
                                popup.setHeight(DimensionUtil.dip2px(getContext(), 50.0F)
                                        * deptNames.size());
                                deptAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable ex) {
                                Toast.makeText(MyApplication.getmContext(), ex.getMessage(),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    public String getTitle() {
        // The getters return the current trimmed text. Times read "yyyy-MM-dd HH:mm" when picked
        // here, or whatever the server sent when loaded.
        return etTitle.getText().toString().trim();
    }

    public String getContent() {
        return etContent.getText().toString().trim();
    }

    public String getStartTime() {
        return tvStartTime.getText().toString().trim();
    }

    public String getPlanEndTime() {
        return tvPlanEndTime.getText().toString().trim();
    }

    public String getSignTime() {
        return tvSignTime.getText().toString().trim();
    }

    /**
     * Returns the live list, not a copy. A change made by the host shows in the grid after the
     * adapter is next notified.
     */
    public List<BaseSelectPeopleBean> getComperePeople() {
        return comperePeople;
    }

    public List<BaseSelectPeopleBean> getJoinPeople() {
        return joinPeople;
    }

    public List<BaseSelectPeopleBean> getSummaryPeople() {
        return summaryPeople;
    }

    public List<BaseSelectPeopleBean> getNotCompanyPeople() {
        return notCompanyPeople;
    }

    public String getAuthorDeptId() {
        return authorDeptId;
    }

    /**
     * Only newly picked files, each wrapped as a File from its stored path. Server attachments
     * that were kept come from getMeetFiles instead.
     */
    public List<File> getSelectedFiles() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
        }
        return files;
    }

    public List<MeetingDetailBean.Appendix> getMeetFiles() {
        return meetFiles;
    }
}
