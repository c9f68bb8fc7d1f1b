/*
 * Lists tasks in a RecyclerView but shows only those whose status name counts as done. Every other
 * row stays in the count but is hidden. setTaskList and setPieList each replace a list and redraw,
 * and binding reads only the task list. Rows use the same item layout and view ids as the exceed
 * and postpone adapters; the three differ in which status names they show.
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

public class DoneFragmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<DistributionBean.DataBean.PieBean> pieList;
    private List<DistributionBean.DataBean.ListBean> taskList;

    /**
     * Both lists start empty so the adapter can be attached before any data arrives.
     */
    public DoneFragmentAdapter(Context context) {
        this.context = context;
        taskList = new ArrayList<>();
        pieList = new ArrayList<>();
    }

    public void setPieList(List<DistributionBean.DataBean.PieBean> pieList) {
        this.pieList = pieList;
        notifyDataSetChanged();
    }

    public void setTaskList(List<DistributionBean.DataBean.ListBean> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((DoneViewHolder)viewHolder,i);
    }

    public class DoneViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout itemLayout;
        private TextView titleView;
        private TextView nameView;
        private TextView timeView;
        private TextView statusView;

        public DoneViewHolder(View view){
            super(view);
            itemLayout = view.findViewById(R.id.item_done_relative);
            titleView = view.findViewById(R.id.text_bution_title_view);
            nameView = view.findViewById(R.id.text_bution_person_view);
            timeView = view.findViewById(R.id.text_bution_time_view);
            statusView = view.findViewById(R.id.text_achieve);

        }
    }
    public DoneViewHolder createHolder(ViewGroup parent, int viewType){
        return new DoneViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_done_,parent,false));
    }

    public void bindViewHolder(DoneViewHolder holder,int i){
        // Matching is exact. For
        // example, "超期 延期 完成" shows here and also in the exceed and postpone lists.
        if("完成".equals(taskList.get(i).getTaskStatusesName())||"超期 延期 完成".equals(taskList.get(i).getTaskStatusesName())){
            Log.i("TAAG", "onBindViewHolder: "+taskList.get(i).getTaskTitle());
            holder.titleView.setText(""+taskList.get(i).getTaskTitle());
            holder.nameView.setText(taskList.get(i).getCreateEName());
            // Prefixing with "" turns a null title or time into the text "null" instead of passing
            // null to setText.
            holder.timeView.setText(""+taskList.get(i).getCreateTime());
            holder.statusView.setText(""+taskList.get(i).getTaskStatusesName());
            // Set visible again because a recycled holder may have been hidden for a task with
            // another status.
            holder.itemLayout.setVisibility(View.VISIBLE);
        }else{
            // Example: a status of "延期" alone is hidden here but shown in the postpone list; the
            // task still counts in getItemCount.
            holder.itemLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list passed to setTaskList gives zero rows instead of failing.
        return taskList ==null?0:taskList.size();
    }
}
