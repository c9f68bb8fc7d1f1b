/*
 * Shows the screen's people list as one row per person, followed by a trailing add tile at index
 * people.size() while the adapter is editable. Both kinds of item share one row layout, and each
 * bind switches the row's views between the two forms. The list is held by reference: the screen
 * changes it and calls refresh, while deletes and taps on the add tile only call out through the
 * listeners, and the adapter never changes the list itself.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

/**
 * People of a task or meeting: head and name with a delete mark, then an add tile. Once the form is
 * locked (setEditable(false)) only the people show. The screen owns the list and is told of deletes
 * and adds.
 */
public class AddTaskPeopleAdapter extends RecyclerView.Adapter<AddTaskPeopleAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectPeopleBean> people;
    private boolean editable = true;
    private OnDeleteListener deleteListener;
    private OnAddListener addListener;
    /**
     * Built once in the constructor and reused for every head image: default_header is the
     * placeholder and each head is cropped to a circle.
     */
    private final RequestOptions headerOptions;

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public interface OnAddListener {
        void onAdd();
    }

    public AddTaskPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        headerOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_task_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured at bind time, so the click listeners report the index as it was
        // when the row was last bound; after the list changes, refresh must run before that index
        // matches the list again.
        final int pos = position;
        // For example, with 3 people, positions 0 to 2 are person rows and position 3 is the add
        // tile, which exists only while editable.
        final boolean addTile = position == peopleCount();
        if (addTile) {
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvName.setVisibility(View.INVISIBLE);
            // Cancels any head image still loading into this recycled view, so a late load cannot
            // overwrite the add icon.
            Glide.with(context).clear(holder.ivHeader);
            holder.ivHeader.setImageResource(R.mipmap.but_tianjia);
        } else {
            BaseSelectPeopleBean person = people.get(position);
            holder.ivDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(person.userName != null ? person.userName : "");
            // A null head falls back to the default image. A head containing the scheme is loaded
            // as a full URL; any other head is treated as a path and prefixed with the header
            // image base URL.
            if (person.userHead == null) {
                Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).apply(headerOptions).into(holder.ivHeader);
            } else if (person.userHead.contains(Constants.getScheme())) {
                Glide.with(context).load(person.userHead).apply(headerOptions).into(holder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + person.userHead).apply(headerOptions).into(holder.ivHeader);
            }
        }
        // Both listeners are set again on every bind, so a recycled row never keeps the callbacks
        // of its previous role.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editable is checked at click time as well as at bind time, so a delete tap that
                // arrives after the form was locked is ignored.
                if (editable && deleteListener != null) {
                    deleteListener.onDelete(pos);
                }
            }
        });
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On person rows addTile is false, so tapping a head does nothing.
                if (addTile && addListener != null) {
                    addListener.onAdd();
                }
            }
        });
    }

    private int peopleCount() {
        // A null list counts as empty, so an editable adapter with no list still shows the add
        // tile.
        return people == null ? 0 : people.size();
    }

    @Override
    public int getItemCount() {
        // With 3 people this gives 4 items while editable and 3 once locked.
        return editable ? peopleCount() + 1 : peopleCount();
    }

    /** false: no delete marks and no add tile. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row, so delete marks and the add tile appear or disappear at once.
        notifyDataSetChanged();
    }

    public void setOnPeopleDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(OnAddListener addListener) {
        this.addListener = addListener;
    }

    /** Shows the list again after the screen changed it. */
    public void refresh() {
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
