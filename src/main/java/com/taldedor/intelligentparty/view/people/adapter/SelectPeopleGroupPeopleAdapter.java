package com.taldedor.intelligentparty.view.people.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.people.bean.PeopleGroupBean;

import java.util.List;

/**
 * One row per GroupPeople, showing its CompanyName, DeptName, eName, Company. A tap on a row goes to the click listener.
 */
public class SelectPeopleGroupPeopleAdapter extends RecyclerView.Adapter<SelectPeopleGroupPeopleAdapter.ViewHolder> {

    private Context context;
    private List<PeopleGroupBean.GroupPeople> data;
    private OnItemListener onItemListener;

    public SelectPeopleGroupPeopleAdapter(Context context, List<PeopleGroupBean.GroupPeople> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_people_group_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleGroupBean.GroupPeople item = data.get(position);
        holder.tvCompanyName.setText(text(item.getCompanyName()));
        holder.tvDeptName.setText(text(item.getDeptName()));
        holder.tvEName.setText(text(item.geteName()));
        holder.tvCompany.setText(text(item.getCompany()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnItemListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName;
        TextView tvDeptName;
        TextView tvEName;
        TextView tvCompany;

        ViewHolder(View itemView) {
            super(itemView);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvEName = (TextView) itemView.findViewById(R.id.tv_e_name);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
        }
    }
}
