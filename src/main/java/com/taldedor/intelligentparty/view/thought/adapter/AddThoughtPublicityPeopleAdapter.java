/*
 * Backs a row of chosen people followed by one trailing add tile. The add tile is picked by
 * position alone: it is the index equal to the list size. The two listeners are optional, and each
 * tap reads its listener field at the moment of the tap, so they can be set before or after the
 * adapter is attached.
 */
package com.taldedor.intelligentparty.view.thought.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

/**
 * The people a thought publicity goes to: head and name with a delete mark per person, then one add
 * tile. The screen owns the list; deletes and adds are only reported, and the screen refreshes.
 */
public class AddThoughtPublicityPeopleAdapter extends RecyclerView.Adapter<AddThoughtPublicityPeopleAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list object, read on every bind; a null list still gives the single
     * add tile.
     */
    private List<BaseSelectPeopleBean> people;
    private OnPeopleDeleteListener deleteListener;
    private OnPeopleAddListener addListener;

    public interface OnPeopleDeleteListener {
        void onDelete(int position);
    }

    public interface OnPeopleAddListener {
        void onAdd();
    }

    public AddThoughtPublicityPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_people, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With three people, positions 0 to 2 are people and position 3 is the add tile; with a
        // null list, position 0 is the add tile.
        final boolean addTile = people == null || position == people.size();
        if (addTile) {
            holder.ivDelete.setVisibility(View.GONE);
            // INVISIBLE keeps the name's space in the layout, where GONE would not.
            holder.tvName.setVisibility(View.INVISIBLE);
            // Cancels any head image Glide is still loading into this recycled view, so that load
            // cannot later replace the add icon.
            Glide.with(context).clear(holder.ivHeader);
            holder.ivHeader.setImageResource(R.mipmap.but_tianjia);
        } else {
            BaseSelectPeopleBean person = people.get(position);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(person.userName == null ? "" : person.userName);
            // head starts as the default drawable id and becomes a string only when userHead is
            // set; a value already containing the scheme is used as it is, and any other value is
            // appended to the header base URL.
            Object head = R.drawable.default_header;
            if (person.userHead != null) {
                head = person.userHead.contains(Constants.getScheme()) ? person.userHead
                        : UrlUtil.getHeaderImgBaseUrl() + person.userHead;
            }
            Glide.with(context).load(head)
                    .apply(new RequestOptions().placeholder(R.drawable.default_header).circleCrop())
                    .into(holder.ivHeader);
        }
        // Both click listeners are set again on every bind because holders are recycled between
        // people and the add tile; the delete mark is GONE on the add tile, so only people can
        // report a delete.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) deleteListener.onDelete(position);
            }
        });
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a person's head does nothing; only the add tile's head reports an add.
                if (addTile && addListener != null) addListener.onAdd();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 1 (only the add tile); five people give 6.
        return people == null ? 1 : people.size() + 1;
    }

    public void setOnPeopleDeleteListener(OnPeopleDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(OnPeopleAddListener addListener) {
        this.addListener = addListener;
    }

    /** Shows the list again after the screen changed it. */
    public void refresh() {
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHeader;
        ImageView ivDelete;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivHeader = view.findViewById(R.id.iv_header);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
