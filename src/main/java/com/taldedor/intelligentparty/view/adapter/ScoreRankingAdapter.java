/*
 * Feeds an AdapterView with the score ranking from its fourth entry on: list row p shows entry p+3
 * as rank p+4. For example, ten entries give seven rows, and row 0 shows entry 3 as rank 4. Rows
 * are recycled through the view tag. Avatars load through Glide with one shared set of circle-crop
 * options.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.UserScoreRankingBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 积分排名
 */
public class ScoreRankingAdapter extends BaseAdapter {
    private Context context;
    private List<UserScoreRankingBean.AaData> items;
    /**
     * Built once and reused by each avatar load that has a photo value. The default header image
     * serves as both placeholder and error image, and the result is cropped to a circle.
     */
    private final RequestOptions requestOptions;

    public ScoreRankingAdapter(Context context, List<UserScoreRankingBean.AaData> strings) {
        this.context = context;
        this.items = strings;
        requestOptions = new RequestOptions().
                placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .circleCrop();
    }


    @Override
    public int getCount() {
        // The list must be non-null with at least three entries; exactly three entries give zero
        // rows.
        return items.size() - 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated without a parent and its holder is stored as the tag. A recycled
        // row reuses that tag, so the view lookup happens once per inflated row.
        if (convertView == null) {
            // 选择布局文件
            convertView = View.inflate(context, R.layout.item_score_ranking, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvItemName.setText(items.get(position + 3).realName);
        viewHolder.tvItemPosition.setText(String.valueOf(position + 4));
        viewHolder.tvItemScore.setText(items.get(position + 3).sumScore + "");

        // 加载头像,处理协议
        if (items.get(position + 3).profilePhoto == null || TextUtils.isEmpty(items.get(position + 3).profilePhoto)) {
            Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).into(viewHolder.ivItemHeader);
        } else {
            String imgUrl = items.get(position + 3).profilePhoto;
            if (imgUrl.contains(Constants.getScheme())) {
                Glide.with(context)
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(viewHolder.ivItemHeader);
            } else {
                Glide.with(context)
                        .load(UrlUtil.getHeaderImgBaseUrl() + imgUrl)
                        .apply(requestOptions)
                        .into(viewHolder.ivItemHeader);
            }
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_item_position)
        TextView tvItemPosition;
        @BindView(R.id.iv_item_header)
        ImageView ivItemHeader;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_score)
        TextView tvItemScore;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
