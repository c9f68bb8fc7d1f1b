/*
 * Lists a resource's attachments by name and reports taps on a name to an optional listener,
 * passing the row position. The caller's listener decides what a tap does. Until setListener is
 * called, taps do nothing.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;

import java.util.List;

public class FileResourceDetailExtraFileAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * The caller's list; when it is null, getItemCount gives zero rows.
     */
    private List<ResourceDetailBean.Attachment> attachments;
    /**
     * Read at click time, so a listener set after binding still receives taps.
     */
    private OnItemClickListener listener;

    public FileResourceDetailExtraFileAdapter(Context context, List<ResourceDetailBean.Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_file_resource_detail_extra_file, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name becomes empty text, so recycled rows do not keep the old name.
        if (attachments.get(position).name != null){
            viewHolder.tvFileName.setText(attachments.get(position).name);
        }else {
            viewHolder.tvFileName.setText("");
        }
        // Only the name text is clickable, not the whole row. The position passed on is the one
        // captured when the row was bound.
        viewHolder.tvFileName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for attachment taps; position indexes the attachments list passed to the
     * constructor.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return attachments == null ? 0 : attachments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
