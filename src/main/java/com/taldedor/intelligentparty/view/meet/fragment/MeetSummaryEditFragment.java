/*
 * Lets a user edit a meeting's summary text and attachment list, then submit both to the meeting
 * service. On first visibility it fetches the meeting detail and fills the editor and the list
 * with server attachments whose file_type is "2"; picked local files are listed after them. Index
 * i of fileNames maps to appendixList[i] for the first appendixList.size() entries and to
 * selectedFilePaths[i - appendixList.size()] after that, so the three lists must change together.
 * On confirm, local files are uploaded first, and the summary is submitted once every upload has
 * reported success, with the server attachments appended to the JSON file list.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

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
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingDetailBean;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MeetSummaryEditStoragePermission;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MeetSummaryEditFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * Read from the "id" argument in initView; while it is null, the detail load is skipped.
     */
    private String meetingId;
    /**
     * Trimmed editor text captured by validateAndSubmit and read later by submitSummary, which may
     * run only after the uploads finish.
     */
    private String content;
    /**
     * Names listed by fileAdapter: server attachments first, then picked local files, each in the
     * order its source list holds them.
     */
    private List<String> fileNames;
    private AddFileAdapter fileAdapter;
    /**
     * Absolute paths from the file picker, which are also passed back to the picker as its
     * preselection; on submit, each one becomes a File to upload.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList();

    /**
     * Server attachments kept so they can be sent again; filled only by showMeetingDetail and
     * shrunk only by deletes.
     */
    private List<MeetingDetailBean.Appendix> appendixList = new ArrayList<>();


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_summary_edit;
    }

    @Override
    public void initView(View view) {
        if (getArguments() != null) {
            meetingId = getArguments().getString("id");
        }
        // ORs the underline bit into the existing paint flags so that the other flags stay set.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
        fileNames = new ArrayList<>();
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setAdapter(fileAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int i) {
                // Indexes past the server attachments belong to picked files. With 2 attachments,
                // deleting row 3 removes selectedFilePaths[1].
                if (i > appendixList.size() - 1) {
                    selectedFilePaths.remove(i - appendixList.size());
                } else {
                    appendixList.remove(i);
                }
                // The display name is removed last, after appendixList's size has been used to
                // decide which source list the index belongs to.
                fileNames.remove(i);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        if (meetingId != null) {
            loadMeetingDetail();//加载会议详情
        }
    }

    @OnClick({R.id.tv_upload_file, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                //检查权限
                MeetSummaryEditStoragePermission.checkAndRequestStorage(this);
                break;
            case R.id.tv_confirm:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful document pick that returns data is handled; any other result leaves
        // all lists unchanged.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("SELECTED_DOCS");
            // The returned list replaces the previous picks instead of adding to them; the picker
            // was opened with those picks preselected.
            selectedFilePaths.clear();
            selectedFilePaths.addAll(pathList);
            // fileNames is rebuilt from scratch with the server attachment names first, using ""
            // for a null name so the indexes keep matching appendixList.
            fileNames.clear();
            if (appendixList.size() > 0) {
                for (int i = 0; i < appendixList.size(); i++) {
                    if (appendixList.get(i).file_name != null) {
                        fileNames.add(appendixList.get(i).file_name);
                    } else {
                        fileNames.add("");
                    }
                }
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Keeps the text after the last slash, so "/sdcard/a/report.pdf" gives
                // "report.pdf"; a path with no slash is kept whole because lastIndexOf returns -1.
                String substring = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String substring1 = substring.substring(substring.lastIndexOf(".") + 1);
                fileNames.add(substring);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MeetSummaryEditStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Caps the selection at 10 files and preselects the current picks; the chosen paths arrive in
     * onActivityResult, which checks them against REQUEST_CODE_DOC.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    /**
     * 加载会议详情
     */
    private void loadMeetingDetail() {
        // Builds a Retrofit copy pointed at the meeting base URL for this one call; the result
        // goes to showMeetingDetail and any error message is shown as a toast.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .getMeetingDetail(Constants.getToken(), Constants.getSid(), meetingId)
                .compose(new SchedulerTransformer<MeetingDetailBean>())
                .subscribe(new ProgressSubscriber<MeetingDetailBean>(getContext(), new ResultCallback<MeetingDetailBean>() {
                    @Override
                    public void onNext(MeetingDetailBean res) {
                        showMeetingDetail(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 展示会议详情
     */
    private void showMeetingDetail(MeetingDetailBean meetingDetailBean) {
        if (meetingDetailBean == null) {
            return;
        }
        //内容
        if (meetingDetailBean.summary_detail != null) {
            // summary_detail is parsed as HTML, so any markup becomes styled text in the editor.
            etContent.setText(Html.fromHtml(meetingDetailBean.summary_detail));
        }
        //附件
        if (meetingDetailBean.meet_files != null) {
            for (int i = 0; i < meetingDetailBean.meet_files.size(); i++) {
                // Only attachments whose file_type is "2" enter appendixList and fileNames; all
                // others are skipped.
                if ("2".equals(meetingDetailBean.meet_files.get(i).file_type)) {
                    appendixList.add(meetingDetailBean.meet_files.get(i));
                    if (meetingDetailBean.meet_files.get(i).file_name != null) {
                        fileNames.add(meetingDetailBean.meet_files.get(i).file_name);
                    } else {
                        fileNames.add("");
                    }
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 校验并提交
     */
    private void validateAndSubmit() {
        // Empty or whitespace-only text stops here with a toast, and nothing is uploaded.
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        // Local files are uploaded before submitting so that their server results can go into the
        // file list; with no local files, the submit runs at once with null.
        if (files.size() > 0) {
            //上传文件
            List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    // Counts successes: with 3 files, submitSummary runs on the third onSuccess
                    // with all three results. A failure only shows a toast, so the count stays
                    // short of the total and no submit follows.
                    uploaded.add(uploadFileBean);
                    if (uploaded.size() == files.size()) {
                        submitSummary(uploaded);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            submitSummary(null);
        }
    }

    /**
     * 提交
     */
    private void submitSummary(List<UploadFileBean> uploadFileBeanList) {
        // Existing server attachments are sent back alongside any newly uploaded files.
        if (appendixList.size() > 0) {
            // A null list from a submit without uploads is created here so that server attachments
            // can still be sent.
            if (uploadFileBeanList == null) {
                uploadFileBeanList = new ArrayList();
            }
            for (int i = 0; i < appendixList.size(); i++) {
                UploadFileBean uploadFileBean = new UploadFileBean();
                uploadFileBean.name = appendixList.get(i).file_name;
                uploadFileBean.contentSourcePath = appendixList.get(i).file_path;
                uploadFileBeanList.add(uploadFileBean);
            }
        }
        // With no uploads and no server attachments, fileStr is null rather than an empty JSON
        // array.
        String fileStr = uploadFileBeanList != null ? GsonUtils.toJson(uploadFileBeanList) : null;
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getMeetingUrl())
                .build()
                .create(PartyApiService.class)
                .updateMeetSummaryDetail(Constants.getToken(), Constants.getSid(), meetingId, content, fileStr)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(getActivity(), new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean res) {
                        showSubmitSuccess(res);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 提交成功
     */
    private void showSubmitSuccess(NoDataBean res) {
        // Only shows a toast; the fragment and its lists stay as they are.
        Toast.makeText(MyApplication.getmContext(), "提交成功", Toast.LENGTH_SHORT).show();
    }



}
