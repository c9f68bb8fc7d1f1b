/*
 * Creates or edits one record holding a title, content, a year, a month, attachments and a list of
 * receiving people, then saves it either as a draft or as published. When the activity is started
 * with an "id" extra, initData loads the stored record and fillData fills the form, the
 * existing-file list and the grouped people list. The year, month and people come back from child
 * screens through onActivityResult with request codes 1, 2 and 3, and picked documents come back
 * under the file picker's request code. save checks the input and uploads only newly picked files,
 * then submit sends the form, posts a refresh event and finishes. fileNames always lists the names
 * from files first and then those from selectedFilePaths, and the delete listener depends on that
 * order.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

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
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SelectSingleMonthActivity;
import com.taldedor.intelligentparty.view.issues.bean.NoticeResultBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;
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
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import unnamed.PickFilesPermissionHelper;

/**
 * 新建舆情监控
 */
public class AddPublicSentimentActivity extends BaseActivity2 {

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
     * Both values are 0 until the user chooses them or they are loaded. Everywhere in this class 0
     * means "unset": save refuses it, the selectors are launched without the extra, and submit
     * leaves that part out of the date string. quarter holds the value from the month selector and
     * is shown with a month suffix.
     */
    private int year, quarter;
    /**
     * Receivers of the record. A picker result replaces the whole list. The list is grouped once
     * for display (deptGroups) and once more for the request (buildSelectDepts).
     */
    private List<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    /**
     * Attachments that already exist on the loaded record. save does not upload them again;
     * entries are only shown and can be removed.
     */
    private List<NoticeBean2.File> files;
    /**
     * Display list shared with fileAdapter. Its first files.size() entries belong to files, and
     * the rest belong to selectedFilePaths, in the same order.
     */
    private List<String> fileNames = new ArrayList<>();
    private AddFileAdapter fileAdapter;
    private List<String> stringList;
    /**
     * Sent unchanged with every submit.
     */
    private int categoryId = 9018;
    private BaseDeptPeopleAdapter deptPeopleAdapter;
    /**
     * The list that deptPeopleAdapter renders. groupPeopleByDept refills it in place, so the
     * adapter's reference stays valid.
     */
    private List<BaseDeptPeopleBean> deptGroups;
    /**
     * Null when creating a new record. It is passed to submit either way.
     */
    private String sentimentId;

    private String title;
    private String content;
    /**
     * 0 for "save", 1 for "save and publish". The popup menu sets it just before calling save, and
     * onSaved reads it to choose the toast.
     */
    private int publishState;

