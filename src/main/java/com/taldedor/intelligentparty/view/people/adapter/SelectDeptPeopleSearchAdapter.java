/*
 * Binds employee search results to rows of four text fields and a checkbox that mirrors each Emp's
 * isSelectLocal flag. The adapter reads that flag but never writes it. A row tap only passes the
 * row's current position to the listener. Any change the listener makes shows only after the
 * adapter is notified and the row rebinds.
 */
package com.taldedor.intelligentparty.view.people.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.people.bean.PeopleByCompanyBean;

import java.util.List;

/**
 * One row per Emp, showing its name, companyName, deptName, postName. A tap on a row goes to the click listener.
 */
public class SelectDeptPeopleSearchAdapter extends RecyclerView.Adapter<SelectDeptPeopleSearchAdapter.ViewHolder> {

    private Context context;
    private List<PeopleByCompanyBean.Emp> data;
    /**
     * Null until setOnSelectListener is called, and taps are ignored while it is null.
     */
    private ItemClickListener itemClickListener;

    public SelectDeptPeopleSearchAdapter(Context context, List<PeopleByCompanyBean.Emp> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_dept_people_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PeopleByCompanyBean.Emp item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvCompanyName.setText(text(item.companyName));
        holder.tvDeptName.setText(text(item.deptName));
        holder.tvPostName.setText(text(item.postName));
        // Visibility and checked state are set on every bind because holders are recycled;
        // otherwise a holder last used for a chosen person would keep its tick.
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelectLocal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Looked up at tap time rather than taken from the bind, since later inserts
                    // or removals shift rows. NO_POSITION (-1) means the holder is leaving the
                    // list, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Named setOnSelectListener although it takes an ItemClickListener. The field is read at tap
     * time, so a listener set after rows are bound still receives their taps.
     */
    public void setOnSelectListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCompanyName;
        TextView tvDeptName;
        TextView tvPostName;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            tvPostName = (TextView) itemView.findViewById(R.id.tv_post_name);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
