/*
 * Shows vote statistics rows, each with a check box for marking the row. A tap writes the box
 * state straight into the bean's isSelectedLocal flag, so the caller reads the chosen rows from
 * the same list it passed in, not from the adapter. Each bind first sets the box from the bean,
 * which keeps a recycled row from showing another row's tick.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.VoteStatisticsTotalBean;

import java.util.List;

/**
 * One row per VoteStatisticsTotalBean, showing its questionnaireTitle, levelName, rectificationName, level.
 */
public class AddCorrectTaskCorrectPeopleAdapter extends RecyclerView.Adapter<AddCorrectTaskCorrectPeopleAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. It may be null, giving zero rows.
     */
    private List<VoteStatisticsTotalBean> data;
    private boolean editable;

    public AddCorrectTaskCorrectPeopleAdapter(Context context, List<VoteStatisticsTotalBean> data, boolean editable) {
        this.context = context;
        this.data = data;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent on inflate, because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_correct_task_correct_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured as final so the click listener below writes to the bean that was bound.
        final VoteStatisticsTotalBean item = data.get(position);
        holder.tvQuestionnaireTitle.setText(text(item.questionnaireTitle));
        holder.tvLevelName.setText(text(item.levelName));
        holder.tvRectificationName.setText(text(item.rectificationName));
        holder.tvLevel.setText(text(item.level));
        // Made visible on every bind, so no row keeps a hidden box from an earlier state.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Restores the tick from the bean. setChecked does not fire an OnClickListener, so
        // restoring never rewrites the flag.
        holder.cbChecked.setChecked(item.isSelectedLocal);
        // A click listener fires only on user taps. By then the box has already toggled, so
        // isChecked gives the new state.
        holder.cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rebind of this holder replaces the listener, so a tap always updates the bean
                // currently on screen.
                item.isSelectedLocal = holder.cbChecked.isChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionnaireTitle;
        TextView tvLevelName;
        TextView tvRectificationName;
        TextView tvLevel;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvQuestionnaireTitle = (TextView) itemView.findViewById(R.id.tv_questionnaire_title);
            tvLevelName = (TextView) itemView.findViewById(R.id.tv_level_name);
            tvRectificationName = (TextView) itemView.findViewById(R.id.tv_rectification_name);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
