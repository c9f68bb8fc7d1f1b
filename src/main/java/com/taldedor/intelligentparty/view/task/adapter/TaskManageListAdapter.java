/*
 * Shows TaskTreeBean.TaskList entries in a RecyclerView, one row per task. A tap on a row opens
 * TaskSystemDetailEditActivity. onCreateViewHolder inflates the row, and the ViewHolder fills its
 * view fields through ButterKnife. onBindViewHolder then sets the title, progress ratio and its
 * colour, status icon, overdue label and end time from the task at that position. The list is kept
 * by reference, so changes to it appear only after the owner notifies the adapter.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.activity.TaskSystemDetailEditActivity;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.List;

public class TaskManageListAdapter extends RecyclerView.Adapter {
    private List<TaskTreeBean.TaskList> taskList;
    private Context context;
    /**
     * Not read by the adapter itself; it is only forwarded as the "jumpType" extra of the detail
     * intent.
     */
    private String jumpType;

    public TaskManageListAdapter(Context context, List<TaskTreeBean.TaskList> taskList, String jumpType) {
        this.context = context;
        this.taskList = taskList;
        this.jumpType = jumpType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_task_mange_list, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every branch below sets a value because holders are recycled; a null title is cleared so
        // the previous task's title does not remain.
        if (taskList.get(position).taskTitle != null) {
            ((ViewHolder) holder).tvTitle.setText(taskList.get(position).taskTitle);
        } else {
            ((ViewHolder) holder).tvTitle.setText("");
        }

        // Only the last row hides its divider, and INVISIBLE keeps the divider's space in the
        // layout.
        if (position == taskList.size() -1) {
            ((ViewHolder) holder).viewLine.setVisibility(View.INVISIBLE);
        } else {
            ((ViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
        }

        // The ratio is read as "done/total", e.g. "3/5". A string without exactly one slash, or
        // with an empty side, leaves the background as it was. Both sides must be integers for
        // parseInt.
        String taskMilepostRatio = taskList.get(position).taskMilepostRatio;
        if(!TextUtils.isEmpty(taskMilepostRatio)){
            String[] split = taskMilepostRatio.split("/");
            if(split.length==2){
                String mprnumber = split[0];
                String mprdenominator = split[1];
                if (!TextUtils.isEmpty(mprnumber) && !TextUtils.isEmpty(mprdenominator)){
                    int mprn = Integer.parseInt(mprnumber);
                    int mprd  = Integer.parseInt(mprdenominator);

                    // The cases are tested in order. "0/0" matches first; "0/5" gets the primary
                    // drawable; "3/5" (3 < 5) gets the ff6e1f drawable; "5/5" or "6/5" fall to the
                    // 14a73d drawable.
                    if (mprd == 0 && mprn == 0){
                        ((ViewHolder) holder).tvCompleteNum.setBackgroundResource(R.drawable.shape_bg__corner_color999999);
                    }else if (mprn == 0){
                        ((ViewHolder) holder).tvCompleteNum.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
                    } else if (mprn < mprd) {
                        ((ViewHolder) holder).tvCompleteNum.setBackgroundResource(R.drawable.shape_corner_rectangle_bg_color_ff6e1f);
                    }else{
                        ((ViewHolder) holder).tvCompleteNum.setBackgroundResource(R.drawable.shape_corner_rectangle_bg_color_14a73d);
                    }
                }
            }
        }

        // Codes 1 to 4 each pick their own icon; any other value, including 0, falls to the last
        // icon.
        int taskNoViewComplateStatus = taskList.get(position).taskNoViewComplateStatus;
        if (taskNoViewComplateStatus == 1) {
            ((ViewHolder) holder).ivCompleteStatus.setImageResource(R.mipmap.icon_weichayue);
        } else if (taskNoViewComplateStatus == 2) {
            ((ViewHolder) holder).ivCompleteStatus.setImageResource(R.mipmap.icon_weikaishi);
        } else if (taskNoViewComplateStatus == 3) {
            ((ViewHolder) holder).ivCompleteStatus.setImageResource(R.mipmap.icon_jinxingzhong);
        } else if (taskNoViewComplateStatus == 4) {
            ((ViewHolder) holder).ivCompleteStatus.setImageResource(R.mipmap.icon_yiwancheng);
        } else {
            ((ViewHolder) holder).ivCompleteStatus.setImageResource(R.mipmap.icon_yiquxiao);
        }

        int taskUnAndComplateStatus = taskList.get(position).taskUnAndComplateStatus;
        // The overdue label is shown only for codes 6 and 7; GONE removes its space for every
        // other code.
        if (taskUnAndComplateStatus == 6 || taskUnAndComplateStatus == 7) {
            ((ViewHolder) holder).tvOverDue.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).tvOverDue.setVisibility(View.GONE);
        }

        // The raw ratio string is shown as is, so "3/5" displays as "3/5".
        if (taskList.get(position).taskMilepostRatio != null) {
            ((ViewHolder) holder).tvCompleteNum.setText(taskList.get(position).taskMilepostRatio);
        } else {
            ((ViewHolder) holder).tvCompleteNum.setText("");
        }

        // endTime is shown after a fixed label prefix; a null end time clears the text instead of
        // showing the prefix alone.
        if (taskList.get(position).endTime != null) {
            ((ViewHolder) holder).tvEndTime.setText("结束时间:" + taskList.get(position).endTime);
        } else {
            ((ViewHolder) holder).tvEndTime.setText("");
        }

        ((ViewHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is looked up by the position captured when this row was bound, so the
                // list must not shift without the adapter being notified.
                Intent intent = new Intent(context, TaskSystemDetailEditActivity.class);
                intent.putExtra("id", taskList.get(position).taskId);
                intent.putExtra("taskNoViewCompleteStatus", taskList.get(position).taskNoViewComplateStatus);
                intent.putExtra("jumpType",jumpType);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // taskList is only set in the constructor. A null list therefore gives zero rows, and
        // onBindViewHolder is never reached with it.
        if (taskList == null) {
            return 0;
        }
        return taskList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_complete_status)
        ImageView ivCompleteStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_complete_num)
        TextView tvCompleteNum;
        @BindView(R.id.tv_over_due)
        TextView tvOverDue;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
