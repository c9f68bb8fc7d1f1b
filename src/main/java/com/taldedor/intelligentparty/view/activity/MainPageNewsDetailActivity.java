/*
 * Shows the detail screen for one news item. It reads the news id and title from the launching
 * Intent, fetches the item, renders its HTML body in a WebView and lists its attachments in a
 * four-column grid. Tapping an attachment records its index and asks for storage permission, and
 * openSelectedFile later opens that recorded index. An attachment opens from a copy in the
 * external storage root if one exists; otherwise it is downloaded there first, after a
 * confirmation prompt when not on Wi-Fi, and then its local path is handed to
 * EnclosureDetailActivity. fileList is shared by the adapter, showContent and openFile.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.MainPageNewsBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.adapter.BaseFileAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileUtils;
import unnamed.MainPageNewsDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MainPageNewsDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    /**
     * Backing list of fileAdapter: showContent clears and refills this same instance so the
     * adapter keeps seeing the list it was given.
     */
    private List<BaseFileBean> fileList;//附件信息
    private BaseFileAdapter fileAdapter;
    /**
     * Null when the launching Intent carries no "id" extra; it is passed unchanged to
     * getNewsContentDetail.
     */
    private String newsId;//新闻id
    // 保存点击的文件位置
    private int clickedPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_main_page_news_detail;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0); //状态栏设为白色
        newsId = getIntent().getStringExtra("id");

        String title = getIntent().getStringExtra("title");
        if(title != null) {
            tvTitle.setText(title);
        }

        // With nested scrolling off, the attachment grid scrolls together with the surrounding
        // page rather than on its own.
        rvFile.setNestedScrollingEnabled(false);
        // 创建网格布局管理器，设置每行显示4列
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvFile.setLayoutManager(layoutManager);
        // The adapter is created here and initListener attaches to it, so initView must run before
        // initListener.
        fileList = new ArrayList<>();
        fileAdapter = new BaseFileAdapter(this,fileList);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The position is stored before the permission request because the grant arrives later
        // through onRequestPermissionsResult; openSelectedFile then reads clickedPosition instead
        // of receiving the index.
        fileAdapter.setOnOpenFileListener(new BaseFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // 立即保存点击位置
                clickedPosition = position;
                // 请求存储权限，授予后打开文件
                MainPageNewsDetailPermissions.requestStoragePermission(MainPageNewsDetailActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded with this activity, so the helper can act on it once
        // the result arrives.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 所有权限请求回调都交给MainPageNewsDetailPermissions单独处理
        MainPageNewsDetailPermissions.handlePermissionResult(MainPageNewsDetailActivity.this, requestCode, grantResults);
    }

    /**
     * 权限授予后执行文件打开操作
     */
    public void openSelectedFile() {
        // 打开点击位置的文件
        openFile(clickedPosition);
    }

    @Override
    public void initData() {
        loadNews();
    }

    private void loadNews() {
        // Each load derives a new Retrofit from the shared client with the Java base URL. Success
        // goes to showContent, and a failure shows the throwable's message as a toast.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava())
                .build().create(PartyApiService.class)
                .getNewsContentDetail(newsId)
                .compose(new Result2SchedulerTransformer<MainPageNewsBean.MainPageContent>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<MainPageNewsBean.MainPageContent>() {
                    @Override
                    public void onNext(MainPageNewsBean.MainPageContent mainPageContent) {
                        showContent(mainPageContent);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(),throwable.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showContent(MainPageNewsBean.MainPageContent mainPageContent) {
        if(mainPageContent.getContent() != null) {
            // Injects an inline style into every img tag so images shrink to the WebView width.
            // For example, "<img src=a.png>" becomes "<img style=max-width:100%;height:auto
            // src=a.png>".
            String htmlContent = mainPageContent.getContent().replace("<img", "<img style=max-width:100%;height:auto");
            wvContent.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }

        if(mainPageContent.getTitle() != null) {
            tvNewsTitle.setText(mainPageContent.getTitle());
        }


        if(mainPageContent.getSubtitle() != null) {
            tvSubtitle.setText(mainPageContent.getSubtitle());
        }

        // createTime is treated as epoch milliseconds; a null or 0 value, or a failed format,
        // leaves the time label empty.
        if(mainPageContent.getCreateTime() != null && mainPageContent.getCreateTime() != 0) {
            String time = DateUtil.dateToString(new Date(mainPageContent.getCreateTime()),"yyyy-MM-dd HH:mm");
            if(time != null) {
                tvTime.setText(time);
            } else {
                tvTime.setText("");
            }
        } else {
            tvTime.setText("");
        }

        // When the response has no file list, the attachments already shown are left unchanged.
        if(mainPageContent.getNewsFiles() != null) {
            fileList.clear();

            for(int i = 0; i < mainPageContent.getNewsFiles().size(); i++) {
                BaseFileBean baseFileBean = new BaseFileBean();

                baseFileBean.file_path = mainPageContent.getNewsFiles().get(i).getFilePath();
                baseFileBean.file_name = mainPageContent.getNewsFiles().get(i).getFileName();
                // fileType is kept as file_ext, but openFile takes the extension from file_path,
                // not from this field.
                baseFileBean.file_ext = mainPageContent.getNewsFiles().get(i).getFileType();

                fileList.add(baseFileBean);
            }

            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开指定位置的文件
     * @param position 文件位置索引
     */
    private void openFile(final int position) {
        // 检查文件列表是否有效
        if (fileList == null || fileList.size() <= position) {
            return;
        }

        // Takes everything from the last '.' of file_path, or "" when the path has no dot.
        final String fileExtension = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // Local cache path in the external storage root, named from MD5Util.md5Encryption of the
        // remote file_path; downloadFile saves to the same directory under the same name, so a
        // second tap finds the cached copy.
        final String localFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + MD5Util.md5Encryption(fileList.get(position).file_path)
                + "." + fileExtension;

        if (FileUtils.isFileExists(localFilePath)) {
            Intent intent = new Intent(MainPageNewsDetailActivity.this, EnclosureDetailActivity.class);
            intent.putExtra("url", localFilePath);
            startActivity(intent);
        } else {
            // Only a non-Wi-Fi connection needs the user's confirmation before the download
            // starts; on Wi-Fi the download begins at once.
            if(NetworkUtil.isWifi(MainPageNewsDetailActivity.this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + "." + fileExtension);//下载文件
            } else {
                new AlertDialog.Builder(MainPageNewsDetailActivity.this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads fileList when the button is pressed, using the position
                                // captured when openFile was called.
                                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path) + "." + fileExtension);//下载文件
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 下载文件
     *
     * @param url     文件的url
     * @param fileName 文件的名字
     */
    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be dismissed by the user; it stays up until one of the download
        // callbacks closes it.
        final XProgressDialog progressDialog = new XProgressDialog(MainPageNewsDetailActivity.this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        //这里指的是sd卡的根目录
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The download URL is UrlUtil.getJavaImgUrl() followed by the remote file_path, written
        // into dirPath under fileName.
        AndroidNetworking.download(
                url,
                dirPath,
                fileName)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long current, long total) {

            }
        }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555", "完成");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                //下载完成之后打开这个文件
                Intent intent = new Intent(MainPageNewsDetailActivity.this, EnclosureDetailActivity.class);
                // This rebuilds the same path that openFile checks as its cache.
                intent.putExtra("url", dirPath + "/" + fileName);
                startActivity(intent);
            }

            @Override
            public void onError(ANError anError) {
                //下载失败
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // After a failure no file is opened, and the next tap retries the download.
                Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the screen when the back icon is tapped; the binding class attaches this handler.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
