/*
 * Shows the files of a page's leave letter as a vertical list, or an info text when there are
 * none. setPageData hands in the page data and must come before the fragment first becomes
 * visible. initView builds the list and its adapter over one shared list. onFragmentFirstVisible
 * then fills that list from the page data and refreshes the adapter.
 */
package com.taldedor.intelligentparty.view.private_affairs_abroad.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.view.private_affairs_abroad.adapter.PrivateAffairsAbroadLettersShowAdapter;
import com.taldedor.intelligentparty.view.private_affairs_abroad.bean.CertificatesApplyBean;

import java.util.ArrayList;
import java.util.List;

public class PrivateAffairsAbroadLettersShowFragment extends BaseFragment2 {
    @BindView(R.id.iv_letters)
    ImageView ivLetters;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rv_file_list)
    RecyclerView rvFileList;

    /**
     * The adapter holds this same instance, so rows change only by mutating it and notifying the
     * adapter, not by assigning a new list.
     */
    private List<CertificatesApplyBean.PageDataBean.LeaveLetterBean.FilesListBean> filesList;
    private PrivateAffairsAbroadLettersShowAdapter adapter;

    private CertificatesApplyBean.PageDataBean pageData;

    @Override
    public int getLayout() {
        return R.layout.fragment_private_affairs_abroad_letters_show;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvFileList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        filesList = new ArrayList<>();
        adapter = new PrivateAffairsAbroadLettersShowAdapter(getContext(), filesList);
        rvFileList.setAdapter(adapter);
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // A null page, a null leave letter, a null file list or an empty file list all count as no
        // files, which hides the list content and shows the info text.
        if (null != pageData && null != pageData.leaveLetter && null != pageData.leaveLetter.filesList && pageData.leaveLetter.filesList.size() > 0) {
            List<CertificatesApplyBean.PageDataBean.LeaveLetterBean.FilesListBean> fileListPage = pageData.leaveLetter.filesList;
            tvInfo.setVisibility(View.GONE);
            // Appends to the list the adapter already holds; nothing is cleared first.
            filesList.addAll(fileListPage);
        } else {
            tvInfo.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the adapter redraws even when no files were added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    /**
     * Only stores the reference and redraws nothing, so data set here appears only when
     * onFragmentFirstVisible next runs.
     */
    public void setPageData(CertificatesApplyBean.PageDataBean pageDataBean) {
        pageData = pageDataBean;
    }
}
