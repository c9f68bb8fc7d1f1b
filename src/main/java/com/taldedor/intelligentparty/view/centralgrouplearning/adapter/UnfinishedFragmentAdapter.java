/*
 * Lists task entries in a RecyclerView but shows only those whose status name equals one of two
 * exact strings. Every other entry still gets a row, collapsed out of sight. setListData supplies
 * the data by replacing the list and refreshing the whole view. onCreateViewHolder and
 * onBindViewHolder delegate to createItemHolder and bindItemHolder, which inflate a row and fill
 * in its title, creator, creation time and status. setPieData stores a second list the same way,
 * but the row count and binding read only the list data.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DistributionBean;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedFragmentAdapter extends RecyclerView.Adapter {

    // Member Variables.
    private Context context;
    private List<DistributionBean.DataBean.PieBean> pieItems;
    /**
     * Starts empty, so getItemCount is zero before any data is set. A null passed to setListData
     * also gives zero.
     */
    private List<DistributionBean.DataBean.ListBean> listItems;


    /**
     * Constructor of the class.
     */
    public UnfinishedFragmentAdapter(Context context ) {
        this.context = context;
        listItems = new ArrayList<>();
        pieItems = new ArrayList<>();
    }

    public void setPieData(List<DistributionBean.DataBean.PieBean> pieData) {
        this.pieItems = pieData;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list by reference and redraws every row, so positions from before the call no
     * longer apply.
     */
    public void setListData(List<DistributionBean.DataBean.ListBean> listData) {
        this.listItems = listData;
        notifyDataSetChanged();
    }

    public UnfinishedFragmentAdapter.UnfinishedItemHolder createItemHolder(final ViewGroup parent, int position) {
        return new UnfinishedFragmentAdapter.UnfinishedItemHolder(
                LayoutInflater.from(context).inflate(R.layout.item_done_,parent ,false));
    }

    public void bindItemHolder(final UnfinishedFragmentAdapter.UnfinishedItemHolder holder, final int position) {
        // The status must match exactly, spaces included. A non-matching entry hides its row with
        // GONE, but that row still counts toward getItemCount.
        if ("未完成".equals(listItems.get(position).getTaskStatusesName())||
                "超期 延期 未完成".equals(listItems.get(position).getTaskStatusesName())
        ){
            Log.i("TAAG", "onBindViewHolder: "+listItems.get(position).getTaskTitle());
            // Concatenating with an empty string turns any value into text, so a null value shows
            // as "null".
            holder.titleView.setText(""+listItems.get(position).getTaskTitle());
            holder.personView.setText(listItems.get(position).getCreateEName());
            holder.timeView.setText(""+listItems.get(position).getCreateTime());
            holder.statusView.setText(""+listItems.get(position).getTaskStatusesName());
            holder.itemLayout.setVisibility(View.VISIBLE);
        }else {
            // Both branches set visibility because a recycled row may have been hidden or shown
            // for an earlier position.
            holder.itemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }

    /**
     * 未完成元素
     */
    public class UnfinishedItemHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView titleView;
        private TextView personView;
        private TextView timeView;
        private TextView statusView;

        public UnfinishedItemHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_done_relative);
            titleView = (TextView) itemView.findViewById(R.id.text_bution_title_view);
            personView = (TextView) itemView.findViewById(R.id.text_bution_person_view);
            timeView = (TextView) itemView.findViewById(R.id.text_bution_time_view);
            statusView = (TextView) itemView.findViewById(R.id.text_achieve);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((UnfinishedItemHolder) holder,position);
    }
}
