/*
 * Shows a list of dues records in a RecyclerView, one row per record with department, person,
 * amount and pay period. The list starts empty, so nothing shows until setData supplies records;
 * setData swaps in the given list and redraws every row.
 */
package com.taldedor.intelligentparty.view.PartyConst.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.PartyConst.bean.PartyBean;

import java.util.ArrayList;
import java.util.List;

public class PartyConstAdapter extends RecyclerView.Adapter<PartyConstAdapter.PartyConstViewHolder> {
    private Context context;
    /**
     * Held by reference after setData, so later changes to the caller's list show up at the next
     * redraw.
     */
    private List< PartyBean.DataBean.PageDataBean > pageData;
    public PartyConstAdapter(Context context) {
        this.context=context;
        this.pageData=new ArrayList<>();
    }
    public void setData(List<PartyBean.DataBean.PageDataBean> pageData){
        // The passed list replaces the current one outright; rows are not merged or appended.
        this.pageData=pageData;
        notifyDataSetChanged();

    }
    @Override
    public PartyConstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType is.
        return new  PartyConstViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_party,parent,false));
    }

    @Override
    public void onBindViewHolder(PartyConstViewHolder holder, int position) {
        holder.nameView.setText(pageData.get(position).getDeptName());
        holder.personView.setText(pageData.get(position).getUserName());
        // The amount sits between a label prefix and a unit suffix, so a value of 50 shows as the
        // label followed by "50元".
        holder.moneyView.setText("党费金额："+pageData.get(position).getMonthDues()+"元");
        // Year and month are joined with " - ", so year Y and month M show as "Y - M".
        holder.timeView.setText(pageData.get(position).getPayYear()+" - "+pageData.get(position).getPayMonth());
     }

    @Override
    public int getItemCount() {
        return pageData.size();
    }


    /**
     * Keeps the four text views found in the row layout, so binding a row does no view lookups.
     */
    public class PartyConstViewHolder extends RecyclerView.ViewHolder{
        private TextView moneyView,nameView,personView,timeView;
        public PartyConstViewHolder(View view){
           super(view);
            moneyView=view.findViewById(R.id.text_responsible_money_view);
            nameView=view.findViewById(R.id.text_responsible_name_view);
            personView=view.findViewById(R.id.text_responsible_person_view);
            timeView=view.findViewById(R.id.text_responsible_time_view);
         }
     }
}
