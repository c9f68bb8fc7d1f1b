/*
 * Adapter for the report-management list. Each row shows a report's content, type, reply status
 * and creation time, plus a delete link and a tappable body. Delete asks for confirmation, then
 * calls the discipline-prosecution delete endpoint with the report id. On success the entry is
 * removed from the list and every row is redrawn. Tapping the body passes the position to an
 * optional OnJumpDetailListener. The list is the caller's own object, so removals here change it
 * too.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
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
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.Date;
import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * @Desc : 检举管理列表适配器
 *
 */
public class ImpeachReportManageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller and modified by deleteReport. A null value shows an empty list.
     */
    private List<ImpeachReportManageBean.PageDataBean> reports;
    /**
     * Optional. While it is null, taps on a row body are ignored.
     */
    private OnJumpDetailListener jumpDetailListener;

    public ImpeachReportManageAdapter(Context context, List<ImpeachReportManageBean.PageDataBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_impeach_report_manage, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //内容
        if (reports.get(position).context != null) {
            viewHolder.tvContent.setText(reports.get(position).context);
        } else {
            viewHolder.tvContent.setText("");
        }
        //删除
        viewHolder.tvDelete.getPaint().setFlags(viewHolder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        //回复状态
        if ("已回复".equals(reports.get(position).isReply)) {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        if (reports.get(position).isReply != null) {
            viewHolder.tvStatus.setText(reports.get(position).isReply);
        } else {
            viewHolder.tvStatus.setText("");
        }
        //类型
        if (reports.get(position).typeName != null) {
            viewHolder.tvType.setText(reports.get(position).typeName);
        } else {
            viewHolder.tvType.setText("");
        }
        //时间
        if (reports.get(position).createTime != null) {
            String createTime = DateUtil.dateToString(new Date(reports.get(position).createTime), "yyyy-MM-dd HH:mm");
            if (createTime != null) {
                viewHolder.tvTime.setText(createTime);
            } else {
                viewHolder.tvTime.setText("");
            }
        } else {
            viewHolder.tvTime.setText("");
        }
        //删除检举
        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete runs only from the positive button. The negative button has no
                // listener and just closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the position captured when this row was bound.
                                deleteReport(position);
                            }
                        })
                        .show();
            }
        });
        //跳转到检举详情页
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpDetailListener != null) {
                    jumpDetailListener.onJumpDetail(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    /**
     * Its fields are assigned by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a client from the shared Retrofit instance with the base URL from UrlUtil and sends
     * the report's id. The response goes through Result2SchedulerTransformer and is delivered to a
     * ProgressSubscriber tied to context.
     */
    private void deleteReport(final int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class).deleteDisciplineProsecution(reports.get(position).id)
                .compose(new Result2SchedulerTransformer<Integer>())
                .subscribe(new ProgressSubscriber<>(context, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer response) {
                        // Any onNext counts as success; the Integer is not inspected.
                        // notifyDataSetChanged rebinds every row, which also recreates the click
                        // listeners with the shifted positions.
                        reports.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left unchanged and the exception message appears
                        // in a short toast built from the application context.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public interface OnJumpDetailListener {
        void onJumpDetail(int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops navigation callbacks.
     */
    public void setOnJumpDetailListener(OnJumpDetailListener jumpDetailListener) {
        this.jumpDetailListener = jumpDetailListener;
    }

}
