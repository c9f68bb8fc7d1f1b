/*
 * Shows a paged list of manuscripts for the current user and opens a detail screen when an item is
 * tapped. The fragment's "type" argument picks which of two list requests loadData sends, and
 * which jump_type the detail screen receives. Pull-to-refresh resets pageNo to 1 and load-more
 * raises it. Each response either replaces or extends manuscriptList, which the adapter also
 * holds, and then shows or hides the empty-state text. A refresh is started when the fragment
 * first becomes visible and again on every resume.
 */
package com.taldedor.intelligentparty.view.manuscript.fragment;

import rx.Subscriber;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.base.BaseHttpResult2;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.manuscript.activity.ArticleManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.ImageManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.activity.VideoManuscriptDetailActivity;
import com.taldedor.intelligentparty.view.manuscript.adapter.ManuscriptManageListAdapter;
import com.taldedor.intelligentparty.view.manuscript.bean.ManageNewManuscriptBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

import androidx.recyclerview.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PartyApiService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RetrofitClient;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 稿件管理界面
 */
public class ManuscriptManageFragment extends BaseFragment2 {

    @BindView(R.id.rv_manuscript_list)
    RecyclerView rv_manuscript_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Page index, starting at 1. loadData turns it into an offset of (pageNo-1)*10, so page 3 asks
     * for 10 items from offset 20. Load-more raises it before the request, and a failed request
     * lowers it again when it is above 1.
     */
    private int pageNo = 1;
    private ManuscriptManageListAdapter listAdapter;
    /**
     * This is the same list instance that initView hands to listAdapter. loadData changes it in
     * place and then calls notifyDataSetChanged, so it must not be reassigned once the adapter is
     * built.
     */
    private List<ManageNewManuscriptBean.AaDataBean> manuscriptList;
    /**
     * Read from the fragment arguments under "type" and left null when there are no arguments, in
     * which case loadData does nothing. The value "1" selects the first-type request and jump_type
     * "4"; any other value selects the other request and "5".
     */
    private String type;
    /**
     * User id read from stored preferences under "uid", with an empty string as the default. It is
     * sent with both list requests.
     */
    private String userId;

    /**
     * Creates listAdapter, which initListener then uses, so this must run before initListener. It
     * sets up a vertical list with dividers and attaches the adapter over the still-empty
     * manuscriptList.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        userId = SpUtils.getString(MyApplication.getmContext(), "uid", "");
        rv_manuscript_list.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        rv_manuscript_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        manuscriptList = new ArrayList<>();
        listAdapter = new ManuscriptManageListAdapter(getContext(), manuscriptList);
        rv_manuscript_list.setAdapter(listAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        listAdapter.setOnCommitListener(new ManuscriptManageListAdapter.OnCommitListener() {
        });

        // The detail activity is chosen from the tapped item's own type: "1" opens the article
        // screen, "2" the image screen and "3" the video screen. Any other value opens nothing.
        // Each intent carries the item's id and manuscriptId, plus a jump_type that comes from the
        // fragment's type rather than the item's.
        listAdapter.setOnDetailListener(new ManuscriptManageListAdapter.OnDetailListener() {
            @Override
            public void onDetailClick(int position) {
                // This local shadows the field type, so the fragment's value is reached below as
                // ManuscriptManageFragment.this.type.
                String type = manuscriptList.get(position).type;
                if (type.equals("1")) {
                    Intent intent = new Intent(getContext(), ArticleManuscriptDetailActivity.class);
                    intent.putExtra("id", manuscriptList.get(position).id);
                    intent.putExtra("manuscript_id", manuscriptList.get(position).manuscriptId);
                    if (ManuscriptManageFragment.this.type.equals("1")) {
                        intent.putExtra("jump_type", "4");
                    } else {
                        intent.putExtra("jump_type", "5");
                    }
                    startActivity(intent);
                } else if (type.equals("2")) {
                    Intent intent = new Intent(getContext(), ImageManuscriptDetailActivity.class);
                    intent.putExtra("id", manuscriptList.get(position).id);
                    intent.putExtra("manuscript_id", manuscriptList.get(position).manuscriptId);
                    if (ManuscriptManageFragment.this.type.equals("1")) {
                        intent.putExtra("jump_type", "4");
                    } else {
                        intent.putExtra("jump_type", "5");
                    }
                    startActivity(intent);
                } else if (type.equals("3")) {
                    Intent intent = new Intent(getContext(), VideoManuscriptDetailActivity.class);
                    intent.putExtra("id", manuscriptList.get(position).id);
                    intent.putExtra("manuscript_id", manuscriptList.get(position).manuscriptId);
                    if (ManuscriptManageFragment.this.type.equals("1")) {
                        intent.putExtra("jump_type", "4");
                    } else {
                        intent.putExtra("jump_type", "5");
                    }
                    startActivity(intent);
                }
            }
        });

        // Both gestures call loadData and differ only in pageNo. handleResult relies on pageNo ==
        // 1 to decide whether to clear the list before adding items.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    /**
     * Reloads from page 1 every time the fragment resumes, for example after a detail screen
     * closes, so edits made there show up in the list.
     */
    @Override
    public void onResume() {
        super.onResume();

        refreshLayout.autoRefresh();
    }

