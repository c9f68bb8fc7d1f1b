/*
 * Edits the change record of one issue. It loads the reason text and attached documents, lets the
 * user edit the text, remove attachments and pick up to 10 local files, then uploads the new files
 * and saves. fileNames lists existingDocuments first and selectedFilePaths after, and each add or
 * delete keeps that order so a list position maps back to its source list. Saving runs submit,
 * then the uploads, then saveChange. saveChange sends the remaining document ids as a comma list
 * and the upload results as JSON, with saveMode telling plain save (1) from save and publish (2).
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.xprogressdialog.XProgressDialog;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesChangeDetailBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListNotifyBean;
import com.taldedor.intelligentparty.view.issues.bean.IssuesDetailModuleDisplayNotifyBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.IssuesChangePermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

/**
 * @ClassName IssuesChangeFragment
 */
public class IssuesChangeFragment extends BaseFragment2 {

    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;

    /**
     * Trimmed text that submit captures and saveChange reads later, so it holds the text as it was
     * when the user submitted.
     */
    private String content;
    /**
     * Issue id taken from the "id" argument. It stays null when the fragment has no arguments, and
     * both requests send it as it is.
     */
    private String issueId;
    private AddFileAdapter fileAdapter;
    /**
     * Names shown by fileAdapter: the names of existingDocuments first, then the file names from
     * selectedFilePaths, position for position.
     */
    private List<String> fileNames;
    /**
     * 1 means save and 2 means save and publish. onViewClicked sets it before submit, and the
     * response handler reads it again when the reply arrives.
     */
    private int saveMode;
    /**
     * Shown while a submit is running; submit checks it to ignore a second tap.
     */
    private XProgressDialog progressDialog;
    /**
     * Documents already on the change. Their ids are sent again on each save, so removing an entry
     * here drops it from the request.
     */
    private List<IssuesChangeDetailBean.DocumentsBean> existingDocuments = new ArrayList<>();  // 既有附件

