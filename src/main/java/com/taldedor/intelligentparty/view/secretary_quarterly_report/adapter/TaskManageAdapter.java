/*
 * Shows QuarterlyReportTaskManageBean.PageData entries, each row giving a quarter label, a
 * person's name, a department and an underlined delete link. Tapping the delete area opens a
 * confirmation dialog, and confirming calls deleteItem. deleteItem sends a delete request for that
 * entry's id and user id and, on success, removes the entry from the list and redraws. The list
 * passed in is held by reference, so the removal is also visible to the code that supplied it.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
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

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.QuarterlyReportTaskManageBean;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;

public class TaskManageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller and changed here by deleteItem; null makes getItemCount report zero.
     */
    private List<QuarterlyReportTaskManageBean.PageData> items;

    public TaskManageAdapter(Context context, List<QuarterlyReportTaskManageBean.PageData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The code field picks one of four fixed quarter suffixes appended to the year, e.g. year
        // 2023 with code 3 gets the third suffix; a code outside 1 to 4 leaves tvTime with the
        // text it already had.
        if (items.get(position).getCode() == 1) {
            holder.tvTime.setText(items.get(position).getYear() + "年第一季度");
        } else if (items.get(position).getCode() == 2) {
            holder.tvTime.setText(items.get(position).getYear() + "年第二季度");
        } else if (items.get(position).getCode() == 3) {
            holder.tvTime.setText(items.get(position).getYear() + "年第三季度");
        } else if (items.get(position).getCode() == 4) {
            holder.tvTime.setText(items.get(position).getYear() + "年第四季度");
        }

        // OR-ing into the existing flags adds underlining without dropping other paint flags, and
        // repeating it on each rebind changes nothing further.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        // Every branch sets both text views, an empty string included, because holders are
        // recycled and would otherwise keep text from an earlier row.
        if (items.get(position).getEmployee() != null) {

            if (items.get(position).getEmployee().getName() != null) {
                holder.tvTitle.setText(items.get(position).getEmployee().getName());
            } else {
                holder.tvTitle.setText("");
            }

            if (items.get(position).getEmployee().getDeptInfo() != null && items.get(position).getEmployee().getDeptInfo().getDeptName() != null) {
                holder.tvDeptName.setText(items.get(position).getEmployee().getDeptInfo().getDeptName());
            } else {
                holder.tvDeptName.setText("");
            }

        } else {
            holder.tvTitle.setText("");
            holder.tvDeptName.setText("");
        }


        // position is the adapter position at bind time; it stays current because a successful
        // delete calls notifyDataSetChanged, which rebinds rows and installs listeners with fresh
        // positions.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is deleted until the positive button is pressed; the negative button has
                // no listener, so it only closes the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                deleteItem(position);
                            }
                        })
                        .show();
            }
        });
    }


    private void deleteItem(final int position) {
        // Builds a Retrofit copy aimed at UrlUtil.getBaseUrlJava() and asks the server to delete
        // the entry by its id and userId; the list is touched only when a response arrives.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .deleteToDoUser(items.get(position).getId(), items.get(position).getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        deleteSuccess((NoDataBean) data);
                    }

                    public void deleteSuccess(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_LONG).show();
                        // Removes the entry at the captured position and redraws the whole list; a
                        // failed request goes to onError, shows its message and leaves the list
                        // unchanged.
                        items.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }));

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
