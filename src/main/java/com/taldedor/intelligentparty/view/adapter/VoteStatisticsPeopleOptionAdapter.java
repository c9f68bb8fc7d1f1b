/*
 * Shows a list of strings as RecyclerView rows, one row per string. Each row is inflated from
 * item_statistics_people_option, and its name text is set to the string at that position. The
 * adapter keeps the list reference it is given, so the caller's list is what each bind reads.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class VoteStatisticsPeopleOptionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;

    public VoteStatisticsPeopleOptionAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_statistics_people_option, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvName.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and items.get is never reached.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // Fills tvName through the generated binding so that onBindViewHolder can set its text
            // directly.
            ButterKnife.bind(this, view);
        }

    }

}
