/*
 * Shared RecyclerView adapter: it keeps the context, the caller's list and layout ids, and
 * inflates every row from the first id. On each bind it asks the subclass's convert to fill the
 * row, then attaches a click handler that looks up the row's position at click time. add and clear
 * change the shared list and notify RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用适配器：行布局为第一个 layout id，子类在 convert 中绑定数据，点击整行回调 OnItemClickListener。
 * The list given to the constructor is the adapter's list: changes to it show after notifyDataSetChanged().
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemHolder> {
    protected Context context;
    protected List<T> items;
    protected int[] layoutIds;
    private OnItemClickListener<T> onItemClickListener;

    public BaseListAdapter(Context context, List<T> items, int... layoutIds) {
        this.context = context;
        this.items = items;
        this.layoutIds = layoutIds;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses layoutIds[0]; any further ids are unused here.
        return new ItemHolder(LayoutInflater.from(context).inflate(layoutIds[0], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        convert(holder, position, items.get(position));
        // A new click handler is set on each bind because recycled views move between positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the position at click time avoids a stale bound position after inserts.
                // NO_POSITION means the row is being removed, so the click is dropped.
                int current = holder.getAdapterPosition();
                if (onItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, current, items.get(current));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty.
        return items == null ? 0 : items.size();
    }

    protected abstract void convert(ItemHolder holder, int position, T item);

    public void add(T item) {
        items.add(item);
        // The new item is the last one: with 3 items, it lands at index 3 and only that slot is
        // animated.
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * The listener is read when a click happens, so it can be set before or after rows are bound.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }
}
