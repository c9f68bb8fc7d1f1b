/*
 * Lists one department's members with name, department, party department and phone, and a checkbox
 * that mirrors isCheck. Tapping a row opens the personal-info screen with jumpType "2" and the
 * whole People object under "info". Nothing here changes isCheck, so the checkbox only displays
 * it.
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
import com.taldedor.intelligentparty.view.activity.AddressListPersonalInfoActivity;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

/**
 * One row per People, showing its name, dept, party_dept, phone. A tap on a row opens AddressListPersonalInfoActivity.
 */
public class AddressListDeptPeopleAdapter extends RecyclerView.Adapter<AddressListDeptPeopleAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, and there is no refresh method here. Changes show after the owner calls
     * an inherited notify method.
     */
    private List<SelectDeptBean.People> data;

    public AddressListDeptPeopleAdapter(Context context, List<SelectDeptBean.People> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list_dept_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectDeptBean.People item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvDept.setText(text(item.dept));
        holder.tvPartyDept.setText(text(item.party_dept));
        holder.tvPhone.setText(text(item.phone));
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Set on every bind so a recycled row does not keep the previous member's check state.
        holder.cbChecked.setChecked(item.isCheck);
        // A new listener is set per bind and captures this row's item, so a recycled view opens
        // the right person.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddressListPersonalInfoActivity.class);
                // This caller sends jumpType "2". The branch contacts list sends "1" with a
                // different bean type under the same "info" key.
                intent.putExtra("jumpType", "2");
                // putExtra with an object compiles only if People is Serializable or Parcelable,
                // so the whole record is passed, not an id.
                intent.putExtra("info", item);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Returns "" for null, so missing fields such as phone show blank.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDept;
        TextView tvPartyDept;
        TextView tvPhone;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDept = (TextView) itemView.findViewById(R.id.tv_dept);
            tvPartyDept = (TextView) itemView.findViewById(R.id.tv_party_dept);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
