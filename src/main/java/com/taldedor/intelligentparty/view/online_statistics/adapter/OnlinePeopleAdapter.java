/*
 * Lists online people in a RecyclerView, one row per OnlinePeopleBean showing name, department and
 * login time, and opens PersonalOnlineSituationActivity for the tapped person. The list is held by
 * reference, so its owner changes it and calls a notify method to refresh the rows.
 */
package com.taldedor.intelligentparty.view.online_statistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.online_statistics.activity.PersonalOnlineSituationActivity;
import com.taldedor.intelligentparty.view.online_statistics.bean.OnlinePeopleBean;

import java.util.List;

public class OnlinePeopleAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<OnlinePeopleBean> people;

    public OnlinePeopleAdapter(Context context, List<OnlinePeopleBean> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Null fields are set to empty text so a recycled row never keeps the previous person's
        // text.
        if (people.get(position).geteName() != null) {
            viewHolder.tvName.setText(people.get(position).geteName());
        } else {
            viewHolder.tvName.setText("");
        }

        if (people.get(position).getDeptName() != null) {
            viewHolder.tvDeptName.setText(people.get(position).getDeptName());
        } else {
            viewHolder.tvDeptName.setText("");
        }

        if (people.get(position).getLoginTime() != null) {
            viewHolder.tvOnlineTime.setText(people.get(position).getLoginTime());
        } else {
            viewHolder.tvOnlineTime.setText("");
        }

        // A new listener is set on each bind, so a recycled row opens the person it now shows; the
        // extras use the "eId" and "eName" keys the activity reads.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PersonalOnlineSituationActivity.class);
                intent.putExtra("eId",people.get(position).geteId());
                intent.putExtra("eName",people.get(position).geteName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return people == null ? 0 : people.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * OnlinePeopleAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.tv_online_time)
        TextView tvOnlineTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
