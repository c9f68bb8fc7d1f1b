/*
 * Lists exam groups as rows, each with a name and a check icon that the user can toggle. A tap
 * flips the isSelect flag on the bean itself and then redraws the whole list. Callers read the
 * choices back from the same list returned by getGroups. Any number of groups can be selected at
 * once.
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
import com.taldedor.intelligentparty.view.onlineexam.bean.ExamGroupBean;

import java.util.List;

public class ExercisesRandomGroupAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ExamGroupBean> groups;

    public ExercisesRandomGroupAdapter(Context context, List<ExamGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exercises_random_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null title is shown as empty text, which also clears the text a recycled row had
        // before.
        if (groups.get(position).title != null) {
            ((ViewHolder) holder).tvGroupName.setText(groups.get(position).title);
        } else ((ViewHolder) holder).tvGroupName.setText("");
        // INVISIBLE, rather than GONE, keeps the icon's space, so the name does not shift when
        // selection changes.
        if (groups.get(position).isSelect) {
            ((ViewHolder) holder).ivSelect.setVisibility(View.VISIBLE);
        } else
            ((ViewHolder) holder).ivSelect.setVisibility(View.INVISIBLE);
        ((ViewHolder) holder).llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this group, so several can be selected together.
                // notifyDataSetChanged then rebinds every row so the icons match the flags.
                groups.get(position).isSelect = !groups.get(position).isSelect;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the adapter's own list, whose isSelect flags carry the user's current choices.
     */
    public List<ExamGroupBean> getGroups() {
        return groups;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no groups.
        return groups == null ? 0 : groups.size();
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
