/*
 * A generic BaseAdapter that draws each row of a caller-supplied list through a ViewHolder.
 * getView picks a layout for the position, asks the current holder for a recycled or new row
 * holder, and then hands that holder and the item to the subclass's bindView. The add and clear
 * helpers change the list in place and call notifyDataSetChanged so the list view redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    /**
     * Optional layout resources. When any are given, getLayoutIdFor returns an index into this
     * array rather than a resource id.
     */
    protected int[] layoutIds;
    protected LayoutInflater inflater;
    /**
     * Starts as an empty holder that exists only so getHolder can be called on it. Each getView
     * then replaces it with the holder of the row being drawn.
     */
    protected ViewHolder viewHolder = new ViewHolder();

    public ItemListAdapter(Context context, List<T> items, int... layoutId) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = getLayoutId2(position);
        //1.获得Holder
        viewHolder = viewHolder.getHolder(context, position, convertView, parent, layoutId);
        //2.绑定数据
        bindView(viewHolder, position, items.get(position));
        //3.返回convertView
        return viewHolder.getView(layoutId);
    }

    /**
     * With layoutIds {A, B} and getLayoutIdFor returning 1, the row uses B. With no layoutIds,
     * getViewTypeFor's result is used directly as the layout resource, so subclasses that rely on
     * that path must override it.
     */
    private int getLayoutId2(int position) {
        if (layoutIds == null || layoutIds.length == 0) {
            return getViewTypeFor(position, items.get(position));
        }
        return layoutIds[getLayoutIdFor(position, items.get(position))];
    }

    public boolean addAll(List<T> data) {
        boolean addAll = items.addAll(data);
        notifyDataSetChanged();
        return addAll;
    }

    public boolean addAllAt(int idx, List data) {
        boolean addAll = items.addAll(idx, data);
        notifyDataSetChanged();
        return addAll;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public abstract void bindView(ViewHolder viewHolder, int position, T item);

    public T getItemAt(int idx) {
        return items.get(idx);
    }

    public int getLayoutIdFor(int position, T t) {
        return 0;
    }

    public int getViewTypeFor(int position, T t) {
        return 0;
    }

}
