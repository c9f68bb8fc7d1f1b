/*
 * Backs an AdapterView list of approver entries, each row showing four text fields and a check
 * box. getView reuses a row through the ViewHolder stored in the view's tag, fills the fields from
 * the entry at that position, and installs a click handler that flips the entry's isSelect flag
 * and the box together. Selection lives on the shared entry objects rather than on the row views,
 * so it survives row recycling and scrolling.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.AuditorBean;

import java.util.List;

/**
 * One row per ConApproverList, showing its deptname, position, telephone, username.
 */
public class SelectAuditorAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's list, not a copy, so toggling a row writes isSelect back into the
     * caller's own objects. A null list shows zero rows.
     */
    private List<AuditorBean.ConApproverList> data;

    public SelectAuditorAdapter(Context context, List<AuditorBean.ConApproverList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list is treated as empty, and a position at or past the end returns null instead
        // of throwing. For example, with 3 entries, position 3 yields null.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and given its holder only once. A recycled convertView already carries
        // its holder in the tag, so the findViewById lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_auditor, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AuditorBean.ConApproverList item = data.get(position);
        holder.tvDeptname.setText(text(item.deptname));
        holder.tvPosition.setText(text(item.position));
        holder.tvTelephone.setText(text(item.telephone));
        holder.tvUsername.setText(text(item.username));
        holder.cbChecked.setVisibility(View.VISIBLE);
        // The box is reset from the entry on every bind, because a recycled row would otherwise
        // keep the tick of the entry it showed before.
        holder.cbChecked.setChecked(item.isSelect);
        // a tap on the row picks the auditor (or drops the pick), as the dialog's confirm reads it
        convertView.setOnClickListener(v -> {
            item.isSelect = !item.isSelect;
            holder.cbChecked.setChecked(item.isSelect);
        });
        return convertView;
    }

    /**
     * Turns null into an empty string so that a missing field blanks the TextView. Any other value
     * is shown through String.valueOf.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Holds the cached child views of one row, stored on the row with setTag so getView can reuse
     * them.
     */
    public static class ViewHolder {
        View root;
        TextView tvDeptname;
        TextView tvPosition;
        TextView tvTelephone;
        TextView tvUsername;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            root = itemView;
            tvDeptname = (TextView) itemView.findViewById(R.id.tv_deptname);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
            tvTelephone = (TextView) itemView.findViewById(R.id.tv_telephone);
            tvUsername = (TextView) itemView.findViewById(R.id.tv_username);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
