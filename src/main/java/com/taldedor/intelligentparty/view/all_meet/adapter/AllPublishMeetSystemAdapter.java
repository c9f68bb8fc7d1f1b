/*
 * Shows a list of meeting records as cards and opens a detail screen when a card is tapped. Each
 * card has a title, a type name, a review badge, a status icon and a labelled start time.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which pass the work to
 * inflateViewHolder and bindItem; Butter Knife fills in the holder's views. The list and the type
 * string come from the constructor and are read on every bind and every tap. The caller keeps the
 * list, so changes to it show only after the adapter is notified.
 */
package com.taldedor.intelligentparty.view.all_meet.adapter;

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
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.MeetingListBean;
import com.taldedor.intelligentparty.view.all_meet.activity.MeetSystemAllDetailActivity;

import java.util.List;

public class AllPublishMeetSystemAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<MeetingListBean> meetings;

    /**
     * Supplied by the caller. "1" and "2" choose the label put in front of the time, and the value
     * is passed unchanged to the detail screen as jumpType.
     */
    private String type;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    public AllPublishMeetSystemAdapter(Context context, List<MeetingListBean> meetings, String type) {
        this.context = context;
        this.meetings = meetings;
        this.type = type;
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView rather than the inflater adds the row to
     * the parent, while the row still gets the parent's layout params.
     */
    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_publish_meet_system, viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Every branch sets its view, including the empty-text and hidden cases. Recycled holders
     * still carry the previous row's content, so a branch that skipped a view would show stale
     * data.
     */
    public void bindItem(ViewHolder viewHolder, final int position) {
        if (meetings.get(position).meet_title != null) {
            viewHolder.tvTitle.setText(meetings.get(position).meet_title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        if (meetings.get(position).meetTypeName != null) {
            viewHolder.tvType.setText(meetings.get(position).meetTypeName);
        } else {
            viewHolder.tvType.setText("");
        }
        // verifyStatus "1", "2" and "3" show the badge with the under-review, approved or rejected
        // text and a matching background colour. Any other value, null included, hides the badge;
        // calling equals on the literal keeps a null status from throwing.
        if ("1".equals(meetings.get(position).verifyStatus)) {
            viewHolder.tvAuditStatus.setVisibility(View.VISIBLE);
            viewHolder.tvAuditStatus.setText("审核中");
            viewHolder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.colorFF881F));
        } else if ("2".equals(meetings.get(position).verifyStatus)) {
            viewHolder.tvAuditStatus.setVisibility(View.VISIBLE);
            viewHolder.tvAuditStatus.setText("审核通过");
            viewHolder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.color14A73D));
        } else if ("3".equals(meetings.get(position).verifyStatus)) {
            viewHolder.tvAuditStatus.setVisibility(View.VISIBLE);
            viewHolder.tvAuditStatus.setText("已驳回");
            viewHolder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            viewHolder.tvAuditStatus.setVisibility(View.GONE);
        }
        // Only meetings with meeting_status "2" get a state icon: state "0", "1" and "2" map to
        // icon_jinxingzhong, icon_daikaishi and icon_yijieshu, and an unknown state clears the
        // image. Any other meeting_status shows icon_weifabu_hong whatever the state is.
        if ("2".equals(meetings.get(position).meeting_status)) {
            if ("0".equals(meetings.get(position).state)) {
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_jinxingzhong);
            } else if ("1".equals(meetings.get(position).state)) {
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_daikaishi);
            } else if ("2".equals(meetings.get(position).state)) {
                viewHolder.ivStatus.setImageResource(R.mipmap.icon_yijieshu);
            } else {
                viewHolder.ivStatus.setImageDrawable(null);
            }
        } else {
            viewHolder.ivStatus.setImageResource(R.mipmap.icon_weifabu_hong);
        }
        // Example with begin_time "09:00": type "1" shows the meeting-time label followed by
        // "09:00", type "2" shows the party-class-time label, and any other type shows just
        // "09:00". A null begin_time blanks the field.
        if (meetings.get(position).begin_time != null) {
            if ("1".equals(type)) {
                viewHolder.tvTime.setText("会议时间:" + meetings.get(position).begin_time);
            } else if ("2".equals(type)) {
                viewHolder.tvTime.setText("党课时间:" + meetings.get(position).begin_time);
            } else {
                viewHolder.tvTime.setText(meetings.get(position).begin_time);
            }
        } else {
            viewHolder.tvTime.setText("");
        }
        // On a tap, the listener reads the meeting at the bound position. It passes that meeting's
        // id, state, review id, title, type name and sign time, plus the adapter's type, to
        // MeetSystemAllDetailActivity. fromType is always "2" from this adapter.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MeetSystemAllDetailActivity.class);
                intent.putExtra("id", meetings.get(position).meet_id);
                intent.putExtra("jumpType", type);
                intent.putExtra("state", meetings.get(position).state);
                intent.putExtra("fromType", "2");
                intent.putExtra("leaveVerifyId", meetings.get(position).leaveVerifyId);
                intent.putExtra("meetTitle", meetings.get(position).meet_title);
                intent.putExtra("meetTypeName", meetings.get(position).meetTypeName);
                intent.putExtra("signTime", meetings.get(position).sign_time);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is never reached with a null list.
        return meetings == null ? 0 : meetings.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_audit_status)
        TextView tvAuditStatus;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
