/*
 * Lists manuscripts in a RecyclerView, one row per Manuscript with its title, a kind label and its
 * release date. onBindViewHolder reads the Manuscript at the position and fills the three
 * TextViews the ViewHolder cached at inflation. Title and date go through text(), which turns null
 * into an empty string. The list is held as passed, and a null list shows no rows.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataPartyMemberManuscriptBean;

import java.util.List;

/**
 * One row per Manuscript, showing its Title, Type, ReleaseDate.
 */
public class BigDataManuscriptStatisticsListAdapter extends RecyclerView.Adapter<BigDataManuscriptStatisticsListAdapter.ViewHolder> {

    private Context context;
    private List<BigDataPartyMemberManuscriptBean.Manuscript> data;

    public BigDataManuscriptStatisticsListAdapter(Context context, List<BigDataPartyMemberManuscriptBean.Manuscript> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_manuscript_statistics_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // For the kind cell, the value is tested with "1".equals(...) and its two siblings, so a
        // null type fails all three tests and ends in text(null), giving ""; any other value, such
        // as "4", is shown as its own text.
        final BigDataPartyMemberManuscriptBean.Manuscript item = data.get(position);
        holder.tvTitle.setText(text(item.getTitle()));
        // the kinds as the manuscript statistics name the lists they open (1 文字, 2 图文, 3 视频)
        holder.tvType.setText("1".equals(item.getType()) ? "文字" : "2".equals(item.getType()) ? "图文" : "3".equals(item.getType()) ? "视频" : text(item.getType()));
        holder.tvReleaseDate.setText(text(item.getReleaseDate()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Shared null guard used for every cell in this adapter.
     */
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
