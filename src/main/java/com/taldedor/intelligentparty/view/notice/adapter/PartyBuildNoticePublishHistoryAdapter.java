/*
 * Shows published notices as rows with a title and a time; notices with status 1 also show read
 * and reply progress, and other notices show only a status label. setSelectMode turns on a select
 * mode, which adds a selection icon and makes each row tap toggle that bean's local selection
 * flag. Outside select mode, a tap opens the detail screen for status 1 and the edit screen for
 * any other status. onCreateViewHolder and onBindViewHolder delegate to the public newViewHolder
 * and bindItem, and the constructor's receiveSendType is passed on to whichever screen opens.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.notice.activity.AddPartyBuildNoticeActivity;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeDetailActivity;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;

import java.util.List;

public class PartyBuildNoticePublishHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PartyBuildNoticeBean> items;
    /**
     * Both colors are resolved once in the constructor: completeColor marks counts that reached
     * the total and primaryColor marks those that did not.
     */
    private final int completeColor;
    private final int primaryColor;
    private boolean selectMode;

    public PartyBuildNoticePublishHistoryAdapter(Context context, List<PartyBuildNoticeBean> items, int receiveSendType) {
        this.context = context;
        this.items = items;
        completeColor = context.getResources().getColor(R.color.color0AB239);
        primaryColor = context.getResources().getColor(R.color.colorPrimary);
        this.receiveSendType = receiveSendType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ViewHolder) viewHolder, i);
    }

    /**
     * Only the flag changes; rows already on screen keep their current look until the caller
     * notifies the adapter.
     */
    public void setSelectMode(boolean mode) {
        this.selectMode = mode;
    }

    public ViewHolder newViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_build_notice_publish_history, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int i) {
        // The select icon's visibility and image are both set on every bind, because holders are
        // reused across positions.
        if (selectMode) {
            holder.ivSelectIcon.setVisibility(View.VISIBLE);
            if (items.get(i).isSelectLocal()) {
                holder.ivSelectIcon.setImageResource(R.mipmap.list_selected);
            } else {
                holder.ivSelectIcon.setImageResource(R.mipmap.png_danxiangweixuanzhong);
            }
        } else {
            holder.ivSelectIcon.setVisibility(View.GONE);
        }

        // Null titles and times become empty text, so a recycled row never shows the previous
        // notice's values.
        if (items.get(i).getTitle() != null) {
            holder.tvTitle.setText(items.get(i).getTitle());
        } else {
            holder.tvTitle.setText("");
        }

        if (items.get(i).getStatus() == 1) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.llLook.setVisibility(View.VISIBLE);
            holder.llReply.setVisibility(View.VISIBLE);

            // empCount is the total for both counts: 3 read out of 5 shows "3/5" in primaryColor
            // with the other icon, while 5 of 5 switches to completeColor and the complete icon.
            int allCount = items.get(i).getEmpCount();

            // A reLimit of 0 hides the reply progress entirely; any other value shows it.
            if (items.get(i).getReLimit() == 0) {
                holder.llReply.setVisibility(View.GONE);
            } else {
                holder.llReply.setVisibility(View.VISIBLE);
                int replyCount = items.get(i).getReplyCount();
                // The complete style is chosen only when the two counts are equal, so a reply
                // count above the total is shown in the incomplete style.
                if (replyCount == allCount) {
                    holder.tvReply.setTextColor(completeColor);
                    holder.ivReply.setImageResource(R.mipmap.icon_huifu_lv);
                } else {
                    holder.tvReply.setTextColor(primaryColor);
                    holder.ivReply.setImageResource(R.mipmap.icon_huifu_hong);
                }
                holder.tvReply.setText(replyCount + "/" + allCount);
            }

            int readCount = items.get(i).getReadCount();
            if (readCount == allCount) {
                holder.tvRead.setTextColor(completeColor);
                holder.ivRead.setImageResource(R.mipmap.icon_chakan_lv);
            } else {
                holder.tvRead.setTextColor(primaryColor);
                holder.ivRead.setImageResource(R.mipmap.icon_chakan_hong);
            }
            holder.tvRead.setText(readCount + "/" + allCount);
        } else {
            // Any status other than 1 hides both progress blocks and shows the status label
            // instead.
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.llLook.setVisibility(View.GONE);
            holder.llReply.setVisibility(View.GONE);
        }

        if (items.get(i).getInsertTime() != null) {
            holder.tvTime.setText(items.get(i).getInsertTime());
        } else {
            holder.tvTime.setText("");
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling flips only this item's flag; notifyDataSetChanged then rebinds all rows
                // so the icon updates.
                if (selectMode) {
                    items.get(i).setSelectLocal(!items.get(i).isSelectLocal());
                    notifyDataSetChanged();
                } else {
                    // The position comes from bind time; status 1 opens the detail screen with
                    // jumpType 2, and any other status opens the add screen with the same notice
                    // id.
                    if (items.get(i).getStatus() == 1) {
                        Intent intent = new Intent(context, PartyBuildNoticeDetailActivity.class);
                        intent.putExtra("jumpType", 2);
                        intent.putExtra("id", items.get(i).getNoticeId());
                        intent.putExtra("receiveSendType", receiveSendType);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AddPartyBuildNoticeActivity.class);
                        intent.putExtra("id", items.get(i).getNoticeId());
                        intent.putExtra("receiveSendType", receiveSendType);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Set only by the constructor and passed as an extra by both navigation branches.
     */
    private int receiveSendType;

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_look)
        LinearLayout llLook;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.iv_read)
        ImageView ivRead;
        @BindView(R.id.iv_reply)
        ImageView ivReply;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
