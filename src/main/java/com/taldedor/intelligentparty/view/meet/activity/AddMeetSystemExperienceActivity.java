/*
 * Screen for writing a meeting experience text, attaching documents, and saving it either as a
 * save (mode 1) or as a save-and-publish (mode 2). When an experienceId extra is present, the
 * stored text and files are loaded first; the files are kept as appendixes, while documents picked
 * on the device are kept separately as local paths in pdfs. The adapter shows fileNames, which
 * holds appendix names followed by picked file names, and onDelete uses that order to map a
 * deleted row back to its source list. Saving uploads the picked files one by one, then sends the
 * text with a JSON list of uploaded and existing files.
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

import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddMeetSystemExperienceStoragePermission;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;

public class AddMeetSystemExperienceActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;

    /**
     * Files already stored for this experience, filled from the server; only entries with a file
     * name are kept, so each one has a matching row in fileNames.
     */
    private List<MeetingDetailBean.Appendix> appendixes = new ArrayList<>();
    /**
     * Shared with fileAdapter as the same list object, so changes appear after
     * notifyDataSetChanged; it is created as an ArrayList, which is why the cast in initView
     * holds.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * Absolute paths of documents picked on the device that are not yet uploaded; chooseFiles also
     * passes them to the picker as the current selection.
     */
    private ArrayList<String> pdfs = new ArrayList<>();

    /**
     * id and experienceId come from the launching intent; a null experienceId means nothing is
     * loaded, and null is passed to the edit call.
     */
    private String id;
    private String experienceId;
    /**
     * 1 for save, 2 for save-and-publish; set just before submit and read again when the server
     * replies, to choose the toast.
     */
    private int saveMode;
    /**
     * Trimmed text captured in submit and read later in saveExperience, which may run only after
     * the uploads finish.
     */
    private String contentText;

    @Override
    public void initView() {
        tvTitle.setText("添加心得体会");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        id = getIntent().getStringExtra("id");
        experienceId = getIntent().getStringExtra("experienceId");
        // ORs in the underline flag so the paint's existing flags stay intact.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setLayoutManager(new LinearLayoutManager(this));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(this, (ArrayList<String>) fileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        // fileAdapter is created in initView, so initView must run before this method.
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Positions after the existing appendixes belong to newly picked files
                if (pos > appendixes.size() - 1) {
                    // Example: with 2 appendixes and 3 picked files, pos 3 removes pdfs[1], while
                    // rows 0 and 1 remove from appendixes instead.
                    pdfs.remove(pos - appendixes.size());
                } else {
                    appendixes.remove(pos);
                }
                // fileNames is removed at the same pos because it mirrors appendixes followed by
                // pdfs.
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Existing content is loaded only when editing an experience that already exists.
        if (experienceId != null) {
            loadSummary();
        }
    }

    private void loadSummary() {
        // A Retrofit copy pointed at the meeting base URL is built on each call, and the
        // ProgressSubscriber wraps the result callback.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .getMeetExperienceDetails(Constants.getToken(), Constants.getSid(), experienceId)
                .compose(new SchedulerTransformer<MeetingSummarizeDetailBean>())
                .subscribe(new ProgressSubscriber<MeetingSummarizeDetailBean>(this, new ResultCallback<MeetingSummarizeDetailBean>() {
                    @Override
                    public void onNext(MeetingSummarizeDetailBean data) {
                        fillSummary(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown, and the form stays empty and
                        // editable.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillSummary(MeetingSummarizeDetailBean data) {
        if (data == null) {
            return;
        }
        if (data.summary_details != null) {
            // summary_details holds HTML, so Html.fromHtml turns the markup into styled text for
            // the editor.
            etContent.setText(Html.fromHtml(data.summary_details));
        }
        if (data.summary_files != null && data.summary_files.size() > 0) {
            for (int i = 0; i < data.summary_files.size(); i++) {
                MeetingSummarizeDetailBean.File file = data.summary_files.get(i);
                if (file != null) {
                    String file_id = file.file_id;
                    String file_name = file.file_name;
                    String file_ext = file.file_ext;
                    String file_path = file.file_path;
                    MeetingDetailBean.Appendix appendix = new MeetingDetailBean.Appendix(file_id, file_name, file_ext, file_path, null);
                    // A file without a name is left out of both lists, which keeps appendixes and
                    // fileNames aligned by index.
                    if (file_name != null) {
                        appendixes.add(appendix);
                        fileNames.add(file_name);
                    }
                }
            }
        }

        // The adapter is notified once, after all files have been added.
        fileAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_upload_file, R.id.tv_save, R.id.tv_save_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_upload_file:
                // The keyboard is hidden before the permission flow or a submit takes over the
                // screen.
                hideKeyboard(etContent);
                // The storage permission helper is called here instead of opening the picker
                // directly.
                AddMeetSystemExperienceStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.tv_save:
                hideKeyboard(etContent);
                // saveMode must be set before submit, because saveExperience and the server reply
                // both read this field.
                saveMode = 1;
                submit();
                break;
            case R.id.tv_save_publish:
                hideKeyboard(etContent);
                saveMode = 2;
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick that returns data is handled; a cancelled picker leaves
        // both lists unchanged.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK && data != null) {
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            // The picker was opened with pdfs as its preselection, so the returned list is taken
            // as the full new selection and replaces pdfs.
            pdfs.clear();
            pdfs.addAll(docPaths);
            // fileNames is rebuilt from scratch, appendix names first and then picked names,
            // restoring the order that onDelete relies on.
            fileNames.clear();
            if (appendixes.size() > 0) {
                for (int i = 0; i < appendixes.size(); i++) {
                    if (appendixes.get(i).file_name != null) {
                        fileNames.add(appendixes.get(i).file_name);
                    }
                }
            }
            for (int i = 0; i < pdfs.size(); i++) {
                // The display name is the part after the last slash, for example
                // "/storage/docs/plan.pdf" gives "plan.pdf"; a path without a slash is kept whole,
                // because lastIndexOf returns -1.
                String name = pdfs.get(i).substring(pdfs.get(i).lastIndexOf("/") + 1);
                String mime = name.substring(name.lastIndexOf(".") + 1);
                fileNames.add(name);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the document picker with at most 10 files and the current pdfs preselected; its result
     * is handled in onActivityResult under REQUEST_CODE_DOC.
     */
    public void chooseFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(pdfs)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the permission helper that started the storage request in
        // onViewClicked.
        AddMeetSystemExperienceStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void submit() {
        contentText = etContent.getText().toString().trim();
        // Empty or whitespace-only content stops the save before any upload starts.
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(AddMeetSystemExperienceActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        List<File> files = new ArrayList<>();
        for (int i = 0; i < pdfs.size(); i++) {
            files.add(new File(pdfs.get(i)));
        }
        // Picked files are uploaded first, because the save request needs their upload results.
        if (files.size() > 0) {
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    // Each successful upload adds one bean, and the save runs only when the count
                    // reaches the number of files; for example, with 3 files the third success
                    // triggers it.
                    uploadFileBeans.add(uploadFileBean);
                    if (uploadFileBeans.size() == files.size()) {
                        saveExperience(uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String error) {
                    // A failed upload only shows the message; no save follows from this callback.
                    Toast.makeText(MyApplication.getmContext(), error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no picked files the save runs at once, and saveExperience may still add the
            // existing appendixes.
            saveExperience(null);
        }
    }

    private void saveExperience(List<UploadFileBean> uploadFileBeans) {
        // Existing appendixes are converted and sent alongside any uploaded beans.
        if (appendixes.size() > 0) {
            // The list is created only when appendixes exist, so a save with no files at all sends
            // null instead of an empty JSON array.
            if (uploadFileBeans == null) {
                uploadFileBeans = new ArrayList<>();
            }
            for (int i = 0; i < appendixes.size(); i++) {
                UploadFileBean appendix = new UploadFileBean();
                appendix.name = appendixes.get(i).file_name;
                appendix.contentSourcePath = appendixes.get(i).file_path;
                // Existing files are added after the uploaded ones and are not uploaded again;
                // each carries its stored path in contentSourcePath.
                uploadFileBeans.add(appendix);
            }
        }
        // The combined file list is sent as one JSON string, or as null when there are no files.
        String meetingInfoPdf = uploadFileBeans != null ? GsonUtils.toJson(uploadFileBeans) : null;
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build().create(PartyApiService.class)
                .editMeetingExperience(Constants.getToken(), Constants.getSid(), id, experienceId, contentText, saveMode, meetingInfoPdf)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new Subscriber<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean data) {
                        // saveMode picks the success message: 1 means save, anything else means
                        // save-and-publish.
                        if (saveMode == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        // The activity closes only on a successful reply; on error it stays open
                        // with the entered content.
                        finish();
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

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window of the given view; flag 0 requests no special
        // conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_meet_system_experience;
    }
}
