/*
 * Shows a list of appraisal questions in a RecyclerView, each row with a type tag image, a
 * numbered title with a score range or score statistics, a nested option list, a score field and a
 * comment field. The adapter-wide type, evalMode, status and editable values decide which parts
 * every row shows and what text is preloaded, so all rows share one layout. Text watchers write
 * typed scores and answers straight back into the question objects. Losing focus on a score field
 * checks the scores of the whole list. These values are read when a row is bound, so rows already
 * on screen keep their old look until they are rebound, for example after notifyDataSetChanged.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussionQuestionBean;

import java.util.List;

/**
 * 问题展示适配器
 * <p>
 * 1、单选题、评分题、单选评分、评述题
 */

public class AppraiseDiscussionQuestionAdapter extends RecyclerView.Adapter<AppraiseDiscussionQuestionAdapter.ViewHolder> {

    /**
     * Backing list; rows read and write its question objects in place, and getItemCount treats
     * null as empty.
     */
    private List<AppraiseDiscussionQuestionBean.Question> questions;
    private Context context;

    /**
     * The four tag spans are built once in the constructor and shared by all rows;
     * onBindViewHolder picks one by type.
     */
    private final ImageSpan singleChoiceTag;
    private final ImageSpan scoreTag;
    private final ImageSpan singleScoreTag;
    private final ImageSpan commentTag;
    /**
     * Passed to every option adapter and used to enable the score field; true unless setEditable
     * changes it.
     */
    private boolean editable = true;  //是否可编辑
    /**
     * Kind of every question: 1 single choice, 2 score, 3 single choice with score, 4 comment; any
     * other value gets no tag and the comment-row layout.
     */
    private int type;
    /**
     * "1" shows the allowed range, the score box and an editable comment; "2" appends max, min and
     * average statistics and preloads saved scores.
     */
    private String evalMode;
    /**
     * Consulted only when evalMode is not "2": "2" preloads the saved score, any other value
     * leaves the score field blank.
     */
    private String status;
    /**
     * Told of every score edit and handed to each option adapter; may be null.
     */
    private ScoreListener scoreListener;

    public AppraiseDiscussionQuestionAdapter(Context context, List<AppraiseDiscussionQuestionBean.Question> questions, String evalMode) {
        this.context = context;
        this.questions = questions;
        this.evalMode = evalMode;

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_danxuanti);  // 获取图片
        //得到Bitmap对象的宽度和高度
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        //创建矩阵对象
        Matrix matrix = new Matrix();
        //指定缩放因子
        float scale = (float) DimensionUtil.dip2px(context, 18) / h;
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // Each tag is a text label drawn into a bitmap and aligned to the text baseline, so it
        // sits inline in the title like a character.
        singleChoiceTag = new ImageSpan(context, createTagBitmap("单选题"), ImageSpan.ALIGN_BASELINE);
        commentTag = new ImageSpan(context, createTagBitmap("评述题"), ImageSpan.ALIGN_BASELINE);
        singleScoreTag = new ImageSpan(context, createTagBitmap("单选评分"), ImageSpan.ALIGN_BASELINE);
        scoreTag = new ImageSpan(context, createTagBitmap("评分题"), ImageSpan.ALIGN_BASELINE);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Turns a label into a bitmap by laying out an off-screen TextView at 60 by 18 dp over the
     * badge background and copying its drawing cache.
     */
    private Bitmap createTagBitmap(String msg) {
        TextView tv = new TextView(context);  //创建一个textview
        tv.setText(msg);  //内容
        tv.setTextSize(12);   //大小
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(R.color.white)); //颜色
        tv.setWidth(DimensionUtil.dip2px(context, 60));
        tv.setHeight(DimensionUtil.dip2px(context, 18));
        //设置边框的内间距
        tv.setPadding(1, 1, 1, 1);
        tv.setBackgroundResource(R.drawable.shape_corner_rectangle_bg_color_ff7428);
        tv.setDrawingCacheEnabled(true);  //启用视图绘图缓存
        // The view is never attached to a window, so it must be measured and laid out by hand
        // before its drawing cache holds anything.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        //把textview缓存的位图复制出来
        //getDrawingCache方法返回缓存Bitmap
        Bitmap bitmap = Bitmap.createBitmap(tv.getDrawingCache());
        tv.destroyDrawingCache();  //销毁绘图缓存

