/*
 * Shows a task's detail (title, HTML body, times, leader, creator, urgency and attachments) from
 * one detail request made when the fragment first becomes visible, and opens attachments in
 * EnclosureDetailActivity. Attachments are cached in the external storage root under an MD5 of
 * their server path. A file click stores its position and hands off to TaskDetailPermissions2.
 * openSelectedFile opens the file at that stored position, either from the cache or after a
 * download that asks for confirmation when not on Wi-Fi.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import unnamed.FileUtils;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.task.adapter.TaskDetailFileAdapter;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.TaskDetailPermissions2;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

/**
 * 任务详情界面-详情
 */
public class TaskDetailFragment extends AbstractLazyLoadFragment {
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
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.fl_normal)
    FrameLayout flNormal;
    @BindView(R.id.fl_urgency)
    FrameLayout flUrgency;
    @BindView(R.id.fl_very_urgency)
    FrameLayout flVeryUrgency;
    @BindView(R.id.tv_urgency_status)
    TextView tvUrgencyStatus;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    private String taskId;
    /**
     * The list given to fileAdapter; bindDetail appends to it and then notifies the adapter.
     */
    private List<TaskSystemDetailBean.AddFile> fileList;
    private TaskDetailFileAdapter fileAdapter;
    /**
     * The click itself doesn't open the file, so its position is kept here for openSelectedFile.
     */
    private int selectedFileIndex;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
        }
        // Nested scrolling is off so the grid moves with its scrolling parent instead of on its
        // own. Files are laid out four per row.
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new TaskDetailFileAdapter(getContext(), fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new TaskDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void onFileClick(int position) {
                selectedFileIndex = position;
                // Opening waits on the permission check; the stored index is what openSelectedFile
                // will use.
                TaskDetailPermissions2.checkAndRequest(TaskDetailFragment.this);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        loadDetail();
    }

    /**
     * Opens whichever file was clicked last, through selectedFileIndex.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to TaskDetailPermissions2 after the superclass has seen
        // them.
        TaskDetailPermissions2.onRequestResult(this, requestCode, grantResults);
    }

    /**
     * 获取详情
     */
    private void loadDetail() {
        // With no task id in the arguments, no request is made and the views stay empty.
        if (taskId != null) {
            PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
            apiService.getTaskDetail2(
                    Constants.getToken(), Constants.getSid(), taskId)
                    .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber<TaskSystemDetailBean>(getActivity(), new ResultCallback<TaskSystemDetailBean>() {
                @Override
                public void onNext(TaskSystemDetailBean taskSystemDetailBean) {
                    bindDetail(taskSystemDetailBean);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void bindDetail(TaskSystemDetailBean bean) {
        // A null response leaves every view as it was.
        if (bean == null) {
            return;
        }
        if (bean.title != null) {
            tvTaskTitle.setText(bean.title);
        }
        // The body is HTML passed through StringUtils.handleWebviewText and loaded with a null
        // base URL. The WebView background is set to the app's bg_color.
        if (bean.content != null) {
            wvContent.setBackgroundColor(getResources().getColor(R.color.bg_color));
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.content), "text/html", "utf-8", null);
        }
        if (bean.createTime != null) {
            tvTime.setText(bean.createTime);
        } else {
            tvTime.setText("");
        }

        // Files are appended to fileList, and the label counts its size, so three files give
        // "附件(3)".
        if (bean.addFiles != null) {
            fileList.addAll(bean.addFiles);
        }
        tvFile.setText("附件(" + fileList.size() + ")");
        fileAdapter.notifyDataSetChanged();

        // circleCrop with the default_header placeholder is shared by every avatar load below.
        RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header).circleCrop();
        // Participants of type 2 fill the leader name and avatar, and type 3 fills the creator
        // name. Other types are ignored, and a later match of the same type overwrites an earlier
        // one.
        for (int i = 0; i < bean.particiPanter.size(); i++) {
            int type = bean.particiPanter.get(i).type;
            if (type == 2) {//责任人
                if (bean.particiPanter.get(i).eName != null) {
                    tvLeaderName.setText(bean.particiPanter.get(i).eName);
                } else {
                    tvLeaderName.setText("");
                }
                if (bean.particiPanter.get(i).eHeadPic != null) {
                    // A head-pic value containing Constants.getScheme() is used as a full URL.
                    // Otherwise it is appended to UrlUtil.getHeaderImgBaseUrl(), so "a.png" loads
                    // from that base followed by "a.png".
                    if (bean.particiPanter.get(i).eHeadPic.contains(Constants.getScheme())) {
                        Glide.with(this).load(bean.particiPanter.get(i).eHeadPic).apply(imageOptions).into(ivHeader);
                    } else {
                        Glide.with(this).load(UrlUtil.getHeaderImgBaseUrl() + bean.particiPanter.get(i).eHeadPic).apply(imageOptions).into(ivHeader);
                    }
                } else {
                    Glide.with(this).load(R.drawable.default_header).apply(imageOptions).into(ivHeader);
                }

            } else if (type == 3) {
                if (bean.particiPanter.get(i).eName != null) {
                    tvTaskCreator.setText(bean.particiPanter.get(i).eName);
                }
            }
        }

        tvEndTime.setText(bean.endTime);
        tvStartTime.setText(bean.startTime);

        // Exactly one of the three urgency frames stays visible: rank 2 is urgent, rank 3 is very
        // urgent, and any other rank is normal.
        if (bean.rank == 2) {//紧急
            tvUrgencyStatus.setText("紧急");
            flUrgency.setVisibility(View.VISIBLE);
            flNormal.setVisibility(View.GONE);
            flVeryUrgency.setVisibility(View.GONE);
        } else if (bean.rank == 3) {//非常紧急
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

    }

    /**
     * 打开文件
     */
    private void openFile(int index) {
        // With no "." in filePath, the suffix is empty.
        final String suffix = fileList.get(index).filePath.lastIndexOf(".") < 0 ? "" : fileList.get(index).filePath.substring(fileList.get(index).filePath.lastIndexOf("."));
        // The cache name is the MD5 of the server path, then ".", then suffix, so the same path
        // maps to the same local file on every tap. This check, the download name and the opened
        // path must build it the same way.
        boolean isFileExist = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + MD5Util.md5Encryption(fileList.get(index).filePath) + "." + suffix);
        if (!isFileExist) {
            // On Wi-Fi the download starts at once; otherwise a dialog asks first, and Cancel does
            // nothing.
            if (NetworkUtil.isWifi(getContext())) {
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(index).filePath, MD5Util.md5Encryption(fileList.get(index).filePath) + "." + suffix);
            } else {
                new AlertDialog.Builder(getContext())
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the same index and suffix captured when the dialog was
                                // built.
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(index).filePath, MD5Util.md5Encryption(fileList.get(index).filePath) + "." + suffix);
                            }
                        }).show();
            }
        } else {
            // A cached copy is opened directly, with its local path passed in the "url" extra.
            Intent intent = new Intent(getContext(), EnclosureDetailActivity.class);
            intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(index).filePath) + "." + suffix);
            startActivity(intent);
        }
    }

    private void downloadFile(String downloadUrl, final String fileNameValue) {
        // The dialog can't be closed by back or an outside tap, so it stays up until the download
        // ends.
        final XProgressDialog progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        //下载路径
        final String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", saveDir);


        // The file is written to the storage root under fileNameValue, the same place openFile
        // checks, so a finished download is found on the next tap without the network.
        AndroidNetworking.download(downloadUrl, saveDir, fileNameValue)
                .setTag("downloadTest").setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesRead, long totalBytes) {

            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                // Gone with its screen (turned, say), the fragment has no context to open the file
                // with, and its dialog went with the screen. The file stays for the next tap.
                if (getContext() == null) {
                    return;
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Opens the downloaded file the same way openFile opens a cached one.
                Intent intent = new Intent(getContext(), EnclosureDetailActivity.class);
                intent.putExtra("url", saveDir + "/" + fileNameValue);
                startActivity(intent);
            }

            @Override
            public void onError(ANError error) {
                // On failure the dialog is closed and a toast is shown; nothing is opened.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
