/*
 * Shows a list of reply types, each row with a name and a selected or unselected icon, and reports
 * row taps by position to a listener. The RecyclerView create and bind calls hand off to the
 * public inflateViewHolder and bindItem. The adapter never changes selection itself, so the
 * listener's owner must update isSelect in the shared list and refresh the adapter for the icon to
 * change.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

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

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplyTypeBean;

import java.util.List;

public class PartyBuildNoticeReplySettingAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The adapter keeps the caller's list reference, so later changes to that list show after a
     * notify call; a null list yields zero rows.
     */
    private List<PartyBuildNoticeReplyTypeBean> replyTypes;
    private OnItemSelectListener selectListener;


    public PartyBuildNoticeReplySettingAdapter(Context context,List<PartyBuildNoticeReplyTypeBean> replyTypes) {
        this.context = context;
        this.replyTypes = replyTypes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((ViewHolder) holder,position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_build_notice_reply_setting, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvReplyType.setText(replyTypes.get(position).getTypeName());
        // The icon follows isSelect alone; for example, if only item 1 is selected, row 1 shows
        // the selected icon and every other row the unselected one.
        if(replyTypes.get(position).isSelect()){
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_pwd);
        }else{
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_pwd);
        }
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnSelectListener is called are ignored.
                if(selectListener != null){
                    selectListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnItemSelectListener{
        void onItemClick(int position);
    }
    @Override
    public int getItemCount() {
        return replyTypes == null?0:replyTypes.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.tv_reply_type)
        TextView tvReplyType;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up the matching ViewBinding class, which fills the three annotated
            // fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
