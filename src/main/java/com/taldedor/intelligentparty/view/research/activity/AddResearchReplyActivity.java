/*
 * Lets the user create or edit a reply to a research item, entering a title, content and attached
 * documents that are sent as one multipart request. initView reads the item id and content type
 * from the launching Intent and sets up the file list, and initData then loads any saved reply for
 * that item through loadData and fillData. The adapter shows a single fileNames list in which
 * saved files (existingFiles) come first and newly picked local paths (selectedPaths) follow, and
 * deleting or re-picking must keep that order. On submit, new files are uploaded first, and the
 * reply is posted only after every upload has returned.
 */
package com.taldedor.intelligentparty.view.research.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.FilePickerPermissionHelper;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddResearchReplyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;

    private AddDecisionImplementFileAdapter fileAdapter;
    /**
     * Display names for the adapter: an index i below existingFiles.size() is a saved file, and
     * each later index maps to selectedPaths at i - existingFiles.size().
     */
    private List<String> fileNames;

    /**
     * Paths of documents picked in this session; replaced as a whole on each picker result and
     * also handed back to the picker as its preselection.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private List<NoticeBean2.File> existingFiles;
    /**
     * Ids of saved files the user removed; submitReply sends this list with each reply as JSON.
     */
    private List<String> deletedFileIds;

    @Override
    public void initView() {
        // Either extra may be absent; a null itemId skips loading in initData and leaves the
        // item-id part null in submitReply.
        itemId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("ctype");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(com.taldedor.intelligentparty.R.color.white), 0);

        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // fillData later switches the title to the edit label once a loaded record supplies an id.
        if (editId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }

        // Created here, before initData can call fillData, which appends to them.
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Example: with 2 saved files and 3 picked paths, position 1 removes saved file 1
                // and records its id, while position 3 removes selectedPaths[1]. The backing list
                // is updated before fileNames so that the later indices stay aligned.
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else {
                    selectedPaths.remove(position - existingFiles.size());
                }
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (itemId != null) {
            loadData();
        }
    }

    private void loadData() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getNoticeListByReply(Constants.getToken(), Constants.getSid(), contentType, 1,
                        1, itemId, "1", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to a list of NoticeBean2.Data, and only its first
                        // element is used.
                        onDataLoaded((List<NoticeBean2.Data>) o);
                    }

                    public void onDataLoaded(List<NoticeBean2.Data> mResults) {
                        if (mResults != null && mResults.size() > 0) {
                            fillData(mResults.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillData(NoticeBean2.Data data) {
        if (data == null)
            return;
        // Storing the id makes submitReply include it as the edit-id part.
        editId = data.id;
        if (editId != null) {
            tvTitle.setText("编辑");
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The content is held as HTML and shown as styled text; submitReply sends back the
            // field's plain text, not HTML.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null && data.files.size() > 0) {
            // Saved file names are appended here so that they sit at the front of fileNames,
            // matching the index rule used by the delete listener.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
    }

    @OnClick({R.id.tv_select_file, R.id.iv_back, R.id.tv_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_file:
                FilePickerPermissionHelper.pickFileWithPermissionCheck(this);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_reply:
               // Submits with status "1", which submitReply sends as the type part.
               submit("1");
                break;
        }
    }

    private void submit(String status) {
        // Title and content are checked after trimming, so input made only of whitespace is
        // rejected before any upload starts.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        List<File> files = new ArrayList<>();

        // Only newly picked files count toward the limit, and saved files are not uploaded again.
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes in total, so three 4 MB files
        // (12,582,912 bytes) are refused.
        long totalSize = 0;
        for (int i = 0; i < selectedPaths.size(); i++) {
            File file = new File(selectedPaths.get(i));
            files.add(file);
            totalSize += file.length();
        }
        if (totalSize > 10 * 1024 * 1024) {
            Toast.makeText(this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (files.size() > 0) {
            // Each upload reports one result. listUpload gathers them, and submitReply runs once
            // the count equals files.size(). A failure only shows a toast and adds nothing to
            // listUpload, so that attempt posts no reply.
            List<UploadFileBean> listUpload = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    listUpload.add(uploadFileBean);
                    if (listUpload.size() == files.size()){
                        submitReply(status,listUpload);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }

            });
        } else {
            // With no new files, the reply is posted straight away with no upload list.
            submitReply(status,null);
        }
    }

    private String itemId;
    private String editId;
    private String contentType;

    /**
     * Builds each form field as a multipart text body and posts them all in one call. The parts
     * for itemId, editId and contentType are null when their values are null, and the files part
     * is null when nothing was uploaded. The deleted-id list is always sent as JSON, even when it
     * is empty.
     */
    private void submitReply(String status, List<UploadFileBean> listUpload) {

        RequestBody bodyToken = RequestBody.create(MediaType.parse("multipart/form-data"), com.taldedor.intelligentparty.Constants.getToken());
        RequestBody bodySid = RequestBody.create(MediaType.parse("multipart/form-data"), com.taldedor.intelligentparty.Constants.getSid());
        RequestBody bodyItemId = itemId ==null? null : RequestBody.create(MediaType.parse("multipart/form-data"), itemId);
        RequestBody bodyEditId = editId ==null? null : RequestBody.create(MediaType.parse("multipart/form-data"), editId);
        RequestBody bodyStatus =  RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        String title = etTitle.getText().toString().trim();

        String content = etContent.getText().toString().trim();
        RequestBody bodyTitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody bodyContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);
        RequestBody bodyType = RequestBody.create(MediaType.parse("multipart/form-data"), status);
        RequestBody bodyContentType =  contentType ==null? null :RequestBody.create(MediaType.parse("multipart/form-data"), contentType);

        RequestBody bodyFiles = null;
        if (null == listUpload){
            listUpload = new ArrayList<>();
        }
        // The uploaded file descriptors are sent as one JSON array string rather than as file
        // parts.
        if (listUpload.size() > 0) {
            String json = GsonUtils.toJson(listUpload);
            bodyFiles = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        }

        String json2 = GsonUtils.toJson(deletedFileIds);
        RequestBody bodyDelIds = RequestBody.create(MediaType.parse("multipart/form-data"), json2);
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .replyNoticeWithStatus(bodyToken,bodySid,bodyEditId,bodyTitle,bodyContent,bodyContentType,bodyItemId,bodyStatus,bodyFiles,bodyDelIds,bodyType)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDataLoaded((NoDataBean) o);
                    }

                    // On success a toast is shown and the activity closes; no result is returned
                    // to the caller.
                    public void onDataLoaded(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_SHORT).show();
                        AddResearchReplyActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Passing selectedPaths keeps earlier picks checked, and at most 10 documents can be chosen.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the permission helper so it can act on them.
        FilePickerPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // The picker returns the whole selection, so the picked paths and names are rebuilt
            // from scratch. Saved-file names are added again first to keep the saved-then-picked
            // order in fileNames.
            selectedPaths.clear();
            fileNames.clear();

            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            if (data != null) {
                selectedPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedPaths.size(); i++) {
                // Example: /storage/emulated/0/Download/report.pdf gives report.pdf; a path with
                // no slash keeps the whole string, because lastIndexOf returns -1.
                String fileName = selectedPaths.get(i).substring(selectedPaths.get(i).lastIndexOf("/") + 1);
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        }
    }
    /**
     * Wraps each file as a form-data part named "file", using the file's own name as its filename;
     * the list keeps the input order.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_add_research_reply;
    }
}
