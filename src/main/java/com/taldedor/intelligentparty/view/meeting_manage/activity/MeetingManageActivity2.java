/*
 * Hosts a tabbed meeting screen whose tabs come from a module list passed in the launching intent,
 * with a fixed three-tab layout used when that list yields nothing. initView filters the list into
 * menuItems, then setupTabs builds the pager, so menuItems index equals pager position. The page
 * listener tracks currentPosition, which decides both whether the add button shows and which
 * fragment the search button reads and writes filter values on. Filter values go out to
 * MeetingFilterActivity and come back through onActivityResult into the selected fragment's
 * fields. The add button opens a popup of meeting types that launches AddMeetingActivity.
 */
package com.taldedor.intelligentparty.view.meeting_manage.activity;

import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingFilterActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.view.meeting_manage.bean.MsgBean;
import com.taldedor.intelligentparty.view.meeting_manage.fragment.MeetingCollectFragment2;
import com.taldedor.intelligentparty.view.meeting_manage.fragment.MeetingPublishFragment2;
import com.taldedor.intelligentparty.view.meeting_manage.fragment.MeetingReportFragment;
import com.taldedor.intelligentparty.view.thought.activity.AddMeetingActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.MsgAdapter;
import com.jaeger.library.StatusBarUtil;

public class MeetingManageActivity2 extends BaseActivity2 {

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
     * One instance of each fragment lives for the whole activity; the pager and the filter getters
     * and setters all touch these same objects, so filter values written here are the ones that
     * fragment holds.
     */
    MeetingCollectFragment2 collectFragment = new MeetingCollectFragment2();
    MeetingPublishFragment2 publishFragment = new MeetingPublishFragment2();
    MeetingReportFragment reportFragment = new MeetingReportFragment();

    /**
     * Holds only the accepted module entries, in intent order; since each becomes exactly one tab,
     * its index matches the pager position used by every lookup below.
     */
    private List<MoreModuleBean.ModuleChildren> menuItems;
    /**
     * Starts at 0, matching the first page, because onPageSelected is not called for the initial
     * page.
     */
    private int currentPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_meeting_manage_2;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        menuItems = new ArrayList<>();
        // The unchecked cast assumes the "list" extra holds ModuleChildren; a missing extra gives
        // null and leaves menuItems empty.
        List<MoreModuleBean.ModuleChildren> children = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        if (children != null && children.size() > 0) {
            for (MoreModuleBean.ModuleChildren child : children) {
                // An entry is kept only if it has a name and its id is one of the three known ids;
                // anything else is dropped so it can never produce a tab without a fragment.
                if (child.modularName != null && ("menu-M009013001".equals(child.modularId)
                        || "menu-M009013002".equals(child.modularId) || "menu-M009013003".equals(child.modularId))) {
                    menuItems.add(child);
                }
            }
        }

