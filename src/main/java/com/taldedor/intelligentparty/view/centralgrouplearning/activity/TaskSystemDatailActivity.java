/*
 * Shows the detail screen for one task. initView builds the attachment grid, the participant grid
 * and the child-progress list, each over an empty list. initData then loads the task named by the
 * "id" extra, and showTaskDetail fills those lists along with the title, HTML body, people,
 * urgency and progress. Tapping an attachment stores its position and requests storage permission.
 * openSelectedFile later reads that position and either opens a cached copy in the external
 * storage root or downloads one first, asking for confirmation when not on Wi-Fi. The files list
 * and selectedFileIndex are the state that links loading, clicking and opening.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import unnamed.TaskSystemDetailPermissions;

public class TaskSystemDatailActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_creator)
    TextView tvTaskCreator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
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
    @BindView(R.id.ll_child_progress)
    LinearLayout llChildProgress;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    private TaskDetailPeopleAdapter peopleAdapter;
    /**
     * Replaced by a fresh list in initView before the adapter is built, so the adapter and
     * showTaskDetail both work with that second list.
     */
    private ArrayList<BaseSelectPeopleBean> participants = new ArrayList<>();
    private String taskId;
    /**
     * Declared as List but always assigned an ArrayList in initView, which is why the casts to
     * ArrayList for the adapter hold.
     */
    private List<TaskSystemDetailBean.AddFile> files;
    private TaskDetailFileAdapter fileAdapter;
    private TaskDetailChildProgressAdapter childProgressAdapter;
    private List<TaskSystemDetailBean.ChildrenTaskProgress> childProgressList;
    /**
     * Set on each attachment tap and read later by openSelectedFile, because the permission
     * request completes after the click has returned.
     */
    private int selectedFileIndex;

    @Override
    public int getLayout() {
        return R.layout.activity_task_system_datail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        Intent intent = getIntent();
        tvTitle.setText("任务详情");
        // A missing "id" extra leaves taskId null, and that null is passed unchanged into the
        // detail request.
        taskId = intent.getStringExtra("id");
        rvFile.setNestedScrollingEnabled(false);
        // Four attachment cells per row; participants below use five per row.
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));

        files = new ArrayList<>();
        // The cast succeeds only because files was assigned an ArrayList on the line above.
        fileAdapter = new TaskDetailFileAdapter(this, (ArrayList<TaskSystemDetailBean.AddFile>) files);
        rvFile.setAdapter(fileAdapter);
        // Disabled so the user cannot drag it; the bar only displays the task's overall progress.
        sbTotalProgress.setEnabled(false);

        rvParticipation.setNestedScrollingEnabled(false);
        participants = new ArrayList<>();
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        peopleAdapter = new TaskDetailPeopleAdapter(this, participants);
        rvParticipation.setAdapter(peopleAdapter);

        rvChildProgress.setNestedScrollingEnabled(false);
        childProgressList = new ArrayList<>();
        rvChildProgress.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        childProgressAdapter = new TaskDetailChildProgressAdapter(this, (ArrayList<TaskSystemDetailBean.ChildrenTaskProgress>) childProgressList);
        rvChildProgress.setAdapter(childProgressAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new TaskDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileClick(int position) {
                // The position is kept here rather than opened at once, so the file opens only
                // after storage permission is handled.
                selectedFileIndex = position;
                TaskSystemDetailPermissions.requestStoragePermission(TaskSystemDatailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadTaskDetail();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /** 权限通过后执行的打开逻辑 */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    /** 将权限请求结果转交权限处理 */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then TaskSystemDetailPermissions receives the request code and results
        // to decide what to do next.
        TaskSystemDetailPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    private void loadTaskDetail() {
        // Builds a fresh Retrofit from the shared client but with the question base URL, so this
        // request does not use the client's default host.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build().create(PartyApiService.class)
                .getTaskDetail2(Constants.getToken(), Constants.getSid(), taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The callback receives an Object, and the cast assumes the service
                        // delivers a TaskSystemDetailBean.
                        TaskSystemDetailBean bean = (TaskSystemDetailBean) o;
                        showTaskDetail(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure only shows the error message; the screen keeps the empty state
                        // set in initView.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showTaskDetail(TaskSystemDetailBean bean) {
        // A null response leaves every view as initView left it.
        if (bean == null)
            return;
        if (bean.title != null)
            tvTaskTitle.setText(bean.title);
        if (bean.content != null)
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.content), "text/html", "utf-8", null);
        if (bean.createTime != null) {
            tvTime.setText(bean.createTime);
        } else {
            tvTime.setText("");
        }
        if (bean.addFiles != null) {
            // New attachments are appended to the list the adapter was built with, so a notify
            // call is enough to show them. A null addFiles on a first load leaves the label at
            // "附件(0)".
            files.addAll(bean.addFiles);
        }
        tvFile.setText("附件(" + files.size() + ")");
        fileAdapter.notifyDataSetChanged();
        RequestOptions options;
        // Requests a circular crop with a default head image while loading; circleCrop is applied
        // twice to the same options.
        options = new RequestOptions().circleCrop()
                .placeholder(R.drawable.default_header)
                .circleCrop();
        // The null check sits in the loop condition, so a null participant list skips the loop
        // entirely.
        for (int i = 0; bean.particiPanter != null && i < bean.particiPanter.size(); i++) {
            // Type 2 fills the leader row, type 3 the creator name and type 1 the participant
            // grid. Any other type is ignored.
            int type = bean.particiPanter.get(i).type; // 领导
            if (type == 2) {
                if (bean.particiPanter.get(i).eName != null)
                    tvLeaderName.setText(bean.particiPanter.get(i).eName);
                else
                    tvLeaderName.setText("");
                String eHeadPic = bean.particiPanter.get(i).eHeadPic;
                // Read again for each leader entry. A head path that already contains this prefix
                // is loaded as is; otherwise the prefix is added in front, so prefix P and path
                // img/a.png load P + img/a.png.
                String BASE_URL_PRODUCE = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                if (eHeadPic != null)
                    if (eHeadPic.contains(BASE_URL_PRODUCE))
                        Glide.with(this)
                                .load(bean.particiPanter.get(i).eHeadPic)
                                .apply(options)
                                .into(ivHeader);
                    else
                        Glide.with(this)
                                .load(BASE_URL_PRODUCE + bean.particiPanter.get(i).eHeadPic)
                                .apply(options)
                                .into(ivHeader);
            } else if (type == 3) {
                // 创建者
                if (bean.particiPanter.get(i).eName != null)
                    tvTaskCreator.setText(bean.particiPanter.get(i).eName);
            } else if (type == 1) {
                // 参与人
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                // Only the head, id and name are copied into the bean the people adapter shows.
                baseSelectPeopleBean.userHead = bean.particiPanter.get(i).eHeadPic;
                baseSelectPeopleBean.userId = bean.particiPanter.get(i).eId;
                baseSelectPeopleBean.userName = bean.particiPanter.get(i).eName;
                participants.add(baseSelectPeopleBean);
            }
        }
        // Counts only type 1 entries, so the leader and creator are excluded.
        tvParticipation.setText("参与人(" + participants.size() + "）");
        peopleAdapter.notifyDataSetChanged();

        tvEndTime.setText(bean.endTime);
        tvStartTime.setText(bean.startTime);
        // Rank 2 shows 紧急 and rank 3 shows 非常紧急. Every other value, including 0 and 1, falls to
        // 正常. Exactly one of the three frames is left visible.
        if (bean.rank == 2) {
            tvUrgencyStatus.setText("紧急");
            flUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        } else if (bean.rank == 3) {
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

        // The same value drives the bar and the label, so progress 40 gives a bar at 40 and the
        // text "40%".
        sbTotalProgress.setProgress(bean.progress);
        tvTotalProgress.setText(bean.progress + "%");

        // An empty or null children list adds nothing, but refresh is still called.
        if (bean.childrenProgress != null && bean.childrenProgress.size() > 0) {
            childProgressList.addAll(bean.childrenProgress);
        }
        childProgressAdapter.refresh();
    }

    /**
     * index must be a valid position in files, as given by the attachment adapter.
     */
    private void openFile(int index) {
        // The extension is taken from the last dot, including the dot: "x/report.pdf" gives
        // ".pdf". A path with no dot gives an empty extension.
        String fileType = files.get(index).filePath.lastIndexOf(".") < 0 ? "" : files.get(index).filePath.substring(files.get(index).filePath.lastIndexOf("."));
        // The cached name is the MD5 of the server path plus that extension. A file at docs/a.pdf
        // is looked for as the root directory + "/" + md5("docs/a.pdf") + ".pdf".
        boolean exists = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + MD5Util.md5Encryption(files.get(index).filePath) + fileType);
        if (!exists) {
            // Wi-Fi downloads straight away. Otherwise a dialog asks first, and pressing 取消 only
            // closes it.
            if (NetworkUtil.isWifi(this)) {
                // The download uses the same MD5 name and extension as the existence check, so the
                // next tap finds the copy and opens it directly.
                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath,
                        MD5Util.md5Encryption(files.get(index).filePath) + fileType);
            } else {
                new AlertDialog.Builder(TaskSystemDatailActivity.this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // index and fileType are captured from the enclosing call, so the
                                // confirmed download targets the file that was tapped.
                                downloadFile(UrlUtil.getJavaImgUrl() + files.get(index).filePath,
                                        MD5Util.md5Encryption(files.get(index).filePath) + fileType);
                            }
                        }).show();
            }
        } else {
            // A cached copy is opened without any network access or dialog.
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + MD5Util.md5Encryption(files.get(index).filePath) + fileType);
        }
    }

    private void downloadFile(String url, String fileName) {
        // The dialog cannot be dismissed by back or outside touch, so it stays up until the
        // download completes or fails.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The same external storage root that openFile checks, so fileName joined to it matches
        // the cache path.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The request carries the tag "downloadTest" and medium priority, and progress callbacks
        // are ignored.
        AndroidNetworking.download(url, dirPath, fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                        // 不显示下载进度
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Opens the file at the path it was just saved to.
                        FileOpenUtil.openFile(TaskSystemDatailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the dialog is closed and only a toast is shown; no file is
                        // opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
