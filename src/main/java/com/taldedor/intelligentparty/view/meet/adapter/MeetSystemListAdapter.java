/*
 * Lists meetings in a RecyclerView, one row per MeetingListBean, with title, type name, a state
 * icon and a start time whose label text depends on kind. Tapping a row opens the meeting detail
 * screen. It passes the entry's id, state, creator flag, leave verification id, titles and sign
 * time, together with kind and a fixed fromType of "1".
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
import com.taldedor.intelligentparty.view.meet.activity.MeetSystemDetailActivity;

import java.util.List;

public class MeetSystemListAdapter extends RecyclerView.Adapter<MeetSystemListAdapter.ViewHolder> {

    private List<MeetingListBean> items;
    private Context context;
    /**
     * Compared against "1" and "2" to choose between the meeting-time and party-lesson-time
     * labels, and passed on as jumpType on click.
     */
    private String kind;

    public MeetSystemListAdapter(Context context, List<MeetingListBean> items,String kind) {
        this.context = context;
        this.items = items;
        this.kind =kind;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item's layout params come from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_meet_system_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
      if(items.get(position).meet_title !=null){
          holder.tvTitle.setText(items.get(position).meet_title);
      }else{
          holder.tvTitle.setText("");
      }
      if(items.get(position).meetTypeName !=null){
          holder.tvType.setText(items.get(position).meetTypeName);
      }else{
          holder.tvType.setText("");
      }
        // Only states "0", "1" and "2" set an icon; for any other state a reused holder keeps the
        // icon of the row it showed before.
        if("0".equals(items.get(position).state)){
            holder.ivStatus.setImageResource(R.mipmap.icon_jinxingzhong);
        }else if("1".equals(items.get(position).state)){
            holder.ivStatus.setImageResource(R.mipmap.icon_daikaishi);
        }else if("2".equals(items.get(position).state)){
            holder.ivStatus.setImageResource(R.mipmap.icon_yijieshu);
        }
        // With a start time but a kind other than "1" or "2", the text is not set and the reused
        // holder's old text remains; a null start time always clears it.
        if(items.get(position).begin_time !=null){
            if ("1".equals(kind)) {
                holder.tvTime.setText("会议时间:" + items.get(position).begin_time);
            } else if ("2".equals(kind)) {
                holder.tvTime.setText("党课时间:" + items.get(position).begin_time);
            }
        }else{
            holder.tvTime.setText("");
        }

      // position is fixed at bind time, so the click reads the entry at that index when tapped.
      holder.llLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              Intent intent = new Intent(context, MeetSystemDetailActivity.class);
              intent.putExtra("id", items.get(position).meet_id);
              intent.putExtra("jumpType", kind);
              intent.putExtra("state", items.get(position).state);
              intent.putExtra("isCreator", items.get(position).is_creater);
              intent.putExtra("fromType", "1");
              intent.putExtra("leaveVerifyId", items.get(position).leaveVerifyId);
              intent.putExtra("meetTitle", items.get(position).meet_title);
              intent.putExtra("meetTypeName", items.get(position).meetTypeName);
              intent.putExtra("signTime", items.get(position).sign_time);
              context.startActivity(intent);
          }
      });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ?0:items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
