/*
 * Shows resource columns as a pick list. Each row shows a column's name and category, with a
 * checkbox that mirrors the bean's isSelect. A tap ends the hosting activity with RESULT_OK,
 * putting the column's id and name in the "id" and "name" extras. The adapter only reads the list
 * it is given and never changes isSelect.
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
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;

import java.util.List;

/**
 * One row per ResourceColumnBean, showing its name, category.
 */
public class AddFeelingsSelectColumnAdapter extends RecyclerView.Adapter<AddFeelingsSelectColumnAdapter.ViewHolder> {

    /**
     * Used only to reach the hosting activity when a row is tapped.
     */
    private Context context;
    private List<ResourceColumnBean> data;

    public AddFeelingsSelectColumnAdapter(Context context, List<ResourceColumnBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_feelings_select_column, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The click lambda captures this bean, so a tap returns the column last bound to the
        // holder.
        final ResourceColumnBean item = data.get(position);
        // category is an int, so text() shows it in decimal, for example 3 becomes "3"; a null
        // name shows as empty.
        holder.tvName.setText(text(item.name));
        holder.tvCategory.setText(text(item.category));
        // Set to visible on every bind, whatever the layout's default is.
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isSelect);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("id", item.id);
            intent.putExtra("name", item.name);
            // If the context is not an Activity, the tap does nothing: no result is set and
            // nothing is finished.
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    /**
     * Turns any value into display text, mapping null to "".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCategory;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCategory = (TextView) itemView.findViewById(R.id.tv_category);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
