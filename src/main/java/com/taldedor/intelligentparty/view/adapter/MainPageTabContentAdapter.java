/*
 * Lists tab content entries with their title and creation time, and opens
 * MainPageNewsDetailActivity for the tapped entry. onBindViewHolder fills the two text views from
 * the entry at that position, blanking nulls through text(). It attaches a listener that holds
 * that entry and sends its id and title. The constructor also stores a style number and a title
 * string together with the list. The list is kept by reference and only read here.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MainPageTabContentBean;
import com.taldedor.intelligentparty.view.activity.MainPageNewsDetailActivity;

import java.util.List;

/**
 * One row per TabContent, showing its Title, CreateTime. A tap on a row opens MainPageNewsDetailActivity.
 */
public class MainPageTabContentAdapter extends RecyclerView.Adapter<MainPageTabContentAdapter.ViewHolder> {

    private Context context;
    private List<MainPageTabContentBean.TabContent> data;
    private int style;
    private String title;

    public MainPageTabContentAdapter(Context context, List<MainPageTabContentBean.TabContent> data, int style, String title) {
        this.context = context;
        this.data = data;
        this.style = style;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_page_tab_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is captured at bind time, so a tap always opens the entry this row last showed.
        final MainPageTabContentBean.TabContent item = data.get(position);
        holder.tvTitle.setText(text(item.getTitle()));
        holder.tvCreateTime.setText(text(item.getCreateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is started from the tapped view's context. Its "id" and "title"
                // extras use the same keys that MainPageNewsAdapter sends to this activity, so
                // both lists open articles the same way.
                Intent intent = new Intent(v.getContext(), MainPageNewsDetailActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return data == null ? 0 : data.size();
    }

    private static String text(Object value) {
        // Null becomes "", and other values go through String.valueOf, so a missing creation time
        // shows blank.
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
