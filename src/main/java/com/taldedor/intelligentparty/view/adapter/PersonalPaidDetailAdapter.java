/*
 * Lists one person's monthly party-fee records in a RecyclerView. Each row shows the month, the
 * fee, and a paid or unpaid label chosen from isPay. The holder caches the three TextViews, and
 * refresh lets the caller redraw the rows after changing the shared list.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PersonalEachMonthPaidDetailBean;

import java.util.List;

/**
 * One row per PersonalEachMonthPaidDetailBean, showing its month, payFee, ITEM.isPay == 1 ? "已缴" : "未缴".
 */
public class PersonalPaidDetailAdapter extends RecyclerView.Adapter<PersonalPaidDetailAdapter.ViewHolder> {

    private Context context;
    private List<PersonalEachMonthPaidDetailBean> data;

    /**
     * The list is held by reference, so callers update it in place and then call refresh().
     */
    public PersonalPaidDetailAdapter(Context context, List<PersonalEachMonthPaidDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from the paid-detail layout without attaching to the parent, as
        // RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_paid_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PersonalEachMonthPaidDetailBean item = data.get(position);
        holder.tvMonth.setText(text(item.month));
        holder.tvPayFee.setText(text(item.payFee));
        // Only isPay equal to 1 picks the first label. Any other value, such as 0 or 2, shows the
        // second label.
        holder.tvPay.setText(text(item.isPay == 1 ? "已缴" : "未缴"));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        // Redraws every row. Use it after the shared list has been edited in place.
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        // A null month or fee becomes an empty string, so the cell shows blank.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        TextView tvPayFee;
        TextView tvPay;

        ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
            tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
        }
    }
}
