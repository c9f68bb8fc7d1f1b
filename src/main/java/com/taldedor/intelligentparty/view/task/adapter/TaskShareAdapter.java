/*
 * Lists share entries of a task (TaskSystemShareEmpBean.Emp) with name, creator name and time,
 * each with an underlined delete link. When deletion is allowed, tapping the delete area asks for
 * confirmation. deleteItem then posts the entry's seId to PartyApiService.deleteTaskShareEmp. On
 * success it removes the entry from the caller's list and refreshes all rows. The token given to
 * the constructor is sent with every delete request.
 */
package com.taldedor.intelligentparty.view.task.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.task.bean.TaskSystemShareEmpBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 任务分享
 */
public class TaskShareAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TaskSystemShareEmpBean.Emp> items;
    /**
     * Sent as the third argument of deleteTaskShareEmp, after the token and sid taken from
     * Constants.
     */
    private String token;
    /**
     * Checked in onBindViewHolder; while false, no click listener is attached to the delete area
     * of newly bound rows.
     */
    private boolean deletable = true;//是否可删除

    public TaskShareAdapter(Context context, List<TaskSystemShareEmpBean.Emp> items, String token) {
        this.context = context;
        this.items = items;
        this.token = token;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // OR-ing in the underline flag keeps any other paint flags already set on the view.
        holder.tvDelete.setPaintFlags(holder.tvDelete.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (deletable) {
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is deleted until the user confirms; the negative button has a null
                    // listener and only closes the dialog.
                    new AlertDialog.Builder(context)
                            .setMessage("确定要删除吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteItem(position);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
        }
        if (items.get(position).eName != null)
            holder.tvName.setText(items.get(position).eName);
        else
            holder.tvName.setText("");
        if (items.get(position).createTime != null)
            holder.tvTime.setText(items.get(position).createTime);
        else
            holder.tvTime.setText("");
        if (items.get(position).createEName != null)
            holder.tvPeopleName.setText(items.get(position).createEName);
        else
            holder.tvPeopleName.setText("");
    }

    /**
     * 删除某项
     *
     * @param position 位置
     */
    private void deleteItem(int position) {
        List<String> idList = new ArrayList<>();
        // The request body is a JSON list holding just this entry's seId.
        idList.add(items.get(position).seId);
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService service = retrofit.create(PartyApiService.class);
        service.deleteTaskShareEmp(Constants.getToken(),
                        Constants.getSid(),
                        token,
                        null,
                        GsonUtils.toJson(idList))
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<>(context,
                        new ResultCallback<NoDataBean>() {

                            @Override
                            public void onNext(NoDataBean data) {
                                handleSuccess(data);
                            }

                            private void handleSuccess(NoDataBean bean) {
                                Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                // Removes the entry at the position captured at bind time and then
                                // redraws every row, because all later entries shift up by one.
                                // For example, deleting position 2 of 5 moves old items 3 and 4 to
                                // positions 2 and 3.
                                items.remove(position);
                                TaskShareAdapter.this.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the list is left as it was, and the error message is
                                // shown.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
