/*
 * Lists ResourceDetailBean.Attachment items in item_company_standard_files rows, each showing name
 * and size, with no tap handling. onCreateViewHolder inflates and caches the two text views and
 * onBindViewHolder fills them; the list is the caller's own instance.
 */
package com.taldedor.intelligentparty.view.company_standard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.util.List;

/**
 * One row per Attachment, showing its name, size.
 */
public class CompanyStandardFilesAdapter extends RecyclerView.Adapter<CompanyStandardFilesAdapter.ViewHolder> {

    private Context context;
    /**
     * Null is allowed and gives zero rows.
     */
    private List<ResourceDetailBean.Attachment> data;

    public CompanyStandardFilesAdapter(Context context, List<ResourceDetailBean.Attachment> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_standard_files, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ResourceDetailBean.Attachment item = data.get(position);
        holder.tvName.setText(text(item.name));
        // size is shown as text exactly as held, with no unit or formatting; a value of 2048 shows
        // as "2048".
        holder.tvSize.setText(text(item.size));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Empty text for null, String.valueOf for anything else.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSize;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }
}
