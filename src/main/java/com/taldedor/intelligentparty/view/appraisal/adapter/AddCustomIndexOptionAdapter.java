package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * One row per OptionInfo, showing its name, score. Its "评分" link goes to the listener.
 */
public class AddCustomIndexOptionAdapter extends RecyclerView.Adapter<AddCustomIndexOptionAdapter.ViewHolder> {

    private Context context;
    private List<GroupInfo.OptionInfo> data;
    private OnSetScoreListener onSetScoreListener;

    public AddCustomIndexOptionAdapter(Context context, List<GroupInfo.OptionInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_custom_index_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupInfo.OptionInfo item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvScore.setText(text(item.score));
        holder.tvSetScore.setVisibility(View.VISIBLE);
        holder.tvSetScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSetScoreListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onSetScoreListener.onSetScore(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<GroupInfo.OptionInfo> getOptions() {
        return data;
    }

    public void setOnSetScoreListener(OnSetScoreListener listener) {
        this.onSetScoreListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnSetScoreListener {
        void onSetScore(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvScore;
        TextView tvSetScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
            tvSetScore = (TextView) itemView.findViewById(R.id.tv_set_score);
        }
    }
}
