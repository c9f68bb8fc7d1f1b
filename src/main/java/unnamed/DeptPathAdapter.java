/*
 * RecyclerView adapter over a list of departments. Each row shows the department name with a
 * checkbox ticked from the item's checked flag. A row tap reports the view and the current
 * position to the listener; updateData swaps in a new list and redraws.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.calrira.bean.PickLinkmanBean;
import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * One row per Dept_data, showing its Dept_name. A tap on a row goes to the click listener.
 */
public class DeptPathAdapter extends RecyclerView.Adapter<DeptPathAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; updateData replaces it, and a null list shows no rows.
     */
    private List<PickLinkmanBean.Dept_data> data;
    private OnItemClickListener onItemClickListener;

    public DeptPathAdapter(Context context, List<PickLinkmanBean.Dept_data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context keeps the parent's theme; the stored context is not
        // used here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dept_path, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PickLinkmanBean.Dept_data item = data.get(position);
        holder.tvDeptName.setText(text(item.getDept_name()));
        // The checkbox is made visible on every bind, whatever state the recycled view had.
        holder.cbChecked.setVisibility(View.VISIBLE);
        // Set on each bind because recycled rows would otherwise keep another item's tick.
        holder.cbChecked.setChecked(item.isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time; NO_POSITION means the row is leaving, so
                    // the tap is ignored.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Only the position goes out, so the listener must look the item up in its own
                    // list.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item animation.
     */
    public void updateData(List<PickLinkmanBean.Dept_data> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Null becomes "", and any other value its String.valueOf text.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeptName;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            super(itemView);
            // The child views are looked up once per holder and reused on each bind.
            tvDeptName = (TextView) itemView.findViewById(R.id.tv_dept_name);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
