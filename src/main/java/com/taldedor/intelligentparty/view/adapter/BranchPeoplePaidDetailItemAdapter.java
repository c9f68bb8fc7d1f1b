/*
 * Shows a read-only list of member fee entries, each with user name, fee and paid status, and has
 * no click handling. onCreateViewHolder inflates the row layout, whose text views ViewHolder finds
 * once. onBindViewHolder copies the entry at that position into them, and text() blanks out null
 * fields. The list is kept by reference, so changes to it appear only after the caller notifies
 * the adapter.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AllBranchPeoplePaidDetailBean;

import java.util.List;

/**
 * One row per UserPayFeeListBean, showing its userName, payFee, ITEM.isPay == 1 ? "已缴" : "未缴".
 */
public class BranchPeoplePaidDetailItemAdapter extends RecyclerView.Adapter<BranchPeoplePaidDetailItemAdapter.ViewHolder> {

    private Context context;
    private List<AllBranchPeoplePaidDetailBean.UserPayFeeListBean> data;

    public BranchPeoplePaidDetailItemAdapter(Context context, List<AllBranchPeoplePaidDetailBean.UserPayFeeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_people_paid_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AllBranchPeoplePaidDetailBean.UserPayFeeListBean item = data.get(position);
        holder.tvUserName.setText(text(item.userName));
        holder.tvPayFee.setText(text(item.payFee));
        // isPay equal to 1 shows 已缴 (paid); every other value shows 未缴 (unpaid). For example,
        // entries with isPay 1, 0 and 2 show paid, unpaid, unpaid.
        holder.tvPay.setText(text(item.isPay == 1 ? "已缴" : "未缴"));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Maps null to "" and everything else through String.valueOf, so a fee of 30.5 shows as
        // "30.5".
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        TextView tvPayFee;
        TextView tvPay;

        ViewHolder(View itemView) {
            super(itemView);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
        }
    }
}
