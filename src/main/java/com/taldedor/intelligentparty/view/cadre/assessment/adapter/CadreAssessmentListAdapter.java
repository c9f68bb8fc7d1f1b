/*
 * Shows cadre assessment records in a RecyclerView and turns taps into screen changes or server
 * calls, depending on jumpMode and each record's status and type. onBindViewHolder maps the type
 * and status codes to labels and icons, and shows or hides the publish, correct, report and end
 * rows. It attaches click handlers that read the record again from pageDataList when tapped.
 * Publish taps go to an external OnPublishListener. Report and end taps call the Java API through
 * RetrofitClient, then post a NotifyCadreAssessmentListBean event; the adapter never changes its
 * own rows.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.AddCorrectTaskActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.CadreAssessmentDetailActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.ComprehensiveAppraisalAssessmentPeopleListActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.activity.DemocraticAppraisalResultCommitActivity;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CadreAssessmentListBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.NotifyCadreAssessmentListBean;

import java.util.Date;
import java.util.List;

import unnamed.EventBusHelper;
import unnamed.RetrofitClient;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;

/**
 * 干部考核列表的Adapter
 */
public class CadreAssessmentListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference. Rows are read from it at bind time and again inside
     * click handlers, so the caller must keep it in step with the adapter's notifications.
     */
    private List<CadreAssessmentListBean.PageData> pageDataList;
    private Context mContext;
    /**
     * May be null, in which case a tap on the publish row does nothing.
     */
    private OnPublishListener publishListener;
    // 列表的跳转标识，跳转时传递的参数也不一样
    // 2时进入考核填报页面，其余进入考核详情页
    private int jumpMode;

    /**
     * In jumpMode 0 or 1 the action rows follow the record status. Mode 2 opens the fill-in
     * screens. Any other mode opens the detail screen, with jumpType set to jumpMode + 1.
     */
    public CadreAssessmentListAdapter(Context context, List<CadreAssessmentListBean.PageData> pageDataList,
                                      int jumpMode) {
        this.mContext = context;
        this.pageDataList = pageDataList;
        this.jumpMode = jumpMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cadre_assessment_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int position) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        ViewHolder holder = (ViewHolder) baseViewHolder;

        // Recycled holders keep their earlier text, so a null title is written as an empty string
        // instead of being skipped.
        if (pageDataList.get(position).title != null) {
            holder.tvTitle.setText(pageDataList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }

        // Type "1" and type "2" get their own labels. For any other type the label is not written
        // on this bind.
        if ("1".equals(pageDataList.get(position).type)) {
            holder.tvAssessmentType.setText("民主测评");
        } else if ("2".equals(pageDataList.get(position).type)) {
            holder.tvAssessmentType.setText("综合考评");
        }

        // Status "0" gets the unpublished icon. Every other value, including null, gets the
        // published icon. Values "1" through "15" each set a status label, and a value outside
        // that set leaves the label unwritten.
        String publishStatus = pageDataList.get(position).status;
        if ("0".equals(publishStatus)) {
            holder.ivPublishStatus.setImageResource(R.mipmap.png_weifabu);
            holder.tvAssessmentStatus.setText("考核编辑");
        }else {
            holder.ivPublishStatus.setImageResource(R.mipmap.png_yifabu);
            if ("1".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("考核待审");
            }else if ("2".equals(publishStatus)){
                holder.tvAssessmentStatus.setText("考核已查看");
            }else if ("3".equals(publishStatus)){
                holder.tvAssessmentStatus.setText("考核驳回");
            }else if ("4".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("考核已发布");
            }else if ("5".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("考核结束");
            }else if ("6".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改编辑");
            }else if ("7".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改待审");

            }else if ("8".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改已查看");
            }else if ("9".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改驳回");
            }else if ("10".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改进行");

            }else if ("11".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("整改结束");

            }else if ("12".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("措施未提交");

            }else if ("13".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("措施待审");

            }else if ("14".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("措施驳回");

            }else if ("15".equals(publishStatus)) {
                holder.tvAssessmentStatus.setText("落实进行中");

            }
        }

        // position is captured when the row is bound. The record is read from pageDataList at
        // click time, so the tap acts on whatever the list holds at that index then.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jumpMode=2时进行考核：民主测评进入填报页面，综合考评跳转至选择人员进行考核的页面
                if (jumpMode == 2) {
                    // Records without effectiveTime do nothing when tapped in mode 2. Otherwise
                    // effectiveTime is compared with the current epoch milliseconds: any value
                    // earlier than now shows the deadline toast and blocks entry.
                    if ((pageDataList.get(position).effectiveTime) != null) {
                        if (System.currentTimeMillis() > pageDataList.get(position).effectiveTime) {
                            Toast.makeText(mContext, "超过考核截止时间", Toast.LENGTH_SHORT).show();
                        }else{
                            // 进入民主测评填报考核结果页面
                            if ("1".equals(pageDataList.get(position).type)) {
                                Intent intent = new Intent(mContext, DemocraticAppraisalResultCommitActivity.class);
                                intent.putExtra("id", pageDataList.get(position).assessmentId);
                                mContext.startActivity(intent);
                                // 进入综合考评选择考核人员（进行考核）页面
                            }else if ("2".equals(pageDataList.get(position).type)) {
                                Intent intent = new Intent(mContext, ComprehensiveAppraisalAssessmentPeopleListActivity.class);
                                intent.putExtra("id", pageDataList.get(position).assessmentId);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                }else{
                    // Every mode other than 2 lands here. For example, jumpMode 0 sends jumpType
                    // "1" and jumpMode 1 sends "2". The screen also receives the record's status,
                    // type, id, content, creator and auditor ids.
                    Intent intent=new Intent(mContext, CadreAssessmentDetailActivity.class);
                    intent.putExtra("jumpType",String.valueOf(jumpMode+1));
                    intent.putExtra("status",pageDataList.get(position).status);
                    intent.putExtra("type",pageDataList.get(position).type);
                    intent.putExtra("id",pageDataList.get(position).assessmentId);
                    intent.putExtra("content",pageDataList.get(position).content);
                    intent.putExtra("creatorId",pageDataList.get(position).creatorId);
                    intent.putExtra("auditor",pageDataList.get(position).auditorId);
                    mContext.startActivity(intent);
                }
            }
        });

        // creatTime is read as epoch milliseconds and formatted as year-month-day hour:minute.
        String time = DateUtil.dateToString(new Date(pageDataList.get(position).creatTime), "yyyy-MM-dd HH:mm");
        if (time != null) {
            holder.tvTime.setText(time);
        } else {
            holder.tvTime.setText("");
        }

        // 下划线
        holder.tvPublish.getPaint().setFlags(holder.tvPublish.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Running setFlags on every bind gives the same result each time.
        holder.tvCorrect.getPaint().setFlags(holder.tvCorrect.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The same bitwise OR adds the underline to the report and end labels without clearing
        // their other paint flags.
        holder.tvReport.getPaint().setFlags(holder.tvReport.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.tvEnd.getPaint().setFlags(holder.tvEnd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // 控制按钮显示
        if (jumpMode == 0 || jumpMode == 1) {
            // 如果是未发布，显示“发布”按钮
            if ("0".equals(publishStatus)) {
                // Only unpublished records (status "0") offer publishing.
                holder.llPublish.setVisibility(View.VISIBLE);
            } else {
                holder.llPublish.setVisibility(View.GONE);
            }
            // 如果是综合考评模式，且状态为5（考核结束）时，可以布置整改任务
            if ("5".equals(publishStatus) && "2".equals(pageDataList.get(position).type)) {
                // Assigning a correction task needs both status "5" and type "2". For example,
                // status "5" with type "1" hides the row.
                holder.llCorrect.setVisibility(View.VISIBLE);
            } else {
                holder.llCorrect.setVisibility(View.GONE);
            }
            // 整改编辑(6)、整改驳回(9)状态可以上报
            if (("6".equals(publishStatus)||"9".equals(publishStatus))) {
                // Status "6" or "9" allows reporting. The handler sends the record's auditorId
                // along with its id.
                holder.llReport.setVisibility(View.VISIBLE);
            } else {
                holder.llReport.setVisibility(View.GONE);
            }
            //  状态整改进行(10)可以结束考核
            if ("10".equals(publishStatus)) {
                // Only status "10" shows the end row.
                holder.llEnd.setVisibility(View.VISIBLE);
            } else {
                holder.llEnd.setVisibility(View.GONE);
            }
        } else {
            // Modes other than 0 and 1 hide the publish, correct and report rows. llEnd is not set
            // in this branch.
            holder.llPublish.setVisibility(View.GONE);
            holder.llCorrect.setVisibility(View.GONE);
            holder.llReport.setVisibility(View.GONE);
        }

        // “发布”按钮点击事件监听
        holder.llPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click passes only the row position. The listener reads the record itself and
                // carries out the publishing.
                if (publishListener != null) {
                    publishListener.onPublish(position);
                }
            }
        });

        // 布置整改任务按钮点击事件监听
        holder.llCorrect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the correction task screen with the record's assessmentId as "id".
                Intent intent = new Intent(mContext, AddCorrectTaskActivity.class);
                intent.putExtra("id",pageDataList.get(position).assessmentId);
                mContext.startActivity(intent);
            }
        });

        // 上报按钮点击事件监听
        holder.llReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record at click time and sends it to the report call.
                reportAssessment(position);
            }
        });

        // 结束按钮点击事件监听
        holder.llEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record at click time and sends it to the end call.
                endAssessment(position);
            }
        });
    }

    /**
     * 结束考核
     */
    private void endAssessment(int position) {
        // Builds a copy of the shared Retrofit instance pointed at UrlUtil.getBaseUrlJava(). It
        // then calls mandatoryEndTask with the record's assessmentId and passes the stream through
        // Result2SchedulerTransformer. ProgressSubscriber wraps the callback below and is given
        // mContext. A success shows a toast and posts the refresh event; the Integer result itself
        // is not used.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .mandatoryEndTask(pageDataList.get(position).assessmentId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<Integer>(mContext, new ResultCallback<Integer>() {
                    @Override
                    public void onNext(Integer data) {
                        // The toast uses MyApplication.getmContext() instead of mContext.
                        Toast.makeText(MyApplication.getmContext(), "结束成功", Toast.LENGTH_SHORT).show();

                        // 结束考核成功后通知页面刷新
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the throwable's message and posts no refresh event.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Replaces any earlier listener. Passing null turns publish taps into no-ops.
     */
    public void setOnPublishListener (OnPublishListener publishListener) {
        this.publishListener = publishListener;
    }

    /**
     * 发布按钮点击事件回调接口
     */
    public interface OnPublishListener {
        /**
         * Receives the adapter position of the tapped row. The implementer looks the record up in
         * its own copy of the list.
         */
        void onPublish(int position);
    }

    /**
     * 上报考核
     */
    private void reportAssessment(int position) {
        // Same request pipeline as endAssessment, but calls reportReleasedTask with both
        // assessmentId and auditorId. Here the refresh event is posted before the success toast,
        // and the String result is ignored.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .reportReleasedTask(pageDataList.get(position).assessmentId,
                        pageDataList.get(position).auditorId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber<String>(mContext, new ResultCallback<String>() {
                    @Override
                    public void onNext(String data) {
                        // 上报成功后通知页面刷新
                        EventBusHelper.getInstance().post(new NotifyCadreAssessmentListBean());

                        Toast.makeText(MyApplication.getmContext(), "上报成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path only shows the throwable's message.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return pageDataList == null ? 0 : pageDataList.size();
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and stay non-null for the
     * holder's life unless unbind is called.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_publish_status)
        ImageView ivPublishStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_publish)
        TextView tvPublish;
        @BindView(R.id.ll_publish)
        LinearLayout llPublish;
        @BindView(R.id.tv_correct)
        TextView tvCorrect;
        @BindView(R.id.ll_correct)
        LinearLayout llCorrect;
        @BindView(R.id.tv_assessment_status)
        TextView tvAssessmentStatus;
        @BindView(R.id.tv_assessment_type)
        TextView tvAssessmentType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.ll_report)
        LinearLayout llReport;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.ll_end)
        LinearLayout llEnd;
        @BindView(R.id.tv_end)
        TextView tvEnd;

        ViewHolder(View view) {
            super(view);
            // Binds through CadreAssessmentListAdapter$ViewHolder_ViewBinding, so every annotated
            // id must exist in item_cadre_assessment_list.
            ButterKnife.bind(this, view);
        }
    }
}
