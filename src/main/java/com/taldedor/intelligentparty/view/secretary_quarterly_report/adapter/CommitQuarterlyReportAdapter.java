/*
 * Shows quarterly report entries as RecyclerView rows and lets a row be opened or deleted.
 * onBindViewHolder fills each row from the list entry at its position. It picks the icon, the
 * click target and whether delete is shown from the entry's status field, where 1 is handled one
 * way and any other value the other. A confirmed delete goes through deleteReport, which calls the
 * server. On success it removes the entry from the same list object the caller passed in, so the
 * caller's list shrinks too.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.AddQuarterlyReportActivity;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.activity.SecretaryQuarterlyReportDetailActivity;

import java.util.List;

import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;

public class CommitQuarterlyReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; deleteReport removes from it, and getItemCount treats null as
     * empty.
     */
    private List<NoticeBean2.Data> reports;

    public CommitQuarterlyReportAdapter(Context context, List<NoticeBean2.Data> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params be resolved
        // against the RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_commit_quarterly_report, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // Null title, publisher and quarter_title each become an empty string, so a recycled row
        // never keeps text from the entry it showed before.
        if (reports.get(position).title != null) {
            holder.tvTitle.setText(reports.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        if (reports.get(position).publisher != null) {
            holder.tvPeopleName.setText(reports.get(position).publisher);
        } else {
            holder.tvPeopleName.setText("");
        }

        if (reports.get(position).status == 1) {
            holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
        }

        if (reports.get(position).quarter_title != null) {
            holder.tvTime.setText(reports.get(position).quarter_title);
        } else {
            holder.tvTime.setText("");
        }

        // ORing keeps the paint's other flags and makes repeated binds of the same holder
        // harmless.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        // The listener reads the entry at the position captured at bind time. Status 1 opens the
        // detail screen and any other status opens the add screen; both receive the entry id under
        // the extra key id.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reports.get(position).status == 1) {
                    Intent intent = new Intent(context, SecretaryQuarterlyReportDetailActivity.class);
                    intent.putExtra("id", reports.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddQuarterlyReportActivity.class);
                    intent.putExtra("id", reports.get(position).id);
                    context.startActivity(intent);
                }
            }
        });

        // Delete is offered only for entries whose status is not 1.
        if (reports.get(position).status == 1) {
            holder.llDelete.setVisibility(View.GONE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
        }

        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The negative button has no listener, so it only dismisses; only the positive
                // button calls deleteReport with the bound position.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteReport(position);
                            }
                        }).show();
            }
        });
    }

    /**
     * Derives a client from the shared Retrofit with the base URL from UrlUtil.getQuestionUrl. It
     * calls removeNoticeList with the token, the user id and the id of the entry at index. The
     * request goes through SchedulerTransformer and is subscribed with a ProgressSubscriber built
     * on this adapter's context.
     */
    private void deleteReport(int index) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class)
                .removeNoticeList(Constants.getToken(), Constants.getUserId(), reports.get(index).id)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean response) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // The list changes only after the server call succeeds.
                        // notifyDataSetChanged then rebinds the rows, so the positions captured in
                        // their click listeners match the shortened list again.
                        reports.remove(index);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it is and the exception message is shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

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
}
