/*
 * Lists the completion history of a correction measure as read-only rows, one per record, showing
 * its content, rejection text, rectification text and pass time. Rows carry no listeners, so the
 * adapter only turns beans into text. throughTime is converted from epoch milliseconds to a
 * formatted date by time.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectMeasuresCompleteDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per CorrectMeasuresCompleteDetailBean, showing its content, rejectContent, rectificationContent, throughTime.
 */
public class CorrectMeasuresCompleteHistoryAdapter extends RecyclerView.Adapter<CorrectMeasuresCompleteHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference. A null list shows nothing.
     */
    private List<CorrectMeasuresCompleteDetailBean> data;

    public CorrectMeasuresCompleteHistoryAdapter(Context context, List<CorrectMeasuresCompleteDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_correct_measures_complete_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each bind overwrites all four texts, so a recycled row keeps nothing from its previous
        // record.
        final CorrectMeasuresCompleteDetailBean item = data.get(position);
        holder.tvContent.setText(text(item.content));
        holder.tvRejectContent.setText(text(item.rejectContent));
        holder.tvRectificationContent.setText(text(item.rectificationContent));
        // throughTime is epoch milliseconds, and time turns it into a date string or an empty one.
        holder.tvThroughTime.setText(text(time(item.throughTime)));
    }

    @Override
    public int getItemCount() {
        // Zero rows when the list is null.
        return data == null ? 0 : data.size();
    }

    /**
     * Null becomes an empty string, so no field ever shows the word null.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Null, zero or negative values give an empty string, so an unset time shows blank. The
     * pattern drops seconds, so 60000 and 119999 ms format to the same minute.
     */
    private static String time(Long millis) {
        // Locale.CHINA fixes the digits and format whatever the device language, while the time
        // zone stays the device default.
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvRejectContent;
        TextView tvRectificationContent;
        TextView tvThroughTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvRejectContent = (TextView) itemView.findViewById(R.id.tv_reject_content);
            tvRectificationContent = (TextView) itemView.findViewById(R.id.tv_rectification_content);
            tvThroughTime = (TextView) itemView.findViewById(R.id.tv_through_time);
        }
    }
}
