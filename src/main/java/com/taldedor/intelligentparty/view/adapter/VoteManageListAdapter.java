/*
 * Lists votes for managing or taking part. In mode "1" the operation buttons are hidden and
 * tapping a row opens the vote screen. In any other mode, a row with status 1 offers only
 * statistics, and every other row offers modify, publish and delete. Publish and delete call the
 * server through a Retrofit service built on a base URL, token and sid read from shared
 * preferences once, in the constructor. On success they change the caller's list in place and
 * rebind every row.
 */
package com.taldedor.intelligentparty.view.adapter;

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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.bean.VoteListBean;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.activity.AddVoteActivity;
import com.taldedor.intelligentparty.view.activity.VoteActivity;
import com.taldedor.intelligentparty.view.activity.VoteStatisticsActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * 类描述：投票管理列表Adapter
 */
public class VoteManageListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list. deleteVote removes from it and publishVote changes an element's status.
     */
    private List<VoteListBean> voteList;
    private final SimpleDateFormat dateFormat;
    private final String baseUrl;
    private final String token;
    private final String sid;
    /**
     * Only the value "1" is tested; any other value, including null, selects the management
     * layout.
     */
    private String mode;

    public VoteManageListAdapter(Context context, List<VoteListBean> voteList, String mode) {
        this.context = context;
        this.voteList = voteList;
        this.mode = mode;
        // Base URL, token and sid are read once, so changes to these preferences after
        // construction are not seen by this adapter. Each one is empty if it was never saved.
        baseUrl = SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
        token = SpUtils.getString(MyApplication.getmContext(), "token", "");
        sid = SpUtils.getString(MyApplication.getmContext(), "sid", "");
        // The same pattern is used to parse and to format the deadline.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote_manage_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (voteList.get(position).title != null) {
            viewHolder.tvVoteName.setText(voteList.get(position).title);
        }
        // Only anonymous == 1 gives the first label; every other value, including 0, gives the
        // second.
        if (voteList.get(position).anonymous == 1) {
            viewHolder.tvType.setText("记名投票");
        } else {
            viewHolder.tvType.setText("匿名投票");
        }

        if (voteList.get(position).deadline != null) {
            try {
                // parse(String) reads from the start of the text and ignores anything after the
                // minutes, so re-formatting drops any seconds the server sends. If parsing fails,
                // the deadline text is left unchanged.
                Date dt = dateFormat.parse(voteList.get(position).deadline);
                String str = dateFormat.format(dt);
                viewHolder.tvDeadline.setText(str + "截止");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // In this mode only the row container gets a click listener. The buttons below still get
        // listeners but stay hidden.
        if ("1".equals(mode)) {
            viewHolder.llOperateLayout.setVisibility(View.GONE);
            viewHolder.tvModify.setVisibility(View.GONE);
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.tvPublish.setVisibility(View.GONE);
            viewHolder.tvStatistics.setVisibility(View.GONE);
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VoteActivity.class);
                    intent.putExtra("id", voteList.get(position).voteId);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.llOperateLayout.setVisibility(View.VISIBLE);
            // Status 1 is the value publishVote writes on success, so a published vote switches
            // from the edit buttons to the statistics button.
            if (voteList.get(position).status == 1) {
                viewHolder.tvModify.setVisibility(View.GONE);
                viewHolder.tvDelete.setVisibility(View.GONE);
                viewHolder.tvPublish.setVisibility(View.GONE);
                viewHolder.tvStatistics.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvModify.setVisibility(View.VISIBLE);
                viewHolder.tvDelete.setVisibility(View.VISIBLE);
                viewHolder.tvPublish.setVisibility(View.VISIBLE);
                viewHolder.tvStatistics.setVisibility(View.GONE);
            }
        }

        viewHolder.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改
                Intent intent1 = new Intent(context, AddVoteActivity.class);
                // jump_type "2" together with the vote id is what this adapter passes to
                // AddVoteActivity for editing an existing vote.
                intent1.putExtra("jump_type", "2");
                intent1.putExtra("id", voteList.get(position).voteId);
                context.startActivity(intent1);
            }
        });

        viewHolder.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind-time position selects which vote is sent, so it must still index the
                // same element when tapped.
                publishVote(position);
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVote(position);
            }
        });

        viewHolder.tvStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VoteStatisticsActivity.class);
                intent.putExtra("id", voteList.get(position).voteId);
                context.startActivity(intent);
            }
        });
    }

    private void deleteVote(final int position) {
        // A new Retrofit is derived from the shared client on every call, changing only the base
        // URL to the stored value.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        // The ProgressSubscriber is given the adapter's context. Success and failure go to the
        // callback below.
        apiService.deleteVoteList(token, sid, voteList.get(position).voteId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(context, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        // The captured position is removed, and the full refresh rebinds every
                        // later row with its new index. Without the refresh, those rows would keep
                        // listeners pointing at shifted elements.
                        voteList.remove(position);
                        notifyDataSetChanged();
                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the failure message is shown; the list is not changed.
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void publishVote(final int position) {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(baseUrl)
                .build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.publishVoteList(token, sid, voteList.get(position).voteId)
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber<NoDataBean>(context, new ResultCallback<NoDataBean>() {
                    @Override
                    public void onNext(NoDataBean noDataBean) {
                        Toast.makeText(MyApplication.getmContext(), "发布成功", Toast.LENGTH_SHORT).show();
                        // The status is changed locally rather than reloaded, and the full refresh
                        // then redraws this row with only the statistics button.
                        voteList.get(position).status = 1;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(MyApplication.getmContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public int getItemCount() {
        // A null vote list is treated as empty.
        return voteList == null ? 0 : voteList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_vote_name)
        TextView tvVoteName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_deadline)
        TextView tvDeadline;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.tv_publish)
        TextView tvPublish;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_statistics)
        TextView tvStatistics;
        @BindView(R.id.ll_operate_layout)
        LinearLayout llOperateLayout;
        @BindView(R.id.ll_layout)
        LinearLayout layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
