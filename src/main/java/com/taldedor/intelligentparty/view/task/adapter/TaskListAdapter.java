/*
 * Shows the task list and handles two taps per row. A row tap opens either the read-only detail
 * screen or the edit screen, based on the task's status and type codes. A follow tap sends the
 * opposite follow flag to the server and, on success, flips the flag in the local list, announces
 * the change on the event bus and redraws every row. State is shared through the tasks list: the
 * network callback writes isConcern into it, and the next bind reads that value to draw the follow
 * icon.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemDetailActivity;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemDetailEditActivity;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ApiService;
import unnamed.EventBusHelper;
import unnamed.ProgressSubscriber;
import unnamed.SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class TaskListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TaskTreeBean.TaskList> tasks;
    /**
     * Set to -1 until a row is tapped, and after that it holds the index of the last tapped row,
     * whether or not a screen was opened.
     */
    private int selectedPosition = -1;

    public TaskListAdapter(Context context, List<TaskTreeBean.TaskList> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        return new ViewHolder(view);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Routing order: a status containing "4" always opens the read-only detail screen.
        // Otherwise the comma-separated type codes decide. For example, "5,7" splits into
        // ["5","7"], which contains "5", so the edit screen opens with jumpType "2". "6" opens the
        // detail screen. When ePtypes is null and the status test fails, no screen opens.
        vh.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (tasks.get(position).taskStatuses != null && tasks.get(position).taskStatuses.contains("4")) {
                    Intent intent = new Intent(context, TaskSystemDetailActivity.class);
                    intent.putExtra("id", tasks.get(position).taskId);
                    context.startActivity(intent);
                } else if (tasks.get(position).ePtypes != null) {
                    // Codes are matched as whole split tokens, so "15" does not match "1" or "5";
                    // the spaces in "1, 2" would stop " 2" from matching.
                    List<String> types = Arrays.asList(tasks.get(position).ePtypes.split(","));
                    if (types.contains("1") || types.contains("2") || types.contains("3") || types.contains("5")) {
                        Intent intent = new Intent(context, TaskSystemDetailEditActivity.class);
                        intent.putExtra("id", tasks.get(position).taskId);
                        intent.putExtra("jumpType", "2");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TaskSystemDetailActivity.class);
                        intent.putExtra("id", tasks.get(position).taskId);
                        context.startActivity(intent);
                    }
                }
            }
        });

        if (tasks.get(position).taskTitle != null) {
            vh.tvTaskName.setText(tasks.get(position).taskTitle);
        } else {
            vh.tvTaskName.setText("");
        }

        // Followed rows hide the text label and show the followed icon. Other rows show the label
        // in the middle progress color with the unfollowed icon, and both branches set every
        // property so recycled rows are fully reset.
        if (tasks.get(position).isConcern == 1) {
            vh.tvAttention.setVisibility(View.GONE);
            vh.ivAttention.setImageResource(R.mipmap.icon_yiguanzhu_liebiao);
        } else {
            vh.tvAttention.setVisibility(View.VISIBLE);
            vh.tvAttention.setText("关注");
            vh.tvAttention.setTextColor(context.getResources().getColor(R.color.task_progress_bg_middle));
            vh.ivAttention.setImageResource(R.mipmap.icon_guanzhu_liebiao);
        }

        // Progress picks one of three backgrounds: exactly 100, exactly 0, or anything else. For
        // example 45 gets the middle shape and the text "45%".
        if (tasks.get(position).taskProgress == 100) {
            vh.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_max));
        } else if (tasks.get(position).taskProgress == 0) {
            vh.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_min));
        } else {
            vh.tvProgress.setBackground(context.getResources().getDrawable(R.drawable.shape_task_progress_bg_middle));
        }
        vh.tvProgress.setText(tasks.get(position).taskProgress + "%");

        if (tasks.get(position).taskStatusesName != null) {
            vh.tvStatus.setText(tasks.get(position).taskStatusesName);
        } else {
            vh.tvStatus.setText("");
        }

        if (tasks.get(position).endTime != null) {
            vh.tvTime.setText(tasks.get(position).endTime);
        } else {
            vh.tvTime.setText("");
        }

        // The label visibility and text are set here a second time, from the same isConcern value.
        if (tasks.get(position).isConcern == 1) {
            vh.tvAttention.setVisibility(View.GONE);
        } else {
            vh.tvAttention.setVisibility(View.VISIBLE);
            vh.tvAttention.setText("关注");
        }

        // The flag sent is the opposite of the current one: a followed task (1) sends 0 to
        // unfollow, and any other value sends 1.
        vh.llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tasks.get(position).isConcern == 1) {
                    updateAttention(0, position);
                } else {
                    updateAttention(1, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.iv_attention)
        ImageView ivAttention;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.ll_attention)
        LinearLayout llAttention;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 关注、取消关注
     */
    private void updateAttention(final int concernFlag, final int position) {
        // A builder copied from the shared client, pointed at the question-service base URL, so
        // the shared instance keeps its own base URL.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.concernTask(Constants.getToken(), Constants.getSid(), concernFlag, tasks.get(position).taskId)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object obj) {
                        handleSuccess((NoDataBean) obj);
                    }

                    // The local flag is written only on success, so the icon redrawn by
                    // notifyDataSetChanged matches the server. The "attentionTask" event lets
                    // other subscribers react to the change.
                    private void handleSuccess(NoDataBean response) {
                        if (concernFlag == 1) {
                            tasks.get(position).isConcern = 1;
                            Toast.makeText(MyApplication.getmContext(), "关注成功", Toast.LENGTH_SHORT).show();
                        } else {
                            tasks.get(position).isConcern = 0;
                            Toast.makeText(MyApplication.getmContext(), "取消关注成功", Toast.LENGTH_SHORT).show();
                        }
                        EventBusHelper.getInstance().post("attentionTask");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
