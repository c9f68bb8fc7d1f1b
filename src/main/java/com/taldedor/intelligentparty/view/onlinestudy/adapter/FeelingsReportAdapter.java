/*
 * Shows the people a feelings report can be sent to, and sends the report once a choice is
 * confirmed. onCreateViewHolder inflates a row and ViewHolder binds its views. onBindViewHolder
 * fills in the name and department and turns a row tap into a confirm dialog. Confirming calls
 * submitReport, which sends sourceId, the chosen person's userId and the current user id. On
 * success it shows a toast and finishes the hosting screen, so the context must be an Activity.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;

import java.util.List;

import unnamed.ApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class FeelingsReportAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Rows to show, kept as the caller's own list. It may be null, in which case getItemCount
     * reports zero rows.
     */
    private List<FeelingsDetailBean.Creator> creators;
    /**
     * Id of the item being reported; it is sent with every report request.
     */
    private String sourceId;

    public FeelingsReportAdapter(Context context, List<FeelingsDetailBean.Creator> creators,String sourceId) {
        this.context = context;
        this.creators = creators;
        this.sourceId = sourceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feelings_report, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A null name or department is shown as empty text, so a recycled row does not keep the
        // previous row's value.
        if (creators.get(position).realName != null){
            viewHolder.tvName.setText(creators.get(position).realName);
        }else {
            viewHolder.tvName.setText("");
        }

        if (creators.get(position).deptNames != null){
            viewHolder.tvDept.setText(creators.get(position).deptNames);
        }else {
            viewHolder.tvDept.setText("");
        }

        // Each bind replaces the listener, so a recycled row acts on the entry it now shows.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog view is inflated without a parent because the dialog supplies its own
                // container. The title is filled only when both the department and the name are
                // known; otherwise the layout's own text stays.
                View reportView = LayoutInflater.from(context).inflate(R.layout.dialog_feelings_report_layout, null);
                final AlertDialog dialog = new AlertDialog.Builder(context).setView(reportView).create();
                TextView tvTitle = reportView.findViewById(R.id.tv_title);
                if (creators.get(position).deptNames != null && creators.get(position).realName != null){
                    tvTitle.setText("是否汇报至" + creators.get(position).deptNames + creators.get(position).realName);
                }
                TextView confirm = reportView.findViewById(R.id.tv_confirm);
                TextView cancel = reportView.findViewById(R.id.tv_cancel);
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first, then the report for the tapped row's position
                        // is sent.
                        dialog.dismiss();
                        //确认开始提交
                        submitReport(position);
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Builds an ApiService from a builder of the shared Retrofit client, with the base URL
     * replaced by UrlUtil's Java base URL. It then sends the report, with
     * Result2SchedulerTransformer applied before subscribing, and ProgressSubscriber delivers the
     * outcome to the callback.
     */
    private void submitReport(int position) {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build().create(ApiService.class)
                .reportFeelings(sourceId,creators.get(position).userId,Constants.getUserId()).compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is only cast to NoDataBean; none of its content is read.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean noDataBean) {
                        // The toast uses the application context, so it does not depend on the
                        // Activity that is finished right after.
                        Toast.makeText(MyApplication.getmContext(), "汇报成功", Toast.LENGTH_SHORT).show();
                        ((Activity)context).finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the error message; the screen stays open and the
                        // row can be tapped again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return creators == null ? 0 : creators.size();
    }

    /**
     * Row views, bound by ButterKnife from the annotated ids when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dept)
        TextView tvDept;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
