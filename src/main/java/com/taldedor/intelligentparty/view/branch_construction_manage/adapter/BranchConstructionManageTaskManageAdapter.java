/*
 * Shows task entries in a RecyclerView, one row per PageData. Each row shows the period as a month
 * or quarter of a year, the employee's name and department, and an underlined delete link. Tapping
 * delete opens a confirm dialog. Confirming sends a delete request with the entry's id and user
 * id. On success the entry is removed from the list given to the constructor and the whole list is
 * redrawn. The adapter keeps that list by reference, so the caller's list loses the entry too.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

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

public class BranchConstructionManageTaskManageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This is the caller's list object. Rows are read from it and successful deletions remove
     * entries from it.
     */
    private List<QuarterlyReportTaskManageBean.PageData> items;

    public BranchConstructionManageTaskManageAdapter(Context context, List<QuarterlyReportTaskManageBean.PageData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_manage, parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        int ctype = items.get(position).getType();
        // Types 2, 3 and 6 are shown by month, the others by quarter
        if (ctype == 2 || ctype == 3 || ctype == 6) {
            holder.tvTime.setText(items.get(position).getYear() + "年" + items.get(position).getCode() + "月");
        } else {
            // Other types read code as a quarter from 1 to 4. For example, code 3 shows the year
            // with the third-quarter label. Any other code sets no text here.
            if (items.get(position).getCode() == 1) {
                holder.tvTime.setText(items.get(position).getYear()+"年第一季度");
            } else if (items.get(position).getCode() == 2) {
                holder.tvTime.setText(items.get(position).getYear()+"年第二季度");
            } else if (items.get(position).getCode() == 3) {
                holder.tvTime.setText(items.get(position).getYear()+"年第三季度");
            } else if (items.get(position).getCode() == 4) {
                holder.tvTime.setText(items.get(position).getYear()+"年第四季度");
            }
        }
        // This ORs the underline bit into the current paint flags so the other flags stay set.
        // Doing it again on a rebind changes nothing because the bit is already on.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A null employee, name or department sets empty text, so a recycled row never shows the
        // values of a previous entry.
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
        // The listener is set again on every bind. The dialog reads the row's position when confirmed.
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除吗？")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // NO_POSITION means the row left the list, or the data is being
                                // changed, between opening and confirming the dialog. In that case
                                // nothing is deleted.
                                int currentPosition = holder.getAdapterPosition();
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    deleteItem(currentPosition);
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Builds a service on the Java base URL and sends the delete. The list only changes in the
     * success callback.
     */
    private void deleteItem(int position) {
        PartyApiService apiService = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class);
        // The entry is captured now and later removed by identity, not by index. If positions
        // shift while the request runs, the right entry is still removed.
        final QuarterlyReportTaskManageBean.PageData item = items.get(position);
        apiService.deleteToDoUser(item.getId(),item.getUserId())
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to NoDataBean, but its content is not read.
                        handleDeleteSuccess((NoDataBean) o);
                    }

                    public void handleDeleteSuccess(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_LONG).show();
                        items.remove(item);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown, and the list keeps the
                        // entry.
                        Toast.makeText(MyApplication.getmContext(),e.getMessage(),Toast.LENGTH_LONG).show();
                    }

                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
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
