/*
 * Renders the image items of a manuscript detail as RecyclerView rows. Each row loads the item's
 * url into an image view with Glide and shows the item's description. Rows are display-only. A
 * null list shows no rows, and a null description shows as empty text.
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
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptDetailBean;

import java.util.List;

/**
 * One row per WordContext, showing its description.
 */
public class ImageManuscriptAdapter extends RecyclerView.Adapter<ImageManuscriptAdapter.ViewHolder> {

    private Context context;
    private List<ManuscriptDetailBean.WordContext> data;

    public ImageManuscriptAdapter(Context context, List<ManuscriptDetailBean.WordContext> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_manuscript, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ManuscriptDetailBean.WordContext item = data.get(position);
        holder.tvDescription.setText(text(item.description));
        // Glide is tied to the view's context. Loading into a recycled view replaces that view's
        // earlier request, so a fast scroll does not leave another row's image showing.
        Glide.with(holder.ivImage.getContext()).load(item.url).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds a row.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Only null becomes empty; any other value shows its toString text.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
