/*
 * Shows online document entries, one text line per entry taken from its content, with no click
 * handling. The row's single text view is looked up once in ViewHolder. onBindViewHolder fills it
 * from the entry at that position, and a null content shows as empty text.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;

import java.util.List;

/**
 * One row per DataList, showing its Content.
 */
public class OnlineDocItemAdapter extends RecyclerView.Adapter<OnlineDocItemAdapter.ViewHolder> {

    private Context context;
    private List<OnlineMaterialsBean.DataList> data;

    public OnlineDocItemAdapter(Context context, List<OnlineMaterialsBean.DataList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_doc_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OnlineMaterialsBean.DataList item = data.get(position);
        // Rewritten on every bind so a recycled row never keeps the previous entry's content.
        holder.tvContent.setText(text(item.getContent()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Null becomes an empty string, and other values go through String.valueOf.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
