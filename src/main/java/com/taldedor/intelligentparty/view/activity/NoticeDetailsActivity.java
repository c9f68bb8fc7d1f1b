/*
 * Shows one notice fetched by id and marks it read. initView reads the id from the intent and
 * calls loadNotice. On a non-null response the notice is stored in data, changeNoticeStatus
 * reports it read, and showNotice fills the text views, the web view and an attachment grid.
 * Tapping an attachment opens images in a viewer and other files from local storage, downloading
 * them first when absent. The receiver button forwards data to NoticeDetailReceiverActivity, a new
 * intent reloads the notice, and back starts MainActivity when ActivityRegistry reports it not
 * alive.
 */
package com.taldedor.intelligentparty.view.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.partyWork.ImageLookingActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityRegistry;
import unnamed.ApiService;
import unnamed.ApkDownloader;
import unnamed.RetrofitClient;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.NoticeFileAdapter;

//通知公告
public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.notice_title)
    TextView title;
    @BindView(R.id.notice_content)
    TextView content;
    @BindView(R.id.notice_publisher)
    TextView publisher;
    @BindView(R.id.notice_time)
    TextView time;
    @BindView(R.id.notice_type)
    TextView notice_type;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.linear_file)
    LinearLayout linear_file;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Null until the first response arrives; showNotice and receiver() read it.
     */
    public NoticeBean2.Data data;
    /**
     * Replaced by the loaded notice's file list, which may be null; the click listener reads this
     * field at tap time.
     */
    private List<NoticeBean2.File> files = new ArrayList<>();
    private NoticeFileAdapter adapter;
    /**
     * Holds this activity for the anonymous listeners below.
     */
    private Context context;

    /**
     * Starts as the intent's id and is overwritten with the loaded notice's own id in showNotice.
     */
    private String id;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        loadIntentExtras();
        tvTitle.setText("通知公告");
        tvEdit.setText("接收人");
        tvEdit.setVisibility(View.VISIBLE);
        loadNotice();
    }

    private void loadIntentExtras() {
        type = getIntent().getIntExtra("type", 2);
        id = getIntent().getStringExtra("id");
        // On the first call from initView, data is still null, so type always ends as 1; when
        // called again from onNewIntent after a notice has loaded, type keeps the intent value or
        // 2.
        if (data == null) {
            type = 1;
        }
        Log.e("dev", "type:" + type);
        Log.e("dev", "id:" + id);
    }

    private void showNotice() {
        if (data != null) {
            // Taking id from the response means later requests use the server's id rather than the
            // intent's.
            id = data.getId();
            files = data.getFiles();
            if (data.getTitle() != null) {
                title.setText(data.getTitle());
            }
            if (data.getContent() != null) {
                // The body is shown only when both content and contentreal are set, and
                // contentreal is rendered twice: as HTML in the text view and as a page in the web
                // view.
                if (data.contentreal != null) {
                    content.setText(Html.fromHtml(data.contentreal));
                    webview.loadData(data.contentreal, "text/html; charset=UTF-8", null);
                }
            }
            if (data.getPublisher() != null) {
                publisher.setText(data.getPublisher());
            }
            if (data.getDate() != null) {
                time.setText(data.getDate());
            }

            // ctypename,为空则是 “暂无”
            if (data.ctypename != null && !TextUtils.isEmpty(data.ctypename)) {
                notice_type.setText(data.ctypename);
            } else {
                notice_type.setText("暂无");
            }

            // isgg 为1时是公告消息，不显示接收人状态入口
            if (data.isgg == 1) {
                tvEdit.setVisibility(View.GONE);
            } else {
                tvEdit.setVisibility(View.VISIBLE);
            }
            // Column count follows the file count: 1 file gives 1 column, 2 give 2, and null,
            // empty or 3 or more fall to 3 columns.
            if (files != null && files.size() == 1) {
                recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
            } else if (files != null && files.size() == 2) {
                recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            } else {
                recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
            }
            // With no files, the attachment section is hidden and no adapter is set.
            if (files != null && files.size() != 0) {
                adapter = new NoticeFileAdapter(context, files);
                recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new NoticeFileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (files.get(position).getFileName() != null) {
                            // Any name containing "jpg" or "png", such as "photo.png", goes to the
                            // image viewer with the file's remote path.
                            if (files.get(position).getFileName().contains("jpg") || files.get(position).getFileName().contains("png")) {
                                Intent intent = new Intent(context, ImageLookingActivity.class);
                                intent.putExtra("url", files.get(position).getFilePath());
                                startActivity(intent);
                            } else {
                                // Non-image files are looked up by name directly under the
                                // external storage root; a copy already there is opened without
                                // downloading.
                                final String saveUrl = Environment.getExternalStorageDirectory().getPath() + "/" + files.get(position).getFileName();
                                if (new File(saveUrl).exists()) {
                                    openEnclosure(context, saveUrl);
                                } else {
                                    SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
                                    // The download address is the image base URL joined with the
                                    // file's path.
                                    String downloadUrl = UrlUtil.getJavaImgUrl() + files.get(position).getFilePath();
                                    ApkDownloader.download(context, files.get(position).fileName, downloadUrl, new ApkDownloader.DownloadListener() {
                                        @Override
                                        public void onDownloadSuccess(String saveUrl) {
                                            openEnclosure(context, saveUrl);
                                        }

                                        @Override
                                        public void onDownloadFailure(String msg) {
                                            Toast.makeText(MyApplication.getmContext(),
                                                    "下载失败,请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            } else {
                linear_file.setVisibility(View.GONE);
            }
        } else {
            // Without data, the notice is requested again, and onNext calls back here once a
            // response arrives.
            loadNotice();
        }
    }

    //通知公告详情接口
    private void loadNotice() {
        // Builds a service from the shared Retrofit with its base URL swapped for the question
        // server, then requests the notice by token, sid and the current id.
        ApiService apiService2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(ApiService.class);
        apiService2.getNoticeReadStatus(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<NoticeBean2.Data>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data response) {
                        // A null response keeps the previous data and shows nothing. A loaded
                        // notice is marked read and shown.
                        if (response != null) {
                            data = response;
                            // changeNoticeStatus runs before showNotice, so the read flag is sent
                            // with the id as it stood before showNotice replaces it with the
                            // response's id.
                            changeNoticeStatus();
                            showNotice();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows the error text; the page keeps whatever it
                        // showed before.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void openEnclosure(Context context, String saveUrl) {
        // EnclosureDetailActivity receives a local file path under the "url" extra.
        Intent intent = new Intent(context, EnclosureDetailActivity.class);
        intent.putExtra("url", saveUrl);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding lifecycle calls lets the web view pause and resume its work along with the
        // page.
        webview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webview.onPause();
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        // Routes the back icon through onBackPressed, so it gets the same MainActivity handling as
        // the system back key.
        onBackPressed();
    }

    /**
     * setIntent makes later getIntent() calls return the new extras. The notice for the new id
     * is then requested.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadIntentExtras();
        loadNotice();
    }

    @Override
    public void onBackPressed() {
        //如果MainActivity还存活 则关闭本页面 否则启动MainActivity
        if (ActivityRegistry.isAlive(MainActivity.class)) {
            // The caller, if it started this page for a result, sees RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        } else {
            // This branch starts MainActivity and finishes this page.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @OnClick(R.id.tv_edit)
    public void receiver() {
        Intent intent = new Intent(this, NoticeDetailReceiverActivity.class);
        // data may still be null before the first response, in which case the receiver page
        // finishes at once.
        intent.putExtra("receiver", data);
        startActivity(intent);
    }

    //修改通知公告已读状态
    public void changeNoticeStatus() {
        ApiService apiService2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build().create(ApiService.class);
        // Reports the notice read for the current id; success is ignored and a failure only shows
        // a toast.
        apiService2.modifyNoticeReadStatus(Constants.getToken(), Constants.getSid(), id)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new Subscriber<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // The page is blanked, its history cleared and the view detached from its parent
            // before destroy(), and the field is nulled so nothing reaches the destroyed view.
            webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webview.clearHistory();
            ((ViewGroup) webview.getParent()).removeView(webview);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }
}
