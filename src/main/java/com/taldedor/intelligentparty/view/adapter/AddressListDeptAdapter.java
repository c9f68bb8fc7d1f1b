/*
 * Lists departments by name with a checkbox that mirrors each one's isSelected flag, and opens a
 * screen of the department's members when a row is tapped. The member list goes to that screen as
 * a JSON string made by GsonUtils under "list", with the department name under "name". The
 * checkbox only displays the flag, and nothing here writes it back.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.activity.AddressListDeptPeopleActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

/**
 * One row per SelectDeptBean, showing its deptname. A tap on a row opens AddressListDeptPeopleActivity.
 */
public class AddressListDeptAdapter extends RecyclerView.Adapter<AddressListDeptAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference. Call refresh after changing it.
     */
    private List<SelectDeptBean> data;

    public AddressListDeptAdapter(Context context, List<SelectDeptBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list_dept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectDeptBean item = data.get(position);
        holder.tvDeptname.setText(text(item.deptname));
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Set on every bind so a recycled row shows this item's flag, not the previous item's.
        holder.cbChecked.setChecked(item.isSelected);
        // The listener captures the item bound now, and a new one is set on each bind, so a
        // recycled row opens the right department.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddressListDeptPeopleActivity.class);
                // Serialized when the row is tapped, so the JSON holds emlist as it is at that
                // moment, not at bind time.
                intent.putExtra("list", GsonUtils.toJson(item.emlist));
                intent.putExtra("name", item.deptname);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Redraws all rows with notifyDataSetChanged after the shared list changes.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        // Returns "" for null, so a missing deptname shows blank.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptname;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvDeptname = (TextView) itemView.findViewById(R.id.tv_deptname);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
