/*
 * Shows one notice's detail, loaded from the server by the id passed in the Intent: title,
 * publisher, time, a plan summary parsed from JSON content, and grids of participants and attached
 * files. The "type" extra and, for type "2", the notice status decide which action labels and
 * buttons appear, and onViewClicked then branches on the commit label's current text. Tapping a
 * file stores its index and asks the permission helper for storage access. openSelectedFile then
 * opens a cached copy or downloads it first, asking for confirmation off Wi‑Fi. noticeData and the
 * two adapter lists stay empty until the detail request succeeds, so opening files depends on that
 * load having finished.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.research.activity.ReportToLeadersActivity;
import com.taldedor.intelligentparty.view.research.activity.ResearchTranspondActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.InviteManuscriptsDetailPermissions;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class InviteManuscriptsDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_reply)
    TextView tv_reply;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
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
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private String noticeType;//1 转发，2 发布/汇报
    private String noticeId;

    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.Emp> participants;
    private NoticeDetailFileAdapter fileAdapter;
    private List<NoticeBean2.File> files;
    /**
     * Index of the last tapped file tile, kept because the open waits for a permission request;
     * openSelectedFile reads it back.
     */
    private int selectedFileIndex;
    /**
     * Stays null until showDetail runs, and openFile does nothing while it is null.
     */
    private NoticeBean2.Data noticeData;

    @Override
    public void initView() {
        noticeType = getIntent().getStringExtra("type");
        noticeId = getIntent().getStringExtra("id");
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // Only type "1" gets its commit label here; for type "2" the label depends on the notice
        // status, so showDetail sets it after loading.
        if (noticeType != null && "1".equals(noticeType)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("转发");
            tvCommit.setVisibility(View.VISIBLE);
        }
        rvParticipation.setNestedScrollingEnabled(false);
        // Five columns in vertical orientation (1); nested scrolling is off so the grid scrolls
        // with the surrounding page instead of on its own.
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, 1, false));
        participants = new ArrayList<>();
        // The adapter keeps the same list instance that showDetail appends to, which is why
        // notifyDataSetChanged there is enough to show new rows.
        participationAdapter = new NoticeDetailParticipationAdapter(this, participants);
        rvParticipation.setAdapter(participationAdapter);

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        files = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, files);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The index must be saved before the request, because the grant result arrives
                // later and only this field carries the position across.
                selectedFileIndex = position;
                InviteManuscriptsDetailPermissions.requestStoragePermission(InviteManuscriptsDetailActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_reply, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The action comes from the label text set by initView or showDetail; any other
                // text, including the empty default, makes the tap do nothing.
                String commit = tvCommit.getText().toString().trim();
                if (commit.equals("转发")) {
                    Intent intent = new Intent(this, ResearchTranspondActivity.class);
                    intent.putExtra("id", noticeId);
                    startActivity(intent);
                } else if (commit.equals("发布")) {
                    publish();
                } else if (commit.equals("汇报")) {
                    ReportToLeadersActivity.open(this, noticeId);
                }
                break;
            case R.id.tv_supervise:
                Intent intent = new Intent(this, InviteManuscriptsResultActivity.class);
                intent.putExtra("id", noticeId);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                AddEditActivity.open(this, noticeId, true);
                break;
            case R.id.tv_reply:
                Intent intent2 = new Intent(this, ReplyActivity.class);
                intent2.putExtra("id", noticeId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Opens the file whose tile was tapped last, using the index saved in initListener.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the request code and grant results, so it can tell whether storage
        // access was granted.
        InviteManuscriptsDetailPermissions.handlePermissionResult(this,requestCode,grantResults);
    }

    private void publish() {
        // Builds a client from the shared Retrofit instance with the base URL swapped, sends the
        // token, sid and notice id, and runs through ProgressSubscriber; success closes the
        // screen, failure only shows the error message.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .publishNotice(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));
    }

    private void loadDetail() {
        // Same request setup as publish; a successful result goes to showDetail, and an error
        // leaves the screen empty apart from a toast.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2()).build().create(ApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), noticeId)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoticeBean2.Data detailBean) {
                        showDetail(detailBean);
                    }
                }));
    }

    private void showDetail(NoticeBean2.Data noticeBean) {
        // A null result leaves every view and list untouched.
        if (noticeBean == null) {
            return;
        }
        noticeData = noticeBean;
        // Type "2" with status 1 shows copy, supervise and the report label "汇报"; any other status
        // hides supervise and shows the publish label "发布", which onViewClicked maps to publish().
        if (noticeType != null && noticeType.equals("2")) {
            if (noticeBean.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.VISIBLE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setText("汇报");
            } else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }

        } else if (noticeType != null && noticeType.equals("1")) {
            // Type "1" adds the reply button next to the forward label already set in initView.
            tv_reply.setVisibility(View.VISIBLE);
        }
        // Each text field is set only when non-null, so missing values keep whatever the layout
        // shows.
        if (noticeBean.title != null)
            tvNoticeTitle.setText(noticeBean.title);
        if (noticeBean.content != null)
            tvContent.setText(formatPlans(noticeBean.content));
        if (noticeBean.date != null)
            tvTime.setText(noticeBean.date);
        if (noticeBean.publisher != null)
            tvName.setText(noticeBean.publisher);
        //参与人
        if (noticeBean.empList != null) {
            participants.addAll(noticeBean.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The heading counts the list itself, e.g. three participants give "参与人(3)"; with no
        // empList it still shows a count of 0.
        tvParticipation.setText("参与人(" + participants.size() + ")");
        //文档
        if (noticeBean.files != null) {
            files.addAll(noticeBean.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + files.size() + ")");
    }

    /**
     * Files are cached in the external storage root under the MD5 of the server filePath plus the
     * extension, and downloads use the same name. This lets a later tap find the file and open it
     * without downloading. Position must be inside files. With no "." in filePath, the
     * extension is empty.
     */
    private void openFile(int position) {
        if (noticeData != null && noticeData.files != null) {

            // The extension runs from the last "." inclusive, so "docs/plan.pdf" gives ".pdf".
            String fileType = noticeData.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : noticeData.files.get(position).filePath.substring(noticeData.files.get(position).filePath.lastIndexOf("."));
            // The same name is rebuilt for the existence check, the download target and the viewer
            // Intent; the three must stay identical or a downloaded file would never be found
            // again.
            boolean exists = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
            if (!exists) {
                // On Wi‑Fi the download starts at once; otherwise a dialog asks first, and its
                // cancel button does nothing.
                if (NetworkUtil.isWifi(this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                } else {
                    new AlertDialog.Builder(this).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    downloadFile(UrlUtil.getJavaImgUrl() + noticeData.files.get(position).filePath, MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                                }
                            }).show();
                }
            } else {
                // A cached copy opens directly with no network access.
                Intent intent = new Intent(this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(noticeData.files.get(position).filePath) + "." + fileType);
                startActivity(intent);
            }
        }
    }

    /**
     * Shows a dialog the user cannot dismiss, downloads the url into the external storage root
     * under the given file name, then hands the full local path to EnclosureDetailActivity; a
     * failure closes the dialog and shows a toast instead.
     */
    private void downloadFile(String url, String title) {
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String finalDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", finalDirPath);
        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", finalDirPath);
        // AndroidNetworking writes the response into finalDirPath under the name in title, which
        // is the same name openFile checks for on later taps.
        AndroidNetworking.download(url, finalDirPath, title)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }
                        // The path given to the viewer is built the same way as in openFile's
                        // cached branch, so both routes open the same file.
                        Intent intent = new Intent(InviteManuscriptsDetailActivity.this, EnclosureDetailActivity.class);
                        intent.putExtra("url", finalDirPath + "/" + title);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Expects an object with "deptName" and a "plans" array whose items have "startTime",
     * "endTime" and "content". For example, deptName "A" and one plan with times "s" and "e" and
     * content "2" produce the unit line followed by one line for that plan.
     */
    private String formatPlans(String content) {
        StringBuffer str = new StringBuffer();
        // Any JSONException, such as plain-text content or a missing key, discards the partly
        // built text and returns "".
        try {
            JSONObject jsonObject = new JSONObject(content);
            str.append("计划执行单位:" + jsonObject.getString("deptName") + "\n");
            JSONArray plans = jsonObject.getJSONArray("plans");
            // An empty plans array leaves only the unit line.
            if (plans.length() > 0) {
                for (int i = 0; i < plans.length(); i++) {
                    JSONObject planObj = plans.getJSONObject(i);
                    str.append("开始时间:" + planObj.getString("startTime") + ",结束时间:" + planObj.getString("endTime") + ",任务要求:需要提交" + planObj.getString("content") + "篇" + ";\n");
                }
            }
            return str.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";

    }
}
