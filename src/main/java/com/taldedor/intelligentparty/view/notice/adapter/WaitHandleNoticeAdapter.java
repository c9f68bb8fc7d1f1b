/*
 * Renders a list of notices in one of two modes. In edit mode each row shows a selection icon and
 * a tap toggles that notice's local selection; otherwise a tap opens the notice detail screen. The
 * list and the edit flag are shared between binding and the click handlers, and setEditMode
 * refreshes every row so the icons appear or disappear at once. receiveSendType is fixed at
 * construction, decides whether reply status labels show, and is passed on to the detail screen.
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
import com.taldedor.intelligentparty.view.notice.activity.PartyBuildNoticeDetailActivity;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;

import java.util.List;

public class WaitHandleNoticeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyBuildNoticeBean> noticeList;
    /**
     * Defaults to false, so rows start without selection icons until setEditMode(true) is called.
     */
    private boolean editMode;
    /**
     * The value 2 hides the reply status label on every row; any other value shows it according to
     * each notice's reply status.
     */
    private int receiveSendType;
    public WaitHandleNoticeAdapter(Context context, List<PartyBuildNoticeBean> noticeList,int receiveSendType) {
        this.context = context;
        this.noticeList = noticeList;
        this.receiveSendType = receiveSendType;
    }

    public void setEditMode(boolean isEditMode){
        this.editMode = isEditMode;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_reply_status)
        TextView tvReplyStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wait_handle_notice, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // GONE, unlike INVISIBLE, removes the icon's space, so row content shifts when edit mode
        // changes.
        if(editMode){
            holder.ivSelectIcon.setVisibility(View.VISIBLE);
            if(noticeList.get(position).isSelectLocal()){
                holder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_pwd);
            }else{
                holder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
            }
        }else{
            holder.ivSelectIcon.setVisibility(View.GONE);
        }
        if (receiveSendType == 2) {
            holder.tvReplyStatus.setVisibility(View.GONE);
        } else {
            // Reply status 1 shows the replied label and 0 the unreplied label, each with its own
            // background; any other value, such as 3, hides the label. Both visible branches set
            // visibility again because holders are reused.
            if (noticeList.get(position).getReplyStatus() == 1) {
                holder.tvReplyStatus.setVisibility(View.VISIBLE);
                holder.tvReplyStatus.setBackgroundResource(R.drawable.shape_bg_cornor_0ab239);
                holder.tvReplyStatus.setText("已回复");
            } else if (noticeList.get(position).getReplyStatus() == 0) {
                holder.tvReplyStatus.setVisibility(View.VISIBLE);
                holder.tvReplyStatus.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
                holder.tvReplyStatus.setText("未回复");
            } else {
                holder.tvReplyStatus.setVisibility(View.GONE);
            }
        }
        // Visibility is set in both branches so a recycled row never keeps a star from an earlier
        // notice.
        if(noticeList.get(position).getIsStar() == 1){
            holder.ivStar.setVisibility(View.VISIBLE);
        }else{
            holder.ivStar.setVisibility(View.GONE);
        }
        // Null texts become empty strings so a reused row does not keep the previous notice's
        // title, name or time.
        if(noticeList.get(position).getTitle() != null){
            holder.tvTitle.setText(noticeList.get(position).getTitle());
        }else{
            holder.tvTitle.setText("");
        }
        // Status 1 shows the read label; every other value, 0 included, shows the unread label.
        if(noticeList.get(position).getStatus() == 1) {
            holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_cornor_0ab239);
            holder.tvStatus.setText("已读");
        }else{
            holder.tvStatus.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
            holder.tvStatus.setText("未读");
        }
        if(noticeList.get(position).geteName() != null){
            holder.tvName.setText(noticeList.get(position).geteName());
        }else{
            holder.tvName.setText("");
        }
        if(noticeList.get(position).getInsertTime() != null){
            holder.tvTime.setText(noticeList.get(position).getInsertTime());
        }else{
            holder.tvTime.setText("");
        }
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap flips isSelectLocal on the shared bean and refreshes all
                // rows so the icon redraws. Selection lives only in the beans, so callers read it
                // back from the list.
                if(editMode){
                    noticeList.get(position).setSelectLocal(!noticeList.get(position).isSelectLocal());
                    notifyDataSetChanged();
                }else {
                    // The detail screen receives jumpType 1, the notice id and this adapter's
                    // receiveSendType as extras.
                    Intent intent4 = new Intent(context, PartyBuildNoticeDetailActivity.class);
                    intent4.putExtra("jumpType", 1);
                    intent4.putExtra("id", noticeList.get(position).getNoticeId());
                    intent4.putExtra("receiveSendType", receiveSendType);
                    context.startActivity(intent4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return noticeList == null ? 0 : noticeList.size();
    }
}
