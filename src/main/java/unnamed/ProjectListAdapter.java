/*
 * Binds project rows from ProjectBean.Data, showing name, pm, a day count and a summary, and wires
 * three click targets: the row opens PlanManagerActivity with the project id, the modify button
 * opens AddProjectActivity with a copy of the project, and the delete button asks for confirmation
 * before calling removePrjtInfo. A response with code 0 broadcasts "update_project", removes the
 * row from items and refreshes the list.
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

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.ProjectBean;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddProjectActivity;
import com.taldedor.intelligentparty.view.activity.PlanManagerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 项目列表适配器
 */
public class ProjectListAdapter extends ItemListAdapter<ProjectBean.Data> {
    public ProjectListAdapter(Context context, List<ProjectBean.Data> items, int... layoutResIds) {
        super(context, items, layoutResIds);
    }

    @Override
    public void bindView(ViewHolder holder, final int position, final ProjectBean.Data data) {
        // 点击列表跳转到项目计划详情
        holder.setOnClickListener2(R.id.rl_item_project_list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanManagerActivity.class);
                // Only the id is passed; the plan screen receives it under "project_id".
                intent.putExtra("project_id", data.id);
                context.startActivity(intent);
            }
        });
        // 修改项目信息
        holder.setOnClickListener2(R.id.tv_modify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddProjectActivity.class);
                // Copies all fourteen fields into a new ProjectBean.Data passed as the "project"
                // extra.
                intent.putExtra("project", new ProjectBean.Data(data.id, data.name, data.pm, data.type_id, data.ctype, data.member_count, data.start_time, data.end_time, data.buis_type_id, data.buis_type, data.owner_dept, data.super_dept, data.price, data.describe));
                context.startActivity(intent);

            }
        });

        //删除项目信息
        holder.setOnClickListener2(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDelete(position, data.id);

            }
        });


        // Null name and pm become empty labels instead of being passed to setText2.
        holder.setText2(R.id.tv_project_name, data.name == null ? "" : data.name);
        holder.setText2(R.id.tv_project_pm, data.pm == null ? "" : data.pm);
        // Today is formatted as yyyy-MM-dd and passed with end_time to DateUtil.getDaySub; a
        // negative result is shown as 0, so -3 displays "0" while 12 displays "12".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(new Date(System.currentTimeMillis()));
        long dayLeft = DateUtil.getDaySub(today, data.end_time);
        holder.setText2(R.id.tv_project_days, "" + (dayLeft < 0 ? 0 : dayLeft));
        // ctype and member_count are inserted between fixed bracketed labels; a null value appears
        // as the text "null".
        holder.setText2(R.id.tv_project_detail, "本项目为【" + data.ctype + "】" + " 现共 【" + data.member_count + "】 人参与");
    }

    /**
     * confirmDelete only forwards to deleteProject, which is where the confirmation dialog is
     * built.
     */
    private void confirmDelete(final int position, final String projectId) {
        deleteProject(position, projectId);

    }

    private void deleteProject(final int position, final String projectId) {
        // The network call starts only from the positive button; the negative button has no
        // listener and just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("确定要删除此项目吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String token = SpUtils.getString(context, "token", "");

                        // Uses the shared Retrofit instance as is, without the stored base URL
                        // that PlanListAdapter applies; the call runs on the io scheduler and its
                        // result comes back on the main thread.
                        RetrofitClient.getRetrofit().create(PartyApiService.class)
                                .removePrjtInfo(token, projectId)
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
                                        Log.e("deleteproject", result.getCode() + result.getMsg());
                                        Log.e("project_id", projectId);
                                        // Code 0 is success and anything else is only logged;
                                        // position was captured at bind time, so the list must not
                                        // have shifted while the request was in flight.
                                        if (result.getCode() == 0) {
                                            EventBusHelper.getInstance().post("update_project");
                                            items.remove(position);
                                            notifyDataSetChanged();
                                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }
}
