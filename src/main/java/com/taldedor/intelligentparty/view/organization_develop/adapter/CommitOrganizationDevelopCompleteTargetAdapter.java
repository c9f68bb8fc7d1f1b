/*
 * Shows one editable row per objective and writes what the user types straight back into that
 * objective's achievedGoal, so the list passed in holds the edits. onBindViewHolder fills the
 * name, target and completion-rate labels. It also swaps the EditText's TextWatcher, keeping the
 * current watcher in the view's tag so a recycled row can drop it on its next binding. Typed
 * values above the objective's goal are refused with a toast, and the field is put back.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;

import java.util.List;

public class CommitOrganizationDevelopCompleteTargetAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller and changed in place by the text watchers; a null list shows no rows.
     */
    private List<TalentPlanObjectiveBean> objectives;

    public CommitOrganizationDevelopCompleteTargetAdapter(Context context, List<TalentPlanObjectiveBean> objectives) {
        this.context = context;
        this.objectives = objectives;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commit_organization_develop_complete_target, parent, false);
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
        // Drop the watcher left over from a previous binding of this recycled view
        if (holder.etCompleteValue.getTag() instanceof TextWatcher) {
            holder.etCompleteValue.removeTextChangedListener((TextWatcher) holder.etCompleteValue.getTag());
        }
        // The field is filled after the old watcher is gone and before the new one is added, so
        // this initial text writes into no objective; a null achievedGoal shows 0 but stays null
        // until the user edits.
        if (objectives.get(position).achievedGoal != null) {
            holder.etCompleteValue.setText(String.valueOf(objectives.get(position).achievedGoal));
        } else {
            holder.etCompleteValue.setText("0");
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    // An emptied field stores null, not zero.
                    objectives.get(position).achievedGoal = null;
                } else {
                    try {
                        // A null goal sets no limit. Non-numeric text fails in parseDouble, lands
                        // in the catch and leaves achievedGoal unchanged. A value equal to goal is
                        // accepted.
                        if (objectives.get(position).goal != null && Double.parseDouble(s.toString()) > objectives.get(position).goal) {
                            Toast.makeText(context, "完成数量不能大于目标数量", Toast.LENGTH_SHORT).show();
                            if (objectives.get(position).achievedGoal != null) {
                                // Putting the old value back fires this watcher again. For
                                // example, with goal 10 and achievedGoal 5, typing 12 shows the
                                // toast, the text becomes 5.0, and that second pass stores 5.0
                                // again.
                                holder.etCompleteValue.setText(String.valueOf(objectives.get(position).achievedGoal));
                            } else {
                                // With nothing stored yet the field is emptied, which re-enters
                                // the watcher on the empty branch and stores null.
                                holder.etCompleteValue.setText("");
                            }
                        } else {
                            objectives.get(position).achievedGoal = Double.parseDouble(s.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etCompleteValue.addTextChangedListener(textWatcher);
        // The tag holds this watcher so the next binding of this view can remove it before
        // changing the text.
        holder.etCompleteValue.setTag(textWatcher);

        // The label prefix is set in both branches so a recycled row never keeps an earlier
        // number.
        if (objectives.get(position).goal != null) {
            holder.tvTargetValue.setText("目标:");
            holder.tvTargetValue.append(String.valueOf(objectives.get(position).goal));
        } else {
            holder.tvTargetValue.setText("目标:");
        }

        // The stored rate is printed as it is and followed by a percent sign; it is not computed
        // here from achievedGoal and goal.
        if (objectives.get(position).rate != null) {
            holder.tvCompleteRate.setText("完成率:");
            holder.tvCompleteRate.append(String.valueOf(objectives.get(position).rate));
            holder.tvCompleteRate.append("%");
        } else {
            holder.tvCompleteRate.setText("完成率:");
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
        @BindView(R.id.et_complete_value)
        EditText etCompleteValue;

        /**
         * ButterKnife.bind fills the annotated fields from this row view before onBindViewHolder
         * uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
