/*
 * Shows one row per collected result entry, inflated from item_issues_collection_result_list, with
 * participant name, content and creation time. Tapping a row starts
 * IssuesCollectionCollectDetailActivity with two extras, the entry's id and its participantId
 * under "userId", so the detail screen receives both identifiers. The constructor's list is used
 * as is, and a null list shows no rows.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionCollectDetailActivity;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionCollectResultListBean;

import java.util.List;

/**
 * One row per PageDataBean, showing its participantName, content, ITEM.createTime > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ITEM.createTime)) : "". A tap on a row opens IssuesCollectionCollectDetailActivity.
 */
public class IssuesCollectionResultListAdapter extends RecyclerView.Adapter<IssuesCollectionResultListAdapter.ViewHolder> {

    private Context context;
    private List<IssuesCollectionCollectResultListBean.PageDataBean> data;

    public IssuesCollectionResultListAdapter(Context context, List<IssuesCollectionCollectResultListBean.PageDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issues_collection_result_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position comes from RecyclerView and is below getItemCount, so this get is in range.
        final IssuesCollectionCollectResultListBean.PageDataBean item = data.get(position);
        holder.tvParticipantName.setText(text(item.participantName));
        holder.tvContent.setText(text(item.content));
        // The time is formatted inline in the device's default locale and time zone. A createTime
        // of zero or less shows as empty text, so 0 gives "" instead of a 1970 date.
        holder.tvCreateTime.setText(text(item.createTime > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(item.createTime)) : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids come from the item captured at bind time, not from a position read at
                // click time.
                Intent intent = new Intent(v.getContext(), IssuesCollectionCollectDetailActivity.class);
                intent.putExtra("id", item.id);
                // The participant id goes under the key "userId", so the receiver must read it by
                // that key.
                intent.putExtra("userId", item.participantId);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Turns null into "" and renders other values with String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Looks up the participant name, content and time views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvParticipantName;
        TextView tvContent;
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvParticipantName = (TextView) itemView.findViewById(R.id.tv_participant_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
