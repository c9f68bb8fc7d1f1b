/*
 * Lists branch members with their fee and paid status, and opens PersonalPaidDetailActivity for
 * the member whose row is tapped. Each bind fills three text views from the bean at that position.
 * It also attaches a click listener that holds on to that same bean and sends its userId and
 * userName as extras under those names. The activity is started from the Context passed to the
 * constructor, so that Context must still be able to start activities when a row is tapped.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BranchPaidDetailBean;
import com.taldedor.intelligentparty.view.activity.PersonalPaidDetailActivity;

import java.util.List;

/**
 * One row per BranchPaidDetailBean, showing its userName, payFee, ITEM.isPay == 1 ? "已缴" : "未缴". A tapped row
 * opens that member's payments month by month.
 */
public class BranchPeoplePaidDetailAdapter extends RecyclerView.Adapter<BranchPeoplePaidDetailAdapter.ViewHolder> {

    private Context context;
    private List<BranchPaidDetailBean> data;

    public BranchPeoplePaidDetailAdapter(Context context, List<BranchPaidDetailBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_people_paid_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BranchPaidDetailBean item = data.get(position);
        holder.tvUserName.setText(text(item.userName));
        holder.tvPayFee.setText(text(item.payFee));
        // An isPay of exactly 1 shows 已缴 (paid); any other value, 0 included, shows 未缴 (unpaid).
        // The outer text() never gets null here because both branches are string literals.
        holder.tvPay.setText(text(item.isPay == 1 ? "已缴" : "未缴"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bean that was bound, not a position, so the extras
                // always describe the row as it was last bound.
                Intent intent = new Intent(context, PersonalPaidDetailActivity.class);
                intent.putExtra("userId", item.userId);
                intent.putExtra("userName", item.userName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is drawn until data is supplied.
        return data == null ? 0 : data.size();
    }

    /**
     * Turns null into an empty string so a missing userName or payFee shows blank rather than
     * "null"; any other value is shown through String.valueOf.
     */
    private static String text(Object value) {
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
