/*
 * Lists the options of a vote's statistics, each prefixed with a letter label built from its
 * 1-based position, for example "A. " for the first and "AA. " for the twenty-seventh. Only the
 * option titles are read from the list.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteStatisticsBean;

import java.util.List;

public class VoteStatisticsContentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<VoteStatisticsBean.OptionResult> options;

    public VoteStatisticsContentAdapter(Context context, List<VoteStatisticsBean.OptionResult> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_vote_statistics_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The label helper expects a 1-based number, and since position is never negative the null
        // branch is not reached from here.
        int number = position + 1;
        String name = toLetterLabel(number);
        // A null option_title is appended as the text "null".
        viewHolder.tvName.setText(name + ". " + options.get(position).option_title);
    }

    // Converts a 1-based number to a spreadsheet-style letter label (1 -> A, 27 -> AA).
    private static String toLetterLabel(int number) {
        if (number <= 0) {
            return null;
        }
        String letter = "";
        // Working from a 0-based value lets % 26 map straight onto 'A'..'Z'. Each extra digit
        // takes one more away because this system has no zero digit. Example with 28: 27 gives 'B'
        // and leaves 1; the next pass lowers that to 0 and gives 'A', so the result is "AB".
        number--;
        do {
            if (letter.length() > 0) {
                number--;
            }
            letter = ((char) ((number % 26) + 'A')) + letter;
            // Subtracting the remainder first makes the division exact. The loop ends once no
            // higher digit remains.
            number = (number - (number % 26)) / 26;
        } while (number > 0);

        return letter;
    }

    @Override
    public int getItemCount() {
        // A null option list is treated as empty.
        return options == null ? 0 : options.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
