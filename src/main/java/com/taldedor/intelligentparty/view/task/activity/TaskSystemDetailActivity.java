/*
 * Shows one task's details fetched from the server, and opens its attachments on demand. initView
 * sets up three RecyclerView adapters over lists the activity owns: attachments, participants and
 * child progress. initData calls loadDetail, which hands the parsed bean to showDetail; that
 * method fills the text views, loads the HTML content into the WebView, appends to the shared
 * lists and notifies the adapters. Clicking an attachment stores its position in pendingFileIndex
 * and starts a permission check. retryOpenFile later opens that file from an external-storage
 * cache, downloading it first when it is absent and asking for confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.task.activity;

import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.adapter.TaskDetailChildProgressAdapter;
import com.taldedor.intelligentparty.view.task.adapter.TaskDetailFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.TaskDetailPeopleAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import unnamed.TaskSystemDetailPermissions2;

public class TaskSystemDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_creator)
    TextView tvTaskCreator;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_total_deadline)
    TextView tvTotalDeadline;
    @BindView(R.id.sb_total_progress)
    SeekBar sbTotalProgress;
    @BindView(R.id.tv_total_progress)
    TextView tvTotalProgress;
    @BindView(R.id.rv_child_progress)
    RecyclerView rvChildProgress;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    /**
     * Child progress rows shared by reference with childProgressAdapter; showDetail appends into
     * this same instance, so assigning a new list would leave the adapter showing the old one.
     */
    private List<TaskSystemDetailBean.ChildrenTaskProgress> childProgressList;
    private TaskDetailChildProgressAdapter childProgressAdapter;
    /**
     * Read from the "id" intent extra in initView and sent as the task key in the detail request;
     * null when the extra is missing.
     */
    private String taskId;
    private TaskDetailFileAdapter fileAdapter;
    private TaskDetailPeopleAdapter peopleAdapter;
    /**
     * This initial list is replaced in initView before the adapter receives it; only participants
     * of type 1 are added to it.
     */
    private ArrayList<BaseSelectPeopleBean> participants = new ArrayList<>();
    /**
     * Attachment list shared with fileAdapter; positions reported by file clicks index into this
     * list, and openFile reads filePath from it.
     */
    private List<TaskSystemDetailBean.AddFile> files;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_child_progress)
    LinearLayout llChildProgress;

    @Override
    public int getLayout() {
        return R.layout.activity_task_system_detail;
    }

    @Override
    public void initView() {
        // White status bar with alpha 0, plus light mode so the status bar icons are drawn dark
        // against the white background.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        tvTitle.setText("任务详情");
        taskId = getIntent().getStringExtra("id");

        rvFile.setNestedScrollingEnabled(false);
        // Attachments are laid out in a 4-column vertical grid, and participants in a 5-column
        // grid.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        files = new ArrayList<>();
        fileAdapter = new TaskDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);

        // The seek bar only displays the task's total progress; disabling it stops the user from
        // dragging it.
        sbTotalProgress.setEnabled(false);
        rvParticipation.setNestedScrollingEnabled(false);
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        participants = new ArrayList<>();
        peopleAdapter = new TaskDetailPeopleAdapter(this, participants);
        rvParticipation.setAdapter(peopleAdapter);
        rvChildProgress.setNestedScrollingEnabled(false);
        rvChildProgress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        childProgressList = new ArrayList<>();
        childProgressAdapter = new TaskDetailChildProgressAdapter(this, childProgressList);
        rvChildProgress.setAdapter(childProgressAdapter);
    }


    @Override
    public void initListener() {
        // A click does not open the file directly: it records the position and runs the permission
        // check first.
        fileAdapter.setOnOpenFileListener(new TaskDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileClick(int position) {
                pendingFileIndex = position;
                TaskSystemDetailPermissions2.checkAndRequest(TaskSystemDetailActivity.this);
            }
        });
    }

    /** 打开刚才点击的附件 */
    public void retryOpenFile() {
        // Uses the position stored by the last attachment click; before any click the field still
        // holds its default value 0.
        openFile(pendingFileIndex);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    /**
     * Position in files of the last clicked attachment, kept across the permission request so the
     * open can resume afterwards.
     */
    private int pendingFileIndex;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on with the request code and grant results, so the helper
        // can decide whether to proceed.
        TaskSystemDetailPermissions2.onRequestResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // Rebuilds the shared Retrofit client with UrlUtil.getQuestionUrl() as its base URL, then
        // requests the task by token, sid and taskId; onNext casts the result to
        // TaskSystemDetailBean.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDetail((TaskSystemDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only show the exception message as a short toast; the views
                        // keep their layout defaults.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * A null bean is ignored. Everything else appends to the existing lists rather than replacing
     * them, and each text field is set only when the bean provides it.
     */
    private void showDetail(TaskSystemDetailBean task) {
        if (task == null) {
            return;
        }
        if (task.title != null) {
            tvTaskTitle.setText(task.title);
        }
        if (task.content != null) {
            // The HTML content goes through StringUtils.handleWebviewText and is loaded with a
            // null base URL as UTF-8 text/html.
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(task.content), "text/html", "utf-8", null);
        }
        if (task.createTime != null) {
            tvTime.setText(task.createTime);
        } else {
            tvTime.setText("");
        }
        if (task.addFiles != null) {
            files.addAll(task.addFiles);
        }
        // The attachment label counts the whole files list after appending; for example, three
        // attachments give "附件(3)".
        tvFile.setText("附件(" + files.size() + ")");
        fileAdapter.notifyDataSetChanged();

        RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();

        // Each participant is routed by type: type 2 sets the leader name and avatar, type 3 the
        // creator name, and type 1 becomes an entry in the participants grid. Other types are
        // skipped. With several type 2 entries, the last one's name and avatar remain.
        for (int i = 0; i < task.particiPanter.size(); i++) {
            if (task.particiPanter.get(i).type == 2) {
                if (task.particiPanter.get(i).eName != null) {
                    tvLeaderName.setText(task.particiPanter.get(i).eName);
                } else {
                    tvLeaderName.setText("");
                }
                String head = task.particiPanter.get(i).eHeadPic;
                // The stored BASE_URL_PRODUCE prefix is added only when the avatar path does not
                // already contain it; for example, with base B, "img/a.png" becomes "Bimg/a.png",
                // while a path already containing B is loaded unchanged.
                String url = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                if (head != null) {
                    if (head.contains(url)) {
                        Glide.with(this).load(task.particiPanter.get(i).eHeadPic).apply(options).into(ivHeader);
                    } else {
                        String temHead = url + task.particiPanter.get(i).eHeadPic;
                        Glide.with(this).load(temHead).apply(options).into(ivHeader);
                    }
                }
            } else if (task.particiPanter.get(i).type == 3) {
                if (task.particiPanter.get(i).eName != null) {
                    tvTaskCreator.setText(task.particiPanter.get(i).eName);
                }
            } else if (task.particiPanter.get(i).type == 1) {
                BaseSelectPeopleBean people = new BaseSelectPeopleBean();
                people.userHead = task.particiPanter.get(i).eHeadPic;
                people.userId = task.particiPanter.get(i).eId;
                people.userName = task.particiPanter.get(i).eName;

                participants.add(people);
            }
        }

        // The label counts every entry currently in participants; for example, two type 1 entries
        // give "参与人(2）".
        tvParticipation.setText("参与人(" + participants.size() + "）");
        peopleAdapter.notifyDataSetChanged();
        tvEndTime.setText(task.endTime);
        tvStartTime.setText(task.startTime);


        // Rank 2 and rank 3 each select their own label and frame, and any other rank falls back
        // to the normal one; in every branch exactly one of the three frames stays visible.
        if (task.rank == 2) {
            tvUrgencyStatus.setText("紧急");
            flUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        } else if (task.rank == 3) {
            tvUrgencyStatus.setText("非常紧急");
            flVeryUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flUrgency.setVisibility(View.GONE);
        } else {
            tvUrgencyStatus.setText("正常");
            flNormal.setVisibility(View.VISIBLE);
            flUrgency.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        }

        // The same progress value drives the seek bar and the label; for example, 40 moves the bar
        // to 40 and shows "40%".
        sbTotalProgress.setProgress(task.progress);
        tvTotalProgress.setText(task.progress + "%");

        // Child progress entries are appended only when the list is present and non-empty, but the
        // adapter is notified in either case.
        if (task.childrenProgress != null) {
            if (task.childrenProgress.size() > 0) {
                childProgressList.addAll(task.childrenProgress);
            }
        }
        childProgressAdapter.notifyDataSetChanged();
    }


    private void openFile(final int p) {
        // The extension is taken from the last '.' of the server path, e.g. "doc/a.pdf" gives
        // ".pdf". A path without '.' gives an empty extension.
        final String extName = files.get(p).filePath.lastIndexOf(".") < 0 ? "" : files.get(p).filePath.substring(files.get(p).filePath.lastIndexOf("."));

        // This path must match the one downloadFile writes to (finalDirPath + "/" + fileName);
        // otherwise a downloaded file would never be found and would be fetched again.
        boolean fileIsExists = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(p).filePath) + extName);
        if (!fileIsExists) {
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(p).filePath, MD5Util.md5Encryption(files.get(p).filePath) + extName);
            } else {
                // Off Wi-Fi the download waits for the user's confirmation; "取消" closes the dialog
                // without doing anything, and "确定" starts the same download as on Wi-Fi.
                new AlertDialog.Builder(this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + files.get(p).filePath, MD5Util.md5Encryption(files.get(p).filePath) + extName);
                            }
                        }).show();
            }
        } else {
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(files.get(p).filePath) + extName);
        }
    }

    /**
     * Downloads url into the external storage root under fileName and opens the file once it
     * completes. A non-cancelable progress dialog blocks the screen until the download succeeds or
     * fails.
     */
    private void downloadFile(String url, final String fileName) {
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", finalDirPath);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // The dialog is dismissed before the file is opened, and only if it is still
                // showing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                FileOpenUtil.openFile(TaskSystemDetailActivity.this, finalDirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On failure the dialog is closed and a fixed "下载失败" toast is shown; nothing is
                // opened.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        };
        // The download is tagged "downloadTest" at medium priority; the progress callback is
        // empty, so the dialog never shows byte counts.
        AndroidNetworking.download(url, finalDirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                    }
                }).startDownload(listener);
    }
}