        return bitmap;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_discussion_question, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The layout manager is set once per holder; only the option adapter is replaced on each
        // bind.
        holder.rvOption.setLayoutManager(new LinearLayoutManager(context));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The span covers the first four characters, so the tag image stands in for them and the
        // four spaces form a gap before the title.
        SpannableString spannableStringBuilder = new SpannableString("type    ");
        if (type == 1) {
            spannableStringBuilder.setSpan(singleChoiceTag, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spannableStringBuilder.setSpan(scoreTag, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 3) {
            spannableStringBuilder.setSpan(singleScoreTag, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 4) {
            spannableStringBuilder.setSpan(commentTag, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.tvTitle.setText(spannableStringBuilder);
        // Numbering starts at 1, e.g. position 0 shows "1、" then the problem text.
        holder.tvTitle.append((position + 1) + "、" + questions.get(position).getProblem());
        // In mode 1, score and comment questions show their range, e.g. min 0 and max 10 give
        // "(0-10分)"; a missing bound leaves its side blank.
        if ((type == 2 || type == 4) && "1".equals(evalMode)) {
            holder.tvTitle.append("(");
            if (questions.get(position).getMin() != null) {
                holder.tvTitle.append(String.valueOf(questions.get(position).getMin()));
            }
            holder.tvTitle.append("-");
            if (questions.get(position).getMax() != null) {
                holder.tvTitle.append(String.valueOf(questions.get(position).getMax()));
            }
            holder.tvTitle.append("分)");
        }
        // Each missing statistic is shown as "0", or "0.00" for the average.
        if ("2".equals(evalMode)) {
            holder.tvTitle.append("(最高分：");
            if (questions.get(position).getMaxScore() != null) {
                holder.tvTitle.append(questions.get(position).getMaxScore());
            } else {
                holder.tvTitle.append("0");
            }
            holder.tvTitle.append(",最低分：");
            if (questions.get(position).getMinScore() != null) {
                holder.tvTitle.append(questions.get(position).getMinScore());
            } else {
                holder.tvTitle.append("0");
            }
            holder.tvTitle.append(",平均分：");
            if (questions.get(position).getAvgScore() != null) {
                holder.tvTitle.append(questions.get(position).getAvgScore());
            } else {
                holder.tvTitle.append("0.00");
            }
            holder.tvTitle.append(")");
        }
        // A new option adapter is made on every bind, sharing this adapter's editable, mode, type
        // and listener.
        AppraiseDiscussionQuestionOptionAdapter optionAdapter = new AppraiseDiscussionQuestionOptionAdapter(context,
                questions.get(position).getOptions(), editable, evalMode, type, scoreListener);
        holder.rvOption.setAdapter(optionAdapter);

        // Type 1 shows options only, 2 the score only, 3 options and score, anything else score
        // and comment; the score box appears only in mode 1.
        if (type == 1) {
            holder.llEditScore.setVisibility(View.GONE);
            holder.rvOption.setVisibility(View.VISIBLE);
            holder.etContent.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.rvOption.setVisibility(View.GONE);
            if ("1".equals(evalMode)) {
                holder.llEditScore.setVisibility(View.VISIBLE);
            } else {
                holder.llEditScore.setVisibility(View.GONE);
            }
            holder.etContent.setVisibility(View.GONE);
        } else if (type == 3) {
            if ("1".equals(evalMode)) {
                holder.llEditScore.setVisibility(View.VISIBLE);
            } else {
                holder.llEditScore.setVisibility(View.GONE);
            }
            holder.rvOption.setVisibility(View.VISIBLE);
            holder.etContent.setVisibility(View.GONE);
        } else {
            holder.rvOption.setVisibility(View.GONE);
            if ("1".equals(evalMode)) {
                holder.llEditScore.setVisibility(View.VISIBLE);
            } else {
                holder.llEditScore.setVisibility(View.GONE);
            }
            holder.etContent.setVisibility(View.VISIBLE);
            if ("1".equals(evalMode)) {
                holder.etContent.setEnabled(true);
            } else {
                holder.etContent.setEnabled(false);
            }
        }
        holder.etScore.setEnabled(editable);
        // A recycled holder may still carry the watcher of an earlier position in its tag;
        // removing it first stops the setText calls below from overwriting that earlier question's
        // answer.
        if (holder.etContent.getTag() instanceof TextWatcher) {
            holder.etContent.removeTextChangedListener((TextWatcher) holder.etContent.getTag());
        }
        // Mode 1 shows the saved answer as is; other modes put each non-empty "&&" part on its own
        // line, e.g. "a&&&&b" becomes "a", CRLF, "b".
        if ("1".equals(evalMode)) {
            if (TextUtils.isEmpty(questions.get(position).getAnswer())) {
                holder.etContent.setText("");
            } else {
                holder.etContent.setText(questions.get(position).getAnswer());
            }
        } else {
            if (!TextUtils.isEmpty(questions.get(position).getAnswer())) {
                if (questions.get(position).getAnswer().contains("&&")) {
                    String[] split = questions.get(position).getAnswer().split("&&");
                    if (split.length > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                builder.append(split[i]);
                                if (i != split.length - 1) {
                                    builder.append("\r\n");
                                }
                            }
                        }
                        holder.etContent.setText(builder.toString());
                    } else {
                        holder.etContent.setText("还没有评价");
                    }
                } else {
                    holder.etContent.setText(questions.get(position).getAnswer());
                }
            } else {
                holder.etContent.setText("还没有评价");
            }
        }
        // Added only after the preload above, so preloading does not write back; an emptied field
        // stores a null answer.
        TextWatcher tw2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    questions.get(position).setAnswer(charSequence.toString());
                } else {
                    questions.get(position).setAnswer(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etContent.addTextChangedListener(tw2);
        // Kept in the tag so the next bind of this holder can remove it.
        holder.etContent.setTag(tw2);
        // Replaces any focus listener from an earlier bind. On losing focus it walks every
        // question, not just this row, and stops at the first missing or out-of-range score with a
        // toast.
        holder.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //失去焦点
                    Log.e("tag", "-------失去焦点-----" + position);

                    for (int i = 0; i < questions.size(); i++) {
                        if (TextUtils.isEmpty(questions.get(i).getScore())) {
                            Toast.makeText(context, "请对第" + (i + 1) + "题进行评分", Toast.LENGTH_LONG).show();
                            return;
                        }
                        int score = Integer.parseInt(questions.get(i).getScore());

                        // Types 2 and 4 compare against the question's own range, type 3 against
                        // the range of each selected option, type 1 only needs a score; e.g. min
                        // 0, max 10 and score 12 trigger the toast for that question.
                        if (type == 2 || type == 4) {
                            // A question without both bounds accepts any whole-number score.
                            if (!TextUtils.isEmpty(questions.get(i).getMax()) && !TextUtils.isEmpty(questions.get(i).getMin())) {
                                int max = Integer.parseInt(questions.get(i).getMax());
                                int min = Integer.parseInt(questions.get(i).getMin());
                                if (score > max || score < min) {
                                    Toast.makeText(context, "第" + (i + 1) + "题的评分不在分值范围，请重新评分", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                        } else if (type == 3) {
                            List<AppraiseDiscussionQuestionBean.Option> options = questions.get(i).getOptions();
                            if (options != null) {
                                for (int y = 0; y < options.size(); y++) {
                                    // A value of 1 marks a chosen option; only those ranges are
                                    // checked.
                                    if (options.get(y).getIsSelected() == 1) {
                                        if (!TextUtils.isEmpty(options.get(y).getMax()) && !TextUtils.isEmpty(options.get(y).getMin())) {
                                            int max = Integer.parseInt(options.get(y).getMax());
                                            int min = Integer.parseInt(options.get(y).getMin());
                                            if (score > max || score < min) {
                                                Toast.makeText(context, "第" + (i + 1) + "题的评分不在分值范围，请重新评分", Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //获取焦点
                    Log.e("tag", "-----获取焦点-------" + position);
                }
            }
        });
        // Same removal as for the comment field, so resetting the score text below does not clear
        // the stored score of another question.
        if (holder.etScore.getTag() instanceof TextWatcher) {
            holder.etScore.removeTextChangedListener((TextWatcher) holder.etScore.getTag());
        }
        // The score field is blank unless in mode 2 or status "2"; because the old watcher is
        // gone, blanking it keeps the stored score.
        if ("2".equals(evalMode)) {
            if (!TextUtils.isEmpty(questions.get(position).getScore())) {
                holder.etScore.setText(String.valueOf(questions.get(position).getScore()));
            } else {
                holder.etScore.setText("");
            }
        } else if ("2".equals(status)) {
            if (!TextUtils.isEmpty(questions.get(position).getScore())) {
                holder.etScore.setText(String.valueOf(questions.get(position).getScore()));
            } else {
                holder.etScore.setText("");
            }
        } else {
            holder.etScore.setText("");
        }
        // Each keystroke stores the whole text, or null when empty, then notifies the listener,
        // e.g. typing "8" then "5" stores "8", then "85", firing twice.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    questions.get(position).setScore(charSequence.toString());
                } else {
                    questions.get(position).setScore(null);
                }
                if (scoreListener != null) {
                    scoreListener.onScoreChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etScore.addTextChangedListener(tw);
        holder.etScore.setTag(tw);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return questions == null ? 0 : questions.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and cleared by the matching
     * binding's unbind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_option)
        RecyclerView rvOption;
        @BindView(R.id.et_score)
        EditText etScore;
        @BindView(R.id.ll_edit_score)
        LinearLayout llEditScore;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.tv_score_text)
        TextView tvScoreText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Takes effect for rows bound afterwards and for score edits made after the call.
     */
    public void setOnScoreListener(ScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public interface ScoreListener {
        /**
         * Called after every change to any score field in this list, once the new value is stored.
         */
        void onScoreChanged();

        void onReset();
    }
}
