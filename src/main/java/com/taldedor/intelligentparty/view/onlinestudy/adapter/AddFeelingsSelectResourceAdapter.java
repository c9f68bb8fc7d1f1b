/*
 * Shows resource entries as a pick list. Each row shows the attachment name, name, content size
 * and content source size, with a checkbox that mirrors isSelect. A tap ends the hosting activity
 * with RESULT_OK and the entry's id and name as "id" and "name" extras. The adapter reads its list
 * but never changes it or the selection flags.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.List;

/**
 * One row per AaDataBean, showing its attachmentName, name, contentSize, contentSourceSize.
 */
public class AddFeelingsSelectResourceAdapter extends RecyclerView.Adapter<AddFeelingsSelectResourceAdapter.ViewHolder> {

    /**
     * Used only to set the result on, and finish, the hosting activity.
     */
    private Context context;
    private List<ResourceListBean.AaDataBean> data;

    public AddFeelingsSelectResourceAdapter(Context context, List<ResourceListBean.AaDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_feelings_select_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured by the click listener below, so a tap reports the entry bound most recently to
        // this holder.
        final ResourceListBean.AaDataBean item = data.get(position);
        holder.tvAttachmentName.setText(text(item.attachmentName));
        holder.tvName.setText(text(item.name));
        // Both size values go through String.valueOf, so whatever their type they show as text,
        // and null shows as empty.
        holder.tvContentSize.setText(text(item.contentSize));
        holder.tvContentSourceSize.setText(text(item.contentSourceSize));
        // Set to visible on every bind, whatever the layout's default is.
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelect);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The caller reads these two extras back from the result intent under the keys "id"
            // and "name".
            intent.putExtra("id", item.id);
            intent.putExtra("name", item.name);
            // With a non-Activity context the tap is ignored.
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Display text for any value; null becomes "".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAttachmentName;
        TextView tvName;
        TextView tvContentSize;
        TextView tvContentSourceSize;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvAttachmentName = (TextView) itemView.findViewById(R.id.tv_attachment_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContentSize = (TextView) itemView.findViewById(R.id.tv_content_size);
            tvContentSourceSize = (TextView) itemView.findViewById(R.id.tv_content_source_size);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
