/*
 * Shows one audit item read-only: title, HTML content, submit time and submitter, type, priority
 * and a grid of attachments. initData calls loadDetail, which fetches the item by the "id"
 * argument and passes it to bindPageData to fill the views. Tapping an attachment stores its index
 * and requests permissions through AuditSystemDetailPermissions. downloadSelectedFile then opens
 * that index with openFile, which reuses a copy already in external storage or downloads one,
 * asking first when not on Wi-Fi. fileList is shared with the adapter, so it is refilled in place
 * rather than reassigned.
 */
package com.taldedor.intelligentparty.view.audit_system.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.adapter.AuditSystemDetailFileAdapter;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.AuditSystemDetailPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class AuditSystemDetailFragment extends BaseFragment2 {


    @BindView(R.id.tv_audit_title)
    TextView tvAuditTitle;
    @BindView(R.id.tv_audit_type)
    TextView tvAuditType;
    @BindView(R.id.tv_audit_priority)
    TextView tvAuditPriority;
    @BindView(R.id.tv_commit_info)
    TextView tvCommitInfo;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_file)
    TextView tvFile;


    private String auditId;
    /**
     * The same list object the adapter holds, created in initView; bindPageData changes its
     * contents and then notifies the adapter.
     */
    private List<BaseFileBean> fileList;
    private AuditSystemDetailFileAdapter fileAdapter;
    /**
     * Saved on tap and read later by downloadSelectedFile; it indexes fileList as it stood at the
     * tap.
     */
    private int selectedFileIndex;


    @Override
    public int getLayout() {
        return R.layout.fragment_audit_system_detail;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            auditId = getArguments().getString("id");
        }
        // Four attachments per row.
        rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fileList = new ArrayList<>();
        fileAdapter = new AuditSystemDetailFileAdapter(getContext(), fileList);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new AuditSystemDetailFileAdapter.OnOpenFileListener() {
            @Override
            public void openFile(int position) {
                selectedFileIndex = position;
                // The index is stored first because the open happens later, on the permission
                // callback path.
                AuditSystemDetailPermissions.requestPermissions(AuditSystemDetailFragment.this);
            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * Opens the remembered attachment; fileList must still hold selectedFileIndex or the lookup
     * fails.
     */
    public void downloadSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AuditSystemDetailPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // A Retrofit copy with the Java base URL is built for this request; the item arrives in
        // onNext and is bound to the views, while errors only show a toast.
        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder()                                               // 复用 OkHttp，复用连接池
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService partyApiService = retrofit2.create(PartyApiService.class);
        partyApiService.getAuditInformationDetail(auditId)
                .compose(new Result2SchedulerTransformer<AuditSystemBean.PageData>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<AuditSystemBean.PageData>() {
                    @Override
                    public void onNext(AuditSystemBean.PageData pageData) {
                        onDataLoaded(pageData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDataLoaded(AuditSystemBean.PageData pageData) {
                        bindPageData(pageData);
                    }
                }));
    }

    private void bindPageData(AuditSystemBean.PageData pageData) {
        // A null body leaves every view as it was.
        if (pageData == null) {
            return;
        }
        if (pageData.title != null) {
            tvAuditTitle.setText(pageData.title);
        } else {
            tvAuditTitle.setText("");
        }
        // HTML is rendered with no base URL on a white background; with null content the WebView
        // keeps what it had.
        if (pageData.content != null) {
            wvContent.setBackgroundColor(getResources().getColor(R.color.white));
            wvContent.loadDataWithBaseURL(null, pageData.content, "text/html", "utf-8", null);
        }
        StringBuilder commitInfo = new StringBuilder();
        // A missing or zero time skips the whole line, submitter included: createTime 0 leaves
        // tvCommitInfo untouched even when creator is set.
        if (pageData.createTime != null && pageData.createTime != 0) {
            String time = DateUtil.dateToString(new Date(pageData.createTime), "yyyy-MM-dd HH:mm");
            if (time != null) {
                commitInfo.append(time);
                if (pageData.creator != null) {
                    if (!TextUtils.isEmpty(pageData.creator.realName)){
                        commitInfo.append("由 ");
                        commitInfo.append(pageData.creator.realName);
                        commitInfo.append(" 提交");
                    }
                }
            }
        }
        // Empty info does not clear the view, so earlier text stays.
        if (commitInfo.length() > 0) {
            tvCommitInfo.setText(commitInfo.toString());
        }

        if (pageData.itemTypeName != null) {
            tvAuditType.setText("项目类型：" + pageData.itemTypeName);
        }
        // Codes "1", "2" and "3" each get their own label; any other value leaves the label
        // unchanged.
        if ("1".equals(pageData.priority)) {
            tvAuditPriority.setText("优先级:正常");
        } else if ("2".equals(pageData.priority)) {
            tvAuditPriority.setText("优先级：紧急");
        } else if ("3".equals(pageData.priority)) {
            tvAuditPriority.setText("优先级：非常紧急");
        }

        // Cleared even when the new item has no files, so stale attachments are not kept.
        fileList.clear();
        if (pageData.fileList != null && pageData.fileList.size() > 0) {
            fileList.addAll(pageData.fileList);
        }
        fileAdapter.notifyDataSetChanged();
        // The header is hidden with no files; with 3 files its label ends in (3).
        if (fileList.size() == 0) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("附件(" + fileList.size() + ")");
        }
    }

    private void openFile(final int index) {
        // The extension is taken from the last dot in file_path: "a/b.pdf" gives ".pdf", while a
        // path with no dot gives an empty string.
        final String tempType = fileList.get(index).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(index).file_path.substring(fileList.get(index).file_path.lastIndexOf("."));
        // The local name is the MD5 of file_path plus that extension under the external storage
        // root, the same name downloadFile writes, so a file downloaded once opens without another
        // download.
        if (FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(index).file_path) + tempType)) {
            FileOpenUtil.openFile(getActivity(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(index).file_path) + tempType);

        } else {
            // Downloads at once on Wi-Fi; on other networks only after the user confirms, and
            // cancel does nothing.
            if (NetworkUtil.isWifi(getActivity())) {
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(index).file_path, MD5Util.md5Encryption(fileList.get(index).file_path) + tempType);
            } else {
                new AlertDialog.Builder(getActivity()).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？").setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(index).file_path, MD5Util.md5Encryption(fileList.get(index).file_path) + tempType);
                            }
                        }).show();
            }
        }
    }

    private void downloadFile(String fileUrl, final String fileName) {
        // A non-cancelable progress dialog blocks the screen until the download ends either way.
        final XProgressDialog dialog = new XProgressDialog(getActivity(), "加载中..", 2);
        //设置为true后，则可以通过返回键取消对话框 ;设置为false时，则不可以通返回键取消对话框
        dialog.setCancelable(false);
        //进度条以外的地方不可取消对话框;true表示可以取消。
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The target folder matches the one openFile checks, so the saved file is found on the
        // next open.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);

        AndroidNetworking.download(fileUrl, dirPath, fileName).setTag("downloadTest").setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                FileOpenUtil.openFile(getContext(), dirPath + "/" + fileName);
            }

            @Override
            public void onError(ANError error) {
                // On failure only the dialog closes and a toast appears; nothing is opened.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
