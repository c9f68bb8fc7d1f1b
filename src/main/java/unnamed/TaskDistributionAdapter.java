/*
 * Binds task entries into RecyclerView rows that show a title, creator name and creation time. A
 * tapped row's position is reported to an OnItemClickListener. The task list is kept by reference
 * and never copied. Each text is set on every bind, so recycled rows never keep stale values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.task.bean.TaskTreeBean;

import java.util.List;

public class TaskDistributionAdapter extends RecyclerView.Adapter<TaskDistributionAdapter.TaskViewHolder> {
    private Context context;

    private OnItemClickListener itemClickListener;

    /**
     * Must not be null: getItemCount calls size() on it directly, unlike ReceiverAdapter's null
     * guard.
     */
    private List<TaskTreeBean.TaskList> taskList;

    public class TaskViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView personView;
        private TextView timeView;

        public TaskViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_bution_title_view);
            personView = itemView.findViewById(R.id.text_bution_person_view);
            timeView = itemView.findViewById(R.id.text_bution_time_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TaskDistributionAdapter(Context context, List<TaskTreeBean.TaskList> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_distribution_view, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, final int position) {

        // Null fields become empty strings instead of being skipped. Otherwise a recycled holder
        // would still show the previous task's text.
        if (taskList.get(position).taskTitle != null) {
            holder.titleView.setText(taskList.get(position).taskTitle);
        } else {
            holder.titleView.setText("");
        }

        if (taskList.get(position).createEName != null) {
            holder.personView.setText(taskList.get(position).createEName);
        } else {
            holder.personView.setText("");
        }

        if (taskList.get(position).createTime != null) {
            holder.timeView.setText(taskList.get(position).createTime);
        } else {
            holder.timeView.setText("");
        }


        // The captured position is passed to the listener, which must be set through
        // setOnItemClickListener before any row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
