/*
 * Hosts three meeting tabs under a title bar that has a search icon and a "more" icon. setupTabs
 * reuses any fragments the fragment manager has already restored, or else keeps the fresh
 * instances held in the fields, and gives the first two fragments a jumpType argument of "1". The
 * page listener keeps pageIndex (1-based) in step with the visible tab, and it shows the more icon
 * only on the second tab. The search icon opens the report search on tab 3; on the other tabs it
 * starts the filter screen with request code 200, seeded from the current tab's filter values, and
 * onActivityResult writes the returned values back into that tab's fragment through applyFilter.
 * The more icon opens a popup of three meeting types, and picking one starts AddMeetSystemActivity
 * with that type.
 */
package com.taldedor.intelligentparty.view.branch_meet.activity;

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
import com.taldedor.intelligentparty.view.branch_meet.fragment.BranchMeetingCollectFragment;
import com.taldedor.intelligentparty.view.branch_meet.fragment.BranchMeetingPublishFragment;
import com.taldedor.intelligentparty.view.branch_meet.fragment.BranchMeetingReportFragment;
import com.taldedor.intelligentparty.view.meet.activity.AddMeetSystemActivity;
import com.taldedor.intelligentparty.view.meeting_manage.activity.MeetReportSearchActivity;
import com.taldedor.intelligentparty.view.meeting_part_manage.activity.MeetingFilterActivity;
import com.taldedor.intelligentparty.view.meeting_manage.bean.MsgBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import unnamed.MsgAdapter;
import com.jaeger.library.StatusBarUtil;

public class BranchMeetManageActivity extends BaseActivity2 {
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
     * Tab number counted from 1: 1 is the list fragment, 2 the publish fragment and 3 the report
     * fragment. It starts at 1 to match the first tab shown at start, before any page change has
     * been reported.
     */
    private int pageIndex = 1;
    /**
     * Created eagerly, but setupTabs may replace these with restored instances so that the pager,
     * the filter getters and applyFilter all address the fragments that are actually attached.
     */
    BranchMeetingCollectFragment collectFragment = new BranchMeetingCollectFragment();
    BranchMeetingPublishFragment publishFragment = new BranchMeetingPublishFragment();
    BranchMeetingReportFragment reportFragment = new BranchMeetingReportFragment();

