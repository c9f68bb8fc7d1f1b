/*
 * Screen for creating or editing a report: it collects a title, content, attached files and a set
 * of receiving people, then saves it to the server, optionally publishing it. When started with an
 * id extra, initData fetches the existing report and fillData fills the text fields, remoteFiles
 * and selectedPeople. fileNames is the one list shown by fileAdapter, holding remote file names
 * first and then the names of local files from selectedFilePaths, so its positions map onto both
 * lists. Saving runs from the popup menu through submitReport, which validates input and uploads
 * local files, to saveReport, which adds remote files, groups receivers by department and sends
 * the save request.
 */
package com.taldedor.intelligentparty.view.divide_work_report.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.bean.SelectDeptBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddDivideWorkReportPermissions;
import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 分工报告 - 添加/编辑
 */
public class AddDivideWorkReportActivity extends BaseActivity2 {

    /**
     * These views are assigned by AddDivideWorkReportActivity_ViewBinding; ivMore, tvUploadFile
     * and the back and add-people views send their clicks to onViewClicked.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * Id of the report being edited, read from the "id" intent extra; null means a new report, and
     * it is passed to saveNotice as is.
     */
    private String reportId;
    /**
     * Flat list of receivers, replaced wholesale by the picker result; it is grouped into
     * deptPeopleList for display and into SelectDeptBean entries for saving.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private BaseDeptPeopleAdapter peopleAdapter;
    /**
     * Backing list of peopleAdapter; groupPeopleByDept rebuilds it in place, so the adapter keeps
     * the same list instance.
     */
    private List<BaseDeptPeopleBean> deptPeopleList;
    private AddFileAdapter fileAdapter;
    /**
     * Names shown by fileAdapter: one per remoteFiles entry first, then one per selectedFilePaths
     * entry, in that order.
     */
    private List<String> fileNames = new ArrayList<>();
    /**
     * Files already stored on the server for an edited report; they are never uploaded again.
     */
    private List<NoticeBean2.File> remoteFiles;
    /**
     * Sent unchanged as the report type in every saveNotice call.
     */
    private int reportType = 54;

