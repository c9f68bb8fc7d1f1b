/*
 * Shows audit entries in a RecyclerView, filling each row from the AuditSystemBean.PageData at the
 * bound position. Each bind sets the priority tag, status icon, title, creator name, type and
 * creation time, with a blank fallback so a recycled row never keeps earlier values. Entries with
 * status "0" show an underlined publish link that calls the server through publishAudit. Tapping
 * such a row opens AddAuditSystemActivity, and tapping any other row opens
 * AuditSystemDetailActivity, carrying the tabItem given at construction.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.audit_system.activity.AddAuditSystemActivity;
import com.taldedor.intelligentparty.view.audit_system.activity.AuditSystemDetailActivity;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemBean;

import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class AuditSystemAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<AuditSystemBean.PageData> items;
    private Context context;
    /**
     * Not used for display; only forwarded as the "tabItem" extra when the detail screen is
     * opened.
     */
    private int tabItem;

    public AuditSystemAdapter(Context context, List<AuditSystemBean.PageData> items, int tabItem) {
        this.context = context;
        this.items = items;
        this.tabItem = tabItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_audit_system, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Priority codes "1", "2" and "3" each map to a label and a colored background. Any other
        // value, null included, clears both, because a recycled row would otherwise keep the last
        // priority shown.
        if ("1".equals(items.get(position).priority)) {
            viewHolder.tvPriority.setText("正常");
            viewHolder.tvPriority.setBackgroundResource(R.drawable.shape_bg_green_corner);
        } else if ("2".equals(items.get(position).priority)) {
            viewHolder.tvPriority.setText("紧急");
            viewHolder.tvPriority.setBackgroundResource(R.drawable.shape_bg_orange_corner);
        } else if ("3".equals(items.get(position).priority)) {
            viewHolder.tvPriority.setText("非常紧急");
            viewHolder.tvPriority.setBackgroundResource(R.drawable.shape_bg_color_primary_corner);
        } else {
            viewHolder.tvPriority.setText("");
            // Resource id 0 removes whatever background an earlier bind set.
            viewHolder.tvPriority.setBackgroundResource(0);
        }


        // 状态
        if ("0".equals(items.get(position).status)) {
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.png_weifabu);
        } else {
            // Reached for every status except "0", null included.
            viewHolder.ivTypeIcon.setImageResource(R.mipmap.png_yifabu);
        }

        // 标题
        if (items.get(position).title != null) {
            viewHolder.tvTitle.setText(items.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // 创建人名
        if (items.get(position).creator != null && items.get(position).creator.realName != null) {
            viewHolder.tvName.setText(items.get(position).creator.realName);
        } else {
            viewHolder.tvName.setText("");
        }

        // 类型
        if (items.get(position).itemTypeName != null) {
            viewHolder.tvType.setText(items.get(position).itemTypeName);
        } else {
            viewHolder.tvType.setText("");
        }

        // 时间
        if (items.get(position).createTime != null && items.get(position).createTime != 0) {
            // createTime is read as epoch milliseconds. Null and 0 both count as no time and leave
            // the field blank.
            String date = DateUtil.dateToString(new Date(items.get(position).createTime), "yyyy-MM-dd HH:mm");
            // dateToString may return null, which is also shown as blank.
            if (date != null) {
                viewHolder.tvTime.setText(date);
            } else {
                viewHolder.tvTime.setText("");
            }
        } else {
            viewHolder.tvTime.setText("");
        }

        // label项点击
        viewHolder.llLabelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured when the row was bound picks the entry. Status "0" opens
                // AddAuditSystemActivity with the entry's id, item type and item id; every other
                // status opens the detail screen with the id.
                if ("0".equals(items.get(position).status)) {  // 审核未发布
                    Intent intent = new Intent(context, AddAuditSystemActivity.class);
                    intent.putExtra("auditId", items.get(position).id);
                    // itemType must be a decimal integer string. Integer.parseInt throws
                    // NumberFormatException on null or other text, before the activity starts.
                    intent.putExtra("toAuditType", Integer.parseInt(items.get(position).itemType));
                    intent.putExtra("toAuditId", items.get(position).itemId);
                    context.startActivity(intent);
                } else {  // 审核已发布
                    Intent intent = new Intent(context, AuditSystemDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    intent.putExtra("tabItem", tabItem);
                    context.startActivity(intent);
                }
            }
        });

        // OR-ing in the underline flag keeps the paint's other flags, so repeating this on every
        // rebind changes nothing further.
        viewHolder.tvPublish.getPaint().setFlags(viewHolder.tvPublish.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // 发布按钮
        if ("0".equals(items.get(position).status)) {
            // Only status "0" shows the link. A GONE view receives no taps, so the listener below
            // has no effect on hidden links.
            viewHolder.tvPublish.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvPublish.setVisibility(View.GONE);
        }

        viewHolder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publishAudit(position);
            }
        });
    }

    /**
     * 发布审核
     */
    private void publishAudit(int position) {
        // Each publish derives a Retrofit instance from the shared client, changing only the base
        // URL to UrlUtil.getBaseUrlJava().
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Only the entry id is sent. Success shows a toast, and failure toasts the exception's
        // message.
        apiService.publishAuditInformation(items.get(position).id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<Integer>(context, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        showPublishSuccess(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the application context from MyApplication rather than the
                        // adapter's context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 显示发布成功
     */
    private void showPublishSuccess(Integer integer) {
        // The returned Integer is not read, so the same toast appears whatever value the server
        // sends.
        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with a position into
        // it.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_label_view)
        LinearLayout llLabelView;
        @BindView(R.id.tv_publish)
        TextView tvPublish;
        @BindView(R.id.iv_type_icon)
        ImageView ivTypeIcon;
        @BindView(R.id.tv_priority)
        TextView tvPriority;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once per holder, so a missing id fails when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
