package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptDetailBean;

import java.util.List;

/**
 * One row per WordContext, showing its description.
 */
public class ArticleManuscriptDetailImageAdapter extends RecyclerView.Adapter<ArticleManuscriptDetailImageAdapter.ViewHolder> {

    private Context context;
    private List<ManuscriptDetailBean.WordContext> data;

    public ArticleManuscriptDetailImageAdapter(Context context, List<ManuscriptDetailBean.WordContext> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_manuscript_detail_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ManuscriptDetailBean.WordContext item = data.get(position);
        holder.tvDescription.setText(text(item.description));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
