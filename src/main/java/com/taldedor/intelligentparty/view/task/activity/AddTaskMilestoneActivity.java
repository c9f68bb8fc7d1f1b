/*
 * Screen for creating or editing one milestone of a task. A null milestoneId extra means create;
 * otherwise the stored milestone is fetched, and its fields, time locks and attachment list are
 * filled in. Start and end times come from one shared time picker, whose callback checks them
 * against now and against each other before writing them to the text views. Attachments live in
 * two lists, stored files (milestoneFiles) and newly picked paths (selectedFilePaths), and
 * fileNames mirrors both in that order for the adapter. Submitting validates the inputs, uploads
 * any new files, then sends new and stored attachments together in one save request; a reset
 * request is also available.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.AddTaskMilestoneResultBean;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AddTaskMilestonePermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddTaskMilestoneActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    /**
     * Shows fileNames. It is created in initView and given its delete listener in initListener, so
     * initView must run before initListener.
     */
    private AddFileAdapter fileAdapter;
    @BindView(R.id.tv_commit)
    TextView tvSave;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;

    /**
     * Extras from the launching intent. milestoneId also selects the create or edit path in
     * initView, initData, resetCompleteStatus and the save request.
     */
    private String taskId;
    private String milestoneId;

    /**
     * Copied from the inputs by submit and read later by saveMilestone, which may run only after
     * asynchronous uploads finish.
     */
    private String title;
    private String content;
    private String number;
    private String startTime;
    private String endTime;

    /**
     * Display names for the adapter: names from milestoneFiles first, then the file names of
     * selectedFilePaths. An adapter index below milestoneFiles.size() is therefore a stored file,
     * and the rest are new picks.
     */
    private List<String> fileNames;
    /**
     * Local paths of newly picked files. The picker returns the whole selection, so
     * onActivityResult replaces this list rather than appending to it.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Attachments already stored on the server, loaded by fillMilestone; only entries with a
     * non-empty file name are kept.
     */
    private List<TaskMilestoneBean.MilestoneFile> milestoneFiles = new ArrayList<>();

    /**
     * Both default to 0 when the extra is absent. taskNoViewCompleteStatus 4 or 5 makes the form
     * read-only; milestoneStatus 1 locks the time rows, and the value is also sent with the save
     * request.
     */
    private int taskNoViewCompleteStatus;
    private int milestoneStatus;

    @Override
    public int getLayout() {
        return R.layout.activity_add_task_milestone;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);

        taskId = getIntent().getStringExtra("taskId");
        milestoneId = getIntent().getStringExtra("milestoneId");
        taskNoViewCompleteStatus = getIntent().getIntExtra("taskNoViewCompleteStatus", 0);
        milestoneStatus = getIntent().getIntExtra("milestoneStatus", 0);

        // Adds the underline flag while keeping the paint's existing flags.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (milestoneId == null){ //milestoneId 为空代表新增, 否则代表修改
            tvTitle.setText("新增里程碑");
        } else {
            tvTitle.setText("修改里程碑");
        }

        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

        // For status 4 or 5, all three text inputs, both time rows and the upload link are
        // disabled and reset is hidden; the save button is not relabeled or shown on this path.
        if (taskNoViewCompleteStatus == 4 || taskNoViewCompleteStatus == 5){
            etTitle.setEnabled(false);
            etContent.setEnabled(false);
            etNumber.setEnabled(false);
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
            tvUploadFile.setClickable(false);
            tvReset.setVisibility(View.GONE);
        } else {
            tvSave.setText("保存");
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setTextColor(getResources().getColor(R.color.colorPrimary));

            // 里程碑状态为1时,开始时间和结束时间不能修改
            if (milestoneStatus == 1){
                llStartTime.setClickable(false);
                llEndTime.setClickable(false);

                // The reset button appears only when editing an existing milestone, since
                // resetCompleteStatus needs a milestoneId.
                if (milestoneId != null){
                    tvReset.setVisibility(View.VISIBLE);
                }
            } else {
                tvReset.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        // Maps the adapter position back to its source list using the stored-first order of
        // fileNames. Example: with 2 stored files and 3 new picks, pos 3 removes
        // selectedFilePaths[1] and fileNames[3], while pos 1 removes milestoneFiles[1] and
        // fileNames[1].
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                if (pos >= milestoneFiles.size()){
                    selectedFilePaths.remove(pos - milestoneFiles.size());
                } else {
                    milestoneFiles.remove(pos);
                }
                fileNames.remove(pos);
                fileAdapter.refresh();
            }
        });

        // One picker serves both time rows. onClick passes the tapped text view to show(), and
        // that view comes back here as v, so its id chooses which time is being set. setType shows
        // year through minute and hides seconds.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // time is the text displayed, while comparisons use the 'yyyy-MM-dd HH:mm' form.
                // onClick parses the shown text back with that pattern, so the two formats must
                // agree.
                String time = DateUtil.getCurrentDateYMRHM(date);
                switch (v.getId()) {
                    case R.id.tv_start_time:
                        // These locals shadow the startTime and endTime fields, so picking a time
                        // never changes the fields; only submit sets them. They are declared in
                        // this case and reassigned in the next, since a switch shares one scope.
                        String startTime = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                        String endTime = tvEndTime.getText().toString().trim();
                        // A compare result of 3 against the current minute rejects the pick with a
                        // toast and leaves the text view unchanged.
                        if (DateUtil.timeCompare(startTime, DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") == 3) {
                            Toast.makeText(AddTaskMilestoneActivity.this, "开始时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Checked only when both times exist; a result of 1 when comparing start
                        // with end rejects the pick.
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            if (DateUtil.timeCompare(startTime, endTime, "yyyy-MM-dd HH:mm") == 1) {
                                Toast.makeText(AddTaskMilestoneActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (time != null) tvStartTime.setText(time);
                        break;
                    case R.id.tv_end_time:
                        // Mirrors the start-time case with the roles swapped: the new end is
                        // checked against now and against the start already shown.
                        endTime = DateUtil.dateToString(date, "yyyy-MM-dd HH:mm");
                        startTime = tvStartTime.getText().toString().trim();
                        if (DateUtil.timeCompare(endTime, DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") == 3) {
                            Toast.makeText(AddTaskMilestoneActivity.this, "结束时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            if (DateUtil.timeCompare(startTime, endTime, "yyyy-MM-dd HH:mm") == 1) {
                                Toast.makeText(AddTaskMilestoneActivity.this, "结束时间不能小于开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (time != null) tvEndTime.setText(time);
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @Override
    public void initData() {
        // Only the edit path loads data; a new milestone starts with empty fields.
        if (milestoneId != null){
            loadMilestone();
        }
    }

    private void loadMilestone() {
        // Each request builds its service from the shared Retrofit instance, with
        // UrlUtil.getQuestionUrl() as the base URL.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);

        // ProgressSubscriber delivers the parsed body to onNext as an Object, which is cast to
        // TaskMilestoneBean.Milestone, so the service call must yield that type. Errors only show
        // their message.
        apiService.getMilestoneDetail(Constants.getToken(), Constants.getSid(), milestoneId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleMilestone((TaskMilestoneBean.Milestone) t);
                    }

                    public void handleMilestone(TaskMilestoneBean.Milestone milestone) {
                        fillMilestone(milestone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillMilestone(TaskMilestoneBean.Milestone milestone) {
        // Fields that are empty or null in the response keep whatever the form already shows.
        if (milestone == null) return;

        if (!TextUtils.isEmpty(milestone.getTitle())){
            etTitle.setText(milestone.getTitle());
        }
        if (!TextUtils.isEmpty(milestone.getContent())){
            etContent.setText(milestone.getContent());
        }
        if (milestone.getTmNum() != null){
            etNumber.setText(String.valueOf(milestone.getTmNum()));
        }
        if (!TextUtils.isEmpty(milestone.getStartTime())){
            tvStartTime.setText(milestone.getStartTime());
        }
        if (!TextUtils.isEmpty(milestone.getEndTime())){
            tvEndTime.setText(milestone.getEndTime());
        }


        if (milestone.getStatus() == 1) { //状态为1的不能再改时间
            llStartTime.setClickable(false);
            llEndTime.setClickable(false);
        } else {
            // Otherwise the time rows are locked when comparing now with the stored start returns
            // 1. This status comes from the loaded milestone, while initView used the
            // milestoneStatus extra, so either check can lock the rows.
            int startTimeResult = DateUtil.timeCompare(DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm"), milestone.getStartTime(), "yyyy-MM-dd HH:mm");
            if (startTimeResult == 1) {
                llStartTime.setClickable(false);
                llEndTime.setClickable(false);
            }
        }

        // Stored attachments are appended to milestoneFiles and fileNames together, keeping the
        // two index-aligned; null entries and those without a name go into neither list.
        List<TaskMilestoneBean.MilestoneFile> addFiles = milestone.getAddFiles();
        if (addFiles != null && addFiles.size() > 0) {
            for (int i = 0; i < addFiles.size(); i++) {
                TaskMilestoneBean.MilestoneFile milestoneFile = addFiles.get(i);
                if (milestoneFile==null) {
                    continue;
                }
                String fileName = milestoneFile.getFileName();
                if (!TextUtils.isEmpty(fileName)) {
                    milestoneFiles.add(milestoneFile);
                    fileNames.add(fileName);
                }
            }
            fileAdapter.refresh();
        }
    }

    /**
     * Built in initListener and used by onClick, so it must exist before any time row is tapped.
     */
    private TimePickerView timePicker;

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.ll_start_time, R.id.ll_end_time,
                R.id.tv_upload_file, R.id.tv_commit, R.id.tv_reset})
    public void onClick(View v) {
        // Starts at the current time and is moved to the date already shown, if any, so the picker
        // opens on that date.
        Calendar calendar = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_upload_file:
                // Upload goes through the permission helper, whose request results are forwarded
                // from onRequestPermissionsResult.
                AddTaskMilestonePermissions.checkAndRequest(this);
                break;
            case R.id.ll_start_time:
                String startDate = tvStartTime.getText().toString().trim();
                if (!TextUtils.isEmpty(startDate)) {
                    // Parsed with the same pattern the picker callback compares with, so the shown
                    // text must match it.
                    Date date1 = DateUtil.string2date(startDate, "yyyy-MM-dd HH:mm");
                    calendar.setTime(date1);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvStartTime);
                break;
            case R.id.ll_end_time:
                String endDate = tvEndTime.getText().toString().trim();
                if (!TextUtils.isEmpty(endDate)) {
                    Date date2 = DateUtil.string2date(endDate, "yyyy-MM-dd HH:mm");
                    calendar.setTime(date2);
                }
                timePicker.setDate(calendar);
                timePicker.show(tvEndTime);
                break;
            case R.id.tv_reset:
                showResetDialog();
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    /**
     * Passes the current new-file paths as already selected, so the returned list is the complete
     * new selection, up to 10 files; it arrives in onActivityResult.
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
        // Forwards the grant results to AddTaskMilestonePermissions so it can act on the upload
        // request.
        AddTaskMilestonePermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick is handled; a cancelled pick leaves both lists as they
        // were.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Both lists are rebuilt from scratch, stored names first and then the new picks,
            // which keeps the order onDelete relies on.
            selectedFilePaths.clear();
            fileNames.clear();

            if (data != null){
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }

            for (int i = 0; i < milestoneFiles.size(); i++) {
                TaskMilestoneBean.MilestoneFile milestoneFile = milestoneFiles.get(i);
                if (milestoneFile == null) {
                    continue;
                }
                String fileName = milestoneFile.getFileName();
                if (!TextUtils.isEmpty(fileName)) {
                    fileNames.add(fileName);
                }
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the text after the last '/'; for example, '/sdcard/Download/plan.pdf'
                // gives 'plan.pdf'.
                String fileWithExtension = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String extension = fileWithExtension.substring(fileWithExtension.lastIndexOf(".") + 1);
                fileNames.add(fileWithExtension);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * The dialog layout supplies its own confirm and cancel views. Confirm dismisses before
     * sending the reset; cancel only dismisses.
     */
    private void showResetDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_task_reset_complete_status, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resetCompleteStatus();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void resetCompleteStatus() {
        // Reset applies only to an existing milestone.
        if (milestoneId == null) return;

        List<String> milestoneIds = new ArrayList<>();
        milestoneIds.add(milestoneId);

        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);

        // The single id is sent as a JSON array string, together with taskId and a status of 0; on
        // success the screen closes.
        apiService.updateMilestoneCompleteStatus(Constants.getToken(), Constants.getSid(),
                            taskId, GsonUtils.toJson(milestoneIds), 0)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleReset((NoDataBean) t);
                    }

                    public void handleReset(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "重置完成状态成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void submit() {

        // Inputs are checked in the order title, number, start, end, content, and the first empty
        // one shows a toast and stops. The values are kept in fields because saveMilestone reads
        // them, possibly after uploads complete.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)){
            Toast.makeText(this, "请输入里程碑标题", Toast.LENGTH_SHORT).show();
            return;
        }

        number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)){
            Toast.makeText(this, "请输入编号", Toast.LENGTH_SHORT).show();
            return;
        }

        startTime = tvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)){
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        endTime = tvEndTime.getText().toString().trim();
        if (TextUtils.isEmpty(endTime)){
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            Toast.makeText(this, "请输入描述内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only new picks are uploaded; stored attachments are already on the server and are added
        // in saveMilestone.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        if (files.size() > 0) {
            List<UploadFileBean> fileBeans = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean file) {
                    // Each upload reports separately, and the save is sent once the number of
                    // results equals the file count; with 3 files, it runs on the third success. A
                    // failure only shows a toast, so that count is not reached and nothing is
                    // saved.
                    fileBeans.add(file);
                    if (fileBeans.size() == files.size()) {
                        saveMilestone(fileBeans);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files, null tells saveMilestone that only the stored attachments are sent.
            saveMilestone(null);
        }
    }

    private void saveMilestone(List<UploadFileBean> fileBeans) {

        // Stored attachments are converted and sent alongside any new uploads.
        if (milestoneFiles.size() > 0){
            // fileBeans is null when nothing new was uploaded, so a list is created here for the
            // stored files.
            if (fileBeans == null) {
                fileBeans = new ArrayList<>();
            }
            // Stored files are appended after the uploaded ones, carrying their server path and
            // name.
            for (int i = 0; i < milestoneFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.contentSourcePath = milestoneFiles.get(i).getFilePath();
                bean.name = milestoneFiles.get(i).getFileName();
                fileBeans.add(bean);
            }
        }

        // jsonArray stays null when there are no attachments at all, so the request carries no
        // file list.
        String jsonArray = null;
        if (fileBeans != null && fileBeans.size() > 0) {
            jsonArray = GsonUtils.toJson(fileBeans);
        }

        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);

        // milestoneId is null for a new milestone and set for an edit, so the same call serves
        // both; milestoneStatus is the intent extra.
        apiService.addMilepost(Constants.getToken(), Constants.getSid(), milestoneId, number, taskId, title, startTime, endTime,
                        content, milestoneStatus, jsonArray)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object t) {
                        handleSave((AddTaskMilestoneResultBean) t);
                    }

                    // A successful save shows a toast and closes the screen; the result body is
                    // not read.
                    public void handleSave(AddTaskMilestoneResultBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
