/*
 * Lists each responsible person's rectification progress for a task the user created. Each row
 * shows the totals, and tapping a row fetches the task detail again from the server. It opens the
 * tracking detail screen only when some responsible entry in the response has measuresState 3. The
 * taskId from the constructor is used both for the request and as the "id" extra passed to the
 * next screen.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CorrectTaskCompleteTrackingDetailActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectTaskDetailBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.ProgressSubscriber;
import unnamed.PartyApiService;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

/**
 * @描述 我发起的整改情况进展跟踪列表Adapter
 */
public class CreatorCorrectConditionAdapter extends RecyclerView.Adapter<CreatorCorrectConditionAdapter.ViewHolder> {

    private Context context;
    private List<CorrectTaskDetailBean.UserTable> userList;
    /**
     * The same task id applies to every row, so each row's request fetches the same task detail.
     */
    private String taskId;

    public CreatorCorrectConditionAdapter(Context context, List<CorrectTaskDetailBean.UserTable> userList, String taskId) {
        this.context = context;
        this.userList = userList;
        this.taskId = taskId;
    }

    @Override
    public CreatorCorrectConditionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreatorCorrectConditionAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creator_correct_condition, parent, false));
    }

    @Override
    public void onBindViewHolder(CreatorCorrectConditionAdapter.ViewHolder holder, final int position) {
        if (userList.get(position).responsibleUserName != null) {
            holder.tvName.setText(userList.get(position).responsibleUserName);
        } else {
            holder.tvName.setText("");
        }
        if (userList.get(position).clauseCountNumber != null) {
            // The count is appended as is, e.g. "整改项目：4". A null count leaves the label empty
            // rather than showing zero.
            holder.tvTotalNum.setText("整改项目：" + userList.get(position).clauseCountNumber);
        } else {
            holder.tvTotalNum.setText("");
        }
        if (userList.get(position).completeCountNumber != null) {
            holder.tvCompleteNum.setText("完成整改：" + userList.get(position).completeCountNumber);
        } else {
            holder.tvCompleteNum.setText("");
        }
        // The last row hides its divider with INVISIBLE so the row keeps its height. The else
        // branch restores it on recycled holders.
        if(position == userList.size() - 1){
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // Every tap starts a new network request, and the position captured at this bind picks the
        // row whose data goes into the intent.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCorrectDetail(position);
            }
        });
    }

    // 请求整改任务详情
    private void requestCorrectDetail(int position) {
        // A builder copy of the shared Retrofit client, with the Java base URL from UrlUtil,
        // serves this request.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // Result2SchedulerTransformer prepares the result stream, and ProgressSubscriber, given
        // the context, delivers onNext or onError to the callback below.
        apiService.getRectificationMeasuresDetail(taskId)
                .compose(new Result2SchedulerTransformer<CorrectTaskDetailBean>())
                .subscribe(new ProgressSubscriber<>(context, new ResultCallback<CorrectTaskDetailBean>() {

                    @Override
                    public void onNext(CorrectTaskDetailBean result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the exception message as a toast, and
                        // nothing is opened.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void handleResult(CorrectTaskDetailBean result) {
                        // A null result, a null list or an empty list all end here with the "no
                        // items" toast before any filtering.
                        if (result == null || result.userTableList == null || result.userTableList.size() == 0) {
                            Toast.makeText(MyApplication.getmContext(), "暂无可整改落实项", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The filtered list is used only to decide whether to navigate. If none of
                        // the entries has measuresState 3, the same toast appears, so a 4-entry
                        // list with states 1, 2, 2, 1 opens nothing.
                        List<CorrectTaskDetailBean.UserTable> userTableList = new ArrayList<>(); // measuresState 为 3 的责任人
                        for (int i = 0; i < result.userTableList.size(); i++) {
                            if (result.userTableList.get(i).measuresState == 3) {
                                userTableList.add(result.userTableList.get(i));
                            }
                        }
                        if (userTableList.size() == 0) {
                            Toast.makeText(MyApplication.getmContext(), "暂无可整改落实项", Toast.LENGTH_SHORT).show();
                        } else {
                            // The extras come from the tapped row of the adapter's own list, not
                            // from the response, and the task id goes under "id".
                            Intent intent = new Intent(context, CorrectTaskCompleteTrackingDetailActivity.class);
                            intent.putExtra("totalNum", userList.get(position).clauseCountNumber);
                            intent.putExtra("completeNum", userList.get(position).completeCountNumber);
                            intent.putExtra("userName", userList.get(position).responsibleUserName);
                            intent.putExtra("userId", userList.get(position).responsibleUserId);
                            intent.putExtra("id", taskId);
                            context.startActivity(intent);
                        }
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding and the click requests never index into it.
        return userList == null ? 0 : userList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_total_num)
        TextView tvTotalNum;
        @BindView(R.id.tv_complete_num)
        TextView tvCompleteNum;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
