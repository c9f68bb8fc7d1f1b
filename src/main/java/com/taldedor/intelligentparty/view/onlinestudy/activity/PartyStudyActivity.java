/*
 * Shows a study menu screen with a title, a banner image and a grid of module tiles, where each
 * tile opens another activity. initData fills moduleList with five fixed modules and then attaches
 * a MyAdapter. The adapter reads moduleList by position to draw each tile and to pick what a tap
 * on it opens. Each ViewHolder binds a cell's views once, and the holder is reused through the
 * view's tag.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyStudyModuleBean;

import java.util.ArrayList;
import java.util.List;

public class PartyStudyActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.gv_list)
    GridView gvList;
    /**
     * Shared with MyAdapter, which takes its count and each tile's data from this list by
     * position.
     */
    private List<PartyStudyModuleBean> moduleList = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setText("党员学习");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        ivImage.setImageResource(R.mipmap.icon_zhuantitupian);
        // Filled before the adapter is attached, so getCount already returns 5 when the grid first
        // asks.
        loadModules();
        gvList.setAdapter(new MyAdapter());
    }

    private void loadModules() {
        // Insertion order here is the tiles' order in the grid.
        moduleList.add(new PartyStudyModuleBean("视频资料", R.mipmap.icon_shipinziliao, true, VideoResourceActivity.class));
        moduleList.add(new PartyStudyModuleBean("文件资料", R.mipmap.icon_wenjianziliao, true, FileResourceActivity.class));
        moduleList.add(new PartyStudyModuleBean("我的收藏", R.mipmap.icon_wodeshoucang, false, MyCollectionActivity.class));
        moduleList.add(new PartyStudyModuleBean("浏览历史", R.mipmap.icon_liulanlishi, false, ResourceBrowsingHistoryActivity.class));
        moduleList.add(new PartyStudyModuleBean("我的心得", R.mipmap.icon_wodexinde, false, FeelingsListActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_party_study;
    }

    @OnClick(R.id.img_back)
    public void close() {
        finish();
    }

    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return moduleList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            // A new cell is inflated and gets a holder stored as its tag; a recycled cell takes
            // the holder from its tag, which skips the view lookups.
            if (view == null) {
                view = LayoutInflater.from(PartyStudyActivity.this).inflate(R.layout.item_party_study_module, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Visibility is set in both branches because a recycled cell may still carry the
            // previous tile's badge state.
            if (moduleList.get(position).hasScore) {
                holder.ivScoreImage.setVisibility(View.VISIBLE);
            } else {
                holder.ivScoreImage.setVisibility(View.GONE);
            }
            holder.ivIcon.setImageResource(moduleList.get(position).icon);
            holder.tvName.setText(moduleList.get(position).name);
            // Reusing a cell replaces its earlier listener, and the captured final position makes
            // the tap open the activity of the tile now shown.
            holder.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(PartyStudyActivity.this, moduleList.get(position).clazz));
                }
            });

            return view;
        }

        class ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_score_image)
            ImageView ivScoreImage;
            @BindView(R.id.fl_layout)
            FrameLayout frameLayout;

            ViewHolder(View view) {
                // Fills the four fields by id, so every one of them must exist in
                // item_party_study_module.
                ButterKnife.bind(this, view);
            }
        }
    }
}
