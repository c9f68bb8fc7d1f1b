/*
 * Shows the chosen report people plus one trailing slot for adding another. Each person row shows
 * a circular avatar loaded with Glide, the name and a delete icon; the trailing slot hides those
 * and shows the but_tianjia image. Delete taps go to a ReportPeopleDeleteListener with the row
 * position, and header taps on the trailing slot go to a ReportPeopleAddListener. The list itself
 * is only read here.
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

public class AddResearchReportPeopleAdapter extends RecyclerView.Adapter {

    public interface ReportPeopleDeleteListener {
        void onDelete(int position);
    }

    public interface ReportPeopleAddListener {
        void onAdd();
    }
    private Context context;
    private List<BaseSelectPeopleBean> people;
    private ReportPeopleDeleteListener peopleDeleteListener;
    private ReportPeopleAddListener peopleAddListener;
    /**
     * Shared by all avatar loads: default_header is the placeholder and every loaded image is
     * circle-cropped.
     */
    private final RequestOptions headerOptions;

    public AddResearchReportPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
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

        // position equals people.size() only on the last slot: for two people the rows are 0 and 1
        // and slot 2 is the add slot; a null list yields just slot 0.
        if (people == null || position == people.size()) {
            viewHolder.ivDelete.setVisibility(View.GONE);
            // The name stays INVISIBLE so it still takes up space, while the delete icon is GONE
            // and takes none.
            viewHolder.tvName.setVisibility(View.INVISIBLE);
            // Cancels a Glide request that may still be running for this recycled view, so a late
            // avatar cannot replace the image resource set below.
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
                // Values that contain the Constants.getScheme() string load directly; others are
                // prefixed with UrlUtil.getHeaderImgBaseUrl().
                if (people.get(position).userHead.contains(Constants.getScheme())) {
                    Glide.with(context).load(people.get(position).userHead).apply(headerOptions).into(viewHolder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).userHead).apply(headerOptions).into(viewHolder.ivHeader);
                }
            } else {
                // Going through Glide for the default image replaces any earlier request targeting
                // this view.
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
                // Set on every row, but only the trailing slot passes the position check and calls
                // onAdd.
                if (peopleAddListener != null && (people == null || position == people.size())) {
                    peopleAddListener.onAdd();
                }
            }
        });
    }

    public void setOnPeopleDeleteListener(ReportPeopleDeleteListener deleteListener) {
        this.peopleDeleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(ReportPeopleAddListener addListener) {
        this.peopleAddListener = addListener;
    }

    @Override
    public int getItemCount() {
        // List size plus one for the trailing slot; a null list still gives that one slot.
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
