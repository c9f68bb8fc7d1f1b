/*
 * Lets the user write a remark and attach files for one milestone, then submits both. The
 * milestone id and completion status come from the fragment arguments. With an id,
 * onFragmentFirstVisible loads any earlier remark and attached files, and statuses 4 and 5 lock
 * the form. All attached names sit in one list shown by the file adapter, with server files first
 * and newly picked local paths after them, and the load, pick and delete paths all keep that
 * order. Submitting uploads the picked local files, waits until each upload has reported success,
 * then posts their JSON together with the remark.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskMilestoneCommitDataPermissions;

public class TaskMilestoneCommitDataFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_confirm_commit)
    TextView tvConfirmCommit;
    /**
     * These are absolute paths of locally picked files, and their names occupy the positions after
     * the milestoneFiles names in fileNames.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Display names are kept in adapter order, with the milestoneFiles names first and then the
     * names of the selectedFilePaths.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * This is 0 when no arguments are given, which leaves the form editable.
     */
    private int completeStatus;
    private String milestoneId;
    private String content;
    /**
     * These files are already on the server; they are listed and can be deleted, but submit
     * uploads only selectedFilePaths.
     */
    private List<TaskMilestoneBean.MilestoneFile> milestoneFiles = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_milestone_commit_data;
    }

    @Override
    public void initView(View view) {
        // The underline flag is added while the existing paint flags are kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (getArguments() != null) {
            milestoneId = getArguments().getString("milestoneId");
            completeStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);
        // Statuses 4 and 5 make the form read-only, with no file deletion, no editing and no
        // reaction to upload or submit taps.
        if (completeStatus == 4 || completeStatus == 5) {
            fileAdapter.setDeletable(false);
            etContent.setEnabled(false);
            tvUploadFile.setClickable(false);
            tvConfirmCommit.setClickable(false);
        }
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions map onto the two backing lists by offset. With 2 server files and 3
                // picked, position 3 removes selectedFilePaths[1] and position 1 removes
                // milestoneFiles[1], and then fileNames drops the same position.
                if (position >= milestoneFiles.size()) {
                    selectedFilePaths.remove(position - milestoneFiles.size());
                } else {
                    milestoneFiles.remove(position);
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        // Without an id there is nothing to load, and the form starts empty.
        if (milestoneId != null) {
            loadMilestone();
        }
    }

    @OnClick({R.id.tv_upload_file, R.id.tv_confirm_commit, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // Opening the picker goes through the permissions helper instead of calling
                // pickFiles directly.
                TaskMilestoneCommitDataPermissions.checkAndRequest(this);
                break;
            case R.id.tv_confirm_commit:
                submit();
                break;
            case R.id.tv_cancel:
                // getActivity returns null once the fragment is detached, and finishing is skipped
                // in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    public void pickFiles() {
        // The picker allows at most 10 files and opens with the current picked paths already
        // marked.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker result replaces the picked paths entirely, and fileNames is rebuilt from
            // scratch with server names first and the new picks after them, which keeps the order
            // that onDelete relies on.
            selectedFilePaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            if (milestoneFiles != null && milestoneFiles.size() > 0) {
                for (int i = 0; i < milestoneFiles.size(); i++) {
                    TaskMilestoneBean.MilestoneFile milestoneFile = milestoneFiles.get(i);
                    if (milestoneFile != null) {
                        String fileName = milestoneFile.getFileName();
                        if (!TextUtils.isEmpty(fileName)) {
                            fileNames.add(fileName);
                        }
                    }
                }
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last slash, so /storage/docs/plan.pdf
                // gives plan.pdf, and a path with no slash is kept whole because lastIndexOf
                // returns -1.
                String text = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                int pos = text.lastIndexOf(".");
                String type = text.substring(pos + 1);
                //布局添加文件名
                fileNames.add(text);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // delegate the permission handling to the dispatcher
        TaskMilestoneCommitDataPermissions.onRequestResult(this, requestCode, grantResults);
    }

    private void loadMilestone() {
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        // The response goes to fillMilestone, which appends to the lists rather than clearing
        // them.
        partyApiService.getMilestone(Constants.getToken(), Constants.getSid(), milestoneId)
                .compose(new SchedulerTransformer<TaskMilestoneBean.Milestone>())
                .subscribe(new ProgressSubscriber<TaskMilestoneBean.Milestone>(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        fillMilestone((TaskMilestoneBean.Milestone) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillMilestone(TaskMilestoneBean.Milestone milestone) {
        if (milestone == null) {
            return;
        }
        // The remark is parsed as HTML for display, and submit later reads the box as plain text,
        // so any markup is not sent back.
        if (milestone.getSubmitRemark() != null) {
            etContent.setText(Html.fromHtml(milestone.getSubmitRemark()));
        }
        // This local list shadows the field. Only entries with a non-empty name are copied into
        // this.milestoneFiles, which keeps that list aligned one-to-one with the names added to
        // fileNames.
        List<TaskMilestoneBean.MilestoneFile> milestoneFiles = milestone.getAddSubmitFiles();
        if (milestoneFiles != null && milestoneFiles.size() > 0) {
            for (int i = 0; i < milestoneFiles.size(); i++) {
                TaskMilestoneBean.MilestoneFile milestoneFile = milestoneFiles.get(i);
                if (milestoneFile != null) {
                    String fileName = milestoneFile.getFileName();
                    if (!TextUtils.isEmpty(fileName)) {
                        this.milestoneFiles.add(milestoneFile);
                        fileNames.add(fileName);
                    }
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // The trimmed text is stored in the field so that commitData, which may run later from the
        // upload callback, sends this same value.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        final ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File f = new File(selectedFilePaths.get(i));
            files.add(f);
        }
        if (files.size() > 0) {
            final List<UploadFileBean> uploads = new ArrayList<>();
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploads.add(uploadFileBean);
                    // The commit fires when the success count reaches the file count, so with 3
                    // files it runs on the third success. onFailed only shows a message, and
                    // commitData is called only from here.
                    if (uploads.size() == files.size()) {
                        commitData(uploads);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no picked files the upload step is skipped, and null is sent as the file field.
            commitData(null);
        }
    }

    private void commitData(List<UploadFileBean> uploads) {
        String submitFileStrs = null;
        // The uploaded results are sent as one JSON string, and the field stays null when nothing
        // was uploaded.
        if (uploads != null && uploads.size() > 0) {
            submitFileStrs = GsonUtils.toJson(uploads);
        }
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class);
        partyApiService.commitMilestoneData(Constants.getToken(), Constants.getSid(), milestoneId, submitFileStrs, content)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        onSubmitSuccess((NoDataBean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void onSubmitSuccess(NoDataBean noDataBean) {
        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
        // After the success toast, the hosting screen closes if the fragment is still attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
