/*
 * Lists pop-up type entries in a RecyclerView, one row per entry, each inflated from
 * item_add_cadre_assessment_type_pop. onBindViewHolder fills a row from its bean and attaches a
 * click listener. That listener reports the row's current adapter position to whatever
 * OnItemClickListener setOnItemClickListener last stored. The list is kept by reference, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ShowPopTypeBean;

import java.util.List;

/**
 * One row per ShowPopTypeBean, showing its name, res. A tap on a row goes to the click listener.
 */
public class AddCadreAssessmentTypePopAdapter extends RecyclerView.Adapter<AddCadreAssessmentTypePopAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ShowPopTypeBean> data;
    private OnItemClickListener onItemClickListener;

    public AddCadreAssessmentTypePopAdapter(Context context, List<ShowPopTypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the row's layout params apply, but not attached, because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_cadre_assessment_type_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShowPopTypeBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        // res is used as a drawable resource id placed left of the text, and the zeros mean no
        // drawable on the other three sides.
        holder.tvRes.setCompoundDrawablesWithIntrinsicBounds(item.res, 0, 0, 0); // res is the entry's icon
        // Replaced on every bind, so a recycled holder never keeps the previous row's handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps.
                if (onItemClickListener != null) {
                    // Read at tap time rather than captured at bind, since rows can move.
                    // NO_POSITION means the holder is no longer tied to a row, and the tap is then
                    // dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Maps null to an empty string so setText never shows the word null. Other values go through
     * String.valueOf, so an Integer 5 shows as 5.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRes;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRes = (TextView) itemView.findViewById(R.id.tv_res);
        }
    }
}
