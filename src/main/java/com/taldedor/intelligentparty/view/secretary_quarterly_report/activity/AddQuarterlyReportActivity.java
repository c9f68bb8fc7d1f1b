/*
 * Runs a form screen that creates a quarterly report, or edits one when the starting intent
 * carries an "id" extra, in which case the stored report is fetched and copied into the form. The
 * user sets title, content, year, quarter, recipients and attachments; year, quarter and
 * recipients come back from selector screens through onActivityResult under request codes 1, 2 and
 * 3, and picked documents arrive under the file picker's request code. The form state lives in
 * fields shared across these methods: existingFiles holds server attachments, selectedFilePaths
 * holds newly picked local paths, and fileNames lists both in that order for the file adapter.
 * Saving goes showSaveMenu, then checkAndUpload, then submitReport: validation, upload of new
 * files, then one saveNotice call. After the server accepts the save, a refresh event is posted
 * and the screen closes.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.activity;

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
import com.taldedor.intelligentparty.view.notice.bean.AddPartyBuildNoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.AddQuarterlyReportPermissions;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;

public class AddQuarterlyReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    /**
     * Quarter number 1 to 4; 0 means none chosen yet, and checkAndUpload refuses to save while it
     * is 0.
     */
    private int quarter;
    /**
     * Trimmed title captured by checkAndUpload and read later by submitReport, so it holds the
     * text from the moment of the last save attempt.
     */
    private String title;

    /**
     * 选择收件人列表
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * 已选择的文档路径
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    /**
     * The list handed to peopleAdapter; refreshPeopleGroups clears and refills this same instance
     * instead of assigning a new list.
     */
    private List<BaseDeptPeopleBean> deptPeopleList;
    private BaseDeptPeopleAdapter peopleAdapter;

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(AddQuarterlyReportActivity.this);
        // Must exist before initData runs, because fillForm and the delete listener both index
        // into it.
        existingFiles = new ArrayList<>();
        // A null id means a new report; initData only loads when it is set, and submitReport sends
        // it as given to saveNotice.
        reportId = getIntent().getStringExtra("id");

        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        tvTitle.setText("添加季报");
        // OR-ing the underline flag into the current flags keeps any paint flags already set.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        extraFileList = new ArrayList<>();
        // The adapter shows fileNames, so each change to that list is followed by
        // fileAdapter.refresh().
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
                // Adapter positions cover existing files first, then picked paths. With 2 existing
                // files and 3 picked, deleting position 3 removes selectedFilePaths index 3 - 2 =
                // 1, while position 1 removes existingFiles index 1.
                if (position > existingFiles.size() - 1) {
                    selectedFilePaths.remove(position - existingFiles.size());
                } else {
                    existingFiles.remove(position);

                }
                // Removing the same position from fileNames keeps it aligned with the two backing
                // lists.
                fileNames.remove(position);
                fileAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (reportId != null) {
            loadReport();
        }
    }

    private void loadReport() {
        // A Retrofit instance pointed at the question base URL is rebuilt on each call.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        apiService.getNoticeById(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(AddQuarterlyReportActivity.this, new ResultCallback() {
            @Override
            public void onNext(Object result) {
                // The subscriber hands over an untyped result, which is cast to the report data
                // the request returns.
                onResult((NoticeBean2.Data) result);
            }

            public void onResult(NoticeBean2.Data data) {
                fillForm(data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast is shown and the form keeps whatever it already holds.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void fillForm(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // Stored content is treated as HTML and shown as styled text; on save, the plain text
            // of the field is sent back.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.quarter != null) {
            // The quarter value is read as "year-code". It needs at least two parts after
            // splitting on "-". A value like "Y-79" sets the year from Y and picks quarter 3. An
            // unknown code leaves quarter and its label unchanged, and a year that fails to parse
            // leaves year as it was.
            String[] split = data.quarter.split("-");
            if (split.length > 1) {
                try {
                    year = Integer.parseInt(split[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (year != 0) {
                    tvYear.setText(year + "年");
                }
                if ("13".equals(split[1])) {
                    quarter = 1;
                    tvQuarter.setText("第一季度");
                } else if ("46".equals(split[1])) {
                    quarter = 2;
                    tvQuarter.setText("第二季度");
                } else if ("79".equals(split[1])) {
                    quarter = 3;
                    tvQuarter.setText("第三季度");
                } else if ("1012".equals(split[1])) {
                    quarter = 4;
                    tvQuarter.setText("第四季度");
                }
            }
        }
        if (data.files != null) {
            // Existing files and their names are appended in the same order, so positions below
            // existingFiles.size() in fileNames map directly to existingFiles.
            existingFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.refresh();
        }
        if (data.empList != null) {
            for (int i = 0; i < data.empList.size(); i++) {
                // A null entry still adds an empty bean, so the recipient count includes it.
                BaseSelectPeopleBean bean = new BaseSelectPeopleBean();
                NoticeBean2.Emp emp = data.empList.get(i);
                if (emp != null) {
                    bean.userId = emp.eid;
                    bean.userName = emp.ename;
                    bean.userHead = emp.eheadpic;
                    bean.deptId = emp.deptId;
                    bean.deptName = emp.deptName;
                    bean.company = emp.company;
                    bean.companyname = emp.companyname;
                }
                selectedPeople.add(bean);
            }
            tvPeopleNum.setText("接收人员(" + selectedPeople.size() + "）");
            refreshPeopleGroups(selectedPeople);
            peopleAdapter.refresh();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_quarterly_report;
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showSaveMenu(view);
                break;
            case R.id.ll_year:
                // Request codes 1, 2 and 3 are matched in onActivityResult. The current value is
                // passed along only when one is set, so the picker can show it as preselected.
                Intent intentYear = new Intent(this, SelectYearActivity.class);
                if (year != 0) {
                    intentYear.putExtra("year", year);
                }
                startActivityForResult(intentYear, 1);
                break;
            case R.id.ll_quarter:
                Intent intentQuarter = new Intent(this, SelectSingleQuarterlyActivity.class);
                if (quarter != 0) {
                    intentQuarter.putExtra("quarter", quarter);
                }
                startActivityForResult(intentQuarter, 2);
                break;
            case R.id.iv_add_people:
                Intent intent1 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The whole current selection goes out as JSON; the result under code 3 replaces
                // the selection entirely.
                intent1.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent1, 3);
                break;
            case R.id.tv_upload_file:
                // The permission helper receives this activity; onRequestPermissionsResult
                // forwards the outcome back to it.
                AddQuarterlyReportPermissions.checkAndRequest(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra gives 0, which clears the label and makes the next save attempt
                // ask for a year.
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // Values outside 1 to 4 are stored as they are but leave the quarter label blank.
                quarter = data.getIntExtra("quarter", 0);
                if (quarter == 1) {
                    tvQuarter.setText("第一季度");
                } else if (quarter == 2) {
                    tvQuarter.setText("第二季度");
                } else if (quarter == 3) {
                    tvQuarter.setText("第三季度");
                } else if (quarter == 4) {
                    tvQuarter.setText("第四季度");
                } else {
                    tvQuarter.setText("");
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String str = data.getStringExtra("select");
                if (str != null) {
                    // The returned list replaces the old selection, then the department groups and
                    // the count label are rebuilt from it.
                    List<BaseSelectPeopleBean> list = GsonUtils.fromJsonList(str, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(list);
                    tvPeopleNum.setText("接收人员(" + selectedPeople.size() + ")");
                    refreshPeopleGroups(selectedPeople);
                    peopleAdapter.refresh();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // pickFiles seeds the picker with the current paths, so the returned list replaces
            // selectedFilePaths. fileNames is rebuilt with existing names first, which keeps the
            // index split used by the delete listener.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {
                fileNames.add(existingFiles.get(i).fileName);
            }
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // The display name is the text after the last "/": "/sdcard/docs/report.pdf" gives
                // "report.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.refresh();
        }
    }

    /**
     * Groups recipients by deptId for the recipient list. A person already in a group is skipped
     * when contains reports a match. Because a HashMap is used, departments come out in no fixed
     * order, and each department takes its name from its first member.
     */
    private void refreshPeopleGroups(List<BaseSelectPeopleBean> peopleList) {
        deptPeopleList.clear();
        Map<String, List<BaseDeptPeopleBean.People>> groupedPeople = new HashMap<>(10);
        for (int i = 0; i < peopleList.size(); i++) {
            String deptId = peopleList.get(i).deptId;
            //判断是否含有某个key,并且新加入
            if (groupedPeople.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peopleList1 = groupedPeople.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = peopleList.get(i).userId;
                people.userName = peopleList.get(i).userName;
                people.userHead = peopleList.get(i).userHead;
                people.deptName = peopleList.get(i).deptName;
                if (!peopleList1.contains(people)) {

                    peopleList1.add(people);
                }
            } else {
                List<BaseDeptPeopleBean.People> peopleList1 = new ArrayList<>();
                groupedPeople.put(deptId, peopleList1);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = peopleList.get(i).userId;
                people.userName = peopleList.get(i).userName;
                people.userHead = peopleList.get(i).userHead;
                people.deptName = peopleList.get(i).deptName;
                peopleList1.add(people);
            }
        }
        //下面使用EntrySet的集合取出
        Set<Map.Entry<String, List<BaseDeptPeopleBean.People>>> set = groupedPeople.entrySet();
        Iterator<Map.Entry<String, List<BaseDeptPeopleBean.People>>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<BaseDeptPeopleBean.People>> entry = iterator.next();
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peopleList1 = entry.getValue();
            BaseDeptPeopleBean bean = new BaseDeptPeopleBean();
            bean.deptId = deptId;
            if (peopleList1.size() > 0) {
                bean.deptName = peopleList1.get(0).deptName;
            }
            bean.peopleList = peopleList1;
            deptPeopleList.add(bean);
        }
    }

    /**
     * 新增附件
     */
    private AddFileAdapter fileAdapter;
    private List<String> fileNames = new ArrayList<>();


    /**
     * Allows up to 10 documents and preselects the paths already chosen, so the result holds the
     * full selection rather than only the additions.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(selectedFilePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AddQuarterlyReportPermissions.onRequestResult(this, requestCode, grantResults);
    }

    private List<String> extraFileList;

    /**
     * The first entry saves with submitType 0 and the second saves and publishes with submitType
     * 1. submitType must be set before checkAndUpload, because submitReport and its success toast
     * read it.
     */
    private void showSaveMenu(View anchorView) {
        ListPopupWindow popup = new ListPopupWindow(this);
        final String[] data = {"保存", "保存并发布"};
        popup.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (position == 0) {
                    submitType = 0;
                    checkAndUpload();
                } else if (position == 1) {
                    submitType = 1;
                    checkAndUpload();
                }
            }
        });
        // Sizes are given in dp and converted to pixels for the current screen density.
        popup.setWidth(DimensionUtil.dip2px(this, 120.0F));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(anchorView);
        popup.setModal(true);
        popup.show();
    }

    private int submitType;
    private String reportId;

    /**
     * Checks title, content, year and quarter in that order; the first missing one shows a toast
     * and stops. Only newly picked paths are uploaded, while existing attachments are reused by
     * path in submitReport. Uploads report back one file at a time, and with 3 files the report is
     * submitted on the third success.
     */
    private void checkAndUpload() {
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
        if (year == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_SHORT).show();
            return;
        }
        if (quarter == 0) {
            Toast.makeText(this, "请选择季度", Toast.LENGTH_SHORT).show();
            return;
        }
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (files.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    uploaded.add(fileBean);
                    // The submit fires only when the count of successes matches the number of
                    // files, so any failed upload means the report is not submitted from this
                    // callback.
                    if (uploaded.size() == files.size()) {
                        progressDialog.dismiss();
                        submitReport(uploaded);
                    }
                }

                @Override
                public void onFailed(String errMsg) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files the dialog is closed at once and submission goes ahead with a null
            // upload list.
            progressDialog.dismiss();
            submitReport(null);
        }
    }

    /**
     * Builds the quarter string as the inverse of fillForm's parsing, so quarter 2 gives year +
     * "-46"; a quarter outside 1 to 4 leaves it null. Recipients are sent as JSON grouped by
     * department. Files are sent as JSON with new uploads first, followed by existing attachments
     * rebuilt from their name and path; when there are none the value is null.
     */
    private void submitReport(List<UploadFileBean> files) {
        String quarterStr = null;
        if (quarter == 1) {
            quarterStr = year + "-13";
        } else if (quarter == 2) {
            quarterStr = year + "-46";
        } else if (quarter == 3) {
            quarterStr = year + "-79";
        } else if (quarter == 4) {
            quarterStr = year + "-1012";
        }
        String receive = GsonUtils.toJson(buildSelectDepts());
        List<UploadFileBean> fileBeans = null;
        // Existing attachments are sent after any newly uploaded files.
        if (existingFiles.size() > 0) {
            // When uploads exist, the existing attachments are appended to that same uploaded
            // list.
            fileBeans = files != null ? files : new ArrayList<>();
            for (int i = 0; i < existingFiles.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = existingFiles.get(i).getFileName();
                bean.contentSourcePath = existingFiles.get(i).getFilePath();
                fileBeans.add(bean);
            }
        } else {
            fileBeans = files;
        }
        String fileStr = null;
        if (fileBeans != null && fileBeans.size() > 0) {
            fileStr = GsonUtils.toJson(fileBeans);
        }
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // Arguments are positional: reportId is null for a new report, reportType is sent as a
        // decimal string, and submitType picks between saving only and saving with publishing.
        apiService.saveNotice(
                Constants.getToken(),
                Constants.getSid(),
                reportId,
                title,
                content,
                reportType + "",
                receive,
                null,
                null,
                fileStr,
                submitType,
                null,
                null,
                null,
                quarterStr,
                0,
                null)
                .compose(new SchedulerTransformer<>()).subscribe(new ProgressSubscriber(AddQuarterlyReportActivity.this, new ResultCallback() {

            @Override
            public void onNext(Object result) {
                onResult((AddPartyBuildNoticeResultBean) result);
            }

            public void onResult(AddPartyBuildNoticeResultBean resultBean) {
                // Once the server accepts the save, a toast confirms it, a refresh event with code
                // 2 is posted, and the screen closes.
                if (submitType == 1) {
                    Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                SecretaryQuarterlyReportAddRefreshBean refreshBean = new SecretaryQuarterlyReportAddRefreshBean();
                refreshBean.setCode(2);
                EventBusHelper.getInstance().post(refreshBean);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On error the activity stays open with the form intact, so the user can retry.
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }));
    }

    /**
     * Groups recipients by deptId for the save request. The LinkedHashMap keeps departments in the
     * order their first member appears. Company fields come from that first member, and each
     * person is added as a userId and userName pair without duplicate checks.
     */
    private List<SelectDeptBean> buildSelectDepts() {
        List<SelectDeptBean> stringList = new ArrayList<>();
        LinkedHashMap<String, SelectDeptBean> groups = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean p = selectedPeople.get(i);
            if (groups.containsKey(p.deptId)) {
                groups.get(p.deptId).options.add(new SelectDeptBean.EList(p.userId, p.userName));
            } else {
                SelectDeptBean b = new SelectDeptBean();
                b.deptId = p.deptId;
                b.deptName = p.deptName;
                b.company = p.company;
                b.companyname = p.companyname;
                b.options.add(new SelectDeptBean.EList(p.userId, p.userName));
                groups.put(p.deptId, b);
            }
        }
        stringList.addAll(groups.values());
        return stringList;
    }

    private XProgressDialog progressDialog;
    private String content;
    private int year;
    /**
     * Sent to saveNotice as its decimal string form.
     */
    private int reportType = 9012;
    /**
     * Attachments already stored on the server; their order matches the head of fileNames.
     */
    private List<NoticeBean2.File> existingFiles;
}
