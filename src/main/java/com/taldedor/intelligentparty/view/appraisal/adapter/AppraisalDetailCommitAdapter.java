/*
 * Shows the appraisal form as nested lists. Each outer row shows one GroupInfo's name and, under
 * it, a vertical list of the group's pingStandardVOS driven by an
 * AppraisalDetailQuestionCommitAdapter that is built anew on each bind. Upload requests from an
 * inner list are passed to this adapter's listener with the item's position within its group.
 * getGroups returns the list given to the constructor, and refresh rebinds every row, which
 * rebuilds every inner adapter.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.GroupInfo;

import java.util.List;

/**
 * The appraisal form: one row per index group with its name, and under it the group's items in an
 * AppraisalDetailQuestionCommitAdapter, where scores, options and proofs are filled in. A proof
 * upload asked for by an item is passed on with that item's position.
 */
public class AppraisalDetailCommitAdapter extends RecyclerView.Adapter<AppraisalDetailCommitAdapter.ViewHolder> {

    private Context context;
    private List<GroupInfo> data;
    /**
     * Read when an inner list reports an upload, so it can be set after the rows are bound.
     */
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
        GroupInfo group = data.get(position);
        holder.tvGroupName.setText(group.groupName == null ? "" : group.groupName);
        // A fresh inner adapter per bind keeps a recycled row from showing the previous group's
        // items.
        AppraisalDetailQuestionCommitAdapter questionAdapter =
                new AppraisalDetailQuestionCommitAdapter(context, group.pingStandardVOS);
        questionAdapter.setOnUploadProofListener(new AppraisalDetailQuestionCommitAdapter.OnUploadProofListener() {
            @Override
            public void onProofUpload(int questionPosition) {
                if (onUploadProofListener != null) {
                    // questionPosition counts within this group's list only, e.g. the second item
                    // of any group gives 1.
                    onUploadProofListener.onUploadProof(questionPosition);
                }
            }
        });
        // The inner list does not scroll by itself; scrolling is left to the outer list.
        holder.rvQuestionList.setNestedScrollingEnabled(false);
        // Each bind also gets its own vertical, non-reversed layout manager to go with the new
        // adapter.
        holder.rvQuestionList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.rvQuestionList.setAdapter(questionAdapter);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Rebinds all rows, rebuilding every inner adapter from the current groups.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * The groups with what the user filled in, for the commit.
     */
    public List<GroupInfo> getGroups() {
        // The same list reference that the constructor received.
        return data;
    }

    public void setOnUploadProofListener(OnUploadProofListener listener) {
        this.onUploadProofListener = listener;
    }

    public interface OnUploadProofListener {
        /**
         * position is the item's position inside its own group, as passed up by the inner adapter.
         */
        void onUploadProof(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;
        RecyclerView rvQuestionList;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            rvQuestionList = (RecyclerView) itemView.findViewById(R.id.rv_question_list);
        }
    }
}
