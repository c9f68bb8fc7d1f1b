/*
 * Shows notice entries as rows with a status icon, title, publisher and date, and sends taps to
 * detail or add screens. tabType, fixed at construction, picks one of two modes. In mode 0, rows
 * show published or unpublished state, and unpublished rows offer delete. In any other mode, rows
 * show read state and never offer delete. A delete passes through a confirmation dialog and a
 * remote remove call; on success the entry is removed from the list shared with the caller and the
 * list is redrawn.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.AddBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.BranchConstructionManageSpecialManageDetailActivity;

import java.util.List;

import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

public class BranchConstructionManageSpecialManageContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, start screens, build the delete dialog and construct the
     * ProgressSubscriber.
     */
    private Context context;
    /**
     * The caller's own list, held without copying, so removals after a delete also change the
     * caller's list.
     */
    private List<NoticeBean2.Data> noticeList;
    /**
     * 0 selects the publish-state mode with delete; any other value selects the read-state mode.
     * Also forwarded as jumpItem, computed as tabType + 1.
     */
    private int tabType;

    public BranchConstructionManageSpecialManageContentAdapter(Context context, List<NoticeBean2.Data> home01Bean, int tabType) {
        this.context = context;
        this.noticeList = home01Bean;
        this.tabType = tabType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_branch_construction_manage_special_manage_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // OR-ing the underline bit keeps the paint's other flags and is idempotent, so rebinding a
        // recycled holder leaves the delete label underlined instead of toggling it.
        holder.tvDelete.getPaint().setFlags(holder.tvDelete.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both branches set visibility and icon explicitly because holders are recycled: a holder
        // that last showed an unpublished row with delete visible must hide delete when rebound to
        // a published one.
        if (tabType == 0) {
            if (noticeList.get(position).status == 1) {//已发布
                holder.llDelete.setVisibility(View.GONE);
                holder.ivIcon.setImageResource(R.mipmap.png_yifabu);
            } else {//未发布
                holder.llDelete.setVisibility(View.VISIBLE);
                holder.ivIcon.setImageResource(R.mipmap.png_weifabu);
            }
        } else {
            holder.llDelete.setVisibility(View.GONE);
            // readstatus 1 picks the read icon; any other value, including 0, picks the unread
            // one.
            if (noticeList.get(position).readstatus == 1) {
                holder.ivIcon.setImageResource(R.mipmap.png_yidu_g);
            } else {
                holder.ivIcon.setImageResource(R.mipmap.png_weidu_y);
            }
        }
        // Null fields are written as empty text instead of being skipped, so a recycled row never
        // keeps the previous item's title, date or publisher.
        if (noticeList.get(position).title != null) {
            holder.tvTitle.setText(noticeList.get(position).title);
        } else {
            holder.tvTitle.setText("");
        }
        if (noticeList.get(position).date != null) {
            holder.tvTime.setText(noticeList.get(position).date);
        } else {
            holder.tvTime.setText("");
        }
        if (noticeList.get(position).publisher != null) {
            holder.tvName.setText(noticeList.get(position).publisher);
        } else {
            holder.tvName.setText("");
        }
        // Published entries in mode 0, and all entries in other modes, open the detail screen with
        // the id and jumpItem; for example, tabType 0 sends "1" and tabType 1 sends "2".
        // Unpublished entries in mode 0 open the add screen with only the id.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabType == 0) {
                    if (noticeList.get(position).status == 1) {
                        Intent intent = new Intent(context, BranchConstructionManageSpecialManageDetailActivity.class);
                        intent.putExtra("id", noticeList.get(position).id);
                        intent.putExtra("jumpItem", String.valueOf(tabType + 1));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AddBranchConstructionManageSpecialManageActivity.class);
                        intent.putExtra("id", noticeList.get(position).id);
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, BranchConstructionManageSpecialManageDetailActivity.class);
                    intent.putExtra("id", noticeList.get(position).id);
                    intent.putExtra("jumpItem", String.valueOf(tabType + 1));
                    context.startActivity(intent);
                }
            }
        });
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has a null listener, so cancel only dismisses the dialog.
                new AlertDialog.Builder(context).setMessage("确定要删除吗？").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position is read when the user confirms, not when the row was bound,
                        // so rows shifted by earlier deletions do not send the wrong entry.
                        // NO_POSITION is returned while the holder's place is unknown, for example
                        // after notifyDataSetChanged until the next layout, and then the delete is
                        // dropped.
                        int currentPosition = holder.getAdapterPosition();
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            deleteItem(currentPosition);
                        }
                    }
                }).show();
            }
        });
    }

    /**
     * 删除
     */
    private void deleteItem(final int position) {
        // Each delete builds a new service from the shared Retrofit settings with
        // UrlUtil.getQuestionUrl() as base URL, then sends the token, the sid and the entry id.
        PartyApiService partyApiService = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build().create(PartyApiService.class);
        // The entry object is captured before the request, so the success callback removes that
        // object rather than whatever sits at this index when the response arrives.
        final NoticeBean2.Data item = noticeList.get(position);
        partyApiService.removeNoticeList(Constants.getToken(), Constants.getSid(), item.id)
                .compose(new SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(context, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted value is treated as a NoDataBean; its contents are not
                        // read, and its arrival alone counts as success.
                        onDeleteSuccess((NoDataBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left unchanged and only the throwable's message
                        // is shown.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    public void onDeleteSuccess(NoDataBean bean) {
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                        // Removes the entry that was sent for deletion, then redraws the whole
                        // list.
                        noticeList.remove(item);
                        BranchConstructionManageSpecialManageContentAdapter.this.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return noticeList == null ? 0 : noticeList.size();
    }

    /**
     * Fields are package-private so the generated ViewHolder_ViewBinding in the same package can
     * assign and clear them; the constructor binds all seven at creation.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
