/*
 * Shows and edits one remark text for a task. On view creation it binds the two views, reads
 * token, sid and taskId from the private "into" preferences, wires the save button and at once
 * fetches the current remark, which fills the edit field when it arrives. Saving posts the trimmed
 * field text through the presenter. The presenter reports back through this fragment's
 * RequestListener methods: onRequest toasts the server message for a WorkingBean result, and
 * onFail toasts the failure text.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.WorkingBean;
import com.taldedor.intelligentparty.view.task.bean.TaskWorkMemoBean;

import java.util.HashMap;

import unnamed.ApiPresenter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RequestListener;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * Acts as the presenter's listener, so save results come back through onRequest and onFail rather
 * than through a callback local to the click.
 */
public class WorkingMemoFragment extends Fragment implements RequestListener {
    @BindView(R.id.edit_title_working)
    EditText editTitleWorking;
    @BindView(R.id.button_task_save)
    TextView buttonTaskSave;

    /**
     * Handle returned by ButterKnife.bind; calling unbind on it clears the two bound view fields.
     */
    Unbinder unbinder;
    private ApiPresenter presenter;

    /**
     * Read once from preferences in initViews; a missing key yields an empty string, which is then
     * sent as is.
     */
    private String taskId, token, sid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_working_memo_fragment, container, false);
        // Binding has to happen before initViews, because initViews dereferences buttonTaskSave at
        // once and editTitleWorking later.
        unbinder = ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews() {
        // Created before the click listener so every save reuses this one presenter, which holds
        // this fragment as its listener.
        presenter = new ApiPresenter(this);
        SharedPreferences sp = getActivity().getSharedPreferences("into", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        sid = sp.getString("sid", "");
        taskId = sp.getString("taskId", "");
        buttonTaskSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so surrounding whitespace is not sent; an empty field still sends an
                // empty remark.
                String  taskRemark= editTitleWorking.getText().toString().trim();
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                map.put("sid", sid);
                map.put("taskId", taskId);
                map.put("taskRemark", taskRemark);
                // The result arrives later in onRequest or onFail, parsed as WorkingBean.
                presenter.post("task/UpdateRemarksById",WorkingBean.class,map);
            }
        });
        // Runs only after taskId has been read, so the fetch uses the stored id.
        loadMemo();
    }

    private void loadMemo(){
        // Builds a one-off Retrofit instance on the question base URL from the shared client.
        // Token and sid come from Constants here, while taskId comes from the preferences read
        // above.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class).getTaskRemarks(Constants.getToken(),Constants.getSid(),taskId)
                .compose(new SchedulerTransformer<TaskWorkMemoBean>())
                .subscribe(new ProgressSubscriber<TaskWorkMemoBean>(getActivity(), new ResultCallback<TaskWorkMemoBean>() {
                    @Override
                    public void onNext(TaskWorkMemoBean data) {
                        //展示
                        showMemo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context so the toast does not depend on the
                        // fragment still being attached.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showMemo(TaskWorkMemoBean bean){
        // Does nothing when there is no response or no message, leaving the field's current text
        // untouched.
        if (bean ==null||bean.taskMessage==null){
            return;
        }
        editTitleWorking.setText(bean.taskMessage);
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(MyApplication.getmContext(), msg + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequest(Object bean) {
        // Other result types are ignored; appending an empty string turns a null message into the
        // text "null".
        if (bean instanceof WorkingBean){
            WorkingBean answerBean = (WorkingBean) bean;
            Toast.makeText(getActivity(),answerBean.getMsg()+"",Toast.LENGTH_SHORT).show();
        }
    }
}
