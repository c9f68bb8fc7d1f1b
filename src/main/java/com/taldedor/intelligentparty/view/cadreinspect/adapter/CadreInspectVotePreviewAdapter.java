/*
 * Displays the options of a vote, each with its title and a checkbox set from the option's isCheck
 * flag. onCreateViewHolder inflates item_cadre_inspect_vote_preview, and onBindViewHolder writes
 * title, visibility and checked state for each position. The checkbox gets no listener here, so
 * nothing is written back to the options. The list is kept by reference, and a null list gives no
 * rows.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteDetailBean;

import java.util.List;

/**
 * One row per VoteOptionBean, showing its option_title.
 */
public class CadreInspectVotePreviewAdapter extends RecyclerView.Adapter<CadreInspectVotePreviewAdapter.ViewHolder> {

    private Context context;
    private List<VoteDetailBean.VoteOptionBean> data;

    /**
     * Stores the list reference as given. A null list is allowed and counts as empty.
     */
    public CadreInspectVotePreviewAdapter(Context context, List<VoteDetailBean.VoteOptionBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_inspect_vote_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VoteDetailBean.VoteOptionBean item = data.get(position);
        // text() turns a null option_title into "", clearing any title left from a recycled row.
        holder.tvOptionTitle.setText(text(item.option_title));
        // Visibility is reset on each bind, so the checkbox is shown whatever state the recycled
        // row had.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Setting the state on every bind stops recycled rows from keeping old ticks. For example,
        // an option with isCheck false clears a row that last showed a checked option.
        holder.cbChecked.setChecked(item.isCheck);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Null becomes ""; any other value goes through String.valueOf.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionTitle;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast to CheckBox requires cb_checked in the layout to be a CheckBox.
            tvOptionTitle = (TextView) itemView.findViewById(R.id.tv_option_title);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
