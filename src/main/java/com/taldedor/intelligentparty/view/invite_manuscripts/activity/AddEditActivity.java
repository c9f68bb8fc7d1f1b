/*
 * Creates, edits, copies or deletes a manuscript record made of a title, an execution unit, a list
 * of dated plan rows, attachments and participants. initView reads the intent extras and attaches
 * three RecyclerViews to lists the activity owns and mutates in place: fileNames, selectedPeople
 * and planList. When an id was passed, initData loads the server detail, and fillData and
 * parsePlanJson copy it into those lists. Attachments are kept as server files first
 * (existingFiles), then newly picked paths (selectedDocPaths), with fileNames mirroring both in
 * that order. submitManuscript checks the form, serializes the plan, groups participants by
 * department and sends one multipart request; picker and selector screens report back through
 * onActivityResult.
 */
package com.taldedor.intelligentparty.view.invite_manuscripts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.ui.view.CustomEditText;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementFileAdapter;
import com.taldedor.intelligentparty.view.decision.adapter.AddDecisionImplementPeopleAdapter;
import com.taldedor.intelligentparty.view.decision.bean.BaseCommitPeopleBean;
import com.taldedor.intelligentparty.view.invite_manuscripts.adapter.AddPlanAdapter;
import com.taldedor.intelligentparty.view.invite_manuscripts.bean.PlanBean;
import com.taldedor.intelligentparty.view.invite_manuscripts.bean.PlanSubBean;
import com.taldedor.intelligentparty.view.people.activity.SelectDeptPeopleStep1Activity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.InviteManuscriptsAddEditPermissions;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Results from other screens come back on request code 100 for participants, 200 for the execution
 * unit, and FilePickerConst.REQUEST_CODE_DOC for documents.
 */
