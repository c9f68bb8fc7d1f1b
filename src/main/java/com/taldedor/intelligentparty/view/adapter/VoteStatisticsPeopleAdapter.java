/*
 * Lists the people who voted, each with a round avatar, a name and a nested list of the options
 * they chose. Avatar paths are appended to a document URL built once from preferences. A fresh
 * option adapter is attached on each bind when the person has choices. Rows without choices hide
 * the caption and detach any adapter, so a recycled row never shows a previous person's options.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.VoteStatisticsBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VoteStatisticsPeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<VoteStatisticsBean.PeopleResult> peopleList;
    private final String baseUrl;
    private final RequestOptions imageOptions;

    public VoteStatisticsPeopleAdapter(Context context, List<VoteStatisticsBean.PeopleResult> peopleList) {
        this.context = context;
        this.peopleList = peopleList;
        // The stored base URL gets "Documents/" appended, and each person's imgpath goes straight
        // after it. The base is empty if never saved.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "") + "Documents/";
        // One options object is shared by every row: the default header shows while loading and on
        // failure, and the image is cropped to a circle.
        imageOptions = new RequestOptions().placeholder(R.drawable.default_header)
                .error(R.drawable.default_header).circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_vote_statistics_people, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The layout manager is set once per holder rather than on every bind, because a
        // RecyclerView keeps it across adapter swaps.
        holder.rvOptionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the inner option list scrolls only with the outer list.
        holder.rvOptionList.setNestedScrollingEnabled(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first row has no divider above it, and every later row shows one. Both branches are
        // set because holders are recycled.
        if (position == 0) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        if (peopleList.get(position).ename != null) {
            viewHolder.tvName.setText(peopleList.get(position).ename);
        } else {
            // A null name clears the text, so a recycled row does not keep the previous person's
            // name.
            viewHolder.tvName.setText("");
        }

        // Each bind starts a Glide load into the same ImageView, which replaces any earlier
        // request on that view.
        Glide.with(context)
                .load(baseUrl + peopleList.get(position).imgpath)
                .apply(imageOptions)
                .into(viewHolder.ivImage);

        if (peopleList.get(position).option_Result != null
                && peopleList.get(position).option_Result.size() > 0) {
            viewHolder.tvOption.setVisibility(View.VISIBLE);
            // A new option adapter is built on every bind from that person's option_Result list.
            VoteStatisticsPeopleOptionAdapter adapter = new VoteStatisticsPeopleOptionAdapter(context, peopleList.get(position).option_Result);
            viewHolder.rvOptionList.setAdapter(adapter);
        } else {
            viewHolder.tvOption.setVisibility(View.GONE);
            // Detaching the adapter stops a recycled holder from showing the options of the person
            // it showed before.
            viewHolder.rvOptionList.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null people list is treated as empty.
        return peopleList == null ? 0 : peopleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_option_list)
        RecyclerView rvOptionList;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.view_line)
        View line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
