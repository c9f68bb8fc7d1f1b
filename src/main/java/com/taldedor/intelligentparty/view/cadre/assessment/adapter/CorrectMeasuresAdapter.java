/*
 * Shows one row per CorrectTaskDetailBean.UserTable: the responsible user's name plus a status
 * badge chosen from measuresState, which also decides which of three underlined actions is
 * visible. The delay action opens AddCorrectMeasuresDelayActivity, the record action opens
 * CorrectMeasuresDelayRecordActivity, and the audit action is handed back to the host through
 * OnAuditListener with the row position. Every row shares taskId, auditContent and correctContent,
 * which are read when an action is clicked, so setTaskId and setCorrectContent take effect on the
 * next click without rebinding.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.AddCorrectMeasuresDelayActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CorrectMeasuresDelayRecordActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;

import java.util.List;

public class CorrectMeasuresAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CorrectTaskDetailBean.UserTable> userTables;
    private String taskId;
    /**
     * No setter exists for auditContent, so it keeps the constructor value for the adapter's
     * lifetime.
     */
    private String auditContent;
    private String correctContent;

    public CorrectMeasuresAdapter(Context context, List<CorrectTaskDetailBean.UserTable> userTables, String taskId, String auditContent, String correctContent) {
        this.context = context;
        this.userTables = userTables;
        this.taskId = taskId;
        this.auditContent = auditContent;
        this.correctContent = correctContent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_correct_measure, parent, false));
    }

    /**
     * Changes only the stored field; rows need no rebind because the click listeners read taskId
     * at click time.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * The delay action's listener reads this on click, as it does taskId.
     */
    public void setCorrectContent(String correctContent) {
        this.correctContent = correctContent;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name is shown as empty text so that a recycled row does not keep the last name.
        if (userTables.get(position).responsibleUserName != null) {
            viewHolder.tvName.setText(userTables.get(position).responsibleUserName);
        } else {
            viewHolder.tvName.setText("");
        }
        // measuresState maps to a status. -1 (未提交) and 1 or 2 (已驳回) show the delay action, 0 (已提交)
        // shows the audit action, and 3 (已通过) shows the record action. Each branch sets the
        // visibility of all three actions plus the badge text and background. Other values run no
        // branch, so the views stay as the holder last had them.
        if (userTables.get(position).measuresState == -1) {
            //未提交
            viewHolder.llTaskDelay.setVisibility(View.VISIBLE);
            viewHolder.tvTaskDelay.getPaint().setFlags(viewHolder.tvTaskDelay.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.llRecord.setVisibility(View.GONE);
            viewHolder.tvAudit.setVisibility(View.GONE);
            viewHolder.tvStatus.setText("未提交");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_gray_corner);
        } else if (userTables.get(position).measuresState == 0) {
            //已提交
            viewHolder.llRecord.setVisibility(View.GONE);
            viewHolder.llTaskDelay.setVisibility(View.GONE);
            viewHolder.tvAudit.setVisibility(View.VISIBLE);
            viewHolder.tvAudit.getPaint().setFlags(viewHolder.tvAudit.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.tvStatus.setText("已提交");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_orange_red_corner);
        } else if (userTables.get(position).measuresState == 1 || userTables.get(position).measuresState == 2) {
            //已驳回
            viewHolder.llTaskDelay.setVisibility(View.VISIBLE);
            viewHolder.tvTaskDelay.getPaint().setFlags(viewHolder.tvTaskDelay.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.llRecord.setVisibility(View.GONE);
            viewHolder.tvAudit.setVisibility(View.GONE);
            viewHolder.tvStatus.setText("已驳回");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
        } else if (userTables.get(position).measuresState == 3) {
            //已通过
            viewHolder.llRecord.setVisibility(View.VISIBLE);
            viewHolder.tvRecord.getPaint().setFlags(viewHolder.tvRecord.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            viewHolder.llTaskDelay.setVisibility(View.GONE);
            viewHolder.tvAudit.setVisibility(View.GONE);
            viewHolder.tvStatus.setText("已通过");
            viewHolder.tvStatus.setBackgroundResource(R.drawable.shape_bg_green_corner);
        }
        // The last row hides its divider with INVISIBLE, which keeps the line's space. With 3 rows
        // only position 2 hides it, and every other row sets it visible again because holders are
        // recycled.
        if (position == userTables.size() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        // All three listeners are set on every row, but only the action made visible above can be
        // tapped.
        viewHolder.llTaskDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddCorrectMeasuresDelayActivity.class);
                intent.putExtra("taskId", taskId);
                // userId comes from the row's responsibleUserId, while taskId, auditContent and
                // correctContent are the adapter-wide values at click time.
                intent.putExtra("userId", userTables.get(position).responsibleUserId);
                intent.putExtra("auditContent", auditContent);
                intent.putExtra("correctContent", correctContent);
                context.startActivity(intent);
            }
        });
        viewHolder.llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CorrectMeasuresDelayRecordActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("userId", userTables.get(position).responsibleUserId);
                // The record screen also gets the user's name, but no audit or correction content.
                intent.putExtra("userName", userTables.get(position).responsibleUserName);
                context.startActivity(intent);
            }
        });
        viewHolder.tvAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, the audit tap does nothing.
                if (auditListener != null) {
                    auditListener.onAudit(position);
                }
            }
        });
    }

    /**
     * The host sets this through setOnAuditListener; it may be null.
     */
    private OnAuditListener auditListener;

    public interface OnAuditListener {
        /**
         * Receives the adapter position of the row whose audit action was tapped; the host
         * resolves the row itself.
         */
        void onAudit(int position);
    }

    public void setOnAuditListener(OnAuditListener listener) {
        this.auditListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return userTables == null ? 0 : userTables.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.ll_record)
        LinearLayout llRecord;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_task_delay)
        LinearLayout llTaskDelay;
        @BindView(R.id.tv_task_delay)
        TextView tvTaskDelay;
        @BindView(R.id.tv_audit)
        TextView tvAudit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
