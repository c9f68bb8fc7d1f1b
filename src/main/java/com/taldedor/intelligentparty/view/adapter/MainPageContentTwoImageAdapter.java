package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.ColumnContentBean;
import com.taldedor.intelligentparty.view.activity.HtmlActivity;

import java.util.List;

/**
 * One row per Content, showing its insiideTitle, description, createTime. A tap on a row opens HtmlActivity.
 */
public class MainPageContentTwoImageAdapter extends RecyclerView.Adapter<MainPageContentTwoImageAdapter.ViewHolder> {

    private Context context;
    private List<ColumnContentBean.Content> data;

    public MainPageContentTwoImageAdapter(Context context, List<ColumnContentBean.Content> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_page_content_two_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ColumnContentBean.Content item = data.get(position);
        holder.tvInsiideTitle.setText(text(item.insiideTitle));
        holder.tvDescription.setText(text(item.description));
        holder.tvCreateTime.setText(text(item.createTime));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), HtmlActivity.class);
                intent.putExtra("title", item.insiideTitle);
                intent.putExtra("isLink", item.isLink);
                intent.putExtra("innerUrl", item.innerUrl);
                intent.putExtra("url", item.linkUrl);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInsiideTitle;
        TextView tvDescription;
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvInsiideTitle = (TextView) itemView.findViewById(R.id.tv_insiide_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
