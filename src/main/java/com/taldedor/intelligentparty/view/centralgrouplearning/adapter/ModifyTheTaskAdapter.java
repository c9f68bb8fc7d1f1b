/*
 * Sets up a RecyclerView adapter for task rows inflated from one item layout. The holder keeps no
 * view references, and the bind step writes nothing into the row. The task list is created empty
 * in the constructor, and the row count follows its size.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.ModifyTheTaskBean;

import java.util.ArrayList;
import java.util.List;

public class ModifyTheTaskAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ModifyTheTaskBean.DataBean> taskList;

    public ModifyTheTaskAdapter(Context context) {
        this.context = context;
        // Starting with an empty list keeps getItemCount from reading a null list.
        taskList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((ModifyTheTaskViewHolder)viewHolder,i);
    }

    public class ModifyTheTaskViewHolder extends RecyclerView.ViewHolder{

        public ModifyTheTaskViewHolder(View view){
            super(view);
        }
    }

    /**
     * viewType is not read; each row gets the same layout.
     */
    public ModifyTheTaskViewHolder createHolder(ViewGroup parent, int viewType){
        return new ModifyTheTaskViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_modify_task_view,parent,false));
    }

    public void bindViewHolder(ModifyTheTaskViewHolder holder, int i){

    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }
}
