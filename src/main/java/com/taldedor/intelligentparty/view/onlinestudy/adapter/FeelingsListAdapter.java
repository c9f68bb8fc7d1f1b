/*
 * Shows the user's own feelings as RecyclerView rows, each with a title, the name of the material
 * it belongs to, the creation time and report, edit and delete actions. onBindViewHolder fills a
 * row from the list entry at its position and sets the click handlers. Report and edit open other
 * screens with the entry id. Delete asks for confirmation and then calls deleteItem, which sends
 * the request and, on success, removes the entry and redraws all rows. The list given to the
 * constructor is held and changed in place, so the caller sees removals.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.taldedor.intelligentparty.view.onlinestudy.activity.FeelingsReportActivity;
import com.taldedor.intelligentparty.view.onlinestudy.bean.MyFeelingsListBean;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;

/**
 * 我的感悟列表 Adapter
 */
public class FeelingsListAdapter extends RecyclerView.Adapter<FeelingsListAdapter.ViewHolder> {

    /**
     * Held by reference and shared with the caller; deleteItem removes entries from it directly.
     */
    private List<MyFeelingsListBean.PageData> feelingsList;
    private Context context;

    public FeelingsListAdapter(Context context, List<MyFeelingsListBean.PageData> feelingsList) {
        this.context = context;
        this.feelingsList = feelingsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it yet.
        View view = LayoutInflater.from(context).inflate(R.layout.item_resource_feelings_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Each field is reset even when absent, because a recycled row would otherwise keep the
        // text of the entry it showed before.
        if (feelingsList.get(position).title != null) {
            viewHolder.tvTitle.setText(feelingsList.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }

        // A missing resource or resource name counts as material that has been deleted, and the
        // row shows that notice in place of the name.
        if (feelingsList.get(position).resource != null && feelingsList.get(position).resource.name != null) {
            viewHolder.tvResourceName.setText(feelingsList.get(position).resource.name);
        } else {
            viewHolder.tvResourceName.setText("该资料已被删除");
        }

        if (feelingsList.get(position).createDate != null) {
            // createDate is formatted with the given pattern, for example a value for the
            // afternoon of 5 March in some year becomes "yyyy-05-03 14:30" in that year.
            String createDate = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", feelingsList.get(position).createDate);
            viewHolder.tvDate.setText(createDate);
        } else {
            viewHolder.tvDate.setText("");
        }

        // All three handlers read the list at the position captured when this row was bound, not
        // at the time of the click.
        viewHolder.llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the display check, an empty name also counts as deleted here, so the row
                // can show a blank name while its actions are refused.
                if (feelingsList.get(position).resource == null
                        || TextUtils.isEmpty(feelingsList.get(position).resource.name)) {

                    Toast.makeText(context, "该资料已被删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, FeelingsReportActivity.class);
                intent.putExtra("id", feelingsList.get(position).id);
                context.startActivity(intent);
            }
        });

        viewHolder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feelingsList.get(position).resource == null
                        || TextUtils.isEmpty(feelingsList.get(position).resource.name)) {

                    Toast.makeText(context, "该资料已被删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, AddEditFeelingsActivity.class);
                // Type "2" is passed to the add/edit screen together with the entry id.
                intent.putExtra("type", "2");
                intent.putExtra("id", feelingsList.get(position).id);
                context.startActivity(intent);
            }
        });

        viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feelingsList.get(position).resource == null
                        || TextUtils.isEmpty(feelingsList.get(position).resource.name)) {

                    Toast.makeText(context, "该资料已被删除", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The entry itself is kept, not its index, so that the confirm handler can find it
                // again after the list may have changed.
                final MyFeelingsListBean.PageData item = feelingsList.get(position);
                new AlertDialog.Builder(context).setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The entry is looked up again at confirm time, so the index matches the
                        // list as it is then; if the entry is already gone, nothing is sent.
                        int index = feelingsList.indexOf(item);
                        if (index >= 0) {
                            deleteItem(index);
                        }
                    }
                }).setNegativeButton("取消", null).show();
            }
        });

        // The report action is shown only when reportCount is exactly the string "0"; any other
        // value, including null, hides it.
        if ("0".equals(feelingsList.get(position).reportCount)) {
            viewHolder.llReport.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llReport.setVisibility(View.GONE);
        }

        // The publisher label is always hidden in this list.
        viewHolder.tvPublish.setVisibility(View.GONE);
    }
    //删除操作
    private void deleteItem(int position) {

        // The entry is read by index once, and the same object is used later for the request id
        // and for the removal.
        final MyFeelingsListBean.PageData item = feelingsList.get(position);
        // A copy of the shared Retrofit instance is built with the Java base URL, and the delete
        // is called with the entry id and the current user id. The result goes through the
        // transformer and then through a ProgressSubscriber that forwards it to the callback
        // below.
        RetrofitClient.getRetrofit()
                .newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .deleteResourceThought(item.id, Constants.getUserId())
                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        deleteSuccess(noDataBean);
                    }

                    public void deleteSuccess(NoDataBean noDataBean) {
                        // The entry is removed by object rather than by index, so other changes to
                        // the list made while the request was pending do not shift the target.
                        // notifyDataSetChanged then rebinds every row, which also refreshes the
                        // positions the handlers capture.
                        feelingsList.remove(item);
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The application context is used for both toasts, so they do not rely on
                        // the adapter's context still being active when the reply arrives.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return feelingsList == null ? 0 : feelingsList.size();
    }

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
        TextView tvPublish;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching generated binding; the Unbinder it
            // returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
