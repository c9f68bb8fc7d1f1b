/*
 * Lists manuscripts with title, type label, contributor, review status and submit date, and
 * reports a row tap to a detail listener by position. onBindViewHolder turns the style code into a
 * type label and the approceStruts code into a status label, and shows the contributor line only
 * when releaseId is set. The adapter reads from the list given to its constructor and inflates one
 * layout for every row.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageNewManuscriptBean;

import java.util.List;

public class ManuscriptManageListAdapter extends RecyclerView.Adapter {
    private OnCommitListener commitListener;
    private OnDetailListener detailListener;
    private OnDeleteListener deleteListener;
    private Context context;
    /**
     * Held by reference; the position passed to onDetailClick indexes into this list.
     */
    private List<ManageNewManuscriptBean.AaDataBean> manuscripts;

    public interface OnCommitListener {
    }

    public interface OnDeleteListener {
    }

    /**
     * Receives the adapter position that the tapped row had when it was bound.
     */
    public interface OnDetailListener {
        void onDetailClick(int i);
    }

    public ManuscriptManageListAdapter(Context context, List<ManageNewManuscriptBean.AaDataBean> list) {
        this.context = context;
        this.manuscripts = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_my_manuscript_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With a null title, tvTitle is left as it was, so it shows whatever text the view held
        // before.
        if (this.manuscripts.get(i).title != null) {
            viewHolder.tvTitle.setText(this.manuscripts.get(i).title);
        }
        // Codes "1", "2" and "3" each pick one of three fixed labels, and any other non-null code,
        // for example "5", gets the catch-all label; a null style leaves tvType unchanged.
        String style = this.manuscripts.get(i).style;
        if (style != null) {
            if (style.equals("1")) {
                viewHolder.tvType.setText("消息");
            } else if (style.equals("2")) {
                viewHolder.tvType.setText("通讯");
            } else if (style.equals("3")) {
                viewHolder.tvType.setText("评论");
            } else {
                viewHolder.tvType.setText("其他");
            }
        }
        // A non-null releaseId is shown with a suffix appended; a null one hides the line with
        // GONE, so it takes no space in the row.
        if (this.manuscripts.get(i).releaseId != null) {
            viewHolder.tvContributorName.setVisibility(View.VISIBLE);
            viewHolder.tvContributorName.setText(this.manuscripts.get(i).releaseId + "投稿");
        } else {
            viewHolder.tvContributorName.setVisibility(View.GONE);
        }
        // Only status codes "2", "3" and "4" have a label. Any other value, including "1", leaves
        // the status blank.
        String status = this.manuscripts.get(i).approceStruts;
        // Cleared before the checks so a recycled row never keeps the previous manuscript's
        // status.
        viewHolder.tvStatus.setText("");
        if (status != null) {
            if (status.equals("2")) {
                viewHolder.tvStatus.setText("审核中");
            } else if (status.equals("3")) {
                viewHolder.tvStatus.setText("审核完成");
            } else if (status.equals("4")) {
                viewHolder.tvStatus.setText("审核驳回");
            }
        }
        // submitDate is shown as received, without date formatting; null leaves tvTime as it was.
        String submitDate = this.manuscripts.get(i).submitDate;
        if (submitDate != null) {
            viewHolder.tvTime.setText(submitDate);
        }
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // with none set, taps do nothing.
                if (ManuscriptManageListAdapter.this.detailListener != null) {
                    ManuscriptManageListAdapter.this.detailListener.onDetailClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        List<ManageNewManuscriptBean.AaDataBean> list = this.manuscripts;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public void setOnCommitListener(OnCommitListener onCommitListener) {
        this.commitListener = onCommitListener;
    }

    /**
     * Replaces any earlier detail listener; null turns row taps off.
     */
    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.detailListener = onDetailListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_contributor_name)
        TextView tvContributorName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
