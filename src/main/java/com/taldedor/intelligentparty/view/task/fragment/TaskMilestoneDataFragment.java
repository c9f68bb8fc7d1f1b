/*
 * Shows the submitted part of one task milestone: the submit remark as HTML in a WebView, and its
 * submitted files in a four-column grid that can be tapped to open. After the view is built,
 * initData fetches the milestone with the id from the arguments, and showMilestone adds each file
 * to the list the adapter draws. A tap stores its position and goes through
 * TaskMilestoneDataPermissions. openSelectedFile then opens the stored position through openFile.
 * openFile reuses a file already saved under external storage, or downloads it first with
 * downloadFile, asking before it uses mobile data.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.adapter.BaseFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskMilestoneDataPermissions;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class TaskMilestoneDataFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFile;

    /**
     * Read from the "milestoneId" argument in initView; stays null when the fragment has no
     * arguments.
     */
    private String milestoneId;
    /**
     * Backing list shared with fileAdapter, so rows added here show up after notifyDataSetChanged.
     */
    private List<BaseFileBean> files;
    private BaseFileAdapter fileAdapter;
    /**
     * Grid position of the last tapped file, kept between the tap and openSelectedFile.
     */
    private int selectedFileIndex;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            milestoneId = getArguments().getString("milestoneId");
        }
        // Four files per row.
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        files = new ArrayList<>();
        // The adapter gets this same list instance, which showMilestone fills later.
        fileAdapter = new BaseFileAdapter(getContext(), files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        // No null check on milestoneId here, so the request is sent with whatever initView read.
        loadMilestone();
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new BaseFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // The position is saved before the permission step because openSelectedFile takes
                // no argument and reads it from this field.
                selectedFileIndex = position;
                TaskMilestoneDataPermissions.checkAndRequest(TaskMilestoneDataFragment.this);
            }
        });
    }

    /**
     * Opens whatever position the last tap stored; with no tap yet the field is 0, the first file.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on with the request code and grants, so the permissions helper can
        // match it to its own request.
        TaskMilestoneDataPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_milestone_data;
    }

    private void loadMilestone() {
        // Builds a Retrofit from the shared client with the question-service base URL, then asks
        // for the milestone by token, sid and milestoneId. The ProgressSubscriber is tied to the
        // host activity, and results arrive in the callback below.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getMilestoneDetail(Constants.getToken(), Constants.getSid(), milestoneId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<TaskMilestoneBean.Milestone>() {
                    @Override
                    public void onNext(TaskMilestoneBean.Milestone milestone) {
                        showMilestone(milestone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only shows the error message; the view keeps whatever it showed
                        // before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null milestone leaves the page unchanged.
     */
    private void showMilestone(TaskMilestoneBean.Milestone milestone) {
        if (milestone == null) {
            return;
        }
        if (milestone.getSubmitRemark() != null) {
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            // The remark is loaded as an HTML string with no base URL, as UTF-8 text.
            wvContent.loadDataWithBaseURL(null, milestone.getSubmitRemark(), "text/html", "UTF-8", null);
        }
        List<TaskMilestoneBean.MilestoneFile> addSubmitFiles = milestone.getAddSubmitFiles();
        // The label and the adapter are touched only when files exist, so with none the label
        // keeps the text from the layout.
        if (addSubmitFiles != null && addSubmitFiles.size() > 0) {
            for (int i = 0; i < addSubmitFiles.size(); i++) {
                TaskMilestoneBean.MilestoneFile addSubmitFile = addSubmitFiles.get(i);
                // Null entries are skipped, so the count can be lower than the server list size.
                // Files are appended, not replacing earlier ones.
                if (addSubmitFile != null) {
                    BaseFileBean baseFileBean = new BaseFileBean();
                    baseFileBean.file_path = addSubmitFile.getFilePath();
                    baseFileBean.file_name = addSubmitFile.getFileName();
                    files.add(baseFileBean);
                }
            }
            // For three files the label reads "附件(3)".
            tvFile.setText("附件(" + files.size() + ")");
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works out one cache name per file from the MD5 of its server path plus its extension. It
     * opens the viewer at once if that file is already on disk; otherwise it downloads it first.
     */
    private void openFile(int position) {
        // With no dot in file_path, the extension is empty.
        // The extension keeps its leading dot.
        String extension = files.get(position).file_path.lastIndexOf(".") < 0 ? "" : files.get(position).file_path.substring(files.get(position).file_path.lastIndexOf("."));
        // Same directory and name as the ones downloadFile writes to, so a file downloaded once is
        // found here on the next tap.
        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).file_path) + "." + extension;
        boolean exists = FileUtils.isFileExists(localPath);
        if (!exists) {
            // On Wi-Fi the download starts without asking; on any other network the user must
            // confirm first.
            boolean wifi = NetworkUtil.isWifi(getContext());
            if (wifi) {
                // Remote URL is the image host base joined with the stored file_path.
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).file_path, MD5Util.md5Encryption(files.get(position).file_path) + "." + extension);
            } else {
                // Cancel closes the dialog and nothing else; only the positive button starts the
                // download.
                new AlertDialog.Builder(getContext()).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).file_path, MD5Util.md5Encryption(files.get(position).file_path) + "." + extension);
                            }
                        }).show();

            }
        } else {
            Intent intent = new Intent(getContext(), EnclosureDetailActivity.class);
            // The viewer gets the local file path under the "url" extra, not the remote URL.
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).file_path) + "." + extension);
            startActivity(intent);
        }
    }

    /**
     * Downloads url into the external storage root under fileName while a blocking progress dialog
     * shows, then opens the saved file in the viewer.
     */
    private void downloadFile(String url, final String fileName) {
        final XProgressDialog xProgressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        // Neither back nor an outside touch closes the dialog; only the two callbacks below
        // dismiss it.
        xProgressDialog.setCancelable(false);
        xProgressDialog.setCanceledOnTouchOutside(false);
        xProgressDialog.show();

        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The request carries the tag "downloadTest" and medium priority, and the file is written
        // to dirPath/fileName.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                        // progress is not shown
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Gone with its screen (turned, say), the fragment has no context to open the
                        // file with, and its dialog went with the screen. The file stays for the next
                        // tap.
                        if (getContext() == null) {
                            return;
                        }
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        Intent intent = new Intent(getContext(), EnclosureDetailActivity.class);
                        // dirPath plus fileName is the same localPath that openFile checks.
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        // On failure the dialog closes and a "下载失败" toast appears; a partly
                        // written file, if any, is not removed here.
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
