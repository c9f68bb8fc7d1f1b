/*
 * Feeds a BaseAdapter-backed list with one bar chart per entry, taking each chart's data from the
 * entry's barData field. getItemId returns the position, so ids shift whenever entries are added
 * or removed.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.activity.ManuscriptStatisticsActivity;

import java.util.List;

/**
 * One chart row per statistics item: the grouped bar chart of its bar data.
 */
public class ManuscriptStatisticsAdapter extends BaseAdapter {

    private Context context;
    private List<ManuscriptStatisticsActivity.ChartData> data;

    public ManuscriptStatisticsAdapter(Context context, List<ManuscriptStatisticsActivity.ChartData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws on a null list, though getCount then reports zero rows, so the list has nothing
        // to ask for.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its chart view, but the chart still receives new data on every
        // call, so no row shows the bars of an earlier one.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manuscript_statistics, parent, false);
        }
        BarChart barChart = (BarChart) convertView.findViewById(R.id.bar_chart);
        barChart.setData(data.get(position).barData);
        // The description label is turned off on each bind, and invalidate then redraws the chart
        // with the data just set.
        barChart.getDescription().setEnabled(false);
        barChart.invalidate();
        return convertView;
    }
}
