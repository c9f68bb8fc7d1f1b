/*
 * Shows one row per receiver entry with its status name, title, creator name and creation time.
 * setReceiverList swaps in a new list and redraws everything. Binding copies four values from the
 * entry at the row's position into the four text views looked up when the holder is made.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.RececiverBean;

import java.util.ArrayList;
import java.util.List;

public class MyDistributionAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<RececiverBean.DataBean> receiverList;

    public MyDistributionAdapter(Context context) {
        this.context = context;
        // Starts empty so the adapter can be attached before setReceiverList. Any list given there
        // must not be null, since getItemCount reads its size directly.
        receiverList = new ArrayList<>();
    }

    public void setReceiverList(List<RececiverBean.DataBean> receiverList) {
        // Kept by reference, so later changes by the caller reach the rows only after another
        // notify call.
        this.receiverList = receiverList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((MyDistributionViewHolder)viewHolder,i);
    }

    public class MyDistributionViewHolder extends RecyclerView.ViewHolder{

        private TextView receiverView;
        private TextView titleView;
        private TextView nameView;
        private TextView timeView;

        public MyDistributionViewHolder(View view){
            super(view);
            receiverView = view.findViewById(R.id.text_receiver_view);
            titleView = view.findViewById(R.id.text_title_receiver);
            nameView = view.findViewById(R.id.text_name_receiver);
            timeView = view.findViewById(R.id.text_time_receiver);
        }
    }

    /**
     * viewType is not read; one layout serves all rows.
     */
    public MyDistributionViewHolder createHolder(ViewGroup parent, int viewType){
        return new MyDistributionViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_my_distribution_view,parent,false));
    }

    public void bindViewHolder(MyDistributionViewHolder holder, int i){
        // Each setText replaces the old text, so a recycled holder shows nothing from the previous
        // entry.
        holder.receiverView.setText(receiverList.get(i).getTaskStatuaName());
        holder.nameView.setText(receiverList.get(i).getCreateEName());
        holder.timeView.setText(receiverList.get(i).getCreateTime());
        holder.titleView.setText(receiverList.get(i).getTaskTitle());
    }

    @Override
    public int getItemCount() {
        return receiverList.size();
    }
}
