/*
 * Lists a report's handling steps in a vertical RecyclerView. bindProcessData appends the report's
 * process entries to the list the adapter reads. If initView has not yet created the adapter, it
 * keeps the report in pending instead, and initView then passes it back in.
 */
package com.taldedor.intelligentparty.view.impeach_report.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.impeach_report.adapter.ImpeachReportHandleProgressAdapter;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.ArrayList;
import java.util.List;

public class ImpeachReportHandleProcessFragment extends BaseFragment2 {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<ImpeachReportManageBean.PageDataBean.ProceListBean> processList;
    private ImpeachReportHandleProgressAdapter adapter;
    /** A report loaded before the tab's views were made, bound once they are. */
    private ImpeachReportManageBean.PageDataBean pending;

    @Override
    public int getLayout() {
        return R.layout.fragment_impeach_report_handle_process;
    }

    @Override
    public void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        processList = new ArrayList<>();
        adapter = new ImpeachReportHandleProgressAdapter(getContext(), processList);
        rvList.setAdapter(adapter);
        bindProcessData(pending);
    }

    @Override
    public void initData() {


    }


    @Override
    public void initListener() {
    }

    /**
     * 绑定处理进度数据
     *
     * @param dataBean 处理进度数据
     */
    public void bindProcessData(ImpeachReportManageBean.PageDataBean dataBean) {
        // adapter marks whether initView has run; unlike the detail tab, a null report is stored
        // here too, and its replay then only refreshes an empty list.
        if (adapter == null) {
            pending = dataBean;
            return;
        }

        // Appends, so each call adds entries after those already listed; a null report or list
        // adds nothing but the list is still refreshed.
        if (dataBean != null && dataBean.processList != null) {
            processList.addAll(dataBean.processList);
        }
        adapter.notifyDataSetChanged();
    }
}