        // Dark status-bar icons over a white bar, with alpha 0 so the color is fully opaque.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(MeetingManageActivity2.this, getResources().getColor(R.color.white), 0);
        ivIcon.setVisibility(View.VISIBLE);
        // Set here because onPageSelected does not fire for the first page. Only the publish
        // tab shows this button.
        ivMore.setVisibility(menuItems.size() > 0 && "menu-M009013002".equals(menuItems.get(0).modularId) ? View.VISIBLE : View.GONE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        // A caller-supplied "name" extra overrides the default title.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            tvTitle.setText(name);
        } else {
            tvTitle.setText("会议管理");
        }
        setupTabs();
    }

    /**
     * Builds parallel title and fragment lists and hands them to the pager adapter; the two lists
     * must stay the same length and order, or titles would label the wrong pages.
     */
    private void setupTabs() {
        List<String> title = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // With no accepted entries, the fixed order is collect, publish, report, which is why
        // positions 0, 1 and 2 are hard-coded in the fallback branches below.
        if (menuItems.size() == 0) {
            title.add("会议列表");
            title.add("发布会议");
            title.add("会议报告");
            fragments.add(collectFragment);
            fragments.add(publishFragment);
            fragments.add(reportFragment);
        } else {
            for (int i = 0; i < menuItems.size(); i++) {

                // Every entry already passed the name and id check in initView, so each adds one
                // title and one fragment; for example entries with ids ending 003 then 001 give
                // report at position 0 and collect at position 1.
                if (menuItems.get(i).modularName != null) {
                    title.add(menuItems.get(i).modularName);
                    if ("menu-M009013001".equals(menuItems.get(i).modularId)) {
                        fragments.add(collectFragment);
                    } else if ("menu-M009013002".equals(menuItems.get(i).modularId)) {
                        fragments.add(publishFragment);
                    } else if ("menu-M009013003".equals(menuItems.get(i).modularId)) {
                        fragments.add(reportFragment);
                    }
                }
            }
        }
        FragmentTitlePagerAdapter pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, title);
        vpViewPager.setAdapter(pagerAdapter);
        // Links tab clicks and swipes to the pager and takes tab labels from the adapter's titles.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before the visibility check so later search clicks and filter results
                // target this tab.
                currentPosition = position;
                // The add button shows only on the publish tab: found by id when menuItems drives
                // the tabs, or at fixed position 1 in the fallback layout.
                if (menuItems.size() > 0) {
                    if ("menu-M009013002".equals(menuItems.get(position).modularId)) {
                        ivMore.setVisibility(View.VISIBLE);
                    } else {
                        ivMore.setVisibility(View.GONE);
                    }
                } else {
                    if (position == 1) {
                        ivMore.setVisibility(View.VISIBLE);
                    } else {
                        ivMore.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Back closes the screen, the add button opens the meeting-type popup, and the search icon
     * opens a search or filter screen depending on the selected tab.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showPopupMenu();
                break;
            case R.id.iv_icon2:
                // The report tab opens its own search screen; any other tab opens the filter
                // screen preloaded with the current fragment's values, and null values are simply
                // left out of the intent.
                if (menuItems.size() > 0) {
                    if ("menu-M009013003".equals(menuItems.get(currentPosition).modularId)) {
                        MeetReportSearchActivity.open(this);
                    } else {
                        Intent intent = new Intent(this, MeetingFilterActivity.class);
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
                        // Request code 200 is the one onActivityResult checks before applying
                        // returned filters.
                        startActivityForResult(intent, 200);
                    }
                } else {
                    // In the fixed layout the report tab is position 2.
                    if (currentPosition == 2) {
                        MeetReportSearchActivity.open(this);
                    } else {
                        Intent intent = new Intent(this, MeetingFilterActivity.class);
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
                        startActivityForResult(intent, 200);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Copies filter values into the selected tab's fragment fields; the report tab matches neither
     * branch, so values are discarded there. Each value is assigned as received, so a null from
     * the result clears that field.
     */
    private void setFilterParams(String typeId, String typeName, String startTime, String searchStr, String endTime) {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                collectFragment.typeId = typeId;
                collectFragment.typeName = typeName;
                collectFragment.startTime = startTime;
                collectFragment.searchStr = searchStr;
                collectFragment.endTime = endTime;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                publishFragment.typeId = typeId;
                publishFragment.typeName = typeName;
                publishFragment.startTime = startTime;
                publishFragment.searchStr = searchStr;
                publishFragment.endTime = endTime;
            }
        } else {
            if (currentPosition == 0) {
                collectFragment.typeId = typeId;
                collectFragment.typeName = typeName;
                collectFragment.startTime = startTime;
                collectFragment.searchStr = searchStr;
                collectFragment.endTime = endTime;
            } else if (currentPosition == 1) {
                publishFragment.typeId = typeId;
                publishFragment.typeName = typeName;
                publishFragment.startTime = startTime;
                publishFragment.searchStr = searchStr;
                publishFragment.endTime = endTime;
            }
        }

    }

    /**
     * Each getter resolves the selected tab the same way setFilterParams does and returns that
     * fragment's field; on the report tab it falls through to null, so no extra is sent. With
     * menuItems empty and currentPosition 1, publishFragment.typeId is returned.
     */
    private String getTypeId() {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                return collectFragment.typeId;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                return publishFragment.typeId;
            }
        } else {
            if (currentPosition == 0) {
                return collectFragment.typeId;
            } else if (currentPosition == 1) {
                return publishFragment.typeId;
            }
        }
        return null;
    }

    /**
     * Same tab lookup as getTypeId, returning the type name.
     */
    private String getTypeName() {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                return collectFragment.typeName;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                return publishFragment.typeName;
            }
        } else {
            if (currentPosition == 0) {
                return collectFragment.typeName;
            } else if (currentPosition == 1) {
                return publishFragment.typeName;
            }
        }
        return null;
    }

    /**
     * Same tab lookup as getTypeId, returning the start time.
     */
    private String getStartTime() {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                return collectFragment.startTime;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                return publishFragment.startTime;
            }
        } else {
            if (currentPosition == 0) {
                return collectFragment.startTime;
            } else if (currentPosition == 1) {
                return publishFragment.startTime;
            }
        }
        return null;
    }

    /**
     * Same tab lookup as getTypeId, returning the end time.
     */
    private String getEndTime() {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                return collectFragment.endTime;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                return publishFragment.endTime;
            }
        } else {
            if (currentPosition == 0) {
                return collectFragment.endTime;
            } else if (currentPosition == 1) {
                return publishFragment.endTime;
            }
        }
        return null;
    }

    /**
     * Same tab lookup as getTypeId, returning the search text.
     */
    private String getSearchStr() {
        if (menuItems.size() > 0) {
            if ("menu-M009013001".equals(menuItems.get(currentPosition).modularId)) {
                return collectFragment.searchStr;
            } else if ("menu-M009013002".equals(menuItems.get(currentPosition).modularId)) {
                return publishFragment.searchStr;
            }
        } else {
            if (currentPosition == 0) {
                return collectFragment.searchStr;
            } else if (currentPosition == 1) {
                return publishFragment.searchStr;
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the filter request with data is applied; a cancel leaves
        // the previous filters in place.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String typeId = data.getStringExtra("typeId");
                String typeName = data.getStringExtra("typeName");
                String startTime = data.getStringExtra("startTime");
                String searchStr = data.getStringExtra("searchStr");
                String endTime = data.getStringExtra("endTime");
                setFilterParams(typeId, typeName, startTime, searchStr, endTime);
            }
        }
    }

    /**
     * Shows a drop-down of seven fixed meeting types under the add button and dims the window
     * while it is open.
     */
    private void showPopupMenu() {
        // This is the window's own attribute object, captured once; changes take effect only when
        // passed back through setAttributes, which both listeners below do after resetting alpha.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        List<MsgBean> msgBeanList = new ArrayList<>();
        msgBeanList.add(new MsgBean(R.mipmap.icon_dangxiaozuhui, "党小组会", "3"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_zhibuweiyuanhui, "支部委员会", "2"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_dangyuandahui, "党员大会", "1"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_dangweigongzuobaogao, "支委工作报告", "6"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_zhibushenghuohui, "支部生活会", "7"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_zhongxinzuhui, "中心组会", "8"));
        msgBeanList.add(new MsgBean(R.mipmap.icon_qitahuiyi, "其他会议", "5"));
        View popupWindow = getLayoutInflater().inflate(R.layout.popupwindow, null);
        // Width is 450 px; height comes from the item count times 45, so seven items pass 315 to
        // DimensionUtil.dip2px.
        PopupWindow window = new PopupWindow(popupWindow, 450, DimensionUtil.dip2px(this, msgBeanList.size() * 45));
        ListView listView = popupWindow.findViewById(R.id.lv_msg);
        listView.setAdapter(new MsgAdapter(this, msgBeanList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item closes the popup, restores full window alpha and opens the
                // add-meeting screen for that item's type id.
                if (window.isShowing()) {
                    window.dismiss();
                }
                attr.alpha = 1.0f;
                getWindow().setAttributes(attr);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                MsgBean msgBean = (MsgBean) parent.getItemAtPosition(position);

                // The second argument is null and the last is the fixed string "1"; the type id
                // comes from the tapped MsgBean.
                AddMeetingActivity.open(
                        MeetingManageActivity2.this,
                        null,
                        msgBean.getTypeId(),
                        "1"
                );
            }
        });
        // Any dismissal, including a tap outside, restores alpha 1.0 so the screen does not stay
        // dimmed.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attr.alpha = 1.0f;
                getWindow().setAttributes(attr);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        // Focusable plus outside-touchable, together with the background set just above, lets taps
        // outside close the popup and fire the dismiss listener.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAsDropDown(ivMore, 0, 0);
        // Dimming is applied after the popup is shown; alpha 0.5 stays until a dismissal or item
        // click resets it.
        attr.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attr);
    }


}
