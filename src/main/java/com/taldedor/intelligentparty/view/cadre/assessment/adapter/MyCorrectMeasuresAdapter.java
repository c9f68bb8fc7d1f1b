package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import java.util.List;

/**
 * One row per CorrectContentBean, showing its title, replyContent.
 */
public class MyCorrectMeasuresAdapter extends RecyclerView.Adapter<MyCorrectMeasuresAdapter.ViewHolder> {

    private Context context;
    private List<CorrectContentBean> data;

    public MyCorrectMeasuresAdapter(Context context, List<CorrectContentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_correct_measures, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CorrectContentBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvReplyContent.setText(text(item.replyContent));
        holder.llChildren.removeAllViews();
        List<CorrectContentBean.ContentQuestion> children = item.questionList;
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                final CorrectContentBean.ContentQuestion child = children.get(i);
                TextView childView = new TextView(holder.llChildren.getContext());
                childView.setPadding(0, 8, 0, 8);
                childView.setText(text(child.title) + "  " + text(child.measureContentLocal));
                holder.llChildren.addView(childView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvReplyContent;
        LinearLayout llChildren;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvReplyContent = (TextView) itemView.findViewById(R.id.tv_reply_content);
            llChildren = (LinearLayout) itemView.findViewById(R.id.ll_children);
        }
    }
}
