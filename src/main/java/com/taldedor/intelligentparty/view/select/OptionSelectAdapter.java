/*
 * Keeps the choices as two parallel lists, labels and checked, always the same length: setOptions
 * refills both with every row unchecked, setChecked and taps change flags in place, and
 * getCheckedPositions reads them back as indexes. Check state lives in the adapter, not in the
 * holders, so it survives scrolling and rebinding.
 */
package com.taldedor.intelligentparty.view.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of text with a check mark. In single mode a tap selects the row and clears the others (a
 * second tap on the selected row clears it); in multiple mode a tap toggles the row.
 */
public class OptionSelectAdapter extends RecyclerView.Adapter<OptionSelectAdapter.Holder> {
    private final Context context;
    private final List<String> labels = new ArrayList<>();
    /**
     * One flag per label at the same index; only setOptions changes the size, which keeps the two
     * lists aligned.
     */
    private final List<Boolean> checked = new ArrayList<>();
    private final boolean multiple;

    public OptionSelectAdapter(Context context, boolean multiple) {
        this.context = context;
        this.multiple = multiple;
    }

    public void setOptions(List<String> options) {
        labels.clear();
        checked.clear();
        // Copies the entries, so later changes to the caller's list do not alter the rows.
        labels.addAll(options);
        for (int i = 0; i < options.size(); i++) {
            checked.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions outside 0..size-1 are ignored silently, so a stale or -1 index does nothing.
     */
    public void setChecked(int position, boolean value) {
        if (position >= 0 && position < checked.size()) {
            checked.set(position, value);
            notifyItemChanged(position);
        }
    }

    /**
     * Checked rows in list order.
     */
    public List<Integer> getCheckedPositions() {
        List<Integer> positions = new ArrayList<>();
        // Example: flags [false, true, true] give [1, 2]; with nothing checked the result is an
        // empty list, never null.
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_option_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        holder.name.setText(labels.get(position));
        holder.check.setChecked(checked.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than the bound one; NO_POSITION means the
                // row is leaving the list.
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                // The new value is taken before clearing, so in single mode tapping the already
                // checked row 2 yields false and leaves every row unchecked.
                boolean value = !checked.get(index);
                if (!multiple) {
                    for (int i = 0; i < checked.size(); i++) {
                        checked.set(i, false);
                    }
                }
                checked.set(index, value);
                // A full refresh is needed because in single mode rows other than the tapped one
                // may have changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_option_name);
            check = itemView.findViewById(R.id.cb_option_checked);
        }
    }
}
