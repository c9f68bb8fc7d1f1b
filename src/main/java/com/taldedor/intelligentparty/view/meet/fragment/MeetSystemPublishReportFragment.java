/*
 * Lets a user write and publish a report tied to one meeting, made of a title, content, attached
 * documents and a list of recipients. On first visibility it asks the notice service for an
 * existing report of this meeting; if one comes back, the form is filled from it, locked and the
 * publish button hidden. Otherwise files come from a file picker reached through a
 * storage-permission helper, and people from a selection activity, and both results arrive in
 * onActivityResult. Publishing validates the input, uploads any files, submits once every upload
 * has succeeded, and finishes the host activity on success.
 */
package com.taldedor.intelligentparty.view.meet.fragment;

import rx.Subscriber;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;
import com.taldedor.intelligentparty.view.task.adapter.AddTaskPeopleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ApiService;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.MeetSystemPublishReportStoragePermission;
import unnamed.SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * 功能描述：发布会议后的报道
 **/
public class MeetSystemPublishReportFragment extends AbstractLazyLoadFragment {
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_confirm_publish)
    TextView tvConfirmPublish;
    /**
     * Read from the "id" argument and sent with both the lookup request and the save request.
     */
    private String meetId;
    /**
     * Stays null until showNotice finds an existing report, and is then passed as-is to
     * saveMeetReport.
     */
    private String noticeId;
    /**
     * Only used in initView to choose reportType.
     */
    private String meetType;
    /**
     * One of two codes chosen in initView. It stays null when no meetType argument was given, and
     * is sent unchanged to both requests.
     */
    private String reportType;
    private AddFileAdapter fileAdapter;
    /**
     * Display names backing fileAdapter, filled either from picker paths or from the loaded
     * report's files.
     */
    private List<String> fileNames;


    /**
     * Picker result paths. They are handed back to the picker as the preselection, and publish()
     * turns each one into a File to upload.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * Shared list instance backing peopleAdapter. It is only changed in place (clear, addAll,
     * remove), so the adapter sees changes once notified.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddTaskPeopleAdapter peopleAdapter;


    /**
     * Captured by publish() and read later by submitReport, which may run after the asynchronous
     * uploads finish.
     */
    private String title;
    private String content;

    @Override
    public void initView(View view) {
        // Arguments may be absent, in which case meetId and meetType stay null and so does
        // reportType.
        if (getArguments() != null) {
            meetId = getArguments().getString("id");
            meetType = getArguments().getString("meetType");
        }

        if (meetType != null) {
            // contains() compares with equals, so a meetType listed in Constants.typeIdsPrimary
            // selects "44" and any other non-null value selects "51".
            if (Arrays.asList(Constants.typeIdsPrimary).contains(meetType)) {
                reportType = "44";
            } else {
                reportType = "51";
            }
        }

        fileNames = new ArrayList<>();
        // The adapter receives this same list instance, which is why fileNames is only ever
        // cleared and refilled and never reassigned.
        fileAdapter = new AddFileAdapter(getContext(), fileNames);
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFileList.setAdapter(fileAdapter);


        // People are laid out in a four-column grid.
        rvPeopleList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        peopleAdapter = new AddTaskPeopleAdapter(getContext(), selectedPeople);
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        peopleAdapter.setOnPeopleDeleteListener(new AddTaskPeopleAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The position reported by the adapter is used directly as an index into
                // selectedPeople.
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });

        peopleAdapter.setOnPeopleAddListener(new AddTaskPeopleAdapter.OnAddListener() {
            @Override
            public void onAdd() {
                Intent i = new Intent(getContext(), SelectDeptPeopleStep1Activity.class);
                // The current selection travels as JSON under "select" so the selection screen can
                // start from it. The request code 0x001 is the one matched in onActivityResult.
                i.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(i, 0x001);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs after initView, so meetId and reportType are already set when the lookup is built.
        loadNotice();
    }

    @OnClick({R.id.tv_upload_file, R.id.tv_confirm_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // The picker is not opened here directly. The permission helper gets the check,
                // and the grant result comes back through onRequestPermissionsResult.
                MeetSystemPublishReportStoragePermission.checkAndRequestStorage(this);

                break;
            case R.id.tv_confirm_publish:
                publish();
                break;
        }
    }


    /**
     * Opens the document picker allowing up to 10 files, preselecting the current paths. The
     * result returns under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void selectFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant result to the permission helper so it can act on it.
        MeetSystemPublishReportStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_DOCS");
                // A picker result replaces the whole previous selection instead of appending to
                // it.
                selectedDocPaths.clear();
                selectedDocPaths.addAll(paths);
                fileNames.clear();

                for (int i = 0; i < selectedDocPaths.size(); i++) {
                    // Keeps the text after the last '/'. For example, "/sdcard/Download/plan.docx"
                    // gives "plan.docx", and a path with no '/' gives lastIndexOf -1 + 1 = 0, so
                    // the whole path.
                    String name = selectedDocPaths.get(i).substring(selectedDocPaths.get(i).lastIndexOf("/") + 1);
                    String suffix = name.substring(name.lastIndexOf(".") + 1);
                    fileNames.add(name);
                }
                fileAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 0x001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The returned selection is parsed from the "select" JSON. If parsing yields null,
                // the previous selection is kept, but the adapter is still refreshed.
                List<BaseSelectPeopleBean> temp = GsonUtils.fromJsonList(data.getStringExtra("select"), BaseSelectPeopleBean.class);
                if (temp != null) {
                    selectedPeople.clear();
                    selectedPeople.addAll(temp);
                }
                if (peopleAdapter != null) {
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void loadNotice() {
        // Queries getNoticeList with the question base URL, filtered by reportType, the current
        // user id and meetId. The other arguments are the fixed values shown. The list goes to
        // showNotice, and an error only shows its message in a toast.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(ApiService.class)
                .getNoticeList(Constants.getToken(),
                        Constants.getSid(),
                        null,
                        null,
                        null,
                        1,
                        reportType,
                        null,
                        1,
                        1,
                        null,
                        null,
                        true,
                        Constants.getUserId(),
                        meetId,
                        null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> datas) {
                        handleNotice(datas);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleNotice(List<NoticeBean2.Data> datas) {
                        showNotice(datas);
                    }


                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void showNotice(List<NoticeBean2.Data> datas) {
        // Only a non-empty result locks the form. A null or empty list leaves it editable for
        // writing a new report.
        if (datas != null && datas.size() > 0) {
            peopleAdapter.setEditable(false);
            tvUploadFile.setClickable(false);
            etTitle.setFocusable(false);
            etContent.setFocusable(false);
            tvConfirmPublish.setVisibility(View.GONE);
            fileAdapter.setDeletable(false);
            // Only the first returned report is shown.
            NoticeBean2.Data notice = datas.get(0);
            if (notice != null) {
                noticeId = notice.id;
                if (notice.title != null) {
                    etTitle.setText(notice.title);
                }
                if (notice.content != null) {
                    etContent.setText(notice.content);
                }

                // Files and file names that are null are skipped rather than added as blank rows.
                if (notice.files != null) {
                    for (int i = 0; i < notice.files.size(); i++) {
                        NoticeBean2.File file = notice.files.get(i);
                        if (file != null) {
                            if (file.fileName != null) {
                                fileNames.add(notice.files.get(i).fileName);
                            }
                        }
                    }
                }
                fileAdapter.notifyDataSetChanged();

                // The existing selection is replaced by the report's employee list, with each
                // entry copied field by field into a BaseSelectPeopleBean.
                selectedPeople.clear();
                if (notice.empList != null && notice.empList.size() > 0) {
                    for (int i = 0; i < notice.empList.size(); i++) {
                        BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                        bean.userId = notice.empList.get(i).eid;
                        bean.userName = notice.empList.get(i).ename;
                        bean.userHead = notice.empList.get(i).eheadpic;
                        bean.company = notice.empList.get(i).company;
                        bean.companyname = notice.empList.get(i).companyname;
                        bean.deptId = notice.empList.get(i).deptId;
                        bean.deptName = notice.empList.get(i).deptName;
                        selectedPeople.add(bean);
                    }
                }
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    private void publish() {
        // Title and content are trimmed, so input made only of whitespace fails the emptiness
        // checks below. The checks run in order (title, content, people), and the first failure
        // shows a toast and stops.
        title = etTitle.getText().toString().trim();
        content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择人员", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled so the report cannot be submitted twice while requests run. It is re-enabled
        // only when an upload or the save request fails.
        tvConfirmPublish.setEnabled(false);

        List<File> files = new ArrayList<>();

        for (int i = 0; i < selectedDocPaths.size(); i++) {
            files.add(new File(selectedDocPaths.get(i)));
        }

        if (files.size() > 0) {
            // Results are collected until their count equals the number of files. For example,
            // with 3 files the third successful callback triggers submitReport. A failure shows a
            // toast, and since the count then never reaches the total, nothing is submitted.
            List<UploadFileBean> uploadedFiles = new ArrayList<>();

            UploadFileUtils uploadFileUtils = new UploadFileUtils(getContext(), files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean result) {
                    uploadedFiles.add(result);

                    if (uploadedFiles.size() == files.size()) {
                        submitReport(uploadedFiles);
                    }
                }

                @Override
                public void onFailed(String error) {
                    Toast.makeText(MyApplication.getmContext(), error, Toast.LENGTH_SHORT).show();
                    if (tvConfirmPublish != null) {
                        tvConfirmPublish.setEnabled(true);
                    }
                }
            });
        } else {
            // With no files, null is passed, so newInformations stays null in the request.
            submitReport(null);
        }
    }

    private void submitReport(List<UploadFileBean> uploadedFiles) {
        String newInformations = null;
        if (uploadedFiles != null) {
            // Uploaded file results are sent as a JSON string. The value is null when nothing was
            // uploaded.
            newInformations = GsonUtils.toJson(uploadedFiles);
        }

        List<BaseCommitPeopleBean> temp = new ArrayList<>();
        // The LinkedHashMap is keyed by deptId and keeps departments in first-seen order. For
        // example, people A(d1), B(d2), C(d1) become [d1: {A, C}, d2: {B}].
        LinkedHashMap<String, BaseCommitPeopleBean> tempMap = new LinkedHashMap<>();

        // group the selected people by department
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            if (tempMap.containsKey(bean.deptId)) {
                BaseCommitPeopleBean commitPeopleBean = tempMap.get(bean.deptId);
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
            } else {
                BaseCommitPeopleBean commitPeopleBean = new BaseCommitPeopleBean();
                commitPeopleBean.deptId = bean.deptId;
                commitPeopleBean.deptName = bean.deptName;
                commitPeopleBean.companyname = bean.companyname;
                commitPeopleBean.company = bean.company;
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(bean.userId, bean.userName));
                tempMap.put(commitPeopleBean.deptId, commitPeopleBean);
            }
        }

        temp.addAll(tempMap.values());

        // The grouped departments, each with its person list, are sent as one JSON string.
        String emplist = GsonUtils.toJson(temp);

        // Saves the report with the question base URL, sending noticeId, the captured title and
        // content, reportType, the grouped people, the uploaded files and meetId.
        RetrofitClient.getRetrofit()
                .newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(ApiService.class)
                .saveMeetReport(Constants.getToken(),
                        Constants.getSid(),
                        noticeId,
                        title,
                        content,
                        reportType,
                        emplist,
                        null,
                        null,
                        newInformations,
                        1,
                        null,
                        null,
                        meetId,
                        null,
                        0,
                        null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<AddPartyBuildNoticeResultBean>() {
                    @Override
                    public void onNext(AddPartyBuildNoticeResultBean addPartyBuildNoticeResultBean) {
                        handleResult(addPartyBuildNoticeResultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save re-enables the button so the user can retry. The null
                        // check guards against the view binding having been cleared.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        if (tvConfirmPublish != null) {
                            tvConfirmPublish.setEnabled(true);
                        }
                    }

                    public void handleResult(AddPartyBuildNoticeResultBean addPartyBuildNoticeResultBean) {
                        // On success the host activity is closed if still attached. The toast uses
                        // the application context because the activity is finishing.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        Toast.makeText(MyApplication.getmContext(), "成功", Toast.LENGTH_LONG).show();
                    }


                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meet_system_publish_report;
    }
}
