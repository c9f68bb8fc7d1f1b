/*
 * Shows a per-person manuscript statistics table as RecyclerView rows. Each row holds a name and
 * three figures taken from the entry's appointmentManuscript, sendManuscript and publish fields.
 * Rows are display-only, and a null list yields no rows.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.BranchManuscriptStatisticsBean;

import java.util.List;

/**
 * One row per BranchManuscriptStatisticsBean, showing its name, appointmentManuscript, sendManuscript, publish.
 */
public class PeopleManuscriptStatisticsAdapter extends RecyclerView.Adapter<PeopleManuscriptStatisticsAdapter.ViewHolder> {

    private Context context;
    private List<BranchManuscriptStatisticsBean> data;

    public PeopleManuscriptStatisticsAdapter(Context context, List<BranchManuscriptStatisticsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_manuscript_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BranchManuscriptStatisticsBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvAppointmentManuscript.setText(text(item.appointmentManuscript));
        holder.tvSendManuscript.setText(text(item.sendManuscript));
        // Each value goes through text(), so a number prints in its toString form and null shows
        // empty. A field holding the Integer 12 displays "12".
        holder.tvPublish.setText(text(item.publish));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is requested and data.get is never reached.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Only null maps to the empty string; String.valueOf handles every other type.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAppointmentManuscript;
        TextView tvSendManuscript;
        TextView tvPublish;

        /**
         * The lookups run once per holder, so rebinding a recycled row reuses these references.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAppointmentManuscript = (TextView) itemView.findViewById(R.id.tv_appointment_manuscript);
            tvSendManuscript = (TextView) itemView.findViewById(R.id.tv_send_manuscript);
            tvPublish = (TextView) itemView.findViewById(R.id.tv_publish);
        }
    }
}
