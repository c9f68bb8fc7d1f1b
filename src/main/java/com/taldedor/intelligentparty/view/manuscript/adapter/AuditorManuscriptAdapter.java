/*
 * Lists manuscripts on an auditing screen, one row per entry with title, kind label and release
 * date. A tap launches the detail activity chosen by the entry's kind code. The adapter's own type
 * string, fixed at construction, decides the jump_type sent along. The detail screen also receives
 * the entry's id, manuscript id and approval type as extras.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.activity.ArticleManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.ImageManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.VideoManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;

import java.util.List;

/**
 * One row per manuscript to audit (type "1") or audited, with title, kind and release date. A tap opens the
 * detail screen of its kind (1 article, 2 images, 3 video) for auditing (jump_type 2) or as history (3).
 */
public class AuditorManuscriptAdapter extends RecyclerView.Adapter<AuditorManuscriptAdapter.ViewHolder> {

    private Context context;
    private List<HistoryAuditBean.AaDataBean> data;
    /**
     * Compared only with "1". Null and every other value count as not "1".
     */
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
        // Codes 1, 2 and 3 map to fixed labels. Any other code shows as its own text and null
        // shows empty, so type "5" displays "5".
        holder.tvType.setText(text("1".equals(item.type) ? "文章" : "2".equals(item.type) ? "图片" : "3".equals(item.type) ? "视频" : text(item.type)));
        holder.tvReleaseDate.setText(text(item.releaseDate));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's kind picks the detail screen; other kinds open nothing.
                Class<?> target = "1".equals(item.type) ? ArticleManuscriptDetailActivity.class
                        : "2".equals(item.type) ? ImageManuscriptDetailActivity.class
                        : "3".equals(item.type) ? VideoManuscriptDetailActivity.class : null;
                if (target == null) {
                    return;
                }
                // item is captured at bind time, so the tap sends the fields of the entry bound to
                // this row without re-reading by position.
                Intent intent = new Intent(v.getContext(), target);
                // The extras keep the bean fields' own types, so the detail screen must read them
                // with matching keys and getters.
                intent.putExtra("id", item.id);
                intent.putExtra("manuscript_id", item.manuscriptId);
                intent.putExtra("approveType", item.approveType);
                // For example, an adapter built with type "1" opens a kind-2 entry in
                // ImageManuscriptDetailActivity with jump_type "2". With any other type it sends
                // "3".
                intent.putExtra("jump_type", "1".equals(type) ? "2" : "3");
                v.getContext().startActivity(intent);
            }
        });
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
