/*
 * Lists plans with name, year, creation time and a status, and offers one action per row that
 * depends on the status code: delete, edit, publish, or none. A row tap opens either the add
 * screen or the detail screen, chosen by the status read at bind time. Delete (after a confirm
 * dialog) and publish each call the server through a newly built service client. Only on a reply
 * of 1 do they change the shared list in place and notify the adapter so the rows redraw.
 */
package com.taldedor.intelligentparty.view.organization_develop.adapter;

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
import com.taldedor.intelligentparty.view.organization_develop.activity.AddOrganizationDevelopActivity;
import com.taldedor.intelligentparty.view.organization_develop.activity.OrganizationDevelopDetailActivity;
import com.taldedor.intelligentparty.view.organization_develop.bean.OrganizationDevelopBean;

import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class OrganizationDevelopPlanAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list; publish sets an item's status in it and delete removes items from it.
     */
    private List<OrganizationDevelopBean.PageDataBean> items;
    private Context context;

    public OrganizationDevelopPlanAdapter(Context context, List<OrganizationDevelopBean.PageDataBean> items) {
        this.context = context;
        this.items = items;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_develop_plan, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        if (items.get(position).name != null) {
            viewHolder.tvTitle.setText(items.get(position).name);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // The year suffix is appended even when the year is null, which then shows the suffix
        // alone.
        viewHolder.tvYearTime.setText(items.get(position).ofYear == null ? "" : String.valueOf(items.get(position).ofYear));
        viewHolder.tvYearTime.append("年度");

        // createTime is epoch milliseconds; null and 0 both count as unset and leave the time
        // blank.
        if (items.get(position).createTime == null || items.get(position).createTime == 0) {
            viewHolder.tvTime.setText("");
        } else {
            String dateStr = DateUtil.dateToString(new Date(items.get(position).createTime), "yyyy-MM-dd HH:mm");
            if (dateStr != null) {
                viewHolder.tvTime.setText(dateStr);
            } else {
                viewHolder.tvTime.setText("");
            }
        }


        // The dialog's cancel button has no listener, so it only closes the dialog. Only confirm
        // reaches deletePlan, with the position captured at this bind.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletePlan(position);
                            }
                        })
                        .show();
            }
        });

        // Each known status shows exactly one of the three action buttons, or none for "104":
        // "101" shows delete, "102" edit and "103" publish. A status outside these four changes
        // neither label, colour nor buttons, so a reused row keeps the state of whatever item it
        // showed before.
        String status = items.get(position).status;
        if ("101".equals(status)) {
            viewHolder.tvStatus.setText("未提交");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.black999));
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
            viewHolder.tvEdit.setVisibility(View.GONE);
            viewHolder.tvPublish.setVisibility(View.GONE);
        } else if ("102".equals(status)) {
            viewHolder.tvStatus.setText("审核中");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.orange));
            viewHolder.tvEdit.setVisibility(View.VISIBLE);
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.tvPublish.setVisibility(View.GONE);
        } else if ("103".equals(status)) {
            viewHolder.tvStatus.setText("待发布");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.tvPublish.setVisibility(View.VISIBLE);
            viewHolder.tvEdit.setVisibility(View.GONE);
            viewHolder.tvDelete.setVisibility(View.GONE);
        } else if ("104".equals(status)) {
            viewHolder.tvStatus.setText("已发布");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.tvEdit.setVisibility(View.GONE);
            viewHolder.tvPublish.setVisibility(View.GONE);
        }


        // The click uses the status captured at this bind. Status "101" opens the add screen for
        // the item's id; every other status opens the detail screen with isShowAudit set to false.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("101".equals(status)) {
//                    未提交进入添加
                    Intent intent = new Intent(context, AddOrganizationDevelopActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OrganizationDevelopDetailActivity.class);
                    intent.putExtra("id", items.get(position).id);
                    intent.putExtra("isShowAudit", false);
                    context.startActivity(intent);
                }

            }
        });

        // Edit opens the same add screen, with the item's id, as a tap on a "101" row does.
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddOrganizationDevelopActivity.class);
                intent.putExtra("id", items.get(position).id);
                context.startActivity(intent);
            }
        });
        // Unlike delete, publishing asks for no confirmation.
        viewHolder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishPlan(position);
            }
        });
    }

    /**发布计划*/
    private void publishPlan(final int position) {
        // A new client is built from RetrofitClient.getRetrofit() with the Java base URL on every
        // call, and the request carries the id of the item at the given position. The reply
        // integer goes to handleResult. An error shows its message in a toast and leaves the list
        // as it was.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).publishTalentPlan(items.get(position).id)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<>(context, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(Integer integer) {
                        // A reply of 1 means success. The item's status is set to "104" locally
                        // and that row is rebound, which hides the publish button and shows the
                        // "104" label without reloading the list. Any other value only shows a
                        // failure toast.
                        if (integer == 1) {
                          items.get(position).status="104";
                          notifyItemChanged(position);
                            Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "发布失败", Toast.LENGTH_SHORT).show();

                        }

                    }

                }));

    }

    /**删除计划*/
    private void deletePlan(final int position) {
        // Built the same way as publishPlan. The id is read at the position captured when the row
        // was bound, before the request is sent.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class).deleteTalentPlan(items.get(position).id)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<>(context, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        handleResult(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(Integer integer) {
                        // On a reply of 1 the item is removed from the shared list, then the rows
                        // from that position to the end are rebound so their listeners capture
                        // their new positions. Example: with 6 rows, deleting at 2 leaves 5, so
                        // the range starts at 2 and covers 3 rows.
                        if (integer == 1) {
                            items.remove(position);
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, items.size() - position);
                            Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "删除失败", Toast.LENGTH_SHORT).show();

                        }

                    }

                }));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Its eight view fields are filled by ButterKnife.bind as the row view is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_year_time)
        TextView tvYearTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_publish)
        TextView tvPublish;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
