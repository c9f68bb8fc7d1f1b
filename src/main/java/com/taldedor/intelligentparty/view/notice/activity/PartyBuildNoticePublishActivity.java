/*
 * Lists the current user's notices in one of two modes, chosen by the "status" extra: 1 shows the
 * publish history, and any other value shows the drafts box, where an edit mode lets rows be
 * selected and deleted. The SmartRefreshLayout drives all loading: onResume and a returned search
 * both call autoRefresh, whose refresh callback resets pageNum to 1, while load-more increments
 * it, and both end in loadNotices. loadNotices sends the page, filters, status, receiveSendType
 * and queryType to the service. showNotices then replaces or appends to noticeList, the one list
 * shared with the adapter. onViewClicked and deleteSelected switch the title bar between its
 * normal buttons and the edit buttons (select all, complete, delete).
 */
package com.taldedor.intelligentparty.view.notice.activity;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.taldedor.intelligentparty.bean.NoDataBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.branch_construction_manage.activity.SearchBranchConstructionManageSpecialManageActivity;
import com.taldedor.intelligentparty.view.notice.adapter.PartyBuildNoticePublishHistoryAdapter;
import com.taldedor.intelligentparty.view.notice.bean.PartyBuildNoticeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 描述 ： 党建通知-发布历史/草稿箱
 */
public class PartyBuildNoticePublishActivity extends BaseActivity2 {

    /**
     * Bound to the iv_more id; clicking it opens the add-notice screen with the current
     * receiveSendType.
     */
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Backing list handed to the adapter in initView; it is changed in place and never replaced,
     * so each change is followed by notifyDataSetChanged.
     */
    private List<PartyBuildNoticeBean> noticeList;
    private PartyBuildNoticePublishHistoryAdapter noticeAdapter;

    //是否进入编辑状态
    private boolean editMode;

    //0 草稿，1 已发送
    private int status;

    /**
     * Page index starting at 1; refresh resets it, load-more advances it, and a failed later page
     * steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Defaults to 1 and is overwritten from the intent in initView, then passed to the adapter,
     * the add screen and every list request.
     */
    private int receiveSendType = 1;
    private int queryType = 1;

    /**
     * Search filters start null and are set only from the search screen's result in
     * onActivityResult.
     */
    private String searchTitle;
    private String searchCondition;
    private String searchStartTime;
    private String searchEndTime;

    @Override
    public int getLayout() {
        return R.layout.activity_party_build_notice_publish;
    }

    @Override
    public void initView() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        // A missing "status" extra gives 0, so the drafts box is the fallback mode.
        status = getIntent().getIntExtra("status", 0);
        receiveSendType = getIntent().getIntExtra("receiveSendType", 1);

        // Only drafts can be edited, so the edit button is hidden in the publish history.
        if (status == 1) {
            tvTitle.setText("发布历史");
            tvEdit.setVisibility(View.GONE);
        } else {
            tvTitle.setText("草稿箱");
            tvEdit.setVisibility(View.VISIBLE);
        }

        rvList.setLayoutManager(new LinearLayoutManager(this));
        noticeList = new ArrayList<>();
        noticeAdapter = new PartyBuildNoticePublishHistoryAdapter(this, noticeList, receiveSendType);

