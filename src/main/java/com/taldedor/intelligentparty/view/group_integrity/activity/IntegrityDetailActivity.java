/*
 * Shows one item fetched by id. initView reads the "type" and "id" extras and sets up two grid
 * lists; initData calls loadData, whose result goes to showData to fill the views. For type "2",
 * showData also switches the header and buttons by publish status. The commit button's label
 * decides its action: open IntegrityTranspondActivity, or call publish. A tapped attachment
 * records currentFileIndex and goes through IntegrityDetailPermissions. openCurrentFile then opens
 * the file saved in external storage, or downloads it first (asking before doing so off Wi-Fi) and
 * shows it in EnclosureDetailActivity.
 */
package com.taldedor.intelligentparty.view.group_integrity.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.NoticeDetailParticipationAdapter;
import com.taldedor.intelligentparty.view.democratic_appraisal.activity.DemocraticApprasialResultActivity;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.IntegrityDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class IntegrityDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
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
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String type;
    private String id;
    @BindView(R.id.tv_supervise)
    TextView tvSupervise;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    public void initView() {
        // With type "1" the report button is shown. With "2", showData chooses the published or
        // unpublished layout. Any other value or null leaves the layout defaults. id is sent with
        // every request and passed on to the next screens.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");


        StatusBarUtil.setTransparent(IntegrityDetailActivity.this);
        StatusBarUtil.setColor(IntegrityDetailActivity.this, getResources().getColor(R.color.white), 0);
        // The button's text doubles as its state: onViewClicked compares the label to choose what
        // a tap does.
        if (type != null && "1".equals(type)) {
            tvTitle.setText("详情");
            tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvCommit.setText("汇报");
            tvCommit.setVisibility(View.VISIBLE);
        }
        // Turning off nested scrolling lets the enclosing scroll container move the grid with the
        // rest of the page.
        rvParticipation.setNestedScrollingEnabled(false);
        // Participants are laid out five per row, and files four per row (set below).
        rvParticipation.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        // showData adds to these same list objects in place, then calls notifyDataSetChanged on
        // the adapters built from them.
        empList = new ArrayList<>();
        participationAdapter = new NoticeDetailParticipationAdapter(this, empList);
        rvParticipation.setAdapter(participationAdapter);
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileList = new ArrayList<>();
        fileAdapter = new NoticeDetailFileAdapter(this, fileList);
        rvFile.setAdapter(fileAdapter);

    }

    private NoticeDetailFileAdapter fileAdapter;
    private NoticeDetailParticipationAdapter participationAdapter;
    private List<NoticeBean2.Emp> empList;
    private List<NoticeBean2.File> fileList;


    @Override
    public void initListener() {

        fileAdapter.setOnOpenFileListener(new NoticeDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                // The index is saved because the permission step runs first. openCurrentFile reads
                // it afterwards, so the last tapped position wins.
                currentFileIndex = position;
                IntegrityDetailPermissions.memoryWithMc(IntegrityDetailActivity.this);
            }
        });

    }

    /**
     * Defaults to 0 until a file is tapped.
     */
    private int currentFileIndex;

    public void openCurrentFile() {
        openFile(currentFileIndex);
    }


    @Override
    public void initData() {
        loadData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_integrity_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_supervise, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // The label set in initView (type "1") or in showData (unpublished, type "2")
                // picks the action. Any other label does nothing.
                String s = tvCommit.getText().toString().trim();
                if (s.equals("汇报")) {
                    Intent intent = new Intent(IntegrityDetailActivity.this, IntegrityTranspondActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (s.equals("发布")) {
                    publish();
                }

                break;
            case R.id.tv_copy:
                AddEditActivity.open(this, id, true);
                break;
            case R.id.tv_supervise:
                Intent intent = new Intent(IntegrityDetailActivity.this, DemocraticApprasialResultActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the helper that started the request in the file-open
        // listener, so it can act on the outcome.
        IntegrityDetailPermissions.onRequestPermissionsResultWithMI(IntegrityDetailActivity.this, requestCode, grantResults);
    }

    //发布
    private void publish() {
        // Builds a separate Retrofit instance from the shared client but with another base URL.
        // loadData builds its service the same way.
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        service.publishIntegrity(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // ResultCallback gives an Object. If the response is not a NoDataBean,
                        // this cast throws ClassCastException.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // On success the screen closes after the toast. On error it stays open and
                        // shows the exception message.
                        IntegrityDetailActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void loadData() {
        PartyApiService service = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class);
        service.getIntegrityDetail(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the detail call returns a NoticeBean2.Data.
                        onSuccess((NoticeBean2.Data) o);
                    }

                    public void onSuccess(NoticeBean2.Data data) {
                        IntegrityDetailActivity.this.showData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private NoticeBean2.Data data;

    private void showData(NoticeBean2.Data data) {
        // A null result leaves the views and the stored data unchanged.
        if (data == null) return;
        // Stored so openFile can read file paths. Until this runs, data is null and openFile does
        // nothing.
        this.data = data;
        // Only for type "2": status 1 shows the copy button and hides commit. Any other status
        // turns commit into the publish button.
        if (type != null && type.equals("2")) {
            if (data.status == 1) {
                tvCopy.setVisibility(View.VISIBLE);
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("已发布的");
                tvCommit.setVisibility(View.GONE);
            } else {
                tvSupervise.setVisibility(View.GONE);
                tvTitle.setText("未发布的");
                tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setText("发布");
            }
        }
        if (data.title != null) tvNoticeTitle.setText(data.title);
        if (data.content != null) {
            // The content is shown twice: as parsed HTML in tvContent, and in the WebView after
            // StringUtils.handleWebviewText, with JavaScript turned off.
            tvContent.setText(Html.fromHtml(data.content));
            webView.setBackgroundColor(getResources().getColor(R.color.bg_color));
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.content), "text/html", "utf-8", null);
        }
        if (data.date != null) tvTime.setText(data.date);
        if (data.publisher != null) tvName.setText(data.publisher);
        if (data.empList != null) {
            empList.addAll(data.empList);
            participationAdapter.notifyDataSetChanged();
        }
        // The count comes from the list after appending. For example, three participants give
        // "(3)", and a null empList leaves 0 on first load.
        tvParticipation.setText("参与人(" + empList.size() + ")");
        if (data.files != null) {
            fileList.addAll(data.files);
            fileAdapter.notifyDataSetChanged();
        }
        tvFile.setText("文档(" + fileList.size() + ")");
    }

    private void openFile(final int position) {
        if (data != null && data.files != null) {
            // The suffix runs from the last dot to the end, so "doc/report.pdf" gives ".pdf", and
            // a path with no dot gives "". The same name expression is used for the existence
            // check, the download and the open, so all three must stay in step.
            String suffix = data.files.get(position).filePath.lastIndexOf(".") < 0 ? "" : data.files.get(position).filePath.substring(data.files.get(position).filePath.lastIndexOf("."));
            // The saved file is named by the MD5 of the server path, so a file already downloaded
            // is opened without fetching it again.
            if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix)) {
                // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and
                // choosing cancel does nothing.
                if (NetworkUtil.isWifi(IntegrityDetailActivity.this)) {
                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath,
                            MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                } else {
                    new AlertDialog.Builder(IntegrityDetailActivity.this).setTitle("友情提示")
                            .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // data.files and position are read when the confirm button is
                                    // tapped, not when the dialog was built.
                                    downloadFile(UrlUtil.getJavaImgUrl() + data.files.get(position).filePath
                                            , MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                                }
                            }).show();
                }
            } else {
                Intent intent = new Intent(IntegrityDetailActivity.this, EnclosureDetailActivity.class);
                intent.putExtra("url", Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + MD5Util.md5Encryption(data.files.get(position).filePath) + "." + suffix);
                startActivity(intent);
            }
        }
    }

    private void downloadFile(String url, String fileName) {
        // The dialog cannot be cancelled, so the user waits until the completion or error callback
        // dismisses it.
        final XProgressDialog progressDialog = new XProgressDialog(IntegrityDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:", dirPath);

        Log.e("安装路径", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3", dirPath);
        // The file is saved under the external storage root with the cached name. The progress
        // callback is left empty, so the dialog shows no percentage.
        AndroidNetworking.download(url, dirPath, fileName)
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
                        Log.e("555", "完成");
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        // Opens the same path that openFile checks, so the next tap on this file
                        // skips the download.
                        Intent intent = new Intent(IntegrityDetailActivity.this, EnclosureDetailActivity.class);
                        intent.putExtra("url", dirPath + "/" + fileName);
                        startActivity(intent);


                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure only a toast appears, and nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
