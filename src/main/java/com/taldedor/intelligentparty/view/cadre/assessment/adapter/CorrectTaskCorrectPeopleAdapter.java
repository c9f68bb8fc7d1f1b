/*
 * Lists the responsible persons of a rectification task, one row each with a name and a count of
 * items not met. Rows are display-only with no click handling. The adapter reads the list it was
 * given and never changes it.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;

import java.util.List;

/**
 * @描述 整改任务详情，整改人列表Adapter
 */
public class CorrectTaskCorrectPeopleAdapter extends RecyclerView.Adapter<CorrectTaskCorrectPeopleAdapter.ViewHolder> {

    private Context context;
    private List<CorrectTaskDetailBean.UserTable> userList;

    public CorrectTaskCorrectPeopleAdapter(Context context, List<CorrectTaskDetailBean.UserTable> userList) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public CorrectTaskCorrectPeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CorrectTaskCorrectPeopleAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_correct_task_correct_people, parent, false));
    }

    @Override
    public void onBindViewHolder(CorrectTaskCorrectPeopleAdapter.ViewHolder holder, final int position) {
        // The last row hides its divider with INVISIBLE rather than GONE, so it keeps its space.
        // The else branch restores the divider on recycled holders. For a 3-item list, only
        // position 2 hides it.
        if(position == userList.size() - 1){
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        if (userList.get(position).responsibleUserName != null) {
            holder.tvName.setText(userList.get(position).responsibleUserName);
        } else {
            holder.tvName.setText("");
        }
        // clauseCountNumber is concatenated as is, so 5 gives "5项未达标"; a null count shows "0项未达标"
        // rather than an empty label.
        if (userList.get(position).clauseCountNumber != null) {
            holder.tvNotReach.setText(userList.get(position).clauseCountNumber + "项未达标");
        } else {
            holder.tvNotReach.setText("0项未达标");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return userList == null ? 0 : userList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_not_reach)
        TextView tvNotReach;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
