/*
 * Shows the selected people followed by one trailing slot for adding more. Person rows show a
 * round avatar loaded through Glide, the user name and a delete icon; the trailing slot hides both
 * and shows the but_tianjia image. Delete taps report the row position to a PeopleDeleteListener,
 * and header taps on the trailing slot call a PeopleAddListener. The adapter never changes the
 * list.
 */
package com.taldedor.intelligentparty.view.research.adapter;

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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AddResearchManagePeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseSelectPeopleBean> people;
    private PeopleDeleteListener peopleDeleteListener;
    private PeopleAddListener peopleAddListener;

    public interface PeopleDeleteListener {
        void onDelete(int position);
    }

    public interface PeopleAddListener {
        void onAdd();
    }

    /**
     * Built once and reused by every avatar load: default_header shows while loading and the
     * result is cropped to a circle.
     */
    private final RequestOptions headerOptions;

    public AddResearchManagePeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        headerOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_decision_implement_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The trailing slot is the position equal to people.size(): with three people it is
        // position 3, and with a null list the only position, 0, is that slot.
        if (people == null || position == people.size()) {
            viewHolder.ivDelete.setVisibility(View.GONE);
            // INVISIBLE keeps the name's layout space, whereas GONE removes the delete icon
            // entirely.
            viewHolder.tvName.setVisibility(View.INVISIBLE);
            // Clearing cancels any avatar load still pending from a person this recycled view
            // showed, so that load cannot overwrite the image set next.
            Glide.with(context).clear(viewHolder.ivHeader);
            viewHolder.ivHeader.setImageResource(R.mipmap.but_tianjia);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.tvName.setVisibility(View.VISIBLE);
            if (people.get(position).userName != null) {
                viewHolder.tvName.setText(people.get(position).userName);
            } else {
                viewHolder.tvName.setText("");
            }

            if (people.get(position).userHead != null) {
                // A head value containing the Constants.getScheme() string is loaded as it stands;
                // any other value is appended to UrlUtil.getHeaderImgBaseUrl().
                if (people.get(position).userHead.contains(Constants.getScheme())) {
                    Glide.with(context).load(people.get(position).userHead).apply(headerOptions).into(viewHolder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).userHead).apply(headerOptions).into(viewHolder.ivHeader);
                }
            } else {
                // Loading the default through Glide, rather than setting it directly, also
                // replaces any earlier request on this view.
                Glide.with(context).load(Integer.valueOf(R.drawable.default_header)).apply(headerOptions).into(viewHolder.ivHeader);
            }
        }

        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (peopleDeleteListener != null) {
                    peopleDeleteListener.onDelete(position);
                }
            }
        });

        viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Person rows get this listener too, but the position test lets only the trailing
                // slot reach onAdd.
                if (peopleAddListener != null && (people == null || position == people.size())) {
                    peopleAddListener.onAdd();
                }
            }
        });
    }

    public void setOnPeopleDeleteListener(PeopleDeleteListener deleteListener) {
        this.peopleDeleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(PeopleAddListener addListener) {
        this.peopleAddListener = addListener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, to make room for the trailing slot; 1 when the list is
        // null.
        return people != null ? people.size() + 1 : 1;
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
