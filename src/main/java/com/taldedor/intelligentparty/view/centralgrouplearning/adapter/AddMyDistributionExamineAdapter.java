/*
 * Feeds a RecyclerView with one row per selected person plus one trailing slot after them, each
 * person row showing a round avatar and a name. getItemCount reports the list size plus one, and
 * onBindViewHolder tells the trailing slot apart by comparing the holder's position with the list
 * size. Avatars load through Glide with one shared set of request options. An image path without
 * the scheme is joined to the avatar base address first.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AddMyDistributionExamineAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BaseSelectPeopleBean> people;
    private OnPeopleDeleteListener deleteListener;
    private OnPeopleAddListener addListener;
    /**
     * Built once and applied to every avatar load: the default header shows until the image
     * arrives, and the result is cropped to a circle.
     */
    private final RequestOptions headerOptions;
    private final String baseUrl;

    public AddMyDistributionExamineAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        this.headerOptions = new RequestOptions().placeholder(
                R.drawable.default_header).circleCrop();
        // Read once when the adapter is built, so a value stored later is not seen by this
        // instance.
        this.baseUrl = SpUtils.getString(MyApplication.getmContext(),
                "BASE_URL_PRODUCE", "");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_add_task_mineactivity_people, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The trailing slot hides the name and, like a new holder, shows no picture, so a recycled
        // holder does not keep the previous person's one.
        if (people == null || holder.getAdapterPosition() == people.size()) {
            // With a null list getItemCount reports one item, and that single position takes this
            // branch, so the list is never read.
            holder.tvName.setVisibility(View.INVISIBLE);
            // Clearing through Glide cancels any load still pending for this view, so a late
            // result cannot land in the slot after it has been blanked.
            Glide.with(context).clear(holder.ivHeader);
            holder.ivHeader.setImageDrawable(null);
        } else {
            // Set back to visible because a recycled holder may come from the trailing slot, where
            // the name was hidden.
            holder.tvName.setVisibility(View.VISIBLE);
            // A null name is shown as empty text, so a recycled holder never keeps an earlier
            // name.
            if (people.get(i).userName != null) {
                holder.tvName.setText(people.get(i).userName);
            } else {
                holder.tvName.setText("");
            }
            if (people.get(i).userHead != null) {
                //完整地址直接加载，否则拼接头像根地址
                if (people.get(i).userHead.contains(Constants.getScheme())) {
                    Glide.with(context).load(people.get(i).userHead)
                            .apply(headerOptions).into(holder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(i).userHead)
                            .apply(headerOptions).into(holder.ivHeader);
                }
            } else {
                // Loading the default drawable through Glide, rather than setting it directly,
                // applies the circle crop and replaces any earlier request on this view.
                Glide.with(context).load(Integer.valueOf(R.drawable.default_header))
                        .apply(headerOptions).into(holder.ivHeader);
            }
        }
    }

    /**
     * ButterKnife.bind fills both annotated fields through the generated binding class for this
     * holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnPeopleDeleteListener(OnPeopleDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(OnPeopleAddListener addListener) {
        this.addListener = addListener;
    }

    public interface OnPeopleDeleteListener

    {

    }

    public interface OnPeopleAddListener

    {

    }

    @Override
    public int getItemCount() {
        // Example: three people give four rows, with positions 0 to 2 for the people and 3 for the
        // trailing slot; a null list still gives one row.
        return people != null ? people.size() + 1 : 1;
    }
}
