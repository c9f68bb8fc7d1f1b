/*
 * Shows party-class management as three tabs: a list, a publish page and a report page, all held
 * in a ViewPager. A 1-based currentPage follows the selected tab. The search icon opens report
 * search on the third tab. On the other tabs it opens MeetingFilterActivity with the current tab's
 * filter values, and the values returned are written back into that tab's fragment fields. The
 * more icon is visible only on the second tab. It opens a popup of two meeting kinds that launches
 * AddMeetingActivity, and it dims the window while the popup is shown.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.activity;

import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportSearchActivity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.meeting_part_manage.bean.MsgBean;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingCollectFragment2;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingPublishFragment2;
import com.taldedor.intelligentparty.view.meeting_part_manage.fragment.MeetingReportFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.MeetingPartMsgAdapter;
import com.jaeger.library.StatusBarUtil;

public class PartyMeetingManageActivity2 extends BaseActivity2 {
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 当前页
     */
    private int currentPage = 1;

    /**
     * The fragments are created with the activity and kept as fields. The filter getters and
     * applyFilterParams therefore work on the same instances that the pager shows.
     */
    MeetingCollectFragment2 collectFragment = new MeetingCollectFragment2();
    MeetingPublishFragment2 publishFragment = new MeetingPublishFragment2();
    MeetingReportFragment reportFragment = new MeetingReportFragment();

    @Override
    public void initView() {
        StatusBarUtil.setTranslucent(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        ivIcon.setVisibility(View.VISIBLE);
        // The more icon starts hidden because the first tab is the list tab, and the icon is shown
        // only on the publish tab.
        ivMore.setVisibility(View.GONE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        tvTitle.setText("党课管理");
        setupViewPager();

    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping to position 1 sets currentPage to 2 and shows the more
                // icon. Position 2 sets it to 3 and hides the icon.
                currentPage = position + 1;
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                if (currentPage == 3) {
                    MeetReportSearchActivity.C_TYPE = "51"; // the party-class reports' kind, as the report tab lists them
                    // C_TYPE is static, so the value set above stays in effect for later opens of
                    // the search screen.
                    MeetReportSearchActivity.open(this);
                } else {
                    Intent intent = new Intent(this, MeetingFilterActivity.class);
                    // Only non-null values are added, so the filter screen finds no extra for a
                    // field that has not been set yet.
                    if (getTypeId() != null) {
                        intent.putExtra("typeId", getTypeId());
                    }
                    if (getTypeName() != null) {
                        intent.putExtra("typeName", getTypeName());
                    }
                    if (getStartTime() != null) {
                        intent.putExtra("startTime", getStartTime());
                    }
                    if (getSearchStr() != null) {
                        intent.putExtra("searchStr", getSearchStr());
                    }
                    if (getEndTime() != null) {
                        intent.putExtra("endTime", getEndTime());
                    }
                    // The result comes back in onActivityResult under the same request code.
                    startActivityForResult(intent, REQUEST_CODE_FILE);
                }
                break;
            case R.id.iv_more:
                showPopupMenu();
                break;
        }
    }

    /**
     * On page 1 the type id goes into meetingType. On page 2 it goes into categoryId. Page 3 has
     * no filter fields and is left unchanged.
     */
    private void applyFilterParams(String typeId, String typeName, String startTime, String searchStr, String endTime) {
        if (currentPage == 1) {
            collectFragment.meetingType = typeId;
            collectFragment.typeName = typeName;
            collectFragment.startTime = startTime;
            collectFragment.keyword = searchStr;
            collectFragment.endTime = endTime;
        } else if (currentPage == 2) {
            publishFragment.categoryId = typeId;
            publishFragment.typeName = typeName;
            publishFragment.startTime = startTime;
            publishFragment.keyword = searchStr;
            publishFragment.endTime = endTime;
        }
    }

    /**
     * The getters use the same per-page field mapping as applyFilterParams and return null on page
     * 3.
     */
    private String getTypeId() {
        if (currentPage == 1) {
            return collectFragment.meetingType;
        } else if (currentPage == 2) {
            return publishFragment.categoryId;
        }
        return null;
    }

    private String getTypeName() {
        if (currentPage == 1) {
            return collectFragment.typeName;
        } else if (currentPage == 2) {
            return publishFragment.typeName;
        }
        return null;
    }

    private String getStartTime() {
        if (currentPage == 1) {
            return collectFragment.startTime;
        } else if (currentPage == 2) {
            return publishFragment.startTime;
        }
        return null;
    }

    private String getEndTime() {
        if (currentPage == 1) {
            return collectFragment.endTime;
        } else if (currentPage == 2) {
            return publishFragment.endTime;
        }
        return null;
    }

    private String getSearchStr() {
        if (currentPage == 1) {
            return collectFragment.keyword;
        } else if (currentPage == 2) {
            return publishFragment.keyword;
        }
        return null;
    }

    private void setupViewPager() {
        List<String> list = new ArrayList<>();
        List<Fragment> list1 = new ArrayList<>();
        list.add("党课列表");
        list.add("发布党课");
        list.add("党课报告");
        // One empty Bundle instance is given as arguments to both the list fragment and the
        // publish fragment.
        Bundle bundle = new Bundle();
        collectFragment.setArguments(bundle);
        publishFragment.setArguments(bundle);
        list1.add(collectFragment);
        list1.add(publishFragment);
        list1.add(reportFragment);
        // Titles and fragments are matched by index, so the two lists must stay in the same order.
        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), list1, list));
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    /**
     * This request code links the filter screen's result back to this activity.
     */
    private static final int REQUEST_CODE_FILE = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled result and null data are all ignored, and the current
        // filter is kept.
        if (requestCode == REQUEST_CODE_FILE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    applyFilterParams(data.getStringExtra("typeId"), data.getStringExtra("typeName"), data.getStringExtra("startTime"), data.getStringExtra("searchStr"), data.getStringExtra("endTime"));
                }
            }
        }

    }


    private void showPopupMenu() {
        // One LayoutParams object is changed in place. Its alpha is 0.5 while the popup shows and
        // is set back to 1 when an item is tapped or the popup is dismissed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        List<MsgBean> list = new ArrayList<>();
        list.add(new MsgBean(R.mipmap.icon_dangxiaozuhui, "党课", "4"));
        list.add(new MsgBean(R.mipmap.icon_dangyuandahui, "在线学习党课", "11"));
        View view = getLayoutInflater().inflate(R.layout.popupwindow, null);
        // The width is 160dp and the height is 40dp per item, so the two entries give 80dp.
        PopupWindow popupWindow = new PopupWindow(view, DimensionUtil.dip2px(this, 160f), DimensionUtil.dip2px(this, 40 * list.size()));
        ListView listView = view.findViewById(R.id.lv_msg);
        listView.setAdapter(new MeetingPartMsgAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing the popup also runs the dismiss listener, so the alpha is restored
                // twice. This has no further effect.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                params.alpha = 1f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                MsgBean item = (MsgBean) parent.getItemAtPosition(position);
                // The tapped MsgBean's type id is passed to AddMeetingActivity.open, so each entry
                // opens the add screen for its own kind.
                AddMeetingActivity.open(PartyMeetingManageActivity2.this, null, item.getTypeId(), "1");
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // 设置PopupWindow可获取焦点
        popupWindow.setFocusable(true);
        // 设置点击PopupWindow外部区域可关闭
        popupWindow.setOutsideTouchable(true);
        // update applies the background, focus and outside-touch settings before the popup is
        // shown.
        popupWindow.update();
        popupWindow.showAsDropDown(ivMore, 0, 0);
        // Dimming is applied after showAsDropDown, so the popup is already on screen when the
        // window behind it fades.
        params.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage_2;
    }
}
