/*
 * Lists the names from the vr_names string array and opens VirtualBrowsingActivity for the tapped
 * one. Each array entry holds a title before its first comma and more text after it. The row shows
 * only the title, while the whole entry is passed on as the "content" extra for the next screen to
 * split.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity;
import com.taldedor.intelligentparty.base.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ItemListAdapter;
import unnamed.ViewHolder;

/**
 * 虚拟浏览分类界面
 */
public class VRCategoryActivity extends BaseActivity {
    @BindView(R.id.lv_vr_category)
    ListView gvVRCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Kept as a field so the click listener can map a row position back to its full entry.
     */
    private String[] categoryNames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vr_category;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("虚拟浏览");
        categoryNames = getResources().getStringArray(R.array.vr_names);
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, new ArrayList<>(Arrays.asList(categoryNames)), R.layout.item_vr_category);
        gvVRCategory.setAdapter(categoryAdapter);
        gvVRCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VRCategoryActivity.this, VirtualBrowsingActivity.class);
                // The full entry is sent, not just the title, because VirtualBrowsingActivity
                // reads both parts from it.
                intent.putExtra("content", categoryNames[position]);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void closeActivity(View view) {
        this.finish();
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    class CategoryAdapter extends ItemListAdapter<String> {

        public CategoryAdapter(Context context, List<String> list, int... layout) {
            super(context, list, layout);
        }

        @Override
        public void bindView(ViewHolder holder, int pos, String data) {
            // An entry without a comma makes indexOf return -1 and substring throw, so every entry
            // must contain one; "A,B" shows "A".
            holder.setText2(R.id.tv_vr_category_title, data.substring(0, data.indexOf(",")));
        }
    }

}