    /**
     * Starts the first load through the refresh callback, which sets pageNo to 1 before calling
     * loadData.
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        refreshLayout.autoRefresh();
    }

    /**
     * Requests one page of 10 items for the current pageNo and does nothing while type is null.
     * The call runs on the io scheduler and its results arrive on the main thread, so the
     * subscriber can touch views and manuscriptList directly.
     */
    private void loadData() {
        if (type == null) {
            return;
        }
        if (type.equals("1")) {
            String baseUrl = UrlUtil.getBaseUrlJava();
            // Builds a Retrofit instance from the shared client with the Java base URL. The
            // request sends userId, two zero parameters, the offset (pageNo-1)*10 and the page
            // size 10; for example, pageNo 2 gives offset 10.
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getFirstTypeManageManuscripts(userId, 0, 0, (pageNo-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult2<ManageNewManuscriptBean>>() {
                        @Override
                        public void onNext(BaseHttpResult2<ManageNewManuscriptBean> receiverTaskListBeanBaseHttpResult) {
                            handleResult(receiverTaskListBeanBaseHttpResult);
                        }

                        // Stops both indicators, because this callback does not know whether a
                        // refresh or a load-more started the call. The null check covers views
                        // that the binding has already cleared on unbind.
                        @Override
                        public void onCompleted() {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again. Page 1 is never lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            // An error leaves the list unchanged, so the empty-state text reflects
                            // the items already on screen.
                            if (tvNoData != null) {
                                if (manuscriptList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        // A status of 0 counts as success. On page 1 the list is replaced, and on
                        // later pages the new items are appended. A null data or an empty aaData
                        // adds nothing but still notifies the adapter. Any other status shows
                        // result.msg and leaves both the list and pageNo as they are.
                        public void handleResult(BaseHttpResult2<ManageNewManuscriptBean> result) {
                            //判断返回的是否成功
                            if (result.status == 0) {
                                if (pageNo == 1) {
                                    manuscriptList.clear();
                                }
                                if (result.data != null) {
                                    List<ManageNewManuscriptBean.AaDataBean> aaData = result.data.aaData;
                                    if (aaData != null && aaData.size() > 0) {
                                        manuscriptList.addAll(aaData);
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            // Shows the no-data text whenever the list ends up empty, for example
                            // when a page-1 response with no items follows the clear.
                            if (tvNoData != null) {
                                if (manuscriptList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        } else {
            // Same flow as the branch above, except that it calls getOtherTypeManageManuscripts.
            String baseUrl = UrlUtil.getBaseUrlJava();
            RetrofitClient.getRetrofit().newBuilder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(PartyApiService.class)
                    .getOtherTypeManageManuscripts(userId, 0, 0, (pageNo-1)*10, 10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseHttpResult2<ManageNewManuscriptBean>>() {
                        @Override
                        public void onNext(BaseHttpResult2<ManageNewManuscriptBean> receiverTaskListBeanBaseHttpResult) {
                            handleResult(receiverTaskListBeanBaseHttpResult);
                        }

                        @Override
                        public void onCompleted() {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // Same rollback as in the first branch, so a failed load-more does not
                            // skip a page.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            if (tvNoData != null) {
                                if (manuscriptList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                            Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();

                        }

                        // Handles the response exactly as the first branch's handleResult does:
                        // clear on page 1, append, notify, then toggle the empty-state text.
                        public void handleResult(BaseHttpResult2<ManageNewManuscriptBean> result) {
                            //判断返回的是否成功
                            if (result.status == 0) {
                                if (pageNo == 1) {
                                    manuscriptList.clear();
                                }
                                if (result.data != null) {
                                    List<ManageNewManuscriptBean.AaDataBean> aaData = result.data.aaData;
                                    if (aaData != null && aaData.size() > 0) {
                                        manuscriptList.addAll(aaData);
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(MyApplication.getmContext(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            if (tvNoData != null) {
                                if (manuscriptList.size() == 0) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * ManuscriptPublishFragment uses the same layout, so both need the same three view ids.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_my_manuscript_list;
    }
}
