/*
 * Lets the user write a feedback text for a meeting, attach documents, and save it with one of two
 * submit types (save, or save and publish). When a feedback id is passed in, the stored text and
 * files are loaded first, and the files become the appendices list. Picked files are kept as local
 * paths and uploaded on submit. The upload results and the existing appendices are then sent as
 * one JSON string in a single edit request. fileNames is what the file list shows: appendix names
 * come first and picked-file names after them, and the delete handler relies on that order.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import rx.Subscriber;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingSummarizeDetailBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddMeetSystemFeedbackStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加决议反馈
 */
public class AddMeetSystemFeedbackActivity extends BaseActivity2 {
    
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    
    @BindView(R.id.tv_title)
    TextView tvTitle;
    
    /**
     * Displays fileNames; every change this class makes to fileNames is followed by a call to
     * refresh().
     */
    private AddFileAdapter fileAdapter;
    /**
     * Read from the "id" extra and passed into every edit request.
     */
    private String meetingId;
    /**
     * Read from the "feedbackId" extra; when present, the existing summary is loaded and the same
     * id is passed to editSummary.
     */
    private String feedbackId;

    /**
     * Appendix names sit at indices 0 to appendices.size()-1, followed by the picked files' names
     * in selectedFilePaths order.
     */
    private List<String> fileNames;
    /**
     * Attachments that came with the loaded summary; they are never uploaded again, only re-sent
     * by saveFeedback as name and path pairs.
     */
    private List<MeetingDetailBean.Appendix> appendices = new ArrayList<>();
    /**
     * Local paths chosen in the picker; only these are uploaded on submit, and the same list is
     * handed back to the picker as its previous selection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Trimmed text captured by submit and read later by saveFeedback, which may only run after the
     * asynchronous uploads have finished.
     */
    private String content;

    /**
     * 1 for save, 2 for save and publish; set by the click handler just before submit, then read
     * both in the edit request and when choosing the success toast.
     */
    private int submitType;

