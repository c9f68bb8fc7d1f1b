/*
 * Shows a form for adding or editing a report in one of two modes: annual, where the period is a
 * half-year, or quarterly. The form holds a title, content, year, period, recipients and
 * attachments. initView reads the intent extras, and initData loads the existing report through
 * fillReport when an id was passed. Child pickers started with startActivityForResult return their
 * choices to onActivityResult. The save menu sets submitMode, then runs submitReport, which checks
 * the input and uploads new local files, and then saveReport, which encodes the period and sends
 * everything to the server. attachedFiles (already on the server) and selectedFilePaths (new local
 * files) together back fileNames, with server files listed first.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectSingleQuarterlyActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SelectYearActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SecretaryQuarterlyReportAddRefreshBean;
import com.taldedor.intelligentparty.view.targetmanage.adapter.BaseDeptPeopleAdapter;
import com.taldedor.intelligentparty.view.issues.adapter.AddFileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import unnamed.MainDutyCommitReportPermissions;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * The ButterKnife-bound views are ready from initView onward, and the fields below are shared
 * across the lifecycle callbacks and the network callbacks.
 */
public class AddMainDutyCommitReportActivity extends BaseActivity2 {
    /**
     * Distinct request codes let onActivityResult tell apart the year picker, the period picker,
     * the recipient picker and the file picker results.
     */
    private static final int OPEN_SHARE_PEOPLE_REQUEST = 3;
    private static final int OPEN_YEAR_REQUEST = 1;
    private static final int OPEN_QUARTER_REQUEST = 2;
    private static final int PICK_FILE_REQUEST = 234;


    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.rv_people_list)
    RecyclerView rvPeopleList;

    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Set from the intent in initView. The value 1 selects annual mode and any other value selects
     * quarterly mode; this changes the period picker, the period labels and the period encoding.
     */
    private int reportKind;
    @BindView(R.id.tv_quarter_month)
    TextView tvQuarterMonth;
    @BindView(R.id.tv_upload_file)
    TextView tvUploadFile;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Files already stored for a loaded report. Their names fill the first positions of fileNames,
     * so the delete handler uses this list's size to split adapter positions.
     */
    private List<NoticeBean2.File> attachedFiles;
    /**
     * Current recipients. It is replaced wholesale by the recipient picker, and buildSelectDepts
     * serializes it on save.
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private BaseDeptPeopleAdapter deptPeopleAdapter;
    /**
     * Backing list owned by deptPeopleAdapter. groupPeopleByDept rebuilds it in place so the
     * adapter keeps the same reference.
     */
    private List<BaseDeptPeopleBean> deptPeopleGroups;
    private AddFileAdapter addFileAdapter;
    /**
     * Display list handed to addFileAdapter: the names from attachedFiles first, then the file
     * names taken from selectedFilePaths.
     */
    private List<String> fileNames = new ArrayList<>();
    /**
     * Absolute paths of new local files. Only these are uploaded in submitReport, and the list
     * seeds the file picker's preselection.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();
    private List<String> fileNameList;
    private String reportId;
    /**
     * Sent to the server as-is. The save menu sets it to 0 for save and 1 for save and publish,
     * and the success toast reads it again.
     */
    private int submitMode;
    /**
     * Fixed per mode in initView and passed unchanged to the save request.
     */
    private int reportTypeCode;
    private XProgressDialog progressDialog;
    private String reportContent;
    /**
     * Zero means no year has been chosen, and submitReport rejects the save until it is non-zero.
     */
    private int reportYear;
    /**
     * Period index: 1 to 4 for quarters, or 1 to 2 for half-years in annual mode. Zero means not
     * chosen.
     */
    private int reportQuarter;
    private String reportTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_add_quarterly_report;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setTranslucent(this);
        attachedFiles = new ArrayList<>();
        // A null id means a new report. A non-null id switches the title to the edit wording and
        // makes initData load the report.
        reportId = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, which gives quarterly mode.
        reportKind = getIntent().getIntExtra("kaoqin_item", 0);
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);

        if (reportKind == 1) {
            tvQuarterMonth.setText("请选择年度");
            reportTypeCode = 9020;
            if (reportId != null)
                tvTitle.setText("修改年度报告");
            else
                tvTitle.setText("添加年度报告");

        } else {
            tvQuarterMonth.setText("请选择季度");
            reportTypeCode = 9019;
            if (reportId != null)
                tvTitle.setText("修改季度报告");
            else
                tvTitle.setText("添加季度报告");
        }

        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        rvFileList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileNameList = new ArrayList<>();
        // The adapter keeps the fileNames list itself, so later code mutates that list and calls
        // refresh instead of replacing it.
        addFileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(addFileAdapter);

        deptPeopleGroups = new ArrayList<>();
        deptPeopleAdapter = new BaseDeptPeopleAdapter(this, deptPeopleGroups, true);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvPeopleList.setAdapter(deptPeopleAdapter);

    }

    @Override
    public void initListener() {
        // Maps the adapter position back to its source list. For example, with 2 server files and
        // 3 new files, position 3 removes selectedFilePaths[1] and position 1 removes
        // attachedFiles[1]; fileNames always drops the same position.
        addFileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                if (position > attachedFiles.size() - 1)
                    selectedFilePaths.remove(position - attachedFiles.size());
                else
                    attachedFiles.remove(position);

                fileNames.remove(position);
                addFileAdapter.refresh();
            }
        });
    }

    @Override
    public void initData() {
        if (reportId != null)
            loadReport();
    }


    /**
     * Builds a Retrofit client with the base URL swapped for this service. The shared transformer
     * is applied before subscribing, and the result goes to fillReport. Errors only show a toast.
     */
    private void loadReport() {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build().create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), reportId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillReport(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fills the form from a loaded report, skipping each null part. The period arrives as one
     * string, year-code, split on "-". A value like year-46 sets reportQuarter to 2 and shows the
     * second-quarter label.
     */
    private void fillReport(NoticeBean2.Data data) {
        if (data == null)
            return;

        if (data.title != null)
            etTitle.setText(data.title);
        if (data.content != null)
            etContent.setText(Html.fromHtml(data.content));

        if (data.quarter != null) {
            String[] split = data.quarter.split("-");
            if (split.length > 1) {
                try {
                    // A non-numeric year is only logged, so reportYear keeps its previous value, 0
                    // on first load, and no year is shown.
                    reportYear = Integer.parseInt(split[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (reportYear != 0)
                    tvYear.setText(reportYear + "年");

                String reportQuarterString = split[1];
                // These codes are the inverse of the encoding in saveReport, so the two tables
                // must change together. Quarter and half-year codes are both recognised here
                // whatever the mode; an unknown code leaves reportQuarter unchanged.
                if ("13".equals(reportQuarterString)) {
                    reportQuarter = 1;
                    tvQuarter.setText("第一季度");
                } else if ("46".equals(reportQuarterString)) {
                    reportQuarter = 2;
                    tvQuarter.setText("第二季度");
                } else if ("79".equals(reportQuarterString)) {
                    reportQuarter = 3;
                    tvQuarter.setText("第三季度");
                } else if ("1012".equals(reportQuarterString)) {
                    reportQuarter = 4;

                    tvQuarter.setText("第四季度");
                } else if ("16".equals(reportQuarterString)) {
                    reportQuarter = 1;
                    tvQuarter.setText("上半年");
                } else if ("712".equals(reportQuarterString)) {
                    reportQuarter = 2;
                    tvQuarter.setText("下半年");
                }
            }
        }

        // Server files go into attachedFiles and their names into fileNames in the same order,
        // which keeps the delete handler's index split correct.
        if (data.files != null) {
            attachedFiles.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            addFileAdapter.refresh();
        }

        // Each entry becomes one recipient. A null entry still adds an empty bean, so the count
        // shown equals the size of the server list.
        if (data.empList != null) {
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                NoticeBean2.Emp emp = data.empList.get(i);
                if (emp != null) {
                    baseSelectPeopleBean.userId = emp.eid;
                    baseSelectPeopleBean.userName = emp.ename;
                    baseSelectPeopleBean.userHead = emp.eheadpic;
                    baseSelectPeopleBean.deptId = emp.deptId;
                    baseSelectPeopleBean.deptName = emp.deptName;

                    baseSelectPeopleBean.company = emp.company;
                    baseSelectPeopleBean.companyname = emp.companyname;
                }
                selectedPeople.add(baseSelectPeopleBean);
            }

            tvPeopleNum.setText("接收人员(" + selectedPeople.size() + "）");
            // Group the recipients by department for display, then refresh the adapter that shares
            // deptPeopleGroups.
            groupPeopleByDept(selectedPeople);
            deptPeopleAdapter.refresh();
        }

    }


    @OnClick({R.id.iv_back, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people, R.id.iv_more, R.id.tv_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_year://选择年份
                Intent selectYearIntent = new Intent(this, SelectYearActivity.class);
                // The current year is passed only when one is chosen, so the picker can preselect
                // it.
                if (reportYear != 0)
                    selectYearIntent.putExtra("year", reportYear);
                startActivityForResult(selectYearIntent, OPEN_YEAR_REQUEST);
                break;
            case R.id.ll_quarter://选择季度

                // Annual mode opens the half-year picker and quarterly mode opens the quarter
                // picker. Both return their choice under the "quarter" extra with the same request
                // code.
                if (reportKind == 1) {
                    Intent selectQuarterIntent = new Intent(this, MainDutySelectSingleAnnualActivity.class);
                    if (reportQuarter != 0)
                        selectQuarterIntent.putExtra("quarter", reportQuarter);
                    startActivityForResult(selectQuarterIntent, OPEN_QUARTER_REQUEST);
                } else {
                    Intent selectQuarterIntent = new Intent(this, SelectSingleQuarterlyActivity.class);
                    if (reportQuarter != 0)
                        selectQuarterIntent.putExtra("quarter", reportQuarter);
                    startActivityForResult(selectQuarterIntent, OPEN_QUARTER_REQUEST);
                }
                break;
            case R.id.iv_add_people:
                Intent intent2 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection is passed as JSON so the picker can show it as already
                // chosen; its result replaces the whole list.
                intent2.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent2, OPEN_SHARE_PEOPLE_REQUEST);
                break;
            case R.id.tv_upload_file:
                MainDutyCommitReportPermissions.requestStoragePermission(this);
                break;

            case R.id.iv_more:
                showSaveMenu(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         if (requestCode == OPEN_YEAR_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                // A missing extra reads as 0, which clears both the label and the stored year.
                reportYear = data.getIntExtra("year", 0);
                if (reportYear != 0)
                    tvYear.setText(reportYear + "年");
                else
                    tvYear.setText("");

            }
        } else if (requestCode == OPEN_QUARTER_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                reportQuarter = data.getIntExtra("quarter", 0);

                // Labels match those in fillReport. An index outside the mode's range clears the
                // label, but reportQuarter keeps that value.
                if (reportKind == 1) {
                    if (reportQuarter == 1) {
                        tvQuarter.setText("上半年");

                    } else if (reportQuarter == 2) {
                        tvQuarter.setText("下半年");
                    } else
                        tvQuarter.setText("");

                } else {
                    if (reportQuarter == 1) {
                        tvQuarter.setText("第一季度");
                    } else if (reportQuarter == 2) {
                        tvQuarter.setText("第二季度");
                    } else if (reportQuarter == 3) {
                        tvQuarter.setText("第三季度");
                    } else if (reportQuarter == 4) {
                        tvQuarter.setText("第四季度");
                    } else
                        tvQuarter.setText("");
                }


            }
        } else if (requestCode == OPEN_SHARE_PEOPLE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String selectListString = data.getStringExtra("select");
                if (selectListString != null) {
                    // The selection is replaced rather than merged, then the count, the grouping
                    // and the adapter are refreshed, in the same steps as fillReport.
                    List<BaseSelectPeopleBean> people = GsonUtils.fromJsonList(selectListString, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(people);
                    tvPeopleNum.setText("接收人员(" + selectedPeople.size() + ")");
                    groupPeopleByDept(selectedPeople);
                    deptPeopleAdapter.refresh();

                }
            }
        } else if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK) {
            // fileNames is rebuilt from scratch: the server file names first, then the names of
            // the returned paths. The picker was seeded with selectedFilePaths, and its result
            // replaces them.
            selectedFilePaths.clear();
            fileNames.clear();
            for (int i = 0; i < attachedFiles.size(); i++) {
                fileNames.add(attachedFiles.get(i).fileName);
            }

            if (data != null) {
                // The picker reports its chosen documents under this extra key as a list of paths.
                ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                selectedFilePaths.addAll(docPaths);
            }

            for (int i = 0; i < selectedFilePaths.size(); i++) {

                // Takes the text after the last "/" as the shown name, for example "/a/b/c.pdf"
                // gives "c.pdf"; a path without "/" is kept whole.
                String fileName = selectedFilePaths.get(i).substring(selectedFilePaths.get(i).lastIndexOf("/") + 1);
                String substring = fileName.substring(fileName.lastIndexOf(".") + 1);
                fileNames.add(fileName);
            }

            addFileAdapter.refresh();
        }
    }

    /**
     * Rebuilds deptPeopleGroups with one group per deptId, each holding that department's people.
     * The HashMap does not keep insertion order, so the shown group order can differ from the
     * selection order. Whether duplicates are skipped depends on how People defines equality.
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> allPeople) {
        deptPeopleGroups.clear();
        Map<String, List<BaseDeptPeopleBean.People>> deptPeopleMap = new HashMap<>(10);
        for (int i = 0; i < allPeople.size(); i++) {
            String deptId = allPeople.get(i).deptId;
            if (deptPeopleMap.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peoples = deptPeopleMap.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = allPeople.get(i).userId;
                people.userName = allPeople.get(i).userName;
                people.userHead = allPeople.get(i).userHead;
                people.deptName = allPeople.get(i).deptName;

                if (!peoples.contains(people))
                    peoples.add(people);

            } else {
                List<BaseDeptPeopleBean.People> peoples = new ArrayList<>();
                deptPeopleMap.put(deptId, peoples);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = allPeople.get(i).userId;
                people.userName = allPeople.get(i).userName;
                people.userHead = allPeople.get(i).userHead;
                people.deptName = allPeople.get(i).deptName;
                peoples.add(people);
            }
        }

        // Each group takes its department name from its first member; this is safe because every
        // list in the map gets at least one person when it is created.
        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : deptPeopleMap.entrySet()) {
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peoples = entry.getValue();

            BaseDeptPeopleBean baseDeptPeopleBean = new BaseDeptPeopleBean();
            baseDeptPeopleBean.deptId = deptId;
            if (peoples.size() > 0)
                baseDeptPeopleBean.deptName = peoples.get(0).deptName;

            baseDeptPeopleBean.peopleList = peoples;
            deptPeopleGroups.add(baseDeptPeopleBean);
        }
    }


    /**
     * Opens the document picker with at most 10 files and the current local paths preselected; the
     * result is handled under PICK_FILE_REQUEST.
     */
    public void pickFiles() {
        FilePickerBuilder.getInstance().setMaxCount(10)
                .setSelectedFiles(selectedFilePaths)
                .pickFile(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainDutyCommitReportPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * A modal popup anchored to the save icon. Position 0 saves and position 1 saves and
     * publishes. submitMode is set before submitReport runs because saveReport and its success
     * callback read it.
     */
    private void showSaveMenu(View anchor) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        final String[] options = new String[]{"保存", "保存并发布"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (position == 0) {
                    submitMode = 0;
                    submitReport();
                } else if (position == 1) {
                    submitMode = 1;
                    submitReport();
                }
            }
        });
        // The sizes are given in dp and converted to pixels for the popup.
        popup.setWidth(DimensionUtil.dip2px(this, 120.0F));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.show();
    }

    /**
     * Checks the input in a fixed order: title, content, year, period. The first missing item
     * shows a toast and stops. Title and content are trimmed, so text made only of whitespace
     * counts as empty.
     */
    private void submitReport() {
        reportTitle = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(reportTitle)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        reportContent = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(reportContent)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (reportYear == 0) {
            Toast.makeText(this, "请选择年份", Toast.LENGTH_SHORT).show();
            return;
        }

        if (reportQuarter == 0) {
            if (reportKind == 1) {
                Toast.makeText(this, "请选择年度", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "请选择季度", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Only new local files are uploaded; attachedFiles are already on the server and are added
        // back in saveReport.
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            files.add(new File(selectedFilePaths.get(i)));
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (files.size() > 0) {
            final List<UploadFileBean> uploadedBeans = new ArrayList<>();
            // Each upload calls back once. The save starts only when the count of results equals
            // files.size(); with 3 files, the third success triggers saveReport. After a failure
            // only the error is shown, and the report is not saved.
            new UploadFileUtils(this, files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean uploadFileBean) {
                    uploadedBeans.add(uploadFileBean);
                    if (uploadedBeans.size() == files.size()) {

                        progressDialog.dismiss();
                        saveReport(uploadedBeans);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    Toast.makeText(MyApplication.getmContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no new files the dialog is closed at once and saveReport gets null.
            progressDialog.dismiss();
            saveReport(null);
        }
    }

    /**
     * Encodes the period as year-code, the inverse of fillReport. In annual mode index 1 gives
     * "-16" and any other index gives "-712". In quarterly mode indexes 1 to 4 give "-13", "-46",
     * "-79" and "-1012", and any other index leaves the string null.
     */
    private void saveReport(List<UploadFileBean> uploadedBeans) {
        String reportQuarterString = null;
        if (reportKind == 1) {
            if (reportQuarter == 1) {
                reportQuarterString = reportYear + "-16";

            } else {
                reportQuarterString = reportYear + "-712";
            }

        } else {
            if (reportQuarter == 1) {
                reportQuarterString = reportYear + "-13";
            } else if (reportQuarter == 2) {
                reportQuarterString = reportYear + "-46";
            } else if (reportQuarter == 3) {
                reportQuarterString = reportYear + "-79";
            } else if (reportQuarter == 4) {
                reportQuarterString = reportYear + "-1012";
            }
        }
        // Recipients are sent as JSON, grouped by department.
        String optionsString = GsonUtils.toJson(buildSelectDepts());
        // A null list means no new files were uploaded. The server attachments are re-sent after
        // any new ones as name and path pairs so an edit keeps them.
        if (attachedFiles.size() > 0) {
            if (uploadedBeans == null) {
                uploadedBeans = new ArrayList<>();
            }
            for (int i = 0; i < attachedFiles.size(); i++) {
                UploadFileBean uploadFileBean = new UploadFileBean();
                uploadFileBean.name = attachedFiles.get(i).getFileName();
                uploadFileBean.contentSourcePath = attachedFiles.get(i).getFilePath();
                uploadedBeans.add(uploadFileBean);
            }
        }

        // The attachment JSON stays null when there are neither uploaded nor server files.
        String jsonString = null;
        if (uploadedBeans != null && uploadedBeans.size() > 0)
            jsonString = GsonUtils.toJson(uploadedBeans);

        // reportId is passed unchanged and is null for a new report. submitMode, reportTypeCode
        // and the encoded period are sent together with the text and the JSON strings.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build().create(PartyApiService.class)
                .addNoticeListWithQuarter(reportId, Constants.getToken(), Constants.getSid(), reportTitle, reportContent, optionsString, submitMode, reportTypeCode, reportQuarterString, jsonString)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeResultBean>() {
                    @Override
                    public void onNext(NoticeResultBean noticeResultBean) {
                        if (submitMode == 1)
                            Toast.makeText(MyApplication.getmContext(), "保存并提交成功", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();


                        // Posts a refresh event with code 2 on the EventBus so that listeners can
                        // reload, then closes the screen.
                        SecretaryQuarterlyReportAddRefreshBean secretaryQuarterlyReportAddRefreshBean = new SecretaryQuarterlyReportAddRefreshBean();
                        secretaryQuarterlyReportAddRefreshBean.setCode(2);
                        EventBusHelper.getInstance().post(secretaryQuarterlyReportAddRefreshBean);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Groups selectedPeople by deptId in first-seen order, which the LinkedHashMap keeps. For
     * example, A in d1, B in d2 and C in d1 give [d1: A, C] and [d2: B]. Department and company
     * fields come from the first person of each department, and people are added without removing
     * duplicates.
     */
    private List<SelectDeptBean> buildSelectDepts() {
        List<SelectDeptBean> selectDeptBeans = new ArrayList<>();
        Map<String, SelectDeptBean> allSelectedMaps = new LinkedHashMap<>();
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            if (allSelectedMaps.containsKey(baseSelectPeopleBean.deptId)) {
                SelectDeptBean selectDeptBean = allSelectedMaps.get(baseSelectPeopleBean.deptId);
                selectDeptBean.options.add(new SelectDeptBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
            } else {
                SelectDeptBean selectDeptBean = new SelectDeptBean();
                selectDeptBean.deptId = baseSelectPeopleBean.deptId;
                selectDeptBean.deptName = baseSelectPeopleBean.deptName;
                selectDeptBean.company = baseSelectPeopleBean.company;
                selectDeptBean.companyname = baseSelectPeopleBean.companyname;
                selectDeptBean.options.add(new SelectDeptBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
                allSelectedMaps.put(baseSelectPeopleBean.deptId, selectDeptBean);
            }
        }
        selectDeptBeans.addAll(allSelectedMaps.values());
        return selectDeptBeans;
    }


}
