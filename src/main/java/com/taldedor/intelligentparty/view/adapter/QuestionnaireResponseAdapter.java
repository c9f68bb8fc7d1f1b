/*
 * Shows a questionnaire to be answered. Each row starts with a scaled icon for the question type,
 * then the one-based number and title. Below that comes either a nested list of choice options or
 * the short-answer text. Single- and multiple-choice rows each get a child adapter over the
 * question's options; its selection callback sets isCheck flags in the shared examinationList and
 * redraws every row. Tapping the short-answer text opens a dialog, and confirmed text is stored in
 * the first option's answer_content. Callers read the filled-in answers back through
 * getExaminationList.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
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

import java.util.List;

public class QuestionnaireResponseAdapter extends RecyclerView.Adapter<QuestionnaireResponseAdapter.ViewHolder> {
    private Context context;
    private List<QuestionnaireResponseBean.ExaminationListBean> examinationList;
    /**
     * The three icon spans are built once in the constructor and reused by every row.
     */
    private final ImageSpan singleChoiceIcon;           // 单选题
    private final ImageSpan multipleChoiceIcon;         // 多选题
    private final ImageSpan shortAnswerIcon;            // 简答题
    public QuestionnaireResponseAdapter(Context context, List<QuestionnaireResponseBean.ExaminationListBean> examinationList) {
        this.context = context;
        this.examinationList = examinationList;

        Bitmap singleChoiceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);
        Bitmap multipleChoiceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_duoxuanti);
        Bitmap shortAnswerBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jiandati);
        // The size of the single-choice icon is used to crop all three bitmaps, so the other two
        // icons must be at least this large. createBitmap rejects a region outside the source.
        int bitmapW = singleChoiceBitmap.getWidth();
        int bitmapH = singleChoiceBitmap.getHeight();
        // The same factor is used for both axes, so the icons reach 18dp in height and keep their
        // aspect ratio. For example, a 108 px high icon with dip2px returning 54 gives 0.5, which
        // halves both width and height.
        float scaleHeight = (float) DimensionUtil.dip2px(context, 18.0F) / bitmapH;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleHeight, scaleHeight);
        Bitmap singleChoiceChangeBitmap = Bitmap.createBitmap(singleChoiceBitmap, 0, 0, bitmapW, bitmapH, matrix, true);
        Bitmap multipleChoiceChangeBitmap = Bitmap.createBitmap(multipleChoiceBitmap, 0, 0, bitmapW, bitmapH, matrix, true);
        Bitmap shortAnswerChangeBitmap = Bitmap.createBitmap(shortAnswerBitmap, 0, 0, bitmapW, bitmapH, matrix, true);
        // ALIGN_BASELINE places the icon's bottom on the text baseline.
        singleChoiceIcon = new ImageSpan(context, singleChoiceChangeBitmap, ImageSpan.ALIGN_BASELINE);
        multipleChoiceIcon = new ImageSpan(context, multipleChoiceChangeBitmap, ImageSpan.ALIGN_BASELINE);
        shortAnswerIcon = new ImageSpan(context, shortAnswerChangeBitmap, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_response,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        // The layout manager is set once per holder, since holders are reused; only the child
        // adapter is replaced on each bind.
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.rvList.setNestedScrollingEnabled(true);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Only the first row hides the divider, so rows are separated but there is no line above
        // the first.
        if (i == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        if (examinationList.get(i).title != null) {
            int number = i + 1;
            // The span covers characters 0 to 4, so "type" is drawn as the icon and the four
            // spaces remain as a gap before the number. For a type other than "1", "2" or "3", no
            // span is set and the word itself is shown.
            SpannableString spannableString = new SpannableString("type    ");
            if ("1".equals(examinationList.get(i).type)) {                      // 单选题
                spannableString.setSpan(singleChoiceIcon, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("2".equals(examinationList.get(i).type)) {               // 多选题
                spannableString.setSpan(multipleChoiceIcon, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("3".equals(examinationList.get(i).type)) {               // 简答题
                spannableString.setSpan(shortAnswerIcon, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tvName.setText(spannableString);
            // append adds to the span text. For example, the third question titled "X" reads as
            // icon, spaces, "3、X".
            holder.tvName.append(number + "、" + examinationList.get(i).title);
        } else {
            holder.tvName.setText("");
        }
        // A short answer is kept in the first option's answer_content; rows of this type hide the
        // nested list.
        if ("3".equals(examinationList.get(i).type)) {                          // 简答题
            holder.tvShortAnswerContent.setVisibility(View.VISIBLE);
            holder.rvList.setVisibility(View.GONE);
            List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> answerOptions = examinationList.get(i).options;
            if (answerOptions != null && answerOptions.size() > 0 && answerOptions.get(0).answer_content != null) {
                holder.tvShortAnswerContent.setText(answerOptions.get(0).answer_content);
            } else {
                holder.tvShortAnswerContent.setText("");
            }
        } else if ("1".equals(examinationList.get(i).type)) {                   // 单选题
            holder.rvList.setVisibility(View.VISIBLE);
            holder.tvShortAnswerContent.setVisibility(View.GONE);
            // A new child adapter is built on every bind. After notifyDataSetChanged, the rows
            // rebind and show the updated isCheck flags.
            QuestionnaireResponseSingleChoiceAdapter singleChoiceAdapter = new QuestionnaireResponseSingleChoiceAdapter(context, examinationList.get(i).options);
            singleChoiceAdapter.setOnSelectListener(new QuestionnaireResponseSingleChoiceAdapter.OnSelectListener() {
                @Override
                public void onSelect(int position) {
                    // All other flags are cleared so that exactly one option is checked. For
                    // example, selecting 2 of 4 gives [false, false, true, false].
                    List<QuestionnaireResponseBean.ExaminationListBean.OptionsBean> options = examinationList.get(i).options;
                    for (int j = 0; j < options.size(); j++) {
                        if (j == position) {
                            options.get(j).isCheck = true;
                        } else {
                            options.get(j).isCheck = false;
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            holder.rvList.setAdapter(singleChoiceAdapter);
        } else if ("2".equals(examinationList.get(i).type)) {                   // 多选题
            holder.rvList.setVisibility(View.VISIBLE);
            holder.tvShortAnswerContent.setVisibility(View.GONE);
            QuestionnaireResponseMultipleChoiceAdapter multipleChoiceAdapter = new QuestionnaireResponseMultipleChoiceAdapter(context, examinationList.get(i).options);
            multipleChoiceAdapter.setOnSelectListener(new QuestionnaireResponseMultipleChoiceAdapter.OnSelectListener() {
                @Override
                public void onSelect(int position) {
                    // Multiple choice only toggles the tapped option and leaves the others as they
                    // are.
                    examinationList.get(i).options.get(position).isCheck = !examinationList.get(i).options.get(position).isCheck;
                    notifyDataSetChanged();
                }
            });
            holder.rvList.setAdapter(multipleChoiceAdapter);
        }

        // The listener is set on every row, but the text view is visible only for type "3", so
        // only those rows can open the dialog.
        holder.tvShortAnswerContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with no parent because the view becomes the dialog's content.
                View view = LayoutInflater.from(context).inflate(R.layout.questionnaire_response_short_answer_layout, null);
                final EditText etAnswer = view.findViewById(R.id.et_content);
                // The dialog is prefilled with the stored answer, if there is one.
                if (examinationList.get(i).options != null && examinationList.get(i).options.size() > 0) {
                    if (examinationList.get(i).options.get(0).answer_content != null) {
                        etAnswer.setText(examinationList.get(i).options.get(0).answer_content);
                    }
                }
                new AlertDialog.Builder(context).setMessage("填写简答题")
                        .setView(view)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The trimmed text is shown at once without a refresh. It is
                                // stored only if the question has at least one option; otherwise a
                                // later rebind shows the empty stored value again.
                                String content = etAnswer.getText().toString().trim();
                                holder.tvShortAnswerContent.setText(content);
                                if (examinationList.get(i).options != null && examinationList.get(i).options.size() > 0) {
                                    examinationList.get(i).options.get(0).answer_content = content;
                                }
                            }
                        }).setNegativeButton("取消", null).show();

            }
        });
    }

    /**
     * 获取答题列表
     */
    public List<QuestionnaireResponseBean.ExaminationListBean> getExaminationList() {
        // Returns the same list object that the selection callbacks and the dialog have changed,
        // so it carries the answers.
        return examinationList;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return examinationList==null ? 0 : examinationList.size();
    }

    /**
     * Static nested class with package-private fields, so the binding class can assign them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)                   View line;
        @BindView(R.id.tv_name)                     TextView tvName;
        @BindView(R.id.rv_list)                     RecyclerView rvList;
        @BindView(R.id.tv_short_answer_content)     TextView tvShortAnswerContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
