/*
 * Lists the child nodes of a task (TaskSystemDetailBean.ChildrenTaskProgress), showing title,
 * deadline, a progress SeekBar and an EditText for a new value. Typing updates the item's
 * inputNum. Tapping the confirm view sends that value through PartyApiService.updateTaskProgress.
 * On success the item's progress is set to the sent value and the row is rebound. The caller's
 * list is changed in place, so each entry holds both the saved progress and the pending input.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemDetailBean;
import com.taldedor.intelligentparty.view.task.bean.UpdateTaskProgressBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 任务进度提交
 */
public class TaskProgressCommitAdapter extends RecyclerView.Adapter {
    /**
     * In each entry, progress is the value last confirmed by the server and inputNum the value
     * typed but not yet sent.
     */
    private List<TaskSystemDetailBean.ChildrenTaskProgress> items;
    private Context context;
    private ViewHolder holder;

    public TaskProgressCommitAdapter(Context context, List<TaskSystemDetailBean.ChildrenTaskProgress> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_progress_commit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        holder = (ViewHolder) viewHolder;
        if (items.get(position).taskStatuses != null && items.get(position).taskStatuses.contains("4")) {
            holder.sbProgress.setEnabled(false);
        } else {
            holder.sbProgress.setEnabled(true);
        }
        // inputNum is read when the view is clicked, not when the row is bound, so the latest
        // typed value is sent.
        holder.tvConfirmProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProgress(items.get(position).inputNum, position);
            }
        });
        // Rows are recycled, so the watcher attached for the previous item is removed first, using
        // the view's tag to find it. Without this, the setText below and any later typing would
        // also write into the old item's inputNum.
        if (holder.etProgress.getTag() instanceof TextWatcher) {
            holder.etProgress.removeTextChangedListener((TextWatcher) holder.etProgress.getTag());
        }
        // The saved progress is written before the new watcher is attached, so filling in the
        // field does not change inputNum.
        holder.etProgress.setText(String.valueOf(items.get(position).progress));
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sets inputNum to 0.
                if (TextUtils.isEmpty(s)) {
                    items.get(position).inputNum = 0;
                } else {
                    int progress = Integer.parseInt(s.toString());
                    // Only 0–100 is accepted; other values show a toast and keep the last accepted
                    // value. For example, typing "150" passes through "1" and "15" first, so
                    // inputNum ends at 15.
                    if (progress >= 0 && progress <= 100) {
                        items.get(position).inputNum = progress;
                    } else {
                        Toast.makeText(context, "进度值范围0-100", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etProgress.addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next bind of this row can remove it.
        holder.etProgress.setTag(textWatcher);
        if (items.get(position).title != null)
            holder.tvNodeName.setText(items.get(position).title);
        else
            holder.tvNodeName.setText("");
        if (items.get(position).endTime != null)
            holder.tvDeadline.setText(items.get(position).endTime);
        else
            holder.tvDeadline.setText("");
        holder.sbProgress.setEnabled(false);
        // The bar shows the saved progress, not the typed value, until the server confirms a
        // change.
        holder.sbProgress.setProgress(items.get(position).progress);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Sends one progress change as a JSON list with a single UpdateTaskProgressBean holding the
     * entry's taskId and the new value.
     */
    private void updateProgress(int inputNum, int position) {
        List<UpdateTaskProgressBean> taskList = new ArrayList<>();
        taskList.add(new UpdateTaskProgressBean(items.get(position).taskId, inputNum));
        // newBuilder makes a copy of the shared Retrofit setup with only the base URL replaced, so
        // the shared instance stays unchanged.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.updateTaskProgress(Constants.getToken(),
                        Constants.getSid(),
                        GsonUtils.toJson(taskList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(context,
                        new ResultCallback<NoDataBean>() {

                            @Override
                            public void onNext(NoDataBean data) {
                                handleSuccess(data);
                            }

                            private void handleSuccess(NoDataBean bean) {
                                // The saved progress changes only after the server accepts the
                                // value. notifyItemChanged then rebinds this row so the bar and
                                // the text show the new value. The position used is the one
                                // captured when the row was bound.
                                items.get(position).progress = inputNum;
                                Toast.makeText(MyApplication.getmContext(), "修改进度成功", Toast.LENGTH_SHORT).show();
                                TaskProgressCommitAdapter.this.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the item keeps its old progress, and the error
                                // message is shown.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_node_name)
        TextView tvNodeName;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.sb_progress)
        SeekBar sbProgress;
        @BindView(R.id.et_progress)
        EditText etProgress;
        @BindView(R.id.tv_confirm_progress)
        TextView tvConfirmProgress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
