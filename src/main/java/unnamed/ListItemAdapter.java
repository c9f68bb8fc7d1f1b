package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行用 ItemHolder 缓存控件，子类在 bindView 中绑定数据。
 * The first layout id is the row layout.
 */
public abstract class ListItemAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected int[] layoutIds;
    protected LayoutInflater inflater;

    public ListItemAdapter(Context context, List<T> items, int... layoutIds) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutIds;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutIds[0], parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        bindView(holder, position, items.get(position));
        return convertView;
    }

    public abstract void bindView(ItemHolder holder, int position, T item);
}
