/*
 * Lists exam score summaries, one row per report, showing the title, participant count, deadline,
 * and highest, lowest and average scores. Each value follows a fixed label. Rows are filled in
 * onBindViewHolder directly from the reports list. Tapping any row opens
 * ExamResultPeopleListActivity with that report's unId passed as examId.
 */
package com.taldedor.intelligentparty.view.onlineexam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.onlineexam.activity.ExamResultPeopleListActivity;
import com.taldedor.intelligentparty.view.onlineexam.bean.ReportExamBean;

import java.util.List;

public class ExamScoreSummaryAdapter extends RecyclerView.Adapter {

    private List<ReportExamBean.AaDataBean> reports;
    private Context context;

    public ExamScoreSummaryAdapter(Context context, List<ReportExamBean.AaDataBean> reports){
        this.context = context;
        this.reports = reports;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_exam_score_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position1) {
        final int position = position1;
        ViewHolder holder = (ViewHolder) holder1;
        // A new listener is attached on each bind, replacing the one a recycled row had.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamResultPeopleListActivity.class);
                intent.putExtra("examId",reports.get(position).unId);
                context.startActivity(intent);
            }
        });

        // A null title clears the text so a recycled row shows no stale title.
        if(reports.get(position).title != null)
            holder.tvTitle.setText(reports.get(position).title);
        else{
            holder.tvTitle.setText("");
        }

        // When both counts are present the text reads actual/forecast, for example actual 8 and
        // forecast 10 give "8/10". A null forecast shows the actual count alone. A null actual
        // count shows only the label, whatever the forecast is.
        if(reports.get(position).forecastParticipant == null){
            if(reports.get(position).actualParticipant != null)
                holder.tvPeopleNum.setText("参考人数量:" + reports.get(position).actualParticipant);
            else{
                holder.tvPeopleNum.setText("参考人数量:");
            }
        }else{
            if(reports.get(position).actualParticipant != null)
                holder.tvPeopleNum.setText("参考人数量:" + reports.get(position).actualParticipant + "/" + reports.get(position).forecastParticipant);
            else{
                holder.tvPeopleNum.setText("参考人数量:");
            }
        }
        // Each score falls back to its bare label on null, so a recycled row does not keep an old
        // number.
        if(reports.get(position).highestAchievement != null)
            holder.tvMaxScore.setText("最高分:" + reports.get(position).highestAchievement);
        else{
            holder.tvMaxScore.setText("最高分:");
        }
        if(reports.get(position).minimumAchievement != null)
            holder.tvMinScore.setText("最低分:" + reports.get(position).minimumAchievement);
        else{
            holder.tvMinScore.setText("最低分:");
        }
        if(reports.get(position).averageAchievement != null)
            holder.tvAverageScore.setText("平均分:" + reports.get(position).averageAchievement);
        else{
            holder.tvAverageScore.setText("平均分:");
        }
        // expiryDate is formatted with the given pattern. A null result from DateUtil leaves only
        // the label.
        String time = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", reports.get(position).expiryDate);
        if(time != null)
            holder.tvTime.setText("截止时间:" + time);
        else{
            holder.tvTime.setText("截止时间:");
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes a null list.
        return reports == null ? 0 : reports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_max_score)
        TextView tvMaxScore;
        @BindView(R.id.tv_min_score)
        TextView tvMinScore;
        @BindView(R.id.tv_average_score)
        TextView tvAverageScore;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
