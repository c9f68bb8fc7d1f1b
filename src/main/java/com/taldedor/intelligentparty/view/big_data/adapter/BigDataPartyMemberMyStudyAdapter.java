/*
 * Lists a party member's study records in a RecyclerView, one row per record with the resource
 * name and a formatted creation time. onBindViewHolder reads the record at the position, passes
 * the name through text() and the creation time through time() before setting it. Null fields give
 * empty cells, and a null list gives no rows.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberMyStudyBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per BigDataPartyMemberMyStudyBean, showing its ResourceName, CreateDate.
 */
public class BigDataPartyMemberMyStudyAdapter extends RecyclerView.Adapter<BigDataPartyMemberMyStudyAdapter.ViewHolder> {

    private Context context;
    private List<BigDataPartyMemberMyStudyBean> data;

    public BigDataPartyMemberMyStudyAdapter(Context context, List<BigDataPartyMemberMyStudyBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_party_member_my_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataPartyMemberMyStudyBean item = data.get(position);
        holder.tvResourceName.setText(text(item.getResourceName()));
        holder.tvCreateDate.setText(text(time(item.getCreateDate())));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Null or a value of 0 or less gives ""; any other value is read as milliseconds since the
     * epoch and printed as yyyy-MM-dd HH:mm in the device's default time zone, so 86400000 in UTC
     * gives 1970-01-02 00:00. A new SimpleDateFormat is built on each call, so no formatter
     * instance is shared between calls.
     */
    private static String time(Long millis) {
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvResourceName;
        TextView tvCreateDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvResourceName = (TextView) itemView.findViewById(R.id.tv_resource_name);
            tvCreateDate = (TextView) itemView.findViewById(R.id.tv_create_date);
        }
    }
}
