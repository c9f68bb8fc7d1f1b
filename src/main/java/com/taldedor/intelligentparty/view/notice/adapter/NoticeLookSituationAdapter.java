package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.notice.bean.NoticeDeptSituationBean;

import java.util.List;

public class NoticeLookSituationAdapter extends RecyclerView.Adapter<NoticeLookSituationAdapter.ViewHolder> {

    private Context context;

    private List<NoticeDeptSituationBean> deptSituations;

    public NoticeLookSituationAdapter(Context context, List<NoticeDeptSituationBean> deptSituations) {
        this.context = context;
        this.deptSituations = deptSituations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_look_situation, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rvPeopleList.setLayoutManager(new GridLayoutManager(context, 4));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (deptSituations.get(position).getDeptName() != null) {
            holder.tvDeptName.setText(deptSituations.get(position).getDeptName());
        } else {
            holder.tvDeptName.setText("");
        }
        NoticeLookSituationPeopleAdapter situationPeopleAdapter = new NoticeLookSituationPeopleAdapter(context, deptSituations.get(position).getPeopleList());
        holder.rvPeopleList.setAdapter(situationPeopleAdapter);
    }

    @Override
    public int getItemCount() {
        return deptSituations == null ? 0 : deptSituations.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;

        @BindView(R.id.rv_people_list)
        RecyclerView rvPeopleList;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
