/*
 * Binds project-plan rows from PlanBean.Data and handles each row's edit and delete buttons. Edit
 * opens AddProjectPlanActivity with a copy of the row and the project id; delete asks for
 * confirmation, then calls removePrjtPlanInfo, and a response with code 0 broadcasts
 * "update_plan", removes the row and refreshes the list.
 */
package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.PlanBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddProjectPlanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 项目计划详情适配器
 */

public class PlanListAdapter extends ItemListAdapter<PlanBean.Data> {
    /**
     * Not used in row binding; it is only forwarded as the "project_id" extra when a plan is
     * edited.
     */
    private String projectId;

    public PlanListAdapter(Context context, List<PlanBean.Data> items, String projectId, int... layoutResIds) {
        super(context, items, layoutResIds);
        this.projectId = projectId;
    }

    @Override
    public void bindView(ViewHolder holder, final int position, PlanBean.Data data) {

        // A null title becomes an empty label rather than being passed to setText2.
        holder.setText2(R.id.tv_item_plan_title, data.title == null ? "" : data.title);
        // Both times are parsed and re-formatted with this same pattern, so they must already be
        // in yyyy/MM/dd HH:mm form; if either fails to parse, the trace is printed and the time
        // label is not set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        try {
            holder.setText2(R.id.tv_item_plan_time, sdf.format(sdf.parse(data.start_time)) + "至" + sdf.format(sdf.parse(data.end_time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText2(R.id.tv_item_plan_person, data.person);
        // A null description is shown as the fixed placeholder "无".
        holder.setText2(R.id.tv_item_plan_des, data.content == null ? "无" : data.content);
        holder.setOnClickListener2(R.id.iv_item_plan_list_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddProjectPlanActivity.class);
                // A new PlanBean.Data is built from the row's fields, so the edit screen gets its
                // own object rather than the bound item.
                intent.putExtra("plan_data", new PlanBean.Data(data.prjtID, data.id, data.title, data.start_time, data.end_time, data.person, data.content, data.person_id));
                intent.putExtra("project_id", projectId);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener2(R.id.iv_item_plan_list_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(position, data.id);
            }
        });
    }

    /**
     * Nothing is deleted unless the positive button is pressed; the negative button has no
     * listener, so it only closes the dialog.
     */
    private void confirmDelete(final int position, final String planId) {
        new AlertDialog.Builder(context)
                .setTitle("确定删除计划吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletePlan(position, planId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

    private void deletePlan(final int position, final String planId) {
        String token = SpUtils.getString(context, "token", "");
        String url = SpUtils.getString(MyApplication.getmContext(), "Base_url_net", "");

        // The shared Retrofit is rebuilt with the base URL stored in preferences; the request runs
        // on the io scheduler and its result arrives on the main thread, where the list and toast
        // are touched.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(url).build()
                .create(PartyApiService.class)
                .removePrjtPlanInfo(token, planId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        handleDeleteResult(baseHttpResult);
                    }

                    public void handleDeleteResult(BaseHttpResult result) {
                        Log.e("delete_plan", result.getCode() + result.getMsg());
                        // Code 0 is treated as success and any other code is only logged; position
                        // is the index captured at bind time, so the list must not have shifted
                        // before the response arrives.
                        if (result.getCode() == 0) {
                            EventBusHelper.getInstance().post("update_plan");
                            items.remove(position);
                            notifyDataSetChanged();
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
