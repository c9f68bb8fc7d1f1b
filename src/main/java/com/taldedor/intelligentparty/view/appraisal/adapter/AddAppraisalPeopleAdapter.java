/*
 * Shows the chosen people as avatar and name tiles, followed by one extra tile that acts as an add
 * button. The adapter never changes the list itself. Taps on a delete icon pass the row position
 * to the delete listener, and taps on the add tile call the add listener, so the caller edits the
 * list and refreshes the adapter. Both listeners are optional and are read at tap time, so they
 * may be set after binding.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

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

public class AddAppraisalPeopleAdapter extends RecyclerView.Adapter<AddAppraisalPeopleAdapter.ViewHolder> {

    private Context context;
    private List<BaseSelectPeopleBean> peopleList;

    public interface OnPeopleDeleteListener{
        void onDelete(int position);
    }
    private OnPeopleDeleteListener deleteListener;

    public interface OnPeopleAddListener{
        void onAdd();
    }
    private OnPeopleAddListener addListener;

    /**
     * Shared load options: default_header shows while loading, and the image is cropped to a
     * circle.
     */
    private final RequestOptions headerOptions;

    public AddAppraisalPeopleAdapter(Context context, List<BaseSelectPeopleBean> peopleList){
        this.context = context;
        this.peopleList = peopleList;

        this.headerOptions = new RequestOptions().placeholder(R.drawable.default_header).circleCrop();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_task_people, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // the extra last item is the "add" button
        if(viewHolder.getAdapterPosition() == peopleList.size()){
            // With three people the add tile sits at position 3, the single index past the list
            // end that getItemCount adds.
            viewHolder.ivDelete.setVisibility(View.GONE);
            viewHolder.tvName.setVisibility(View.INVISIBLE);
            Glide.with(context).load(R.mipmap.but_tianjia).into(viewHolder.ivHeader);
            viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(addListener != null) addListener.onAdd();
                }
            });
        }else{
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.tvName.setVisibility(View.VISIBLE);
            // Removes the add action that a recycled holder may still carry from the add tile.
            viewHolder.ivHeader.setOnClickListener(null);
            if(peopleList.get(position).userName != null){
                viewHolder.tvName.setText(peopleList.get(position).userName);
            }else {
                viewHolder.tvName.setText("");
            }
            if(peopleList.get(position).userHead != null){
                // A head value containing the scheme from Constants.getScheme is loaded as given.
                // Any other value is treated as a path and appended to
                // UrlUtil.getHeaderImgBaseUrl(). A null value loads the default header with the
                // same options.
                if(peopleList.get(position).userHead.contains(Constants.getScheme())){
                    Glide.with(context).load(peopleList.get(position).userHead)
                            .apply(headerOptions)
                            .into(viewHolder.ivHeader);
                }else {
                    Glide.with(context).load(UrlUtil.getHeaderImgBaseUrl() + peopleList.get(position).userHead)
                            .apply(headerOptions)
                            .into(viewHolder.ivHeader);
                }
            }else {
                Glide.with(context).load(R.drawable.default_header)
                        .apply(headerOptions)
                        .into(viewHolder.ivHeader);
            }
        }

        // The delete listener is set on every tile, but on the add tile the icon is hidden, so it
        // receives no taps there.
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(deleteListener != null) deleteListener.onDelete(position);
            }
        });
    }

    public void setOnPeopleDeleteListener(OnPeopleDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    public void setOnPeopleAddListener(OnPeopleAddListener addListener){
        this.addListener = addListener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the add tile; a null list still shows the add tile
        // alone.
        return peopleList != null ? peopleList.size() + 1 : 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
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
