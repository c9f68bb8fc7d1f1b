/*
 * Shows a list of attachment entries in a RecyclerView, one row per entry with a file-type icon
 * and the file name, and reports row taps to an optional listener by adapter position. The
 * constructor keeps a reference to the caller's list, and binding and counting read from that
 * list. onCreateViewHolder inflates a row, the ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder picks the icon and sets the click handler.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class AddEnclosureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener itemClickListener;
    private Context context;
    private List<AddJoinPartyEnclosureBean> enclosures;

    public AddEnclosureAdapter(Context context, List<AddJoinPartyEnclosureBean> enclosures) {
        this.context = context;
        this.enclosures = enclosures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself; every view
        // type uses this one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_notice_enclosure_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        ViewHolder holder = (ViewHolder) holder2;
        // A new listener is set on each bind and replaces the one from the row's earlier position,
        // so a recycled row reports the position it now shows.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
        String filename = enclosures.get(position).file_name;
        String filetype = enclosures.get(position).file_type;
        // the extension of the file name takes precedence over the stored type
        if (filename != null) {
            // Takes the text after the last dot; with no dot, lastIndexOf returns -1 and the whole
            // name is used, e.g. "report.final.pdf" gives "pdf" and "readme" gives "readme".
            filetype = filename.substring(filename.lastIndexOf(".") + 1);
        }
        if (filetype != null) {
            // The checks use contains and run in this order, so the first match wins: "docx"
            // matches doc, "xlsx" matches xls, "pptx" matches ppt, and a type that matches none,
            // such as "png", gets the image icon.
            if (filetype.contains("pdf")) {
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
                holder.ivIcon.setImageResource(R.drawable.icon_pdf);
            } else if (filetype.contains("txt")) {
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
                holder.ivIcon.setImageResource(R.drawable.icon_txt);
            } else if (filetype.contains("doc")) {

                holder.ivIcon.setImageResource(R.drawable.icon_doc);
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
            } else if (filetype.contains("ppt")) {

                holder.ivIcon.setImageResource(R.drawable.icon_ppt);
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
            } else if (filetype.contains("xls")) {

                holder.ivIcon.setImageResource(R.drawable.icon_xls);
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
            } else {
                holder.ivIcon.setImageResource(R.drawable.icon_jpg);
                holder.tvName.setVisibility(View.VISIBLE);
                if (filename != null) {
                    holder.tvName.setText(filename);
                }
            }
        }


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return enclosures == null ? 0 : enclosures.size();
    }

    /**
     * Holds one row's views; its field names match the ones the binding class assigns.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
