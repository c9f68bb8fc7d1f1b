/*
 * Lists issue collections in a RecyclerView, showing each entry's name, a status label with a
 * coloured background, and its creation time. A tap on a row opens a screen chosen by status:
 * status 1 goes to AddIssuesCollectionActivity, and every other status goes to
 * IssuesCollectionDetailActivity. Row data comes from the list of page beans passed to the
 * constructor and held by reference, and both screens receive the entry id as the "id" extra.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.issues.activity.AddIssuesCollectionActivity;
import com.taldedor.intelligentparty.view.issues.activity.IssuesCollectionDetailActivity;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionListBean;

import java.util.Date;
import java.util.List;

public class IssuesCollectionAdapter extends RecyclerView.Adapter {

    private List<IssuesCollectionListBean.PageDataBean> pageData;
    private Context context;

    public IssuesCollectionAdapter(Context context, List<IssuesCollectionListBean.PageDataBean> pageData) {
        this.context = context;
        this.pageData = pageData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_issues_collection, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final IssuesCollectionAdapter.ViewHolder holder = (IssuesCollectionAdapter.ViewHolder) viewHolder;
        //议题标题
        if (!TextUtils.isEmpty(pageData.get(position).name)) {
            holder.tvIssuesTitle.setText(pageData.get(position).name);
        } else {
            holder.tvIssuesTitle.setText("");
        }
        // Final so the click listener below can read the status this row was bound with.
        final int status = pageData.get(position).status;
        // Backgrounds group the states: gray for 1, 7 and 8, orange for 2, 4 and 9, red for 3 and
        // 5, green for 6.
        if (status == 1) {//状态（1草稿2征集中3征集结束4审议中5审议驳回6审议通过7结束8取消9变更中）
            holder.tvIssuesStatus.setText("草稿");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_gray_status_bg);
        } else if (status == 2) {
            holder.tvIssuesStatus.setText("征集中");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_orange_status_bg);
        } else if (status == 3) {
            holder.tvIssuesStatus.setText("征集结束");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_red_status_bg);
        } else if (status == 4) {
            holder.tvIssuesStatus.setText("审议中");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_orange_status_bg);
        } else if (status == 5) {
            holder.tvIssuesStatus.setText("审议驳回");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_red_status_bg);
        } else if (status == 6) {
            holder.tvIssuesStatus.setText("审议通过");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_green_status_bg);
        } else if (status == 7) {
            holder.tvIssuesStatus.setText("结束");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_gray_status_bg);
        } else if (status == 8) {
            holder.tvIssuesStatus.setText("取消");
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_gray_status_bg);
        } else if (status == 9) {
            holder.tvIssuesStatus.setText("变更中");
            // Any status outside 1 to 9 sets nothing, leaving the text and background the view
            // already has.
            holder.tvIssuesStatus.setBackgroundResource(R.drawable.shape_issues_orange_status_bg);
        }


        //时间
        if (pageData.get(position).createTime != null) {
            String time = DateUtil.dateToString(new Date(pageData.get(position).createTime), "yyyy-MM-dd HH:mm");
            holder.tvDate.setText(time);
        } else {
            holder.tvDate.setText("");
        }

        //点击
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the status captured at bind time. Example: a status 5 entry opens the
                // detail screen with its id and a "status" extra of 5, read again from the bean at
                // click time.
                if (status == 1) {
                    Intent intent = new Intent(context, AddIssuesCollectionActivity.class);
                    intent.putExtra("id", pageData.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, IssuesCollectionDetailActivity.class);
                    intent.putExtra("id", pageData.get(position).id);
                    intent.putExtra("status", pageData.get(position).status);
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return pageData == null ? 0 : pageData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_issues_title)
        TextView tvIssuesTitle;
        @BindView(R.id.tv_issues_status)
        TextView tvIssuesStatus;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
