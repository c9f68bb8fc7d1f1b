/*
 * Renders each Problem as a row whose option views are rebuilt by hand on every bind, and keeps at
 * most one option per Problem marked through the isSelectedLocal flag on the option beans. A tap
 * rewrites the flags of all options in that Problem and then rebinds the whole list, so what a row
 * shows is read back from the beans at bind time rather than kept in the views. The adapter keeps
 * a reference to the caller's list, so changes the caller makes appear on the next notify.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireDetailBean;

import java.util.List;

/**
 * One row per Problem, showing its title, type and options. Tapping an option selects it (isSelectedLocal, which the
 * screen's submit reads) and clears the others; tapping it again leaves none selected.
 */
public class DemocraticAppraisalQuestionnaireResponseAdapter extends RecyclerView.Adapter<DemocraticAppraisalQuestionnaireResponseAdapter.ViewHolder> {

    /**
     * Used to create the option TextViews at bind time.
     */
    private Context context;
    /**
     * Shared with the caller; read on every bind and count, and its option beans are changed in
     * place by taps.
     */
    private List<QuestionnaireDetailBean.Problem> data;

    public DemocraticAppraisalQuestionnaireResponseAdapter(Context context, List<QuestionnaireDetailBean.Problem> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democratic_appraisal_questionnaire_response, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is captured as final so the click listener below works on this Problem's option
        // list.
        final QuestionnaireDetailBean.Problem item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvType.setText(text(item.type));
        // Holders are recycled, so the container is emptied first; without this, options from the
        // previously bound Problem would stay and the new ones would be appended after them.
        holder.llOptions.removeAllViews();
        // A null optionlist gives a row with a title and type but no options; the null test sits
        // in the loop condition, so it is checked before each size() call.
        for (int i = 0; item.optionlist != null && i < item.optionlist.size(); i++) {
            final QuestionnaireDetailBean.Optionlist option = item.optionlist.get(i);
            TextView optionView = new TextView(context);
            optionView.setText(text(option.Title));
            optionView.setPadding(0, 12, 0, 12);
            optionView.setSelected(option.isSelectedLocal);
            // Selected options get the first colour and all others the second; both are full-alpha
            // ARGB ints. Setting both colour and selected state on every bind keeps recycled views
            // from carrying over an old look.
            optionView.setTextColor(option.isSelectedLocal ? 0xFFE53935 : 0xFF333333);
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: options A, B, C with B selected. Tapping A gives A true, B false, C
                    // false. Tapping B gives all false, because at B the expression reads B's old
                    // flag (true) before overwriting it.
                    for (QuestionnaireDetailBean.Optionlist other : item.optionlist) {
                        other.isSelectedLocal = other == option && !option.isSelectedLocal;
                    }
                    // Rebinding recreates the option views, so their colour and selected state
                    // match the flags just written.
                    notifyDataSetChanged();
                }
            });
            holder.llOptions.addView(optionView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to "" and anything else to String.valueOf, so a null field shows as blank text. A
     * numeric field goes through setText as its digits rather than being taken as a resource id.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does no findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;
        LinearLayout llOptions;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            llOptions = (LinearLayout) itemView.findViewById(R.id.ll_options);
        }
    }
}
