/*
 * Shows a list of receiver entries in a RecyclerView, each row with a name, time, title and a
 * status image. The adapter keeps the caller's list by reference rather than copying it. Row taps
 * go to an OnItemClickListener. Rows with status 0 show a delete control, which notifies an
 * OnDeleteListener and then removes the entry from that same list. Both listeners must be set
 * before users can tap rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.RececiverBean;

import java.util.List;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.ReceiverViewHolder> {
    private Context context;
    private OnItemClickListener clickListener;

    private OnDeleteListener deleteListener;

    /**
     * Held by reference, so removeItem also shrinks the list the caller passed in.
     */
    private List<RececiverBean.DataBean> receivers;

    public class ReceiverViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView titleView;
        private ImageView statusView;
        private TextView deleteView;

        public ReceiverViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.text_receiver_delete);
            statusView = itemView.findViewById(R.id.text_receiver_view);
            titleView = itemView.findViewById(R.id.text_title_receiver);
            nameView = itemView.findViewById(R.id.text_name_receiver);
            timeView = itemView.findViewById(R.id.text_time_receiver);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public ReceiverAdapter(Context context, List<RececiverBean.DataBean> receivers) {
        this.context = context;
        this.receivers = receivers;
    }

    @Override
    public ReceiverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receiver_view, parent, false);
        return new ReceiverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceiverViewHolder holder, final int position) {

        // Status 1 and 0 pick between two images; the same status value also drives the delete
        // control below.
        if (receivers.get(position).getTaskStatus() == 1) {
            holder.statusView.setImageResource(R.mipmap.png_yifabu);
        } else if (receivers.get(position).getTaskStatus() == 0) {
            holder.statusView.setImageResource(R.mipmap.png_weifabu);
        }

        holder.nameView.setText(receivers.get(position).getCreateEName());
        holder.timeView.setText(receivers.get(position).getCreateTime());
        holder.titleView.setText(receivers.get(position).getTaskTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time; removeItem's range refresh rebinds
                // later rows so their captured positions stay current.
                clickListener.onItemClick(position);
            }
        });

        // Only status 0 entries can be deleted from the list; status 1 hides the control entirely.
        if (receivers.get(position).getTaskStatus() == 1) {
            holder.deleteView.setVisibility(View.GONE);
        } else if (receivers.get(position).getTaskStatus() == 0) {
            holder.deleteView.setVisibility(View.VISIBLE);
        }

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, while the entry is still at position, and only then
                // is it removed locally.
                deleteListener.onDelete(position);
                removeItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (receivers != null) {
            return receivers.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Removes the entry, animates its removal, then rebinds the rows from position onward. For
     * example, deleting index 2 of 5 gives notifyItemRangeChanged(2, 4), so the shifted rows
     * capture their new positions for click handling.
     */
    public void removeItem(int position){
        receivers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,getItemCount());
    }
}
