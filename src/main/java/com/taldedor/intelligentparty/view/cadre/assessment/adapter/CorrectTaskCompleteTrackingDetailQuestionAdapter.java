/*
 * Shows the rectification questions of one tracking detail as list rows. The constructor scales a
 * stamp image once and shares it as a span across all rows. Each bind writes the title, measure,
 * deadline and commit time, then picks a status label and an action link from the status code.
 * Tapping the link either passes the row position to an OnAuditListener registered through
 * setOnAuditListener, or opens the completion detail screen.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CorrectTaskCompleteDetailActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import java.util.List;

import unnamed.BitmapSpan;

/**
 * @描述 整改落实跟踪详情中的问题列表Adapter
 */
public class CorrectTaskCompleteTrackingDetailQuestionAdapter extends RecyclerView.Adapter<CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder> {

    private Context context;
    private List<CorrectContentBean.ContentQuestion> questionList;
    /**
     * One BitmapSpan instance is reused by every row's title, so the image is decoded and scaled
     * only once per adapter.
     */
    private BitmapSpan stampSpan; // type的图标

    private OnAuditListener auditListener;

    public CorrectTaskCompleteTrackingDetailQuestionAdapter(Context context, List<CorrectContentBean.ContentQuestion> questionList) {
        this.context = context;
        this.questionList = questionList;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.png_zhenggai);
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // Scale factor = target height from DimensionUtil.dip2px(context, 50) divided by the
        // bitmap height. For a 200 px high image and a 100 px target the factor is 0.5.
        float scaleSize = DimensionUtil.dip2px(context, 50) / (float) bh;
        Matrix matrix = new Matrix();
        // The same factor on both axes keeps the aspect ratio. In the example a 300×200 image
        // becomes 150×100.
        matrix.postScale(scaleSize, scaleSize);// 设置缩放比例
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);// 新建一个新的图片
        stampSpan = new BitmapSpan(newBitmap);
    }

    @Override
    public CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_correct_task_complete_tracking_detail_question, parent, false));
    }

    @Override
    public void onBindViewHolder(CorrectTaskCompleteTrackingDetailQuestionAdapter.ViewHolder holder, final int position) {
        if (questionList.get(position).title != null) {//如果Title不空
            // The first four characters "type" are only a placeholder that the stamp image covers.
            // The trailing spaces stay visible as a gap before the numbered title.
            SpannableString stampSS1 = new SpannableString("type    ");
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the text appended on the next line from joining the
            // image span.
            stampSS1.setSpan(stampSpan, 0, "type".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvTitle.setText(stampSS1);
            // Numbering is 1-based: position 0 with title "X" shows the stamp followed by "1、X".
            holder.tvTitle.append(String.valueOf(position + 1) + "、" + questionList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
        // OR-ing the underline flag into the existing flags keeps the other paint flags. Repeating
        // it on every rebind has no further effect.
        holder.tvDetail.getPaint().setFlags(holder.tvDetail.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 加下划线
        if (questionList.get(position).measureContentLocal != null) { // 整改措施
            holder.tvCorrectContent.setText(questionList.get(position).measureContentLocal);
        } else {
            holder.tvCorrectContent.setText("");
        }
        if (questionList.get(position).deadlineLocal != null) { // 完成时限
            holder.tvDeadline.setText(questionList.get(position).deadlineLocal);
        } else {
            holder.tvDeadline.setText("");
        }
        if (questionList.get(position).completeCommitTime != null) { // 整改落实情况提交时间
            holder.tvCompleteCommitTime.setText(questionList.get(position).completeCommitTime);
        } else {
            holder.tvCompleteCommitTime.setText("");
        }
        // Status "2" shows an audit link and "3" or "4" a detail link. A null status hides the
        // link. A non-null status other than these three leaves tvStatus and tvDetail as they
        // were.
        if (questionList.get(position).status != null) {
            if ("2".equals(questionList.get(position).status)) {
                holder.tvStatus.setText("待审核");
                holder.tvStatus.setTextColor(Color.parseColor("#EA670F"));
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText("审核");
            } else if ("3".equals(questionList.get(position).status)) {
                holder.tvStatus.setText("驳回");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvDetail.setText("查看详情");
                holder.tvDetail.setVisibility(View.VISIBLE);
            } else if ("4".equals(questionList.get(position).status)) {
                holder.tvStatus.setText("已完成");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                holder.tvDetail.setText("查看详情");
                holder.tvDetail.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvStatus.setText("未提交");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvDetail.setVisibility(View.GONE);
        }
        // The listener captures the position passed to this bind. Status "2" goes to the audit
        // callback, and any other status opens CorrectTaskCompleteDetailActivity with the commit
        // time and completeId under "id".
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("2".equals(questionList.get(position).status)) {// 审核
                    // When no listener is registered, taps on the audit link do nothing.
                    if (auditListener != null) {
                        auditListener.onAudit(position);
                    }
                } else {
                    Intent intent = new Intent(context, CorrectTaskCompleteDetailActivity.class);
                    intent.putExtra("completeCommitTime", questionList.get(position).completeCommitTime);
                    String id = questionList.get(position).completeId;
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Registers the one callback for audit taps, replacing any earlier one; null turns audit taps
     * off.
     */
    public void setOnAuditListener(OnAuditListener auditListener) {
        this.auditListener = auditListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read it.
        return questionList == null ? 0 : questionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_correct_content)
        TextView tvCorrectContent;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.tv_complete_commit_time)
        TextView tvCompleteCommitTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose link was tapped while its status was "2".
     */
    public interface OnAuditListener {
        void onAudit(int pos);
    }
}
