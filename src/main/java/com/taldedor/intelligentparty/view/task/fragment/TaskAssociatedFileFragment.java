/*
 * Shows the files attached to a task and lets the user add files or open one. The list is fetched
 * on every onFragmentResume, and showFiles renders it into the list shared with the adapter. The
 * upload button and a row's open callback both store a pendingAction (and, for opening, the row
 * position) before running the permission helper; dispatchPendingAction later reads those fields
 * to launch the file picker or open the file. Picked paths come back through onActivityResult and
 * are uploaded through UploadFileUtils, then submitted together to the task, after which the list
 * is reloaded. Opening uses a copy cached in external storage, or downloads one first.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskAssociatedFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskAssociatedFilePermissions;

public class TaskAssociatedFileFragment extends AbstractLazyLoadFragment {
    /**
     * These are the values of pendingAction. Its initial value 0 matches neither, so
     * dispatchPendingAction does nothing until a click sets one.
     */
    private static final int ACTION_PENDING_ADD_FILE = 1;
    private static final int ACTION_PENDING_OPEN_FILE = 2;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    private String taskId;//任务id
    /**
     * Read from the arguments in initView. It is 0 when there are no arguments, which keeps upload
     * and delete available.
     */
    private int taskNoViewCompleteStatus;
    private TaskAssociatedFileAdapter taskFileAdapter;
    /**
     * These are the rows shown by the adapter. The list is created once in initView and afterwards
     * only cleared and refilled, never reassigned, because this same list object is handed to the
     * adapter.
     */
    private List<TaskSystemFileBean> taskFiles;
    /**
     * Holds the files picked in the latest pick. It is replaced by the picker's result.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private int pendingAction;//权限申请通过后要执行的操作
    /**
     * Adapter position of the row whose opening was requested. dispatchPendingAction reads it, so
     * it must be set together with pendingAction.
     */
    private int selectedFilePosition;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_associated_file;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            taskNoViewCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
        }
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        taskFiles = new ArrayList<>();
        taskFileAdapter = new TaskAssociatedFileAdapter(getContext(), taskFiles);
        rvList.setAdapter(taskFileAdapter);
        if (taskNoViewCompleteStatus == 4 || taskNoViewCompleteStatus == 5) {//状态4、5时不可编辑
            taskFileAdapter.setShowDelete(false);
            tvUploadFile.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        taskFileAdapter.setOnOpenFileListener(new TaskAssociatedFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // Both fields are set before the permission helper runs, because
                // dispatchPendingAction relies on them to know what to do afterwards.
                pendingAction = ACTION_PENDING_OPEN_FILE;
                selectedFilePosition = position;
                TaskAssociatedFilePermissions.checkAndRequest(TaskAssociatedFileFragment.this);
            }
        });
    }

    @OnClick({R.id.tv_upload_file})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                pendingAction = ACTION_PENDING_ADD_FILE;
                TaskAssociatedFilePermissions.checkAndRequest(this);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentResume() {
        // Reloads from the server on each resume, replacing whatever showFiles last rendered.
        loadFileList();
    }

    /**
     * 加载关联的文件列表
     */
    private void loadFileList() {
        // A fresh service is built on each call from the shared Retrofit instance with the
        // question base URL. submitUploadedFiles repeats the same construction.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        partyApiService.getTaskFiles(Constants.getToken(), Constants.getSid(), taskId, null, null,
                null, 1, Integer.MAX_VALUE).compose(new SchedulerTransformer<List<TaskSystemFileBean>>())
                .subscribe(new ProgressSubscriber<List<TaskSystemFileBean>>(getActivity(), new ResultCallback<List<TaskSystemFileBean>>() {
                    @Override
                    public void onNext(List<TaskSystemFileBean> list) {
                        showFiles(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast with the exception message; taskFiles and
                        // the view keep their previous contents.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示关联的文件
     */
    private void showFiles(List<TaskSystemFileBean> list) {
        // A null or empty response clears the list and shows the no-data view. refreshList runs in
        // both cases, so stale rows disappear.
        taskFiles.clear();
        if (list != null && list.size() > 0) {
            taskFiles.addAll(list);
        }
        //显示无数据视图
        if (taskFiles.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        taskFileAdapter.refreshList();
    }

    public void dispatchPendingAction() {
        // Only the action stored last runs, so a later click overwrites an earlier pending one.
        if (pendingAction == ACTION_PENDING_ADD_FILE) {
            // The picker allows at most 10 files and starts with nothing ticked.
            FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(new ArrayList<String>()).pickFile(this);
        } else if (pendingAction == ACTION_PENDING_OPEN_FILE) {
            openFile(selectedFilePosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the same helper that requested the permission.
        TaskAssociatedFilePermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the document picker request is handled. A cancelled pick
        // leaves the previous selection in place and uploads nothing.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            selectedFilePaths.clear();
            if (data != null) {
                // Replaces the previous pick. With null data the list stays empty, and
                // uploadSelectedFiles then submits an empty list.
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            uploadSelectedFiles();
        }
    }

    private void uploadSelectedFiles() {
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }

        // Each success adds one bean, and the submit fires when the count equals the number of
        // files; for example, with 3 files the third success triggers it once. A failure only
        // shows a toast, so after any failure the count stays short and nothing is submitted.
        // Beans are stored in the order the callbacks arrive, not in pick order.
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size() == files.size()) {
                        submitUploadedFiles(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            submitUploadedFiles(null);
        }
    }

    private void submitUploadedFiles(List<UploadFileBean> uploaded) {
        // Null becomes an empty list, so an empty list rather than null is serialized.
        if (uploaded == null) uploaded = new ArrayList<>();
        String json = GsonUtils.toJson(uploaded);
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // The upload results are sent as the JSON argument. On success the list is reloaded so the
        // new files appear.
        partyApiService.addDelTaskFiles(Constants.getToken(), Constants.getSid(), taskId, null, json).compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        loadFileList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void openFile(int pos) {
        // suffix is everything from the last dot of the server path: "/upload/report.docx" gives
        // ".docx", and a path with no dot gives "". The local name is the MD5 of the whole server
        // path plus that suffix, placed in the external storage root, so the same server path
        // always maps to the same local file.
        String suffix = taskFiles.get(pos).filePath.lastIndexOf(".") < 0 ? "" : taskFiles.get(pos).filePath.substring(taskFiles.get(pos).filePath.lastIndexOf("."));
        String filePath1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + MD5Util.md5Encryption(taskFiles.get(pos).filePath) + suffix;
        // A cached copy is opened directly. Otherwise Wi-Fi downloads at once, while any other
        // network asks for confirmation first, and cancelling does nothing.
        if (!FileUtils.isFileExists(filePath1)) {
            if (NetworkUtil.isWifi(MyApplication.getmContext())) {
                downloadFile(UrlUtil.getJavaImgUrl() + taskFiles.get(pos).filePath,
                        MD5Util.md5Encryption(taskFiles.get(pos).filePath) + suffix);
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + taskFiles.get(pos).filePath,
                                        MD5Util.md5Encryption(taskFiles.get(pos).filePath) + suffix);
                            }
                        }).show();
            }
        } else {
            FileOpenUtil.openFile(getContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                    + MD5Util.md5Encryption(taskFiles.get(pos).filePath) + suffix);
        }
    }

    private void downloadFile(String fileUrl, String fileName) {
        // The dialog cannot be closed with back or an outside tap, so it stays until the download
        // completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);

        // The file is saved under the same directory and name that openFile checks, so after one
        // successful download later opens use the cached file.
        AndroidNetworking.download(fileUrl,
                finalDirPath,
                fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    // Progress is not shown; the dialog only signals that the download is running.
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(getContext(), finalDirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure only a toast is shown, and nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
