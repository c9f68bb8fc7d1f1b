/*
 * Binds a list of study resources to rows. Each bind copies the two fields into text views and
 * attaches a click handler. That handler starts the detail screen with the item's id and a
 * publisher flag of false, using the tapped view's own context. The list is kept by reference, so
 * after changing it the caller must notify the adapter. A null list counts as empty.
 */
package com.taldedor.intelligentparty.view.party_building_study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;
import com.taldedor.intelligentparty.view.party_building_study.PartyBuildingStudyDetailActivity;

import java.util.List;

/**
 * One row per AaDataBean, showing its name, description. A tap on a row opens PartyBuildingStudyDetailActivity.
 */
public class PartyBuildingStudyAdapter extends RecyclerView.Adapter<PartyBuildingStudyAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied. When it is null, getItemCount returns 0, so no bind, and
     * therefore no data.get, is ever requested.
     */
    private List<ResourceListBean.AaDataBean> data;

    public PartyBuildingStudyAdapter(Context context, List<ResourceListBean.AaDataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_building_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ResourceListBean.AaDataBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvDescription.setText(text(item.description));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PartyBuildingStudyDetailActivity.class);
                // The item was captured as final when the row was bound, so a tap sends the id of
                // the item this holder last showed. Rebinding a recycled holder replaces the
                // listener along with the captured item.
                intent.putExtra("id", item.id);
                intent.putExtra("isPublisher", false);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Maps null to an empty string, because String.valueOf on a null Object would display the word
     * null. Values that are not strings show in their String.valueOf form.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDescription;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }
}
