/*
 * Shows ResourceFeedbackAnswerBean replies in a RecyclerView using the item_feelings_comment row
 * layout. Each row holds the leader's avatar and name, the reply text and its creation time. The
 * adapter only reads the list it is given; it has no click handling or network calls.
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
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceFeedbackAnswerBean;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class FeelingsAnswerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ResourceFeedbackAnswerBean> replies;
    private final RequestOptions requestOptions;

    public FeelingsAnswerAdapter(Context mContext, List<ResourceFeedbackAnswerBean> replies) {
        this.context = mContext;
        this.replies = replies;
        // A placeholder is shown while loading, and all three avatar loads below apply these
        // options. Even the default drawable therefore comes out circle-cropped.
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header).circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feelings_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // A remote avatar is tried only when both leader and profilePhoto are non-null. A photo
        // containing the scheme string is used as is; otherwise it is appended to the header image
        // base URL.
        if (replies.get(position).leader != null && replies.get(position).leader.profilePhoto != null) {
            if (replies.get(position).leader.profilePhoto.contains(Constants.getScheme())){
                Glide
                        .with(context)
                        .load(replies.get(position).leader.profilePhoto)
                        .apply(requestOptions)
                        .into(holder1.ivHeader);
            } else {
                Glide
                        .with(context)
                        .load(UrlUtil.getHeaderImgBaseUrl() + replies.get(position).leader.profilePhoto)
                        .apply(requestOptions)
                        .into(holder1.ivHeader);
            }
        } else {
            Glide
                    .with(context)
                    .load(Integer.valueOf(R.drawable.default_header))
                    .apply(requestOptions)
                    .into(holder1.ivHeader);
        }
        // The name is blanked when either leader or realName is missing, so a recycled row never
        // keeps a previous name.
        if (replies.get(position).leader != null && replies.get(position).leader.realName != null) {
            holder1.tvName.setText(replies.get(position).leader.realName);
        } else {
            holder1.tvName.setText("");
        }
        if (replies.get(position).replyContent != null) {
            holder1.tvContent.setText(replies.get(position).replyContent);
        } else {
            holder1.tvContent.setText("");
        }
        // A null createDate blanks the date. Otherwise it is formatted as year-month-day
        // hour:minute.
        if (replies.get(position).createDate != null) {
            String d = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", replies.get(position).createDate);
            holder1.tvDate.setText(d);
        } else {
            holder1.tvDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return replies == null ? 0 : replies.size();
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
