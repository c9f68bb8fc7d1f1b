/*
 * Lists monthly party-dues figures per department in a RecyclerView, one row per record.
 * onBindViewHolder sets the department name as is and builds two labelled strings for the count
 * and amount cells from the bean's String fields, with text() turning each null field into an
 * empty string. Rows are created once per recycled view, with their TextViews cached in the
 * ViewHolder.
 */
package com.taldedor.intelligentparty.view.big_data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.big_data.bean.BigDataDeptPeoplePartyDuesMonthStatisticsBean;

import java.util.List;

/**
 * One row per BigDataDeptPeoplePartyDuesMonthStatisticsBean, showing its DeptName, "已缴 " + text(ITEM.getPayNum()) + "  未缴 " + text(ITEM.getNotPayNum()), "金额 " + text(ITEM.getPayFee()).
 */
public class BigDataPartyDuesMonthCollectionAdapter extends RecyclerView.Adapter<BigDataPartyDuesMonthCollectionAdapter.ViewHolder> {

    private Context context;
    private List<BigDataDeptPeoplePartyDuesMonthStatisticsBean> data;

    public BigDataPartyDuesMonthCollectionAdapter(Context context, List<BigDataDeptPeoplePartyDuesMonthStatisticsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_big_data_party_dues_month_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BigDataDeptPeoplePartyDuesMonthStatisticsBean item = data.get(position);
        holder.tvDeptName.setText(text(item.getDeptName()));
        // Both counts share one TextView: payNum "12" and notPayNum "3" give "已缴 12  未缴 3"; a null
        // payNum gives "已缴   未缴 3", the label staying while the number goes blank.
        holder.tvPayNum.setText(text("已缴 " + text(item.getPayNum()) + "  未缴 " + text(item.getNotPayNum())));
        // payFee "150.00" shows as "金额 150.00"; a null fee leaves just the label and its trailing
        // space.
        holder.tvPayFee.setText(text("金额 " + text(item.getPayFee())));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        TextView tvPayNum;
        TextView tvPayFee;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPayNum = (TextView) itemView.findViewById(R.id.tv_pay_num);
            tvPayFee = (TextView) itemView.findViewById(R.id.tv_pay_fee);
        }
    }
}
