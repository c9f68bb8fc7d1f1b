/*
 * Fills the rows of a ranking list from a list of BigDataUserScoreBean items. onCreateViewHolder
 * inflates one row layout and wraps it in a ViewHolder whose fields Butter Knife binds.
 * onBindViewHolder reads the bean at the given position and sets the rank badge, name, score,
 * level and profile photo. Ranks 1 to 3 get an image badge and their own row background, while any
 * other rank gets a text label on a shared background. Photos load through Glide with one shared
 * set of request options.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserScoreBean;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class BigDataScoreRankAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held as passed in, not copied; getItemCount reads its current size, and a null list shows no
     * rows.
     */
    private List<BigDataUserScoreBean> items;
    private final RequestOptions imageOptions;

    public BigDataScoreRankAdapter(Context context, List<BigDataUserScoreBean> items){
        this.context = context;
        this.items = items;
        // Built once and reused for every row: it shows default_header while a photo loads and
        // crops the result to a circle.
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView itself
        // adds the row to the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_big_data_score_rank,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        int rankingValue = items.get(position).rankingValue;
        // Each branch sets the visibility of the rank icon, the rank text and the champion icon,
        // and also the row background, because a recycled holder keeps whatever the previous row
        // left there. Only rank 1 shows the champion icon.
        if(rankingValue == 1){
            viewHolder.ivRankIcon.setVisibility(View.VISIBLE);
            viewHolder.ivRankIcon.setImageResource(R.mipmap.icon_diyiming_dashujv);
            viewHolder.tvRankText.setVisibility(View.GONE);
            viewHolder.ivChampionIcon.setVisibility(View.VISIBLE);
            viewHolder.llLayout.setBackgroundResource(R.mipmap.bg_diyiming_dashujv);
        }else if(rankingValue == 2){
            viewHolder.ivRankIcon.setVisibility(View.VISIBLE);
            viewHolder.tvRankText.setVisibility(View.GONE);
            viewHolder.ivRankIcon.setImageResource(R.mipmap.icon_dierming_dashujv);
            viewHolder.ivChampionIcon.setVisibility(View.GONE);
            viewHolder.llLayout.setBackgroundResource(R.mipmap.bg_dierming_dashujv);
        }else if(rankingValue == 3){
            viewHolder.ivChampionIcon.setVisibility(View.GONE);
            viewHolder.tvRankText.setVisibility(View.GONE);
            viewHolder.ivRankIcon.setVisibility(View.VISIBLE);
            viewHolder.ivRankIcon.setImageResource(R.mipmap.icon_disanming_dashujv);
            viewHolder.llLayout.setBackgroundResource(R.mipmap.bg_disanming_dashujv);
        }else{
            viewHolder.ivRankIcon.setVisibility(View.GONE);
            viewHolder.tvRankText.setVisibility(View.VISIBLE);
            viewHolder.llLayout.setBackgroundResource(R.mipmap.bg_daibanbeijing);
            // single-digit ranks get a leading zero
            if(rankingValue < 10){
                // For rank 7 this sets "0" and then appends "7", giving "07"; rank 12 takes the
                // else path and shows "12".
                viewHolder.tvRankText.setText("0");
                viewHolder.tvRankText.append(String.valueOf(rankingValue));
            }else {
                viewHolder.tvRankText.setText(String.valueOf(rankingValue));
            }
            viewHolder.ivChampionIcon.setVisibility(View.GONE);
        }

        // A null name is written as empty text and a null score as "0", so a reused row never
        // shows the previous user's values.
        if(items.get(position).realName != null){
            viewHolder.tvUserName.setText(items.get(position).realName);
        }else {
            viewHolder.tvUserName.setText("");
        }
        if(items.get(position).accumulativeScore != null){
            viewHolder.tvScore.setText(String.valueOf(items.get(position).accumulativeScore));
        }else {
            viewHolder.tvScore.setText("0");
        }
        if (items.get(position).rankLevel != null){
            // The level text is "Lv." followed by either valueInt or valueDouble, chosen by
            // typeIsInt; for example valueInt 3 gives "Lv.3", and a null rankLevel gives "Lv.0".
            if (items.get(position).rankLevel.typeIsInt){
                viewHolder.tvLevel.setText("Lv.");
                viewHolder.tvLevel.append(String.valueOf(items.get(position).rankLevel.valueInt));
            }else {
                viewHolder.tvLevel.setText("Lv.");
                viewHolder.tvLevel.append(String.valueOf(items.get(position).rankLevel.valueDouble));
            }
        }else {
            viewHolder.tvLevel.setText("Lv.0");
        }
        if(items.get(position).profilePhoto != null){
            // A path that already starts with Constants.getScheme() is loaded as it is; any other
            // path gets that prefix added in front, so "/a.png" becomes the scheme followed by
            // "/a.png".
            if(items.get(position).profilePhoto.startsWith(Constants.getScheme())){
                Glide.with(context).load(items.get(position).profilePhoto).apply(imageOptions).into(viewHolder.ivHeader);
            }else{
                Glide.with(context).load(Constants.getScheme()+items.get(position).profilePhoto).apply(imageOptions).into(viewHolder.ivHeader);
            }
        }else{
            // With no photo, the bundled default_header drawable is loaded directly without
            // imageOptions, so no circle crop is applied here.
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).into(viewHolder.ivHeader);
        }

    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_rank_icon)
        ImageView ivRankIcon;
        @BindView(R.id.tv_rank_text)
        TextView tvRankText;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.iv_champion_icon)
        ImageView ivChampionIcon;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // BigDataScoreRankAdapter$ViewHolder_ViewBinding, which throws at once if the row
            // layout lacks one of these ids.
            ButterKnife.bind(this, view);

        }

    }
}
