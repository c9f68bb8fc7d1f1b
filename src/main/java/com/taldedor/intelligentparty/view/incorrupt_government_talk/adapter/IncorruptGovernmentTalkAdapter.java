/*
 * Binds a list of resource entries to rows that show name, status and creation time, and lets each
 * row be published, unpublished, deleted or opened. onBindViewHolder fills a row and attaches
 * click listeners that capture its position. The up, down and delete handlers send a request
 * through a Retrofit service built on the Java base URL. On success they change dataList in place
 * and call notifyDataSetChanged. Tapping the row opens BasicSystemDetailActivity with the entry's
 * id.
 */
package com.taldedor.intelligentparty.view.incorrupt_government_talk.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.basic_system.BasicSystemDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceListBean;

import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class IncorruptGovernmentTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so deleting an entry also removes it from the list the caller
     * passed in.
     */
    private List<ResourceListBean.AaDataBean> dataList;

    public IncorruptGovernmentTalkAdapter(Context context, List<ResourceListBean.AaDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_incorrupt_government_talk, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // Holders are reused, so a missing name writes an empty title instead of leaving the
        // previous row's text.
        if (dataList.get(position).name != null) {
            holder.tvTitle.setText(dataList.get(position).name);
        } else {
            holder.tvTitle.setText("");
        }
        // Status 1 (normal) shows in green, while 2 (converting), 3 (pending release) and 4
        // (conversion failed) use the primary color.
        if (dataList.get(position).status == 1) {
            holder.tvStatus.setText("正常");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else if (dataList.get(position).status == 2) {
            holder.tvStatus.setText("转换中");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (dataList.get(position).status == 3) {
            holder.tvStatus.setText("待发布");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else if (dataList.get(position).status == 4) {
            holder.tvStatus.setText("转换失败");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // createDate is treated as epoch milliseconds and formatted as year-month-day hour:minute;
        // a null date and a null result from DateUtil both clear the field.
        if (dataList.get(position).createDate != null) {
            String time = DateUtil.dateToString(new Date(dataList.get(position).createDate), "yyyy-MM-dd HH:mm");
            if (time != null) {
                holder.tvTime.setText(time);
            } else {
                holder.tvTime.setText("");
            }
        } else {
            holder.tvTime.setText("");
        }
        // These listeners capture the position of this bind; notifyDataSetChanged after each
        // change rebinds every row, so the captured positions are refreshed.
        holder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShelf(position);
            }
        });
        holder.tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offShelf(position);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms with the positive button; the
                // negative button has no listener and just dismisses the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteItem(position);
                            }
                        })
                        .show();
            }
        });
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BasicSystemDetailActivity.class);
                intent.putExtra("id", dataList.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends deleteResource for the entry's id through a ProgressSubscriber bound to this adapter's
     * context. The list changes only after the call succeeds. On error the message is toasted and
     * the row stays.
     */
    private void deleteItem(int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .deleteResource(dataList.get(position).id)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to Integer before onSuccess, which ignores its value;
                        // success alone drives the update.
                        onSuccess((Integer) o);
                    }

                    public void onSuccess(Integer data) {
                        // Removes by index, so later rows shift up by one; the full refresh that
                        // follows rebinds them with their new positions.
                        dataList.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // Status 3 marks the item as pending release (taken off the shelf)
    private void offShelf(int position) {
        // Same request path as onShelf, only the target status differs. The local status is set to
        // 3 after success, so the row redraws as pending release without reloading the list.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .updateResourceStatus(dataList.get(position).id, 3)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Integer) o);
                    }

                    public void onSuccess(Integer data) {
                        dataList.get(position).status = 3;
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "下架成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    // Status 1 marks the item as normal (put on the shelf)
    private void onShelf(int position) {
        // Sets status 1 on the server, then mirrors it locally and redraws, which turns the status
        // label green.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class)
                .updateResourceStatus(dataList.get(position).id, 1)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((Integer) o);
                    }

                    public void onSuccess(Integer data) {
                        dataList.get(position).status = 1;
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "上架成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so no row is ever bound from it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Its fields are package-visible so the generated binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_up)
        TextView tvUp;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_down)
        TextView tvDown;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // IncorruptGovernmentTalkAdapter$ViewHolder_ViewBinding; the returned Unbinder is not
            // kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
