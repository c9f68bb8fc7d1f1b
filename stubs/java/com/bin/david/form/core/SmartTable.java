/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: a table
 * of beans. setData(list) makes one row per bean and one column per @SmartColumn field (group titles from
 * parent above them), shown as an Android TableLayout that scrolls sideways; a click on a cell goes to the
 * TableData's listeners.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.ArrayList;
import java.util.List;

/**
 * The SmartTable library's own view draws the whole table on a canvas and can zoom it; this stub
 * instead builds one TextView per cell in a TableLayout inside a HorizontalScrollView, so it only
 * scrolls sideways and the number of views grows with rows times columns.
 */
public class SmartTable<T> extends HorizontalScrollView {

    private final TableConfig config = new TableConfig();
    private final TableLayout tableLayout;
    private TableData<T> tableData;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        tableLayout = new TableLayout(context);
        addView(tableLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /** Shows the beans, one row each; the columns come from the first bean's class. */
    public TableData<T> setData(List<T> data) {
        List<T> rows = data == null ? new ArrayList<T>() : data;
        Class<?> beanClass = rows.isEmpty() || rows.get(0) == null ? Object.class : rows.get(0).getClass();
        com.bin.david.form.annotation.SmartTable table =
                beanClass.getAnnotation(com.bin.david.form.annotation.SmartTable.class);
        tableData = new TableData<>(table == null ? "" : table.name(), rows, beanClass);
        render(rows);
        return tableData;
    }

    private void render(List<T> rows) {
        tableLayout.removeAllViews();
        List<Column> columns = tableData.getColumns();
        int first = config.showYSequence ? 1 : 0;
        if (config.showTableTitle && !tableData.getTableName().isEmpty()) {
            TableRow title = new TableRow(getContext());
            TextView name = cell(tableData.getTableName(), true);
            TableRow.LayoutParams span = new TableRow.LayoutParams();
            span.span = columns.size() + first;
            title.addView(name, span);
            tableLayout.addView(title);
        }
        if (config.showXSequence) {
            TableRow letters = new TableRow(getContext());
            if (first == 1) {
                letters.addView(cell("", true));
            }
            for (int i = 0; i < columns.size(); i++) {
                letters.addView(cell(columnLetters(i), true));
            }
            tableLayout.addView(letters);
        }
        boolean hasGroups = false;
        for (Column column : columns) {
            hasGroups |= !column.getParent().isEmpty();
        }
        if (hasGroups) {
            TableRow groups = new TableRow(getContext());
            if (first == 1) {
                groups.addView(cell("", true));
            }
            for (int i = 0; i < columns.size(); ) {
                String parent = columns.get(i).getParent();
                int end = i + 1;
                while (end < columns.size() && !parent.isEmpty() && parent.equals(columns.get(end).getParent())) {
                    end++;
                }
                TableRow.LayoutParams span = new TableRow.LayoutParams();
                span.span = end - i;
                groups.addView(cell(parent, true), span);
                i = end;
            }
            tableLayout.addView(groups);
        }
        TableRow titles = new TableRow(getContext());
        if (first == 1) {
            titles.addView(cell("", true));
        }
        for (Column column : columns) {
            titles.addView(cell(column.getColumnName(), true));
        }
        tableLayout.addView(titles);
        for (int row = 0; row < rows.size(); row++) {
            TableRow tableRow = new TableRow(getContext());
            if (first == 1) {
                tableRow.addView(cell(String.valueOf(row + 1), true));
            }
            for (int col = 0; col < columns.size(); col++) {
                TextView value = cell(columns.get(col).format(row), false);
                final int c = col;
                final int r = row;
                value.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tableData.onCellClick(c, r);
                    }
                });
                tableRow.addView(value);
            }
            tableLayout.addView(tableRow);
        }
    }

    private static String columnLetters(int index) {
        StringBuilder letters = new StringBuilder();
        for (int i = index; i >= 0; i = i / 26 - 1) {
            letters.insert(0, (char) ('A' + i % 26));
        }
        return letters.toString();
    }

    private TextView cell(String text, boolean header) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        if (config.rowHeight > 0) {
            view.setMinHeight((int) (config.rowHeight * density));
        }
        if (header) {
            view.setBackgroundColor(0xFFF2F2F2);
            view.setTextColor(Color.DKGRAY);
        } else if (config.contentBackground != null) {
            view.setBackgroundColor(config.contentBackground.getBackgroundColor());
        }
        return view;
    }
}
