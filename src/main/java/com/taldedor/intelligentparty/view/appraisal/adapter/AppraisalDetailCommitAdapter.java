package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * One row per GroupInfo, showing its groupName, groupOrder. Its "上传" link goes to the listener.
 */
public class AppraisalDetailCommitAdapter extends RecyclerView.Adapter<AppraisalDetailCommitAdapter.ViewHolder> {

    private Context context;
    private List<GroupInfo> data;
    private OnUploadProofListener onUploadProofListener;

    public AppraisalDetailCommitAdapter(Context context, List<GroupInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraisal_detail_commit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GroupInfo item = data.get(position);
        holder.tvGroupName.setText(text(item.groupName));
        holder.tvGroupOrder.setText(text(item.groupOrder));
        holder.tvUploadProof.setVisibility(View.VISIBLE);
        holder.tvUploadProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUploadProofListener != null) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onUploadProofListener.onUploadProof(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public List<GroupInfo> getGroups() {
        return data;
    }

    public void setOnUploadProofListener(OnUploadProofListener listener) {
        this.onUploadProofListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnUploadProofListener {
        void onUploadProof(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        TextView tvGroupOrder;
        TextView tvUploadProof;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            tvGroupOrder = (TextView) itemView.findViewById(R.id.tv_group_order);
            tvUploadProof = (TextView) itemView.findViewById(R.id.tv_upload_proof);
        }
    }
}
