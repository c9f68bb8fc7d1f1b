/*
 * Lists question types as toggleable rows, using the same row layout as
 * ExercisesRandomGroupAdapter. A tap flips the bean's own isSelect flag and redraws every row.
 * Callers collect the choices afterwards by reading the list returned by getTypes. Any number of
 * types may be selected.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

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
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamTypeBean;

import java.util.List;

public class ExercisesRandomTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExamTypeBean> types;

    public ExercisesRandomTypeAdapter(Context context, List<ExamTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the group-row layout, whose views the holder binds by the same ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_random_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type's name fills the label. A null name is shown as empty text, so recycled rows
        // are cleared.
        if (types.get(position).name != null) {
            ((ViewHolder) holder).tvGroupName.setText(types.get(position).name);
        } else ((ViewHolder) holder).tvGroupName.setText("");
        if (types.get(position).isSelect) {
            ((ViewHolder) holder).ivSelect.setVisibility(View.VISIBLE);
        } else
            ((ViewHolder) holder).ivSelect.setVisibility(View.INVISIBLE);
        ((ViewHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the shared bean, so the change is seen by anyone holding
                // the list. The full redraw refreshes all icons.
                types.get(position).isSelect = !types.get(position).isSelect;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live list, not a copy, so its selection flags are current.
     */
    public List<ExamTypeBean> getTypes() {
        return types;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
