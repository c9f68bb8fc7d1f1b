/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: the rows of a table, its columns (from the bean's @SmartColumn fields) and the click listeners.
 */
package com.bin.david.form.data.table;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.data.column.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TableData<T> {

    public interface OnItemClickListener<T> {
        void onItemClick(Column column, String value, T t, int col, int row);
    }

    public interface OnColumnClickListener {
        void onColumnClick(Column column, List list, int col, int row);
    }

    public interface OnRowClickListener<T> {
        void onClick(Column column, T t, int col, int row);
    }

    private final String tableName;
    private final List<T> rows;
    private final List<Column> columns = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    private OnColumnClickListener onColumnClickListener;
    private OnRowClickListener<T> onRowClickListener;

    public TableData(String tableName, List<T> rows, Class<?> beanClass) {
        this.tableName = tableName;
        this.rows = rows;
        final List<Field> fields = new ArrayList<>();
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(SmartColumn.class) != null) {
                    fields.add(field);
                }
            }
        }
        // key (fixed) columns first, then by id
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                SmartColumn x = a.getAnnotation(SmartColumn.class);
                SmartColumn y = b.getAnnotation(SmartColumn.class);
                if (x.fixed() != y.fixed()) {
                    return x.fixed() ? -1 : 1;
                }
                return x.fixed() ? 0 : Integer.compare(x.id(), y.id());
            }
        });
        for (Field field : fields) {
            SmartColumn annotation = field.getAnnotation(SmartColumn.class);
            Column column = new Column(annotation.name().isEmpty() ? field.getName() : annotation.name(),
                    annotation.parent(), field);
            column.fill(rows);
            columns.add(column);
        }
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        onColumnClickListener = listener;
    }

    public void setOnRowClickListener(OnRowClickListener<T> listener) {
        onRowClickListener = listener;
    }

    /** A click on the cell of column col in row row. */
    public void onCellClick(int col, int row) {
        Column column = columns.get(col);
        T t = rows.get(row);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(column, column.format(row), t, col, row);
        }
        if (onColumnClickListener != null) {
            onColumnClickListener.onColumnClick(column, column.getDatas(), col, row);
        }
        if (onRowClickListener != null) {
            onRowClickListener.onClick(column, t, col, row);
        }
    }
}
