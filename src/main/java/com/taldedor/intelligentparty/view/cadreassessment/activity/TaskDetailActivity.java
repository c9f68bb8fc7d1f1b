/*
 * Shows one task's details, fetched by the "id" extra from the launching Intent, and picks which
 * action buttons to show from the "type" extra. initView builds two grid lists backed by the
 * participants and files lists, and loadNoticeData asks the server for the detail. showData then
 * fills the text views and appends to those lists. Tapping a file stores its position and asks for
 * storage permission; openSelectedFile later opens that file from a copy cached on external
 * storage, or downloads it first and asks before downloading when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.activity.AddDecisionImplementActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.TaskDetailPermissions;

public class TaskDetailActivity extends BaseActivity2 {
    /**
     * Backing list shared with participationAdapter; showData appends to it and then notifies the
     * adapter.
     */
    private List<NoticeBean2.Emp> participants;
    private List<NoticeBean2.File> files;
    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    /**
     * Position of the file last tapped, kept across the permission request so openSelectedFile can
     * open it afterwards; stays 0 until a file is tapped.
     */
    private int selectedFileIndex = 0;
    /**
     * Value of the "type" extra; it decides button visibility in initView and is passed on by the
     * copy action.
     */
    private String taskType;
    private String taskId;
    /**
     * Last detail delivered by the server; null until showData runs, and openFile does nothing
     * while it is null.
     */
    private NoticeBean2.Data noticeData;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_feedback_list)
    TextView tvFeedbackList;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    public int getLayout() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initView() {
        // Either extra may be absent and stay null; taskId is sent as-is in the request and in
        // every Intent this screen launches.
        taskType = getIntent().getStringExtra("type");
        taskId = getIntent().getStringExtra("id");

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //接收的任务1  发送的任务2
        if ("1".equals(taskType)) {
            // Any type other than "1" or "2", including null, changes no visibility, so the
            // buttons keep whatever the layout sets.
            tvFeedback.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tvFeedbackList.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        } else if ("2".equals(taskType)) {
            tvFeedback.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tvFeedbackList.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
        }
        tvTitle.setText("已发布");
        //参与人列表
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participants per row; the file grid below uses four per row.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        participants = new ArrayList<>();
        // The adapter holds this same list instance, which is why showData adds to it rather than
        // assigning a new list.
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);
        //文件列表
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The position must be stored first, because the permission result comes back
                // later in a separate callback and only this field carries it there.
                selectedFileIndex = position;
                TaskDetailPermissions.requestStoragePermission(TaskDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadNoticeData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands requestCode and grantResults to the helper, which decides what happens next.
        TaskDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_feedback, R.id.tv_feedback_list, R.id.tv_copy, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                break;
            case R.id.tv_feedback:
                // Each launched screen receives only the task id, under the key "id".
                Intent intent1 = new Intent(this,MyTaskFeedbackActivity.class);
                intent1.putExtra("id",taskId);
                startActivity(intent1);
                break;
            case R.id.tv_feedback_list:
                Intent intent2 = new Intent(this, ReceivedTaskFeedbackActivity.class);
                intent2.putExtra("id",taskId);
                startActivity(intent2);
                break;
            case R.id.tv_copy:
                //抄送
                AddDecisionImplementActivity.open(TaskDetailActivity.this, taskId, true,taskType);
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(this, ConfirmTaskActivity.class);
                intent.putExtra("id",taskId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void openSelectedFile() {
        // Uses selectedFileIndex, so it opens the file at position 0 if no file was tapped yet.
        openFile(selectedFileIndex);
    }

    private void loadNoticeData() {
        // Derives a one-off Retrofit instance from the shared client with a different base URL,
        // then sends token, user id and task id. On success the data goes to showData; on failure
        // the exception message is toasted through the application context.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build().create(PartyApiService.class);
        apiService.getNoticeDetailByUser(Constants.getToken(), Constants.getUserId(), taskId).compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
            @Override
            public void onNext(NoticeBean2.Data data) {

                showData(data);
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void showData(NoticeBean2.Data data) {
        // A null response changes nothing, so both count labels keep their layout text.
        if (data == null) return;
        noticeData = data;
        if ("2".equals(taskType)) {
            int status = data.status;
        }

        if (data.title != null) {
            tvNoticeTitle.setText(data.title);
        }
        if (data.content != null) {
            // Content arrives as HTML and is rendered through Html.fromHtml, so tags become
            // styling instead of appearing literally.
            tvContent.setText(Html.fromHtml(data.content));
        }
        if (data.date != null) {
            tvTime.setText(data.date);
        }
        if (data.publisher != null) {
            tvName.setText(data.publisher);
        }
        //参与人
        if (data.empList != null) {
            // Each call appends to the existing list, so running showData twice would list every
            // participant twice.
            participants.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The label counts what the list holds; for example, three employees give "参与人(3)", and a
        // null empList still sets the label, showing 0 on first load.
        tvParticipation.setText("参与人(" + participants.size() + ")");

        //文件
        if (data.files != null) {
            files.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    private void openFile(int position) {
        // Indexes noticeData.files with a position taken from fileAdapter, whose list was filled
        // from this same server list, so both refer to the same entry.
        if (noticeData == null || noticeData.files == null) return;
        // With no "." in filePath, the extension is empty.
        String fileType = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
        // The local path is the external storage root, then "/", the MD5 of the server path, "."
        // and fileType. The same server path therefore always maps to the same file, and
        // downloadFile saves under this same name, so a later open finds the cached copy.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType)) {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and "取消" simply
            // closes it.
            if (NetworkUtil.isWifi(this)) {
                // The download URL is the file base URL joined directly to filePath.
                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                            }
                        })
                        .show();
            }
        } else {
            // A cached copy exists, so the viewer is opened directly with its absolute path under
            // "url".
            Intent intent = new Intent(TaskDetailActivity.this, EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
            startActivity(intent);
        }
    }

    private void downloadFile(String url, String filename) {
        // The progress dialog cannot be dismissed by back or an outside touch, so it stays until
        // the download completes or fails.
        XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Saves to the external storage root, the same directory openFile checks for a cached
        // copy.
        final String finalDirPath2 = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath2);
        // The progress callback is empty, so the dialog shows no percentage; the tag names this
        // request inside the networking library.
        AndroidNetworking.download(url, finalDirPath2, filename).setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength) {
            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The dialog is closed before the viewer starts.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(TaskDetailActivity.this, EnclosureDetailActivity.class);
                // Builds the same absolute path that openFile checks: directory + "/" + filename.
                intent.putExtra("url", finalDirPath2 + "/" + filename);
                startActivity(intent);
            }

            @Override
            public void onError(ANError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the dialog is closed and a toast is shown; the viewer is not opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
