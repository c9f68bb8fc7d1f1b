/*
 * Shows the detail of one issue fetched by id. Each time the fragment becomes visible it requests
 * the issue, then fills the text views, a WebView, a leader avatar and two grids (participants and
 * attachments) from the response. Tapping an attachment stores its position and starts a storage
 * permission request. Opening looks for a cached copy in external storage named by the MD5 of the
 * attachment path plus its extension, and downloads it first when absent, asking before a download
 * that is not on Wi-Fi. The participant and attachment lists are created once in initView and
 * shared with their adapters, so later loads clear and refill the same list objects rather than
 * replacing them.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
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
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesDetailFileAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesDetailPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.IssuesDetailPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;

public class IssuesDetailFragment extends BaseFragment2 {

    @BindView(R.id.tv_issues_title)
    TextView tvIssuesTitle;
    @BindView(R.id.tv_issues_creator)
    TextView tvIssuesCreator;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.iv_leader_header)
    ImageView ivHeader;
    @BindView(R.id.tv_leader_name)
    TextView tvLeaderName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_participation)
    TextView tvParticipation;
    @BindView(R.id.rv_participation)
    RecyclerView rvParticipation;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    /**
     * Read from the "id" argument. It stays null when no arguments are passed and is still sent
     * as-is by loadDetail.
     */
    private String issueId;
    /**
     * The same list instance is handed to peopleAdapter, so showDetail must mutate it in place and
     * then notify the adapter.
     */
    private List<BaseSelectPeopleBean> participants;
    private IssuesDetailPeopleAdapter peopleAdapter;

    /**
     * Shared with fileAdapter. openFile indexes into it with the adapter position reported by a
     * tap.
     */
    private List<IssuesCollectionDetailBean.EnclosuresBean> enclosures;
    private IssuesDetailFileAdapter fileAdapter;
    /**
     * Carries the tapped position across the asynchronous permission request, because
     * openSelectedFile takes no argument.
     */
    private int selectedFilePosition; // 记录当前点击的文件位置

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_detail;
    }

    @Override
    public void initView() {
        if (getArguments()!=null){
            issueId = getArguments().getString("id");
        }

        // A zero color plus zero alpha on the background drawable make the HTML area transparent
        // over the layout behind it.
        wvContent.setBackgroundColor(0);
        wvContent.getBackground().setAlpha(0);

        // With nested scrolling off, an enclosing scrolling parent handles the scroll instead of
        // the grid.
        rvParticipation.setNestedScrollingEnabled(false);
        // Five participant columns, so 12 participants fill three rows (5, 5, 2).
        GridLayoutManager participationLayoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
        rvParticipation.setLayoutManager(participationLayoutManager);
        participants = new ArrayList<>();
        peopleAdapter = new IssuesDetailPeopleAdapter(getActivity(), participants);
        rvParticipation.setAdapter(peopleAdapter);

        rvFile.setNestedScrollingEnabled(false);
        // Four attachments per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        rvFile.setLayoutManager(layoutManager);
        enclosures = new ArrayList<>();
        fileAdapter = new IssuesDetailFileAdapter(getActivity(), enclosures);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // The listener only records the position and starts the permission flow. The file is
        // opened later through openSelectedFile.
        fileAdapter.setOnOpenFileListener(new IssuesDetailFileAdapter.OpenFileListener() {
            @Override
            public void onOpen(int position) {
                selectedFilePosition = position;
                // 请求存储权限
                IssuesDetailPermissions.requestStoragePermission(IssuesDetailFragment.this);
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Reloads on every visibility change to visible, so each return to this fragment issues a
        // new request and refreshes the views.
        if (isVisible){
            loadDetail();
        }
    }

    // 权限通过后的回调
    public void openSelectedFile() {
        // Uses the position stored by the last tap. If the attachment list was refilled in
        // between, it indexes the new list.
        openFile(selectedFilePosition);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 使用权限工具类处理结果
        IssuesDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // Builds a one-off Retrofit instance from the shared client with the Java base URL. onNext
        // casts the result to IssuesCollectionDetailBean, so getIssue must emit that type after
        // Result2SchedulerTransformer.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .getIssue(issueId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDetail((IssuesCollectionDetailBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are shown as the exception message in a long toast built from the
                        // application-level context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void showDetail(IssuesCollectionDetailBean bean) {
        // A null response leaves every view unchanged.
        if (bean==null) return;
        // Each field is applied only when present. Missing values keep whatever the view already
        // shows, either the layout default or an earlier load.
        if (!TextUtils.isEmpty(bean.name)){
            tvIssuesTitle.setText(bean.name);
        }
        if (!TextUtils.isEmpty(bean.creator)){
            tvIssuesCreator.setText(bean.creator);
        }
        // Timestamps are epoch milliseconds, and 0 is treated as not set.
        if (bean.createTime!=0L){
            tvTime.setText(DateUtil.dateToString(new Date(bean.createTime),"yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(bean.description)){
            // The description is HTML. It is passed through StringUtils.handleWebviewText and
            // loaded with a null base URL.
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(bean.description),"text/html","utf-8",null);
        }
        if (bean.functionary!=null){
            if (!TextUtils.isEmpty(bean.functionary.name)){
                tvLeaderName.setText(bean.functionary.name);
            }
            if (!TextUtils.isEmpty(bean.functionary.imgPath)){
                // The avatar path may be full or relative. If it already contains the stored
                // BASE_URL_PRODUCE value it is loaded as is; otherwise that value is prepended.
                // For example, prefix P and path img/a.png load P + img/a.png.
                String openUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE","");
                RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(R.drawable.default_header);
                if (bean.functionary.imgPath.contains(openUrl)){
                    Glide.with(getActivity()).load(bean.functionary.imgPath).apply(imageOptions).into(ivHeader);
                }else {
                    Glide.with(getActivity()).load(openUrl+bean.functionary.imgPath).apply(imageOptions).into(ivHeader);
                }
            }
        }
        if (bean.endTime!=0L){
            tvEndTime.setText(DateUtil.dateToString(new Date(bean.endTime),"yyyy-MM-dd HH:mm"));
        }
        // Cleared before the refill so a reload does not duplicate entries. Each response
        // participant is copied into a BaseSelectPeopleBean (id, name, head image, department id
        // and name).
        participants.clear();
        if (bean.participants!=null){
            for (int i = 0; i < bean.participants.size(); i++) {
                BaseSelectPeopleBean peopleInfo = new BaseSelectPeopleBean();
                peopleInfo.userId = bean.participants.get(i).eid;
                peopleInfo.userName = bean.participants.get(i).name;
                peopleInfo.userHead = bean.participants.get(i).imgPath;
                peopleInfo.deptId = bean.participants.get(i).deptId;
                peopleInfo.deptName = bean.participants.get(i).deptName;
                participants.add(peopleInfo);
            }
        }
        // The header counts the list after the refill, e.g. three participants give 参与人(3), and a
        // missing list gives 参与人(0).
        tvParticipation.setText("参与人("+participants.size()+")");
        peopleAdapter.notifyDataSetChanged();
        // Attachments are copied into the shared list unchanged, again cleared first so reloads do
        // not append.
        enclosures.clear();
        if (bean.enclosures!=null){
            enclosures.addAll(bean.enclosures);
        }
        tvFile.setText("附件("+enclosures.size()+")");
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * The cache name is the MD5 of the attachment path plus the text from the last dot, dot
     * included. Path docs/plan.pdf gives md5(docs/plan.pdf) + ".pdf", and a path without a dot
     * gets no extension. The same name is used for lookup, download and opening, so a finished
     * download is found on the next tap.
     */
    private void openFile(int position){
        //获取后缀名
        String suffix = enclosures.get(position).path.lastIndexOf(".") < 0 ? "" : enclosures.get(position).path.substring(enclosures.get(position).path.lastIndexOf("."));
        // 查询本地是否已下载
        boolean canOpen = FileUtils.isFileExists(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+ MD5Util.md5Encryption(enclosures.get(position).path)+suffix);
        // A cached file opens directly. Otherwise, on Wi-Fi the download starts at once, and
        // elsewhere a confirm dialog asks first; 取消 does nothing.
        if (!canOpen){
            if (NetworkUtil.isWifi(getActivity())){
                // 直接下载
                downloadFile(UrlUtil.getJavaImgUrl()+enclosures.get(position).path, MD5Util.md5Encryption(enclosures.get(position).path)+suffix);
            }else {
                // 提示消耗流量
                new AlertDialog.Builder(getActivity()).setTitle("友情提示").setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null).setPositiveButton("确定", (dialog, which) -> {
                    // Same URL (Java image base plus relative path) and same name as the Wi-Fi
                    // branch, so the saved file matches the cache lookup.
                    downloadFile(UrlUtil.getJavaImgUrl()+enclosures.get(position).path, MD5Util.md5Encryption(enclosures.get(position).path)+suffix);
                }).show();
            }
        }else {
            //打开已下载的
            FileOpenUtil.openFile(getActivity(), Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+ MD5Util.md5Encryption(enclosures.get(position).path)+suffix);
        }
    }

    /**
     * Shows a blocking dialog, downloads url into the external storage root as name, then opens
     * the saved file. On error it only toasts.
     */
    private void downloadFile(String url, String name){
        // 显示加载框
        XProgressDialog progressDialog = new XProgressDialog(getActivity(),"加载中..", 2);
        // Back press and outside touches cannot dismiss the dialog, so it closes only from the
        // complete or error callbacks.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dirPath);
        AndroidNetworking.download(url, dirPath, name)
                .setTag("downloadTest")
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long progress, long total) {

                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        Log.e("555", "完成");
                        // Dismissed only if still showing, then the file at dirPath/name is opened
                        // with the fragment's current context.
                        if (progressDialog!=null&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        //打开已下载的
                        FileOpenUtil.openFile(getContext(), dirPath+"/"+name);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog!=null&&progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // On failure nothing is opened and there is no retry; another tap starts
                        // the whole flow again.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
