/*
 * Edits the options of a custom index in place. Each row's EditText writes its text into the
 * OptionInfo at the row's adapter position, and the score label asks the listener to set that
 * option's score. Both listeners are attached once per holder in onCreateViewHolder and look up
 * the position when they fire, so a recycled holder always writes to the row it shows now. The
 * holder's binding flag is raised while onBindViewHolder sets the text, so that filling a row is
 * not taken as typing. getOptions hands back the same list the adapter was built with.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * The options of a custom index: the option text is typed in the row, the score is set on another
 * screen that the score link asks the listener to open.
 */
public class AddCustomIndexOptionAdapter extends RecyclerView.Adapter<AddCustomIndexOptionAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list itself: typed names are written into its objects, and getOptions returns
     * this same reference.
     */
    private List<GroupInfo.OptionInfo> data;
    private OnSetScoreListener onSetScoreListener;

    public AddCustomIndexOptionAdapter(Context context, List<GroupInfo.OptionInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_custom_index_option, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Attached here once per holder rather than in onBindViewHolder, so a recycled row never
        // piles up several watchers.
        holder.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int position = holder.getAdapterPosition();
                // No write while bind is setting the text, when the row has no position, or when
                // the position is past the end of the list, e.g. after options were removed from
                // the list before the adapter was notified.
                if (!holder.binding && position != RecyclerView.NO_POSITION && position < data.size()) {
                    data.get(position).name = s.toString();
                }
            }
        });
        holder.tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // Taps without a listener or on a row with no position are ignored.
                if (onSetScoreListener != null && position != RecyclerView.NO_POSITION) {
                    onSetScoreListener.onSetScore(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GroupInfo.OptionInfo option = data.get(position);
        // Raised around setText so the afterTextChanged it triggers does not write the shown text
        // back into the option.
        holder.binding = true;
        // Rows are numbered from 1 in the hint: position 0 shows "选项1".
        holder.etName.setHint("选项" + (position + 1));
        holder.etName.setText(option.name == null ? "" : option.name);
        holder.binding = false;
        // A null or empty score shows "设置分值"; a score of "5" shows "分值: 5".
        holder.tvScore.setText(option.score == null || option.score.isEmpty() ? "设置分值" : "分值: " + option.score);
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

    public interface OnSetScoreListener {
        /**
         * pos is the adapter position of the option whose score should be set.
         */
        void onSetScore(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        EditText etName;
        TextView tvScore;
        /**
         * True only during the setText in onBindViewHolder; the text watcher checks it.
         */
        boolean binding;

        ViewHolder(View itemView) {
            super(itemView);
            etName = (EditText) itemView.findViewById(R.id.et_name);
            tvScore = (TextView) itemView.findViewById(R.id.tv_score);
        }
    }
}
