/*
 * Shows a list of image address strings as RecyclerView rows, each loading its string into an
 * ImageView with Glide. Rows have no click handling, and a null list yields no rows.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * One row per entry.
 */
public class ArticleManuscriptDetailImageAdapter extends RecyclerView.Adapter<ArticleManuscriptDetailImageAdapter.ViewHolder> {

    private Context context;
    private List<String> data;

    public ArticleManuscriptDetailImageAdapter(Context context, List<String> data) {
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
        final String item = data.get(position);
        // Glide is tied to the image view's context, so the load follows that context's lifecycle.
        // Calling into() on a recycled view replaces any earlier request for it, which keeps a
        // fast scroll from leaving another row's image in place.
        Glide.with(holder.ivImage.getContext()).load(item).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is ever asked for.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
