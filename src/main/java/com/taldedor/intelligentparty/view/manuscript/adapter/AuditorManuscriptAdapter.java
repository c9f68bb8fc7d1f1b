package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;

import java.util.List;

/**
 * One row per AaDataBean, showing its title, type, releaseDate.
 */
public class AuditorManuscriptAdapter extends RecyclerView.Adapter<AuditorManuscriptAdapter.ViewHolder> {

    private Context context;
    private List<HistoryAuditBean.AaDataBean> data;
    private String type;

    public AuditorManuscriptAdapter(Context context, List<HistoryAuditBean.AaDataBean> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auditor_manuscript, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HistoryAuditBean.AaDataBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvType.setText(text(item.type));
        holder.tvReleaseDate.setText(text(item.releaseDate));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvReleaseDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvReleaseDate = (TextView) itemView.findViewById(R.id.tv_release_date);
        }
    }
}
