/*
 * Read-only counterpart of the commit adapter: for each objective it shows the name plus the
 * completed, target and completion-rate values, each behind a fixed Chinese label. A null value
 * shows its label alone, and the row's divider is hidden on the last position.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;

import java.util.List;

public class OrganizationDevelopDetailIndexAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * A null list gives zero rows.
     */
    private List<TalentPlanObjectiveBean> objectives;

    public OrganizationDevelopDetailIndexAdapter(Context context, List<TalentPlanObjectiveBean> objectives) {
        this.context = context;
        this.objectives = objectives;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_detail_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        if (objectives.get(position).name != null) {
            holder.tvName.setText(objectives.get(position).name);
        } else {
            holder.tvName.setText("");
        }
        // Each label is reset with setText before append, so a recycled row does not pile up
        // values; for example, achievedGoal 3.0 shows 完成:3.0.
        if (objectives.get(position).achievedGoal != null) {
            holder.tvCompleteValue.setText("完成:");
            holder.tvCompleteValue.append(String.valueOf(objectives.get(position).achievedGoal));
        } else {
            holder.tvCompleteValue.setText("完成:");
        }
        if (objectives.get(position).goal != null) {
            holder.tvTargetValue.setText("目标:");
            holder.tvTargetValue.append(String.valueOf(objectives.get(position).goal));
        } else {
            holder.tvTargetValue.setText("目标:");
        }
        // The rate is displayed as stored with % appended; it is not derived from the completed
        // and target values here.
        if (objectives.get(position).rate != null) {
            holder.tvCompleteRate.setText("完成率:");
            holder.tvCompleteRate.append(String.valueOf(objectives.get(position).rate));
            holder.tvCompleteRate.append("%");
        } else {
            holder.tvCompleteRate.setText("完成率:");
        }
        // Hide the divider under the last item
        if (position == objectives.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            // INVISIBLE on the last row keeps the divider's space; this VISIBLE branch restores
            // the divider when a view last used for the final row is reused at another position.
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return objectives == null ? 0 : objectives.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_target_value)
        TextView tvTargetValue;
        @BindView(R.id.tv_complete_rate)
        TextView tvCompleteRate;
        @BindView(R.id.tv_complete_value)
        TextView tvCompleteValue;
        @BindView(R.id.view_line)
        View viewLine;

        /**
         * Binding here runs once per inflated row, before any onBindViewHolder call uses the
         * fields.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
