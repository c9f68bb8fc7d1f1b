/*
 * Lists the problems of one section, each with an icon-led, numbered title and a score field the
 * user types into. Typed scores are written straight back into the inputScoreLocal field of the
 * matching problem in the list passed in, so the caller reads the answers from that list. Each
 * bind first detaches the watcher left on a recycled field, then sets the field's text, and only
 * then attaches a new watcher for the current position. This order keeps edits from landing on the
 * wrong problem.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionDetailBean;

import java.util.List;

public class ComprehensiveAppraisalProblemCommitAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ComprehensiveAppraisalQuestionDetailBean.Problem> problems;
    /**
     * A single icon span, built once in the constructor and reused in every row's title.
     */
    private ImageSpan scoreSpan;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et_score)
        EditText etScore;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ComprehensiveAppraisalProblemCommitAdapter(Context context, List<ComprehensiveAppraisalQuestionDetailBean.Problem> problems) {
        this.context = context;
        this.problems = problems;
        // Scales the icon so its height equals 18 dp in pixels, keeping its aspect ratio. For
        // example, a 36 px tall image on a screen where 18 dp is 54 px gets a scale of 1.5 on both
        // axes. The float cast keeps the division from truncating to an integer.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_kaoping_shijuan);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) DimensionUtil.dip2px(context, 18.0F) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // ALIGN_BASELINE places the icon on the text baseline.
        scoreSpan = new ImageSpan(context, resizedBitmap, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comprehensive_appraisal_problem_commit, parent, false);
        return new ComprehensiveAppraisalProblemCommitAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComprehensiveAppraisalProblemCommitAdapter.ViewHolder holder = (ComprehensiveAppraisalProblemCommitAdapter.ViewHolder) viewHolder;

        if (problems.get(position).title != null) {
            // The span covers the first four characters, which the icon replaces, and the trailing
            // spaces leave a gap before the number. For position 0 and title "X", the text reads:
            // icon, spaces, then "1、X".
            SpannableString spannableString = new SpannableString("type    ");
            spannableString.setSpan(scoreSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(spannableString);
            holder.tvTitle.append((position + 1) + "、" + problems.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        // The previous watcher is kept in the tag. Removing it first stops the setText below from
        // writing this row's value into the problem that was bound to this field before.
        if (holder.etScore.getTag() instanceof android.text.TextWatcher) {
            holder.etScore.removeTextChangedListener((android.text.TextWatcher) holder.etScore.getTag());
        }

        // Shows the stored score, or a blank when it is null.
        if (problems.get(position).inputScoreLocal != null) {
            holder.etScore.setText(String.valueOf(problems.get(position).inputScoreLocal));
        } else {
            holder.etScore.setText("");
        }

        android.text.TextWatcher textWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Clearing the field resets the stored score to null.
                    if (TextUtils.isEmpty(s)) {
                        problems.get(position).inputScoreLocal = null;
                    } else {
                        // A score above 100 is rejected by putting back the previously stored
                        // value, or a blank. That setText runs this watcher again with the old
                        // text, which stores the same value again. Values up to 100 are stored as
                        // typed.
                        if (Integer.valueOf(s.toString()) > 100) {
                            holder.etScore.setText(problems.get(position).inputScoreLocal == null ? "" : String.valueOf(problems.get(position).inputScoreLocal));
                        } else {
                            problems.get(position).inputScoreLocal = Integer.valueOf(s.toString());
                        }
                    }
                } catch (Exception e) {
                    // Text that is not an integer, or is too large for an int, throws
                    // NumberFormatException. It is printed and the stored score is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.etScore.addTextChangedListener(textWatcher);
        // Tagging the watcher lets the next bind of this holder find it and remove it.
        holder.etScore.setTag(textWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return problems == null ? 0 : problems.size();
    }
}
