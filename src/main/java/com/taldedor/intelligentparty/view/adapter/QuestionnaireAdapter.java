/*
 * Feeds a RecyclerView with questionnaires. Each row shows only its title, with the operation bar
 * and the relative layout hidden. Tapping the row opens the response screen and passes the
 * questionnaire's id and title. The token, sid and question URL are read from preferences once,
 * when the adapter is constructed.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.QuestionnaireResponseActivity;

import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<QuestionnaireBean> questions;
    private final String token;
    private final String sid;
    private final String questionUrl;


    public QuestionnaireAdapter(Context context, List<QuestionnaireBean> questions) {
        this.context = context;
        this.questions = questions;

        token = SpUtils.getString(context, "token", "");
        sid = SpUtils.getString(context, "sid", "");

        // Read through the application context rather than the passed one; it is an empty string
        // if never stored.
        questionUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
        ViewHolder viewHolder = (ViewHolder) recyclerHolder;
        // An empty string is set for a null title so that a recycled holder does not keep the
        // previous row's title.
        if (questions.get(position).title != null) {
            viewHolder.tvQuestionName.setText(questions.get(position).title);
        } else {
            viewHolder.tvQuestionName.setText("");
        }

        // These are hidden on every bind, and nothing in this adapter shows them again, so no row
        // displays them.
        viewHolder.rlLayout.setVisibility(View.GONE);
        viewHolder.llOperateLayout.setVisibility(View.GONE);

        // The click reads questions at tap time, using the position captured in this bind.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionnaireResponseActivity.class);
                // The id and the title are passed as they are, so the title extra can be null.
                intent.putExtra("id", questions.get(position).id);
                intent.putExtra("title", questions.get(position).title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // questions must be non-null, since size is called without the null check the list
        // adapters above use.
        return questions.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; ButterKnife.bind requires all
     * eight ids in the item layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_name)
        TextView tvQuestionName;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_publish)
        TextView tvPublish;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_close)
        TextView tvClose;
        @BindView(R.id.ll_operate_layout)
        LinearLayout llOperateLayout;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
