/*
 * Shows news items with their title and publish time, and opens MainPageNewsDetailActivity with
 * the news id and title when a row is tapped. The adapter is declared with the raw
 * RecyclerView.Adapter type. onBindViewHolder therefore receives a general holder and casts it to
 * the inner ViewHolder, the only kind onCreateViewHolder creates. Null titles and times are turned
 * into empty text inline.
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
import com.taldedor.intelligentparty.bean.MainPageNewsBean;
import com.taldedor.intelligentparty.view.activity.MainPageNewsDetailActivity;

import java.util.List;

/**
 * 首页新闻列表
 * Shows each news title with its date; a tap opens the article by its id.
 */
public class MainPageNewsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MainPageNewsBean> items;

    public MainPageNewsAdapter(Context context, List<MainPageNewsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor, not the parent's context, and also
        // uses it to start the detail activity.
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_page_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only as long as onCreateViewHolder keeps returning this ViewHolder type;
        // any other holder type would throw ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) holder;
        MainPageNewsBean news = items.get(position);
        // A null title or publish time shows as empty text. The raw title, which may be null, is
        // still sent as the "title" extra on tap.
        viewHolder.tvTitle.setText(news.getTitle() != null ? news.getTitle() : "");
        viewHolder.tvTime.setText(news.getPublishTime() != null ? news.getPublishTime() : "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainPageNewsDetailActivity.class);
                // The "id" and "title" keys match the ones MainPageTabContentAdapter sends to the
                // same activity.
                intent.putExtra("id", news.getNewsId());
                intent.putExtra("title", news.getTitle());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter instance that
     * created it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_news_item_title);
            tvTime = view.findViewById(R.id.tv_news_item_time);
        }
    }
}
