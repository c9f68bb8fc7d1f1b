/*
 * Lists the proof files of an appraisal question, one row per BaseFileBean showing its file_name.
 * The editable flag decides whether each row's upload link is shown; the two-argument constructor
 * makes the list editable. A tap on the link reports the row's current adapter position to the
 * listener given through setOnUploadProofListener.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.List;

/**
 * One row per BaseFileBean, showing its file_name. Its "上传" link goes to the listener.
 */
public class AddAppraisalQuestionProofAdapter extends RecyclerView.Adapter<AddAppraisalQuestionProofAdapter.ViewHolder> {

    private Context context;
    private List<BaseFileBean> data;
    /**
     * When false the upload link is GONE, so no upload can be asked for from any row.
     */
    private boolean editable;
    private OnUploadProofListener onUploadProofListener;

    public AddAppraisalQuestionProofAdapter(Context context, List<BaseFileBean> data) {
        this.context = context;
        this.data = data;
        this.editable = true;
    }

    public AddAppraisalQuestionProofAdapter(Context context, List<BaseFileBean> data, boolean editable) {
        this.context = context;
        this.data = data;
        this.editable = editable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_appraisal_question_proof, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BaseFileBean item = data.get(position);
        // text turns a null file_name into "" rather than the word "null".
        holder.tvFileName.setText(text(item.file_name));
        holder.tvUploadProof.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The click handler reads the position from the holder at tap time, so a row that moved
        // after binding still reports where it is now.
        holder.tvUploadProof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read on each tap, so one set after binding still receives
                // clicks; with none set the tap is ignored.
                if (onUploadProofListener != null) {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or its layout is pending; such a
                    // tap is dropped.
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
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setOnUploadProofListener(OnUploadProofListener listener) {
        this.onUploadProofListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnUploadProofListener {
        /**
         * value is the adapter position of the row whose upload link was tapped.
         */
        void onUploadProof(int value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFileName;
        TextView tvUploadProof;

        ViewHolder(View itemView) {
            super(itemView);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvUploadProof = (TextView) itemView.findViewById(R.id.tv_upload_proof);
        }
    }
}
