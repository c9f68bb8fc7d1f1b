package com.taldedor.intelligentparty.view.onlineexam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlineexam.bean.MyExamListBean;

import java.util.List;

/**
 * One row per AaData, showing its title, "得分 " + text(ITEM.myScore) + " / " + text(ITEM.maxScore), "排名 " + text(ITEM.myRank).
 */
public class ExamPaperHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<MyExamListBean.AaData> data = new java.util.ArrayList<>();

    public ExamPaperHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_paper_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyExamListBean.AaData item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvMyScore.setText(text("得分 " + text(item.myScore) + " / " + text(item.maxScore)));
        holder.tvMyRank.setText(text("排名 " + text(item.myRank)));
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isChooseUser);
        return convertView;
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void addData(MyExamListBean.AaData item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public List<MyExamListBean.AaData> getData() {
        return data;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvTitle;
        TextView tvMyScore;
        TextView tvMyRank;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMyScore = (TextView) itemView.findViewById(R.id.tv_my_score);
            tvMyRank = (TextView) itemView.findViewById(R.id.tv_my_rank);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
