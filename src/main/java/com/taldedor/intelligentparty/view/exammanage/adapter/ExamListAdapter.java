/*
 * Shows a list of exam papers in a RecyclerView. onCreateViewHolder inflates one item row, and
 * ViewHolder binds that row's views through ButterKnife. onBindViewHolder fills the row from the
 * AaData at the same position: the title, a participant count and a formatted deadline. Tapping a
 * row shows a warning if the deadline has passed, or otherwise opens ExamAnswerActivity for that
 * exam.
 */
package com.taldedor.intelligentparty.view.exammanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamAnswerActivity;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;

import java.util.List;

public class ExamListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read by position in onBindViewHolder and in the click listener; a null list is reported as
     * empty by getItemCount.
     */
    private List<MyExamListBean.AaData> items;

    public ExamListAdapter(Context context, List<MyExamListBean.AaData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A missing title gives an empty string, so a reused row never keeps the previous row's
        // title.
        if (items.get(position).title != null) {
            viewHolder.textviewExamPaperTitle.setText(items.get(position).title);
        } else {
            viewHolder.textviewExamPaperTitle.setText("");
        }
        // With isChooseUser set, the count shows actual over expected, so 3 and 10 give
        // 参考人数量:3/10; otherwise only the actual count appears, as 参考人数量:3.
        if (items.get(position).isChooseUser) {
            viewHolder.textviewNumberOfEntries.setText("参考人数量:" + items.get(position).actualParticipant + "/" + items.get(position).forecastParticipant);
        } else {
            viewHolder.textviewNumberOfEntries.setText("参考人数量:" + items.get(position).actualParticipant);
        }
        // expiryDate is a long formatted as year-month-day hour:minute here and compared with
        // System.currentTimeMillis below, so both uses treat it as epoch milliseconds.
        String endTime = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", items.get(position).expiryDate);
        viewHolder.textviewEndTime.setText("截止时间：" + endTime);
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deadline is checked when the row is tapped, not when it is bound, so a row
                // bound before the deadline still refuses once the deadline passes.
                if (System.currentTimeMillis() > items.get(position).expiryDate) {
                    Toast.makeText(context, "试卷截止时间已过", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, ExamAnswerActivity.class);
                    // The exam's unId is passed under the key examId.
                    intent.putExtra("examId", items.get(position).unId);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_exam_paper_title)
        TextView textviewExamPaperTitle;
        @BindView(R.id.textview_number_of_entries)
        TextView textviewNumberOfEntries;
        @BindView(R.id.textview_end_time)
        TextView textviewEndTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from view through the matching _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
