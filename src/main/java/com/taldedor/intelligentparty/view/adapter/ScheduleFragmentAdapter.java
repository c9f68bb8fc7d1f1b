/*
 * Shows one date's schedule entries in a RecyclerView, or a single placeholder row when the list
 * is null or empty. getItemCount and getItemViewType apply the same emptiness test. An empty list
 * yields one item of type 1, and a non-empty list yields one item of type 2 per entry. Each
 * schedule row has an edit button, which opens AddEventActivity with the entry copied into an
 * EventsBean. It also has a delete button, which asks for confirmation, calls removeScheduleById
 * and, on success, passes the position to the registered ScheduleDeleteListener. The adapter never
 * removes entries itself; the listener owns that step.
 */
package com.taldedor.intelligentparty.view.adapter;

import rx.Subscriber;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseHttpResult;
import com.taldedor.intelligentparty.bean.AllScheduleBean;
import com.taldedor.intelligentparty.bean.EventsBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddEventActivity;

import java.text.SimpleDateFormat;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 指定日期日历Adapter
 */
public class ScheduleFragmentAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list is stored by reference, so its later changes show on the next count and
     * bind. Null is allowed and is treated like an empty list.
     */
    private List<AllScheduleBean.DataBean> schedules;
    private String keyword;
    /**
     * May stay null. The delete callback checks it before calling, so a successful delete then
     * only shows the server message.
     */
    public ScheduleDeleteListener listener;

    public ScheduleFragmentAdapter(Context context, List<AllScheduleBean.DataBean> schedules, String keyword) {
        this.context = context;
        this.schedules = schedules;
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types that getItemViewType produces are handled: 1 inflates the placeholder
        // layout and 2 the schedule row.
        if (viewType == 1) {
            View noDataView = LayoutInflater.from(context).inflate(R.layout.item_no_data_layout, parent, false);
            return new NoDataViewHolder(noDataView);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_specified_schedule, parent, false);
            return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an empty list gives position 0 type 1, while a list of three entries gives
        // positions 0 to 2 type 2.
        if (schedules == null || schedules.size() == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders are skipped since they have nothing to fill. Click listeners are set
        // again on every bind because holders are reused, so each click acts on the position of
        // the latest bind.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ((ViewHolder) holder).ivToDoDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDelete(position);
                }
            });

            ((ViewHolder) holder).ivToDoEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddEventActivity.class);
                    // The entry's id, groupId, title, start and end dates, address and content go
                    // into the bean along with the literal values 5 and 0. putExtra needs the bean
                    // to be Parcelable or Serializable.
                    EventsBean eventsBean = new EventsBean(schedules.get(position).id, schedules.get(position).groupId, schedules.get(position).title, schedules.get(position).start_date, schedules.get(position).end_date, 5, schedules.get(position).address, schedules.get(position).content, 0);
                    intent.putExtra("event", eventsBean);
                    context.startActivity(intent);
                }
            });

            viewHolder.tvItemSpecifiedScheduleContent.setText(schedules.get(position).content);
            viewHolder.tvItemSpecifiedScheduleTitle.setText(schedules.get(position).title);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            // The start time text is shown exactly as the entry stores it.
            viewHolder.tvItemSpecifiedScheduleTime.setText(schedules.get(position).start_time);
            viewHolder.tvItemStatus.setText(schedules.get(position).status);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row has a slot.
        if (schedules == null || schedules.size() == 0) {
            return 1;
        } else {
            return schedules.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_specified_schedule_time)
        TextView tvItemSpecifiedScheduleTime;
        @BindView(R.id.tv_item_specified_schedule_title)
        TextView tvItemSpecifiedScheduleTitle;
        @BindView(R.id.tv_item_status)
        TextView tvItemStatus;
        @BindView(R.id.tv_item_specified_schedule_content)
        TextView tvItemSpecifiedScheduleContent;
        @BindView(R.id.iv_to_do_edit)
        ImageView ivToDoEdit;
        @BindView(R.id.iv_to_do_delete)
        ImageView ivToDoDelete;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {

        NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only the positive button sends a request. The negative button has no listener and just
     * dismisses the dialog.
     */
    private void confirmDelete(int position) {
        new AlertDialog.Builder(context)
                .setTitle("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Token, sid and the service base URL come from shared preferences, each
                        // defaulting to an empty string. A Retrofit instance with that base URL is
                        // built on every confirmed delete.
                        String token = SpUtils.getString(context, "token", "");
                        String sid = SpUtils.getString(context, "sid", "");
                        String urlString = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
                        // The request runs on the IO scheduler and its result arrives on the main
                        // thread, which the Toasts and the listener callback rely on.
                        RetrofitClient.getRetrofit().newBuilder().baseUrl(urlString).build()
                                .create(PartyApiService.class).removeScheduleById(token, sid, schedules.get(position).id, schedules.get(position).groupId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                // The raw Subscriber hands over an Object, which is cast here to
                                // BaseHttpResult.
                                handleResult((BaseHttpResult) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network or parsing failure shows the exception message and
                                // leaves the list untouched.
                                Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            public void handleResult(BaseHttpResult baseHttpResult) {
                                // Code 0 means success: the listener hears the position first,
                                // then the server message shows. Any other code only shows the
                                // message.
                                if (baseHttpResult.getCode() == 0) {
                                    if (listener != null) {
                                        listener.onItemDeleted(position);
                                    }
                                    Toast.makeText(context, baseHttpResult.getMsg(), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(MyApplication.getmContext(), baseHttpResult.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Receives the adapter position whose delete the server accepted. Removing the entry and
     * refreshing the list are up to the implementer.
     */
    public interface ScheduleDeleteListener {
        void onItemDeleted(int position);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Replaces any previous listener; passing null stops delete notifications.
     */
    public void setListener(ScheduleDeleteListener listener) {
        this.listener = listener;
    }
}
