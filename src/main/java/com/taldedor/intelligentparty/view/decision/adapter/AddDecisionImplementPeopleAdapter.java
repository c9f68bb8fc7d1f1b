/*
 * Shows the selected people as avatar-and-name cells followed by one extra add cell. The item
 * count is therefore the list size plus one, or one for a null list. Binding decides per position:
 * the index equal to the list size is the add cell, and any lower index is a person. Avatars load
 * through Glide with one shared placeholder and circle crop.
 */
package com.taldedor.intelligentparty.view.decision.adapter;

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
 * The people chosen for a form: a head and name per person with a delete mark, then one add tile.
 * The screen owns the list; deletes and adds are only reported, and the screen calls refresh().
 */
public class AddDecisionImplementPeopleAdapter extends RecyclerView.Adapter<AddDecisionImplementPeopleAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectPeopleBean> people;
    private PeopleDeleteListener deleteListener;
    private PeopleAddListener addListener;
    /**
     * Built once in the constructor and reused for every avatar: the default header while loading,
     * cropped to a circle.
     */
    private final RequestOptions headerOptions;

    public interface PeopleDeleteListener {
        void onDelete(int position);
    }

    public interface PeopleAddListener {
        void onAdd();
    }

    public AddDecisionImplementPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        headerOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int pos = position;
        // With 3 people, positions 0 to 2 are people and position 3 is the add tile; a null list
        // gives a single cell, position 0, which is the add tile.
        if (people == null || position == people.size()) {
            // the add tile after the last person
            holder.ivDelete.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the name's space in the layout.
            holder.tvName.setVisibility(View.INVISIBLE);
            // Clearing any pending Glide request first stops an earlier avatar load on this
            // recycled cell from replacing the add icon.
            Glide.with(context).clear(holder.ivHeader);
            holder.ivHeader.setImageResource(R.mipmap.but_tianjia);
        } else {
            BaseSelectPeopleBean person = people.get(position);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(person.userName != null ? person.userName : "");
            // Choosing the avatar source: a null value gives the default header, a value
            // containing Constants.getScheme() is loaded as is, and anything else is appended to
            // UrlUtil.getHeaderImgBaseUrl() as a relative path.
            if (person.userHead == null) {
                Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).apply(headerOptions).into(holder.ivHeader);
            } else if (person.userHead.contains(Constants.getScheme())) {
                Glide.with(context).load(person.userHead).apply(headerOptions).into(holder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + person.userHead).apply(headerOptions).into(holder.ivHeader);
            }
        }
        // The delete listener is wired on every cell, including the add tile, whose delete mark is
        // hidden.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(pos);
                }
            }
        });
        holder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar counts as add only on the add tile; on a person's cell it
                // does nothing.
                if (addListener != null && (people == null || pos == people.size())) {
                    addListener.onAdd();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the add tile.
        return people == null ? 1 : people.size() + 1;
    }

    public void setOnPeopleDeleteListener(PeopleDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(PeopleAddListener addListener) {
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