    /**
     * Absolute paths of newly picked files that are not uploaded yet. The list is replaced in full
     * each time the picker returns.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_issues_change;
    }

    @Override
    public void initView() {
        // ORs in the underline flag so the paint's other flags are kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //接受数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            issueId = bundle.getString("id");
        }

        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    /**
     * Uses fileAdapter, which initView creates, so initView must run first.
     */
    @Override
    public void initListener() {
        //“删除接口”
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below existingDocuments.size() are existing documents, and the rest
                // index selectedFilePaths after that offset. With 2 existing and 3 picked files,
                // position 3 removes selectedFilePaths[1].
                if (position >= existingDocuments.size()) {
                    selectedFilePaths.remove(position - existingDocuments.size());
                } else {
                    existingDocuments.remove(position);
                }
                // fileNames loses the same position afterwards, so both sides of the mapping stay
                // aligned.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Loading starts after the adapter exists, because showDetail notifies it.
        loadDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful document pick is handled; cancelling leaves the earlier selection as
        // it was.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {  // 文件选择返回
            if (data != null) {
                ArrayList<String> sList = data.getStringArrayListExtra("SELECTED_DOCS");
                // openFilePicker preselects the current paths, and the returned list replaces them
                // instead of being appended.
                selectedFilePaths.clear();

                if (sList != null)
                    selectedFilePaths.addAll(sList);

                // 更新文件列表显示
                fileNames.clear();
                //先显示“事项的变更列表中的文件”
                for (int i = 0; i < existingDocuments.size(); i++) {
                    fileNames.add(existingDocuments.get(i).name);
                }
                // 再显示新选择的文件
                for (int i = 0; i < selectedFilePaths.size(); i++) {
                    String path = selectedFilePaths.get(i);
                    // The display name is the text after the last '/', so
                    // "/sdcard/Download/plan.pdf" shows as "plan.pdf". A path with no '/' is shown
                    // whole, because lastIndexOf returns -1 and the substring starts at 0.
                    String displayName = path.substring(path.lastIndexOf("/") + 1);
                    String extension = displayName.substring(displayName.lastIndexOf(".") + 1);
                    fileNames.add(displayName);
                }

                if (fileAdapter != null) {
                    fileAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_save_publish, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking files starts with a storage permission request, whose outcome comes back
            // through onRequestPermissionsResult.
            case R.id.tv_upload_file:
                // 申请读取权限
                IssuesChangePermissions.requestStoragePermission(this);
                break;
            case R.id.tv_save:
                // saveMode is set before submit so that saveChange and its response handler read
                // the right mode.
                saveMode = 1;
                submit();
                break;
            case R.id.tv_save_publish:
                saveMode = 2;
                submit();
                break;
            default:
                break;
        }
    }

    public void openFilePicker() {
        // Allows at most 10 picked files and preselects the current new paths. Existing documents
        // are not part of the selection given to the picker.
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to the permission helper together with this fragment.
        IssuesChangePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    private void loadDetail() {
        // Builds a Retrofit instance from the shared client but pointed at the Java base URL;
        // saveChange repeats the same build.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Errors only show a toast, which leaves the text and file list empty.
        apiService.getIssueChange(issueId)
                .compose(new Result2SchedulerTransformer<IssuesChangeDetailBean>())
                .subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<IssuesChangeDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(IssuesChangeDetailBean issuesChangeDetailBean) {
                        showDetail(issuesChangeDetailBean);
                    }
                }));
    }

    private void showDetail(IssuesChangeDetailBean issuesChangeDetailBean) {
        // A null result or null fields are skipped, leaving the text and the list as they were.
        if (issuesChangeDetailBean != null) {
            if (issuesChangeDetailBean.changeReason != null) {
                etContent.setText(Html.fromHtml(issuesChangeDetailBean.changeReason));
            }
            if (issuesChangeDetailBean.documents != null) {
                // Documents and their names are appended in the same order, so their positions
                // line up with fileNames.
                existingDocuments.addAll(issuesChangeDetailBean.documents);
                for (int i = 0; i < issuesChangeDetailBean.documents.size(); i++) {
                    fileNames.add(issuesChangeDetailBean.documents.get(i).name);
                }

                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    private void submit() {
        // A visible dialog means a submit is already running, so a repeated tap is ignored.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new XProgressDialog(getContext());
        progressDialog.setCancelable(false);
        content = etContent.getText().toString().trim();
        // Blank or whitespace-only text stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_LONG).show();

            return;
        }
        progressDialog.show();

        List<File> files = new ArrayList<>();

        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        // With no new files the upload step is skipped and saveChange gets null, so no path JSON
        // is sent.
        if (files.size() > 0) {
            // Collects upload results. saveChange runs only when the count equals the number of
            // files, for example after the third success for three files.
            List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == files.size()) {
                        saveChange(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // A failed upload closes the dialog and shows the message. This callback does
                    // not call saveChange.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            saveChange(null);
        }
    }

    private void saveChange(List<UploadFileBean> uploadFileBeans) {
        // Joins the remaining document ids with commas, so ids a and b give "a,b". With none left
        // the string is empty.
        StringBuilder docIds = new StringBuilder();
        for (int i = 0; i < existingDocuments.size(); i++) {
            docIds.append(existingDocuments.get(i).id).append(",");
        }

        if (docIds.length() > 0) {
            docIds.deleteCharAt(docIds.length() - 1); // Remove trailing comma
        }
        String path = null;
        if (uploadFileBeans != null) {
            // Upload results are sent as one JSON array string, or null when nothing was uploaded.
            path = GsonUtils.toJson(uploadFileBeans);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // content and saveMode are the fields set earlier by submit and onViewClicked.
        apiService.changeIssue(issueId, Constants.getUserId(), content, docIds.toString(), path, saveMode)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new Subscriber<NoDataBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        // The dialog is closed before the result is announced, which also lets
                        // submit run again.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Plain save only shows a toast. Save and publish also posts two events
                        // through EventBusHelper; the code 1 posted below equals
                        // IssuesCollectionListNotifyBean.CODE_ONLY_NOTIFY.
                        if (saveMode == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_LONG).show();
                        } else {
                            //只刷新事项列表中本次提交的那一项
                            EventBusHelper.getInstance().post(new IssuesCollectionListNotifyBean(1));
                            //显示提交成果模块
                            EventBusHelper.getInstance().post(new IssuesDetailModuleDisplayNotifyBean());
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }
}
