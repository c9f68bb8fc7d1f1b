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
 * One row per AaData, showing its title, "满分 " + text(ITEM.maxScore), "截止 " + (ITEM.expiryDate > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ITEM.expiryDate)) : "").
 */
public class ExamPaperAdapter extends BaseAdapter {

    private Context context;
    private List<MyExamListBean.AaData> data = new java.util.ArrayList<>();

    public ExamPaperAdapter(Context context) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam_paper, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyExamListBean.AaData item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvMaxScore.setText(text("满分 " + text(item.maxScore)));
        holder.tvExpiryDate.setText(text("截止 " + (item.expiryDate > 0 ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(item.expiryDate)) : "")));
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
        TextView tvMaxScore;
        TextView tvExpiryDate;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMaxScore = (TextView) itemView.findViewById(R.id.tv_max_score);
            tvExpiryDate = (TextView) itemView.findViewById(R.id.tv_expiry_date);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
