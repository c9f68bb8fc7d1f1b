/*
 * Screen for writing a new research report or editing an existing one: a title, a body, attached
 * documents and a set of chosen people. When started with an "id" extra, it fetches the matching
 * report and fills the form, and the fetched id becomes reportId so the submit carries it.
 * Attachments are tracked in two lists, serverFiles for files already on the server and
 * selectedFilePaths for newly picked local files, while fileNames lists server names first and
 * then local names, so one adapter position maps onto either list. Submitting checks the text,
 * uploads any local files, then posts the report with people grouped by department as JSON.
 */
package com.taldedor.intelligentparty.view.research.activity;

import rx.Subscriber;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementFileAdapter;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.research.adapter.AddResearchReportPeopleAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.FilePickerPermissionHelper;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

//新建调研报告
public class AddResearchReportActivity extends BaseActivity2 {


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


    @BindView(R.id.rv_people)
    RecyclerView rvPeople;

    /**
     * Shows fileNames; delete taps come back through the listener set in initListener.
     */
    private AddDecisionImplementFileAdapter fileAdapter;

    private String sourceId;

    /**
     * Paths of locally picked documents, also handed back to the picker as its preselection; in
     * fileNames they sit after all server files.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();


    /**
     * Display list shared with fileAdapter. Positions 0 to serverFiles.size()-1 are server files
     * and the rest follow selectedFilePaths in order, e.g. 2 server files plus 1 local file puts
     * the local file at position 2.
     */
    private List<String> fileNames;


    /**
     * Chosen people; peopleAdapter holds this same list, so it is changed in place and then the
     * adapter is notified.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private AddResearchReportPeopleAdapter peopleAdapter;

    /**
     * Ids of server files the user removed, collected by the delete listener.
     */
    private List<String> deletedFileIds;

    /**
     * Department-grouped people JSON, rebuilt on each postReport.
     */
    private String peopleJson;

    /**
     * Stays null for a new report; set by fillData from the fetched record and passed to
     * addResearchReport.
     */
    private String reportId;
    private String ctype;//类型code
    private String sourceCtype;//源code


    /**
     * Single click handler for the back icon, the select-file text and the report button.
     */
    @OnClick({R.id.tv_select_file, R.id.iv_back, R.id.tv_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_select_file:
                FilePickerPermissionHelper.pickFileWithPermissionCheck(this);
                break;

            case R.id.tv_report:


                // The report button always passes 1, which reaches the server as the clickOk
                // argument.
                submitReport(1);
                break;
        }
    }


    /**
     * Attachments of the loaded report, created empty in initView and filled by fillData; every
     * submit resends them with the new uploads.
     */
    private List<NoticeBean2.File> serverFiles;


    @Override
    public int getLayout() {
        return R.layout.activity_add_research_report;
    }

    @Override
    public void initListener() {
        // Uses fileAdapter and peopleAdapter, which initView creates, so it depends on initView
        // having run first.
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Positions below serverFiles.size() are server files, whose id is recorded before
                // removal; later positions are local picks offset by that size. Example: with 2
                // server files, deleting position 3 removes selectedFilePaths index 1.
                if (position <= serverFiles.size() - 1) {
                    deletedFileIds.add(serverFiles.get(position).fileId);
                    serverFiles.remove(position);
                } else {
                    selectedFilePaths.remove(position - serverFiles.size());
                }
                // fileNames loses the same position so it stays aligned with serverFiles followed
                // by selectedFilePaths.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });


        peopleAdapter.setOnPeopleDeleteListener(new AddResearchReportPeopleAdapter.ReportPeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });


