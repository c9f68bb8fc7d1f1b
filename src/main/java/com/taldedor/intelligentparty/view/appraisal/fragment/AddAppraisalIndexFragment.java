/*
 * Collects an index title and a list of index pages for a new appraisal: the title is edited in a
 * VoiceEditText and the pages are shown in a RecyclerView. The title and page list live in fields,
 * so callers can set or read them whether or not the views exist. Whenever the views are
 * available, the fields are pushed into them. Two buttons open a library-selection screen (request
 * 200) and a custom-index screen (request 100). onActivityResult parses the JSON string each
 * screen returns under "index" with GsonUtils, appends the parsed pages to the list and refreshes
 * the adapter.
 */
package com.taldedor.intelligentparty.view.appraisal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.appraisal.activity.AddAppraisalCustomIndexActivity;
import com.taldedor.intelligentparty.view.appraisal.activity.AppraisalIndexLibrarySelectActivity;
import com.taldedor.intelligentparty.view.appraisal.adapter.AddAppraisalIndexQuestionAdapter;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;

import java.util.ArrayList;
import java.util.List;

public class AddAppraisalIndexFragment extends BaseFragment2 {

    @BindView(R.id.et_index_title)
    VoiceEditText etIndexTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Cached title, so a value set before the view is bound can be applied later and the last
     * typed text is still returned after the view is gone.
     */
    private String title;
    /**
     * Handed to the adapter in initView; pages from addPages and from both pick screens are
     * appended here.
     */
    private List<AppraisalIndexLibraryBean.PageData> pageList;
    private AddAppraisalIndexQuestionAdapter adapter;

    /**
     * Reads and caches the trimmed live text when the field is bound; otherwise returns the last
     * cached value, which is null if nothing was ever set.
     */
    public String getTitle() {
        if (etIndexTitle != null)
            title = etIndexTitle.getText().toString().trim();
        return title;
    }

    /**
     * Shows the title at once if the view is bound; a null title leaves the field's current text
     * as it is.
     */
    public void setTitle(String title) {
        this.title = title;
        if (etIndexTitle != null && title != null)
            etIndexTitle.setText(title);
    }

    /**
     * Creates the list lazily, so pages added before initView are kept, because initView only
     * creates a list when none exists. A null argument just ensures the list exists, and the
     * adapter is not notified here.
     */
    public void addPages(List<AppraisalIndexLibraryBean.PageData> pageData) {
        if (pageList == null)
            pageList = new ArrayList<>();
        if (pageData != null)
            pageList.addAll(pageData);
    }

    @Override
    public void initView() {
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Keeps pages already added through addPages; an empty list is made only when none exists.
        if (pageList == null)
            pageList = new ArrayList<>();

        // Applies a title that setTitle stored before the view was bound.
        if (etIndexTitle != null && title != null)
            etIndexTitle.setText(title);

        adapter = new AddAppraisalIndexQuestionAdapter(getContext(), pageList);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible, re-applies the cached title and redraws the list, so changes made
        // through setTitle or addPages while hidden appear.
        if (isVisible) {
            if (etIndexTitle != null && title != null)
                etIndexTitle.setText(title);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Returns null until initView has created the adapter, so callers must handle that case.
     */
    public List<AppraisalIndexLibraryBean.PageData> getPages() {
        if (adapter != null)
            return adapter.getDataList();
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_appraisal_index;
    }

    /**
     * The two request codes, 200 and 100, are what onActivityResult uses to tell the two return
     * paths apart.
     */
    @OnClick({R.id.tv_index_library_select, R.id.tv_custom_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_index_library_select:
                Intent intent = new Intent(getContext(), AppraisalIndexLibrarySelectActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_custom_index:
                Intent intent2 = new Intent(getContext(), AddAppraisalCustomIndexActivity.class);
                startActivityForResult(intent2, 100);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Library path: "index" is parsed as a JSON list of pages. A null or empty list adds
        // nothing, but the adapter is still refreshed. A parse error is caught and printed,
        // leaving the list unchanged.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String index = data.getStringExtra("index");
                try {
                    List<AppraisalIndexLibraryBean.PageData> dataList = GsonUtils.fromJsonList(index, AppraisalIndexLibraryBean.PageData.class);
                    if (dataList != null && dataList.size() > 0)
                        pageList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String index = data.getStringExtra("index");
            try {
                AppraisalIndexLibraryBean.PageData dataList = GsonUtils.fromJson(index, AppraisalIndexLibraryBean.PageData.class);
                if (dataList != null)
                    pageList.add(dataList);
                adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


}
