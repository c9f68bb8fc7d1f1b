/*
 * Lists the replies to a notice, each row showing the person's name, the reply title and the reply
 * time. The type given at construction decides the rest. With type 2 each row also carries a
 * status label and hides the time for replies that were not answered; with any other type the time
 * is always shown and the label is hidden. Tapping a row opens the reply detail screen with the
 * reply's notice id when type is 1 or the reply status is 1.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeReplyDetailActivity;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplyBean;

import java.util.List;

public class PartyBuildNoticeReplyAdapter extends RecyclerView.Adapter {

    private List<PartyBuildNoticeReplyBean> replies;
    private Context context;
    /**
     * Fixed for the adapter's lifetime by the constructor; it is read both when a row is bound and
     * when a row is tapped.
     */
    private int type;

    public PartyBuildNoticeReplyAdapter(Context context, List<PartyBuildNoticeReplyBean> replies, int type) {
        this.context = context;
        this.replies = replies;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_build_notice_reply, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (replies.get(i).geteName() != null) {
            holder.tvName.setText(replies.get(i).geteName());
        } else {
            holder.tvName.setText("");
        }

        // A null reply title is replaced by fixed placeholder text rather than left empty, unlike
        // the name and the time.
        if (replies.get(i).getReplyTitle() != null) {
            holder.tvTitle.setText(replies.get(i).getReplyTitle());
        } else {
            holder.tvTitle.setText("未收到回复消息");
        }

        if (replies.get(i).getReplyTime() != null) {
            holder.tvTime.setText(replies.get(i).getReplyTime());
        } else {
            holder.tvTime.setText("");
        }

        // Under type 2, a reply status of 1 shows the time and a label chosen by readStatus, each
        // label text with its own background drawable; any other reply status hides the time and
        // shows a third label.
        if (type == 2) {
            if (replies.get(i).getReplyStatus() == 1) {
                holder.llTime.setVisibility(View.VISIBLE);
                if (replies.get(i).getReadStatus() == 1) {
                    holder.tvStatus.setText("已读");
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_green_corner);
                } else {
                    holder.tvStatus.setText("未读");
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
                }
            } else {
                holder.llTime.setVisibility(View.GONE);
                holder.tvStatus.setText("未回复");
                holder.tvStatus.setBackgroundResource(R.drawable.shape_bg__corner_color999999);
            }
        } else {
            // No method in this class changes type, so a holder never moves between this branch
            // and the type 2 branch, and the hidden label stays hidden.
            holder.llTime.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under type 2 a tap on an unanswered row does nothing; for example, a reply with
                // status 0 opens no screen.
                if (type == 1 || replies.get(i).getReplyStatus() == 1) {
                    Intent intent = new Intent(context, PartyBuildNoticeReplyDetailActivity.class);
                    intent.putExtra("id", replies.get(i).getReplyNoticeId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
