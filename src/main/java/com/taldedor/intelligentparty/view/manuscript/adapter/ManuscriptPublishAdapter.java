/*
 * Lists audit items with title, real name, release date and approval kind, and opens other screens
 * from each row. Tapping the row opens one of three detail activities chosen by the item's type
 * code. It passes the item's id, approveType and manuscriptId, plus a jump_type derived from the
 * jumpType given to the constructor. Tapping the publish text opens PublishAuditorActivity with a
 * single id extra. The click handlers read the item at the position captured at bind time from the
 * shared list and start the activity through the adapter's context.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.manuscript.activity.ArticleManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.ImageManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.PublishAuditorActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.VideoManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.bean.HistoryAuditBean;

import java.util.List;

public class ManuscriptPublishAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HistoryAuditBean.AaDataBean> items;
    /**
     * Decides the jump_type extra on row taps: "1" gives "6" and any other value gives "7". It
     * must be non-null when a row of type 1, 2 or 3 is tapped, because equals is called on it.
     */
    private String jumpType;

    public ManuscriptPublishAdapter(Context context, List<HistoryAuditBean.AaDataBean> list, String jumpType) {
        this.context = context;
        this.items = list;
        this.jumpType = jumpType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_publish_manuscript, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (this.items.get(i).title != null) {
            // A null title, realName or releaseDate leaves the matching view as it was, so a
            // recycled row can show older text.
            viewHolder.tvTitle.setText(this.items.get(i).title);
        }
        if (this.items.get(i).realName != null) {
            viewHolder.tvName.setText(this.items.get(i).realName);
        }
        if (this.items.get(i).releaseDate != null) {
            viewHolder.tvTime.setText(this.items.get(i).releaseDate);
        }
        // approveType "1" shows the writing-approval label and any other non-null value shows the
        // submission-approval label; null leaves tvType as it was.
        String approveType = this.items.get(i).approveType;
        if (approveType != null) {
            if (approveType.equals("1")) {
                viewHolder.tvType.setText("写稿审批");
            } else {
                viewHolder.tvType.setText("投稿审批");
            }
        }
        // The click handlers capture the position i from this bind and read the item from the list
        // again at tap time.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // type must be non-null because equals is called on it. Codes "1", "2" and "3"
                // open the article, image and video detail screens, and each branch puts the same
                // id, approveType and manuscript_id extras.
                String type = ManuscriptPublishAdapter.this.items.get(i).type;
                if (type.equals("1")) {
                    intent = new Intent(ManuscriptPublishAdapter.this.context, ArticleManuscriptDetailActivity.class);
                    intent.putExtra("id", ManuscriptPublishAdapter.this.items.get(i).id);
                    intent.putExtra("approveType", ManuscriptPublishAdapter.this.items.get(i).approveType);
                    intent.putExtra("manuscript_id", ManuscriptPublishAdapter.this.items.get(i).manuscriptId);
                    // Example: a jumpType of "1" sends jump_type "6"; a jumpType of "2" sends "7".
                    if (ManuscriptPublishAdapter.this.jumpType.equals("1")) {
                        intent.putExtra("jump_type", "6");
                    } else {
                        intent.putExtra("jump_type", "7");
                    }
                } else if (type.equals("2")) {
                    intent = new Intent(ManuscriptPublishAdapter.this.context, ImageManuscriptDetailActivity.class);
                    intent.putExtra("id", ManuscriptPublishAdapter.this.items.get(i).id);
                    intent.putExtra("approveType", ManuscriptPublishAdapter.this.items.get(i).approveType);
                    intent.putExtra("manuscript_id", ManuscriptPublishAdapter.this.items.get(i).manuscriptId);
                    if (ManuscriptPublishAdapter.this.jumpType.equals("1")) {
                        intent.putExtra("jump_type", "6");
                    } else {
                        intent.putExtra("jump_type", "7");
                    }
                } else if (type.equals("3")) {
                    intent = new Intent(ManuscriptPublishAdapter.this.context, VideoManuscriptDetailActivity.class);
                    intent.putExtra("id", ManuscriptPublishAdapter.this.items.get(i).id);
                    intent.putExtra("approveType", ManuscriptPublishAdapter.this.items.get(i).approveType);
                    intent.putExtra("manuscript_id", ManuscriptPublishAdapter.this.items.get(i).manuscriptId);
                    if (ManuscriptPublishAdapter.this.jumpType.equals("1")) {
                        intent.putExtra("jump_type", "6");
                    } else {
                        intent.putExtra("jump_type", "7");
                    }
                } else {
                    intent = null;
                }
                // Unknown manuscript types open nothing
                if (intent != null) {
                    ManuscriptPublishAdapter.this.context.startActivity(intent);
                }
            }
        });
        viewHolder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManuscriptPublishAdapter.this.context, PublishAuditorActivity.class);
                // The constant-first equals tolerates a null approveType. approveType "1" sends
                // manuscriptId as the id extra; any other value, null included, sends the item's
                // own id.
                if ("1".equals(ManuscriptPublishAdapter.this.items.get(i).approveType)) {
                    intent.putExtra("id", ManuscriptPublishAdapter.this.items.get(i).manuscriptId);
                } else {
                    intent.putExtra("id", ManuscriptPublishAdapter.this.items.get(i).id);
                }
                ManuscriptPublishAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        List<HistoryAuditBean.AaDataBean> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Holds the seven views of one row, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_publish)
        TextView tvPublish;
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
