/*
 * Lists questionnaires with title, creation time and a status, and the status decides which action
 * buttons a row shows. Unpublished rows offer modify, publish and delete; published rows offer
 * close and statistics; closed rows offer statistics only. Publish, delete and close ask for
 * confirmation and then call the questionnaire service, passing the stored token and sid with the
 * row's examination_id. On success, the callback edits the shared questionnaires list in place,
 * setting status "1", removing the item, or setting status "2", and then redraws every row. Modify
 * and statistics start other activities and pass the questionnaire id as an extra.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.QuestionnairePublishBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddQuestionnaireActivity;
import com.taldedor.intelligentparty.view.activity.QuestionnaireStatisticsActivity;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class QuestionnairePublishListAdapter extends RecyclerView.Adapter<QuestionnairePublishListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as passed, not copied, so the status changes and removals made by the network callbacks
     * also change the caller's list.
     */
    private List<QuestionnairePublishBean> questionnaires;
    /**
     * Read once at construction with "" as default; later changes in SpUtils storage are not seen
     * by an existing adapter.
     */
    private String token,sid;
    /**
     * Base URL for all three network calls; it is read from the application context rather than
     * the adapter's context.
     */
    private String questionUrl;
    public QuestionnairePublishListAdapter(Context context, List<QuestionnairePublishBean> questionnaires) {
        this.context = context;
        this.questionnaires = questionnaires;
        token = SpUtils.getString(context, "token", "");
        sid = SpUtils.getString(context, "sid", "");
        questionUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false: the row takes its layout params from the RecyclerView, but the
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_questionnaire_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvQuestionName.setText(questionnaires.get(position).examination_title);

        // A null creat_time gives empty text instead of "创建时间:null". Setting "" also clears text
        // left over from a recycled row.
        if (questionnaires.get(position).creat_time != null) {
            holder.tvCreateTime.setText("创建时间:"+questionnaires.get(position).creat_time);
        } else {
            holder.tvCreateTime.setText("");
        }

        // Status "1" means published and "2" means closed; any other value falls to the
        // unpublished branch. Each branch sets the visibility of all five buttons, because a
        // recycled row may still show another status's buttons.
        if (questionnaires.get(position).examination_status.equals("1")) {  // 已发布
            holder.tvStatus.setText("已发布");
            holder.tvClose.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvModify.setVisibility(View.GONE);
            holder.tvPublish.setVisibility(View.GONE);
            holder.tvStatistics.setVisibility(View.VISIBLE);
        } else if (questionnaires.get(position).examination_status.equals("2")) {   // 已关闭
            holder.tvStatus.setText("已关闭");
            holder.tvStatistics.setVisibility(View.VISIBLE);
            holder.tvModify.setVisibility(View.GONE);
            holder.tvPublish.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvClose.setVisibility(View.GONE);
        } else {                                                                    // 未发布
            holder.tvStatus.setText("未发布");
            holder.tvClose.setVisibility(View.GONE);
            holder.tvModify.setVisibility(View.VISIBLE);
            holder.tvPublish.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvStatistics.setVisibility(View.GONE);
        }

        // 关闭
        holder.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are set again on every bind and capture the position from that bind;
                // the negative button has no listener, so it only closes the dialog.
                new AlertDialog.Builder(context).setMessage("确定要关闭吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                closeQuestionnaire(position);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        // 修改
        holder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddQuestionnaireActivity.class);
                // The id and a jumpType of "2" are the only data passed to the edit screen.
                intent.putExtra("id",questionnaires.get(position).examination_id);
                intent.putExtra("jumpType","2");
                context.startActivity(intent);
            }
        });

        // 删除
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteQuestionnaire(position);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        // 发布
        holder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setMessage("确定要发布吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                publishQuestionnaire(position);
                            }
                        }).setNegativeButton("取消", null).show();
            }
        });

        // 统计
        holder.tvStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics receives only the questionnaire id.
                Intent intent = new Intent(context, QuestionnaireStatisticsActivity.class);
                intent.putExtra("id",questionnaires.get(position).examination_id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 发布
     */
    private void publishQuestionnaire(final int position) {
        // newBuilder keeps the shared Retrofit setup and replaces only the base URL with
        // questionUrl; a new service proxy is built on every publish.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(questionUrl)
                .build()
                .create(PartyApiService.class)
                .publishExamination(token, sid, questionnaires.get(position).examination_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // The result is cast to NoDataBean and forwarded; the response body is not
                        // otherwise read.
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean response) {
                        // Only the local status changes and nothing is reloaded; after the redraw
                        // the row shows close and statistics instead of modify, publish and
                        // delete.
                        questionnaires.get(position).examination_status = "1";
                        // A full refresh rebinds every row, so each click listener captures its
                        // current position again.
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        // On failure the throwable's message is shown and the list is left as it
                        // was.
                        Toast.makeText(MyApplication.getmContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 删除
     */
    private void deleteQuestionnaire(final int position) {
        // Same request setup as publish, but calls deleteExamination for the row's id.
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(questionUrl)
                .build()
                .create(PartyApiService.class)
                .deleteExamination(token, sid, questionnaires.get(position).examination_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean response) {
                        // Removal by index shifts later items up one. For example, deleting index
                        // 2 of 5 leaves 4 rows and moves the old index 3 to index 2. The full
                        // refresh that follows rebinds the listeners to those new indices.
                        questionnaires.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        Toast.makeText(MyApplication.getmContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * 关闭
     */
    private void closeQuestionnaire(final int position) {
        RetrofitClient
                .getRetrofit()
                .newBuilder()
                .baseUrl(questionUrl)
                .build()
                .create(PartyApiService.class)
                .closeExamination(token, sid, questionnaires.get(position).examination_id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((NoDataBean) o);
                    }

                    public void onSuccess(NoDataBean response) {
                        // The toast appears before the state change; status "2" leaves only
                        // statistics visible after the redraw.
                        Toast.makeText(MyApplication.getmContext(), "关闭成功", Toast.LENGTH_SHORT).show();
                        questionnaires.get(position).examination_status = "2";
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable msg) {
                        Toast.makeText(MyApplication.getmContext(), msg.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list given to the constructor must not be null.
        return questionnaires.size();
    }

    /**
     * Inner class with package-private fields, so the binding class can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_name)    TextView tvQuestionName;
        @BindView(R.id.tv_modify)           TextView tvModify;
        @BindView(R.id.tv_publish)          TextView tvPublish;
        @BindView(R.id.tv_delete)           TextView tvDelete;
        @BindView(R.id.tv_close)            TextView tvClose;
        @BindView(R.id.ll_operate_layout)   LinearLayout llOperateLayout;
        @BindView(R.id.ll_layout)           LinearLayout llLayout;
        @BindView(R.id.tv_create_time)      TextView tvCreateTime;
        @BindView(R.id.tv_status)           TextView tvStatus;
        @BindView(R.id.rl_layout)           RelativeLayout rlLayout;
        @BindView(R.id.tv_statistics)       TextView tvStatistics;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the row view; if any id is missing, binding fails.
            ButterKnife.bind(this,itemView);
        }
    }

}
