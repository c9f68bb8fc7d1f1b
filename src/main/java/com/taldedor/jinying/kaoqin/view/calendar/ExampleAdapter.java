/*
 * Shows the string array R.array.titles as a list of single-text rows inflated from kaoqin_item.
 * The RecyclerView callbacks delegate to the public methods createExampleViewHolder and
 * bindExampleViewHolder. A tap on a row only logs that row's adapter position.
 */
package com.taldedor.jinying.kaoqin.view.calendar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;

public class ExampleAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;

    private String[] titles;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createExampleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        bindExampleViewHolder((ExampleViewHolder) recycleHolder, position);
    }

    public ExampleAdapter(Context context) {
        // The titles are read once here, so the list keeps this content for the adapter's
        // lifetime.
        titles = context.getResources().getStringArray(R.array.titles);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ExampleViewHolder createExampleViewHolder(ViewGroup parent, int viewType) {
        return new ExampleViewHolder(inflater.inflate(R.layout.kaoqin_item, parent, false));
    }


    public void bindExampleViewHolder(ExampleViewHolder holder, int position) {
        // position indexes titles directly; getItemCount reports titles.length, which keeps it in
        // range.
        holder.titleView.setText(titles[position]);
    }

    @Override
    public int getItemCount() {
        return titles == null
                ? 0
                : titles.length;
    }

    public static class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ExampleViewHolder(final View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current position, or NO_POSITION when the
                    // holder is no longer bound to an item.
                    Log.d("ViewHolder", "onClick--> position = " + getAdapterPosition());
                }
            });
        }
    }
}
