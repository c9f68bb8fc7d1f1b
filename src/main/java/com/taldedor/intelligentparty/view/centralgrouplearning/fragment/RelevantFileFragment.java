/*
 * Lists the files attached to the task whose id is stored in the "into" preferences. The user can
 * upload more files or tap one to open it. Both actions first record what is wanted in
 * pendingAction and ask for storage permission through RelevantFileFragmentPermissions;
 * runPendingAction then starts the file picker or opens the chosen file. Picked paths arrive in
 * onActivityResult and are uploaded one by one. The resulting beans go in one JSON list to
 * addDelTaskFiles, and the list is then reloaded. Opening downloads the file to external storage
 * under a hashed name unless a copy already exists.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskAssociatedFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemFileBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RelevantFileFragmentPermissions;
import unnamed.RetrofitClient;

/**
 * 相关文件
 */

public class RelevantFileFragment extends BaseFragment2 {
    /**
     * onActivityResult only handles picker results that carry this code together with RESULT_OK.
     */
    private static final int TASK_FILE_REQUEST_CODE = 234;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.smart_relevant)
    SmartRefreshLayout smartRelevant;
    private String taskId;
    /**
     * 1 means pick files to upload and 2 means open the file at selectedPosition. It is set before
     * each permission request and read by runPendingAction.
     */
    private int pendingAction;
    /**
     * Adapter position of the file to open, set together with pendingAction 2.
     */
    private int selectedPosition;
    /**
     * The same list instance is handed to the adapter, so showFiles edits it in place and then
     * notifies the adapter.
     */
    private List<TaskSystemFileBean> files;
    private TaskAssociatedFileAdapter adapter;
    int counter = 0;

    /**
     * The files of the latest pick. It is cleared and refilled on each successful pick.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    public void initView() {
        // Empty string when no task id was stored; every request below then sends it as is.
        taskId = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE).getString("taskId", "");
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        adapter = new TaskAssociatedFileAdapter(getContext(), files);
        rvList.setAdapter(adapter);


    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 点击文件
        adapter.setOnOpenFileListener(new TaskAssociatedFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // The open waits for the storage permission result and does not happen here.
                pendingAction = 2;
                selectedPosition = position;
                RelevantFileFragmentPermissions.requestStoragePermission(RelevantFileFragment.this);
            }
        });
    }

    @OnClick({R.id.tv_upload_file})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // Picking waits for permission in the same way; runPendingAction starts the
                // picker.
                pendingAction = 1;
                RelevantFileFragmentPermissions.requestStoragePermission(RelevantFileFragment.this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads every time the fragment becomes visible, not only the first time.
        if (isVisible) {
            loadFiles();
        }
    }

    /**
     * 加载相关文件
     */
    private void loadFiles() {
        // Each call derives a new Retrofit instance from the shared client, using the question
        // base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // Page 1 with a page size of Integer.MAX_VALUE requests all files in a single page.
        service.getTaskFiles(Constants.getToken(), Constants.getSid(),
                taskId, null, null, null, 1, Integer.MAX_VALUE)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<List<TaskSystemFileBean>>() {
                    @Override
                    public void onNext(List<TaskSystemFileBean> object) {
                        showFiles(object);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the current list stays as it is and only the error message is
                        // shown.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showFiles(List<TaskSystemFileBean> object) {
        // Clearing first means a null or empty result empties the list and shows the no-data text.
        files.clear();
        if (object != null && object.size() > 0) {
            files.addAll(object);
        }
        if (files.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // A full refresh is needed because the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_relevant_file_fragment;
    }

    /**
     * Runs the action stored in pendingAction; any other value, such as the initial 0, does
     * nothing.
     */
    public void runPendingAction() {
        if (pendingAction == 1) {
            // At most 10 files, starting with nothing ticked.
            FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(new ArrayList<String>())
                    .pickFile(this);
        } else if (pendingAction == 2) {
            // Uses the position saved at tap time, so the list must not have changed since then.
            openFile(selectedPosition);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RelevantFileFragmentPermissions.onStoragePermissionResult(RelevantFileFragment.this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results for other request codes are ignored and leave selectedPaths
        // untouched.
        if (requestCode == TASK_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Clearing stops paths from an earlier pick from being uploaded again.
            selectedPaths.clear();
            if (data != null) {
                // With no intent data the list stays empty, which leads to an empty submission
                // below.
                selectedPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            // 开始上传文件
            uploadSelectedFiles();
        }
    }

    private void uploadSelectedFiles() {
        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            File file = new File(selectedPaths.get(i));
            fileList.add(file);
        }
        // Example: three picked paths start three uploads, and only the third successful callback
        // submits the batch.
        if (fileList.size() > 0) {
            //上传文件
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils fileUtils = new UploadFileUtils(getContext(), fileList);
            fileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    // Successes are counted against the number of files. If any upload fails, the
                    // count never reaches that number, so only the failure toast appears and
                    // nothing is submitted.
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == fileList.size()) {
                        submitUploadedFiles(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Picking no files still calls the server, with an empty JSON list.
            submitUploadedFiles(null);
        }
    }

    private void submitUploadedFiles(List<UploadFileBean> object) {
        // A null list becomes an empty one so the request always carries a JSON array.
        if (object == null) {
            object = new ArrayList<>();
        }
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        // The uploaded file beans go to the server as one JSON string tied to taskId.
        service.addDelTaskFiles(Constants.getToken(), Constants.getSid(),
                taskId, null, GsonUtils.toJson(object))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean object) {
                        Toast.makeText(MyApplication.getmContext(), "上传成功", Toast.LENGTH_SHORT).show();
                        // 刷新列表
                        loadFiles();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 打开文件
     */
    private void openFile(final int position) {
        // The extension includes the dot: "a/b.pdf" gives ".pdf". With no '.', the extension is
        // empty. The local copy is named external storage root + "/" + md5(filePath) + extension,
        // so the same server path always maps to one file and a second open skips the download.
        String fileFormat = files.get(position).filePath.lastIndexOf(".") < 0 ? "" : files.get(position).filePath.substring(files.get(position).filePath.lastIndexOf("."));
        // 判断文件要打开的路径是否存在
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).filePath) + fileFormat)) {
            // 打开路径不存在，开始下载文件,走接口
            if (NetworkUtil.isWifi(MyApplication.getmContext())) {
                //是wifi
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).filePath, MD5Util.md5Encryption(files.get(position).filePath) + fileFormat);
            } else {
                // Off Wi-Fi the download waits for the user to confirm in a dialog, and cancelling
                // closes it without downloading. The click handler looks the file up again by
                // position, so the list must still hold the same entry when the user confirms.
                new AlertDialog.Builder(getContext()).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确定则下载文件
                        downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).filePath, MD5Util.md5Encryption(files.get(position).filePath) + fileFormat);
                    }
                }).show();
            }

        } else {
            // 打开文件
            String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).filePath) + fileFormat;
            // A cached copy is opened directly, with no network access.
            FileOpenUtil.openFile(getContext(), finalDirPath);
        }
    }

    /**
     * 下载文件
     */
    private void downloadFile(String fileUrl, final String fileName) {
        //加载显示条
        final XProgressDialog xProgressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        // Back and outside taps cannot dismiss the dialog, so it stays until the download
        // completes or fails.
        xProgressDialog.setCancelable(false);
        xProgressDialog.setCanceledOnTouchOutside(false);
        xProgressDialog.show();
        // The download goes to the external storage root, the same directory openFile checks for a
        // cached copy.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The file is saved under the hashed name from openFile, so the next open of this path
        // finds it and skips the download.
        AndroidNetworking.download(fileUrl, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        //下载完成
                        Log.e("555", "完成");
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        // Opens the new file by the same path it was written to.
                        FileOpenUtil.openFile(getContext(), dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // 下载失败
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            // The dialog is closed on failure too; since it cannot be cancelled,
                            // it would otherwise block the screen.
                            xProgressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
