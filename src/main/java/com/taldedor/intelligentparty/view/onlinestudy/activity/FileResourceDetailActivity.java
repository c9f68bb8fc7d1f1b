/*
 * Shows the detail page of one study resource, identified by the "id" intent extra. The detail
 * request fills the header, description, attachment list and collection icon, and separate
 * requests fetch the user's score state and the list of feelings. resourceDetail holds the fetched
 * bean, and most actions that need it return early until it is set. The main file opens through
 * lookFileDetail, which reuses a copy in external storage named by the MD5 of its source path or
 * downloads it first, asking for confirmation off Wi-Fi. Attachments and the download button save
 * files into the external storage root through download, once isInsideDir confirms the target name
 * stays inside that directory.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity.EnclosureDetailActivity;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamAnswerActivity;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FeelingsAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.FileResourceDetailExtraFileAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.FileUtils;
import com.bumptech.glide.Glide;

public class FileResourceDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.iv_file_img)
    ImageView ivFileImg;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.rv_extra_file)
    RecyclerView rvExtraFile;
    @BindView(R.id.tv_des_file)
    TextView tvDesFile;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ll_des_show)
    LinearLayout llDesShow;
    @BindView(R.id.rv_feelings_list)
    RecyclerView rvFeelingsList;
    @BindView(R.id.tv_feelings_size)
    TextView tvFeelingsSize;
    @BindView(R.id.tv_score)
    TextView tvScore;

    /**
     * Backing list handed by reference to extraFileAdapter, so bindDetail's addAll plus
     * notifyDataSetChanged is how the attachment rows appear; it is appended to, never cleared.
     */
    private List<ResourceDetailBean.Attachment> attachments;
    private FileResourceDetailExtraFileAdapter extraFileAdapter;
    /**
     * Local mirror of the server's collection flag: set from the bean in bindDetail, then flipped
     * in collect's success handler without asking the server again.
     */
    private boolean isCollected;
    /**
     * Resource key from the launching intent, sent with every request here and forwarded to the
     * share, note and feelings screens.
     */
    private String id;
    /**
     * Read from shared preferences with "" as the default, so without a stored value the requests
     * still go out with an empty user id.
     */
    private String userId;
    private String name;
    /**
     * Set in the detail success handler before bindDetail runs; null until then, which is what the
     * guards in the click handlers, loadScore and lookFileDetail test for.
     */
    private ResourceDetailBean resourceDetail;
    /**
     * Column id and name stay null when the detail carries no resourceColumnVo, and are then
     * passed as null extras to the feelings list screen.
     */
    private String columnId;
    private String columnName;
    /**
     * Assigned inside bindDetail only for a non-null bean, so after a successful response it
     * refers to the same bean as resourceDetail; the download case reads its downloadEnable flag.
     */
    private ResourceDetailBean detail;

    @Override
    public int getLayout() {
        return R.layout.activity_file_resource_detail;
    }

    @Override
    public void initView() {
        // initView runs before initData, so userId and id are filled in before any request is
        // built.
        userId = SpUtils.getString(this, "user_id", "");
        id = getIntent().getStringExtra("id");
        // The feelings list and adapter are created here because bindFeelings adds to
        // feelingsList; they must exist before the feelings response arrives.
        rvFeelingsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off so this list does not take part in nested scroll dispatch
        // with its parent.
        rvFeelingsList.setNestedScrollingEnabled(false);
        feelingsList = new ArrayList<>();
        feelingsAdapter = new FeelingsAdapter(this,feelingsList);
        rvFeelingsList.setAdapter(feelingsAdapter);

        rvExtraFile.setNestedScrollingEnabled(false);
        rvExtraFile.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        attachments = new ArrayList<>();
        // The adapter keeps the attachments list itself, so later changes to that list show up
        // after notifyDataSetChanged.
        extraFileAdapter = new FileResourceDetailExtraFileAdapter(this, attachments);
        rvExtraFile.setAdapter(extraFileAdapter);
    }

    @Override
    public void setFullWindow() {
        super.setFullWindow();
        // Hides the status bar for this screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FEATURE_NO_TITLE only takes effect if requested before the content view is installed, so
        // this hook depends on being called before that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void initListener() {
        extraFileAdapter.setListener(new FileResourceDetailExtraFileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is looked up in the fetched bean's own attachment list, which
                // bindDetail copied in the same order into the adapter's list; before the detail
                // arrives a click does nothing.
                if (resourceDetail != null && resourceDetail.attachments != null) {
                    lookFile(resourceDetail.attachments.get(position));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Detail and feelings requests run in parallel; the score request follows only after the
        // detail succeeds and on every onResume.
        loadDetail();
        loadFeelings();
    }

    private void loadDetail() {
        // Each call builds a new Retrofit from the shared client with the Java base URL;
        // loadScore, collect and loadFeelings repeat the same chain.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceDetail(id,userId)
                .compose(new Result2SchedulerTransformer<ResourceDetailBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<ResourceDetailBean>() {
                    @Override
                    public void onNext(ResourceDetailBean bean) {
                        handleResult(bean);
                    }

                    private void handleResult(ResourceDetailBean bean) {
                        // Stored before binding and before loadScore, because the score label
                        // reads resourceDetail.score and would be skipped while it is null.
                        resourceDetail = bean;
                        bindDetail(bean);
                        loadScore();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed detail request only shows the exception message; the page keeps
                        // its empty layout and the guarded actions stay inert.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the score label each time the screen returns to the front. On the first resume
        // the detail usually has not arrived yet, so handleScore skips it and the label is set by
        // the call in the detail handler instead.
        loadScore();
    }

    private void loadScore() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getResourceScoreState(id,userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object t) {
                        // The raw Subscriber receives Object, so the value is cast to Integer
                        // here.
                        handleScore((Integer) t);

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("tag", String.valueOf(e.getMessage()));
                    }

                    private void handleScore(Integer result) {
                        // A result of 1 shows the green "obtained" text with the resource's score,
                        // for example a score of 5 gives the obtained label with 5; any other
                        // value shows the primary-color "not obtained" text.
                        if (result == 1) {
                            // Guard needed because onResume can trigger this before the detail has
                            // loaded.
                            if (resourceDetail != null) {
                                tvScore.setTextColor(Color.parseColor("#2DB00F"));
                                tvScore.setText("已获取" + resourceDetail.score + "积分");
                            }
                        } else {
                            if (resourceDetail != null) {
                                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                                tvScore.setText("未获取" + resourceDetail.score + "积分");
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void bindDetail(ResourceDetailBean bean) {
        // A null bean leaves every view unchanged and detail stays null, which later blocks the
        // download case.
        if (bean == null){
            return;
        }
        detail = bean;
        if (bean.name != null){
            tvTitle.setText(bean.name);
        }
        name = bean.name;
        // Only isHot equal to 1 shows the hot badge; every other value hides it.
        if (bean.isHot == 1){
            tvHot.setVisibility(View.VISIBLE);
        }else {
            tvHot.setVisibility(View.GONE);
        }
        // createDate is formatted as "yyyy-MM-dd HH:mm"; when DateUtil returns null the date view
        // keeps its previous text.
        String date = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", bean.createDate);
        if (date != null){
            tvDate.setText(date);
        }
        // Formatter.formatFileSize turns the raw byte count into a short localized string with a
        // unit.
        String size = Formatter.formatFileSize(this, bean.contentSourceSize);
        tvSize.setText(size);
        if (bean.resourceColumnVo != null){
            columnId = bean.resourceColumnVo.id;
            columnName = bean.resourceColumnVo.name;
        }
        if (bean.contentMetaVo != null){
            // The cover URL is the Java image base URL with pdf_cover appended; with no
            // contentMetaVo the image view keeps its layout default.
            String imgUrl = UrlUtil.getJavaImgUrl();
            Glide.with(this).load(imgUrl + bean.contentMetaVo.pdf_cover).into(ivFileImg);
        }

        tvDes.setText(bean.description);
        if (bean.attachments != null && bean.attachments.size() > 0){
            // Appends to the adapter's list rather than replacing it.
            attachments.addAll(bean.attachments);
            extraFileAdapter.notifyDataSetChanged();
        }

        isCollected = bean.isCollection;
        // The filled or outline star icon follows the server flag; collect later swaps the same
        // two icons.
        if (isCollected){
            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
        }else {
            ivCollect.setImageResource(R.mipmap.icon_shoucang);
        }
    }

    /**
     * One handler serves all nine click targets, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_file_img, R.id.ll_show, R.id.fl_share,
            R.id.fl_collect, R.id.fl_exam, R.id.fl_note, R.id.fl_feelings,R.id.fl_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_file_img:
                lookFileDetail();
                break;
            case R.id.fl_share:
                Intent shareIntent = new Intent(FileResourceDetailActivity.this, ResourceShareActivity.class);
                shareIntent.putExtra("id", id);
                shareIntent.putExtra("name", name);
                startActivity(shareIntent);
                break;
            case R.id.fl_collect:
                collect();
                break;
            case R.id.ll_show:
                showDesAndFile();
                break;
            case R.id.fl_exam:
                // The exam button does nothing until the detail is loaded.
                if (resourceDetail == null){
                    return;
                }
                // isJoinExam -1 means no exam and 1 means already taken, each shown as a toast;
                // any other value opens ExamAnswerActivity with the resource's examId.
                if (resourceDetail.isJoinExam == -1) {
                    Toast.makeText(this, "没有考试", Toast.LENGTH_SHORT).show();
                } else if (resourceDetail.isJoinExam == 1) {
                    Toast.makeText(this, "已考试", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, ExamAnswerActivity.class);
                    intent.putExtra("examId", resourceDetail.examId);
                    startActivity(intent);
                }
                break;
            case R.id.fl_note:
                Intent noteIntent = new Intent(this, EditResourceNoteActivity.class);
                noteIntent.putExtra("id",id);
                startActivity(noteIntent);
                break;
            case R.id.fl_feelings:
                Intent feelingsIntent = new Intent(this, ResourceFeelingsListActivity.class);
                // Both type extras are the fixed string "1"; the column values may be null if the
                // detail lacked a column.
                feelingsIntent.putExtra("type","1");
                feelingsIntent.putExtra("feelingsType","1");
                feelingsIntent.putExtra("columnId",columnId);
                feelingsIntent.putExtra("columnName",columnName);
                feelingsIntent.putExtra("resourceId",id);
                feelingsIntent.putExtra("resourceName",name);
                startActivity(feelingsIntent);
                break;
            case R.id.fl_download:
                if (detail == null) {
                    break;
                }
                // Only downloadEnable equal to 1 allows saving. The file is named after the
                // resource name plus the extension taken from the last dot of the source path, for
                // example name "Guide" and path "files/a1.pdf" give "Guide.pdf".
                if (detail.downloadEnable == 1) {
                    if (resourceDetail != null && resourceDetail.contentSourcePath != null){
                        String extension = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));
                        download(UrlUtil.getJavaImgUrl()+resourceDetail.contentSourcePath,resourceDetail.name + extension);
                    }
                }else {
                    Toast.makeText(this,"不允许下载",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The same collectResource call is used to add and to remove the collection; the success
     * handler decides which happened from the local flag alone.
     */
    public void collect() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .collectResource(userId,id)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        handleResult(o);
                    }

                    private void handleResult(NoDataBean o) {
                        // Posts "1" on the event bus before updating local state, so other
                        // subscribers learn that the collection changed.
                        EventBusHelper.getInstance().post("1");
                        if (isCollected){
                            isCollected = false;
                            ivCollect.setImageResource(R.mipmap.icon_shoucang);
                            Toast.makeText(MyApplication.getmContext(),"取消收藏成功",Toast.LENGTH_SHORT).show();
                        }else {
                            isCollected = true;
                            ivCollect.setImageResource(R.mipmap.icon_yishoucang);
                            Toast.makeText(MyApplication.getmContext(),"收藏成功",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void lookFileDetail(){
        // Nothing opens before the detail is loaded or when it has no source path.
        if (resourceDetail == null || resourceDetail.contentSourcePath == null){
            return;
        }
        // suffix keeps the leading dot, or is empty when the path has no dot; the same name
        // expression is built here and in both downloadAndOpen calls, so a finished download is
        // found by this existence check next time.
        String suffix = resourceDetail.contentSourcePath.lastIndexOf(".") < 0 ? "" : resourceDetail.contentSourcePath.substring(resourceDetail.contentSourcePath.lastIndexOf("."));
        boolean exist = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(resourceDetail.contentSourcePath)+ "."+suffix);
        if (exist){
            Intent intent = new Intent(FileResourceDetailActivity.this,EnclosureDetailActivity.class);
            intent.putExtra("url",Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +MD5Util.md5Encryption(resourceDetail.contentSourcePath)+ "."+suffix);
            if (resourceDetail!=null&&resourceDetail.contentMetaVo!=null){
                // Passes a time budget of pages × 0.7 × 60 as a double, so a 10-page file gives
                // about 420.
                intent.putExtra("time",resourceDetail.contentMetaVo.pdf_total_pages * 0.7 * 60);
            }
            if (resourceDetail!=null){
                intent.putExtra("id",resourceDetail.id);
            }
            startActivity(intent);
        }else {
            // On Wi-Fi the file downloads at once; otherwise a dialog asks first, and its cancel
            // button just closes the dialog.
            if (NetworkUtil.isWifi(FileResourceDetailActivity.this)){
                downloadAndOpen(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath)+ "."+suffix);
            }else {
                new AlertDialog.Builder(FileResourceDetailActivity.this)
                        .setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadAndOpen(UrlUtil.getJavaImgUrl() + resourceDetail.contentSourcePath, MD5Util.md5Encryption(resourceDetail.contentSourcePath)+ "."+suffix);
                            }
                        }).show();
            }
        }
    }

    /**
     * Attachments are saved under their own name at the storage root and are not opened after
     * download.
     */
    public void lookFile(ResourceDetailBean.Attachment bean){
        if (bean == null || bean.path == null || bean.name == null){
            return;
        }
        download(UrlUtil.getJavaImgUrl() + bean.path,bean.name);
    }

    private void download(String path,String  name){
        // Rejects a name that would resolve outside the storage root before any dialog or request
        // is created.
        if (!isInsideDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), name)) {
            Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final AlertDialog progressDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("下载中...");
        progressDialog = builder.create();
        // An outside tap cannot close the dialog; it is dismissed when the download completes or
        // fails.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String finalDirPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        // The progress listener is empty, so the dialog only shows a fixed message until the
        // download finishes.
        AndroidNetworking.download(path, finalDirPath, name).setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The toast shows the target directory, not the full file path.
                Toast.makeText(MyApplication.getmContext(), "下载到" + finalDirPath, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Compares canonical paths so that ".." parts and symbolic links are resolved first. With dir
     * "/storage/emulated/0", name "a.pdf" gives "/storage/emulated/0/a.pdf", which starts with the
     * base plus separator, so it returns true; "../x" resolves to "/storage/emulated/x" and
     * returns false. An empty name resolves to the base itself, which lacks the trailing
     * separator, so it is rejected too, as is any IOException.
     */
    private static boolean isInsideDir(String dirPath, String fileName) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(dirPath, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same download flow as download, but on success it opens the saved file in
     * EnclosureDetailActivity instead of showing a toast; fileName is the MD5-based name that
     * lookFileDetail checks for.
     */
    private void downloadAndOpen(String path,String fileName){
        if (!isInsideDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), fileName)) {
            Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        final AlertDialog progressDialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("加载中...");
        progressDialog = builder.create();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final String finalDirPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("dirpath:",finalDirPath);
        Log.e("安装路径",Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("finalDirPath3",finalDirPath);
        AndroidNetworking.download(path, finalDirPath, fileName).setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                    }
                }).startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {
                Log.e("555","完成");
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(FileResourceDetailActivity.this, EnclosureDetailActivity.class);
                // The url points to the same file lookFileDetail tests for existence, so a later
                // tap opens it without downloading again.
                intent.putExtra("url", finalDirPath + "/" + fileName);
                if (resourceDetail!=null&&resourceDetail.contentMetaVo!=null){
                    // Same page-based time and id extras as the cached-file branch of
                    // lookFileDetail, so the viewer gets identical input on both paths.
                    intent.putExtra("time",resourceDetail.contentMetaVo.pdf_total_pages * 0.7 * 60);
                }
                if (resourceDetail!=null){
                    intent.putExtra("id",resourceDetail.id);
                }
                startActivity(intent);

            }

            @Override
            public void onError(ANError anError) {
                if (progressDialog != null&&progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(FileResourceDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                Log.e("88988", "错误");
            }
        });
    }

    public void showDesAndFile() {
        // The label text itself holds the toggle state: when it reads the combined
        // description-and-attachments text, the section opens and the label switches; otherwise it
        // collapses and the combined text returns.
        if ("说明及附件".equals(tvDesFile.getText().toString().trim())){
            tvDesFile.setText("说明");
            llDesShow.setVisibility(View.VISIBLE);
            ivShow.setImageResource(R.mipmap.icon_shouqi);
        }else {
            tvDesFile.setText("说明及附件");
            llDesShow.setVisibility(View.GONE);
            ivShow.setImageResource(R.mipmap.butte_zhankai);
        }
    }

    /**
     * Declared here but created in initView, which runs before loadFeelings.
     */
    private FeelingsAdapter feelingsAdapter;
    private List<FeelingsBean> feelingsList;
    private void loadFeelings() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getFeelingsList(userId,"1", id)
                .compose(new Result2SchedulerTransformer<List<FeelingsBean>>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the list is cast without a type
                        // check.
                        handleFeelings((List<FeelingsBean>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed feelings request leaves the list empty and the count label
                        // untouched.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    private void handleFeelings(List<FeelingsBean> beans) {
                        bindFeelings(beans);
                    }
                });
    }
    private void bindFeelings(List<FeelingsBean> beans) {
        // A null list adds nothing but still refreshes the adapter and the count.
        if (beans != null){
            feelingsList.addAll(beans);
        }
        feelingsAdapter.notifyDataSetChanged();
        // The count is the full size of feelingsList, shown inside parentheses; three feelings
        // show 3.
        tvFeelingsSize.setText("("+feelingsList.size() +"条)");
    }

}
