/*
 * Shows study resources in a RecyclerView, one row each, with name, column name, a type icon and
 * an underlined count of people who have not studied it. It reuses the item_branch_study_detail
 * row layout and the same binding steps as BranchStudyDetailAdapter. Tapping the count opens
 * UnlearnPeopleActivity with only the resource id, because this adapter has no department id to
 * send.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.activity.UnlearnPeopleActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.BranchDetailStatisticsBean;

import java.util.List;

public class ColumnStudyDetailAdapter extends RecyclerView.Adapter<ColumnStudyDetailAdapter.ViewHolder> {

    /**
     * Inflates rows and launches the activity from each row's click listener.
     */
    private Context context;
    /**
     * Stored by reference as passed in; a null list gives zero rows.
     */
    private List<BranchDetailStatisticsBean> beans;

    public ColumnStudyDetailAdapter(Context context, List<BranchDetailStatisticsBean> beans) {
        this.context = context;
        this.beans = beans;
    }


    @Override
    public ColumnStudyDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets its layout params from parent but the RecyclerView
        // does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_branch_study_detail, parent, false);
        return new ColumnStudyDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColumnStudyDetailAdapter.ViewHolder holder, final int position) {
        // Null text is replaced with an empty string, so recycled holders do not show stale names.
        if (beans.get(position).name != null) {
            holder.tvResourceName.setText(beans.get(position).name);
        } else {
            holder.tvResourceName.setText("");
        }
        if (beans.get(position).columnName != null) {
            holder.tvColumnName.setText(beans.get(position).columnName);
        } else {
            holder.tvColumnName.setText("");
        }
        // OR-ing adds the underline while keeping the other flags; applying it again on rebind
        // changes nothing.
        holder.tvUnlearnNum.setPaintFlags(holder.tvUnlearnNum.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Shows the count then a fixed Chinese suffix; for example, an unlearnCount of 0 shows "0"
        // with that suffix.
        holder.tvUnlearnNum.setText(beans.get(position).unlearnCount + "人未学习");
        // The listener is replaced on every bind and reads the bean at this bind's position when
        // tapped.
        holder.tvUnlearnNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UnlearnPeopleActivity.class);
                // The intent carries only resourceId, so the started activity gets no deptId extra
                // from this adapter.
                intent.putExtra("resourceId", beans.get(position).id);
                context.startActivity(intent);
            }
        });
        // Codes 1 to 5 pick an icon. Any other code clears the image.
        if(beans.get(position).contentSourceType == 1){
            //1.视频 2.PDF 3.Word 4.PPT 5.EXEL
            holder.ivResourceType.setImageResource(R.mipmap.icon_shipin);
        }else  if(beans.get(position).contentSourceType == 2){
            //1.视频 2.PDF 3.Word 4.PPT 5.EXEL
            holder.ivResourceType.setImageResource(R.mipmap.icon_pdf);
        }else if(beans.get(position).contentSourceType == 3){
            //1.视频 2.PDF 3.Word 4.PPT 5.EXEL
            holder.ivResourceType.setImageResource(R.mipmap.icon_word);
        }else if(beans.get(position).contentSourceType == 4){
            //1.视频 2.PDF 3.Word 4.PPT 5.EXEL
            holder.ivResourceType.setImageResource(R.mipmap.icon_ppt);
        }else if(beans.get(position).contentSourceType == 5){
            //1.视频 2.PDF 3.Word 4.PPT 5.EXEL
            holder.ivResourceType.setImageResource(R.mipmap.icon_excel);
        }else{
            // Clearing here stops a recycled holder from showing the previous row's icon for an
            // unknown type code.
            holder.ivResourceType.setImageDrawable(null);
        }
    }


    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    /**
     * The annotated fields are filled by the matching _ViewBinding class during ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;
        @BindView(R.id.tv_column_name)
        TextView tvColumnName;
        @BindView(R.id.tv_unlearn_num)
        TextView tvUnlearnNum;
        @BindView(R.id.iv_resource_type)
        ImageView ivResourceType;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
