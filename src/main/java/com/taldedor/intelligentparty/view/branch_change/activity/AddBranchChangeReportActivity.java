/*
 * Lets the user upload a branch change report made of a name, a change date from a day picker and
 * up to ten picked documents. Saving checks the name and then the date. It then uploads each
 * picked file through UploadFileUtils and, once the successes match the number of files, posts the
 * uploaded names and server paths to the Java server for the user's department. Picked paths and
 * their display names are kept as two parallel lists that are refreshed together when the file
 * picker returns. A successful save returns RESULT_OK with an empty Intent and closes the screen.
 */
package com.taldedor.intelligentparty.view.branch_change.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.AddBranchChangeReportPermissions;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddBranchChangeReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.et_name)
    VoiceEditText etName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;

    //选中文件的数据源
    private AddFileAdapter fileAdapter;
    /**
     * Full paths of the picked documents in picker order; they are handed back to the picker so a
     * new pick starts from the current selection, and turned into File objects on submit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Display names, one per entry of selectedFilePaths at the same index; the adapter is built
     * with this list object, so it is cleared and refilled rather than reassigned.
     */
    private List<String> selectedFileNames;
    /**
     * reportName and reportTime are set by submit after validation and read by saveReport once the
     * uploads finish.
     */
    private String reportName;
    private String reportTime;
    private TimePickerView timePicker;
    /**
     * A new dialog is made on each submit, and the upload callbacks dismiss whichever one is
     * current.
     */
    private XProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_add_party_committee_change_report;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("上传换届报告");
        tvCommit.setText("保存");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        tvDeptName.setText(Constants.getDeptName());
        // ORs the underline flag into the existing paint flags so the other flags keep their
        // values.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        selectedFileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, selectedFileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The picker is built once and reused on every date click; setType shows only year, month
        // and day.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                long currentTime = 0;
                try {
                    // Formatting now and parsing it back drops the clock time, giving the start of
                    // today in milliseconds; if parsing fails, currentTime stays 0 and the
                    // past-date check is skipped.
                    currentTime = sf.parse(sf.format(new Date())).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The view here is the one passed to show, which is tvTime, so its id tells which
                // field asked for the date.
                switch (view.getId()) {
                    case R.id.tv_time:
                        // A date before the start of today is refused with a toast; today and
                        // later days are written back as yyyy-MM-dd.
                        if (currentTime != 0 && currentTime > date.getTime()) {
                            Toast.makeText(AddBranchChangeReportActivity.this, "更换时间不能小于当前时间", Toast.LENGTH_SHORT).show();
                        } else {
                            tvTime.setText(sf.format(date));
                        }
                        break;
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_upload_file, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.ll_time://选择换届时间
                hideKeyboard(etName);
                // The picker opens on the date already shown in tvTime, or on the current day when
                // none is set; the keyboard is hidden first so it does not cover the picker.
                Calendar selectedDate = Calendar.getInstance();
                String time = tvTime.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    Date date = DateUtil.string2date(time, "yyyy-MM-dd");
                    selectedDate.setTime(date);
                }
                timePicker.setDate(selectedDate);
                timePicker.show(tvTime);
                break;
            case R.id.tv_upload_file:
                // File picking waits on the permission request, whose answer comes back through
                // onRequestPermissionsResult.
                AddBranchChangeReportPermissions.requestPermissions(this);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick changes anything; a cancelled pick keeps the earlier
        // selection.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // 清空已选文件数据
            selectedFilePaths.clear();
            // Both lists are emptied before the new result is copied in, because the picker
            // returns the whole selection, not only additions; with null data the selection ends
            // up empty.
            selectedFileNames.clear();
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            //遍历获取文件名称
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                String filePath = selectedFilePaths.get(i);
                // The name is the text after the last slash, so /storage/docs/report.pdf gives
                // report.pdf; a path with no slash gives -1 here and so keeps the whole string.
                int index = selectedFilePaths.get(i).lastIndexOf("/");
                String fileName = filePath.substring(index + 1);
                int index1 = fileName.lastIndexOf(".");
                String suffix = fileName.substring(index1 + 1);
                selectedFileNames.add(fileName);
            }

            // 刷新RecyclerView显示
            fileAdapter.refresh();
        }
    }

    /**
     * Caps the pick at ten documents and marks the current paths as already chosen.
     */
    public void openFilePicker() {
        // 文件选择器逻辑
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths) // 将已选中的文件传入选择器
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AddBranchChangeReportPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    private void submit() {
        // Name is checked before date; the first empty one shows its toast and nothing is
        // uploaded.
        reportName = etName.getText().toString().trim();
        if (TextUtils.isEmpty(reportName)) {
            Toast.makeText(this, "请输入报告名称", Toast.LENGTH_SHORT).show();
            return;
        }
        reportTime = tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(reportTime)) {
            Toast.makeText(this, "请选择换届时间", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
        }
        // The dialog is shown before the file count is checked, so the branch with no files has to
        // dismiss it again.
        progressDialog = new XProgressDialog(this, 2);
        progressDialog.show();
        if (files.size() > 0) {
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            // Each success is added to uploadFileBeans; with three files, the third success makes
            // the sizes equal, which dismisses the dialog and calls saveReport.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean result) {
                    uploadFileBeans.add(result);
                    //确定所有文件都上传完成
                    if (uploadFileBeans.size() == files.size()) {
                        progressDialog.dismiss();
                        saveReport(uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String error) {
                    // The dialog may already be dismissed by an earlier failure, hence the check.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // At least one file is required, so no report is saved without one.
            progressDialog.dismiss();
            Toast.makeText(this, "请上传换届报告", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    private void saveReport(List<UploadFileBean> uploadFileBeans) {
        String files = null;
        // Each upload result becomes a BaseFileBean carrying its name and server path, and the
        // list is sent as one JSON array string; with no results, files stays null.
        if (uploadFileBeans != null && uploadFileBeans.size() > 0) {
            List<BaseFileBean> baseFileBeans = new ArrayList<>();
            for (int j = 0; j < uploadFileBeans.size(); j++) {
                BaseFileBean baseFileBean = new BaseFileBean();
                baseFileBean.file_name = uploadFileBeans.get(j).name;
                baseFileBean.file_path = uploadFileBeans.get(j).contentSourcePath;
                baseFileBeans.add(baseFileBean);
            }
            files = GsonUtils.toJson(baseFileBeans);
        }

        // Builds a client for the Java base URL from the shared Retrofit instance. The report belongs
        // to the user's branch, whose company report list shows it.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .addCompanyReport(Constants.getDeptId(), reportName, reportTime, files)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // Any success shows the toast and closes the screen.
                        handleSuccess();
                    }

                    public void handleSuccess() {
                        Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        // An Intent is returned rather than none because BranchChangeActivity
                        // reloads the report list only when the returned data is non-null.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyboard(View
                                      view) {

        // Hides the keyboard through the given view's window token, skipping this when the input
        // service is not returned.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }

    }
}
