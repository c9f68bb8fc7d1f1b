/*
 * Lists task entries under one notice, each with title, publisher and date. An entry with status 1
 * hides its delete control, and a tap opens the detail screen. Any other status shows delete, and
 * a tap opens the add-task screen for a result, carrying the notice id set through setNoticeId. A
 * delete sends the entry id to the remote remove call; on success it drops that index from the
 * list shared with the caller and redraws.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.app.Activity;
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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageDetailTaskActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageSpecialManageDetailActivity;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class BranchConstructionManageSpecialManageDetailTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list, held without copying; deletions here remove entries from that same list.
     */
    private List<NoticeBean2.Data> dataList;
    /**
     * Null until setNoticeId is called; its value at tap time is what gets forwarded as the
     * noticeId extra.
     */
    private String noticeId;

    public BranchConstructionManageSpecialManageDetailTaskAdapter(Context context, List<NoticeBean2.Data> stringList) {
        this.context = context;
        this.dataList = stringList;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_branch_construction_manage_special_manage_detail_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Null fields become empty text so a recycled row does not show the previous item's
        // values.
        if (dataList.get(position).title != null) {
            holder.tvTitle.setText(dataList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
        if (dataList.get(position).publisher != null) {
            holder.tvPeopleName.setText(dataList.get(position).publisher);
        } else {
            holder.tvPeopleName.setText("");
        }
        if (dataList.get(position).date != null) {
            holder.tvTime.setText(dataList.get(position).date);
        } else {
            holder.tvTime.setText("");
        }
        // OR-ing the bit keeps the existing paint flags and makes repeated binds of a recycled
        // holder harmless.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Visibility is set in both cases because holders are recycled and would otherwise keep
        // the previous row's state.
        if (dataList.get(position).status == 1) {
            holder.llDelete.setVisibility(View.GONE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
        }
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes at once, with no confirmation, using the position this holder was bound
                // with.
                deleteItem(position);
            }
        });
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).status == 1) {
                    // Unlike the content list, no jumpItem extra is sent here, only the id.
                    Intent intent = new Intent(context, BranchConstructionManageSpecialManageDetailActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AddBranchConstructionManageSpecialManageDetailTaskActivity.class);
                    intent.putExtra("id", dataList.get(position).id);
                    intent.putExtra("noticeId", noticeId);
                    // Request code 1 is what the hosting Activity's onActivityResult receives for
                    // this screen; with a non-Activity context the tap starts nothing.
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    /**
     * 删除
     */
    private void deleteItem(final int position) {
        // A service is built for each delete from the shared Retrofit settings, with
        // UrlUtil.getQuestionUrl() as base URL.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        partyApiService.removeNoticeList(Constants.getToken(), Constants.getSid(), dataList.get(position).id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        onDeleteSuccess((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the list unchanged and shows only the error
                        // message.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDeleteSuccess(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Removes by index: with three entries, a successful delete at position 1
                        // drops the middle entry and getItemCount becomes 2.
                        dataList.remove(position);
                        BranchConstructionManageSpecialManageDetailTaskAdapter.this.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Package-private fields let the generated binding class in this package fill and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
