/*
 * Shows a vertical list of online document entries that arrive as a JSON string under the "doc"
 * argument. All of the work happens in initView. The arguments are parsed into docList first, then
 * the RecyclerView gets its layout manager and an OnlineDocItemAdapter over that list, and the
 * no-data text is shown only when the list is empty.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.OnlineMaterialsBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.adapter.OnlineDocItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OnlineDocItemFragment extends BaseFragment2 {

    @BindView(R.id.rv_doc_list)
    RecyclerView rvDocList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Created fresh in initView and handed to the adapter only after it has been filled, so the
     * entries are already in place when the adapter is attached.
     */
    private List<OnlineMaterialsBean.DataList> docList;

    @Override
    public int getLayout() {
        return R.layout.fragment_online_doc_item;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        docList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String docStr = bundle.getString("doc");
            List<OnlineMaterialsBean.DataList> tempList = null;
            // Any exception from parsing is printed and leaves tempList null. A null result is
            // skipped the same way, so missing arguments, a missing "doc" string or bad JSON all
            // end in an empty list.
            try {
                tempList = GsonUtils.fromJsonList(docStr, OnlineMaterialsBean.DataList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (tempList != null) {
                docList.addAll(tempList);
            }
        }

        rvDocList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));

        OnlineDocItemAdapter adapter = new OnlineDocItemAdapter(getContext(), docList);
        // Zero entries, as in the failure cases above, show tvNoData; one or more entries hide it.
        if (docList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
        rvDocList.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }


}
