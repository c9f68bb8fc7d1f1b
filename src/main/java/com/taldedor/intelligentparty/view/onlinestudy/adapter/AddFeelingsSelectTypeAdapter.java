/*
 * Shows selectable types as a pick list. Each row shows a name and a type, with a checkbox that
 * mirrors isSelect. A tap finishes the hosting activity with RESULT_OK, returning the row's type
 * and name. The list passed in is read but never changed.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.AddFeelingsSelectTypeBean;

import java.util.List;

/**
 * One row per AddFeelingsSelectTypeBean, showing its name, type.
 */
public class AddFeelingsSelectTypeAdapter extends RecyclerView.Adapter<AddFeelingsSelectTypeAdapter.ViewHolder> {

    /**
     * Only used to reach the hosting activity when a row is tapped.
     */
    private Context context;
    private List<AddFeelingsSelectTypeBean> data;

    public AddFeelingsSelectTypeAdapter(Context context, List<AddFeelingsSelectTypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_feelings_select_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click lambda captures this bean, so a tap returns the values last bound to this
        // holder.
        final AddFeelingsSelectTypeBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvType.setText(text(item.type));
        // Set to visible on every bind, whatever the layout's default is.
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelect);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The "id" extra carries the row's type value, so a caller that reads "id" gets the
            // type, matching the other pick lists' keys.
            intent.putExtra("id", item.type);
            intent.putExtra("name", item.name);
            // Nothing happens when the context is not an Activity.
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Display text for any value; null becomes "".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
