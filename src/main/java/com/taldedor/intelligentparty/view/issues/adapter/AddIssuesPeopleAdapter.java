/*
 * Shows the chosen people as avatar tiles with names and delete icons, followed by one extra add
 * tile at the end. getItemCount returns the list size plus one, and onBindViewHolder treats the
 * position equal to that size as the add tile. Clicks are passed on: the add tile calls
 * OnAddListener and a person's delete icon calls OnPeopleDeleteListener with the position. The
 * adapter never changes the list itself, which it holds by reference.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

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
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseSelectPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AddIssuesPeopleAdapter extends RecyclerView.Adapter {

    private List<BaseSelectPeopleBean> people;
    private Context context;
    private OnPeopleDeleteListener deleteListener;
    private OnAddListener addListener;

    /**
     * Built once and shared by every avatar load: shows the default header image while loading and
     * crops the picture to a circle.
     */
    private final RequestOptions options;

    public AddIssuesPeopleAdapter(Context context, List<BaseSelectPeopleBean> people) {
        this.context = context;
        this.people = people;

        options = new RequestOptions()
                .placeholder(R.drawable.default_header)
                .circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_add_task_people, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AddIssuesPeopleAdapter.ViewHolder holder = (AddIssuesPeopleAdapter.ViewHolder) viewHolder;
        // A null list leaves only the add tile. Example: with 3 people, positions 0 to 2 are
        // people and position 3 is the add tile.
        if (people == null || holder.getAdapterPosition() == people.size()) {
            holder.ivDelete.setVisibility(View.GONE);
            // INVISIBLE, not GONE, so the add tile keeps the name's space and lines up with the
            // people tiles.
            holder.tvName.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.but_tianjia).into(holder.ivHeader);
            holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addListener != null) {
                        addListener.onAdd();
                    }
                }
            });
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.tvName.setVisibility(View.VISIBLE);
            // Removes an add-tile click handler left on a recycled view, so tapping a person's
            // avatar does nothing.
            holder.ivHeader.setOnClickListener(null);

            //人员名称
            if (people.get(position).userName != null) {
                holder.tvName.setText(people.get(position).userName);
            } else {
                holder.tvName.setText("");
            }

            //头像
            if (people.get(position).userHead != null) {
                //完整地址直接加载,否则拼接头像基础地址
                if (people.get(position).userHead.contains(Constants.getScheme())) {
                    Glide.with(context).load(people.get(position).userHead).apply(options).into(holder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).userHead).apply(options).into(holder.ivHeader);
                }
            } else {
                // No avatar path: the default picture goes through the same options, so it is
                // cropped round like the others.
                Glide.with(context).load(R.drawable.default_header).apply(options).into(holder.ivHeader);
            }
        }

        // Set on every row, but the add tile's delete icon is GONE, so only people rows can report
        // a delete.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete(position);
                }
            }
        });
    }

    /**
     * 删除接口
     */
    public interface OnPeopleDeleteListener {
        void onDelete(int position);
    }

    public void setOnPeopleDeleteListener(OnPeopleDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 添加接口
     */
    public interface OnAddListener {
        void onAdd();
    }

    public void setOnPeopleAddListener(OnAddListener listener) {
        this.addListener = listener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the trailing add tile; a null list gives just that tile.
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
