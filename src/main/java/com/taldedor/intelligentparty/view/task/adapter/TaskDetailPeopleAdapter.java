/*
 * Shows a list of people, one row each, with the user name and a circular avatar loaded through
 * Glide. An avatar value that already holds the app's scheme is loaded as a full address. Any
 * other value is appended to the header-image base URL, and a missing value loads the default
 * avatar drawable. One shared set of request options gives every load the same placeholder and
 * crop.
 */
package com.taldedor.intelligentparty.view.task.adapter;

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

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class TaskDetailPeopleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseSelectPeopleBean> people;
    private final RequestOptions headerOptions;
    private final String baseUrl;

    public TaskDetailPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        // Built once and reused for every row: the default avatar shows while an image loads, and
        // each result is cropped to a circle.
        headerOptions = new RequestOptions().placeholder(R.drawable.default_header)
                .circleCrop();
        // Read once from shared preferences at construction, with an empty string when the key is
        // absent.
        this.baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // Visibility is forced back to visible because a recycled holder may arrive with the name
        // hidden.
        vh.tvName.setVisibility(View.VISIBLE);

        if (people.get(position).userName != null) {
            vh.tvName.setText(people.get(position).userName);
        } else {
            vh.tvName.setText("");
        }

        if (people.get(position).userHead != null) {
            // A value containing the scheme counts as an absolute URL. Otherwise it is treated as
            // a relative path, so "/u/7.png" is loaded from UrlUtil.getHeaderImgBaseUrl() +
            // "/u/7.png".
            if (people.get(position).userHead.contains(Constants.getScheme())) {
                Glide.with(context)
                        .load(people.get(position).userHead)
                        .apply(headerOptions)
                        .into(vh.ivHeader);
            } else {
                Glide.with(context)
                        .load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).userHead)
                        .apply(headerOptions)
                        .into(vh.ivHeader);
            }
        } else {
            // Even the missing-avatar case goes through Glide, so a load still pending for this
            // recycled ImageView is replaced and the same circle crop applies.
            Glide.with(context)
                    .load(Integer.valueOf(R.drawable.default_header))
                    .apply(headerOptions)
                    .into(vh.ivHeader);
        }
    }

    @Override
    public int getItemCount() {
        return people == null ? 0 : people.size();
    }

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
}
