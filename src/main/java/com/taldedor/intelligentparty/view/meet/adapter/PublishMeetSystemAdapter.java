/*
 * Shows a list of meeting records as rows, each with a title, a type, a time line, a status icon
 * and an audit label, and opens one of four screens when a row is tapped. Every bind and every tap
 * reads the list given to the constructor. Changes the caller makes to that list show up only
 * after the caller notifies the adapter. The jumpType string picks the time-label prefix and is
 * passed on to the edit and detail screens. The label, icon and tap target are all chosen by
 * comparing the string codes verifyStatus, meeting_status and state.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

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
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetAuditActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemAuditPassJumpDetailActivity;
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;

import java.util.List;

public class PublishMeetSystemAdapter extends RecyclerView.Adapter<PublishMeetSystemAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so the entries the caller holds are the ones rows show and
     * taps read.
     */
    private List<MeetingListBean> meetings;

    private String jumpType; //1会议 2党课

    public PublishMeetSystemAdapter(Context context, List<MeetingListBean> meetings,String jumpType) {
        this.context = context;
        this.meetings = meetings;
        this.jumpType = jumpType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_meet_system, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Null text is set to empty rather than skipped, because a recycled holder would otherwise
        // keep the previous row's text.
        if (meetings.get(position).meet_title != null) {
            holder.tvTitle.setText(meetings.get(position).meet_title);
        } else {
            holder.tvTitle.setText("");
        }
        if (meetings.get(position).meetTypeName != null) {
            holder.tvType.setText(meetings.get(position).meetTypeName);
        } else {
            holder.tvType.setText("");
        }

        // Each branch sets visibility for the same recycling reason. For example, verifyStatus "2"
        // with meeting_status "2" hides the label, while "2" with any other meeting_status shows
        // the pass label in green.
        if ("1".equals(meetings.get(position).verifyStatus)) { //审核中
            holder.tvAuditStatus.setVisibility(View.VISIBLE);
            holder.tvAuditStatus.setText("审核中");   //审核中
            holder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.colorFF881F));
        } else if ("2".equals(meetings.get(position).verifyStatus)) { //2已审核

            if ("2".equals(meetings.get(position).meeting_status)) {    //已发布的会议 不显示审核标签
                holder.tvAuditStatus.setVisibility(View.GONE);
            } else {
                holder.tvAuditStatus.setText("审核通过");
                holder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.color14A73D));
                holder.tvAuditStatus.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(meetings.get(position).verifyStatus)) {    //已驳回
            holder.tvAuditStatus.setVisibility(View.VISIBLE);
            holder.tvAuditStatus.setText("已驳回");
            holder.tvAuditStatus.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
                holder.tvAuditStatus.setVisibility(View.GONE);
        }

        // The icon follows state only for meetings whose meeting_status is "2". Any other
        // meeting_status shows the unpublished icon whatever the state is. A state other than "0",
        // "1" or "2" sets no image here.
        if ("2".equals(meetings.get(position).meeting_status)) {
            if ("0".equals(meetings.get(position).state)) { //进行中
                holder.ivStatus.setImageResource(R.mipmap.icon_jinxingzhong);
            } else if ("1".equals(meetings.get(position).state)) {   //未开始
                holder.ivStatus.setImageResource(R.mipmap.icon_daikaishi);
            } else if ("2".equals(meetings.get(position).state)) {   //已结束
                holder.ivStatus.setImageResource(R.mipmap.icon_yijieshu);
            }
        } else {
            holder.ivStatus.setImageResource(R.mipmap.icon_weifabu_hong);
        }

        // The prefix follows jumpType: "1" gives the meeting-time label and "2" the party-class
        // label. Any other value shows begin_time alone, and a null begin_time clears the line
        // whatever jumpType is.
        if (meetings.get(position).begin_time != null) {
            if ("1".equals(jumpType)) {
                holder.tvTime.setText("会议时间:" + meetings.get(position).begin_time);
            } else if ("2".equals(jumpType)) {
                holder.tvTime.setText("党课时间:" + meetings.get(position).begin_time);
            } else {
                holder.tvTime.setText(meetings.get(position).begin_time);
            }
        } else {
            holder.tvTime.setText("");
        }

        // The listener captures the position from bind time and reads the list only when tapped.
        // So it opens whatever entry sits at that index at tap time.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpublished rows are routed by verifyStatus. A code other than "0", "1", "2" or
                // "3", or a meeting_status other than "1" or "2", makes the tap do nothing.
                if ("1".equals(meetings.get(position).meeting_status)) {   //未发布

                    String auditStatus = meetings.get(position).verifyStatus;

                    if ("0".equals(auditStatus)) {   //未审核 前往编辑界面
                        Intent intent = new Intent(context, AddMeetSystemActivity.class);
                        intent.putExtra("jumpType",jumpType);
                        intent.putExtra("id", meetings.get(position).meet_id);
                        intent.putExtra("typeId", meetings.get(position).meet_type);
                        intent.putExtra("typeName", meetings.get(position).meetTypeName);
                        context.startActivity(intent);
                    }else if ("2".equals(auditStatus)){     //审核通过 前往审核信息详情页面
                        Intent intent = new Intent(context, MeetSystemAuditPassJumpDetailActivity.class);
                        intent.putExtra("id",meetings.get(position).meet_id);
                        intent.putExtra("typeName",meetings.get(position).meetTypeName);
                        context.startActivity(intent);
                    }else if ("1".equals(auditStatus) || "3".equals(auditStatus)){ //审核中  驳回
                        // Rows in review and rejected rows share one screen. The verifyStatus
                        // extra tells that screen which of the two cases it is showing.
                        Intent intent = new Intent(context, MeetAuditActivity.class);
                        intent.putExtra("id",meetings.get(position).meet_id);
                        intent.putExtra("verifyStatus",auditStatus);
                        intent.putExtra("verifyId",meetings.get(position).verifyId);
                        intent.putExtra("fromType","2");
                        intent.putExtra("typeId",meetings.get(position).meet_type);
                        context.startActivity(intent);
                    }

                } else if ("2".equals(meetings.get(position).meeting_status)) {  //已发布

                    // Published rows open the detail screen with the row's title, type name and
                    // sign_time. It also gets state and leaveVerifyId, so it has these without
                    // another lookup by id.
                    Intent intent = new Intent(context, MeetSystemDetailActivity.class);
                    intent.putExtra("id", meetings.get(position).meet_id);
                    intent.putExtra("jumpType", jumpType);
                    intent.putExtra("state", meetings.get(position).state);
                    intent.putExtra("fromType", "2");
                    intent.putExtra("leaveVerifyId", meetings.get(position).leaveVerifyId);
                    intent.putExtra("meetTitle", meetings.get(position).meet_title);
                    intent.putExtra("meetTypeName", meetings.get(position).meetTypeName);
                    intent.putExtra("signTime", meetings.get(position).sign_time);

                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks onBindViewHolder to read it.
        return meetings == null ? 0 : meetings.size();
    }

    /**
     * Holds one row's views. The annotated fields are filled once, when the holder is created, and
     * not on each bind.
     */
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
            // ButterKnife.bind runs the generated binding for this holder, which throws if any
            // annotated id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
