/*
 * Screen for creating a rectification task. The user enters a title and content, picks a deadline
 * in a time picker, and fills the remind time, remind cycle and responsible people through other
 * activities, whose results come back in onActivityResult. Attachments from the file picker are
 * stored as paths. On commit, submit checks the inputs in a fixed order and turns each selected
 * person's questionnaire questions into clause beans. If there are attachments it uploads them
 * first and then calls addCorrectTask, which posts everything to the API and closes the screen on
 * success.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.UploadFileBean;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UploadFileUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.adapter.AddCorrectTaskCorrectPeopleAdapter;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskCorrectClauseBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteStatisticsTotalBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.AddCorrectTaskPermissions;
import unnamed.EventBusHelper;
import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.FilePickerConst;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import com.jaeger.library.StatusBarUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 添加整改任务
 */
public class AddCorrectTaskActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_title)
    VoiceEditText etTitle;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_remind_cycle)
    TextView tvRemindCycle;
    @BindView(R.id.et_content)
    VoiceEditText etContent;
    @BindView(R.id.rv_correct_people)
    RecyclerView rvCorrectPeople;
    /**
     * Created in initListener; the select-date click calls setDate and show on it, so it must
     * exist before that row is tapped.
     */
    private TimePickerView timePicker;//时间选择弹窗
    /**
     * The same list object is given to peopleAdapter and later refilled in place, never replaced,
     * before notifyDataSetChanged is called.
     */
    private List<VoteStatisticsTotalBean> selectedPeople;
    private AddCorrectTaskCorrectPeopleAdapter peopleAdapter;
    /**
     * Local paths of the picked documents. Each picker result replaces the list, the list is
     * passed back to the picker as the current selection, and submit turns it into File objects to
     * upload.
     */
    private ArrayList<String> attachmentPaths = new ArrayList<>();
    private List<String> filePaths;
    /**
     * Read from the launching intent's "id" extra, and null if that extra is missing; it is sent
     * to the people-selection screen and to the API call.
     */
    private String taskId;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText("添加整改任务");
        tvCommit.setText("确定");
        tvCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvCommit.setVisibility(View.VISIBLE);

        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        Intent intent = getIntent();
        taskId = intent.getStringExtra("id");
        selectedPeople = new ArrayList<>();
        rvCorrectPeople.setNestedScrollingEnabled(false);
        rvCorrectPeople.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        peopleAdapter = new AddCorrectTaskCorrectPeopleAdapter(this, selectedPeople, true);
        rvCorrectPeople.setAdapter(peopleAdapter);
        filePaths = new ArrayList<>();
    }

    @Override
    public void initListener() {
        // Handles only a pick made while the picker was shown for tvDeadline. A time earlier than
        // now shows a toast and leaves the old deadline text as it was: for example, at 10:30,
        // picking 10:00 the same day is rejected.
        timePicker = new TimePickerBuilder(AddCorrectTaskActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This pattern must match the one used to parse tvDeadline in the select-date
                // click and in submit, or those parses would not round-trip.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                if (v.getId() == R.id.tv_deadline) {
                    long selectTime = date.getTime();
                    if (System.currentTimeMillis() > selectTime) {
                        Toast.makeText(AddCorrectTaskActivity.this, "截止日期不能小于当前时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    tvDeadline.setText(format.format(date));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_select_date, R.id.ll_remind_time, R.id.ll_remind_cycle, R.id.ll_add_correct_people, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                submit();
                break;
            case R.id.ll_select_date:
                // Both edit fields have their keyboards hidden so the soft keyboard does not stay
                // over the picker.
                hideKeyboard(etTitle);
                hideKeyboard(etContent);
                Calendar c = Calendar.getInstance();
                // The picker opens at the deadline already chosen, if any, and otherwise at the
                // current time.
                String time = tvDeadline.getText().toString().trim();
                if (!TextUtils.isEmpty(time)) {
                    c.setTime(DateUtil.string2date(time, "yyyy-MM-dd HH:mm"));
                }
                timePicker.setDate(c);
                // The view passed to show is the one that comes back as v in onTimeSelect, which
                // is how the deadline branch there is chosen.
                timePicker.show(tvDeadline);
                break;
            case R.id.ll_remind_time:
                // Request codes 1, 2 and 3 tell the results apart in onActivityResult.
                Intent intent = new Intent(this, MeasuresCommitRemindTimeActivity.class);
                // The current text, which may be empty, is sent so the other screen gets the
                // existing value; the result comes back under the same "time" key.
                intent.putExtra("time", tvRemindTime.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_remind_cycle:
                Intent cycleIntent = new Intent(this, MeasuresCommitRemindCycleActivity.class);
                cycleIntent.putExtra("cycle", tvRemindCycle.getText().toString().trim());
                startActivityForResult(cycleIntent, 2);
                break;
            case R.id.ll_add_correct_people:
                Intent addIntent = new Intent(this, SelectCorrectPeopleActivity.class);
                // The current selection goes out as JSON under "select", and onActivityResult
                // reads the new selection back from that same key.
                addIntent.putExtra("select", GsonUtils.toJson(selectedPeople));
                addIntent.putExtra("id", taskId);
                startActivityForResult(addIntent, 3);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK leaves every field unchanged; a null extra also keeps
        // the old remind time or cycle text.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                String time = data.getStringExtra("time");
                if (time != null) {
                    tvRemindTime.setText(time);
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                String time = data.getStringExtra("cycle");
                if (time != null) {
                    tvRemindCycle.setText(time);
                }
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // The list is cleared before the result is read, so a RESULT_OK with no data or an
            // unparsable "select" extra leaves no people selected.
            selectedPeople.clear();
            if (data != null) {
                String personString = data.getStringExtra("select");
                if (personString != null) {
                    List<VoteStatisticsTotalBean> people = GsonUtils.fromJsonList(personString, VoteStatisticsTotalBean.class);
                    if (people != null) {
                        selectedPeople.addAll(people);
                    }
                }
            }
            peopleAdapter.notifyDataSetChanged();
        } else if (requestCode == FilePickerConst.REQUEST_CODE_DOC && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> docs = data.getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
                if (docs != null) {
                    attachmentPaths.clear();
                    attachmentPaths.addAll(docs);
                }
            }
        }
    }

    /**
     * These hold the checked form values between submit and addCorrectTask, because with
     * attachments the API call runs later from the upload callback.
     */
    private String title;
    private String deadline;
    private String remindTime;
    private String remindCycle;
    private Integer remindTimeValue;
    private Integer remindCycleValue;
    private String content;
    private List<CorrectTaskCorrectClauseBean> clauses;

    //提交添加整改任务
    private void submit() {
        // The checks run in this order and stop at the first failure with a toast: title,
        // deadline, remind cycle, content, then people.
        title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入整改任务的标题", Toast.LENGTH_SHORT).show();
            return;
        }
        deadline = tvDeadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadline)) {
            Toast.makeText(this, "请选择整改限时要求", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The deadline is checked again here because time may have passed since it was picked;
            // text that DateUtil cannot parse (null) skips the check.
            Date deadlineDate = DateUtil.string2date(deadline, "yyyy-MM-dd HH:mm");
            if (deadlineDate != null) {
                if (deadlineDate.getTime() < System.currentTimeMillis()) {
                    Toast.makeText(this, "限时要求不能小于当前时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        remindTime = tvRemindTime.getText().toString().trim();
        remindCycle = tvRemindCycle.getText().toString().trim();
        // A remind time without a cycle is rejected, while a cycle without a time is accepted and
        // sent with a null remind time.
        if (!TextUtils.isEmpty(remindTime) && TextUtils.isEmpty(remindCycle)) {
            Toast.makeText(this, "提醒周期不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        remindTimeValue = null;
        if (!TextUtils.isEmpty(remindTime)) {
            // The text from the remind screens must be a decimal integer; any other text makes
            // Integer.valueOf throw NumberFormatException.
            remindTimeValue = Integer.valueOf(remindTime);
        }
        remindCycleValue = null;
        if (!TextUtils.isEmpty(remindCycle)) {
            remindCycleValue = Integer.valueOf(remindCycle);
        }
        content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入整改任务的内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // A new list is built on every submit, so a submit that fails validation and is then
        // retried does not keep clauses from the earlier attempt.
        clauses = new ArrayList<>();
        if (selectedPeople.size() == 0) {
            Toast.makeText(this, "请添加整改人", Toast.LENGTH_SHORT).show();
            return;
        }
        // One clause is made for each question in each category of each person. For example, two
        // people with one category of three questions each give six clauses. contentNumber is the
        // category index j as a string, so it starts again at "0" for each person.
        for (int i = 0; i < selectedPeople.size(); i++) {
            List<VoteStatisticsTotalBean.QuestionnaireStatistics> categories = selectedPeople.get(i).list;
            if (categories != null) {
                for (int j = 0; j < categories.size(); j++) {
                    List<VoteStatisticsTotalBean.QuestionnaireQuestion> clauseList = categories.get(j).questionnaire_questions;
                    if (clauseList != null) {
                        for (int k = 0; k < clauseList.size(); k++) {
                            CorrectTaskCorrectClauseBean clause = new CorrectTaskCorrectClauseBean();
                            clause.responsibleUserId = selectedPeople.get(i).assessorEid;
                            clause.categoryName = categories.get(j).questionnaire_title;
                            clause.contentNumber = j + "";
                            clause.assessmentContent = clauseList.get(k).question_title;
                            clauses.add(clause);
                        }
                    }
                }
            }
        }
        Log.e("tag", clauses.size() + "");

        final List<File> fileList = new ArrayList<>();
        for (int i = 0; i < attachmentPaths.size(); i++) {
            File file = new File(attachmentPaths.get(i));
            fileList.add(file);
        }
        // Each successful upload adds its result, and addCorrectTask runs only once the count
        // equals the number of files; with three files, the third success sends the task. A
        // failure shows a toast, the count never reaches the total, and nothing is sent.
        if (fileList.size() > 0) {
            final List<UploadFileBean> uploaded = new ArrayList<>();
            new UploadFileUtils(this, fileList).uploadFiles(new UploadFileUtils.Callback() {
                @Override
                public void onSuccess(UploadFileBean data) {
                    uploaded.add(data);
                    if (uploaded.size() == fileList.size()) {
                        addCorrectTask(uploaded);
                    }
                }

                @Override
                public void onFailed(String message) {
                    Toast.makeText(MyApplication.getmContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no attachments the task is sent at once, with a null attachment.
            addCorrectTask(null);
        }
    }

    /**
     * Sends the fields that submit stored, along with the clauses as JSON and the upload results
     * as a JSON attachment, or null if there were no files. On success it posts a list-refresh
     * event, shows a toast and closes the activity; on error it shows the exception message.
     */
    private void addCorrectTask(List<UploadFileBean> uploaded) {
        String attachment = null;
        if (uploaded != null) {
            attachment = GsonUtils.toJson(uploaded);
        }
        // The shared client is copied with newBuilder so that only this request uses the Java base
        // URL; the rest of its settings are kept.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService api = retrofit.create(PartyApiService.class);
        api.addCorrectTask(taskId, title, content, attachment, deadline, remindTimeValue, remindCycleValue, GsonUtils.toJson(clauses))
                .compose(new Result2SchedulerTransformer<String>()).subscribe(new ProgressSubscriber<String>(this, new ResultCallback<String>() {
            @Override
            public void onNext(String data) {
                // Posted before finish so that screens listening for NotifyCadreAssessmentListBean
                // can reload their lists.
                EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                Toast.makeText(MyApplication.getmContext(), "添加成功", Toast.LENGTH_SHORT).show();
                AddCorrectTaskActivity.this.finish();
            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_correct_task;
    }

    private void hideKeyboard(View view) {
        // Uses the given view's window token; if the input method service is not available, this
        // does nothing.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void selectImages() {
        // Allows up to 10 documents, starting from the paths already chosen; the result comes back
        // in onActivityResult with FilePickerConst.REQUEST_CODE_DOC.
        FilePickerBuilder.getInstance().setMaxCount(10).setSelectedFiles(attachmentPaths).pickFile(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results, with this activity, to
        // AddCorrectTaskPermissions.
        AddCorrectTaskPermissions.onPermissionResult(this, requestCode, grantResults);
    }
}
