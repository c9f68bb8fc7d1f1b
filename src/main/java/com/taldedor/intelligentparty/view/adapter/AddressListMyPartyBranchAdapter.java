/*
 * Lists contacts of the user's own party branch with name, department, work address and two phone
 * numbers, and opens the personal-info screen for a contact when a row is tapped. The rows are
 * read-only. The list is taken by reference and there is no refresh method here, so changes to it
 * show after the owner calls an inherited notify method.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MyBranchContactsBean;
import com.taldedor.intelligentparty.view.activity.AddressListPersonalInfoActivity;

import java.util.List;

/**
 * One row per MyBranchContactsBean, showing its ename, depaName, jobAddress, phone, tel. A tap on a row opens AddressListPersonalInfoActivity.
 */
public class AddressListMyPartyBranchAdapter extends RecyclerView.Adapter<AddressListMyPartyBranchAdapter.ViewHolder> {

    private Context context;
    private List<MyBranchContactsBean> data;

    public AddressListMyPartyBranchAdapter(Context context, List<MyBranchContactsBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list_my_party_branch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyBranchContactsBean item = data.get(position);
        // The displayed name comes from the bean's ename field.
        holder.tvName.setText(text(item.ename));
        holder.tvDepaName.setText(text(item.depaName));
        holder.tvJobAddress.setText(text(item.jobAddress));
        holder.tvPhone.setText(text(item.phone));
        // phone and tel are shown in separate views, and either one may be blank when null.
        holder.tvTel.setText(text(item.tel));
        // A new listener is set on each bind and captures this row's item, so a recycled view
        // opens the right contact.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddressListPersonalInfoActivity.class);
                // This caller sends jumpType "1". The department member list sends "2". Both pass
                // the record under "info".
                intent.putExtra("jumpType", "1");
                // Passes the whole MyBranchContactsBean, which must be Serializable or Parcelable
                // for this overload to compile.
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
        // Returns "" for null, so a missing field shows blank instead of "null".
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDepaName;
        TextView tvJobAddress;
        TextView tvPhone;
        TextView tvTel;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDepaName = (TextView) itemView.findViewById(R.id.tv_depa_name);
            tvJobAddress = (TextView) itemView.findViewById(R.id.tv_job_address);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
        }
    }
}
