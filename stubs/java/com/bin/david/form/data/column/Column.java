/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: one column: a field of the row beans, its title and group title.
 */
package com.bin.david.form.data.column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {

    private final String columnName;
    private final String parent;
    private final Field field;
    private final List<T> datas = new ArrayList<>();

    public Column(String columnName, String parent, Field field) {
        this.columnName = columnName;
        this.parent = parent;
        this.field = field;
        field.setAccessible(true);
    }

    public String getColumnName() {
        return columnName;
    }

    public String getParent() {
        return parent;
    }

    /** The values of this column, one per row. */
    public List<T> getDatas() {
        return datas;
    }

    @SuppressWarnings("unchecked")
    public void fill(List<?> rows) {
        datas.clear();
        for (Object row : rows) {
            try {
                datas.add((T) field.get(row));
            } catch (IllegalAccessException e) {
                datas.add(null);
            }
        }
    }

    /** The text shown for a row's value ("" for none). */
    public String format(int row) {
        Object value = row < datas.size() ? datas.get(row) : null;
        return value == null ? "" : String.valueOf(value);
    }
}
