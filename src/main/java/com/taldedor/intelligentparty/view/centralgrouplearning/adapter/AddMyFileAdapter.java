/*
 * Lists file names in a RecyclerView, one underlined text row per string. The row count follows
 * the current size of the list each time the view asks.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class AddMyFileAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String>files;

    public AddMyFileAdapter(Context context, List<String> files) {
        this.context = context;
        // The list is kept by reference and the adapter sends no change notices of its own, so the
        // owner has to notify it after changing the list.
        this.files = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_my_add_file, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // This adds the underline flag to the view's current paint flags.
        holder.tvFileName.setPaintFlags(holder.tvFileName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A null entry is shown as empty text, so a recycled row does not keep an earlier file
        // name.
        if (files.get(i) != null) {
            holder.tvFileName.setText(files.get(i));
        } else {
            holder.tvFileName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder, which reads files without a null
        // check, is never reached in that case.
        return files == null ? 0 : files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file_name)
        TextView tvFileName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
