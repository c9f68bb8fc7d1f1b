/*
 * Shows one rectification-completion record, given an id, measuresId, questionTitle, deadline and
 * status in the launch intent. loadData runs two service calls side by side and zips their results
 * into one bean. bindDetail then fills the texts, the attachment grid and, for some statuses, the
 * history list. Tapping an attachment saves its position in selectedFilePosition and starts a
 * permission request. When the request resolves, requestPermissions calls openFile for that
 * position. openFile reuses a cached copy in external storage or downloads the file through
 * downloadFile, and either path ends in FileOpenUtil.openFile.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CadreAssessmentFileAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.CorrectMeasuresCompleteHistoryAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresCompleteDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.MyCorrectConditionResultDetailBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapSpan;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.AndroidNetworking;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import rx.Observable;
import rx.functions.Func2;
import unnamed.MyCorrectConditionResultDetailPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;

public class MyCorrectConditionResultDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_measures_content)
    TextView tvMeasuresContent;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_condition_content)
    TextView tvConditionContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.rv_condition_list)
    RecyclerView rvConditionList;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;

    /**
     * This is the same list instance handed to fileAdapter. bindDetail adds to it and then
     * notifies the adapter, so the list must never be replaced with a new one.
     */
    private List<BaseFileBean> fileList;
    private CadreAssessmentFileAdapter fileAdapter;

    private String status;

    /**
     * conditionId selects the single completion record. measuresId selects the history of all
     * completions for the measure. loadData needs both.
     */
    private String conditionId;
    private String measuresId;
    /**
     * Holds the tapped position across the permission round trip, because requestPermissions()
     * takes no argument.
     */
    private int selectedFilePosition;
    @Override
    public int getLayout() {
        return R.layout.activity_cadre_assessment_my_correct_condition_result_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("详情");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        // The icon is scaled by its height, with the width kept in proportion. For example, if
        // dip2px returns 150 for a 100×60 bitmap, the scale is 1.5 and the result is 90×150.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.png_zhenggai);
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        int px = DimensionUtil.dip2px(this, 50);
        float scaleBitmap = (float) px / bitmapH;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleBitmap, scaleBitmap);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapW, bitmapH, matrix, true);

        BitmapSpan bitmapSpan = new BitmapSpan(bitmap);


        conditionId = getIntent().getStringExtra("id");
        measuresId = getIntent().getStringExtra("measuresId");
        String questionTitle = getIntent().getStringExtra("questionTitle");
        if (questionTitle != null) {
            // The span covers the four characters of the placeholder "type". The trailing spaces
            // keep a gap before the question title, which is appended after the span.
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(bitmapSpan, 0, "type".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvQuestionTitle.setText(spannableString);
            tvQuestionTitle.append(questionTitle);
        }else{
            // With no title extra, the icon is left out as well, so the view stays empty.
            tvQuestionTitle.setText("");
        }
        String deadLine = getIntent().getStringExtra("deadline");
        if(deadLine != null){
            tvDeadline.setText(deadLine);
        }

        rvFileList.setNestedScrollingEnabled(false);
        fileList = new ArrayList<>();
        // Attachments are shown four per row in a vertical grid.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        fileAdapter = new CadreAssessmentFileAdapter(this, fileList);
        rvFileList.setAdapter(fileAdapter);

        status = getIntent().getStringExtra("status");

        // This list gets its adapter later, in bindDetail, and only for status "4".
        rvConditionList.setNestedScrollingEnabled(false);
        rvConditionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initListener() {
        fileAdapter.setOnOpenFileListener(new CadreAssessmentFileAdapter.OnOpenFileListener() {
            @Override
            public void onOpenFile(int position) {
                // The file is not opened here. It is opened only once the permission flow calls
                // requestPermissions, which reads this field.
                selectedFilePosition = position;
                MyCorrectConditionResultDetailPermissions.requestPermissions(MyCorrectConditionResultDetailActivity.this);

            }
        });
    }

    @Override
    public void initData() {
        // There is no pull-to-refresh on this screen, so this one call loads all the data for the
        // activity's lifetime.
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // Called by the permissions dispatcher once storage access is granted
    public void requestPermissions() {
        openFile(selectedFilePosition);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The framework result is forwarded to the permission helper, which decides whether
        // requestPermissions is reached.
        MyCorrectConditionResultDetailPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    private void loadData() {
        // Both requests use the Java base URL. The detail call is keyed by conditionId.
        Observable<BaseHttpResult2<CorrectMeasuresCompleteDetailBean>> detailCall = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getRectificationCompleteInfo(conditionId);

        // The history call is keyed by measuresId and returns every completion submitted for the
        // measure.
        Observable<BaseHttpResult2<List<CorrectMeasuresCompleteDetailBean>>> historyCall = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getRectificationCompleteHistory(measuresId);

        // zip waits until each call has emitted once, then merges the pair into one result. If
        // either stream errors, the whole chain goes to onError.
        Observable.zip(detailCall, historyCall, new Func2<BaseHttpResult2<CorrectMeasuresCompleteDetailBean>, BaseHttpResult2<List<CorrectMeasuresCompleteDetailBean>>, BaseHttpResult2<MyCorrectConditionResultDetailBean>>() {
            @Override
            public BaseHttpResult2<MyCorrectConditionResultDetailBean> call(BaseHttpResult2<CorrectMeasuresCompleteDetailBean> bean1, BaseHttpResult2<List<CorrectMeasuresCompleteDetailBean>> bean2) {
                BaseHttpResult2<MyCorrectConditionResultDetailBean> baseHttpResult = new BaseHttpResult2<>();
                baseHttpResult.data = new MyCorrectConditionResultDetailBean();
                // Each part is copied only when its own status is 0. A failed half leaves its
                // field null, and bindDetail checks for that.
                if(bean1.status == 0){
                    baseHttpResult.data.detailBean = bean1.data;
                }
                if(bean2.status == 0){
                    baseHttpResult.data.historyList = bean2.data;
                }
                // One successful half is enough to mark the whole result as a success. For
                // example, if detail fails and history succeeds, the status is 0 but detailBean is
                // null, so bindDetail changes nothing. Only when both fail is the status 101, with
                // the failure message.
                if (bean1.status == 0 || bean2.status == 0) {
                    baseHttpResult.status = 0;
                } else {
                    baseHttpResult.status = 101;
                    baseHttpResult.msg = "获取失败";
                }

                return baseHttpResult;
            }
        })
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<MyCorrectConditionResultDetailBean>() {
                    @Override
                    public void onNext(MyCorrectConditionResultDetailBean resultDetailBean) {
                        bindDetail(resultDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used, so the toast does not hold on to the
                        // activity.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    private void bindDetail(MyCorrectConditionResultDetailBean resultDetailBean) {
        // Every field is checked for null on its own, so a partial response fills only the views
        // it has data for.
        if (resultDetailBean == null) {
            return;
        }

        if (resultDetailBean.detailBean != null) {
            if (resultDetailBean.detailBean.rectificationContent != null) {
                tvMeasuresContent.setText(resultDetailBean.detailBean.rectificationContent);
            }
            if (resultDetailBean.detailBean.content != null) {
                tvConditionContent.setText(resultDetailBean.detailBean.content);
            }
            // Status "2" hides both sections, "3" shows only the reply, and "4" shows only the
            // history list. Any other status leaves the visibility the layout sets.
            if ("2".equals(resultDetailBean.detailBean.status)) {
                llCondition.setVisibility(View.GONE);
                llReply.setVisibility(View.GONE);
            } else if ("3".equals(resultDetailBean.detailBean.status)) {
                llCondition.setVisibility(View.GONE);
                llReply.setVisibility(View.VISIBLE);
            } else if ("4".equals(resultDetailBean.detailBean.status)) {
                llCondition.setVisibility(View.VISIBLE);
                llReply.setVisibility(View.GONE);

                // The history adapter is created only here. For other statuses the history list
                // stays without an adapter.
                CorrectMeasuresCompleteHistoryAdapter historyAdapter = new CorrectMeasuresCompleteHistoryAdapter(this, resultDetailBean.historyList);
                rvConditionList.setAdapter(historyAdapter);
            }

            // Returned files are appended to the shared list, not swapped in, so the adapter sees
            // them after the notify.
            if (resultDetailBean.detailBean.returnFiles != null) {
                fileList.addAll(resultDetailBean.detailBean.returnFiles);
                fileAdapter.notifyDataSetChanged();
            }

            // The reject text fills tvReply whatever the status. It is visible only when status
            // "3" has shown llReply.
            if(resultDetailBean.detailBean.rejectContent != null){
                tvReply.setText(resultDetailBean.detailBean.rejectContent);
            }

        }
    }


    /**
     * The local copy lives in the external storage root, named by the MD5 of the server path plus
     * the original extension, so "docs/a.pdf" keeps ".pdf". With no '.', the extension is empty.
     * An existing copy opens directly. Otherwise the file is downloaded, with a confirmation first
     * when not on Wi-Fi.
     */
    private void openFile(final int position) {
        String suffix = fileList.get(position).file_path.lastIndexOf(".") < 0 ? "" : fileList.get(position).file_path.substring(fileList.get(position).file_path.lastIndexOf("."));
        // The cache name depends only on the server path. The same path therefore always maps to
        // the same local file, whatever the file's content.
        if (!FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + suffix)) {
            // On Wi-Fi the download starts without asking. On other networks it waits for the
            // dialog below.
            if (NetworkUtil.isWifi(this)) {
                downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path)+suffix);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("友情提示");
                dialog.setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？");
                dialog.setNegativeButton("取消", null);
                // Only the positive button downloads. The negative button has a null listener, so
                // it just closes the dialog.
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadFile(UrlUtil.getJavaImgUrl() + fileList.get(position).file_path, MD5Util.md5Encryption(fileList.get(position).file_path)+suffix);
                    }
                });
                dialog.show();
            }
        } else {
            // This path is built the same way as the one checked above, so it points at the copy
            // that was found.
            FileOpenUtil.openFile(this, Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(fileList.get(position).file_path) + suffix);
        }
    }

    private void downloadFile(String url, final String fileName) {
        // The dialog cannot be cancelled by back or by a tap outside. It stays up until the
        // download listener dismisses it on completion or on error.
        final XProgressDialog progressDialog = new XProgressDialog(this, "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The target folder is the same external storage root that openFile checks. A finished
        // download is found there as a cached copy on the next tap.
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        // The file is written to dirPath under fileName, which openFile passes in as the MD5 name
        // with its extension.
        AndroidNetworking.download(url, dirPath, fileName)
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
                        // The dialog is dismissed before the viewer opens, so it does not stay on
                        // screen when the activity returns.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FileOpenUtil.openFile(MyCorrectConditionResultDetailActivity.this, dirPath + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure only a toast is shown and nothing opens. The next tap tries
                        // the download again, since no file was saved.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
