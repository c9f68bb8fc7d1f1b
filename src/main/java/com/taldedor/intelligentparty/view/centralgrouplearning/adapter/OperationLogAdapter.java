/*
 * Shows an operation log in a RecyclerView, one row per entry with its message, operator name and
 * time. setLogList swaps in a new list and redraws, and each bind reads the entry at the row's
 * position. The row's image view is looked up when the holder is made, but binding leaves it as
 * the layout defines it.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.OperationLogBean;

import java.util.ArrayList;
import java.util.List;

public class OperationLogAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<OperationLogBean.DataBean> logList;

    public OperationLogAdapter(Context context) {
        this.context = context;
        // Starts empty so the count is zero until setLogList; the list given there must not be
        // null, since getItemCount reads its size directly.
        logList = new ArrayList<>();
    }

    public void setLogList(List<OperationLogBean.DataBean> logList) {
        this.logList = logList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((OperationLogViewHolder)viewHolder,i);
    }

    public class OperationLogViewHolder extends RecyclerView.ViewHolder{

        private ImageView operationIcon;
        private TextView nodeView;
        private TextView nameView;
        private TextView timeView;

        public OperationLogViewHolder(View view){
            super(view);
            // The view with id text_opertion_view is taken as an ImageView through the generic
            // return type of findViewById.
            operationIcon = view.findViewById(R.id.text_opertion_view);
            nodeView = view.findViewById(R.id.text_node_view);
            nameView = view.findViewById(R.id.text_name_opertion_view);
            timeView = view.findViewById(R.id.text_time_opertion_view);
        }
    }

    /**
     * viewType is not read; all rows share one layout.
     */
    public OperationLogViewHolder createHolder(ViewGroup parent, int viewType){
        return new OperationLogViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_opertion_log,parent,false));
    }

    public void bindViewHolder(OperationLogViewHolder holder,int i){
        // Every text is overwritten on each bind, so recycled rows keep nothing from earlier
        // entries.
        holder.nodeView.setText(logList.get(i).getLgMessage());
        holder.nameView.setText(logList.get(i).getLgEname());
        holder.timeView.setText(logList.get(i).getLgCreateTime());

    }

    @Override
    public int getItemCount() {
        return logList.size();
    }
}
