/*
 * Lists QuarterlyReportTaskManageBean.PageData tasks in a RecyclerView, showing an employee name,
 * a department and a period label, and lets each row be deleted after a confirmation.
 * onBindViewHolder builds the label from the item's type, code and year. It wires the delete row
 * to a dialog whose positive button calls deleteTask. deleteTask sends the item's id and userId
 * through a Retrofit client on UrlUtil.getBaseUrlJava(). On success it removes the item from the
 * caller's dataList and redraws.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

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
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class MainDutyTaskManageAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<QuarterlyReportTaskManageBean.PageData> dataList;

    public MainDutyTaskManageAdapter(Context context, List<QuarterlyReportTaskManageBean.PageData> dataList) {
        this.context = context;
        this.dataList = dataList;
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_manage, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        // Type 8 maps codes 1 to 4 to a quarter suffix after the year: year Y with code 3 shows Y
        // followed by 年第三季度. Any other code under type 8, and any type other than 8 or 9, sets no
        // text on tvTime.
        if(dataList.get(position).getType() == 8) {
            if(dataList.get(position).getCode() == 1) {
                holder.tvTime.setText(dataList.get(position).getYear() + "年第一季度");
            }else if(dataList.get(position).getCode() == 2) {
                holder.tvTime.setText(dataList.get(position).getYear() + "年第二季度");
            }else if(dataList.get(position).getCode() == 3) {
                holder.tvTime.setText(dataList.get(position).getYear() + "年第三季度");
            }else if(dataList.get(position).getCode() == 4) {
                holder.tvTime.setText(dataList.get(position).getYear() + "年第四季度");
            }
        }else if(dataList.get(position).getType() == 9) {
            // Under type 9, every code other than 1 gets the 年下半年 label, so tvTime is always set
            // for this type.
            if(dataList.get(position).getCode() == 1) {
                holder.tvTime.setText(dataList.get(position).getYear() + "年上半年");
            }else {
                holder.tvTime.setText(dataList.get(position).getYear() + "年下半年");
            }

        }

        // ORs the underline flag into the existing paint flags. This keeps the other flags, and
        // repeating it on rebind changes nothing.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The employee and its deptInfo may each be null. Each missing link sets empty text, so a
        // recycled holder does not keep the previous row's name or department.
        if(dataList.get(position).getEmployee() != null) {
            if(dataList.get(position).getEmployee().getName() != null) {
                holder.tvTitle.setText(dataList.get(position).getEmployee().getName());
            }else {
                holder.tvTitle.setText("");
            }
            if(dataList.get(position).getEmployee().getDeptInfo() != null && dataList.get(position).getEmployee().getDeptInfo().getDeptName() != null) {
                holder.tvDeptName.setText(dataList.get(position).getEmployee().getDeptInfo().getDeptName());
            }else {
                holder.tvDeptName.setText("");
            }
        }else {
            holder.tvTitle.setText("");
            holder.tvDeptName.setText("");
        }

         // The listener is reset on each bind with this row's position. Nothing is sent to the
         // server until the dialog's positive button is pressed.
         holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context).setMessage("确定要删除吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteTask(position);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Takes only the item's id and userId as request arguments and converts the response through
     * Result2SchedulerTransformer. The Retrofit copy keeps the shared client's settings but uses
     * UrlUtil.getBaseUrlJava() as its base URL. ProgressSubscriber passes the outcome to the
     * ResultCallback. onNext casts it to NoDataBean, and onError shows the exception message in a
     * long toast.
     */
    private void deleteTask(int position) {
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build()
                .create(PartyApiService.class)
                .deleteReportTask(dataList.get(position).getId(),dataList.get(position).getUserId())

                .compose(new Result2SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        showDeleteSuccess((NoDataBean)o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Removes the item at the bound position. notifyDataSetChanged then rebinds
                    // the visible rows, so their delete listeners pick up the shifted positions.
                    public void showDeleteSuccess(NoDataBean demoResult) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_LONG).show();
                        dataList.remove(position);
                        notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields 0 rows.
        return null == dataList ? 0 : dataList.size();
    }

}
