/*
 * Shows a paged list of notice records fetched from NoticeList/GetNoticeRecList. Pull-to-refresh
 * resets pageIndex to 1, and load-more advances it before each request. Replies arrive
 * asynchronously in onRequest, which tells list results from status-update results by their bean
 * type. foreheadBean is the state shared between the reply handler and the row-action listener: it
 * holds every row shown so far, and taps are resolved by indexing into it. onResume triggers a
 * refresh, so the list reloads from page 1 whenever the fragment comes back into view.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.ForeheadCollectionDetailActivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter.ForeheadAdapter;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.ForeheadStatusBean;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.MyForeheadBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import unnamed.ApiPresenter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RequestListener;

/**
 * Implementing RequestListener lets the ApiPresenter built in initData report replies through
 * onRequest and errors through onFail.
 */
public class MyForeheadFragment extends BaseFragment2 implements RequestListener {
    @BindView(R.id.recycler_forehead_view)
    RecyclerView recyclerForeheadView;
    @BindView(R.id.smart_forehead_refresh)
    SmartRefreshLayout smartForeheadRefresh;

    private ApiPresenter presenter;
    private ForeheadAdapter adapter;
    /**
     * Latest list reply, with earlier pages merged in front on load-more. The action listener
     * reads rows from it by adapter position, so it must hold the same rows in the same order as
     * the adapter.
     */
    private MyForeheadBean foreheadBean;
    Unbinder unbinder;
    /**
     * ctype, status, pageIndex and pageSize go out as request parameters in loadForeheadList;
     * pageIndex and pageSize are sent as "page" and "count".
     */
    int ctype = 13;
    int page = 1;
    int pageSize = 20;
    int status = 2;
    int pageIndex = 1;

    @Override
    public int getLayout() {
        return R.layout.my_forehead_fragment;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(getActivity());
    }

    @Override
    public void initData() {
        // Passing this makes the fragment the receiver of every reply. It must exist before the
        // first refresh, since loadForeheadList posts through it.
        presenter = new ApiPresenter(this);
        recyclerForeheadView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new ForeheadAdapter(getActivity());
        recyclerForeheadView.setAdapter(adapter);
        smartForeheadRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        smartForeheadRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh asks for page 1, and because pageIndex is then 1, onRequest replaces
                // the rows instead of merging them.
                pageIndex = 1;
                loadForeheadList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, so after the first page, load-more asks for page 2
                // with count 20.
                pageIndex++;
                loadForeheadList();
            }
        });
        adapter.setOnActionListener(new ForeheadAdapter.OnActionListener() {
            @Override
            public void onAction(int position) {
                if (foreheadBean.getData() == null) {
                    return;
                }
                // Rows with emp_status 1 open the detail screen for the record id; every other
                // status posts a status change for that notice instead.
                if (foreheadBean.getData().get(position).getEmp_status() == 1) {
                    Intent intent = new Intent(getActivity(), ForeheadCollectionDetailActivity.class);
                    intent.putExtra("id", foreheadBean.getData().get(position).getId());
                    getActivity().startActivity(intent);
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("sid", Constants.getSid());
                    hashMap.put("token", Constants.getToken());
                    hashMap.put("noticeId", foreheadBean.getData().get(position).getId());
                    // Status mapping: 0 sends 2, 2 sends 3, 3 sends 1; any other value sends no
                    // status key at all.
                    if (foreheadBean.getData().get(position).getEmp_status() == 0) {
                        hashMap.put("status", "2");
                    } else if (foreheadBean.getData().get(position).getEmp_status() == 2) {
                        hashMap.put("status", "3");
                    } else if (foreheadBean.getData().get(position).getEmp_status() == 3) {
                        hashMap.put("status", "1");
                    }
                    hashMap.put("eId", "");
                    // The reply comes back as a ForeheadStatusBean, which onRequest shows as a
                    // toast.
                    presenter.post("NoticeList/UpdateStatusByEmployee", ForeheadStatusBean.class, hashMap);
                    // Row data is not changed here, so this only redraws the current rows; new
                    // statuses come from the reload below.
                    adapter.notifyDataSetChanged();
                }
                // Runs on both branches: onRefresh resets pageIndex to 1 and reloads the list.
                smartForeheadRefresh.autoRefresh();
            }
        });
    }

    private void loadForeheadList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", Constants.getToken());
        hashMap.put("sid", Constants.getSid());
        hashMap.put("status", status + "");
        hashMap.put("ctype", ctype + "");
        hashMap.put("page", pageIndex + "");
        hashMap.put("count", pageSize + "");
        presenter.post("NoticeList/GetNoticeRecList", MyForeheadBean.class, hashMap);//获取数据
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume, including the return from the detail screen, goes through onRefresh and
        // reloads page 1.
        smartForeheadRefresh.autoRefresh();
    }

    @Override
    public void onRequest(Object o) {
        if (o instanceof MyForeheadBean) {
            MyForeheadBean shown = foreheadBean;
            foreheadBean = (MyForeheadBean) o;
            // A later page is added after the rows already shown, so positions keep indexing them.
            if (pageIndex > 1 && shown != null && shown.getData() != null && foreheadBean.getData() != null) {
                // Example: with 20 rows shown and page 2 returning 20, the old rows keep positions
                // 0 to 19 and the new ones take 20 to 39.
                foreheadBean.getData().addAll(0, shown.getData());
            }
            smartForeheadRefresh.finishLoadMore();
            smartForeheadRefresh.finishRefresh();
            Log.i("TAG", "onRequest: ");
            if (foreheadBean.getData() != null) {
                adapter.setData(foreheadBean.getData());
            } else if (foreheadBean.getData() == null) {
                Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
        if (o instanceof ForeheadStatusBean) {
            ForeheadStatusBean foreheadStatusBean = (ForeheadStatusBean) o;
            if (foreheadStatusBean != null) {
                Toast.makeText(getActivity(), foreheadStatusBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Failed requests stop the refresh indicators and show the failure message.
     */
    @Override
    public void onFail(String s) {
        smartForeheadRefresh.finishLoadMore();
        smartForeheadRefresh.finishRefresh();
        Toast.makeText(MyApplication.getmContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView.
        unbinder.unbind();
    }
}
