/*
 * Shows one user's profile header and a paged list of that user's dynamic posts. initView takes
 * the user id from the "id" extra, or falls back to Constants.getUserId(), and connects the
 * RecyclerView to an adapter over dynamicList. initData loads the profile once and starts a
 * refresh. The refresh and load-more listener then drives loadDynamicList, whose results land in
 * showDynamicList. pageNum is the shared paging state: refresh resets it to 1, and load-more
 * advances it before the request and steps it back if that request fails.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import rx.Subscriber;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.onlinestudy.adapter.PersonalDynamicAdapter;
import com.taldedor.intelligentparty.view.onlinestudy.bean.FeelingsDetailBean;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyMemberDynamicBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bumptech.glide.Glide;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.Result2SchedulerTransformer;
import unnamed.RetrofitClient;

public class PersonalDynamicActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * The adapter receives this list by reference and it is cleared and refilled in place, so
     * every change must be followed by a notify call rather than a new adapter.
     */
    private List<PartyMemberDynamicBean.PageData> dynamicList;
    private PersonalDynamicAdapter adapter; 
    /**
     * One-based page index sent with each request. showDynamicList reads it when the response
     * arrives to decide whether to replace or append rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String userId;


    @Override
    public int getLayout() {
        return R.layout.activity_personal_dynamic;
    }

    @Override
    public void initView() {
        // Without an "id" extra the screen shows the id from Constants.getUserId(). In that case
        // showCreator hides the follow and friend controls, because the creator's id matches the
        // same value.
        userId = getIntent().getStringExtra("id");
        if (userId == null){
            userId = Constants.getUserId();
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, llLayout);
        srlRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dynamicList = new ArrayList<>();
        adapter = new PersonalDynamicAdapter(this, dynamicList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadCreatorInfo();
        // autoRefresh shows the refresh header and fires onRefresh, which loads page 1. This
        // relies on the listener from initListener being registered by the time the refresh fires.
        srlRefreshLayout.autoRefresh();
    }

    @Override
    public void initListener() {
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the call so the request asks for the next page. For example,
                // after pages 1 and 2, load-more asks for page 3, and a failure moves pageNum back
                // to 2 so the next pull retries page 3.
                pageNum++;
                loadDynamicList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showDynamicList clear the old rows before adding the fresh
                // first page.
                pageNum = 1;
                loadDynamicList();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Fetches userId's profile, sending Constants.getUserId() along with it. The result from
     * Result2SchedulerTransformer is cast to FeelingsDetailBean.Creator and rendered, and any
     * error only shows its message as a short toast.
     */
    private void loadCreatorInfo() {
        // Derives a Retrofit instance from the shared one with its base URL set to
        // UrlUtil.getBaseUrlJava() before creating the service.
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getCreatorInfo(Constants.getUserId(), userId)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onNext(Object o) {
                        FeelingsDetailBean.Creator creator = (FeelingsDetailBean.Creator) o;
                        showCreator(creator);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void showCreator(FeelingsDetailBean.Creator creator) {
        // A null creator leaves every header view as it was.
        if (creator == null) return;
        // Null name or department fields blank the text instead of leaving earlier values.
        if (creator.realName != null) {
            tvName.setText(creator.realName);
        } else {
            tvName.setText("");
        }

        if (creator.deptNames != null) {
            tvDept.setText(creator.deptNames);
        } else {
            tvDept.setText("");
        }

        RequestOptions imageOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_header);
        // The image URL is UrlUtil.getHeaderImgBaseUrl() concatenated with profilePhoto.
        // default_header is shown until the image loads, and the result is cropped to a circle.
        Glide.with(this)
                .load(UrlUtil.getHeaderImgBaseUrl() + creator.profilePhoto)
                .apply(imageOptions)
                .into(ivHeader);

        // With a null userId both controls keep their current visibility. Viewing one's own
        // profile hides both. Otherwise each control shows only while its relation is absent, e.g.
        // isFollow true and isFriend false leaves just llFriend visible.
        if (creator.userId != null) {
            if (creator.userId.equals(Constants.getUserId())) {
                llAttention.setVisibility(View.GONE);
                llFriend.setVisibility(View.GONE);
            } else {
                if (creator.isFollow) {
                    llAttention.setVisibility(View.GONE);
                } else {
                    llAttention.setVisibility(View.VISIBLE);
                }
                if (creator.isFriend) {
                    llFriend.setVisibility(View.GONE);
                } else {
                    llFriend.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requests page pageNum, of pageSize rows, of userId's posts. The running indicator is stopped
     * in onCompleted on success and in onError on failure.
     */
    private void loadDynamicList() {
        RetrofitClient.getRetrofit().newBuilder()
                .baseUrl(UrlUtil.getBaseUrlJava())
                .build()
                .create(PartyApiService.class)
                .getPartyMemberDynamic(Constants.getUserId(), userId, pageNum, pageSize)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        PartyMemberDynamicBean bean = (PartyMemberDynamicBean) o;
                        showDynamicList(bean);
                    }

                    @Override
                    public void onCompleted() {
                        // Both indicators are checked because this one subscriber serves refresh
                        // and load-more alike, and only the running one is finished.
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }
                        if (srlRefreshLayout.isLoading()) {
                            // Undoes the increment from onLoadMore so the failed page is requested
                            // again on the next pull.
                            pageNum--;
                            srlRefreshLayout.finishLoadMore();
                        }
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showDynamicList(PartyMemberDynamicBean bean) {
        if (bean == null) return;
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            dynamicList.clear();
        }
        // A null pageData adds nothing, but the adapter is still notified so a cleared page 1
        // shows as empty.
        if (bean.pageData != null) {
            dynamicList.addAll(bean.pageData);
        }

        adapter.notifyDataSetChanged();

    }
}