    @Override
    public void initView() {
        // Light mode gives dark status-bar icons, which the white status bar set next needs; the
        // trailing 0 is the alpha passed to StatusBarUtil.
        StatusBarUtil.setLightMode(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        // The search icon shows on every tab, while the more icon stays hidden until the listener
        // in initListener reports the second tab.
        ivIcon.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.GONE);
        ivIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sousuo));
        tvTitle.setText("支部会议");
        setupTabs();
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("会议列表");
        titles.add("发布会议");
        titles.add("会议报告");
        // A single Bundle instance is shared by both fragments that receive it; the report
        // fragment gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("jumpType", "1");
        // After the activity is recreated, the fragment manager already holds the pager's
        // fragments. Adopting them here keeps the fields pointing at the visible instances, so
        // filter values written by applyFilter reach the list that is on screen.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof BranchMeetingCollectFragment) {
                collectFragment = (BranchMeetingCollectFragment) restored;
            } else if (restored instanceof BranchMeetingPublishFragment) {
                publishFragment = (BranchMeetingPublishFragment) restored;
            } else if (restored instanceof BranchMeetingReportFragment) {
                reportFragment = (BranchMeetingReportFragment) restored;
            }
        }
        // Only fragments without arguments get the bundle, so a restored fragment keeps the
        // arguments it already has.
        if (collectFragment.getArguments() == null) {
            collectFragment.setArguments(bundle);
        }
        if (publishFragment.getArguments() == null) {
            publishFragment.setArguments(bundle);
        }
        // The order here fixes the tab order, and it must match the titles list and the 1..3
        // meaning of pageIndex.
        fragments.add(collectFragment);
        fragments.add(publishFragment);
        fragments.add(reportFragment);

        vpViewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab labels come from the titles that the adapter was given.
        tlTabLayout.setupWithViewPager(vpViewPager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager positions 0..2 map to pageIndex 1..3. For example, position 1 gives
                // pageIndex 2, the publish tab, which is the only tab that shows the more icon.
                pageIndex = position + 1;
                if (position == 1) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * One handler serves all three views that the ViewBinding class wires to it; the empty default
     * ignores any other id.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                showPopupMenu();
                break;
            case R.id.iv_icon2:
                // The report tab goes to the report search; tabs 1 and 2 go to the filter screen.
                if (pageIndex == 3) {
                    // The search lists the meeting reports' kind (44), as the report tab does.
                    MeetReportSearchActivity.C_TYPE = "44";
                    MeetReportSearchActivity.open(this);
                } else {
                    // The getters read the current tab's fragment. Only non-null values become
                    // extras, so a filter field that is unset reaches the filter screen as a
                    // missing extra.
                    Intent intent = new Intent(this, MeetingFilterActivity.class);
                    intent.putExtra("jumpType", "2");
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

                    // Request code 200 is the one onActivityResult checks for before applying the
                    // filter.
                    startActivityForResult(intent, 200);
                }
                break;
        }
    }

    /**
     * Only stores the values on the fragment of the tab that is current when the result arrives;
     * on tab 3 nothing is stored. A missing extra arrives as null and clears that field. No load
     * starts here: the fragment picks the values up on its next loadMeetings, such as the auto
     * refresh its onResume starts when this screen returns from the filter screen.
     */
    private void applyFilter(String typeId, String typeName, String startTime, String searchStr, String endTime) {
        if (pageIndex == 1) {
            collectFragment.typeId = (typeId);
            collectFragment.typeName = (typeName);
            collectFragment.startTime = (startTime);
            collectFragment.searchStr = (searchStr);
            collectFragment.endTime = (endTime);
        } else if (pageIndex == 2) {
            publishFragment.typeId = (typeId);
            publishFragment.typeName = (typeName);
            publishFragment.startTime = (startTime);
            publishFragment.searchStr = (searchStr);
            publishFragment.endTime = (endTime);
        }
    }

    /**
     * This getter and the four after it return the current tab's value for one filter field, or
     * null for pageIndex 3 or any other value.
     */
    private String getTypeId() {
        if (pageIndex == 1) {
            return collectFragment.typeId;
        } else if (pageIndex == 2) {
            return publishFragment.typeId;
        }
        return null;
    }

    private String getTypeName() {
        if (pageIndex == 1) {
            return collectFragment.typeName;
        } else if (pageIndex == 2) {
            return publishFragment.typeName;
        }
        return null;
    }

    private String getStartTime() {
        if (pageIndex == 1) {
            return collectFragment.startTime;
        } else if (pageIndex == 2) {
            return publishFragment.startTime;
        }
        return null;
    }

    private String getEndTime() {
        if (pageIndex == 1) {
            return collectFragment.endTime;
        } else if (pageIndex == 2) {
            return publishFragment.endTime;
        }
        return null;
    }

    private String getSearchStr() {
        if (pageIndex == 1) {
            return collectFragment.searchStr;
        } else if (pageIndex == 2) {
            return publishFragment.searchStr;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing intent leaves the current filter unchanged.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            applyFilter(
                    data.getStringExtra("typeId"),
                    data.getStringExtra("typeName"),
                    data.getStringExtra("startTime"),
                    data.getStringExtra("searchStr"),
                    data.getStringExtra("endTime")
            );
        }
    }

    private void showPopupMenu() {
        // The window's attribute object is captured once and shared by both listeners below, which
        // restore the alpha of 1.0 after the popup has dimmed the window to 0.5.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        List<MsgBean> list = new ArrayList<>();
        // Each entry carries an icon, a label and a type id; the click handler passes the label as
        // typeName and the id as typeId.
        list.add(new MsgBean(R.mipmap.icon_zhibuweiyuanhui, "支部委员会", "2"));
        list.add(new MsgBean(R.mipmap.icon_dangxiaozuhui, "党小组会", "3"));
        list.add(new MsgBean(R.mipmap.icon_dangyuandahui, "党员大会", "1"));
        View view = getLayoutInflater().inflate(R.layout.popupwindow, null);
        // Width is a fixed 450 px, and height is 45 dp per row. For example, 3 rows give 135 dp,
        // which DimensionUtil converts to pixels.
        PopupWindow popupWindow = new PopupWindow(view, 450, DimensionUtil.dip2px(this, list.size() * 45));
        ListView listView = view.findViewById(R.id.lv_msg);
        listView.setAdapter(new MsgAdapter(this, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Reads the entry back from the adapter by position, which relies on MsgAdapter
                // returning a MsgBean from getItemAtPosition.
                MsgBean item = (MsgBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(BranchMeetManageActivity.this, AddMeetSystemActivity.class);
                intent.putExtra("typeName", item.getText());
                intent.putExtra("typeId", item.getTypeId());
                startActivity(intent);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // the popup, or the back key, dismiss it, and that dismissal goes through the dismiss
        // listener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(ivMore, 0, 0);
        // Dims the activity window only after the popup is shown; the window stays at half opacity
        // until an item is picked or the popup is dismissed.
        params.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * The layout must contain every id that BranchMeetManageActivity_ViewBinding looks up, or the
     * binding throws.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_branch_meet_manage;
    }
}