        rvList.setAdapter(noticeAdapter);
    }

    @Override
    public void initListener() {
        // Both callbacks call loadNotices and differ only in whether pageNum restarts at 1 or
        // moves to the next page, which showNotices then uses to choose between clearing and
        // appending.
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadNotices();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadNotices();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to this screen, so notices added in the add screen
        // appear without a manual pull.
        srlRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_complete, R.id.tv_edit, R.id.iv_more, R.id.iv_search, R.id.tv_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Leaves edit mode without deleting anything and restores the normal title-bar
            // buttons.
            case R.id.tv_complete:
                editMode = false;
                noticeAdapter.setSelectMode(editMode);
                noticeAdapter.notifyDataSetChanged();
                tvEdit.setText("编辑列表");
                tvAllSelect.setVisibility(View.GONE);
                tvComplete.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_more:
                Intent intent = new Intent(this, AddPartyBuildNoticeActivity.class);
                intent.putExtra("receiveSendType", receiveSendType);
                startActivity(intent);
                break;
            case R.id.iv_search:
                // Hands the current filters to the search screen under request code 1; the chosen
                // values come back in onActivityResult.
                Intent intent2 = new Intent(this, SearchBranchConstructionManageSpecialManageActivity.class);
                intent2.putExtra("searchName", searchTitle);
                intent2.putExtra("startTime", searchStartTime);
                intent2.putExtra("endTime", searchEndTime);
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_all_select:
                selectAll();
                break;
            // The same button enters edit mode on the first tap, when its label becomes the delete
            // text, and on the next tap turns edit mode off and tries the delete.
            case R.id.tv_edit:
                editMode = !editMode;
                noticeAdapter.setSelectMode(editMode);
                if (editMode) {
                    noticeAdapter.notifyDataSetChanged();
                    tvEdit.setText("删除");
                    tvAllSelect.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                } else {
                    // deleteSelected switches edit mode back on if no row is selected.
                    deleteSelected();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the search screen updates the filters; a missing title,
        // start or end time is stored as null, and autoRefresh then reloads page 1 with the new
        // values.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                searchTitle = data.getStringExtra("title");
                searchStartTime = data.getStringExtra("startTime");
                searchEndTime = data.getStringExtra("endTime");

                srlRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Marks every row currently in noticeList as selected and redraws; nothing here clears a
     * selection.
     */
    private void selectAll() {
        for (int i = 0; i < noticeList.size(); i++) {
            noticeList.get(i).setSelectLocal(true);
        }

        noticeAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the ids of selected rows that have a non-null notice id and sends them as one JSON
     * array; for example, rows with ids a and c selected give ["a","c"].
     */
    private void deleteSelected() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < noticeList.size(); i++) {
            if (noticeList.get(i).isSelectLocal() && noticeList.get(i).getNoticeId() != null) {
                ids.add(noticeList.get(i).getNoticeId());
            }
        }

        // With nothing selected, edit mode is switched back on, so the toolbar keeps its edit
        // layout and the user can pick rows; no request is sent.
        if (ids.size() == 0) {
            editMode = true;
            noticeAdapter.setSelectMode(editMode);
            Toast.makeText(PartyBuildNoticePublishActivity.this, "请选择要删除的", Toast.LENGTH_SHORT).show();
            return;
        }

        // The title bar returns to normal before the request goes out, so it stays normal even
        // when the delete call reports an error.
        tvEdit.setText("编辑列表");
        tvAllSelect.setVisibility(View.GONE);
        tvComplete.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);

        // A copy of the shared Retrofit instance is pointed at the question base URL for this call
        // only.
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.deleteNotices(
                Constants.getToken(),
                Constants.getSid(),
                GsonUtils.toJson(ids)
        )
                .compose(new SchedulerTransformer<NoDataBean>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback<NoDataBean>() {

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NoDataBean result) {
                        // The null check is needed because unbind clears the bound views; on
                        // success the list reloads from page 1, so deleted rows disappear.
                        if (srlRefreshLayout != null) {
                            srlRefreshLayout.autoRefresh();
                        }

                        Toast.makeText(MyApplication.getmContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Fetches the page named by pageNum with the current filters; onCompleted and onError both
     * stop whichever spinner, refresh or load-more, is running.
     */
    private void loadNotices() {
        Retrofit retrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl()).build();
        PartyApiService apiService = retrofit.create(PartyApiService.class);
        apiService.getMyNoticeSendList(
                Constants.getToken(),
                Constants.getSid(),
                pageNum,
                pageSize,
                searchTitle,
                searchStartTime,
                searchEndTime,
                searchCondition,
                status,
                receiveSendType,
                queryType
        )
                .compose(new SchedulerTransformer<List<PartyBuildNoticeBean>>())
                .subscribe(new Subscriber<List<PartyBuildNoticeBean>>() {

                    @Override
                    public void onCompleted() {
                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more steps pageNum back, so the next load-more asks for
                        // the same page again; for example, a failure on page 3 leaves pageNum at
                        // 2. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }

                        if (srlRefreshLayout != null && srlRefreshLayout.isRefreshing()) {
                            srlRefreshLayout.finishRefresh();
                        }

                        if (srlRefreshLayout != null && srlRefreshLayout.isLoading()) {
                            srlRefreshLayout.finishLoadMore();
                        }

                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<PartyBuildNoticeBean> noticeList) {
                        // tvNoData is null once the views are unbound, and then showNotices is
                        // skipped.
                        if (tvNoData != null) {
                            showNotices(noticeList);
                        }
                    }
                });
    }

    private void showNotices(List<PartyBuildNoticeBean> notices) {
        // Page 1 replaces the list and later pages append, so an empty later page leaves the shown
        // rows as they were.
        if (pageNum == 1) {
            noticeList.clear();
        }

        if (notices != null && notices.size() > 0) {
            noticeList.addAll(notices);
        }

        // The empty label depends on the whole list, not on this page; for example, an empty page
        // 2 after a full page 1 keeps the label hidden.
        if (noticeList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        noticeAdapter.notifyDataSetChanged();
    }

}
