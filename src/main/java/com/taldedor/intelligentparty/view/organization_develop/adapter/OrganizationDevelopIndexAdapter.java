/*
 * Shows an editable list of plan objectives, one row per item, where each row has a name field, a
 * numeric target field and a delete action. Edits are written straight back into the item objects
 * of the list passed to the constructor, so the caller reads the results from that same list. Each
 * bind first removes the text watchers left on a recycled row and then sets its text. Deleting a
 * row rebinds the rows that follow, so their watchers write to the right items.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.organization_develop.bean.TalentPlanObjectiveBean;

import java.util.List;

public class OrganizationDevelopIndexAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, held as given and changed in place by deletes and by typing.
     */
    private List<TalentPlanObjectiveBean> items;
    private Context context;

    public OrganizationDevelopIndexAdapter(Context context,List<TalentPlanObjectiveBean> items) {
        this.context=context;
        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_index,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Only the last row hides its divider; INVISIBLE keeps that row the same height as the
        // others.
        if (position == items.size()-1){
            viewHolder.viewBottomLine.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.viewBottomLine.setVisibility(View.VISIBLE);
        }

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After removing from the shared list, the rows after it are rebound so their
                // text handlers pick up the new positions. Example: 5 rows, delete at 1 leaves 4,
                // so the range starts at 1 and covers 3 rows. The row's position is read at the
                // tap: a second tap while the row goes finds none and deletes nothing.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position,items.size()-position);

            }
        });
        // The watcher from the row's previous bind is kept in the tag. It must come off before
        // setText, or that call would fire it and write this item's text into the item the row
        // showed before, and watchers would pile up on reused rows.
        if (viewHolder.etName.getTag() instanceof TextWatcher) {
            viewHolder.etName.removeTextChangedListener((TextWatcher) viewHolder.etName.getTag());
        }
        if (items.get(position).name != null) {
            viewHolder.etName.setText(items.get(position).name);
        } else {
            viewHolder.etName.setText("");
        }

        // The watcher writes to the item at the position captured at this bind, and an empty field
        // stores null rather than an empty string.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)){
                    items.get(position).name=null;
                }else {
                    items.get(position).name=s.toString();
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        viewHolder.etName.addTextChangedListener(watcher);
        viewHolder.etName.setTag(watcher);

        if (viewHolder.etTarget.getTag() instanceof TextWatcher) {
            viewHolder.etTarget.removeTextChangedListener((TextWatcher) viewHolder.etTarget.getTag());
        }
        // A stored goal goes through String.valueOf, so a goal of 12 shows as 12.0.
        if (items.get(position).goal != null) {
            viewHolder.etTarget.setText(String.valueOf(items.get(position).goal));
        } else {
            viewHolder.etTarget.setText("");
        }
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse as a double, such as a lone minus sign or a dot, is
                // caught here and leaves the previous goal in place. For example, typing 3 and
                // then 3.5 stores 3.0 and then 3.5.
                try {
                    if (TextUtils.isEmpty(s)){
                        items.get(position).goal=null;
                    }else {
                        items.get(position).goal=Double.parseDouble(s.toString());
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        viewHolder.etTarget.addTextChangedListener(watcher1);
        viewHolder.etTarget.setTag(watcher1);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound against it.
        return items==null?0:items.size();
    }

    /**
     * Its four view fields are filled by ButterKnife.bind when the row view is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_target)
        EditText etTarget;
        @BindView(R.id.tv_delete)
        TextView tvDelete;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
