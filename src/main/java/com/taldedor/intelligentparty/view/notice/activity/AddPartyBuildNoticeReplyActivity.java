/*
 * Lets the user write a titled reply to the notice whose id arrives in the "id" intent extra,
 * attach documents, and send it. Picked files are stored as paths in selectedFilePaths, and their
 * bare names are mirrored in fileNames for the list adapter. The two lists stay index-aligned, so
 * a delete at one position removes the same file from both. On send, title and content are checked
 * and any attachments are uploaded through UploadFileUtils. The reply is posted, with the upload
 * results as JSON, only after every upload has reported success. A response delivered to onNext
 * closes the screen.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Paint;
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
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.AddPartyBuildNoticeReplyStoragePermission;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class AddPartyBuildNoticeReplyActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    /**
     * noticeId comes from the intent, and sourceType and sendType are fixed values passed as they
     * are to addNoticeReply. title and content are set by submit() and read later by
     * submitReply(), so they must be captured before the request is built.
     */
    private String noticeId, sourceType = "10001", sendType = "1", content, title;
    /**
     * Absolute paths returned by the picker. They are handed back to the picker so earlier choices
     * show as preselected, and they are turned into File objects on submit.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Same order and length as selectedFilePaths. The adapter holds this exact list instance, so
     * it is changed in place and never reassigned.
     */
    private List<String> fileNames; // 用于显示的文件名列表
    private AddFileAdapter fileAdapter;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        noticeId = getIntent().getStringExtra("id");
        tvTitle.setText("回复");
        tvCommit.setText("发送");
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        // ORs the underline flag into the existing paint flags instead of replacing them, so other
        // text attributes survive.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before the adapter is built, because the adapter is given this list reference
        // and renders whatever it contains.
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

    }

    @Override
    public void initListener() {
        // The position is removed from both parallel lists. Removing it from only one would
        // misalign names and paths, and submit() would upload a file that is no longer shown.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                //删除记录filepath
                selectedFilePaths.remove(position);
                //显示数据删除
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_party_build_notice_reply;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                // 发送
                submit();
                break;
            // Picking a file goes through the storage permission helper first; the user's answer
            // to its request is routed back to it in onRequestPermissionsResult.
            case R.id.tv_upload_file:
                //选择文件
                AddPartyBuildNoticeReplyStoragePermission.checkAndRequestStorage(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the helper so it can act on the user's answer to its
        // own request.
        AddPartyBuildNoticeReplyStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick is handled. On a cancelled pick the current selection is
        // kept, because the lists are cleared only inside this branch.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // The picker was seeded with the current paths in call() and returns the whole
            // selection. Both lists are therefore rebuilt from scratch rather than appended to,
            // which prevents duplicates.
            selectedFilePaths.clear();
            fileNames.clear();
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            String temp, suffix;
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps everything after the last slash, so "/sdcard/Download/plan.pdf" gives
                // "plan.pdf". A path with no slash has lastIndexOf -1, so +1 gives 0 and the whole
                // path is kept.
                temp = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                // Text after the last dot, e.g. "pdf" for "plan.pdf". A name with no dot yields
                // the whole name, by the same -1 + 1 rule.
                suffix = temp.substring(temp.lastIndexOf(".") + 1);
                fileNames.add(temp);
            }
            fileAdapter.notifyDataSetChanged();

        }
    }

    // 打开文件选择，最多10个
    public void call() {
        // Caps the picker at 10 documents and passes the current paths so they appear already
        // selected. The chosen files come back in onActivityResult under
        // FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    private void submit() {
        // Both inputs are trimmed before the empty check, so text made only of spaces is rejected
        // like empty text. The trimmed values are kept in fields for submitReply().
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_LONG).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_LONG).show();
            return;
        }

        // One File per selected path, in selection order.
        final List<File> files = new ArrayList<File>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
        }
        // With attachments, posting waits for the uploads; with none, the reply is sent at once
        // with no file info.
        if (files.size() > 0) {
            final List<UploadFileBean> fileInfoList = new ArrayList<UploadFileBean>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    // Each success adds one result, and the reply is posted only when the count
                    // equals the number of files. For example, with three files it fires on the
                    // third success. After any failure the count can no longer reach the total, so
                    // no reply is posted.
                    fileInfoList.add(uploadFileBean);
                    if (fileInfoList.size() == files.size()) {
                        submitReply(fileInfoList);
                    }
                }

                @Override
                public void onFailed(String message) {
                    // Uses the application context for the toast, the same as the other callbacks
                    // here.
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            submitReply(null);
        }
    }

    private void submitReply(List<UploadFileBean> fileInfoList) {
        String json = null;
        // A null list leaves json null, so the attachment argument is sent as null rather than as
        // an empty JSON array.
        if (fileInfoList != null) {
            json = GsonUtils.toJson(fileInfoList);
        }
        // Builds a new Retrofit instance from the shared client with a different base URL; the
        // shared client itself is left unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        // Only token, sid, title, content, sourceType, the attachment JSON, noticeId and sendType
        // vary here; the other arguments are fixed nulls or constants.
        api.addNoticeReply(Constants.getToken(), Constants.getSid(), null, title, content,
                sourceType, null, null, null, json, 1, noticeId,
                sendType, null, null, 0, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<AddPartyBuildNoticeResultBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // On error the message is shown and the screen stays open, with the typed text
                    // and attachments intact, so the user can send again.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(AddPartyBuildNoticeResultBean addNoticeResultBean) {
                        finishWithSuccess(addNoticeResultBean);
                    }

                    // Closes the screen on any value delivered to onNext; the returned bean's
                    // contents are not inspected.
                    private void finishWithSuccess(AddPartyBuildNoticeResultBean addNoticeResultBean) {
                        finish();
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

}
