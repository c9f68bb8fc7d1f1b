/*
 * Shows a questionnaire's questions as rows to be answered, and writes each answer back into the
 * list of examination beans it was given; getExaminations returns that same list. Each row shows a
 * type icon and a numbered title. Below that it shows either a nested list of choices, for
 * single-choice (type "1") and multiple-choice (type "2") questions, or a tappable text for short
 * answers (type "3"). Tapping a choice changes isCheck on the option beans and rebinds the whole
 * outer list. The short-answer dialog stores its text in the first option's answer_content.
 */
package com.taldedor.intelligentparty.view.cadreassessment.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.QuestionnaireResponseBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.adapter.QuestionnaireResponseMultipleChoiceAdapter;
import com.taldedor.intelligentparty.view.adapter.QuestionnaireResponseSingleChoiceAdapter;

import java.util.List;

public class CadreAssessmentAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so every isCheck and answer_content edit lands in the caller's beans.
     */
    private List<QuestionnaireResponseBean.ExaminationListBean> examinations;
    private Context context;
    /**
     * Built once in the constructor and reused for every bound title of the matching type.
     */
    private final ImageSpan singleChoiceIcon;
    private final ImageSpan multipleChoiceIcon;
    private final ImageSpan shortAnswerIcon;

    public CadreAssessmentAnswerAdapter(Context context,
                                        List<QuestionnaireResponseBean.ExaminationListBean> examinations){
        this.context = context;
        this.examinations = examinations;

        Bitmap icon_danxuanti = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);
        Bitmap icon_duoxuanti = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_duoxuanti);
        Bitmap icon_jiandati = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jiandati);

        int width = icon_danxuanti.getWidth();
        int height = icon_danxuanti.getHeight();
        // One factor, taken from the single-choice bitmap's height, scales all three icons. Each
        // createBitmap call crops with that bitmap's width and height, so the other two must be at
        // least as large. Example: a 36 px high icon, with dip2px returning 54 for 18, gives a
        // factor of 1.5, so icons end up 54 px high. Width uses the same factor, which keeps the
        // aspect ratio.
        float scaleWidth = (float) DimensionUtil.dip2px(context, 18.0f) / height;
        float scaleHeight = scaleWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap icon_danxuanti2 = Bitmap.createBitmap(icon_danxuanti, 0, 0, width, height, matrix, true);
        Bitmap icon_duoxuanti2 = Bitmap.createBitmap(icon_duoxuanti, 0, 0, width, height, matrix, true);
        Bitmap icon_jiandati2 = Bitmap.createBitmap(icon_jiandati, 0, 0, width, height, matrix, true);
        singleChoiceIcon = new ImageSpan(context,icon_danxuanti2, ImageSpan.ALIGN_BASELINE);
        multipleChoiceIcon = new ImageSpan(context,icon_duoxuanti2, ImageSpan.ALIGN_BASELINE);
        shortAnswerIcon = new ImageSpan(context,icon_jiandati2, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // The vertical layout manager is set once per holder here. The nested adapter is replaced
        // on every bind.
        viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        viewHolder.rvList.setNestedScrollingEnabled(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the first row hides the divider. The explicit VISIBLE branch is needed because a
        // recycled holder may still have GONE from row 0.
        if(position == 0){
            viewHolder.line.setVisibility(View.GONE);
        }else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        if(examinations.get(position).title != null){
            int num = position + 1;
            // The icon span covers the four characters "type" at indices 0 to 4, and the trailing
            // spaces make a gap before the number. Example: position 2 reads as the icon, spaces,
            // then "3、" followed by the title appended below.
            SpannableString str =new SpannableString("type    ");
            if("1".equals(examinations.get(position).type)){
                str.setSpan(singleChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else if("2".equals(examinations.get(position).type)){
                str.setSpan(multipleChoiceIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if("3".equals(examinations.get(position).type)){
                str.setSpan(shortAnswerIcon, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            viewHolder.tvName.setText(str);
            viewHolder.tvName.append(num + "、" + examinations.get(position).title);
        }
        // Both answer widgets have their visibility set on each branch, because a recycled holder
        // may last have shown a question of another type.
        if("3".equals(examinations.get(position).type)){
            viewHolder.tvShortAnswerContent.setVisibility(View.VISIBLE);
            viewHolder.rvList.setVisibility(View.GONE);
            List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> answerOptions = examinations.get(position).options;
            // Shows the answer saved on the first option. A null or empty option list sets the
            // text to null.
            viewHolder.tvShortAnswerContent.setText(answerOptions != null && answerOptions.size() > 0 ? answerOptions.get(0).answer_content : null);
        }else if("1".equals(examinations.get(position).type)){
            viewHolder.rvList.setVisibility(View.VISIBLE);
            viewHolder.tvShortAnswerContent.setVisibility(View.GONE);
            // A new nested adapter is built on each bind over this question's own option beans.
            // The listener captures the bind-time position to find them again.
            QuestionnaireResponseSingleChoiceAdapter singleChoiceAdapter = new QuestionnaireResponseSingleChoiceAdapter(context, examinations.get(position).options);
            singleChoiceAdapter.setOnSelectListener(new QuestionnaireResponseSingleChoiceAdapter.OnSelectListener() {
                @Override
                public void onSelect(int selectPosition) {
                    List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> optionList = examinations.get(position).options;
                    // Radio behaviour: the tapped index becomes the only checked option. Example:
                    // tapping index 1 of three options leaves the flags false, true, false.
                    for (int i = 0; i < optionList.size(); i++) {
                        if(i == selectPosition){
                            optionList.get(i).isCheck = true;
                        }else {
                            optionList.get(i).isCheck = false;
                        }
                    }
                    // Rebinds every outer row, which rebuilds each nested adapter over the updated
                    // beans.
                    notifyDataSetChanged();
                }
            });
            viewHolder.rvList.setAdapter(singleChoiceAdapter);
        }else if("2".equals(examinations.get(position).type)){
            viewHolder.rvList.setVisibility(View.VISIBLE);
            viewHolder.tvShortAnswerContent.setVisibility(View.GONE);
            QuestionnaireResponseMultipleChoiceAdapter multipleChoiceAdapter = new QuestionnaireResponseMultipleChoiceAdapter(context, examinations.get(position).options);
            multipleChoiceAdapter.setOnSelectListener(new QuestionnaireResponseMultipleChoiceAdapter.OnSelectListener() {
                @Override
                public void onSelect(int selectPosition) {
                    // Toggles only the tapped option, so any number may be checked, and a second
                    // tap unchecks it.
                    examinations.get(position).options.get(selectPosition).isCheck =
                            !examinations.get(position).options.get(selectPosition).isCheck;
                    notifyDataSetChanged();
                }
            });
            viewHolder.rvList.setAdapter(multipleChoiceAdapter);
        }
        // Set on every row whatever its type. It can only be tapped where the text is visible,
        // which is the short-answer rows.
        viewHolder.tvShortAnswerContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View contentLayout = LayoutInflater.from(context).inflate(R.layout.questionnaire_response_short_answer_layout, null);
                EditText text = contentLayout.findViewById(R.id.et_content);
                new AlertDialog.Builder(context).setMessage("填写简答题")
                        .setView(contentLayout)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Input is trimmed, and an empty or whitespace-only entry changes
                                // nothing, so an existing answer cannot be cleared from this
                                // dialog.
                                String str = text.getText().toString().trim();
                                if(!TextUtils.isEmpty(str)){
                                    // The visible text updates at once, but the bean keeps the
                                    // answer only when the question has at least one option to
                                    // hold it.
                                    viewHolder.tvShortAnswerContent.setText(str);
                                    if(examinations.get(position).options != null && examinations.get(position).options.size() > 0){
                                        examinations.get(position).options.get(0).answer_content = str;
                                    }
                                }
                            }
                        }).setNegativeButton("取消",null).show();
            }
        });
    }

    /**
     * Same list instance as given to the constructor, carrying the choices and short answers
     * edited here.
     */
    public List<QuestionnaireResponseBean.ExaminationListBean> getExaminations(){
        return examinations;
    }

    @Override
    public int getItemCount() {
        // A null list renders as zero rows rather than failing.
        return examinations == null ? 0 : examinations.size();
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.tv_short_answer_content)
        TextView tvShortAnswerContent;
        @BindView(R.id.view_line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
