/*
 * Wraps one inflated list row and links it to its holder through the view tag. It caches child
 * lookups so bind code can set text, colour, visibility and listeners by id in chained calls.
 * getHolder chooses between reusing the holder of a recycled row and building a new holder that
 * inflates a fresh row.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

public class ViewHolder {
    protected Context context;
    protected int position;//当前对应的下标
    protected int layoutId;
    private SparseArray<View> viewsById = new SparseArray<>();//缓存已找到的view
    private View itemView;//表示当前条目(也就是listView当前的item)
    private SparseArray<View> inflatedViews = new SparseArray<View>();

    protected ViewHolder() {
    }

    /**
     * inflatedViews is a fresh, empty field at this point, so the constructor always inflates a
     * row and tags it with this holder.
     */
    protected ViewHolder(Context context, int index, ViewGroup parent, int layoutId) {
        itemView = inflatedViews.get(layoutId);

        this.position = index;
        this.context = context;
        this.layoutId = layoutId;

        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            inflatedViews.put(layoutId, itemView);
            itemView.setTag(this);
        }
    }

    @SuppressWarnings("unchecked")
    public <BVH extends ViewHolder> BVH getHolder(Context context, int index, View view, ViewGroup parent, int layoutId) {
        if (view == null) {
            return (BVH) new ViewHolder(context, index, parent, layoutId);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // A recycled row inflated from another layout is not rebound; a new holder with a fresh
        // row is made instead.
        if (holder.layoutId != layoutId) {
            return (BVH) new ViewHolder(context, index, parent, layoutId);
        }
        holder.setPosition(index);
        return (BVH) holder;
    }

    /**
     * Returns the row only for the layout this holder inflated; any other id gives null.
     */
    public View getView(int layoutId) {
        return inflatedViews.get(layoutId);
    }

    public <V extends View> V findView(int viewId) {
        View view = viewsById.get(viewId);
        // A null lookup result is stored too, but get returns null for it, so the search repeats
        // on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewsById.put(viewId, view);
        }

        return (V) view;
    }

    public void setPosition(int index) {
        position = index;
    }

    public ViewHolder setText2(int resId, String text) {
        ((TextView) findView(resId)).setText(text);
        return this;
    }

    public ViewHolder setTextColor2(int resId, int colorRes) {
        ((TextView) findView(resId)).setTextColor(context.getResources().getColor(colorRes, null));
        return this;
    }

    public ViewHolder setBackgroundRes(int resId, int backgroundRes) {
        findView(resId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setVisible(int resId, boolean visible) {
        findView(resId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setVisibility2(int resId, int visible) {
        findView(resId).setVisibility(visible);
        return this;
    }

    public ViewHolder setChecked2(int resId, boolean checked) {
        ((Checkable) findView(resId)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener2(int resId, View.OnClickListener onClickListener) {
        findView(resId).setOnClickListener(onClickListener);
        return this;
    }
}
