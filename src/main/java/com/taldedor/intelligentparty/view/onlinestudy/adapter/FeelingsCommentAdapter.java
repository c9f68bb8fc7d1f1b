/*
 * Shows FeelingsCommentListBean.PageData comments in a RecyclerView using the same
 * item_feelings_comment row layout as FeelingsAnswerAdapter. Each row holds the commenting user's
 * avatar and name, the comment text and its creation time. The adapter only reads the list it is
 * given; it has no click handling or network calls.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsCommentListBean;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class FeelingsCommentAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FeelingsCommentListBean.PageData> comments;
    private final RequestOptions requestOptions;

    public FeelingsCommentAdapter(Context mContext, List<FeelingsCommentListBean.PageData> comments) {
        this.context = mContext;
        this.comments = comments;
        // Avatars are circle-cropped and fall back to default_header on failure. No placeholder is
        // set, so the slot stays empty while a remote image loads.
        requestOptions = new RequestOptions()
                .circleCrop().error(R.drawable.default_header);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feelings_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // A remote avatar is tried only when both userVo and profilePhoto are non-null. A photo
        // containing the scheme string is used as is; otherwise it is appended to the header image
        // base URL.
        if (comments.get(position).userVo != null && comments.get(position).userVo.profilePhoto != null) {
            if (comments.get(position).userVo.profilePhoto.contains(Constants.getScheme())){
                Glide
                        .with(context)
                        .load(comments.get(position).userVo.profilePhoto)
                        .apply(requestOptions)
                        .into(holder1.ivHeader);
            } else {
                Glide
                        .with(context)
                        .load(UrlUtil.getHeaderImgBaseUrl() + comments.get(position).userVo.profilePhoto)
                        .apply(requestOptions)
                        .into(holder1.ivHeader);
            }
        } else {
            // The default drawable also goes through requestOptions, so it is circle-cropped like
            // remote avatars.
            Glide
                    .with(context)
                    .load(Integer.valueOf(R.drawable.default_header))
                    .apply(requestOptions)
                    .into(holder1.ivHeader);
        }
        // The name is blanked when userVo or realName is missing, so a recycled row never keeps a
        // previous name.
        if (comments.get(position).userVo != null && comments.get(position).userVo.realName != null) {
            holder1.tvName.setText(comments.get(position).userVo.realName);
        } else {
            holder1.tvName.setText("");
        }
        if (comments.get(position).content != null) {
            holder1.tvContent.setText(comments.get(position).content);
        } else {
            holder1.tvContent.setText("");
        }
        // A null createDate blanks the date. Otherwise it is formatted as year-month-day
        // hour:minute.
        if (comments.get(position).createDate != null) {
            String d = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", comments.get(position).createDate);
            holder1.tvDate.setText(d);
        } else {
            holder1.tvDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return comments == null ? 0 : comments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
