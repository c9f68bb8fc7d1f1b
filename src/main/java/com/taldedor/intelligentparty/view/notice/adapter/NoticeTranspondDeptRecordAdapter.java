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
import com.taldedor.intelligentparty.view.notice.bean.NoticeTranspondDeptRecordBean;

import java.util.List;

public class NoticeTranspondDeptRecordAdapter extends RecyclerView.Adapter<NoticeTranspondDeptRecordAdapter.ViewHolder> {

    private Context context;

    private List<NoticeTranspondDeptRecordBean> deptRecords;

    public NoticeTranspondDeptRecordAdapter(Context context, List<NoticeTranspondDeptRecordBean> deptRecords) {
        this.context = context;
        this.deptRecords = deptRecords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_transpond_dept_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.rvPeopleList.setLayoutManager(new GridLayoutManager(context, 4));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       if (deptRecords.get(position).getDeptName() != null){
           holder.tvDeptName.setText(deptRecords.get(position).getDeptName());
       }else {
           holder.tvDeptName.setText("");
       }
       NoticeTranspondDeptRecordPeopleAdapter adapter = new NoticeTranspondDeptRecordPeopleAdapter(context,deptRecords.get(position).getPeopleList());
       holder.rvPeopleList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return deptRecords == null ? 0 : deptRecords.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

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
