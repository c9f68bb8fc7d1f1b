/*
 * Shows the leave requests the current user has filed, in a pull-to-refresh list loaded from the
 * server a page at a time. Pulling down starts over from page 1 and replaces the list, and pulling
 * up appends the next page. Every resume asks the list to start a pull-down refresh. The listener
 * and response handler share page and refreshing, and page advances only after a successful
 * response. Tapping a row opens LeaveDetailsActivity in type 1 with the whole request.
 */
package unnamed;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;
import com.taldedor.jinying.kaoqin.view.activity.LeaveDetailsActivity;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;
import com.calrira.base.BaseLibApp;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class LeaveRequestFragment extends BaseFragment3 {

    PullToRefreshListView refreshListView;
    private ListView listView;
    /**
     * Next page to request. It starts at 1, pull-down resets it and each successful response
     * increments it.
     */
    private int page = 1;
    private LeaveListAdapter adapter;
    /**
     * True for a pull-down load, so the response replaces the list instead of appending to it.
     */
    private boolean refreshing;

    /**
     * Backing list shared with the adapter. It is changed in place so notifyDataSetChanged shows
     * the new rows.
     */
    List<LeaveListBean> leaves = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leave_child;
    }

    @Override
    protected void initData() {
        refreshListView=(PullToRefreshListView )rootView.findViewById(R.id.listview);
        // Both directions are on: pulling down reloads and pulling up loads more.
        refreshListView.setPullRefreshEnabled(true);
        refreshListView.setPullLoadEnabled(true);

        listView = refreshListView.getRefreshableView();
        adapter = new LeaveListAdapter(getActivity(),leaves,R.layout.item_leave_child);
        listView.setAdapter(adapter);
        setupListeners();
    }


    @Override
    protected void initListener() {

    }

    private void setupListeners() {
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is reset before the request so the first page is fetched again.
                page = 1;
                refreshing = true;
                loadLeaves();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Keeps page as the last success left it, so the next page is appended.
                refreshing = false;
                loadLeaves();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LeaveDetailsActivity.class);
                Bundle b = new Bundle();
                // The whole row bean is sent; type 1 sets this apart from the approval list, which
                // uses type 2.
                b.putSerializable("leaveListBean", leaves.get(position));
                intent.putExtras(b);
                intent.putExtra("type", 1);
                startActivityForResult(intent,0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a pull-down refresh on each resume, so the list reloads from page 1, including
        // after returning from the details screen.
        refreshListView.doPullRefreshing(true,500L);
    }

    private void loadLeaves(){
        String userId = UserInfoUtils.getToken(getActivity());
        String orgId = UserInfoUtils.getSid(getActivity());
        ParamChecker.check(userId);
        ParamChecker.check(orgId);

        // Requests one page of the user's own requests on an IO thread and handles the result on
        // the main thread, where the list and adapter may be changed.
        ApiClient2.getApiService().getMyLeaveList(userId,orgId, page ,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the response is cast to the
                        // expected result type.
                        BaseHttpResult<List<LeaveListBean>> result = (BaseHttpResult<List<LeaveListBean>>) o;
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava calls onCompleted only on normal completion, so onError ends the
                        // refresh itself.
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a generic message and stops both refresh
                        // indicators. It changes neither the list nor page.
                        ToastUtils.show(BaseLibApp.context, BaseLibApp.context.getResources().getString(R.string.error_msg));
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                    }

                    public void handleResult(BaseHttpResult<List<LeaveListBean>> result) {
                        // Code 0 means success. Any other code shows a toast and leaves page and
                        // list unchanged.
                        if (result.getCode() == 0) {
                            page++;
                            // Clearing only here, after data arrives, keeps the old rows on screen
                            // during the load and after a failure.
                            if (refreshing)
                                leaves.clear();
                            // An empty page adds no rows but still advances page.
                            leaves.addAll(result.getData());
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.show(getActivity(),"获取失败，请稍候再试");
                        }
                    }
                });
    }
}
