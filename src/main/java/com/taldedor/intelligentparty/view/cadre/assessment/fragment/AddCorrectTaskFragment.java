/*
 * Edits the rectification task tied to an assessment task whose id arrives in the arguments. On
 * start it requests the questionnaire summary rows and the existing task detail together, merges
 * them, and fills the title, content, reminder fields, deadline and chosen responsible people.
 * People, reminder time, reminder cycle and documents are picked in other activities whose results
 * come back through onActivityResult, while a date picker sets the deadline. Confirm validates the
 * form, flattens each chosen person's questionnaire questions into clauses, uploads any picked
 * documents and then saves everything in one call, closing the host activity on success.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.bean.BaseFileBean;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.MeasuresCommitRemindTimeActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.SelectCorrectPeopleActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.AddCorrectTaskCorrectPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.AddCorrectTaskBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskCorrectClauseBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteStatisticsTotalBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import rx.functions.Func2;
import unnamed.RetrofitClient;
import unnamed.AddCorrectTaskFragmentPermissions;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class AddCorrectTaskFragment extends BaseFragment2 {


    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.rv_correct_people)
    RecyclerView rvCorrectPeople;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_remind_cycle)
    TextView tvRemindCycle;


    /**
     * Assessment task id from the arguments; used for both loads and passed to the people picker.
     */
    private String taskId;
    /**
     * Stays null until fillForm finds an existing task detail; saveTask sends it as it is.
     */
    private String detailTaskId; //整改任务id
    private String title; //整改任务标题
    private String content; //整改任务内容
    private String deadline; //整改截止期限
    private Integer remindTime; //提醒时间
    private Integer remindCycle; //提醒周期
    /**
     * Created once in initView and shared with the adapter, then always cleared and refilled in
     * place so the adapter keeps seeing the same list.
     */
    private List<VoteStatisticsTotalBean> correctPeople;  //选择的整改人
    /**
     * Rebuilt on every submit and read later by saveTask, which may run only after uploads finish.
     */
    private List<CorrectTaskCorrectClauseBean> clauses;
    private String auditorId;
    private AddCorrectTaskCorrectPeopleAdapter correctPeopleAdapter;

    private TimePickerView timePicker; //时间选择
    //选择的图片的路径
    private ArrayList<String> filePaths = new ArrayList<>();
    //文件名称
    private List<String> fileNames = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.fragment_add_cadre_assessment_correct_task;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            taskId = getArguments().getString("id");
            auditorId = getArguments().getString("auditorId");
        }
        correctPeople = new ArrayList<>();
        rvCorrectPeople.setNestedScrollingEnabled(false);
        rvCorrectPeople.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        correctPeopleAdapter = new AddCorrectTaskCorrectPeopleAdapter(getContext(), correctPeople, true);
        rvCorrectPeople.setAdapter(correctPeopleAdapter);
        // Loading starts only after the adapter exists, because fillForm notifies it.
        loadData();
    }

    @Override
    public void initData() {

    }

    private void loadData() {
        // Two service instances built from the same client and base URL, one per request in the
        // zip.
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        PartyApiService apiService1 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // zip waits for both calls and emits one combined result; an error from either stream goes
        // to the callback's onError.
        Observable.zip(apiService.getQuestionnaireSummaryList(taskId, 1, Integer.MAX_VALUE), apiService1.getRectificationTaskDetail(taskId), new Func2<BaseHttpResult2<List<VoteStatisticsTotalBean>>, BaseHttpResult2<CorrectTaskDetailBean>, BaseHttpResult2<AddCorrectTaskBean>>() {
            @Override
            public BaseHttpResult2<AddCorrectTaskBean> call(BaseHttpResult2<List<VoteStatisticsTotalBean>> result1, BaseHttpResult2<CorrectTaskDetailBean> result2) {
                BaseHttpResult2<AddCorrectTaskBean> combineResult = new BaseHttpResult2<>();
                combineResult.data = new AddCorrectTaskBean();
                // Either call reporting status 0 counts as usable: only its payload is copied, and
                // status 101 with a message is set only when both fail. Example: summary status 0
                // and detail status 1 give data with voteStatisticsList set and detailBean null.
                if (result1.status == 0 || result2.status == 0) {
                    if (result2.status == 0) {
                        combineResult.data.detailBean = result2.data;
                    }
                    if (result1.status == 0) {
                        combineResult.data.voteStatisticsList = result1.data;
                    }
                } else {
                    combineResult.status = 101;
                    combineResult.msg = "获取信息失败";
                }
                return combineResult;
            }
        }).compose(new Result2SchedulerTransformer<AddCorrectTaskBean>()).
                subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<AddCorrectTaskBean>() {
                    @Override
                    public void onNext(AddCorrectTaskBean addCorrectTaskBean) {
                        fillForm(addCorrectTaskBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void fillForm(AddCorrectTaskBean bean) {
        if (bean == null)
            return;
        // Only fields the server returned are written, so missing ones keep whatever the layout
        // shows.
        if (bean.detailBean != null && bean.detailBean.taskDetails != null) { //如果之前添加过
            detailTaskId = bean.detailBean.taskDetails.taskId;
            if (bean.detailBean.taskDetails.title != null) {
                etTitle.setText(bean.detailBean.taskDetails.title);
            }
            if (bean.detailBean.taskDetails.content != null) {
                etContent.setText(bean.detailBean.taskDetails.content);
            }

            if (bean.detailBean.taskDetails.remindTime != null) {
                tvRemindTime.setText(String.valueOf(bean.detailBean.taskDetails.remindTime));
            }

            if (bean.detailBean.taskDetails.remindCycle != null) {
                tvRemindCycle.setText(String.valueOf(bean.detailBean.taskDetails.remindCycle));
            }

            if (bean.detailBean.taskDetails.submitDeadline != null) {
                // submitDeadline is read as epoch milliseconds and shown in the same pattern the
                // picker and submit use.
                String date = DateUtil.dateToString(new Date(bean.detailBean.taskDetails.submitDeadline), "yyyy-MM-dd HH:mm");
                if (date != null) {
                    tvDeadline.setText(date);
                }
            }
            if (bean.detailBean.taskDetails.files != null) {
                // files holds a JSON list; each entry with a non-null name is appended to
                // fileNames, while filePaths is left untouched.
                List<BaseFileBean> baseFileBeans = GsonUtils.fromJsonList(bean.detailBean.taskDetails.files, BaseFileBean.class);
                if (baseFileBeans != null) {
                    for (int i = 0; i < baseFileBeans.size(); i++) {
                        if (baseFileBeans.get(i).file_name != null) {
                            fileNames.add(baseFileBeans.get(i).file_name);
                        }
                    }
                }
            }
        }
        // When editing, the people already responsible in the task are picked again from the
        // summary rows.
        if (bean.voteStatisticsList != null && bean.detailBean != null && bean.detailBean.userTableList != null) {
            // Example: summary rows with assessorEid A, B, C and user rows for C and A give [A,
            // C], kept in summary order; the break stops a row being added twice when two user
            // rows share its id.
            correctPeople.clear();
            for (int i = 0; i < bean.voteStatisticsList.size(); i++) {
                for (int j = 0; j < bean.detailBean.userTableList.size(); j++) {
                    if (bean.voteStatisticsList.get(i).assessorEid != null && bean.voteStatisticsList.get(i).assessorEid.equals(bean.detailBean.userTableList.get(j).responsibleUserId)) {
                        correctPeople.add(bean.voteStatisticsList.get(i));
                        break;
                    }
                }
            }
        }
        // Runs even when nothing matched, so the list shown matches correctPeople.
        correctPeopleAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

        // The picker shows year, month, day, hour and minute, with no seconds. The view passed to
        // show decides the target; only tv_deadline is handled, and a time already past is refused
        // with a toast.
        timePicker = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (v.getId() == R.id.tv_deadline) {
                    if (System.currentTimeMillis() > date.getTime()) {
                        Toast.makeText(getContext(), "限时要求不能小于当前时间", Toast.LENGTH_SHORT).show();
                    } else {
                        tvDeadline.setText(format.format(date));
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

    }

    @OnClick({R.id.ll_select_date, R.id.tv_confirm, R.id.ll_remind_time, R.id.ll_remind_cycle, R.id.ll_add_correct_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_correct_people:
                // The current selection goes over as JSON so the picker can preselect it; request
                // code 3 replaces it on return.
                Intent intent = new Intent(getContext(), SelectCorrectPeopleActivity.class);
                intent.putExtra("select", GsonUtils.toJson(correctPeople));
                intent.putExtra("id", taskId);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_remind_cycle:
                // Both reminder fields use the same activity and the same extra key, told apart
                // only by request code 2 for cycle or 1 for time.
                Intent intent2 = new Intent(getContext(), MeasuresCommitRemindTimeActivity.class);
                intent2.putExtra("time", tvRemindCycle.getText().toString().trim());
                startActivityForResult(intent2, 2);
                break;
            case R.id.ll_remind_time:
                Intent intent1 = new Intent(getContext(), MeasuresCommitRemindTimeActivity.class);
                intent1.putExtra("time", tvRemindTime.getText().toString().trim());
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_select_date:
                // Either text field may hold focus, so both are asked to hide the keyboard before
                // the picker opens.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar calendar = Calendar.getInstance();
                String timeStr = tvDeadline.getText().toString().trim();
                if (!TextUtils.isEmpty(timeStr)) {
                    // Opens at the deadline already shown, otherwise at the current time.
                    calendar.setTime(DateUtil.string2date(timeStr, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(calendar);
                // tvDeadline is passed so onTimeSelect receives it and recognises the deadline
                // field.
                timePicker.show(tvDeadline);
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored for every request code, and a null text extra
        // leaves the field as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) { //提醒时间
            if (data != null) {
                String stringExtra = data.getStringExtra("time");
                if (stringExtra != null) {
                    tvRemindTime.setText(stringExtra);
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) { //提醒周期
            if (data != null) {
                String stringExtra = data.getStringExtra("time");
                if (stringExtra != null) {
                    tvRemindCycle.setText(stringExtra);
                }
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The list is cleared before the intent is checked, so an OK result with no selection
            // empties it.
            correctPeople.clear();
            if (data != null) {
                String stringExtra = data.getStringExtra("select");
                if (stringExtra != null) {
                    List<VoteStatisticsTotalBean> selected = GsonUtils.fromJsonList(stringExtra, VoteStatisticsTotalBean.class);
                    if (selected != null) {
                        correctPeople.addAll(selected);
                    }
                }
            }
            correctPeopleAdapter.notifyDataSetChanged();
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> docs = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
                if (docs != null) {
                    // A new document selection replaces the old one rather than adding to it; a
                    // null list keeps the old one.
                    filePaths.clear();
                    filePaths.addAll(docs);
                }
            }
        }
    }

    /**
     * Checks run in order: title, deadline, deadline not past, cycle when a reminder time is set,
     * content, then people. The first failure shows a toast and stops before any upload or save.
     */
    private void submit() {
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(getContext(), "请输入整改任务的标题", Toast.LENGTH_SHORT).show();
            return;
        }

        deadline = tvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadline)) {
            Toast.makeText(getContext(), "请选择整改限时要求", Toast.LENGTH_SHORT).show();
            return;
        }

        // If parsing yields null, the past-time check is skipped and the text is still sent.
        Date date = DateUtil.string2date(deadline, "yyyy-MM-dd HH:mm");
        if (date != null) {
            if (date.getTime() < System.currentTimeMillis()) {
                Toast.makeText(getContext(), "限时要求不能小于当前时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        String remindTimeStr = tvRemindTime.getText().toString().trim();
        String remindCycleStr = tvRemindCycle.getText().toString().trim();
        // A reminder time requires a cycle, but a cycle alone is accepted.
        if (!TextUtils.isEmpty(remindTimeStr)) {
            if (TextUtils.isEmpty(remindCycleStr)) {
                Toast.makeText(getContext(), "提醒周期不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入整改任务的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reset on every submit so a value from an earlier attempt does not linger; blank fields
        // reach the server as null.
        remindTime = null;
        if (!TextUtils.isEmpty(remindTimeStr)) {
            remindTime = Integer.valueOf(remindTimeStr);
        }

        remindCycle = null;
        if (!TextUtils.isEmpty(remindCycleStr)) {
            remindCycle = Integer.valueOf(remindCycleStr);
        }

        if (correctPeople.size() == 0) {
            Toast.makeText(getContext(), "请选择整改人", Toast.LENGTH_SHORT).show();
            return;
        }

        // One clause per question per questionnaire per person. Example: one person with two
        // questionnaires holding 3 and 1 questions gives 4 clauses, all with that person's
        // assessorEid as responsibleUserId.
        clauses = new ArrayList<>();
        for (int i = 0; i < correctPeople.size(); i++) {
            List<VoteStatisticsTotalBean.QuestionnaireStatistics> statistics = correctPeople.get(i).list;
            if (statistics != null) {
                for (int k = 0; k < statistics.size(); k++) {
                    List<VoteStatisticsTotalBean.QuestionnaireQuestion> questionnaire_questions = statistics.get(k).questionnaire_questions;
                    if (questionnaire_questions != null) {
                        for (int j = 0; j < questionnaire_questions.size(); j++) {
                            CorrectTaskCorrectClauseBean clause = new CorrectTaskCorrectClauseBean();
                            clause.responsibleUserId = correctPeople.get(i).assessorEid;
                            clause.categoryName = statistics.get(k).questionnaire_title;
                            // contentNumber holds the questionnaire's index k within that person's
                            // list as text, so the 3 clauses above get "0" and the last gets "1".
                            clause.contentNumber = "";
                            clause.contentNumber += k;
                            clause.assessmentContent = questionnaire_questions.get(j).question_title;
                            clauses.add(clause);
                        }
                    }
                }
            }
        }

        // Paths only become File objects here; the upload helper receives them.
        List<File> files = new ArrayList<>();
        for (int j = 0; j < filePaths.size(); j++) {
            files.add(new File(filePaths.get(j)));
        }

        if (files.size() > 0) {
            final List<UploadFileBean> uploadFileBeans = new ArrayList<>();
            // Each successful upload is collected, and saveTask runs only once the count equals
            // the number of files. A single failure shows a toast and the save never happens;
            // entries follow callback order, not file order.
            new UploadFileUtils(getContext(), files).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean fileBean) {
                    uploadFileBeans.add(fileBean);
                    if (uploadFileBeans.size() == files.size()) {
                        saveTask(uploadFileBeans);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without documents the task is saved at once with no file list.
            saveTask(null);
        }

    }

    private void saveTask(List<UploadFileBean> uploadFileBeans) {
        // fileStr stays null when nothing was uploaded.
        String fileStr = null;
        if (uploadFileBeans != null)
            fileStr = GsonUtils.toJson(uploadFileBeans);
        String clausesStr = GsonUtils.toJson(clauses);
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        // detailTaskId is null when no detail existed, and the deadline is sent as the displayed
        // text.
        apiService.editCadreRectificationTask(detailTaskId, title, content, fileStr, deadline, remindTime, remindCycle, clausesStr)
                .compose(new Result2SchedulerTransformer<String>()).subscribe(new ProgressSubscriber<>(getActivity(), new ResultCallback<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                if (getActivity() != null) {
                    // Finishing the host activity ends the edit; getActivity is null if the
                    // fragment has already been detached.
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Does nothing when the fragment is detached or the input service is unavailable.
     */
    private void hideKeyboard(View view) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imi = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imi != null) {
            imi.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openImagePicker() {
        // Offers up to 10 documents with the current selection preselected; the result arrives
        // under FilePickerConst.REQUEST_CODE_DOC and replaces filePaths.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(filePaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the helper after the base class has handled it.
        AddCorrectTaskFragmentPermissions.onPermissionResult(this, requestCode, grantResults);
    }
}
