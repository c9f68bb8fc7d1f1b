/*
 * Adapts a caller-owned list of SelectPeopleBean to rows showing a name and a round avatar, and
 * reports row taps to an optional listener as list positions. The list is used by reference, not
 * copied. Glide loads each avatar either from a full URL or from a path joined to the header-image
 * base.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SelectPeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SelectPeopleBean> people;
    private final RequestOptions options;

    public SelectPeopleAdapter(Context context, List<SelectPeopleBean> people) {
        this.context = context;
        this.people = people;
        // Only an error image is set; no placeholder is given.
        options = new RequestOptions()
                .circleCrop()
                .error(R.drawable.default_header);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_people, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast is unchecked; onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(people.get(position).user_name);
        if(people.get(position).thum_path != null){
            // Here the scheme must begin the path. A path that only contains the scheme later on
            // is still prefixed with the base URL.
            if(people.get(position).thum_path.startsWith(Constants.getScheme())) {
                Glide.with(context).load(people.get(position).thum_path).apply(options).into(viewHolder.ivHeader);
            } else {
                Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).thum_path).apply(options).into(viewHolder.ivHeader);
            }
        } else {
            // This branch loads without the options, so the default image is not circle-cropped.
            Glide.with(context).load(R.drawable.default_header).into(viewHolder.ivHeader);
        }
        viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps. With no listener set, taps do nothing.
                if(itemClickListener != null){
                    // Reports the position captured when the row was bound.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return people == null ? 0 : people.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
