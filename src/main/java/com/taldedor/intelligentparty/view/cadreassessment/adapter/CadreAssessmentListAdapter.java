/*
 * Lists assessment questionnaires and sends each tap to one of two screens according to
 * examination_status. Rows show the title, publisher name and creation time, with null values
 * shown as empty text. Status "0" gives a grey title and the png_kaohe_g icon, and a tap opens
 * AddCadreAssessmentQuestionnaireActivity. Status "1" gives a darker title and png_kaohe_y, and a
 * tap opens CadreAssessmentQuestionnaireDetailActivity.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.view.cadreassessment.activity.AddCadreAssessmentQuestionnaireActivity;
import com.taldedor.intelligentparty.view.cadreassessment.activity.CadreAssessmentQuestionnaireDetailActivity;

import java.util.List;

/**
 * 干部考核
 */
public class CadreAssessmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and only read. A null list shows no rows.
     */
    private List<QuestionnairePublishBean> questionnaires;
    private Context context;

    public CadreAssessmentListAdapter(Context context, List<QuestionnairePublishBean> questionnaires){
        this.context = context;
        this.questionnaires = questionnaires;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the same row layout as the notice list adapter, so both holders bind the same
        // ids.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_decision_implement_notice, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Texts are set on both branches so a recycled holder shows nothing from a previous row.
        if(questionnaires.get(position).examination_title != null){
            viewHolder.tvTitle.setText(questionnaires.get(position).examination_title);
        }else {
            viewHolder.tvTitle.setText("");
        }
        if(questionnaires.get(position).publishername != null){
            viewHolder.tvName.setText(questionnaires.get(position).publishername);
        }else {
            viewHolder.tvName.setText("");
        }
        if(questionnaires.get(position).creat_time != null){
            viewHolder.tvTime.setText(questionnaires.get(position).creat_time);
        }else {
            viewHolder.tvTime.setText("");
        }
        // Status is compared as a string, so null is handled without error. A value other than "0"
        // or "1" sets neither colour nor icon, and the row keeps whatever its holder last showed.
        if("0".equals(questionnaires.get(position).examination_status)){
            viewHolder.tvTitle.setTextColor(Color.parseColor("#666666"));
            viewHolder.ivIcon.setImageResource(R.mipmap.png_kaohe_g);
        }else if("1".equals(questionnaires.get(position).examination_status)){
            viewHolder.tvTitle.setTextColor(Color.parseColor("#333333"));
            viewHolder.ivIcon.setImageResource(R.mipmap.png_kaohe_y);
        }
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Statuses other than "0" and "1" match neither test, so tapping such a row starts
                // nothing.
                if("0".equals(questionnaires.get(position).examination_status)){
                    Intent intent = new Intent(context, AddCadreAssessmentQuestionnaireActivity.class);
                    // Both screens receive only examination_id, under the key "id".
                    intent.putExtra("id",questionnaires.get(position).examination_id);
                    context.startActivity(intent);
                }else if("1".equals(questionnaires.get(position).examination_status)){
                    Intent intent = new Intent(context, CadreAssessmentQuestionnaireDetailActivity.class);
                    intent.putExtra("id",questionnaires.get(position).examination_id);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list renders as zero rows.
        return questionnaires == null ? 0 : questionnaires.size();
    }

    /**
     * Its fields are filled by the generated binding class during ButterKnife.bind in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
