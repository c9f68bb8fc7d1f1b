/*
 * Shows appraisal types as rows with a selected or unselected icon, and reports taps to a listener
 * by their position. The adapter never changes isTypeSelect itself. The listener must update the
 * beans and refresh the list before a tap shows up on screen.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalTypeBean;

import java.util.List;

public class SelectAppraisalTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AppraisalTypeBean> types;
    /**
     * Stays null until setOnSelectType is called; until then, taps are ignored.
     */
    private TypeSelectListener listener;

    public SelectAppraisalTypeAdapter(Context context, List<AppraisalTypeBean> types) {
        this.context=context;
        this.types=types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_select_appraisal_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.tvType.setText(types.get(position).name);
        // The icon comes only from the bean's isTypeSelect flag, so several rows can show as
        // selected if several flags are true.
        if (types.get(position).isTypeSelect){
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        }else {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Passes the position captured at bind time; if the list changed without a
                    // rebind, it may no longer match the tapped type.
                    listener.onTypeSelected(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setOnSelectType(TypeSelectListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return types==null?0:types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface TypeSelectListener{
        void onTypeSelected(int position);
    }
}
