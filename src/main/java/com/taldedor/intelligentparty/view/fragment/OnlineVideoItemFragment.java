/*
 * Shows a two-column grid of video entries whose data arrives as a JSON string under the argument
 * key "video". initView decodes that string into the list and hands it to a new adapter. The
 * listener and data hooks do nothing here.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.bean.OnlineVideoBean;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.adapter.OnlineVideoItemAdapter;

import java.util.List;

public class OnlineVideoItemFragment extends BaseFragment2 {

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    /**
     * Stays null when the fragment was created without arguments, and is passed to the adapter
     * unchanged in that case.
     */
    private List<OnlineVideoBean.PlayList> videoList;

    @Override
    public int getLayout() {
        return R.layout.fragment_online_video_item;
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        if(args != null) {
            String videoStr = args.getString("video");
            videoList = GsonUtils.fromJsonList(videoStr, OnlineVideoBean.PlayList.class);
        }

        OnlineVideoItemAdapter onlineVideoItemAdapter = new OnlineVideoItemAdapter(getContext(), videoList);
        // The grid has two columns, scrolls vertically and is not reversed.
        rvVideoList.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        rvVideoList.setAdapter(onlineVideoItemAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }
}
