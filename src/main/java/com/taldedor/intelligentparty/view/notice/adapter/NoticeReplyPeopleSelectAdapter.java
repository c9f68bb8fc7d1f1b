package com.taldedor.intelligentparty.view.notice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeReplySituationBean;

import java.util.List;

public class NoticeReplyPeopleSelectAdapter extends RecyclerView.Adapter<NoticeReplyPeopleSelectAdapter.ViewHolder> {

    private Context context;

    private List<PartyBuildNoticeReplySituationBean> people;

    private OnSelectPeopleListener selectListener;


    public NoticeReplyPeopleSelectAdapter(Context context, List<PartyBuildNoticeReplySituationBean> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_reply_people_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The first row stands for everyone, people start at the second row
        if (position == 0) {
            holder.tvName.setText("全部人");
            holder.tvNum.setText("");
            holder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            if (people.get(position - 1).geteName() != null) {
                holder.tvName.setText(people.get(position - 1).geteName());
            } else {
                holder.tvName.setText("");
            }
            if (people.get(position - 1).getUnReadNum() > 0) {
                holder.tvNum.setText(String.valueOf(people.get(position - 1).getUnReadNum()));
            } else {
                holder.tvNum.setText("");
            }
            if (people.get(position - 1).isSelect()) {
                holder.llLayout.setBackgroundColor(Color.parseColor("#EDEDED"));
            } else {
                holder.llLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectPeopleListener(OnSelectPeopleListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        return people != null ? people.size() + 1 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_num)
        TextView tvNum;

        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectPeopleListener {
        void onSelect(int position);
    }

}
