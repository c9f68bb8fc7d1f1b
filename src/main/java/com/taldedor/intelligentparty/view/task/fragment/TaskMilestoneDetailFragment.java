/*
 * Shows one task milestone in full: title, creator, creation time, number, start and end times,
 * HTML content and an attachment grid. It also offers delete and edit buttons, whose visibility
 * depends on the arguments, the task status and the milestone data. initView reads the arguments
 * and sets up the grid, initData loads the milestone, and showMilestone fills the views. Edit
 * opens AddTaskMilestoneActivity with request code 1, and a RESULT_OK return reloads the page. A
 * successful delete closes the host activity. Files open as follows: a tap stores its position,
 * the permissions helper runs, and openFile either reuses a saved copy or downloads one.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.app.Activity;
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
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.adapter.BaseFileAdapter;
import com.taldedor.intelligentparty.view.task.activity.AddTaskMilestoneActivity;
import com.taldedor.intelligentparty.view.task.bean.TaskMilestoneBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import unnamed.TaskMilestoneDetailPermissions;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class TaskMilestoneDetailFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tv_milestone_title)
    TextView tvMilestoneTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_delete_milestone)
    TextView tvDeleteMilestone;
    @BindView(R.id.tv_update_milestone)
    TextView tvUpdateMilestone;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    /**
     * Milestone and task ids from the arguments; both are sent with delete, and both are passed to
     * the edit screen.
     */
    private String milestoneId;
    private String taskId;
    /**
     * Task status from the "taskNoViewCompleteStatus" argument; 4 and 5 hide the edit button.
     */
    private int taskCompleteStatus;
    private List<BaseFileBean> files;
    private BaseFileAdapter fileAdapter;
    /**
     * Both must be "1" for the edit and delete buttons to be shown.
     */
    private String jumpType;
    private String fromJumpType;
    /**
     * Starts from the arguments; each load replaces it with the server status, so the edit screen
     * gets the latest value.
     */
    private int milestoneStatus;
    private int selectedFileIndex;

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            milestoneId = getArguments().getString("milestoneId");
            taskId = getArguments().getString("taskId");
            // Bundle.getInt gives 0 when the key is absent.
            taskCompleteStatus = getArguments().getInt("taskNoViewCompleteStatus");
            jumpType = getArguments().getString("jumpType");
            fromJumpType = getArguments().getString("fromJumpType");
            milestoneStatus = getArguments().getInt("milestoneStatus");
        }
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4));
        files = new ArrayList<>();
        fileAdapter = new BaseFileAdapter(getContext(), files);
        rvFile.setAdapter(fileAdapter);

        // For jumpType "1" and fromJumpType "1", status 2 shows the edit button and status 4 or 5
        // hides it. With any other jump values it is always hidden.
        if ("1".equals(jumpType) && "1".equals(fromJumpType)) {
            if (taskCompleteStatus == 4 || taskCompleteStatus == 5) {
                tvUpdateMilestone.setVisibility(View.GONE);
            } else {
                tvUpdateMilestone.setVisibility(View.VISIBLE);
            }
        } else {
            tvUpdateMilestone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_milestone_detail;
    }

    @Override
    public void initData() {
        // Without an id no request is made and the views keep their layout defaults.
        if (milestoneId != null) {
            loadMilestone();
        }
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new BaseFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // Stored because openSelectedFile takes no position and reads this field.
                selectedFileIndex = position;
                TaskMilestoneDetailPermissions.checkAndRequest(TaskMilestoneDetailFragment.this);
            }
        });
    }

    @OnClick({R.id.tv_delete_milestone, R.id.tv_update_milestone})
    public void onClick(View view) {
        // One handler for both buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.tv_delete_milestone:
                deleteMilestone();
                break;
            case R.id.tv_update_milestone:
                Intent intent = new Intent(getContext(), AddTaskMilestoneActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("milestoneId", milestoneId);
                intent.putExtra("taskNoViewCompleteStatus", taskCompleteStatus);
                intent.putExtra("milestoneStatus", milestoneStatus);
                // Request code 1 is the value onActivityResult checks before reloading.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the position from the last tap; before any tap that is 0.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TaskMilestoneDetailPermissions.onRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the edit screen reloads; a cancelled edit leaves the page
        // as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadMilestone();
        }
    }

    private void loadMilestone() {
        // Same request as the data fragment: a Retrofit from the shared client with the question
        // base URL, getMilestoneDetail called with token, sid and milestoneId, and the result
        // passed to showMilestone.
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
                        // On failure only the message is shown; views from an earlier load stay.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMilestone(TaskMilestoneBean.Milestone milestone) {
        if (milestone == null) {
            return;
        }
        // Each null text field is set to "" so a reload clears old text.
        if (milestone.getTitle() != null) {
            tvMilestoneTitle.setText(milestone.getTitle());
        } else {
            tvMilestoneTitle.setText("");
        }
        if (milestone.getCreateEName() != null) {
            tvName.setText(milestone.getCreateEName());
        } else {
            tvName.setText("");
        }
        if (milestone.getCreateTime() != null) {
            tvTime.setText(milestone.getCreateTime());
        } else {
            tvTime.setText("");
        }

        // Saved before the button logic so a later edit carries this status.
        milestoneStatus = milestone.getStatus();
        if (milestone.getContent() != null) {
            wvContent.loadDataWithBaseURL(null, milestone.getContent(), "text/html", "UTF-8", null);
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
        }
        // With tmNum 7 this shows "#7".
        tvNumber.setText("#" + milestone.getTmNum());
        if (milestone.getStartTime() != null) {
            tvStartTime.setText(milestone.getStartTime());
        } else {
            tvStartTime.setText("");
        }

        // The delete button is made visible only when both jump values are "1", the milestone
        // status is 0 and DateUtil.timeCompare of the current minute against the start time
        // returns 3. This method never hides it again.
        if ("1".equals(jumpType) && "1".equals(fromJumpType)) {
            if (milestone.getStatus() == 0) {
                // Current time is formatted to minutes in the same pattern used for the
                // comparison.
                String foot = DateUtil.dateToString(new Date(), "yyyy-MM-dd HH:mm");
                int result = DateUtil.timeCompare(foot, milestone.getStartTime(), "yyyy-MM-dd HH:mm");
                if (result == 3) {
                    tvDeleteMilestone.setVisibility(View.VISIBLE);
                }
            }
        }

        if (milestone.getEndTime() != null) {
            tvEndTime.setText(milestone.getEndTime());
        } else {
            tvEndTime.setText("");
        }
        // Cleared first because showMilestone runs again after an edit; without this the files
        // would be listed twice.
        files.clear();
        List<TaskMilestoneBean.MilestoneFile> addFiles = milestone.getAddFiles();
        if (addFiles != null && addFiles.size() > 0) {
            for (int i = 0; i < addFiles.size(); i++) {
                TaskMilestoneBean.MilestoneFile milestoneFile = addFiles.get(i);
                // Null entries are skipped.
                if (milestoneFile != null) {
                    BaseFileBean baseFileBean = new BaseFileBean();
                    baseFileBean.file_name = milestoneFile.getFileName();
                    baseFileBean.file_path = milestoneFile.getFilePath();
                    files.add(baseFileBean);
                }
            }
        }
        // Called even when the list is empty, so a reload that drops all files empties the grid.
        fileAdapter.notifyDataSetChanged();
        // With three files the label reads "附件(3)"; with none it is hidden.
        if (files.size() > 0) {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("附件(" + files.size() + ")");
        } else {
            tvFile.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to delete this milestone of this task. On success it shows "删除成功" and
     * finishes the host activity, if the fragment is still attached; on failure it shows the error
     * message.
     */
    private void deleteMilestone() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .deleteMilestone(Constants.getToken(), Constants.getSid(), taskId, milestoneId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Cache name is the MD5 of file_path plus the extension, in the external storage root. A saved
     * copy opens at once; otherwise the file is downloaded, straight away on Wi-Fi or after
     * confirmation on other networks.
     */
    private void openFile(int position) {
        // With no dot in file_path, the extension is empty.
        String extension = files.get(position).file_path.lastIndexOf(".") < 0 ? "" : files.get(position).file_path.substring(files.get(position).file_path.lastIndexOf("."));
        // Must match the name passed to downloadFile below, or a downloaded file would never be
        // found again.
        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).file_path) + "." + extension;
        boolean exists = FileUtils.isFileExists(localPath);
        if (!exists) {
            boolean wifi = NetworkUtil.isWifi(getContext());
            if (wifi) {
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(position).file_path, MD5Util.md5Encryption(files.get(position).file_path) + "." + extension);
            } else {
                // Only the positive button downloads; cancel just closes the dialog.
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
            // The viewer receives the local file path under "url".
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(position).file_path) + "." + extension);
            startActivity(intent);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by the user, downloads url to the external storage
     * root as fileName, then opens the saved file in the viewer.
     */
    private void downloadFile(String url, final String fileName) {
        final XProgressDialog xProgressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        xProgressDialog.setCancelable(false);
        xProgressDialog.setCanceledOnTouchOutside(false);
        xProgressDialog.show();

        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The tag "downloadTest" and medium priority go with the request.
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
                        // Same path openFile checks, so a later tap on this file skips the
                        // download.
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        // Failure closes the dialog and shows "下载失败".
                        if (xProgressDialog != null && xProgressDialog.isShowing()) {
                            xProgressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