public class AddEditActivity extends BaseActivity2 {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_select_file)
    TextView tvSelectFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;
    @BindView(R.id.ll_unit)
    LinearLayout ll_unit;
    @BindView(R.id.tv_unit_title)
    TextView tv_unit_title;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_plan)
    RecyclerView rv_plan;
    /**
     * Display names for the file list: the names of existing server files first, then new picks,
     * so index i lines up with existingFiles and then with selectedDocPaths.
     */
    private List<String> fileNames;
    /**
     * Absolute paths of newly picked documents; they are handed back to the picker as its
     * preselection and are the only files uploaded on submit.
     */
    private ArrayList<String> selectedDocPaths = new ArrayList<>();
    /**
     * A null id means add mode; a non-null id with copy false means edit; a non-null id with copy
     * true loads the record but submits it as new.
     */
    private String manuscriptId;
    private List<NoticeBean2.File> existingFiles; // 已上传的文件信息
    private List<String> deletedFileIds; // 已删除的文件ID列表
    /**
     * The same list instance is given to peopleAdapter, so removals and additions here followed by
     * a notify call redraw the grid.
     */
    private ArrayList<BaseSelectPeopleBean> selectedPeople = new ArrayList<>();
    private String peopleJson;
    private AddDecisionImplementPeopleAdapter peopleAdapter;
    private AddDecisionImplementFileAdapter fileAdapter;
    private List<NoticeBean2.Emp> existingEmps;
    private int type;
    /**
     * Serialized as the content part on submit, after submitManuscript fills in the unit name and
     * planList.
     */
    private PlanBean plan;
    /**
     * Built lazily on the first tap and then reused; the callback has no row of its own and reads
     * currentPlanPosition when a date is picked.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Assigned in initSearchDialog, which initView calls, so it exists before any picker callback
     * formats a date.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Starts as "14" for a new record and is replaced by the loaded detail's ctype; when null, no
     * ctype part is built on submit.
     */
    private String contentType = "14";

    /**
     * Only id and isCopy are set, so initView reads the type extra as 0; passing a null id opens
     * the screen in add mode.
     */
    public static void open(Context context, String id, boolean isCopy) {
        Intent intent = new Intent(context, AddEditActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isCopy", isCopy);
        context.startActivity(intent);
    }


    @Override
    public void initView() {
        // The id alone does not decide the mode; copy is read two lines below and both are checked
        // together.
        manuscriptId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        copy = getIntent().getBooleanExtra("isCopy", false);
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        //下划线
        tvSelectFile.setPaintFlags(tvSelectFile.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 根据是否有 ID 设置标题
        if (manuscriptId != null && !copy) {
            tvDelete.setVisibility(View.VISIBLE);
            tvTitle.setText("编辑");
        } else {
            tvDelete.setVisibility(View.GONE);
            tvTitle.setText("添加");
        }
        plan = new PlanBean();
        // Must run here because it also creates dateFormat, which the start and end picker
        // callbacks use.
        initSearchDialog();
        // 设置保存并发布按钮
        tvCommit.setText("保存并发布");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);
        //附件
        existingFiles = new ArrayList<>();
        deletedFileIds = new ArrayList<>();
        rvFile.setNestedScrollingEnabled(false);
        rvFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileNames = new ArrayList<>();
        fileAdapter = new AddDecisionImplementFileAdapter(this, fileNames);
        rvFile.setAdapter(fileAdapter);
        //参与人
        rvPeople.setNestedScrollingEnabled(false);
        // Participants show as a grid five columns wide.
        rvPeople.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
        existingEmps = new ArrayList<>();
        peopleAdapter = new AddDecisionImplementPeopleAdapter(this, selectedPeople);
        rvPeople.setAdapter(peopleAdapter);
        rv_plan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A new record starts with one blank row, and submit rejects any row missing a start, end
        // or content, so this row must be filled before saving.
        planList.add(new PlanSubBean("", "", ""));
        planAdapter = new AddPlanAdapter(this, planList);
        rv_plan.setAdapter(planAdapter);
    }

    @Override
    public void initListener() {
        // Relies on the adapters created in initView.
        fileAdapter.setOnDeleteListener(new AddDecisionImplementFileAdapter.FileDeleteListener() {
            @Override
            public void onDelete(int position) {
                // 如果是已上传的文件，添加到删除列表
                if (position <= existingFiles.size() - 1) {
                    deletedFileIds.add(existingFiles.get(position).fileId);
                    existingFiles.remove(position);
                } else { // 如果是新添加的文件，从选中文档列表中移除
                    selectedDocPaths.remove(position - existingFiles.size());
                }
                // Removed in both branches so fileNames stays aligned with existingFiles followed
                // by selectedDocPaths.
                fileNames.remove(position);

                fileAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleDeleteListener(new AddDecisionImplementPeopleAdapter.PeopleDeleteListener() {
            @Override
            public void onDelete(int position) {
                selectedPeople.remove(position);
                peopleAdapter.notifyDataSetChanged();
            }
        });
        peopleAdapter.setOnPeopleAddListener(new AddDecisionImplementPeopleAdapter.PeopleAddListener() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(AddEditActivity.this, SelectDeptPeopleStep1Activity.class);
                // The current selection goes to the selector as JSON so it can be preselected; the
                // full result returns on request code 100.
                intent.putExtra("select", GsonUtils.toJson(selectedPeople));
                startActivityForResult(intent, 100);
            }
        });
        planAdapter.setOnViewAddListener(new AddPlanAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // A new row is added only when every row is complete, so tapping add cannot pile
                // up blank rows.
                for (PlanSubBean planSubBean : planList) {
                    if (TextUtils.isEmpty(planSubBean.getStartTime()) || TextUtils.isEmpty(planSubBean.getEndTime()) || TextUtils.isEmpty(planSubBean.getContent())) {
                        Toast.makeText(getApplicationContext(), "请将任务计划填写完整", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                planList.add(new PlanSubBean("", "", ""));
                planAdapter.notifyDataSetChanged();
            }
        });
        planAdapter.setOnViewDeleteListener(new AddPlanAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting can empty the list; submit then has no rows to check and sends an empty
                // plans array.
                planList.remove(position);
                planAdapter.notifyDataSetChanged();
            }
        });


        planAdapter.setOnStartTimeListener(new AddPlanAdapter.OnStartTimeClickListener() {
            @Override
            public void onStartTimeClick(int position) {
                // Any view in this window gives a valid token; the title field is used so the
                // keyboard does not cover the picker.
                hideKeyboard(etTitle); // 隐藏键盘的辅助方法
                // Stored before the picker is shown because the picker is built once and its
                // callback looks up the row through this field.
                currentPlanPosition = position;
                if (startTimePicker == null) {
                    startTimePicker = new TimePickerBuilder(AddEditActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // 更新 planList 中的时间
                            String startTimeStr = dateFormat.format(date);
                            // 检查开始时间和结束时间的关系
                            if (!TextUtils.isEmpty(planList.get(currentPlanPosition).getEndTime()) && !isValidTimeRange(startTimeStr, planList.get(currentPlanPosition).getEndTime())) {
                                return; // 如果时间范围无效，返回
                            }
                            planList.get(currentPlanPosition).setStartTime(startTimeStr);
                            planAdapter.notifyItemChanged(currentPlanPosition);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).build();
                }
                if (startTimePicker != null) {
                    startTimePicker.show();
                }
            }
        });

        planAdapter.setOnEndTimeListener(new AddPlanAdapter.OnEndTimeClickListener() {
            @Override
            public void onEndTimeClick(int position) {
                hideKeyboard(etTitle); // 隐藏键盘的辅助方法
                currentPlanPosition = position;
                if (endTimePicker == null) {
                    endTimePicker = new TimePickerBuilder(AddEditActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // 更新 planList 中的时间
                            String endTimeStr = dateFormat.format(date);
                            // 检查开始时间和结束时间的关系
                            if (!TextUtils.isEmpty(planList.get(currentPlanPosition).getStartTime()) && !isValidTimeRange(planList.get(currentPlanPosition).getStartTime(), endTimeStr)) {
                                return; // 如果时间范围无效，返回
                            }
                            planList.get(currentPlanPosition).setEndTime(endTimeStr);
                            planAdapter.notifyItemChanged(currentPlanPosition);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).build();
                }
                if (endTimePicker != null) {
                    endTimePicker.show();
                }
            }
        });
        planAdapter.setOnPlanTitleTimeListener(new AddPlanAdapter.OnPlanTitleClickListener() {
            @Override
            public void onPlanTitleClick(int position) {
                // The dialog's confirm button writes into the row stored here.
                currentPlanPosition = position;
                // show() is skipped when the dialog is already open, so a second tap does not
                // reopen it.
                if (searchDialog != null && !searchDialog.isShowing()) {
                    searchDialog.show();
                }
            }
        });
    }


    @Override
    public void initData() {
        // 加载数据
        if (manuscriptId != null) {
            loadDetail();
        }
    }

    private int currentPlanPosition;
    private boolean copy;

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds an ApiService from the shared Retrofit instance with a different base URL; the
     * ProgressSubscriber shows progress while the request runs.
     */
    private void loadDetail() {
        ApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);
        apiService.getNoticeDetail(
                        Constants.getToken(),
                        Constants.getSid(),
                        manuscriptId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        // The callback receives an Object, so the result is cast to the detail
                        // type here.
                        bindData((NoticeBean2.Data) data);
                    }

                    public void bindData(NoticeBean2.Data data) {
                        // 填充表单数据
                        fillData(data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only a toast appears; the form keeps the blank state set up
                        // in initView.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));
    }

    /**
     * A null detail leaves the form exactly as initView set it up.
     */
    private void fillData(NoticeBean2.Data detail) {
        if (detail == null)
            return;
        // 填充标题
        if (detail.title != null) {
            etTitle.setText(detail.title);
        }
        // Replaces the blank starting row with the stored rows and also sets the unit title from
        // the same JSON.
        parsePlanJson(detail.content);
        // May set contentType to null, in which case submit leaves out the ctype part.
        contentType = detail.ctype;

        // 填充附件
        if (detail.files != null && detail.files.size() > 0) {
            // Appended before any picks are made, so the first entries of fileNames match
            // existingFiles one to one.
            existingFiles.addAll(detail.files);
            for (int i = 0; i < detail.files.size(); i++) {
                fileNames.add(detail.files.get(i).fileName);
            }
            fileAdapter.notifyDataSetChanged();
        }
        if (detail.empList != null && detail.empList.size() > 0) {
            // Each employee is mapped field by field into a selection bean, the same shape the
            // participant selector returns.
            for (int i = 0; i < detail.empList.size(); i++) {
                BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                baseSelectPeopleBean.userId = detail.empList.get(i).eid;
                baseSelectPeopleBean.userName = detail.empList.get(i).ename;
                baseSelectPeopleBean.userHead = detail.empList.get(i).eheadpic;
                baseSelectPeopleBean.deptId = detail.empList.get(i).deptId;
                baseSelectPeopleBean.deptName = detail.empList.get(i).deptName;
                baseSelectPeopleBean.company = detail.empList.get(i).company;
                baseSelectPeopleBean.companyname = detail.empList.get(i).companyname;
                selectedPeople.add(baseSelectPeopleBean);
            }
            peopleAdapter.notifyDataSetChanged();
        }
    }


    /**
     * tv_commit sends btnType "1" and tv_save sends "0"; the value is passed on as the dbid part.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_select_file, R.id.tv_save, R.id.tv_delete, R.id.ll_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_file:
                // The permission result comes back through onRequestPermissionsResult, which hands
                // it to the same helper class.
                InviteManuscriptsAddEditPermissions.requestStoragePermission(this);
                break;
            case R.id.tv_commit://保存并发布
                submitManuscript("1");
                break;
            case R.id.tv_save: //保存
                submitManuscript("0");
                break;
            case R.id.tv_delete:
                deleteManuscript();
                break;
            case R.id.ll_unit: //执行单位
                // The unit screen returns its choice under the "unit" extra with request code 200.
                Intent intent2 = new Intent(AddEditActivity.this, SelectUnitActivity.class);
                startActivityForResult(intent2, 200);
                break;
        }
    }

    /**
     * Reachable only from tvDelete, which is visible only in edit mode, so manuscriptId is set
     * here.
     */
    private void deleteManuscript() {
        ApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);
        apiService.deleteNotice(
                        Constants.getToken(),
                        Constants.getSid(),
                        manuscriptId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleDeleted((NoDataBean) data);
                    }

                    public void handleDeleted(NoDataBean data) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only on success; on error it stays open with a toast.
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    /**
     * Checks run in this order: unit, every plan row, then the title once the first multipart
     * bodies are built; each failure shows a toast and returns without sending.
     */
    private void submitManuscript(String btnType) {
        if (TextUtils.isEmpty(tv_unit_title.getText().toString())) {
            Toast.makeText(this, "执行单位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        for (PlanSubBean planSubBean : planList) {
            if (TextUtils.isEmpty(planSubBean.getStartTime()) || TextUtils.isEmpty(planSubBean.getEndTime()) || TextUtils.isEmpty(planSubBean.getContent())) {
                Toast.makeText(this, "请将任务计划填写完整", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // plan is filled here, just before it is serialized into the content part below.
        plan.setDeptName(tv_unit_title.getText().toString());
        plan.setPlans(planList);
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getToken());
        RequestBody sid = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.getSid());
        RequestBody mId = null;
        // Stays null for add and copy, so the request carries no record id and the server treats
        // it as a new record.
        if (manuscriptId != null && !copy) {
            mId = RequestBody.create(MediaType.parse("multipart/form-data"), manuscriptId);
        }
        // Only an edit names the uploaded files it removed. A copy never owned them.
        RequestBody deleteFileIds = mId == null ? null : RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(deletedFileIds));
        RequestBody dbid = RequestBody.create(MediaType.parse("multipart/form-data"), btnType);

        // Trimmed first, so a title of only spaces counts as empty.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody bstitle = RequestBody.create(MediaType.parse("multipart/form-data"), title);
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), GsonUtils.toJson(plan));
        RequestBody ctype = null;
        if (contentType != null) {
            ctype = RequestBody.create(MediaType.parse("multipart/form-data"), contentType);
        }

        List<BaseCommitPeopleBean> list = new ArrayList<>();
        // A LinkedHashMap keeps departments in the order they first appear. People A in d1, B in
        // d2 and C in d1 give two groups: d1 with A and C, then d2 with B.
        Map<String, BaseCommitPeopleBean> groupedPeople = new LinkedHashMap<>();

        // 按部门分组人员信息
        for (int i = 0; i < selectedPeople.size(); i++) {
            BaseSelectPeopleBean baseSelectPeopleBean = selectedPeople.get(i);
            String deptId = baseSelectPeopleBean.deptId;
            if (groupedPeople.containsKey(deptId)) {
                BaseCommitPeopleBean commitPeopleBean = groupedPeople.get(deptId);
                // Later members only add their id and name; the department and company fields come
                // from the first person seen in that department.
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
            } else {
                BaseCommitPeopleBean commitPeopleBean = new BaseCommitPeopleBean();
                commitPeopleBean.deptId = baseSelectPeopleBean.deptId;
                commitPeopleBean.deptName = baseSelectPeopleBean.deptName;
                commitPeopleBean.company = baseSelectPeopleBean.company;
                commitPeopleBean.companyname = baseSelectPeopleBean.companyname;
                commitPeopleBean.options.add(new BaseCommitPeopleBean.EList(baseSelectPeopleBean.userId, baseSelectPeopleBean.userName));
                groupedPeople.put(deptId, commitPeopleBean);
            }
        }
        list.addAll(groupedPeople.values());
        peopleJson = GsonUtils.toJson(list);
        RequestBody people = RequestBody.create(MediaType.parse("multipart/form-data"), peopleJson);


        ApiService apiService = RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl2())
                .build()
                .create(ApiService.class);

        // Only newly picked paths are uploaded; existing server files stay unless their ids are
        // listed in deleteFileIds.
        List<File> files = new ArrayList<>();
        for (String path : selectedDocPaths) {
            files.add(new File(path));
        }
        // Two arguments are passed as null; every other value comes from the parts built above.
        apiService.addNoticeListMultipartWithDate(token, sid, mId, dbid, bstitle, content, ctype, null, people, filesToMultipartBodyParts(files), null, deleteFileIds)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleSaved((NoDataBean) data);
                    }

                    public void handleSaved(NoDataBean data) {
                        // btnType picks the success message, and the screen closes in both cases.
                        if ("0".equals(btnType)) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }));

    }

    /**
     * The picker gets the current picks as its preselection and returns the whole selection, which
     * is why onActivityResult clears and rebuilds the list.
     */
    public void openFilePicker() {
        FilePickerBuilder.getInstance()
                .setMaxCount(10)
                .setSelectedFiles(selectedDocPaths) // 传入已选文件列表
                .pickFile(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is passed on to the same helper class that asked for the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InviteManuscriptsAddEditPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            // Both lists are rebuilt from scratch: existing file names first, then every returned
            // path. Existing files deleted earlier stay gone because they were already removed
            // from existingFiles.
            selectedDocPaths.clear();
            fileNames.clear();
            for (int i = 0; i < existingFiles.size(); i++) {

                fileNames.add(existingFiles.get(i).fileName);
            }
            // 获取选择的文件列表
            selectedDocPaths.addAll(data.getStringArrayListExtra("SELECTED_DOCS"));
            for (int i = 0; i < selectedDocPaths.size(); i++) {
                String path = selectedDocPaths.get(i);
                // The display name is the text after the last slash, so /storage/docs/report.pdf
                // shows as report.pdf.
                int index = path.lastIndexOf("/");
                String name = path.substring(index + 1);
                int lastDotIndex = name.lastIndexOf('.');
                String extension = name.substring(lastDotIndex + 1);
                fileNames.add(name);

            }
            fileAdapter.notifyDataSetChanged();
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("select");
            // The selector returns the full selection, so the old list is cleared and each
            // returned person is copied field by field into a new bean.
            selectedPeople.clear();
            List<BaseSelectPeopleBean> objects = GsonUtils.fromJsonList(stringExtra, BaseSelectPeopleBean.class);
            if (objects != null) {
                for (int i = 0; i < objects.size(); i++) {
                    BaseSelectPeopleBean baseSelectPeopleBean = new BaseSelectPeopleBean();
                    baseSelectPeopleBean.userName = objects.get(i).userName;
                    baseSelectPeopleBean.userId = objects.get(i).userId;
                    baseSelectPeopleBean.deptId = objects.get(i).deptId;
                    baseSelectPeopleBean.deptName = objects.get(i).deptName;
                    baseSelectPeopleBean.userHead = objects.get(i).userHead;
                    baseSelectPeopleBean.companyname = objects.get(i).companyname;
                    baseSelectPeopleBean.company = objects.get(i).company;
                    selectedPeople.add(baseSelectPeopleBean);
                }
                peopleAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == currentPlanPosition && resultCode == Activity.RESULT_OK) {
            String stringExtra = data.getStringExtra("content");
            planList.get(currentPlanPosition).setContent(stringExtra);
            planAdapter.notifyItemChanged(currentPlanPosition);
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The shown unit name is what submit checks for emptiness and stores as the plan's
            // deptName.
            String stringExtra = data.getStringExtra("unit");
            tv_unit_title.setText(stringExtra);
        }
    }

    /**
     * Each file becomes a part named "file" carrying its own file name; an empty list gives an
     * empty list of parts.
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


    private AddPlanAdapter planAdapter;
    /**
     * Shared by reference with planAdapter; each change here is followed by a notify call so the
     * rows redraw.
     */
    private ArrayList<PlanSubBean> planList = new ArrayList<>();

    /**
     * Clears the list first, so a successful parse replaces the blank starting row. A missing key
     * throws JSONException, which is printed; rows added before that point stay in planList.
     */
    private void parsePlanJson(String json) {
        planList.clear();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // 读取 deptName 并设置到 tv_unit_title
            String deptName = jsonObject.getString("deptName");
            tv_unit_title.setText(deptName);

            // 读取 plans 数组
            JSONArray plansArray = jsonObject.getJSONArray("plans");
            // With an empty plans array the list stays empty, and submit then sends no rows.
            if (plansArray.length() > 0) {
                for (int i = 0; i < plansArray.length(); i++) {
                    JSONObject planObject = plansArray.getJSONObject(i);
                    String startTime = planObject.getString("startTime");
                    String endTime = planObject.getString("endTime");
                    String planContent = planObject.getString("content");
                    planList.add(new PlanSubBean(startTime, endTime, planContent));
                }
            }
            planAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One dialog is built once and reused for every row; currentPlanPosition decides which row it
     * edits.
     */
    private AlertDialog searchDialog;

    /**
     * Also creates dateFormat, so this method must run before any date can be picked.
     */
    private void initSearchDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_invite_manuscripts_search, null);
        CustomEditText searchEdit = contentView.findViewById(R.id.et_search);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        AlertDialog.Builder searchBuilder = new AlertDialog.Builder(this);
        //设置对话框视图
        searchBuilder.setView(contentView);
        //设置是否可以取消,false:不能取消;
        searchBuilder.setCancelable(false);
        //设置对话框标题
        searchBuilder.setTitle("请输入任务量");
        //设置取消的按钮
        searchBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the input on cancel keeps old text from showing up the next time the
                // dialog opens for another row.
                searchEdit.setText("");
                dialog.dismiss();
            }
        });
        //设置确定的按钮
        searchBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty text is accepted here, but submit later rejects a row with empty content.
                String content = searchEdit.getText().toString();
                planList.get(currentPlanPosition).setContent(content);
                planAdapter.notifyItemChanged(currentPlanPosition);
                searchEdit.setText(""); // 清空搜索框
            }
        });
        //创建对话框
        searchDialog = searchBuilder.create();
    }


    /**
     * Both strings are parsed as yyyy-MM-dd. An end before the start shows a toast and returns
     * false; equal dates return true; text that cannot be parsed returns false with no toast.
     */
    private boolean isValidTimeRange(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);
            if (endDate.before(startDate)) {
                Toast.makeText(this, "开始时间必须早于结束时间", Toast.LENGTH_SHORT).show();
                return false; // 结束时间必须晚于开始时间
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_invite_manuscripts_add_edit;
    }
}