    /**
     * Local file paths chosen in the picker, also handed back to the picker as its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * Trimmed inputs stored by submitReport and read later by saveReport, which may run only after
     * an asynchronous upload.
     */
    private String title, content;
    private XProgressDialog progressDialog;
    /**
     * 0 for save, 1 for save and publish; set from the popup position before submitReport and read
     * again in the save result handler to choose the toast.
     */
    private int submitType;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        remoteFiles = new ArrayList<>();
        reportId = getIntent().getStringExtra("id");

        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);

        tvTitle.setText("添加");
        // OR-ing in UNDERLINE_TEXT_FLAG underlines the upload link while keeping the paint's
        // existing flags.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds fileNames itself, so later changes to that list only show after
        // notifyDataSetChanged.
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

        deptPeopleList = new ArrayList<>();
        peopleAdapter = new BaseDeptPeopleAdapter(this, deptPeopleList, true);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPeopleList.setAdapter(peopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Position indexes fileNames, where remote files come first. With 2 remote files,
                // position 3 is past index 1, so local path 3 - 2 = 1 is removed, while position 1
                // removes remoteFiles[1]. Both branches then drop the same entry from fileNames so
                // the two halves stay aligned.
                if (position > remoteFiles.size() - 1) {
                    selectedFilePaths.remove(position - remoteFiles.size());
                } else {
                    remoteFiles.remove(position);
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Only an edit, with the id extra present, loads existing data; a new report starts empty.
        if (reportId != null) {
            loadReportData();
        }
    }

    private void loadReportData() {
        // A Retrofit instance is derived from the shared client with a different base URL for this
        // service.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        apiService.getNoticeDetail(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object result) {
                        // The result is cast to NoticeBean2.Data; fillData returns early on null.
                        fillData((NoticeBean2.Data) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each section is applied only when present. Remote files go into remoteFiles and their names
     * into fileNames in the same order, which onDelete relies on.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) return;
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.files != null) {
            remoteFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null) {
            for (int i = 0; i < data.empList.size(); i++) {
                // A null employee still adds an empty BaseSelectPeopleBean, so the receiver count
                // equals the size of empList.
                BaseSelectPeopleBean p = new BaseSelectPeopleBean();
                NoticeBean2.Emp emp = data.empList.get(i);
                if (emp != null) {
                    p.userId = emp.eid;
                    p.userName = emp.ename;
                    p.userHead = emp.eheadpic;
                    p.deptId = emp.deptId;
                    p.deptName = emp.deptName;
                    p.company = emp.company;
                    p.companyname = emp.companyname;
                }
                selectedPeople.add(p);
            }
            tvPeopleNum.setText("接收人员(" + selectedPeople.size() + "）");
            groupPeopleByDept(selectedPeople);
            peopleAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_upload_file, R.id.iv_add_people})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Saving goes through a popup menu that chooses between save and save-and-publish.
                showSaveMenu(view);
                break;
            case R.id.tv_upload_file:
                // File picking starts with a permission request made through
                // AddDivideWorkReportPermissions, whose result arrives in
                // onRequestPermissionsResult.
                AddDivideWorkReportPermissions.memoryWithMc(this);
                break;
            case R.id.iv_add_people:
                intent = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // Current receivers are passed as JSON under the "select" key; request code 3
                // matches the first branch in onActivityResult.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned selection replaces the whole receiver list rather than merging with it,
        // then the count label and the grouped list are refreshed.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> selected = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(selected);
                    tvPeopleNum.setText("接收人员(" + selectedPeople.size() + ")");
                    groupPeopleByDept(selectedPeople);
                    peopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Local state is rebuilt from the returned selection instead of appended to: remote
            // names are re-added first, then one name per picked path.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < remoteFiles.size(); i++) {
                fileNames.add(remoteFiles.get(i).fileName);
            }
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the part after the last slash, so /sdcard/a/report.pdf gives
                // report.pdf; a path with no slash gives lastIndexOf -1, and the whole path is
                // kept.
                String substring = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String suffix = substring.substring(substring.lastIndexOf(".") + 1);
                fileNames.add(substring);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds deptPeopleList with one BaseDeptPeopleBean per distinct deptId, holding that
     * department's people, with the department name taken from its first person. HashMap iteration
     * means the group order need not follow the selection order. The contains check relies on
     * People.equals, so repeats are skipped only as far as that method treats them as equal.
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> selectedPeople) {
        deptPeopleList.clear();
        Map<String, List<BaseDeptPeopleBean.People>> deptPeopleMap = new HashMap<>(10);
        for (int i = 0; i < selectedPeople.size(); i++) {
            final BaseSelectPeopleBean p = selectedPeople.get(i);
            String deptId = p.deptId;
            if (deptPeopleMap.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peopleList = deptPeopleMap.get(deptId);
                BaseDeptPeopleBean.People p1 = new BaseDeptPeopleBean.People();
                p1.userId = selectedPeople.get(i).userId;
                p1.userName = selectedPeople.get(i).userName;
                p1.userHead = selectedPeople.get(i).userHead;
                p1.deptName = selectedPeople.get(i).deptName;
                if (!peopleList.contains(p1)) {
                    peopleList.add(p1);
                }
            } else {
                List<BaseDeptPeopleBean.People> peopleList = new ArrayList<>();
                deptPeopleMap.put(deptId, peopleList);
                BaseDeptPeopleBean.People p1 = new BaseDeptPeopleBean.People();
                p1.userId = selectedPeople.get(i).userId;
                p1.userName = selectedPeople.get(i).userName;
                p1.userHead = selectedPeople.get(i).userHead;
                p1.deptName = selectedPeople.get(i).deptName;
                peopleList.add(p1);
            }
        }
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : deptPeopleMap.entrySet()) {
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peopleList = entry.getValue();
            BaseDeptPeopleBean bean = new BaseDeptPeopleBean();
            bean.deptId = deptId;
            if (peopleList.size() > 0) {
                bean.deptName = peopleList.get(0).deptName;
            }
            bean.peopleList = peopleList;
            deptPeopleList.add(bean);
        }
    }

    /**
     * Opens the document picker for at most 10 files with the current local paths preselected; the
     * result comes back to onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickImages() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so AddDivideWorkReportPermissions can act on the request made
        // from onViewClicked.
        AddDivideWorkReportPermissions.onRequestPermissionsResultWithMI(this, requestCode, grantResults);
    }

    /**
     * Anchored modal popup with two entries: position 0 saves with submitType 0, and position 1
     * saves and publishes with submitType 1. Its size is fixed at 120 by 100 dp, converted to
     * pixels.
     */
    private void showSaveMenu(View atView) {
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        final String[] pops = new String[]{"保存", "保存并发布"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, pops);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed first so it is gone before validation toasts or the
                // progress dialog appear.
                popupWindow.dismiss();
                if (position == 0) {
                    submitType = 0;
                    submitReport();
                } else if (position == 1) {
                    submitType = 1;
                    submitReport();
                }
            }
        });
        popupWindow.setWidth(DimensionUtil.dip2px(this, 120));
        popupWindow.setHeight(DimensionUtil.dip2px(this, 100));
        popupWindow.setAnchorView(atView);
        popupWindow.setModal(true);
        popupWindow.show();
    }

    /**
     * Title and content are required after trimming. Only local files are uploaded. Remote files
     * are never re-uploaded; saveReport sends their stored paths as well.
     */
    private void submitReport() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only selectedFilePaths are uploaded; each becomes a File for UploadFileUtils.
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();

        if (files.size() > 0) {
            // Results are collected per file, and saveReport runs only once the number of
            // successes equals the number of files, so 3 files need 3 onSuccess calls. onFailed
            // only dismisses the dialog and shows the message; it never calls saveReport.
            final List<UploadFileBean> uploaded = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, files);
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploaded.add(data);
                    if (uploaded.size() == files.size()) {
                        progressDialog.dismiss();
                        saveReport(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no local files, null is passed so that saveReport sends only the remote
            // files.
            progressDialog.dismiss();
            saveReport(null);
        }
    }

    private void saveReport(List<UploadFileBean> files) {
        // Receivers are grouped by department and serialized to JSON for the receiveUsers
        // parameter.
        List<SelectDeptBean> data = buildSelectDeptList();
        String receiveUsers = GsonUtils.toJson(data);

        // The already attached remote files are sent again, after any newly uploaded files
        if (remoteFiles.size() > 0) {
            // files is null when there were no local files, so a list is created here before
            // remote entries are added. With 2 uploaded and 1 remote file, the result has 3
            // entries, uploaded ones first.
            if (files == null) {
                files = new ArrayList<>();
            }
            for (int i = 0; i < remoteFiles.size(); i++) {
                UploadFileBean f = new UploadFileBean();
                f.name = remoteFiles.get(i).getFileName();
                f.contentSourcePath = remoteFiles.get(i).getFilePath();
                files.add(f);
            }
        }
        // Stays null when there is no file list or it is empty.
        String fileParams = null;
        if (files != null && files.size() > 0) {
            fileParams = GsonUtils.toJson(files);
        }
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class);
        // reportId is null for a new report; submitType chooses between save and save-and-publish.
        apiService.saveNotice(reportId, Constants.getToken(), Constants.getSid(),
                title, content, receiveUsers, submitType, reportType, fileParams)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object object) {
                        handleResult((NoticeResultBean) object);
                    }

                    private void handleResult(NoticeResultBean result) {
                        if (submitType == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                        // A refresh event with code 2 is posted through EventBusHelper so
                        // subscribers can react to the saved report before this screen finishes.
                        SecretaryQuarterlyReportAddRefreshBean bean = new SecretaryQuarterlyReportAddRefreshBean();
                        bean.setCode(2);
                        EventBusHelper.getInstance().post(bean);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Groups receivers into one SelectDeptBean per deptId; the LinkedHashMap keeps departments in
     * the order their first person appears. Department and company fields come from that first
     * person, and later people only add an EList with their id and name. People in departments A,
     * B, A give [A with 2 options, B with 1].
     */
    private List<SelectDeptBean> buildSelectDeptList() {
        List<SelectDeptBean> list = new ArrayList<>();
        Map<String, SelectDeptBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean p = selectedPeople.get(i);
            if (map.containsKey(p.deptId)) {
                map.get(p.deptId).options.add(new SelectDeptBean.EList(p.userId, p.userName));
            } else {
                SelectDeptBean bean = new SelectDeptBean();
                bean.deptId = p.deptId;
                bean.deptName = p.deptName;
                bean.company = p.company;
                bean.companyname = p.companyname;
                bean.options.add(new SelectDeptBean.EList(p.userId, p.userName));
                map.put(p.deptId, bean);
            }
        }
        list.addAll(map.values());
        return list;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_divide_work_report;
    }
}
