/*
 * Shows a read-only list of appraisal questions with one row per item: an icon-prefixed numbered
 * title, then either the recorded score or a nested option list, then optional proof text and a
 * proof grid. The constructor prepares two scaled icon spans once, and every bind reuses them.
 * onBindViewHolder picks the row's layout from scoreType and proofEnable and builds fresh nested
 * adapters for options and proof items on each bind. getItemCount treats a null question list as
 * empty.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class AppraisalManageAppraisalQuestionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<GroupInfo.PingStandardVOS> questions;
    /**
     * Built once in the constructor and shared by all rows: the title icons for score-type and
     * choice-type questions.
     */
    private ImageSpan scoreIconSpan,choiceIconSpan;

    public AppraisalManageAppraisalQuestionAdapter(Context context, List<GroupInfo.PingStandardVOS> questions) {
        this.context = context;
        this.questions = questions;
        Bitmap bmpScoreIcon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.png_pingfen_xq);
        Bitmap bmpChoiceIcon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.png_xuanze);
        int bmpWidth = bmpScoreIcon.getWidth();
        int bmpHeight = bmpScoreIcon.getHeight();
        // This factor makes the score icon's height equal to the pixel value DimensionUtil.dip2px
        // gives for 18; e.g. a 36 px high icon with dip2px returning 54 gives 1.5.
        float scaleWidth = (DimensionUtil.dip2px(context, 18.0F))
                / (float) bmpHeight;
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio, so a 36x36 px icon becomes 54x54 in
        // that example.
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap2 = Bitmap.createBitmap(bmpScoreIcon, 0, 0, bmpWidth, bmpHeight, matrix,
                true);
        Bitmap bitmap3 = Bitmap.createBitmap(bmpChoiceIcon, 0, 0, bmpWidth, bmpHeight, matrix,
                true);
        // ALIGN_BASELINE sits the icon on the title's text baseline.
        scoreIconSpan = new ImageSpan(context, bitmap2, ImageSpan.ALIGN_BASELINE);
        choiceIconSpan = new ImageSpan(context, bitmap3, ImageSpan.ALIGN_BASELINE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_appraisal_manage_appraisal_question, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recyclerHolder, int position) {
        ViewHolder holder = (ViewHolder) recyclerHolder;
        // scoreType "1" rows show the score text and hide the option list; "2" rows do the
        // reverse.
        if ("1".equals(questions.get(position).scoreType)){
            // The span covers only "type" (characters 0 to 4), which the icon replaces; the four
            // trailing spaces stay as a gap before the number.
            SpannableString span = new SpannableString("type    ");
            span.setSpan(scoreIconSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvQuestionTitle.setText(span);
            // Appending after setText keeps the span; position 0 with content "Q" reads as icon,
            // spaces, then "1、Q".
            holder.tvQuestionTitle.append(String.valueOf(position+1)+"、"+questions.get(position).content);
            holder.tvScore.setVisibility(View.VISIBLE);
            holder.rvOptionList.setVisibility(View.GONE);
            holder.tvScore.setText(questions.get(position).localAppraisalScore);
        }else if ("2".equals(questions.get(position).scoreType)){
            SpannableString span = new SpannableString("type    ");
            span.setSpan(choiceIconSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvQuestionTitle.setText(span);
            holder.tvQuestionTitle.append(String.valueOf(position+1)+"、"+questions.get(position).content);
            holder.tvScore.setVisibility(View.GONE);
            holder.rvOptionList.setVisibility(View.VISIBLE);
            // A new layout manager and option adapter are set on every bind, so a recycled row
            // never shows the options of the question it held before.
            holder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Each bind fills its own optionList, so rows do not share option data. A
            // null optionInfoList leaves it empty.
            List<GroupInfo.OptionInfo> optionList = new ArrayList<>();
            if (questions.get(position).optionInfoList != null) {
                optionList.addAll(questions.get(position).optionInfoList);
            }
            AppraisalManageAppraisalQuestionOptionAdapter adapter = new AppraisalManageAppraisalQuestionOptionAdapter(context, optionList);
            holder.rvOptionList.setAdapter(adapter);
        }

        //佐证信息
        if ("1".equals(questions.get(position).proofEnable)){
            if (TextUtils.isEmpty(questions.get(position).localProofContent)
                    && (questions.get(position).localProofList == null || questions.get(position).localProofList.size() == 0)){
                holder.llProofLayout.setVisibility(View.GONE);
            }else {
                holder.llProofLayout.setVisibility(View.VISIBLE);
                // Inside a shown block, the text line hides on its own when only proof items
                // exist.
                if (TextUtils.isEmpty(questions.get(position).localProofContent)){
                    holder.tvProofContent.setVisibility(View.GONE);
                }else {
                    holder.tvProofContent.setVisibility(View.VISIBLE);
                    holder.tvProofContent.setText(questions.get(position).localProofContent);
                }
                // With nested scrolling off, the inner grid does not scroll by itself and leaves
                // scrolling to the outer list.
                holder.rvProofList.setNestedScrollingEnabled(false);
                // Four proof items per row; e.g. six items fill one full row and two places of the
                // next.
                holder.rvProofList.setLayoutManager(new GridLayoutManager(context,4,RecyclerView.VERTICAL,false));
                AddAppraisalQuestionProofAdapter proofAdapter = new AddAppraisalQuestionProofAdapter(context,
                        questions.get(position).localProofList,false);
                holder.rvProofList.setAdapter(proofAdapter);
            }
        }else {
            // Hidden whenever proofEnable is anything but "1", including null.
            holder.llProofLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null question list shows no rows instead of failing.
        return questions == null ? 0: questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tvQuestionTitle;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.ll_proof_layout)
        LinearLayout llProofLayout;
        @BindView(R.id.tv_proof_content)
        TextView tvProofContent;
        @BindView(R.id.rv_proof_list)
        RecyclerView rvProofList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
