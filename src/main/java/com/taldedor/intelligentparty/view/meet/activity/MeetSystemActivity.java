/*
 * Hosts a tabbed screen with a list fragment, a publish fragment and a report fragment, all
 * sharing one argument bundle that carries jumpType. The tabs come from the "list" extra, filtered
 * to three known modularIds; when none match, a fixed three-tab order is used instead. initView
 * fills moduleList and jumpType, and setupTabs depends on both being set first. The page listener
 * and the click handlers map the current pager index back through moduleList, or through the fixed
 * order, to choose which header icons show and which fragment method runs. The more icon opens a
 * dropdown of types loaded from the server.
 */
package com.taldedor.intelligentparty.view.meet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.MoreModuleBean;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.meet.adapter.MeetSystemTypeAdapter;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemTypeBean;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemListFragment;
import com.taldedor.intelligentparty.view.meet.fragment.MeetSystemReportFragment;
import com.taldedor.intelligentparty.view.meet.fragment.PublishMeetSystemFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.ResultCallback;
import unnamed.RetrofitClient;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

public class MeetSystemActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.stl_tab_layout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Filled by setupTabs in tab order. Whenever moduleList is non-empty, index i here matches
     * moduleList index i, which the click and page handlers rely on when they cast
     * fragments.get(currentItem).
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    private String jumpType;
    /**
     * Holds only entries whose modularId is one of the three known values, so its size equals the
     * number of tabs. An empty list means the fixed default order is in use.
     */
    private List<MoreModuleBean.ModuleChildren> moduleList;

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        moduleList = new ArrayList<>();
        // The extra is cast unchecked. A missing extra gives null, which leaves moduleList empty
        // and later selects the default tabs.
        List<MoreModuleBean.ModuleChildren> list = (List<MoreModuleBean.ModuleChildren>) getIntent().getSerializableExtra("list");
        // Only entries with one of the three known modularIds are kept, so every tab has a fragment.
        if (list != null && list.size() > 0) {
            for (MoreModuleBean.ModuleChildren child : list) {
                if ("menu-M009013001".equals(child.modularId) || "menu-M009013002".equals(child.modularId)
                        || "menu-M009013003".equals(child.modularId)) {
                    moduleList.add(child);
                }
            }
        }
        // Kept in a field so setupTabs can pass it to every fragment. Any value other than "1" or
        // "2" leaves the title text unchanged.
        jumpType = getIntent().getStringExtra("jumpType");
        if ("1".equals(jumpType)) {
            tvTitle.setText("会议系统");
        } else if ("2".equals(jumpType)) {
            tvTitle.setText("党课系统");
        }
        ivIcon2.setImageResource(R.mipmap.icon_sousuo);

    }

    @Override
    public void initListener() {
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is used directly as a moduleList index, which works because
                // moduleList and the pager have the same length. The first known modularId shows
                // only the search icon, the second shows both icons, and the third hides both.
                if (moduleList.size() > 0) {
                    String modularId = moduleList.get(position).modularId;
                    if ("menu-M009013001".equals(modularId)) {
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    } else if ("menu-M009013002".equals(modularId)) {
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    } else if ("menu-M009013003".equals(modularId)) {
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.GONE);
                    }
                } else {
                    // With no module list, positions 0, 1 and 2 follow the default list, publish
                    // and report order and get the same icon sets as the matching modularIds.
                    if (position == 0) {
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        ivMore.setVisibility(View.VISIBLE);
                        ivIcon2.setVisibility(View.VISIBLE);
                    } else if (position == 2) {
                        ivMore.setVisibility(View.GONE);
                        ivIcon2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {
        setupTabs();
    }

    private void setupTabs() {
        //        会议系统 1  党课系统 2
        Bundle bundle = new Bundle();
        // All three fragments receive this same bundle, so each one sees the same jumpType.
        bundle.putString("jumpType", jumpType);
        //会议列表
        MeetSystemListFragment fragment1 = new MeetSystemListFragment();
        fragment1.setArguments(bundle);
        PublishMeetSystemFragment publishMeetSystemFragment = new PublishMeetSystemFragment();
        publishMeetSystemFragment.setArguments(bundle);
        MeetSystemReportFragment systemReportFragment = new MeetSystemReportFragment();
        systemReportFragment.setArguments(bundle);
        // Example: if moduleList holds the second and third known modularIds, titles has two
        // entries, fragments becomes [publish, report], and the first tab shows both icons.
        if (moduleList.size() != 0) {
            titles = new String[moduleList.size()];
            for (int i = 0; i < moduleList.size(); i++) {
                // A null modularName leaves that slot of titles null instead of skipping the tab,
                // so titles and fragments keep the same length.
                if (moduleList.get(i).modularName != null) {
                    titles[i] = moduleList.get(i).modularName;
                }
                if ("menu-M009013001".equals(moduleList.get(i).modularId)) {
                    fragments.add(fragment1);
                } else if ("menu-M009013002".equals(moduleList.get(i).modularId)) {
                    fragments.add(publishMeetSystemFragment);
                } else if ("menu-M009013003".equals(moduleList.get(i).modularId)) {
                    fragments.add(systemReportFragment);
                }
            }
            // Sets the icons for the first tab shown on entry, using the same mapping that
            // onPageSelected applies later.
            if (moduleList.size() > 0) {
                String modularId = moduleList.get(0).modularId;
                if ("menu-M009013001".equals(modularId)) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.VISIBLE);
                } else if ("menu-M009013002".equals(modularId)) {
                    ivMore.setVisibility(View.VISIBLE);
                    ivIcon2.setVisibility(View.VISIBLE);
                } else if ("menu-M009013003".equals(modularId)) {
                    ivMore.setVisibility(View.GONE);
                    ivIcon2.setVisibility(View.GONE);
                }
            }
        } else {
            // Fallback when no known module was passed. The titles depend on jumpType, the
            // fragments use the fixed list, publish, report order, and the icons are set for the
            // first tab.
            if ("1".equals(jumpType)) {
                titles = new String[]{"会议列表", "发布列表", "会议报告"};
            } else if ("2".equals(jumpType)) {
                titles = new String[]{"党课列表", "发布党课", "党课报告"};
            }
            fragments.add(fragment1);
            fragments.add(publishMeetSystemFragment);
            fragments.add(systemReportFragment);
            ivMore.setVisibility(View.GONE);
            ivIcon2.setVisibility(View.VISIBLE);
        }

        // Tab i shows titles[i] over fragments.get(i), so both must be in the same order and have
        // the same length.
        stlTabLayout.setViewPager(vpViewPager, titles, this, fragments);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_meet_system;
    }

    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                // 触发当前页面的搜索
                triggerCurrentPageAction();
                break;
            case R.id.iv_more:
                // 点击更多就只能是新建会议了
                showTypeDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 触发当前页面的搜索
     */
    private void triggerCurrentPageAction() {
        // The current pager index selects both the moduleList entry and the fragment, relying on
        // their shared order.
        int currentItem = vpViewPager.getCurrentItem();
        if (moduleList.size() == 0) {
            // 无模块配置时按默认顺序：列表、发布、报告
            if (currentItem == 0) {
                ((MeetSystemListFragment) fragments.get(currentItem)).startSearch();
            } else if (currentItem == 1) {
                ((PublishMeetSystemFragment) fragments.get(currentItem)).openSearch();
            }
            // Returning here keeps the moduleList lookup below from running on an empty list. The
            // report page at index 2 has no search action.
            return;
        }
        // Only the first two known modularIds trigger a search. For the third nothing happens,
        // which matches the search icon being hidden on that tab.
        String modularId = moduleList.get(currentItem).modularId;
        if ("menu-M009013001".equals(modularId)) {// 会议列表页面
            ((MeetSystemListFragment) fragments.get(currentItem)).startSearch();
        } else if ("menu-M009013002".equals(modularId)) { // 发布会议页面
            ((PublishMeetSystemFragment) fragments.get(currentItem)).openSearch();
        }
    }

    /**
     * Shows the dropdown at once with an empty list and fills it when the type request returns.
     * Choosing an entry closes the dialog and opens AddMeetSystemActivity with that type's name
     * and id.
     */
    private void showTypeDialog() {
        final Dialog dialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_meet_type, null);
        RecyclerView rvTypeList = contentView.findViewById(R.id.rv_type_list);
        rvTypeList.setLayoutManager(new LinearLayoutManager(this));
        // Shared by the adapter and both callbacks: the request replaces its contents, and item
        // clicks read from it by position.
        List<MeetSystemTypeBean> typeList = new ArrayList<>();
        MeetSystemTypeAdapter adapter = new MeetSystemTypeAdapter(this, typeList);
        adapter.setOnItemClickListener(new MeetSystemTypeAdapter.MeetSystemTypeItemListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();
                Intent intent = new Intent(MeetSystemActivity.this, AddMeetSystemActivity.class);
                intent.putExtra("typeName", typeList.get(position).getMeetTypeName());
                intent.putExtra("typeId", typeList.get(position).getMeetType());
                startActivity(intent);
            }
        });
        rvTypeList.setAdapter(adapter);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        //=====================控制dialog的位置开始===============================
        //获得状态栏的高度
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android"));
        //定义一个数组
        int[] location = new int[2];
        ivMore.getLocationInWindow(location);
        ivMore.getLocationOnScreen(location);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP | Gravity.END);
            // The transparent window background leaves only the inflated layout visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            // Places the dialog's top just below the more icon. For an icon at screen y 100, with
            // height 60 and a 40px status bar, y = 100 + 60 - 40 = 120. With TOP|END gravity, an x
            // of 0 keeps the dialog against the end edge.
            params.y = location[1] + ivMore.getHeight() - statusBarHeight;
            window.setAttributes(params);
        }
        dialog.show();
        //=====================控制dialog的位置结束===============================
        Retrofit mRetrofit = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getMeetingUrl()).build();
        PartyApiService service = mRetrofit.create(PartyApiService.class);
        service.getMeetTypeList(Constants.getToken(), Constants.getSid(), jumpType)
                .compose(new SchedulerTransformer<>()) //线程调度
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The response object is cast unchecked to the type list.
                        showTypes((List<MeetSystemTypeBean>) o);
                    }

                    public void showTypes(List<MeetSystemTypeBean> list) {
                        // Clearing first makes each response replace the list rather than append
                        // to it. A null list leaves the dialog empty, and notifyDataSetChanged
                        // redraws the dialog that is already showing.
                        typeList.clear();
                        if (list != null) {
                            typeList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }));

    }
}
