/*
 * Shows one row per RecordDetail task in a RecyclerView and lets the user submit unfinished tasks.
 * onBindViewHolder fills in the name, a path of parent names that depends on the level, a
 * start-to-end time range and a status. For unfinished tasks it attaches a submit button that asks
 * for confirmation and then calls commitTask. commitTask sends the task id and level to the
 * produce server; on success it marks the task in the shared list as finished and redraws, so the
 * row re-binds into its finished, non-clickable look.
 */
package com.taldedor.intelligentparty.view.activity.produce;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.RecordDetail;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import unnamed.ApiService;
import unnamed.RetrofitClient;

public class PersonalTaskAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference as passed to the constructor; getItemCount treats null as an empty list.
     */
    private List<RecordDetail> tasks;
    private Context context;

    public PersonalTaskAdapter(Context context, List<RecordDetail> tasks) {
        this.context=context;
        this.tasks=tasks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_personal_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        viewHolder.tvName.setText(tasks.get(position).name);
        // the level decides how many parent names make up the path
        if(tasks.get(position).level==1) {
            viewHolder.tvBelong.setText(tasks.get(position).firstLevelName);
        } else if(tasks.get(position).level==2) {
            // For example, firstLevelName "A" and secondLevelName "B" show "A>B"; levels other
            // than 1 to 3 set nothing here.
            viewHolder.tvBelong.setText(tasks.get(position).firstLevelName+">"+tasks.get(position).secondLevelName);
        } else if(tasks.get(position).level==3) {
            viewHolder.tvBelong.setText(tasks.get(position).firstLevelName+">"+tasks.get(position).secondLevelName+">"+tasks.get(position).thirdLevelName);
        }
        // startTime and endTime are read as epoch milliseconds and formatted in the device's
        // default time zone, then joined with a separator into one range.
        String sTime=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(tasks.get(position).startTime));
        String eTime=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(tasks.get(position).endTime));
        viewHolder.tvTime.setText(sTime+"至"+eTime);

        if(tasks.get(position).state==1) {
            viewHolder.tvStatus.setText("已完成");
            viewHolder.tv_commit.setText("已完成");
            viewHolder.tv_commit.setTextColor(Color.GRAY);
            viewHolder.tv_commit.setBackgroundResource(R.drawable.shape_gray_bg);
            // Holders are recycled, so the listener, colors and text are set in both branches;
            // clearing the listener keeps a reused finished row from submitting again.
            viewHolder.tv_commit.setOnClickListener(null);
        } else {
            viewHolder.tvStatus.setText("未完成");
            viewHolder.tv_commit.setTextColor(Color.RED);
            viewHolder.tv_commit.setText("提交");
            viewHolder.tv_commit.setBackgroundResource(R.drawable.shape_red_bg);
            // position is captured when the row is bound and is later used by commitTask to index
            // tasks.
            viewHolder.tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(context).setMessage("您确定要提交吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            commitTask(position);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });
        }


    }

    private void commitTask(final int position) {
        // Token and sid come from stored preferences with empty-string defaults, and each call
        // derives a client for the produce base URL from the shared Retrofit instance.
        final String token= SpUtils.getString(context,"token","");
        final String sid=SpUtils.getString(context,"sid","");
        String url=SpUtils.getString(MyApplication.getmContext(),"BASE_URL_PRODUCE","");
        Retrofit retrofit=RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build();
        retrofit.create(ApiService.class)
                .addThoughtComment(token,sid,tasks.get(position).id,tasks.get(position).level)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object value) {
                        onCommitSuccess((NoDataBean) value);
                    }

                    public void onCommitSuccess(NoDataBean noDataBean)  {
                        // Setting state to 1 and redrawing makes onBindViewHolder switch this row
                        // to the finished branch, which removes its submit listener.
                        tasks.get(position).state=1;
                        notifyDataSetChanged();
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_belong)
        TextView tvBelong;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_commit)
        TextView tv_commit;
        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching ViewBinding class.
            ButterKnife.bind(this,view);
        }
    }
}