    @Override
    public void initView() {
        tvTitle.setText("添加决议反馈");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        meetingId = getIntent().getStringExtra("id");
        feedbackId = getIntent().getStringExtra("feedbackId");
        // OR-ing the underline flag into the current paint flags adds the underline while keeping
        // the paint's other flags.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        fileNames = new ArrayList<>();
        // fileNames is declared as a List but created as an ArrayList, which this cast depends on.
        fileAdapter = new AddFileAdapter(this, (ArrayList<String>) fileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initData() {
        // Without a feedback id there is nothing to load, and the screen starts empty.
        if (feedbackId != null) {
            loadSummary();
        }
    }

    private void loadSummary() {
        // Builds a client on the meeting base URL, requests the summary for feedbackId with the
        // token and sid, and passes the result to showSummary; any error is shown as a toast.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build().create(PartyApiService.class)
                .getMeetSummaryDetails(Constants.getToken(), Constants.getSid(), feedbackId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        MeetingSummarizeDetailBean bean = (MeetingSummarizeDetailBean) obj;
                        showSummary(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showSummary(MeetingSummarizeDetailBean bean) {
        if (bean == null) return;
        if (bean.summary_details != null) {
            // The details are parsed as HTML, so the editor shows styled text rather than raw
            // tags.
            etContent.setText(Html.fromHtml(bean.summary_details));
        }
        if (bean.summary_files != null && bean.summary_files.size() > 0) {
            for (int i = 0; i < bean.summary_files.size(); i++) {
                MeetingSummarizeDetailBean.File f = bean.summary_files.get(i);
                if (f != null) {
                    String fileId = f.file_id;
                    String fileName = f.file_name;
                    String fileExt = f.file_ext;
                    String path = f.file_path;
                    // Each returned file becomes an Appendix carrying id, name, extension and
                    // path; the fifth argument is left null.
                    MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix(fileId, fileName, fileExt, path, null);
                    // A file without a name is left out of both lists together, which keeps
                    // appendices and fileNames aligned index by index.
                    if (fileName != null) {
                        appendices.add(appendix);
                        fileNames.add(fileName);
                    }
                }
            }
        }
        fileAdapter.refresh();
    }

    @Override
    public void initListener() {
        // Maps a list position back to its source list using the name order. With 2 appendices and
        // 3 picked files, position 1 removes appendices[1], while position 3 removes
        // selectedFilePaths[3 - 2] = selectedFilePaths[1]. The name at that same position is
        // removed afterwards.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position > appendices.size() - 1) {
                    selectedFilePaths.remove(position - appendices.size());
                } else {
                    appendices.remove(position);
                }
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @OnClick({
            R.id.tv_upload_file,
            R.id.iv_back,
            R.id.tv_save,
            R.id.tv_save_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                hideKeyboard(etContent);
                // The helper checks storage access and requests it if needed; the grant result
                // comes back through onRequestPermissionsResult.
                AddMeetSystemFeedbackStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                hideKeyboard(etContent);
                submitType = 1;
                submit();
                break;
            case R.id.tv_save_publish:
                hideKeyboard(etContent);
                submitType = 2;
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document-picker result with data is handled; a cancelled pick leaves
        // both lists as they were.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> selectedDocs = data.getStringArrayListExtra("SELECTED_DOCS");
            // The picker was seeded with selectedFilePaths, so it returns the whole selection
            // rather than an addition, and the list is replaced instead of appended to.
            selectedFilePaths.clear();
            selectedFilePaths.addAll(selectedDocs);
            fileNames.clear();
            // Names are rebuilt from scratch, appendix names first and then picked files, matching
            // the order onDelete maps positions with.
            if (appendices.size() > 0) {
                for (int i = 0; i < appendices.size(); i++) {
                    if (appendices.get(i).file_name != null) {
                        fileNames.add(appendices.get(i).file_name);
                    }
                }
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the text after the last '/', so "/sdcard/Download/plan.docx" gives
                // "plan.docx"; a path with no '/' is kept whole, because lastIndexOf returns -1
                // and -1 + 1 is 0.
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results to the same storage helper that made the
        // request in the upload click case.
        AddMeetSystemFeedbackStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void submit() {
        // Text that is empty after trimming stops here with a toast, before any upload starts.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only newly picked paths become File objects; appendices are already stored and need no
        // upload.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
        }
        if (files.size() > 0) {
            List<UploadFileBean> uploaded = new ArrayList<>();
            // Each success adds one bean, and saveFeedback runs when the success count equals the
            // file count. For example, with 3 files the third onSuccess triggers it. A failure
            // only shows a toast, so after one failure the count never reaches the total and
            // nothing is saved.
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploaded.add(bean);
                    if (uploaded.size() == files.size()) {
                        saveFeedback(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Passing null tells saveFeedback that nothing new was uploaded, so only the existing
            // appendices are sent.
            saveFeedback(null);
        }
    }

    /**
     * Opens the document picker with a limit of 10 files, preselecting the current
     * selectedFilePaths; the selection comes back to onActivityResult under
     * FilePickerConst.REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)//筛选数量
                .setSelectedFiles(selectedFilePaths)//上一次打开选择的记录
                .pickFile(this);
    }
    
    /**
     * Receives null from submit when no file was picked, or the list of new upload results
     * otherwise.
     */
    private void saveFeedback(List<UploadFileBean> uploaded) {
        // The existing appendices are sent back after any new uploads, as name and path pairs, so
        // the saved summary keeps them.
        if (appendices.size() > 0) {
            // Replacing a null list here lets the appendices still be sent when no new file was
            // picked.
            if (uploaded == null) {
                uploaded = new ArrayList<>();
            }
            for (int i = 0; i < appendices.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = appendices.get(i).file_name;
                bean.contentSourcePath = appendices.get(i).file_path;
                uploaded.add(bean);
            }
        }
        // With no new files and no appendices, uploaded is still null and the file argument goes
        // out as null; otherwise the whole list is serialized as one JSON array.
        String fileGson = uploaded != null ? GsonUtils.toJson(uploaded): null;
        // Sends the meeting id, trimmed content, feedback id (null when none was passed in),
        // submitType and file JSON in a single edit call.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build().create(PartyApiService.class)
                .editSummary(Constants.getToken(), Constants.getSid(),
                        meetingId, content, feedbackId, submitType, fileGson)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }
                    
                    @Override
                    public void onNext(Object obj) {
                        handleResult((NoDataBean) obj);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Any successful response closes the screen; submitType only decides which of
                    // the two success messages is shown.
                    public void handleResult(NoDataBean bean) {
                        if (submitType == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        AddMeetSystemFeedbackActivity.this.finish();
                    }
                });
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token to close the soft keyboard, with no extra flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meet_system_feedback;
    }
}
