/*
 * Binds per-month branch fee statistics into a RecyclerView and reports row taps, as positions, to
 * a listener registered through setOnSelectListener. onCreateViewHolder inflates the row layout,
 * and ViewHolder looks up its four text views once. onBindViewHolder then fills those views from
 * the bean at that position, with text() turning null fields into empty text. The adapter keeps
 * the caller's list by reference, so whoever changes that list must notify the adapter for the
 * rows to update.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BranchStatisticsDetailBean;

import java.util.List;

/**
 * One row per BranchStatisticsDetailBean, showing its month, payNum, notPayNum, payFee. A tap on a row goes to the click listener.
 */
public class BranchPartyFeeDetailStatisticsAdapter extends RecyclerView.Adapter<BranchPartyFeeDetailStatisticsAdapter.ViewHolder> {

    private Context context;
    private List<BranchStatisticsDetailBean> data;
    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public BranchPartyFeeDetailStatisticsAdapter(Context context, List<BranchStatisticsDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_party_fee_detail_statistics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BranchStatisticsDetailBean item = data.get(position);
        holder.tvMonth.setText(text(item.month));
        holder.tvPayNum.setText(text(item.payNum));
        holder.tvNotPayNum.setText(text(item.notPayNum));
        holder.tvPayFee.setText(text(item.payFee));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, not taken from the bind call,
                    // because items can move after a row is bound. NO_POSITION means the holder is
                    // no longer tied to an item, for example while it is being removed, so the tap
                    // is dropped instead of passing -1 on.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data exists.
        return data == null ? 0 : data.size();
    }

    public void setOnSelectListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Null becomes "", and anything else goes through String.valueOf. A numeric payNum of 12
     * therefore shows as "12", while a missing value shows blank instead of the word "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMonth;
        TextView tvPayNum;
        TextView tvNotPayNum;
        TextView tvPayFee;

        ViewHolder(View itemView) {
            super(itemView);
            tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            tvPayNum = (TextView) itemView.findViewById(R.id.tv_pay_num);
            tvNotPayNum = (TextView) itemView.findViewById(R.id.tv_not_pay_num);
            tvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
        }
    }
}
