/*
 * Shows one issue's report for deliberation and sends the deliberation result back to the server.
 * initView builds a four-column attachment grid and a five-column people grid, and initData loads
 * the report, whose status, HTML content and attachments fill the screen. Each grid's adapter
 * holds the same list the fragment edits, so each change is a list edit followed by
 * notifyDataSetChanged. The transfer, finish and reject buttons each send the trimmed opinion text
 * with the issue id and the current user id, then post EventBus notices on success. Tapping an
 * attachment saves its position and asks for storage permission, and openSelectedFile later opens
 * a cached copy of that file or downloads it first.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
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
import butterknife.OnClick;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.MD5Util;
import com.taldedor.intelligentparty.util.NetworkUtil;
import com.taldedor.intelligentparty.util.StringUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionCollectListActivity;
import com.taldedor.intelligentparty.view.issues.adapter.AddIssuesPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.IssuesDeliberationDetailFileAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesFirstAuditResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.IssuesDeliberationPermissions;
import unnamed.FileOpenUtil;
import unnamed.FileUtils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

public class IssuesDeliberationFragment extends BaseFragment2 {

    @BindView(R.id.wv_content)
    WebView wvContent;

    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFile;

    @BindView(R.id.et_opinion)
    VoiceEditText etOpinion;
    @BindView(R.id.tv_confirm_transfer)
    TextView tvConfirmTransfer;

    @BindView(R.id.rv_deliberation_people)
    RecyclerView rvDeliberationPeople;
    /**
     * Created in initView and used by initListener, so initListener relies on initView having run
     * first.
     */
    private AddIssuesPeopleAdapter peopleAdapter;
    private List<BaseSelectPeopleBean> peopleList;
    /**
     * This is the same list object the people adapter holds. It is only cleared and refilled,
     * never reassigned, so the adapter keeps seeing the current selection.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();

    private IssuesDeliberationDetailFileAdapter fileAdapter;

    /**
     * Handed to the file adapter as the same object, so adapter positions index straight into this
     * list. bindAuditResult appends to it.
     */
    private List<IssuesFirstAuditResultBean.IssueEnclosureBean> enclosures;
    /**
     * Stays null when the fragment has no arguments, and is then sent as is in every request.
     */
    private String issueId;
    /**
     * Copied from the loaded report and passed on to the collection list screen. It is 0 until the
     * load succeeds.
     */
    private int status;

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_deliberation;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            issueId = getArguments().getString("id");
        }
        tvConfirmTransfer.setTextColor(getResources().getColor(R.color.colorPrimary));
        // OR-ing the underline flag into the existing paint flags keeps the other flags set.
        tvConfirmTransfer.getPaint().setFlags(tvConfirmTransfer.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        wvContent.setBackgroundColor(0); // 设置背景色
        wvContent.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        enclosures = new ArrayList<>();
        fileAdapter = new IssuesDeliberationDetailFileAdapter(getActivity(), enclosures);
        rvFile.setAdapter(fileAdapter);

        rvDeliberationPeople.setNestedScrollingEnabled(false);
        rvDeliberationPeople.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        peopleList = new ArrayList<>();
        // The adapter is given selectedPeople, not peopleList, so only the chosen people are
        // shown.
        peopleAdapter = new AddIssuesPeopleAdapter(getContext(), selectedPeople);
        rvDeliberationPeople.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleAddListener(new AddIssuesPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                // The current selection goes out as JSON so the picker can start from it. Request
                // code 100 is the one onActivityResult checks.
                Intent intent2 = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                intent2.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent2, 100);
            }
        });

        peopleAdapter.setOnPeopleDeleteListener(new AddIssuesPeopleAdapter.OnPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The adapter position indexes selectedPeople directly, because both refer to the
                // same list.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        fileAdapter.setOnOpenFileListener(new IssuesDeliberationDetailFileAdapter.OpenFileListener() {
            @Override
            public void onOpen(int position) {
                // Kept in a field so that openSelectedFile, which takes no argument, opens the
                // same attachment once the permission step is done.
                selectedFileIndex = position;
                IssuesDeliberationPermissions.requestStoragePermission(IssuesDeliberationFragment.this);
            }
        });
    }

    /**
     * Defaults to 0 until an attachment is tapped.
     */
    private int selectedFileIndex;

    @Override
    public void initData() {
        loadAuditData();
    }

    @OnClick({R.id.ll_collect_detail, R.id.tv_confirm_transfer, R.id.tv_reject, R.id.tv_finish_deliberation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect_detail:
                Intent intent = new Intent(getContext(), IssuesCollectionCollectListActivity.class);
                intent.putExtra("id", issueId);
                // Sends 0 if the report has not loaded yet.
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.tv_confirm_transfer:
                transferToPerson();
                break;
            case R.id.tv_finish_deliberation:
                finishDeliberation();
                break;
            case R.id.tv_reject:
                rejectIssue();
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is accepted here, not just OK. Returned data replaces the selection.
        // Null data leaves the selection as it was, but the grid is still refreshed.
        if (requestCode == 100) {
            if (data != null) {
                String select = data.getStringExtra("select");
                // Cleared before parsing, so unparseable JSON that yields null leaves the
                // selection empty.
                selectedPeople.clear();
                List<BaseSelectPeopleBean> peopleSelectedList = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                if (peopleSelectedList != null) {
                    for (int i = 0; i < peopleSelectedList.size(); i++) {
                        // Fresh beans are built, and only these seven fields are copied from the
                        // parsed entries.
                        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                        bean.userName = peopleSelectedList.get(i).userName;
                        bean.userId = peopleSelectedList.get(i).userId;
                        bean.deptId = peopleSelectedList.get(i).deptId;
                        bean.deptName = peopleSelectedList.get(i).deptName;
                        bean.userHead = peopleSelectedList.get(i).userHead;
                        bean.company = peopleSelectedList.get(i).company;
                        bean.companyname = peopleSelectedList.get(i).companyname;
                        selectedPeople.add(bean);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the position saved by the last attachment tap, or 0 if no attachment has been tapped.
     */
    public void openSelectedFile() {
        openFile(selectedFileIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the permission helper, which decides what
        // happens next.
        IssuesDeliberationPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Builds a new Retrofit from the shared one with the Java base URL and asks for the report by
     * issue id and user id. On success the result is cast to IssuesFirstAuditResultBean. On
     * failure the exception message is shown in a toast.
     */
    private void loadAuditData() {
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getIssueReport(issueId, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((IssuesFirstAuditResultBean) o);
                    }

                    public void handleResult(IssuesFirstAuditResultBean data) {
                        bindAuditResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * The status is always stored. The content is loaded only when it is non-empty, after going
     * through handleWebviewText with a null base URL. Attachments are appended to the current
     * list, and the title shows the list size: for example, three attachments give "附件(3)".
     */
    private void bindAuditResult(IssuesFirstAuditResultBean data) {
        status = data.status;
        if (!TextUtils.isEmpty(data.issueContent)) {
            wvContent.loadDataWithBaseURL(null, StringUtils.handleWebviewText(data.issueContent), "text/html", "utf-8", null);
        }
        if (data.issueEnclosure != null) {
            enclosures.addAll(data.issueEnclosure);
        }
        tvFile.setText("附件(" + enclosures.size() + ")");
        fileAdapter.notifyDataSetChanged();
    }

    private void transferToPerson() {
        // Exactly one recipient is required. Both zero and more than one stop here with a toast,
        // before any request is sent. The opinion text may be empty.
        if (selectedPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择转入人", Toast.LENGTH_LONG).show();
            return;
        }
        if (selectedPeople.size() > 1) {
            Toast.makeText(getContext(), "转入人只能一个", Toast.LENGTH_LONG).show();
            return;
        }
        String content = etOpinion.getText().toString().trim();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .auditIssue(issueId, Constants.getUserId(), selectedPeople.get(0).userId, content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean data) {
                        // On success only the display notice is posted. Finish and reject also
                        // post the collection list notice.
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());

                        Toast.makeText(MyApplication.getmContext(), "转入成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other calls, this shows e.toString(), so the exception class
                        // appears in the toast along with its message.
                        Toast.makeText(MyApplication.getmContext(), e.toString(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void finishDeliberation() {
        // No check is made on the opinion, so an empty trimmed text is still sent.
        String content = etOpinion.getText().toString().trim();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .finishIssueAudit(issueId, Constants.getUserId(), content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean data) {
                        // Both notices are posted before the toast, in this order: the collection
                        // list notice with 1, then the display notice.
                        EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
                        Toast.makeText(MyApplication.getmContext(), "完成审核", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    private void rejectIssue() {
        String content = etOpinion.getText().toString().trim();
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .rejectIssueAudit(issueId, Constants.getUserId(), content)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NoDataBean) o);
                    }

                    public void handleResult(NoDataBean data) {
                        EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));
                        EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
                        Toast.makeText(MyApplication.getmContext(), "驳回成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    /**
     * The local copy is named by the MD5 of the server path plus its suffix. For example,
     * "upload/plan.docx" is stored as storage root + "/" + md5("upload/plan.docx") + ".docx". An
     * existing copy opens at once. Otherwise the file is downloaded right away on Wi-Fi, or only
     * after the user confirms in a dialog.
     */
    private void openFile(int filePosition) {

        // The suffix from the last dot on is kept, e.g. "upload/plan.docx" gives ".docx". With
        // no '.', the suffix is empty.
        String fileType = enclosures.get(filePosition).path.lastIndexOf(".") < 0 ? "" : enclosures.get(filePosition).path.substring(enclosures.get(filePosition).path.lastIndexOf("."));
        // This is the same directory and name that downloadFile writes to, so a finished download
        // is found here on the next tap.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(enclosures.get(filePosition).path) + fileType;
        boolean flag = FileUtils.isFileExists(filePath);
        if (!flag) {
            // The download URL is the image base URL followed by the stored path.
            if (NetworkUtil.isWifi(getContext())) {
                downloadFile(UrlUtil.getJavaImgUrl() + enclosures.get(filePosition).path
                        , MD5Util.md5Encryption(enclosures.get(filePosition).path) + fileType);
            } else {
                // The negative button has no listener, so cancelling only closes the dialog and
                // nothing is downloaded.
                new AlertDialog.Builder(getContext()).setTitle("友情提示")
                        .setMessage("当前处于非wifi环境，查看会消耗流量，是否继续？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadFile(UrlUtil.getJavaImgUrl() + enclosures.get(filePosition).path
                                        , MD5Util.md5Encryption(enclosures.get(filePosition).path) + fileType);
                            }
                        })
                        .show();
            }
        } else {
            // The path is rebuilt from the same parts as filePath.
            FileOpenUtil.openFile(getContext(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + MD5Util.md5Encryption(enclosures.get(filePosition).path) + fileType);
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, either with the back key or by touching
     * outside it. The dialog is dismissed when the download completes or fails.
     */
    private void downloadFile(String fileUrl, String fileName) {
        XProgressDialog progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        Log.e("finalDirPath3", dir);
        // The file is written to the external storage root under fileName. The progress listener
        // below is empty, so only completion and failure have any effect.
        AndroidNetworking.download(fileUrl, dir, fileName)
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
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // dir + "/" + fileName matches the filePath that openFile checks, so later
                        // taps open this copy without downloading it again.
                        FileOpenUtil.openFile(getContext(), dir + "/" + fileName);
                    }

                    @Override
                    public void onError(ANError error) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // On failure the dialog is dismissed and a short toast is shown. Nothing
                        // is retried.
                        Toast.makeText(MyApplication.getmContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
