/*
 * Multi-type RecyclerView adapter for the main page. onCreateViewHolder turns view-type codes 1 to
 * 5 into a banner, module grid, image list, normal row or reverse row. Each holder receives an
 * already inflated item view and calls ButterKnife.bind in its constructor, which fills its
 * @BindView fields through the matching _ViewBinding class. The item count follows items, and the
 * context field is refreshed from the parent each time a holder is created.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.youth.banner.Banner;

import java.util.List;

public class MainContentAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private Context           context;
    /**
     * Raw list behind getItemCount; a null list counts as zero items.
     */
    private List              items;

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives the item views the theme of the hosting
        // RecyclerView.
        context = parent.getContext();
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            // Passing parent still lets the layout's own LayoutParams be applied.
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_banner, parent, false);
            return new BannerViewHolder(inflate);
        }else if(viewType == 2){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_module, parent, false);
            return new ModuleViewHolder(inflate);
        }else if (viewType == 3){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_content_images, parent, false);
            return new ImagesViewHolder(inflate);
        }else if (viewType == 4){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_content_normal, parent, false);
            return new NormalViewHolder(inflate);
        }else if (viewType == 5){
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_main_content_reverse, parent, false);
            return new ReverseViewHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A list of three items gives 3; null gives 0 instead of throwing.
        return items == null ? 0 : items.size();
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_main_banner)
        Banner itemMainBanner;
        BannerViewHolder(View view) {
            super(view);
            // Binding in the constructor sets every field before the adapter can bind data to the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
    class ModuleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_item_main_module)
        RecyclerView rvItemMainModule;
        ModuleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    class ImagesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_item_main_images)
        RecyclerView rvItemMainImages;
        ImagesViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    class ReverseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        ReverseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
