/*
 * Shows a paged, pull-to-refresh list of dues records for the current user, fetched from the
 * duesStandard/list endpoint through ApiPresenter. Each onResume calls autoRefresh, whose
 * onRefresh callback sets pageNum to 1 and calls loadData, while onLoadMore increases pageNum and
 * calls loadData. Replies arrive in onRequest, which replaces or extends rows depending on pageNum
 * and hands the list to the adapter, and onFail steps pageNum back. pageNum is the state shared by
 * the refresh listener, loadData, onRequest and onFail, so it has to still name the requested page
 * when that reply comes in.
 */
package com.taldedor.intelligentparty.view.PartyConst.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.PartyConst.adapter.PartyConstAdapter;
import com.taldedor.intelligentparty.view.PartyConst.bean.PartyBean;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiPresenter;
import unnamed.RequestListener;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PartyConstActivity extends BaseActivity2 implements RequestListener {

    @BindView(R.id.recycle_party)
    RecyclerView recycleParty;
    @BindView(R.id.smart_party)
    SmartRefreshLayout smartParty;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_node_view)
    TextView textNodeView;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    private PartyConstAdapter adapter;
    private ApiPresenter dataRequest;
    /**
     * Page of the most recent request, starting at 1; onRequest reads it to decide between
     * replacing and appending, so it must not change between a request and its reply.
     */
    private int pageNum = 1;
    /**
     * Rows currently handed to the adapter; a page-1 reply swaps in the reply's own list, so later
     * pages are appended to that list.
     */
    private List<PartyBean.DataBean.PageDataBean> rows = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_party_const;
    }

    @Override
    public void initView() {
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PartyConstActivity.this, SearchPartyActivity.class);
                startActivity(intent);
            }
        });
        // 设置状态栏
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        tvTitle.setText("我的党费");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        smartParty.setRefreshHeader(new MaterialHeader(this));
        adapter = new PartyConstAdapter(this);
        recycleParty.setAdapter(adapter);
        recycleParty.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // loadData sends every request through this presenter, so it is created here next to the
        // listener whose callbacks call loadData.
        dataRequest = new ApiPresenter(this);
        smartParty.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; if this request fails, onFail steps back, so the next
                // load-more asks for the same page again.
                pageNum++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadData();
            }
        });
    }

    /**
     * Requests page pageNum with 20 rows per page for the signed-in user id; the reply goes to
     * onRequest, or to onFail on error.
     */
    private void loadData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(pageNum));
        hashMap.put("count", "20");
        hashMap.put("userId", Constants.getUserId());
        dataRequest.get("duesStandard/list", PartyBean.class, hashMap);
        // Both spinners are closed right after the request is issued, not when its reply arrives.
        smartParty.finishLoadMore();
        smartParty.finishRefresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 whenever the screen comes back to the foreground, for
        // example on return from the search screen.
        smartParty.autoRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequest(Object object) {
        // Replies of any other type are ignored.
        if (object instanceof PartyBean) {
            PartyBean bean = (PartyBean) object;
            // A null page list shows the empty-state text instead; an empty but non-null list
            // still takes this branch and leaves an empty list visible.
            if (bean.getData().getPageData() != null) {
                recycleParty.setVisibility(View.VISIBLE);
                textNodeView.setVisibility(View.GONE);
                // A later page is added below the rows already shown.
                if (pageNum > 1) {
                    rows.addAll(bean.getData().getPageData());
                } else {
                    // Page 1 starts over with the reply's list in place of the old rows.
                    rows = bean.getData().getPageData();
                }
                adapter.setData(rows);
            } else {
                recycleParty.setVisibility(View.GONE);
                textNodeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFail(String message) {
        // Undoes the increment from onLoadMore so pageNum again names the last page loaded, while
        // page 1 stays at 1; for example, if page 3 fails, pageNum goes back to 2.
        if (pageNum > 1) {
            pageNum--;
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
