/*
 * Lays out one department's people as a grid. The first four cells are people; once there are more
 * than four, the fifth cell is an expand/collapse toggle, and later cells show the remaining
 * people only when expanded. getItemCount and onBindViewHolder share this position mapping: past
 * the toggle, cell n shows person n-1. The adapter never changes expanded itself. Toggle and
 * delete clicks are only reported to the listeners, so the display changes only when the owner
 * rebuilds or refreshes the adapter.
 */
package com.taldedor.intelligentparty.view.targetmanage.adapter;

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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseDeptPeopleBean;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BasePeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every avatar load: it uses the default header as the placeholder and applies a
     * circular crop.
     */
    private final RequestOptions requestOptions;
    private Context context;
    private List<BaseDeptPeopleBean.People> people;
    /**
     * Fixed at construction; it decides both the item count and the toggle's icon and label.
     */
    private boolean expanded;
    private BasePeopleAdapter.OnPersonDeleteListener deleteListener;
    private BasePeopleAdapter.OnShowToggleListener showToggleListener;
    private boolean editable;

    public BasePeopleAdapter(Context context, List<BaseDeptPeopleBean.People> people, boolean editable, boolean expanded) {
        this.context = context;
        this.people = people;
        this.expanded = expanded;
        this.editable = editable;
        requestOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_base_people, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled holder may still carry the toggle's click listener from position 4, so that
        // listener is cleared before the holder is reused for a person.
        if (viewHolder.llLayout.hasOnClickListeners()) {
            viewHolder.llLayout.setOnClickListener(null);
        }
        // Fallback avatar for people with no userHead; it is loaded through Glide so it gets the
        // same circle crop.
        Integer resId = R.drawable.default_header;
        // Positions 0 to 3 map directly to people 0 to 3.
        if (position < 4) {
            viewHolder.llLayout.setVisibility(View.VISIBLE);
            if (people.get(position).userHead != null) {
                // A head value that already contains the scheme is loaded as it is; any other
                // value is treated as a path and prefixed with the header image base URL.
                if (people.get(position).userHead.contains(Constants.getScheme())) {
                    Glide.with(context).load(people.get(position).userHead).apply(requestOptions).into(viewHolder.ivHeader);
                } else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position).userHead).apply(requestOptions).into(viewHolder.ivHeader);
                }
            } else {
                Glide.with(context).load(resId).apply(requestOptions).into(viewHolder.ivHeader);
            }
            if (people.get(position).userName != null) {
                viewHolder.tvName.setText(people.get(position).userName);
            } else {
                viewHolder.tvName.setText("");
            }
            // The delete click reports the adapter position, which here equals the person index.
            if (editable) {
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteListener != null) {
                            deleteListener.onDelete(position);
                        }
                    }
                });
            } else {
                viewHolder.ivDelete.setVisibility(View.GONE);
            }
        } else if (position == 4) {
            // Position 4 is the toggle cell. It appears only when there are more than four people,
            // because otherwise getItemCount stops at the list size.
            viewHolder.llLayout.setVisibility(View.VISIBLE);
            if (expanded) {
                Glide.with(context).load(Integer.valueOf(R.mipmap.icon_shouqi_xuanren)).into(viewHolder.ivHeader);
                viewHolder.tvName.setText("收起");
            } else {
                Glide.with(context).load(Integer.valueOf(R.mipmap.icon_zhankai_xuanren)).into(viewHolder.ivHeader);
                viewHolder.tvName.setText("展开");
            }
            // A click asks the listener for the opposite of the current state; what is shown
            // changes only once the owner acts on that request.
            viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showToggleListener != null) {
                        showToggleListener.onShowChanged(!expanded);
                    }
                }
            });
            viewHolder.ivDelete.setVisibility(View.GONE);
        } else {
            // Positions 5 and up shift back by one to skip the toggle: position 5 shows person 4,
            // position 6 shows person 5.
            if (expanded) {
                viewHolder.llLayout.setVisibility(View.VISIBLE);
                if (people.get(position - 1).userHead != null) {
                    if (people.get(position - 1).userHead.contains(Constants.getScheme())) {
                        Glide.with(context).load(people.get(position - 1).userHead).apply(requestOptions).into(viewHolder.ivHeader);
                    } else {
                        Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + people.get(position - 1).userHead).apply(requestOptions).into(viewHolder.ivHeader);
                    }
                } else {
                    Glide.with(context).load(resId).apply(requestOptions).into(viewHolder.ivHeader);
                }
                if (people.get(position - 1).userName != null) {
                    viewHolder.tvName.setText(people.get(position - 1).userName);
                } else {
                    viewHolder.tvName.setText("");
                }

                if (editable) {
                    viewHolder.ivDelete.setVisibility(View.VISIBLE);
                    viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (deleteListener != null) {
                                // Reports position - 1 so that the listener receives the person
                                // index rather than the cell index.
                                deleteListener.onDelete(position - 1);
                            }
                        }
                    });
                } else {
                    viewHolder.ivDelete.setVisibility(View.GONE);
                }
            } else {
                viewHolder.llLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Worked counts: 3 people give 3 cells; 7 people give 5 cells when collapsed (four people
        // plus the toggle) and 8 when expanded (seven people plus the toggle).
        if (people.size() > 4) {
            if (expanded) {
                return people.size() + 1;
            } else {
                return 5;
            }
        } else {
            return people.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the state the user asked for: true to expand, false to collapse.
     */
    public interface OnShowToggleListener {
        void onShowChanged(boolean isShow);
    }

    public void setOnIsShowListener(BasePeopleAdapter.OnShowToggleListener listener) {
        this.showToggleListener = listener;
    }

    public void setOnDeleteListener(BasePeopleAdapter.OnPersonDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * index is the person's position in the list given to the constructor.
     */
    public interface OnPersonDeleteListener {
        void onDelete(int index);
    }
}
