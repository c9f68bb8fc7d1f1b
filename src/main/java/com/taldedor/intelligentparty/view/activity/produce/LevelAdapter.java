/*
 * Feeds a list view with one text row for each string of the array given to the constructor. Row
 * views are reused through a ViewHolder kept in each view's tag.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per entry.
 */
public class LevelAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;

    public LevelAdapter(Context context, String[] data) {
        this.context = context;
        // The array is copied into a new list, so later changes to the array do not show up here;
        // a null array gives an empty list.
        this.data = data == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(data));
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of an exception.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is none to reuse; a reused row already carries its
        // holder as its tag, so the view lookup by id is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String item = data.get(position);
        // A null entry shows as empty text.
        holder.tvContent.setText(text(item));
        return convertView;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvContent;

        ViewHolder(View itemView) {
            root = itemView;
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
