/*
 * Lists party-fee payment figures per branch in a RecyclerView. Each row shows the department, the
 * number paid, the number not paid and the fee amount. The adapter holds the caller's list, so the
 * caller changes that list in place and then calls refresh to redraw the rows.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AllBranchPaidDetailBean;

import java.util.List;

/**
 * One row per AllBranchPaidDetailBean, showing its deptName, payNum, notPayNum, payFee.
 */
public class PartyFeeDetailStatisticsAdapter extends RecyclerView.Adapter<PartyFeeDetailStatisticsAdapter.ViewHolder> {

    private Context context;
    private List<AllBranchPaidDetailBean> data;

    /**
     * Holds the list reference rather than a copy, which is why refresh() can pick up in-place
     * edits made by the caller.
     */
    public PartyFeeDetailStatisticsAdapter(Context context, List<AllBranchPaidDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row comes from the fee detail layout, and attachToRoot is false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_fee_detail_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reads the bean at this adapter position, so the list must not shrink between a notify
        // and the next layout pass.
        final AllBranchPaidDetailBean item = data.get(position);
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvPayNum.setText(text(item.payNum));
        holder.tvNotPayNum.setText(text(item.notPayNum));
        // The fee is shown with String.valueOf, so a value of 12.5 appears as "12.5" with no
        // currency formatting.
        holder.tvPayFee.setText(text(item.payFee));
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows rather than a crash.
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        // Rebinds every visible row. It is the only update path here, so no row animations are
        // produced.
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        // Maps null to an empty string so a missing figure shows as a blank cell.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvPayNum;
        TextView tvNotPayNum;
        TextView tvPayFee;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPayNum = (TextView) itemView.findViewById(R.id.tv_pay_num);
            tvNotPayNum = (TextView) itemView.findViewById(R.id.tv_not_pay_num);
            tvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
        }
    }
}
