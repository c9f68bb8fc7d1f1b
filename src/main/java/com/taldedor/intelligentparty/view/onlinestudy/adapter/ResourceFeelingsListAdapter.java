/*
 * Adapter that lists FeelingsBean entries in item_resource_feelings_list rows with title, resource
 * name, publisher and date, and lets the user act on each row. A row tap opens
 * FeelingsDetailActivity. The edit action opens AddEditFeelingsActivity and is shown only when the
 * user id from Constants equals the entry's creatorId. The delete action is shown only when
 * publicScope is 4, and it goes through a confirmation dialog into deleteFeeling, which calls the
 * server and, on success, removes the entry from the caller's list and refreshes every row.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.activity.AddEditFeelingsActivity;
import com.taldedor.intelligentparty.view.onlinestudy.activity.FeelingsDetailActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsBean;

import java.util.List;

import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;

public class ResourceFeelingsListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FeelingsBean> dataList;

    public ResourceFeelingsListAdapter(Context context, List<FeelingsBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_feelings_list, parent, false);
        return new ResourceFeelingsListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (dataList.get(position).title != null){
            holder.tvTitle.setText(dataList.get(position).title);
        }else {
            holder.tvTitle.setText("");
        }
        // A null user id from Constants hides the edit action on every row.
        if (Constants.getUserId() != null && Constants.getUserId().equals(dataList.get(position).creatorId)){
            holder.llEdit.setVisibility(View.VISIBLE);
        }else {
            holder.llEdit.setVisibility(View.GONE);
        }
        if (dataList.get(position).resource != null && dataList.get(position).resource.name != null){
            holder.tvResourceName.setText(dataList.get(position).resource.name);
        }else {
            holder.tvResourceName.setText("");
        }
        if (dataList.get(position).creator != null && dataList.get(position).creator.realName != null){
            holder.tvPublisher.setText("发布人：" + dataList.get(position).creator.realName);
        }else {
            holder.tvPublisher.setText("发布人：");
        }
        String currentTime = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", dataList.get(position).createDate);
        holder.tvDate.setText(currentTime);

        // The report action is hidden on every row, whatever the entry holds.
        holder.llReport.setVisibility(View.GONE);
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FeelingsDetailActivity.class);
                intent.putExtra("id", dataList.get(position).id);
                context.startActivity(intent);
            }
        });
        // The edit screen receives type as the string "2" together with the entry id.
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddEditFeelingsActivity.class);
                intent.putExtra("type",  "2");//修改
                intent.putExtra("id",  dataList.get(position).id);
                context.startActivity(intent);
            }
        });
        // The click handler repeats this publicScope test, so the dialog opens only for entries
        // whose scope is 4.
        if (dataList.get(position).publicScope == 4){
            holder.llDelete.setVisibility(View.VISIBLE);
        }else {
            holder.llDelete.setVisibility(View.GONE);
        }
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).publicScope == 4){
                    new AlertDialog.Builder(context)
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                // The dialog is dismissed before the request starts; choosing
                                // cancel leaves the list untouched.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    deleteFeeling(position);
                                }
                            }).setNegativeButton("取消", null)
                            .show();
                }
            }
        });

    }

    /**
     * Builds a PartyApiService from a builder derived from RetrofitClient's Retrofit, with the
     * base URL replaced by UrlUtil.getBaseUrlJava(). It then calls deleteResourceThought with the
     * entry's id and the current user id. Result2SchedulerTransformer is applied to the call, and
     * ProgressSubscriber wraps the callback with the adapter's context. positions is the index
     * captured when the row was bound.
     */
    private void deleteFeeling(int positions) {
        PartyApiService partyApiService=  RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyApiService.deleteResourceThought(dataList.get(positions).id, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean o) {
                        onDeleted(o);
                    }

                    public void onDeleted(NoDataBean bean) {
                        // Removal is by index, and notifyDataSetChanged then rebinds every row so
                        // that each listener picks up its shifted position; a narrower notify
                        // would leave later rows holding stale indices.
                        dataList.remove(positions);
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it was, and the error's message is shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return  dataList == null ? 0 :  dataList.size();
    }

    /**
     * Its fields are set by ButterKnife.bind through the generated
     * ResourceFeelingsListAdapter$ViewHolder_ViewBinding; tvReport, tvEdit and tvDelete are bound
     * but never written here.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_resource_name)
        TextView tvResourceName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_report)
        LinearLayout llReport;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_publisher)
        TextView tvPublisher;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
