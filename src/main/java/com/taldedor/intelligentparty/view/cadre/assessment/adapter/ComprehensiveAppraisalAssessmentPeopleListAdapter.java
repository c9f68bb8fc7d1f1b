/*
 * Lists the appraisal entries for the people being assessed in a RecyclerView and passes taps on
 * unrated entries to a registered OnCommitListener. Each bind fills the title, time, appraised
 * person's name and a rated or unrated icon and label from the entry's status. The click handler
 * reads that status again at tap time, so the caller must update the list before a tap can act on
 * the new state. Taps on rated entries only show a toast.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalAssessmentPeopleBean;

import java.util.List;

public class ComprehensiveAppraisalAssessmentPeopleListAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and read again in click handlers, so changes the caller makes show up on
     * the next tap.
     */
    private List<ComprehensiveAppraisalAssessmentPeopleBean> dataList;
    private Context mContext;
    /**
     * May be null, in which case taps on unrated entries do nothing.
     */
    private OnCommitListener commitListener;

    public ComprehensiveAppraisalAssessmentPeopleListAdapter(Context context,
                                                             List<ComprehensiveAppraisalAssessmentPeopleBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comprehensive_appraisal_assessment_people_list,
                viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;

        // Null fields are written as empty strings so that a recycled holder does not keep text
        // from its earlier row.
        if (dataList.get(position).examinationTitle != null) {
            holder.tvTitle.setText(dataList.get(position).examinationTitle);
        } else {
            holder.tvTitle.setText("");
        }

        // creatTime is shown exactly as the bean holds it, with no date formatting.
        if (dataList.get(position).creatTime != null) {
            holder.tvTime.setText(dataList.get(position).creatTime);
        } else {
            holder.tvTime.setText("");
        }

        // The name gets a fixed label prefix. A null name clears the field, prefix included.
        if (dataList.get(position).eName != null) {
            holder.tvName.setText("被考核人:" + dataList.get(position).eName);
        } else {
            holder.tvName.setText("");
        }

        // Only "0" counts as unrated. Any other value, including null, shows the rated icon and
        // label.
        String assessmentStatus = dataList.get(position).status;
        if ("0".equals(assessmentStatus)) {
            holder.ivTypeIcon.setImageResource(R.mipmap.png_kaoping_weiping);
            holder.tvAssessmentStatus.setText("未评");
        } else {
            holder.ivTypeIcon.setImageResource(R.mipmap.png_kaoping_yiping);
            holder.tvAssessmentStatus.setText("已评");
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is checked at tap time, not at bind time. For example, an entry bound
                // as "0" that the list later holds as "1" shows the toast.
                if ("0".equals(dataList.get(position).status)) {
                    if (commitListener != null) {
                        commitListener.onCommit(position);
                    }
                } else {
                    Toast.makeText(mContext, "已答", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null makes unrated taps do nothing.
     */
    public void setOnCommitListener (OnCommitListener commitListener) {
        this.commitListener = commitListener;
    }

    /**
     * 未评条目点击事件回调接口
     */
    public interface OnCommitListener {
        /**
         * Receives the adapter position. The implementer reads the entry from its own list.
         */
        void onCommit(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type_icon)
        ImageView ivTypeIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_assessment_status)
        TextView tvAssessmentStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Binds through
            // ComprehensiveAppraisalAssessmentPeopleListAdapter$ViewHolder_ViewBinding, which
            // fills all six annotated fields or throws.
            ButterKnife.bind(this, view);
        }
    }
}
