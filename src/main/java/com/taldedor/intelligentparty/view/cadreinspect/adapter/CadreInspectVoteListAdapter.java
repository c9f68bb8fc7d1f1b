/*
 * Shows VoteListBean rows and routes a tap by the vote's status. A status of 0 opens
 * AddCadreInspectVoteActivity, and any other value opens CadreInspectVoteDetailActivity. Both
 * targets receive the same two extras: voteId under "id" and "jump_type" "2". The adapter keeps
 * the list reference it was given, so changes made by the owner need a notify call before the rows
 * reflect them. A null list gives zero rows.
 */
package com.taldedor.intelligentparty.view.cadreinspect.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.view.cadreinspect.activity.AddCadreInspectVoteActivity;
import com.taldedor.intelligentparty.view.cadreinspect.activity.CadreInspectVoteDetailActivity;

import java.util.List;

/**
 * One row per VoteListBean, showing its title, ename, createTime. A tap on a row opens CadreInspectVoteDetailActivity.
 */
public class CadreInspectVoteListAdapter extends RecyclerView.Adapter<CadreInspectVoteListAdapter.ViewHolder> {

    private Context context;
    private List<VoteListBean> data;

    /**
     * Keeps the caller's list itself. Later additions or removals are visible here only after the
     * owner notifies the adapter.
     */
    public CadreInspectVoteListAdapter(Context context, List<VoteListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_inspect_vote_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position must index the current list; getItemCount bounds it at data.size().
        final VoteListBean item = data.get(position);
        // text() converts null to "" so a recycled row never keeps the previous vote's title,
        // ename or time.
        holder.tvTitle.setText(text(item.title));
        holder.tvEname.setText(text(item.ename));
        holder.tvCreateTime.setText(text(item.createTime));
        // The listener is rebuilt on each bind, so the status check uses the item bound most
        // recently to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a vote not yet published (0) opens in its form to edit, preview, publish or delete
                Intent intent = new Intent(v.getContext(), item.status == 0 ? AddCadreInspectVoteActivity.class
                        : CadreInspectVoteDetailActivity.class);
                // The key is "id" while the value is voteId. For example, status 1 fails the == 0
                // test and reaches the detail screen with the same key.
                intent.putExtra("id", item.voteId);
                // jump_type is sent as the String "2" for both targets.
                intent.putExtra("jump_type", "2");
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than causing a NullPointerException.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Non-String values go through String.valueOf, e.g. a Long 12 becomes "12".
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvEname;
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per inflated row and reused for every later bind of that
            // holder.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvEname = (TextView) itemView.findViewById(R.id.tv_ename);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
