/*
 * Edits one issue's content and attachments and saves it with status 1 (save only) or 2 (save and
 * publish). `initData` loads the stored detail, which fills the text box and the already-stored
 * attachments in `enclosures`. `fileNames` feeds the adapter: its first `enclosures.size()`
 * entries name stored attachments and the rest name paths in `selectedFilePaths`. Newly picked
 * files are uploaded when saving. `submitIssue` then sends the stored attachment ids as a
 * comma-joined string along with JSON of the upload results. The progress dialog opened in
 * `submit` is dismissed on each path that ends the save.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCommitResultBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.IssuesCommitPermissions;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

/**
 * 议题提交页面
 */
public class IssuesCommitFragment extends BaseFragment2 {
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Taken from the `id` argument and sent with both the detail request and the save request.
     */
    private String issueId;
    /**
     * Shown rows in order: stored attachments first, then newly picked files; removals and
     * rebuilds keep that split.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * Attachments already stored for the issue; only their ids are sent back when saving.
     */
    private List<IssuesCommitResultBean.EnclosuresBean> enclosures;
    private XProgressDialog progressDialog;
    private String content;
    /**
     * Set by the clicked button just before `submit`.
     */
    private int saveStatus;
    /**
     * Local paths picked but not yet uploaded; also handed to the picker so it shows the current
     * selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_commit_issues;
    }

    @Override
    public void initView() {
        if (getArguments() != null){
            issueId = getArguments().getString("id");
        }
        tvUploadFile.setTextColor(getResources().getColor(R.color.colorPrimary));
        // ORs in the underline flag so the paint's other flags stay as they were.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        fileNames = new ArrayList<>();
        enclosures = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {//删除文件
                // The row index is mapped onto the two source lists: with 2 stored and 3 picked
                // files, row 3 removes picked path 1, while row 1 removes stored attachment 1.
                if (position >= enclosures.size()){
                    selectedFilePaths.remove(position - enclosures.size());
                }else {
                    enclosures.remove(position);
                }
                // Removed from the shown list last, so the row indexes keep matching both source
                // lists.
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The detail is requested once, when the fragment sets up its data.
        loadDetail();
    }

    /**
     * 加载议题详情数据
     */
    private void loadDetail(){
        String userId = Constants.getUserId();
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        retrofit.create(PartyApiService.class).getIssueCollectDetail(userId, issueId, null)
                .compose(new Result2SchedulerTransformer<IssuesCommitResultBean>())
                .subscribe(new ProgressSubscriber(getActivity(), new ResultCallback<IssuesCommitResultBean>() {

                    @Override
                    public void onNext(IssuesCommitResultBean issuesCommitResultBean) {
                        handleDetail(issuesCommitResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void handleDetail(IssuesCommitResultBean resultBean){
                        showDetail(resultBean);
                    }
                }));
    }

    private void showDetail(IssuesCommitResultBean bean){
        if (bean == null){
            return;
        }
        if (bean.content != null){
            // The stored content is HTML; `submit` reads back only the plain text of the rendered
            // result.
            etContent.setText(Html.fromHtml(bean.content));
        }
        // Names follow the order of the added enclosures, so row i names `enclosures` item i.
        fileNames.clear();
        if (bean.enclosures != null) {
            enclosures.addAll(bean.enclosures);
            for (int i = 0; i < bean.enclosures.size(); i++) {
                fileNames.add(bean.enclosures.get(i).name);
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_upload_file, R.id.tv_save, R.id.tv_save_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // The picker is not opened here; the helper receives this fragment, and the
                // permission result is passed back to it in `onRequestPermissionsResult`.
                IssuesCommitPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_save://保存不提交
                saveStatus = 1;
                submit();
                break;
            case R.id.tv_save_publish://保存并提交
                saveStatus = 2;
                submit();
                break;
        }
    }

    private void submit(){
        // The dialog is shown before validation, so every early return below must dismiss it.
        progressDialog = new XProgressDialog(getContext(), "加载中..", 2);
        progressDialog.show();



        // Trimmed, so content made only of whitespace counts as empty and is rejected.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            progressDialog.dismiss();
            Toast.makeText(getContext(), "议题内容不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // Only newly picked files are uploaded; stored attachments are sent by id in
        // `submitIssue`.
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    uploaded.add(fileBean);
                    // The issue is sent once every file has reported success; with 3 files, the
                    // third success passes all 3 results, in the order they arrived.
                    if (uploaded.size() == files.size()) {
                        submitIssue(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    progressDialog.dismiss();
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With nothing to upload, `fileInfos` stays null in the request.
            submitIssue(null);
        }
    }

    /**
     * 提交议题信息
     * @param uploaded  文件上传后返回的信息
     */
    private void submitIssue(List<UploadFileBean> uploaded){
        StringBuilder sb = new StringBuilder();
        // Joins the ids: ids 5 and 8 become "5,8", and with no stored attachments the string stays
        // empty.
        if (enclosures.size() > 0){
            for (int i = 0; i < enclosures.size(); i++) {
                sb.append(enclosures.get(i).id);
                sb.append(",");
            }
            // Removes the trailing comma left by the loop.
            sb.deleteCharAt(sb.length() - 1);
        }
        String fileInfos = null;
        if (uploaded != null){
            // The upload results travel as one JSON array string.
            fileInfos = GsonUtils.toJson(uploaded);
        }

        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        // `content` and `saveStatus` were set in `submit` and `onViewClicked` before this call.
        retrofit.create(PartyApiService.class)
                .addIssueCollect(Constants.getUserId(), issueId, content, sb.toString(), fileInfos, saveStatus)
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new Subscriber<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean bean) {
                        handleSaved(bean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end the save too, so the dialog is closed here as well as on
                        // success.
                        progressDialog.dismiss();
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    public void handleSaved(NoDataBean bean){
                        progressDialog.dismiss();
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Allows up to 10 picks and preselects the current paths; the result replaces the selection in
     * `onActivityResult`.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the permission helper can react to the grant.
        IssuesCommitPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the document picker changes anything; a cancel keeps the current
        // list.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picked paths are replaced outright, and the shown names are rebuilt with stored
            // attachments first so row indexes stay aligned.
            selectedFilePaths.clear();

            fileNames.clear();
            for (int i = 0; i < enclosures.size(); i++) {
                fileNames.add(enclosures.get(i).name);
            }

            if (data != null) {
                // The picker returns its selection as a string list under this extra.
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the part after the last "/": "/sdcard/docs/plan.pdf" becomes "plan.pdf",
                // and a path with no slash is kept whole, because -1 + 1 is 0.
                String name = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String type = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }
}
