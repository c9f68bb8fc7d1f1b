/*
 * Edits a list of questionnaire questions in place. Each row has a header with its number, title
 * and type, and an editor that is shown only when the row is open. All listeners are attached once
 * per holder in onCreateViewHolder and find their question through questionAt when they fire, so a
 * recycled holder writes into the list element it is showing now. A per-holder binding flag is set
 * for the whole of onBindViewHolder, so the text watcher and radio listener ignore the changes
 * that binding makes. Option rows are built again from scratch on every bind.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AddQuestionnaireBean;

import java.util.List;

/**
 * The questions of a questionnaire being written. A tap on a question's header opens or closes its
 * editor (isFold true = open): title, type (1 single choice, 2 multiple choice, 3 written answer)
 * and, for choice questions, the options. Everything typed goes into the screen's list, which the
 * screen reads back through getData() when it commits.
 */
public class AddQuestionnaireAdapter extends RecyclerView.Adapter<AddQuestionnaireAdapter.ViewHolder> {

    private Context context;
    /**
     * Shared with the screen. Every edit changes these objects directly, and getData returns this
     * same list.
     */
    private List<AddQuestionnaireBean> data;

    public AddQuestionnaireAdapter(Context context, List<AddQuestionnaireBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_questionnaire, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The watcher is attached here and not in bind, because addTextChangedListener adds
        // another watcher on each call and they would pile up on a recycled holder.
        holder.etName.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                AddQuestionnaireBean question = questionAt(holder);
                // The binding check stops the setText call in onBindViewHolder from writing a
                // recycled row's old text into the new question.
                if (question != null && !holder.binding) {
                    question.name = s.toString();
                    // The header is updated directly instead of through notifyItemChanged, which
                    // would rebind the row and call setText on the field the user is typing in.
                    holder.tvHeader.setText(header(holder.getAdapterPosition(), question));
                }
            }
        });
        holder.rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AddQuestionnaireBean question = questionAt(holder);
                if (question == null || holder.binding) {
                    return;
                }
                // Maps the checked radio button to a type code: rb_multiple gives "2", rb_answer
                // gives "3", and anything else (rb_single) gives "1".
                question.type = checkedId == R.id.rb_multiple ? "2" : checkedId == R.id.rb_answer ? "3" : "1";
                // Switching to a written answer throws away every option, so switching back to a
                // choice type starts with no options.
                if ("3".equals(question.type)) {
                    question.optionList.clear();
                }
                // Rebinds the row so the header, the add-option link and the option rows match the
                // new type.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        holder.tvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddQuestionnaireBean question = questionAt(holder);
                if (question != null) {
                    // Flips the open or closed state. On bind, llEdit is visible only while isFold
                    // is true.
                    question.isFold = !question.isFold;
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.tvAddOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddQuestionnaireBean question = questionAt(holder);
                if (question != null) {
                    // Adds a blank option. The rebind builds its row with the hint "选项n", where n
                    // is its place starting from one.
                    question.optionList.add(new AddQuestionnaireBean.QuestionnaireOptionBean());
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // The upper bound check keeps a stale position from removing the wrong index or
                // throwing.
                if (position != RecyclerView.NO_POSITION && position < data.size()) {
                    data.remove(position);
                    // Uses a full refresh instead of notifyItemRemoved so that every later header
                    // is renumbered, since header text includes position + 1.
                    notifyDataSetChanged();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddQuestionnaireBean question = data.get(position);
        // Set before any setText or check call so the listeners those calls fire are ignored. It
        // is cleared at the end of the bind.
        holder.binding = true;
        holder.tvHeader.setText(header(position, question));
        holder.llEdit.setVisibility(question.isFold ? View.VISIBLE : View.GONE);
        holder.etName.setText(question.name == null ? "" : question.name);
        // The reverse of the mapping in the radio listener. A null or unknown type selects
        // rb_single.
        holder.rgType.check("2".equals(question.type) ? R.id.rb_multiple : "3".equals(question.type) ? R.id.rb_answer : R.id.rb_single);
        boolean choice = !"3".equals(question.type);
        holder.tvAddOption.setVisibility(choice ? View.VISIBLE : View.GONE);
        // Clears any option rows a recycled holder still holds before building this question's
        // rows.
        holder.llOptions.removeAllViews();
        if (choice) {
            for (int i = 0; i < question.optionList.size(); i++) {
                holder.llOptions.addView(optionRow(question, i));
            }
        }
        holder.binding = false;
    }

    /**
     * Builds one option row: an EditText tied to optionList[index] and a "删除" link. The index is
     * fixed when the row is built. Every change this adapter makes to optionList is followed by a
     * notify call that rebuilds the rows with fresh indices.
     */
    private View optionRow(final AddQuestionnaireBean question, final int index) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        EditText option = new EditText(context);
        option.setHint("选项" + (index + 1));
        AddQuestionnaireBean.QuestionnaireOptionBean bean = question.optionList.get(index);
        // The text is set before the watcher is added, so filling in the stored name does not fire
        // a write-back.
        option.setText(bean.name == null ? "" : bean.name);
        option.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The bounds check stops a watcher from an old row from writing past the end after
                // options were removed.
                if (index < question.optionList.size()) {
                    question.optionList.get(index).name = s.toString();
                }
            }
        });
        // A width of 0 with weight 1 lets the EditText fill the space left beside the delete link.
        row.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(context);
        delete.setText("删除");
        // setPadding takes pixels, not dp.
        delete.setPadding(16, 16, 16, 16);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < question.optionList.size()) {
                    question.optionList.remove(index);
                    // The question's adapter position is not available here, so the whole list is
                    // refreshed. This also renumbers the remaining option hints.
                    notifyDataSetChanged();
                }
            }
        });
        row.addView(delete);
        return row;
    }

    /**
     * Returns the holder's current question, or null when the holder is detached (NO_POSITION) or
     * its position is past the end of the list, for example right after a delete.
     */
    private AddQuestionnaireBean questionAt(ViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION || position >= data.size() ? null : data.get(position);
    }

    /**
     * Example: position 0, name "Age" and type "2" give "1. Age (多选题)". A null name and null type
     * at position 0 give "1.  (单选题)".
     */
    private static String header(int position, AddQuestionnaireBean question) {
        String type = "2".equals(question.type) ? "多选题" : "3".equals(question.type) ? "解答题" : "单选题";
        return (position + 1) + ". " + (question.name == null ? "" : question.name) + " (" + type + ")";
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the live list, not a copy, with every edit made so far.
     */
    public List<AddQuestionnaireBean> getData() {
        return data;
    }

    /**
     * Empty before and on hooks, so subclasses implement only afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;
        LinearLayout llEdit;
        EditText etName;
        RadioGroup rgType;
        LinearLayout llOptions;
        TextView tvAddOption;
        TextView tvDelete;
        /**
         * True only while onBindViewHolder is filling this holder's views. The listeners skip
         * their updates then.
         */
        boolean binding;

        ViewHolder(View itemView) {
            super(itemView);
            tvHeader = (TextView) itemView.findViewById(R.id.tv_header);
            llEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            etName = (EditText) itemView.findViewById(R.id.et_name);
            rgType = (RadioGroup) itemView.findViewById(R.id.rg_type);
            llOptions = (LinearLayout) itemView.findViewById(R.id.ll_options);
            tvAddOption = (TextView) itemView.findViewById(R.id.tv_add_option);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
