/*
 * Lists the current user's access records, ten per request, with pull-down refresh and pull-up
 * load-more. page holds the next page to request: a pull-down resets it to 1, and each successful
 * load appends its rows and increments it. Tapping a row opens AccessFeedbackDialog for that
 * record. When feedback succeeds, the dialog's RefreshEvent arrives here on the main thread and
 * triggers a refresh. The list is also refreshed when the view is set up and on each onResume.
 */
package unnamed;

import rx.Subscriber;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;
import com.taldedor.jinying.kaoqin.bean.BaseHttpResult;
import com.h.widget.pulltorefresh.PullToRefreshBase;
import com.h.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class AccessRecordFragment extends AbstractComponent {


    PullToRefreshListView listView;
    TextView emptyView;

    private ListView actualListView;
    AccessRecordListAdapter adapter;
    /**
     * 1-based page number for the next request; it is reset to 1 only on pull-down.
     */
    private int page = 1;
    /**
     * The same list object the adapter holds, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    List<AccessRecordBean> records = new ArrayList<>();

    @Override
    protected void initViews() {
        listView = rootView.findViewById(R.id.listview);
        emptyView = rootView.findViewById(R.id.tv_empty);
        listView.setPullRefreshEnabled(true);
        listView.setPullLoadEnabled(true);
        actualListView = listView.getRefreshableView();
        adapter = new AccessRecordListAdapter(getActivity(), records, R.layout.item_access_record);
        actualListView.setAdapter(adapter);
        listView.doPullRefreshing(true, 500);
        // Registration here is paired with unregister in onDestroyView, so events stop once the
        // view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        listView.doPullRefreshing(true, 500);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which the list view calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshEvent event) {
        listView.doPullRefreshing(true, 200);
    }

    @Override
    protected void initData() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes handleResult clear the old rows before adding the first
                // page.
                page = 1;
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Load-more keeps the current page value, so it fetches the page after the last
                // one loaded.
                loadRecords();
            }
        });
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The list has no header view here, so position indexes records directly.
               AccessFeedbackDialog.newInstance(records.get(position).id).show(getChildFragmentManager(),"accessRecord");
            }
        });
    }


    private void loadRecords() {
        // Passes null as the first filter, the current user's id, the page and a page size of 10.
        ApiClient2.getApiService().getAccessRecords(UserInfoUtils.getToken(getContext()), UserInfoUtils.getSid(getContext()),
                null, UserInfoUtils.getUserId(getContext()),
                page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseHttpResult) o);
                    }

                    public void handleResult(BaseHttpResult<List<AccessRecordBean>> result) {
                        if (result.getCode() == 0) {
                            // Page 1 replaces the contents, so a refresh doesn't duplicate rows.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                            // After the first page, page becomes 2, so the next pull-up requests
                            // page 2.
                            page++;

                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Sets the final visibility from the adapter count, after the else branch
                        // above has already shown the empty view.
                        updateEmptyView();
                    }

                    @Override
                    public void onCompleted() {
                        // Both completion calls are made because the same request serves the
                        // pull-down and the pull-up gesture.
                        listView.onPullDownRefreshComplete();
                        listView.onPullUpRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateEmptyView();
                        listView.onPullDownRefreshComplete();
                        listView.onPullUpRefreshComplete();

                    }

                });
    }




    private void updateEmptyView() {
        // Shows the empty view when the adapter doesn't exist yet or has no rows.
        if (adapter == null || adapter.getCount()  == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_access_record;
    }
}
