/*
 * A screen for creating or editing a report with a title, a body, a year, a period (a quarter or a
 * month, depending on reportType), attached files and recipients grouped by department. When an
 * "id" extra is present, initData loads the existing report and fillReport copies it into the form
 * and into the shared state fields. Year, period and recipients come back from picker activities
 * through onActivityResult under request codes 1, 2 and 3, and new files come from the file
 * picker. The save menu sets submitType and calls submit, which validates the form, uploads new
 * files and then hands off to saveReport to post everything and close the screen.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.bean.BranchConstructionManageAddRefreshBean;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectSingleQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AddBranchConstructionManageReportPermissions;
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
 * Keeps the form state in fields because values come back from separate picker screens. fileNames
 * mirrors two sources in a fixed order: the report's existing server files first, then newly
 * picked local paths.
 */
public class AddBranchConstructionManageReportActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;
    /**
     * The selected year; 0 means none chosen, and submit rejects that.
     */
    private int year;
    /**
     * Holds a quarter number 1 to 4 when reportType is 9015 or 9016, and otherwise a month number;
     * 0 means unset.
     */
    private int quarter;
    private String title, content;
    /**
     * Recipients as flat beans; groupPeopleByDept and buildSelectDeptList derive the display and
     * upload shapes from this list.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Display names shown by fileAdapter: names from files first, then names from
     * selectedFilePaths, in that order.
     */
    private List<String> fileNames = new ArrayList<>();
    private AddFileAdapter fileAdapter;
    private BaseDeptPeopleAdapter deptPeopleAdapter;
    private List<BaseDeptPeopleBean> deptPeopleList;
    private String reportId;
    /**
     * Files already attached to the loaded report; these are re-sent on save and are not uploaded
     * again.
     */
    private List<NoticeBean2.File> files;
    private XProgressDialog progressDialog;
    /**
     * 0 for plain save and 1 for save and publish; it is set by the popup menu before submit and
     * is read again in the save callback.
     */
    private int submitType;
    /**
     * Taken from the "ctype" extra (default -1) and possibly replaced by the loaded report's
     * ctype.
     */
    private int reportType;

    @Override
    public int getLayout() {
        return R.layout.activity_add_quarterly_report;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        files = new ArrayList<>();
        // A null id means a new report, so initData loads nothing; the same value is passed to
        // saveNotice on save.
        reportId = getIntent().getStringExtra("id");
        reportType = getIntent().getIntExtra("ctype", -1);
        // The period prompt switches between the quarter and month wording; fillReport and
        // onViewClicked use the same 9015/9016 test to choose quarter handling.
        if (reportType == 9016 || reportType == 9015) {
            tvQuarterMonth.setText("请选择季度");
        } else {
            tvQuarterMonth.setText("请选择月份");
        }
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        tvTitle.setText("添加");
        // ORing in the underline flag keeps the paint's existing flags while underlining the
        // upload link.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        pendingFileList = new ArrayList<>();
        // The adapter shares the fileNames list itself, so every change to fileNames must be
        // followed by notifyDataSetChanged.
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);
        deptPeopleList = new ArrayList<>();
        // groupPeopleByDept clears and refills this same list instance, which keeps the adapter
        // bound to the current data.
        deptPeopleAdapter = new BaseDeptPeopleAdapter(this, deptPeopleList, true);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPeopleList.setAdapter(deptPeopleAdapter);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Maps a display position back to its source list using the fixed order in
                // fileNames. For example, with 2 existing files and 3 picked ones, position 3
                // removes selectedFilePaths index 1, and position 1 removes files index 1.
                if (position > files.size() - 1) {
                    selectedFilePaths.remove(position - files.size());
                } else {
                    files.remove(position);
                }
                fileNames.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        if (reportId != null) {
            loadReport();
        }
    }

    /**
     * Derives a client from the shared Retrofit instance with the question base URL, fetches the
     * report detail using the token, sid and id, and passes the result to fillReport; errors only
     * show a toast.
     */
    private void loadReport() {
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getNoticeDetail(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoticeBean2.Data>() {

                    @Override
                    public void onNext(NoticeBean2.Data o) {
                        fillReport(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Copies each non-null part of the loaded report into the form. It parses ctype before the
     * period, because the period format depends on reportType.
     */
    private void fillReport(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }
        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            etContent.setText(Html.fromHtml(data.content));
        }
        try {
            // The server's ctype replaces the intent value; if parsing fails, the earlier
            // reportType is kept.
            if (data.ctype != null) {
                reportType = Integer.parseInt(data.ctype);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data.quarter != null) {
            // The period is stored as "year-part". For quarter types the part is a month range
            // such as "46", which maps to quarter 2; for other types it is a month number such as
            // "5", which gives quarter 5 and the label "5月份".
            String[] yearQuarterParts = data.quarter.split("-");
            if (yearQuarterParts.length > 1) {
                try {
                    year = Integer.parseInt(yearQuarterParts[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // year is left at 0 when parsing fails, so the label stays blank and submit will
                // ask for a year.
                if (year != 0) {
                    tvYear.setText(year + "年");
                }
                String quarterText = yearQuarterParts[1];
                // With reportType 0 the period is left unset; the intent default of -1 is not 0,
                // so that value takes the month branch.
                if (reportType != 0) {
                    if (reportType == 9016 || reportType == 9015) {
                        tvQuarterMonth.setText("请选择季度");
                        // A part that matches none of the four ranges leaves quarter at 0, so the
                        // user must pick the period again.
                        if ("13".equals(quarterText)) {
                            quarter = 1;
                            tvQuarter.setText("第一季度");
                        } else if ("46".equals(quarterText)) {
                            quarter = 2;
                            tvQuarter.setText("第二季度");
                        } else if ("79".equals(quarterText)) {
                            quarter = 3;
                            tvQuarter.setText("第三季度");
                        } else if ("1012".equals(quarterText)) {
                            quarter = 4;
                            tvQuarter.setText("第四季度");
                        }
                    } else {
                        tvQuarterMonth.setText("请选择月份");
                        quarter = Integer.parseInt(quarterText);
                        tvQuarter.setText(quarterText + "月份");
                    }
                }
            }
        }
        if (data.files != null) {
            // Existing files are added to both files and fileNames before any picked file, which
            // sets up the index layout that onDelete and onActivityResult rely on.
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null) {
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean selectPeopleBean = new BaseSelectPeopleBean();
                NoticeBean2.Emp emp = data.empList.get(i);
                // A null entry still adds an empty bean, so it is counted in the recipient total
                // and grouped under a null deptId.
                if (emp != null) {
                    selectPeopleBean.userId = emp.eid;
                    selectPeopleBean.userName = emp.ename;
                    selectPeopleBean.userHead = emp.eheadpic;
                    selectPeopleBean.deptId = emp.deptId;
                    selectPeopleBean.deptName = emp.deptName;
                    selectPeopleBean.company = emp.company;
                    selectPeopleBean.companyname = emp.companyname;
                }
                selectedPeople.add(selectPeopleBean);
            }
            tvPeopleNum.setText("接收人员(" + selectedPeople.size() + "）");
            groupPeopleByDept(selectedPeople);
            deptPeopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the header and form clicks. Request codes are 1 for year, 2 for period and 3 for
     * recipients; results are read in onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people, R.id.iv_more, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload_file:
                // The file picker is opened only after the permission helper's flow; pickFiles is
                // the picker entry point.
                AddBranchConstructionManageReportPermissions.requestPermissions(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year:
                Intent intent = new Intent(this, SelectYearActivity.class);
                // Passes the current value to the picker only when one is set, so it can preselect
                // it.
                if (year != 0) {
                    intent.putExtra("year", year);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_quarter:
                if (reportType == 9016 || reportType == 9015) {
                    Intent intent2 = new Intent(this, SelectSingleQuarterlyActivity.class);
                    if (quarter != 0) {
                        intent2.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent2, 2);
                } else {
                    Intent intent2 = new Intent(this, SelectSingleMonthActivity.class);
                    if (quarter != 0) {
                        intent2.putExtra("quarter", quarter);
                    }
                    startActivityForResult(intent2, 2);
                }
                break;
            case R.id.iv_add_people:
                Intent intent1 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // Sends the current selection as JSON so the picker can show it; the returned list
                // replaces selectedPeople entirely.
                intent1.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent1, 3);
                break;
            case R.id.iv_more:
                showSaveMenu(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra gives 0, which clears the label and makes submit ask for a year.
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                // For quarter types, a value outside 1 to 4 clears the label, but quarter keeps
                // that value.
                quarter = data.getIntExtra("quarter", 0);
                if (reportType == 9016 || reportType == 9015) {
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
                } else {
                    if (quarter != 0) {
                        tvQuarter.setText(quarter + "月份");
                    } else {
                        tvQuarter.setText("");
                    }
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String select = data.getStringExtra("select");
                if (select != null) {
                    List<BaseSelectPeopleBean> selectPeopleBeans = GsonUtils.fromJsonList(select, BaseSelectPeopleBean.class);
                    // Clears before adding so the result replaces the earlier recipients instead
                    // of merging with them.
                    selectedPeople.clear();
                    selectedPeople.addAll(selectPeopleBeans);
                    tvPeopleNum.setText("接收人员(" + selectedPeople.size() + ")");
                    groupPeopleByDept(selectedPeople);
                    deptPeopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // Rebuilds fileNames from scratch: existing file names first, then the returned picks.
            // The picked list is replaced, not appended to, so the index split used by onDelete
            // stays valid.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            }
            for (int i = 0; i < selectedFilePaths.size(); i++) {
                // Takes the text after the last slash as the display name; for example,
                // "/a/b/report.pdf" becomes "report.pdf".
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String substring = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds deptPeopleList with one entry per deptId, naming each department after its first
     * person. Because a HashMap is used, department order is not kept; within a department, a
     * person is skipped when contains, via People.equals, finds a match.
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> data) {
        deptPeopleList.clear();
        Map<String, List<BaseDeptPeopleBean.People>> map = new HashMap<>(10);
        for (int i = 0; i < data.size(); i++) {
            String deptId = data.get(i).deptId;
            if (map.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peopleList = map.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = data.get(i).userId;
                people.userName = data.get(i).userName;
                people.userHead = data.get(i).userHead;
                people.deptName = data.get(i).deptName;
                if (!peopleList.contains(people)) {
                    peopleList.add(people);
                }
            } else {
                List<BaseDeptPeopleBean.People> peopleList = new ArrayList<>();
                map.put(deptId, peopleList);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = data.get(i).userId;
                people.userName = data.get(i).userName;
                people.userHead = data.get(i).userHead;
                people.deptName = data.get(i).deptName;
                peopleList.add(people);
            }
        }
        Set<Map.Entry<String, List<BaseDeptPeopleBean.People>>> entrySet = map.entrySet();
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : entrySet) {
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peopleList = entry.getValue();
            BaseDeptPeopleBean deptPeopleBean = new BaseDeptPeopleBean();
            deptPeopleBean.deptId = deptId;
            if (peopleList.size() > 0) {
                deptPeopleBean.deptName = peopleList.get(0).deptName;
            }
            deptPeopleBean.peopleList = peopleList;
            deptPeopleList.add(deptPeopleBean);
        }
    }

    /**
     * Local paths picked in this session. They are uploaded on submit and are also passed to the
     * picker as its preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private List<String> pendingFileList;

    /**
     * Opens the document picker with up to 10 files, preselecting the current picks; the result
     * arrives under FilePickerConst.REQUEST_CODE_DOC.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the helper that started the request, so it can
        // continue or stop the upload flow.
        AddBranchConstructionManageReportPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Shows a modal two-item menu anchored to the save icon. Item 0 saves with submitType 0, and
     * item 1 saves and publishes with submitType 1.
     */
    private void showSaveMenu(View view) {
        ListPopupWindow popup = new ListPopupWindow(this);
        String[] strings = new String[]{"保存", "保存并发布"};
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strings));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // submitType is set before submit because saveReport sends it and the success
                // callback picks its toast from it.
                popup.dismiss();
                if (position == 0) {
                    submitType = 0;
                    submit();
                } else if (position == 1) {
                    submitType = 1;
                    submit();
                }
            }
        });
        // Width and height are given in dp and converted to pixels for the popup.
        popup.setWidth(DimensionUtil.dip2px(this, 120.0F));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(view);
        popup.setModal(true);
        popup.show();
    }

    /**
     * Validates title, content, year and period in that order, and stops at the first failure with
     * a matching toast. Only newly picked local files are uploaded here; existing server files are
     * added later in saveReport.
     */
    private void submit() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(AddBranchConstructionManageReportActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AddBranchConstructionManageReportActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (year == 0) {
            Toast.makeText(AddBranchConstructionManageReportActivity.this, "请选择年份", Toast.LENGTH_SHORT).show();
            return;
        }
        if (quarter == 0) {
            if (reportType == 9016 || reportType == 9015) {
                Toast.makeText(AddBranchConstructionManageReportActivity.this, "请选择季度", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AddBranchConstructionManageReportActivity.this, "请选择月份", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            fileList.add(new File(selectedFilePaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (fileList.size() > 0) {
            List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            // Each successful upload is collected in completion order, and saveReport runs once
            // the count equals the number of files. If any upload fails, the dialog is closed and
            // saving never starts, even when other uploads succeed.
            new UploadFileUtils(AddBranchConstructionManageReportActivity.this, fileList).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploadFileBeans.add(bean);
                    if (uploadFileBeans.size() == fileList.size()) {
                        progressDialog.dismiss();
                        saveReport(uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String reason) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), reason, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files, saving goes straight to saveReport with a null list, which that
            // method allows for.
            progressDialog.dismiss();
            saveReport(null);
        }
    }

    /**
     * Builds the period string, the grouped recipients JSON and the file list JSON, then posts
     * them with saveNotice. On success it posts a refresh event and closes the screen.
     */
    private void saveReport(List<UploadFileBean> uploadFileBeans) {
        String quarterStr = null;
        // Quarters are sent as the month range they cover, e.g. months 1-3 as "13"
        if (reportType == 9016 || reportType == 9015) {
            // For quarter types, a quarter outside 1 to 4 leaves quarterStr null. For other types
            // the month is appended unpadded, so month 5 of year Y becomes "Y-5".
            if (quarter == 1) {
                quarterStr = year + "-13";
            } else if (quarter == 2) {
                quarterStr = year + "-46";
            } else if (quarter == 3) {
                quarterStr = year + "-79";
            } else if (quarter == 4) {
                quarterStr = year + "-1012";
            }
        } else {
            quarterStr = year + "-" + quarter;
        }
        // Recipients are sent grouped by department in the shape built by buildSelectDeptList.
        String selectPeopleStr = GsonUtils.toJson(buildSelectDeptList());
        String fileShortStr = null;
        // The report's existing files are sent back as beans built from their name and path,
        // alongside any newly uploaded ones.
        if (files.size() > 0){
            // If no files were uploaded, a new list is created here, so the existing files can
            // still be sent; existing files follow any new uploads in the list.
            if (uploadFileBeans == null) {
                uploadFileBeans = new ArrayList<>();
            }
            for (int i = 0; i < files.size(); i++) {
                UploadFileBean bean = new UploadFileBean();
                bean.name = files.get(i).getFileName();
                bean.contentSourcePath = files.get(i).getFilePath();
                uploadFileBeans.add(bean);
            }
        }
        // fileShortStr stays null when there are neither uploaded nor existing files.
        if (uploadFileBeans != null && uploadFileBeans.size() > 0) {
            fileShortStr = GsonUtils.toJson(uploadFileBeans);
        }
        ResultCallback resultCallback = new ResultCallback<NoticeResultBean>() {

            @Override
            public void onNext(NoticeResultBean o) {
                onSaveSuccess(o);
            }

            private void onSaveSuccess(NoticeResultBean o) {
                if (submitType == 1) {
                    Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }
                BranchConstructionManageAddRefreshBean refreshBean = new BranchConstructionManageAddRefreshBean();
                // Posts a refresh event with code 2 through EventBusHelper for its subscribers,
                // then closes the screen.
                refreshBean.setCode(2);
                EventBusHelper.getInstance().post(refreshBean);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        // A null reportId is passed through unchanged for a new report; submitType and reportType
        // are sent as ints alongside the string fields.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .saveNotice(reportId, Constants.getToken(), Constants.getSid(), title,
                        content, selectPeopleStr, submitType, reportType, quarterStr, fileShortStr)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, resultCallback));
    }

    /**
     * Groups selectedPeople by deptId in a LinkedHashMap, so departments keep their
     * first-appearance order. Company fields come from each department's first person. Unlike
     * groupPeopleByDept, there is no duplicate check, so every bean adds an entry to options.
     */
    private List<SelectDeptBean> buildSelectDeptList() {
        List<SelectDeptBean> selectDeptBeans = new ArrayList<>();
        Map<String, SelectDeptBean> map = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean bean = selectedPeople.get(i);
            String deptId = bean.deptId;
            if (map.containsKey(deptId)) {
                map.get(deptId).options.add(new SelectDeptBean.EList(bean.userId, bean.userName));
            } else {
                SelectDeptBean deptBean = new SelectDeptBean();
                deptBean.deptId = deptId;
                deptBean.deptName = bean.deptName;
                deptBean.company = bean.company;
                deptBean.companyname = bean.companyname;
                deptBean.options.add(new SelectDeptBean.EList(bean.userId, bean.userName));
                map.put(deptId, deptBean);
            }
        }
        selectDeptBeans.addAll(map.values());
        return selectDeptBeans;
    }
}
