/*
 * Shows a list of attachments as tappable rows. Each row shows the attachment's name, and a tap
 * asks the hosting detail activity to download that file. The list passed to the constructor is
 * stored by reference, and a null list shows as empty.
 */
package com.taldedor.intelligentparty.view.party_building_study.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceDetailBean;
import com.taldedor.intelligentparty.view.party_building_study.PartyBuildingStudyDetailActivity;

import java.util.List;

public class PartyBuildingStudyFilesAdapter extends RecyclerView.Adapter<PartyBuildingStudyFilesAdapter.ViewHolder> {
    private List<ResourceDetailBean.Attachment> attachments;
    private Context context;

    /**
     * context must be a PartyBuildingStudyDetailActivity, because a row tap casts it to that type;
     * the same context also inflates the rows.
     */
    public PartyBuildingStudyFilesAdapter(Context context, List<ResourceDetailBean.Attachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself; the
        // parent is still given so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_basic_system_file, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The download URL is UrlUtil's image base with the attachment's path appended, e.g. the
        // base plus "files/a.pdf"; the attachment name goes along as the file name.
        viewHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((PartyBuildingStudyDetailActivity) context).downloadFile(UrlUtil.getJavaImgUrl() + attachments.get(position).path, attachments.get(position).name);
            }
        });
        viewHolder.tvTitle.setText(attachments.get(position).name);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind ever runs against it.
        return attachments == null ? 0 : attachments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
