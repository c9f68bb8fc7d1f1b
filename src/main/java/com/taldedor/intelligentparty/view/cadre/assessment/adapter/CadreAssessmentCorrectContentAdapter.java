/*
 * Shows correction contents, each with a title and a reply, followed by one text line per question
 * that is built in code rather than from a layout. When the adapter is created editable, each
 * question line is followed by an input for its measure and a tappable deadline that opens a date
 * and time picker. Both write back into the question bean, measureContentLocal and deadlineLocal,
 * so the caller reads the entered values from the list it passed in. The read-only question line
 * shows the measure only as of the last bind, because it is rebuilt only then.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per CorrectContentBean, showing its title, replyContent. Where its creator makes it editable (the measures
 * form) each question takes its measure (整改措施) and the deadline picked for it (整改期限).
 */
public class CadreAssessmentCorrectContentAdapter extends RecyclerView.Adapter<CadreAssessmentCorrectContentAdapter.ViewHolder> {

    private Context context;
    private List<CorrectContentBean> data;
    /**
     * Fixed at construction. It decides whether addEntry runs for each question.
     */
    private boolean editable;

    /**
     * Read-only by default, so no measure inputs or deadline pickers are added.
     */
    public CadreAssessmentCorrectContentAdapter(Context context, List<CorrectContentBean> data) {
        this(context, data, false);
    }

    public CadreAssessmentCorrectContentAdapter(Context context, List<CorrectContentBean> data, boolean editable) {
        this.context = context;
        this.data = data;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cadre_assessment_correct_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CorrectContentBean item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvReplyContent.setText(text(item.replyContent));
        // Cleared first because a recycled holder still carries the question views of its previous
        // row. Without this they would pile up on each rebind.
        holder.llChildren.removeAllViews();
        List<CorrectContentBean.ContentQuestion> children = item.questionList;
        // A content with a null question list shows only its title and reply.
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                final CorrectContentBean.ContentQuestion child = children.get(i);
                TextView childView = new TextView(holder.llChildren.getContext());
                // setPadding takes pixels, not dp, so the gap of 8 varies with screen density.
                childView.setPadding(0, 8, 0, 8);
                // Title and measure are joined by two spaces. A title Q1 with measure M gives "Q1
                // M", and a null measure leaves just "Q1" plus the spaces.
                childView.setText(text(child.title) + "  " + text(child.measureContentLocal));
                holder.llChildren.addView(childView);
                // In editable mode each question line gets its inputs directly beneath it, because
                // addEntry appends right after the line.
                if (editable) {
                    addEntry(holder.llChildren, child);
                }
            }
        }
    }

    /** The question's measure, typed, and its deadline, picked. */
    private void addEntry(LinearLayout parent, final CorrectContentBean.ContentQuestion child) {
        // Adds two views to the parent in order: the measure input, then the deadline text.
        EditText measure = new EditText(parent.getContext());
        measure.setHint("请输入整改措施");
        // Prefilled before the watcher is attached, so setting the stored text does not fire it.
        measure.setText(child.measureContentLocal);
        measure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the bean at once, untrimmed and unchecked, so no
                // separate save step exists.
                child.measureContentLocal = s.toString();
            }
        });
        parent.addView(measure);
        final TextView deadline = new TextView(parent.getContext());
        deadline.setPadding(0, 8, 0, 8);
        deadline.setHint("请选择整改期限");
        // A null deadline leaves the text empty, so the hint shows instead.
        deadline.setText(child.deadlineLocal);
        deadline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap. Its type flags, in the order year, month,
                // day, hour, minute, second, leave seconds off. The chosen date is stored in the
                // bean and then shown in this view.
                new TimePickerBuilder(v.getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {
                        // The pattern keeps minutes and drops seconds, matching the picker. It
                        // uses the device's default locale and time zone.
                        child.deadlineLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                        deadline.setText(child.deadlineLocal);
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build().show(deadline);
            }
        });
        parent.addView(deadline);
    }

    @Override
    public int getItemCount() {
        // Zero rows for a null list.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvReplyContent;
        /**
         * Holds the question lines and, when editable, their inputs. It is emptied on every bind.
         */
        LinearLayout llChildren;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvReplyContent = (TextView) itemView.findViewById(R.id.tv_reply_content);
            llChildren = (LinearLayout) itemView.findViewById(R.id.ll_children);
        }
    }
}
