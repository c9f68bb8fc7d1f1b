/*
 * Lists party members for the party-birthday view in a RecyclerView, one row per user record with
 * name, job address, party time and induction time. The row layout is inflated per recycled view
 * with its four TextViews cached in the ViewHolder, and every bind rewrites all four from the
 * record at that position. It binds the same fields as BigDataBranchWorkerPartyMemberListAdapter
 * but inflates its own row layout and has no refreshData, so a caller that changes the list
 * notifies the adapter directly.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataUserBasicInfoBean;

import java.util.List;

/**
 * One row per BigDataUserBasicInfoBean, showing its Name, Job_Address, Party_Time, Induction_Time.
 */
public class BigDataPartyMemberPartyBirthdayAdapter extends RecyclerView.Adapter<BigDataPartyMemberPartyBirthdayAdapter.ViewHolder> {

    private Context context;
    /**
     * Held as passed; null counts as an empty list.
     */
    private List<BigDataUserBasicInfoBean> data;

    public BigDataPartyMemberPartyBirthdayAdapter(Context context, List<BigDataUserBasicInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_party_member_party_birthday, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataUserBasicInfoBean item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        holder.tvJobAddress.setText(text(item.getJob_Address()));
        holder.tvPartyTime.setText(text(item.getParty_Time()));
        holder.tvInductionTime.setText(text(item.getInduction_Time()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to "" so each cell of a recycled row is overwritten rather than showing "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvJobAddress;
        TextView tvPartyTime;
        TextView tvInductionTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJobAddress = (TextView) itemView.findViewById(R.id.tv_job_address);
            tvPartyTime = (TextView) itemView.findViewById(R.id.tv_party_time);
            tvInductionTime = (TextView) itemView.findViewById(R.id.tv_induction_time);
        }
    }
}