        peopleAdapter.setOnPeopleAddListener(new AddResearchReportPeopleAdapter.ReportPeopleAddListener() {
            @Override
            public void onAdd() {
                // Passes the current selection as JSON; the picker's result returns in
                // onActivityResult under request code 100.
                Intent intent = new Intent(AddResearchReportActivity.this, SelectDeptPeopleStep1Activity.class);
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initView() {
        // sourceId decides in initData whether an existing report is loaded.
        sourceId = getIntent().getStringExtra("id");
        ctype = getIntent().getStringExtra("ctype");

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        //显示下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // reportId is only assigned in fillData, after the network load, which retitles the screen
        // again when it arrives.
        if (reportId != null) {
            tvTitle.setText("编辑");
        } else {
            tvTitle.setText("添加");
        }

        // Created here before the adapters and listeners that read them.
        serverFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();

        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        // fileAdapter is given fileNames itself, so later edits to that list show after
        // fileAdapter.refresh().
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);


        rvPeople.setNestedScrollingEnabled(false);
        // People appear in a five-column grid.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        peopleAdapter = new AddResearchReportPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);

    }

    @Override
    public void initData() {

        // Without an id there is nothing to fetch and the form starts empty.
        if (sourceId != null) {
            loadData();
        }
    }

    private void loadData() {

        // Queries the report list for sourceId against the second question base URL; only the
        // first returned item is used.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(PartyApiService.class)
                .getResearchReportList(Constants.getToken(), Constants.getSid(), "10", 1, 1, sourceId, "2", false)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> dataList) {

                        if (dataList != null && dataList.size() > 0) {
                            fillData(dataList.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    /**
     * Copies a fetched report into the form and the file and people lists; a null report leaves
     * everything unchanged.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;

        reportId = data.id;
        sourceCtype = data.ctype;
        if (reportId != null)
            tvTitle.setText("编辑");

        if (data.title != null)
            etTitle.setText(data.title);
        if (data.content != null)
            etContent.setText(Html.fromHtml(data.content));


        if (data.files != null && data.files.size() > 0) {
            // Server files go into serverFiles and fileNames in the same order, keeping adapter
            // positions mapped to serverFiles.
            serverFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }


        if (data.empList != null && data.empList.size() > 0) {
            // Each empList entry becomes a BaseSelectPeopleBean (eid to userId, ename to userName,
            // eheadpic to userHead), appended after any people already chosen.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                peopleBean.userId = data.empList.get(i).eid;
                peopleBean.userName = data.empList.get(i).ename;
                peopleBean.userHead = data.empList.get(i).eheadpic;
                peopleBean.deptId = data.empList.get(i).deptId;
                peopleBean.deptName = data.empList.get(i).deptName;
                peopleBean.company = data.empList.get(i).company;
                peopleBean.companyname = data.empList.get(i).companyname;
                selectedPeople.add(peopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rejects a blank title or body with a toast, checks the total size of local files, then
     * uploads them before posting; with no local files it posts straight away with a null upload
     * list.
     */
    private void submitReport(int clickOk) {
        if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
            Toast.makeText(AddResearchReportActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toast.makeText(AddResearchReportActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }


        List<File> files = new ArrayList<>();
        // Only local picks are summed; server files are not counted. The limit is 1024*1024*10 =
        // 10485760 bytes, so two 6 MB files (12582912 bytes) are refused.
        long size = 0;
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            files.add(file);
            size = size + file.length();
        }
        //判断文件是否超过10M
        if (size > 1024 * 1024 * 10) {
            Toast.makeText(AddResearchReportActivity.this, "上传文档不得超过10M", Toast.LENGTH_SHORT).show();
            return;
        }

        StringBuilder sbDelete = new StringBuilder();
        for (int i = 0; i < deletedFileIds.size(); i++) {
            sbDelete.append(deletedFileIds.get(i));
            sbDelete.append(",");
        }
        if (deletedFileIds.size() > 0) {
            sbDelete.substring(0, sbDelete.length() - 1);
        }

        if (files.size() > 0) {
            // Collects upload results in callback order; the anonymous callback appends to this
            // list.
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            new UploadFileUtils(AddResearchReportActivity.this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadFileBeans.add(uploadFileBean);

                    // postReport runs once the number of successful uploads equals files.size();
                    // after a failed upload only a toast is shown, and the count can no longer
                    // reach that number.
                    if (uploadFileBeans.size() == files.size()) {

                        postReport(clickOk, uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {

            postReport(clickOk, null);
        }

    }


    /**
     * Builds the file list and the people JSON, then sends the report; success closes the screen.
     */
    private void postReport(int clickOk, List<UploadFileBean> uploadFileBeans) {

        if (serverFiles != null && serverFiles.size() > 0) {
            // With no new uploads the list arrives null, so it is created here for the server
            // entries; with neither kind of file, fileJson stays null.
            if (uploadFileBeans == null) {
                uploadFileBeans = new ArrayList<>();
            }
            for (int i = 0; i < serverFiles.size(); i++) {
                UploadFileBean oldFile = new UploadFileBean();
                // Kept server files are resent as name plus contentSourcePath, after any new
                // uploads.
                oldFile.name = serverFiles.get(i).fileName;
                oldFile.contentSourcePath = serverFiles.get(i).filePath;
                uploadFileBeans.add(oldFile);
            }
        }

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        List<BaseCommitPeopleBean> deptJsonBeans = new ArrayList<>();
        // LinkedHashMap keyed on deptId keeps departments in first-seen order and gathers their
        // people. Example: A(d1), B(d2), C(d1) gives [d1: A, C] then [d2: B]; the department and
        // company fields come from the first person seen in each department.
        LinkedHashMap<String, BaseCommitPeopleBean> deptJsonBeanLinkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean selectPeopleBean = selectedPeople.get(i);
            if (deptJsonBeanLinkedHashMap.containsKey(selectPeopleBean.deptId)) {
                deptJsonBeanLinkedHashMap.get(selectPeopleBean.deptId).options.add(new BaseCommitPeopleBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
            } else {
                BaseCommitPeopleBean selectDeptBean = new BaseCommitPeopleBean();
                selectDeptBean.deptId = selectPeopleBean.deptId;
                selectDeptBean.deptName = selectPeopleBean.deptName;
                selectDeptBean.company = selectPeopleBean.company;
                selectDeptBean.companyname = selectPeopleBean.companyname;
                selectDeptBean.options.add(new BaseCommitPeopleBean.EList(selectPeopleBean.userId, selectPeopleBean.userName));
                deptJsonBeanLinkedHashMap.put(selectPeopleBean.deptId, selectDeptBean);

            }
        }

        deptJsonBeans.addAll(deptJsonBeanLinkedHashMap.values());
        peopleJson = GsonUtils.toJson(deptJsonBeans);


        String fileJson = null;
        if (uploadFileBeans != null) {
            fileJson = GsonUtils.toJson(uploadFileBeans);
        }

        // reportId is null for a new report; sourceId and clickOk are passed through unchanged.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .addResearchReport(Constants.getToken(), Constants.getSid(), reportId, title, content, "10",
                        peopleJson, null, null, fileJson, clickOk, sourceId, "2", null, null, 0, null)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Subscriber<AddPartyBuildNoticeResultBean>() {
                               @Override
                               public void onError(Throwable e) {
                                   Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                               }

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onNext(AddPartyBuildNoticeResultBean result) {
                                   // A successful response shows a toast and closes the screen.
                                   Toast.makeText(MyApplication.getmContext(), "报告成功", Toast.LENGTH_SHORT).show();

                                   finish();
                               }
                           }
                );
    }

    /**
     * Opens the document picker capped at 10 files with the current local picks preselected; the
     * result arrives in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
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
        // Forwarded so FilePickerPermissionHelper receives the permission result.
        FilePickerPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its whole selection, so both lists are rebuilt: server names first,
        // then the new local names.
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < serverFiles.size(); i++) {
                fileNames.add(serverFiles.get(i).fileName);
            }
            selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last "/", e.g. "/sdcard/Download/a.pdf"
                // gives "a.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The people picker returns the full selection as JSON, which replaces selectedPeople
            // in place.
            String selectStr = data.getStringExtra("select");
            selectedPeople.clear();


            List<BaseSelectPeopleBean> peopleBeans = GsonUtils.fromJsonList(selectStr, BaseSelectPeopleBean.class);
            if (peopleBeans != null) {
                for (int i = 0; i < peopleBeans.size(); i++) {
                    // Copies each field into a new bean instead of adding the parsed objects.
                    BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                    selectPeopleBean.userName = peopleBeans.get(i).userName;
                    selectPeopleBean.userId = peopleBeans.get(i).userId;
                    selectPeopleBean.deptId = peopleBeans.get(i).deptId;
                    selectPeopleBean.deptName = peopleBeans.get(i).deptName;
                    selectPeopleBean.userHead = peopleBeans.get(i).userHead;
                    selectPeopleBean.companyname = peopleBeans.get(i).companyname;
                    selectPeopleBean.company = peopleBeans.get(i).company;
                    selectedPeople.add(selectPeopleBean);
                }

                peopleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each file as a form-data part named "file" that carries the file's own name; parts
     * keep the input order and an empty list gives an empty result.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());

        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }

        return parts;
    }

}
