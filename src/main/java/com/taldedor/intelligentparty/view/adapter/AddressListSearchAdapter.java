/*
 * Shows people found by a search, each row with a round avatar, a name and a post, and passes row
 * taps to a listener set by the caller. The constructor reads a stored base URL once and builds
 * one set of Glide options that every row shares. onBindViewHolder joins that base with each
 * person's image path to load the avatar, and shows null names or posts as empty text. A tap
 * reports only the row position, so the caller looks the person up in its own list.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PeopleSearchBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AddressListSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PeopleSearchBean> peopleList;
    private OnSelectListener selectListener;
    /**
     * Fixed when the adapter is built, so a base URL stored later is not seen until a new adapter
     * is made.
     */
    private final String documentBaseUrl;
    private final RequestOptions imageOptions;

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public AddressListSearchAdapter(Context context, List<PeopleSearchBean> list) {
        this.context = context;
        peopleList = list;
        String baseUrl = SpUtils.getString(MyApplication.getmContext(), "BASE_URL_PRODUCE", "");
        documentBaseUrl = baseUrl + "Documents/";
        // Placeholder and error both use the default header, so a row shows it while loading and
        // also when the load fails; circleCrop makes the avatar round.
        imageOptions = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .error(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_list_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder u, int position) {
        ViewHolder holder = (ViewHolder) u;

        // Set on every bind because holders are recycled: a holder first bound at row 0 would
        // otherwise keep its divider hidden at a later row.
        if (position == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(documentBaseUrl + peopleList.get(position).imgPath)
                .apply(imageOptions)
                .into(holder.ivImage);

        // The empty-text branch clears any name left from the row this recycled holder showed
        // before.
        if (peopleList.get(position).name != null) {
            holder.tvName.setText(peopleList.get(position).name);
        } else {
            holder.tvName.setText("");
        }

        if (peopleList.get(position).postName != null) {
            holder.tvPost.setText(peopleList.get(position).postName);
        } else {
            holder.tvPost.setText("");
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // taps; the position passed is the one bound here.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        selectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return peopleList == null ? 0 : peopleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.view_line)
        View line;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