    private XProgressDialog progressDialog;
    /**
     * Paths returned by the document picker. pickFiles hands them back to the picker as the
     * preselection, and save uploads only these.
     */
    private ArrayList<String> selectedFilePaths = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_add_public_sentiment;
    }

    @Override
    public void initView() {
        // White status bar with dark icons.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        files = new ArrayList<>();

        sentimentId = getIntent().getStringExtra("id");

        // The top-right icon serves as the save button; a click on it opens the save menu.
        ivMore.setImageResource(R.mipmap.icon_baocun);
        ivMore.setVisibility(View.VISIBLE);
        tvTitle.setText("添加");

        // ORs in the underline flag so that the paint's other flags are kept.
        tvUploadFile.getPaint().setFlags(tvUploadFile.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        rvFileList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stringList = new ArrayList<>();
        // The adapter is given fileNames itself, so code here changes that list and then calls
        // notifyDataSetChanged.
        fileAdapter = new AddFileAdapter(this, fileNames);
        rvFileList.setAdapter(fileAdapter);

        deptGroups = new ArrayList<>();
        deptPeopleAdapter = new BaseDeptPeopleAdapter(this, deptGroups, true);
        rvPeopleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPeopleList.setAdapter(deptPeopleAdapter);
    }

    @Override
    public void initListener() {

        // pos indexes fileNames, so it is mapped onto the list it came from. With 2 existing files
        // and 3 picked paths, pos 1 removes files[1], and pos 3 removes selectedFilePaths[1] (3 -
        // 2).
        fileAdapter.setOnDeleteListener(new AddFileAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // positions after the existing files belong to newly picked paths
                if (pos > (files.size() - 1)) {
                    selectedFilePaths.remove(pos - files.size());
                } else {
                    files.remove(pos);
                }
                // The name is removed last and at the same pos, so fileNames keeps matching files
                // followed by selectedFilePaths.
                fileNames.remove(pos);
                fileAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initData() {
        // Only edit mode (an "id" extra is present) loads the stored record; a new record starts
        // empty.
        if (sentimentId != null) {
            loadData();
        }
    }

    private void loadData() {
        // Builds a Retrofit client whose base URL comes from UrlUtil.getQuestionUrl(). The
        // ProgressSubscriber gets this activity, and errors are shown as a toast through the
        // application context.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .getNoticeById(Constants.getToken(), Constants.getSid(), sentimentId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeBean2.Data>() {
                    @Override
                    public void onNext(NoticeBean2.Data data) {
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Each field is applied only when it is non-null, so a partial response fills only what it
     * carries.
     */
    private void fillData(NoticeBean2.Data data) {
        if (data == null) {
            return;
        }

        if (data.title != null) {
            etTitle.setText(data.title);
        }
        if (data.content != null) {
            // The stored content is HTML and is rendered as styled text. save later reads
            // getText().toString(), which sends the text without its markup.
            etContent.setText(Html.fromHtml(data.content));
        }
        if (data.quarter != null) {
            // The stored period is "year-month". With at least two parts, part 0 becomes year and
            // part 1 becomes quarter. If the year does not parse, year keeps its current value (0
            // on a fresh screen) and the year label is not set.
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
                quarter = Integer.parseInt(split[1]);
                tvQuarter.setText(quarter + "月份");
            }
        }
        if (data.files != null) {
            // Existing files and their names are appended in the same order, so fileNames index i
            // matches files index i.
            files.addAll(data.files);
            for (int i = 0; i < data.files.size(); i++) {
                fileNames.add(data.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (data.empList != null) {
            // Each entry adds a bean; a null emp still adds an empty bean, so the count includes
            // it.
            for (int i = 0; i < data.empList.size(); i++) {
                BaseSelectPeopleBean peopleBean = new BaseSelectPeopleBean();
                NoticeBean2.Emp emp = data.empList.get(i);
                if (emp != null) {
                    peopleBean.userId = emp.eid;
                    peopleBean.userName = emp.ename;
                    peopleBean.userHead = emp.eheadpic;
                    peopleBean.deptId = emp.deptId;
                    peopleBean.deptName = emp.deptName;
                    peopleBean.company = emp.company;
                    peopleBean.companyname = emp.companyname;
                }
                selectedPeople.add(peopleBean);
            }
            tvPeopleNum.setText("接收人员(" + selectedPeople.size() + "）");
            // The grouped view is rebuilt from the full selection before the adapter is notified.
            groupPeopleByDept(selectedPeople);
            deptPeopleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The request codes 1, 2 and 3 used here must match the branches in onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.tv_upload_file, R.id.ll_year, R.id.ll_quarter, R.id.iv_add_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more: {
                showSaveMenu(view);
            }
            break;
            case R.id.tv_upload_file: {
                // Goes through PickFilesPermissionHelper; its result callback comes back in
                // onRequestPermissionsResult.
                PickFilesPermissionHelper.pickFilesWithCheck(this);
            }
            break;
            case R.id.ll_year: {
                Intent intent = new Intent(this, SelectYearActivity.class);
                // The current value is sent only when it is set, so 0 is never passed to the
                // selector.
                if (year != 0) {
                    intent.putExtra("year", year);
                }
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.ll_quarter: {
                Intent intent = new Intent(this, SelectSingleMonthActivity.class);
                if (quarter != 0) {
                    intent.putExtra("quarter", quarter);
                }
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.iv_add_people: {
                Intent intent2 = new Intent(this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes out as JSON under "select", the same key the result
                // is read from.
                intent2.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent2, 3);
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // A returned 0 clears the label instead of showing "0".
                year = data.getIntExtra("year", 0);
                if (year != 0) {
                    tvYear.setText(year + "年");
                } else {
                    tvYear.setText("");
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                quarter = data.getIntExtra("quarter", 0);
                if (quarter != 0) {
                    tvQuarter.setText(quarter + "月份");
                } else {
                    tvQuarter.setText("");
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            if (data != null) {
                String selectData = data.getStringExtra("select");
                if (selectData != null) {
                    // The returned list is the whole new selection: it replaces selectedPeople
                    // instead of being merged into it.
                    List<BaseSelectPeopleBean> selectedPeoples = GsonUtils.fromJsonList(selectData, BaseSelectPeopleBean.class);
                    selectedPeople.clear();
                    selectedPeople.addAll(selectedPeoples);
                    tvPeopleNum.setText("接收人员(" + selectedPeople.size() + ")");

                    groupPeopleByDept(selectedPeople);
                    deptPeopleAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            // result of the document picker: existing files first, then the picked paths
            selectedFilePaths.clear();
            // Names are rebuilt from the existing files first, so the delete listener's index
            // split still holds after the new paths are appended.
            fileNames.clear();
            for (int i = 0; i < files.size(); i++) {
                fileNames.add(files.get(i).fileName);
            }
            if (data != null) {
                selectedFilePaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
                for (int h = 0; h < selectedFilePaths.size(); h++) {
                    // The file name is taken after the last "/". For example, "/a/b/report.pdf"
                    // gives "report.pdf".
                    String name = selectedFilePaths.get(h).substring(selectedFilePaths.get(h).lastIndexOf("/") + 1);
                    String type = name.substring(name.lastIndexOf(".") + 1);
                    fileNames.add(name);
                }
            }
            fileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Groups the receivers for display by deptId. A null deptId is a valid HashMap key, so such
     * people share one group. Groups come out in HashMap order, not in selection order.
     */
    private void groupPeopleByDept(List<BaseSelectPeopleBean> selectedPeople) {
        // Cleared in place, not replaced, because deptPeopleAdapter holds this list.
        deptGroups.clear();
        Map<String, List<BaseDeptPeopleBean.People>> deptMap = new HashMap<>(10);

        for (int i = 0; i < selectedPeople.size(); i++) {
            String deptId = selectedPeople.get(i).deptId;
            if (deptMap.containsKey(deptId)) {
                List<BaseDeptPeopleBean.People> peoples = deptMap.get(deptId);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                // A person is added to an existing group only if the list does not already contain
                // an equal People.
                if (!peoples.contains(people)) {
                    peoples.add(people);
                }
            } else {
                List<BaseDeptPeopleBean.People> peoples = new ArrayList<>();
                deptMap.put(deptId, peoples);
                BaseDeptPeopleBean.People people = new BaseDeptPeopleBean.People();
                people.userId = selectedPeople.get(i).userId;
                people.userName = selectedPeople.get(i).userName;
                people.userHead = selectedPeople.get(i).userHead;
                people.deptName = selectedPeople.get(i).deptName;
                peoples.add(people);
            }
        }

        for (Map.Entry<String, List<BaseDeptPeopleBean.People>> entry : deptMap.entrySet()) {
            String deptId = entry.getKey();
            List<BaseDeptPeopleBean.People> peoples = entry.getValue();
            BaseDeptPeopleBean bean = new BaseDeptPeopleBean();
            bean.deptId = deptId;
            if (peoples.size() > 0) {
                // The group label is taken from its first member.
                bean.deptName = peoples.get(0).deptName;
            }
            bean.peopleList = peoples;
            deptGroups.add(bean);
        }
    }

    /**
     * Opens the document picker for at most 10 files, with the current paths preselected. The
     * result arrives in onActivityResult under FilePickerConst.REQUEST_CODE_DOC.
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
        // Forwards the request code and grant results to PickFilesPermissionHelper, which pairs
        // with pickFilesWithCheck.
        PickFilesPermissionHelper.onRequestPermissionsResult(AddPublicSentimentActivity.this, requestCode, grantResults);
    }

    private void showSaveMenu(View anchor) {
        final ListPopupWindow popup = new ListPopupWindow(this);

        String[] names = new String[]{
                "保存",
                "保存并发布"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                names);

        popup.setAdapter(adapter);

        // Item 0 saves with publishState 0 and item 1 saves with publishState 1. The popup is
        // dismissed before save runs, so validation toasts appear with no menu over them.
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int which, long id) {
                popup.dismiss();
                if (which == 0) {
                    publishState = 0;
                    save();
                } else if (which == 1) {
                    publishState = 1;
                    save();
                }
            }
        });

        // The size is fixed in dp and converted to pixels for the current screen density.
        popup.setWidth(DimensionUtil.dip2px(this, 120));
        popup.setHeight(DimensionUtil.dip2px(this, 100));
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.show();
    }

    /**
     * The checks run in order (title, content, year, month). The first one that fails shows a
     * toast and returns before anything is uploaded.
     */
    private void save() {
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
            Toast.makeText(this, "请选择月份", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only newly picked paths become upload files; entries in files are left out.
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectedFilePaths.size(); i++) {
            File file = new File(selectedFilePaths.get(i));
            fileList.add(file);
        }
        progressDialog = new XProgressDialog(this);
        progressDialog.show();
        if (fileList.size() > 0) {
            List<UploadFileBean> uploadFileList = new ArrayList<>();
            UploadFileUtils uploadFileUtils = new UploadFileUtils(this, fileList);
            // Each result that succeeds is collected, and submit runs once the count reaches the
            // number of files. With 3 files, the third onSuccess triggers it. onFailed only hides
            // the dialog and shows the message. A later save starts a new upload list.
            uploadFileUtils.uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean bean) {
                    uploadFileList.add(bean);
                    if (uploadFileList.size() == fileList.size()) {
                        progressDialog.dismiss();
                        submit(uploadFileList);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressDialog.dismiss();
            // With no new files, the request goes out straight away with no file JSON.
            submit(null);
        }

    }

    /**
     * Builds the period as year, "-", month, leaving out any part that is 0. save has already made
     * sure both are set, so month 7 gives the year followed by "-7".
     */
    private void submit(List<UploadFileBean> uploadFileList) {
        StringBuilder dateBuilder = new StringBuilder();
        if (year != 0) {
            dateBuilder.append(year);
        }
        dateBuilder.append("-");
        if (quarter != 0) {
            dateBuilder.append(quarter);
        }
        // The receivers are sent as JSON grouped by department (see buildSelectDepts).
        String selectDepts = GsonUtils.toJson(buildSelectDepts());
        String fileJson = null;
        // fileJson stays null when nothing was uploaded.
        if (uploadFileList != null && uploadFileList.size() > 0) {
            fileJson = GsonUtils.toJson(uploadFileList);
        }
        // The same call serves new and existing records; sentimentId is passed as it is, null for
        // a new one.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build()
                .create(PartyApiService.class)
                .addNoticeListWithQuarter(sentimentId, Constants.getToken(), Constants.getSid(), title, content,
                        selectDepts, publishState, categoryId, dateBuilder.toString(), fileJson)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(this, new ResultCallback<NoticeResultBean>() {

                    @Override
                    public void onNext(NoticeResultBean noticeResultBean) {
                        onSaved(noticeResultBean);
                    }

                    // Shows the toast that matches publishState, posts a refresh event with code 2
                    // through EventBusHelper, and closes the screen.
                    public void onSaved(NoticeResultBean bean) {
                        if (publishState == 1) {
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
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Groups the receivers for the request. The LinkedHashMap keeps the order in which departments
     * first appear. Company fields come from the first person in each department. For example,
     * A(d1), B(d2), C(d1) becomes [d1: A, C] and [d2: B].
     */
    private List<SelectDeptBean> buildSelectDepts() {
        List<SelectDeptBean> deptBeanList = new ArrayList<>();
        Map<String, SelectDeptBean> deptBeanMap = new LinkedHashMap<>();

        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean peopleBean = selectedPeople.get(i);
            if (deptBeanMap.containsKey(peopleBean.deptId)) {
                SelectDeptBean selectDeptBean = deptBeanMap.get(peopleBean.deptId);
                selectDeptBean.options.add(new SelectDeptBean.EList(peopleBean.userId, peopleBean.userName));
            } else {
                SelectDeptBean deptBean = new SelectDeptBean();
                deptBean.deptId = peopleBean.deptId;
                deptBean.deptName = peopleBean.deptName;
                deptBean.company = peopleBean.company;
                deptBean.companyname = peopleBean.companyname;
                deptBean.options.add(new SelectDeptBean.EList(peopleBean.userId, peopleBean.userName));
                deptBeanMap.put(peopleBean.deptId, deptBean);
            }
        }

        deptBeanList.addAll(deptBeanMap.values());

        return deptBeanList;
    }

}
