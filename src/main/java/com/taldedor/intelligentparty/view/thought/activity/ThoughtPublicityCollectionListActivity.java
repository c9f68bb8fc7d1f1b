/*
 * Shared base for the two collection screens: it reuses the option-select layout as a plain list,
 * fetches the published thought publicity notices once in initData, and shows each notice's title
 * and date. The fetch builds a Retrofit service on UrlUtil.getQuestionUrl2(), and its subscriber
 * replaces the notices list, toggles the no-data label and redraws the anonymous adapter. notices
 * is the only state the adapter and the subscriber share; the subscriber also uses adapter and
 * tvNoData, which initView sets, so initView must have run before a result arrives.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.NoticeBean2;
import com.taldedor.intelligentparty.util.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import unnamed.PartyApiService;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;

/**
 * A list of thought publicity notices (title and publish date); a row opens its detail screen with
 * the notice "id". The two collection screens differ in title and detail screen.
 */
public abstract class ThoughtPublicityCollectionListActivity extends BaseActivity2 {
    /**
     * Notice type of thought publicity (AddThoughtPublicityActivity's default ctype).
     */
    private static final String THOUGHT_PUBLICITY_TYPE = "13";
    /**
     * Only the published ones (status 1) are asked for: a draft has no feedback or experience to collect.
     */
    private static final int PUBLISHED = 1;

    /**
     * Owned here and final; onNext refills it in place, which the adapter sees after
     * notifyDataSetChanged because it reads this list directly.
     */
    private final List<NoticeBean2.Data> notices = new ArrayList<>();
    private RecyclerView.Adapter<RowHolder> adapter;
    private TextView tvNoData;

    @Override
    public int getLayout() {
        return R.layout.activity_option_select;
    }

    @Override
    public void initView() {
        // White status bar with no extra alpha, then light mode so the status bar icons are drawn
        // dark on it.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        // The option-select layout's commit button has no role in this list, so it is hidden.
        findViewById(R.id.tv_commit).setVisibility(View.GONE);
        tvNoData = findViewById(R.id.tv_no_data);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_title, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
                NoticeBean2.Data notice = notices.get(position);
                holder.title.setText(notice.title);
                holder.date.setText(notice.date);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than captured at bind time, so a
                        // moved row opens the notice it now shows; NO_POSITION during a pending
                        // update means the tap is ignored.
                        int index = holder.getAdapterPosition();
                        if (index != RecyclerView.NO_POSITION) {
                            Intent intent = new Intent(ThoughtPublicityCollectionListActivity.this, getDetailActivity());
                            intent.putExtra("id", notices.get(index).id);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return notices.size();
            }
        };
        rvList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Derives a Retrofit from the shared client with only the base URL swapped for the
        // question URL; the token and sid come from Constants.
        RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl2()).build()
                .create(PartyApiService.class)
                .getNoticeList(Constants.getToken(), Constants.getSid(), 2, THOUGHT_PUBLICITY_TYPE, 1, PUBLISHED)
                .compose(new SchedulerTransformer<List<NoticeBean2.Data>>())
                .subscribe(new Subscriber<List<NoticeBean2.Data>>() {
                    @Override
                    public void onNext(List<NoticeBean2.Data> list) {
                        // Clearing before addAll makes a second delivery replace rather than
                        // append; a null list leaves it empty, which shows the no-data label.
                        notices.clear();
                        if (list != null) {
                            notices.addAll(list);
                        }
                        tvNoData.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rows already shown stay, and the no-data label appears only if
                        // nothing was loaded before; the message is toasted on the application
                        // context.
                        tvNoData.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    protected abstract String getTitleText();

    /**
     * The started class gets the tapped notice's id as the "id" extra.
     */
    protected abstract Class<?> getDetailActivity();

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        RowHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_notice_title);
            date = itemView.findViewById(R.id.tv_notice_date);
        }
    }
}
