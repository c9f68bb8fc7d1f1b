/*
 * Shows NoticeBean2.Data report entries in a RecyclerView and lets each one be opened or deleted.
 * onCreateViewHolder inflates item_commit_quarterly_report. onBindViewHolder fills the title,
 * publisher and quarter title, and picks the icon, the click target and whether delete is visible
 * from status. A confirmed delete calls removeNoticeList through a Retrofit client rebuilt on
 * UrlUtil.getQuestionUrl(). On success it removes the entry from dataList and redraws. dataList is
 * the list object the caller passed in, so the caller's list loses the entry too.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.main_duty.activity.AddMainDutyCommitReportActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportDetailActivity;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class MainDutyCommitReportAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<NoticeBean2.Data> dataList;
    /**
     * Sent to AddMainDutyCommitReportActivity as the kaoqin_item extra when an entry whose status
     * isn't 1 is opened. It stays 0 until setKaoqinItem is called.
     */
    private int kaoqinItem;

    public MainDutyCommitReportAdapter(Context context, List<NoticeBean2.Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setKaoqinItem(int kaoqinItem) {
        this.kaoqinItem = kaoqinItem;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through the matching
     * ViewBinding class, so each field's id and type must match item_commit_quarterly_report.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commit_quarterly_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // A null field is set to empty text rather than skipped. Otherwise a recycled holder would
        // keep the previous row's text.
        if(dataList.get(position).title != null) {
            holder.tvTitle.setText(dataList.get(position).title);
        }else {
            holder.tvTitle.setText("");
        }
        if(dataList.get(position).publisher != null) {
            holder.tvPeopleName.setText(dataList.get(position).publisher);
        }else {
            holder.tvPeopleName.setText("");
        }
        // Status 1 shows png_yifabu. Every other value, including 0 or an unknown code, shows
        // png_weifabu.
        if(dataList.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        }else {
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }
        if(dataList.get(position).quarter_title != null) {
            holder.tvTime.setText(dataList.get(position).quarter_title);
        }else {
            holder.tvTime.setText("");
        }


        // ORs the underline flag into the paint's existing flags, so other flags stay set.
        // Repeating this on every rebind leaves the same result.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener is replaced on every bind, using this row's position. Status 1 opens
        // SecretaryQuarterlyReportDetailActivity with the id. Any other status opens
        // AddMainDutyCommitReportActivity with the id and kaoqinItem.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dataList.get(position).status == 1) {
                    Intent intent = new Intent(context, SecretaryQuarterlyReportDetailActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, AddMainDutyCommitReportActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    intent.putExtra("kaoqin_item", kaoqinItem);
                    context.startActivity(intent);
                }

            }
        });

        // Delete is shown only for entries whose status isn't 1, the same entries that the click
        // above sends to AddMainDutyCommitReportActivity.
        if(dataList.get(position).status == 1) {
            holder.llDelete.setVisibility(View.GONE);
        }else {
            holder.llDelete.setVisibility(View.VISIBLE);
        }
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the positive button is pressed. The negative button has
                // a null listener, so it only closes the dialog.
                new AlertDialog.Builder(context).setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                               deleteReport(position);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Calls removeNoticeList with the token, the sid and the entry's id. The call runs on a
     * Retrofit instance copied with newBuilder, which keeps the shared client's other settings but
     * swaps the base URL to UrlUtil.getQuestionUrl(). ProgressSubscriber passes the outcome to the
     * ResultCallback. onNext casts the result to NoDataBean, and onError shows the exception
     * message in a short toast.
     */
    private void deleteReport(int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build()
                .create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getSid(), dataList.get(position).id)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDeleteSuccess((NoDataBean)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Removes the entry at the position captured when the row was bound.
                    // notifyDataSetChanged then rebinds the visible rows, so later click listeners
                    // get the shifted positions.
                    public void showDeleteSuccess(NoDataBean demoResult) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        dataList.remove(position);
                        notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows instead of a NullPointerException.
        return null == dataList ? 0 : dataList.size();
    }

}
