/*
 * Edits an appraisal's first-level indicator groups, with each group shown as one
 * AddAppraisalIndexFragment page in a ViewPager and a matching custom TabLayout tab. initView
 * reads the appraisal settings from Intent extras. When a groupInfo JSON is given it builds one
 * fragment per group, filled with that group's second-level items; otherwise it starts with one
 * empty fragment. Adding or deleting a group changes the shared fragments list and then rebuilds
 * the adapter and every tab. Saving walks the fragments in order, checks each title and item list,
 * and sends them as JSON together with the Intent values, then finishes with RESULT_OK.
 */
package com.taldedor.intelligentparty.view.appraisal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.appraisal.bean.AddGroupInfo;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexLibraryBean;
import com.taldedor.intelligentparty.view.appraisal.fragment.AddAppraisalIndexFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentListPagerAdapter2;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.Result2SchedulerTransformer;
import unnamed.ResultCallback;
import com.jaeger.library.StatusBarUtil;

/**
 * 评优指标添加一级指标页面
 */
public class AddAppraisalIndexActivity extends BaseActivity2 {


    /**
     * Pages in tab order: tab index equals list index, so every change to this list is followed by
     * a new adapter and a full setUpTabs rebuild.
     */
    private List<Fragment> fragments;
    private FragmentListPagerAdapter2 pagerAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;

    /**
     * Read from the "id" extra and passed unchanged to insertOrUpdatePing; it is null when the
     * extra is absent.
     */
    private String indexId;
    private String groupInfo;                   //分组信息（JSON）
    private String appraisalTitle;              //评优标题
    private String appraisalType;               //评优类型
    private String startTime;                   //开始时间
    private String endTime;                     //结束时间
    private String appraisalContent;            //评优内容
    private String targetUser;                  //评优对象
    private String appraisalUser;               //评优人
    private String remindType;                  //提醒类型



    @Override
    public int getLayout() {
        return R.layout.activity_add_appraisal_index;
    }

    @Override
    public void initView() {
        //设置状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);



        //获取传过来的参数
        indexId = getIntent().getStringExtra("id");
        groupInfo = getIntent().getStringExtra("groupInfo");
        appraisalTitle = getIntent().getStringExtra("appraisalTitle");
        appraisalType = getIntent().getStringExtra("appraisalType");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        appraisalContent = getIntent().getStringExtra("appraisalContent");
        targetUser = getIntent().getStringExtra("targetUser");
        if (getIntent().hasExtra("appraisalUser")) {
            appraisalUser = getIntent().getStringExtra("appraisalUser");
        }
        // appraisalType and remindType are parsed with Integer.valueOf in saveIndex, so both
        // extras must hold decimal integer strings for saving to proceed.
        remindType = getIntent().getStringExtra("remindType");

        tvTitle.setText("添加一级指标");

        ivMore.setVisibility(View.VISIBLE);
        ivIcon2.setVisibility(View.VISIBLE);

        ivIcon2.setImageResource(R.mipmap.icon_baocun);

        fragments = new ArrayList<>();

        // groupInfo is a JSON array of AddGroupInfo. Each group becomes one fragment titled with
        // groupName. For example, two groups holding 3 and 1 items give two tabs whose fragments
        // hold 3 and 1 pages.
        if (groupInfo != null) {
            List<AddGroupInfo> addGroupInfos = GsonUtils.fromJsonList(groupInfo, AddGroupInfo.class);

            for (int i = 0; i < addGroupInfos.size(); i++) {
                AddAppraisalIndexFragment fragment = new AddAppraisalIndexFragment();
                fragment.setTitle(addGroupInfos.get(i).groupName);
                List<AppraisalIndexLibraryBean.PageData> addAppraisalIndexFragments = new ArrayList<>();
                // Each AddPingStandardVOS is copied field by field into a PageData, because the
                // fragment's addPages takes PageData objects.
                for (int j = 0; j < addGroupInfos.get(i).pingStandardVOS.size(); j++) {
                    AppraisalIndexLibraryBean.PageData pageData = new AppraisalIndexLibraryBean.PageData();
                    pageData.content = addGroupInfos.get(i).pingStandardVOS.get(j).content;
                    pageData.scoreType = addGroupInfos.get(i).pingStandardVOS.get(j).scoreType;
                    pageData.proofEnable = addGroupInfos.get(i).pingStandardVOS.get(j).proofEnable;
                    pageData.optionInfo = addGroupInfos.get(i).pingStandardVOS.get(j).optionInfo;
                    pageData.groupId = addGroupInfos.get(i).pingStandardVOS.get(j).groupId;
                    pageData.maxScore = addGroupInfos.get(i).pingStandardVOS.get(j).maxScore;
                    pageData.status = addGroupInfos.get(i).pingStandardVOS.get(j).status;
                    pageData.description = addGroupInfos.get(i).pingStandardVOS.get(j).description;
                    pageData.id = addGroupInfos.get(i).pingStandardVOS.get(j).id;
                    addAppraisalIndexFragments.add(pageData);
                }
                fragment.addPages(addAppraisalIndexFragments);
                fragments.add(fragment);
            }

        } else {
            // Without groupInfo the screen opens with one untitled fragment, so there is at least
            // one tab to edit.
            AddAppraisalIndexFragment fragment = new AddAppraisalIndexFragment();
            fragments.add(fragment);

        }
        pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments);
        vpViewPager.setAdapter(pagerAdapter);

        //关联Tablayout和Viewpager
        tlTabLayout.setupWithViewPager(vpViewPager);
        // setupWithViewPager fills the TabLayout with default tabs from the adapter; they are
        // cleared here so setUpTabs can add tabs with custom views instead.
        tlTabLayout.removeAllTabs();
        setUpTabs();

    }

    /**
     * 设置具体tab
     */
    private void setUpTabs() {
        // Tabs are added in list order, which keeps tab position i pointing at fragments.get(i).
        for (int i = 0; i < fragments.size(); i++) {
            addTab(i);
        }
    }


    /**
     * Builds one custom tab view. Only position 0 is coloured as selected, matching the pager's
     * first page after a rebuild. The title falls back to the default text when the fragment has
     * no title yet.
     */
    private void addTab(int position) {
        TabLayout.Tab tab = tlTabLayout.newTab();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_appraisal_index_title, null);
        TextView titleView = view.findViewById(R.id.tv_index_title);
        if (position == 0) {
            titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        AddAppraisalIndexFragment fragment = (AddAppraisalIndexFragment) fragments.get(position);
        if (fragment != null && !TextUtils.isEmpty(fragment.getTitle())) {
            titleView.setText(fragment.getTitle());
        } else {
            titleView.setText("添加一级指标");
        }

        ImageView img_delete = view.findViewById(R.id.iv_delete);
        // The tag holds the position at creation time. Removing one entry shifts every later
        // index, which is why a delete rebuilds all tabs rather than removing just one.
        img_delete.setTag(position);
        img_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A delete is refused while only one tab is left, so at least one group always
                // remains.
                if (tlTabLayout.getTabCount() == 1) { //最少保留一个
                    Toast.makeText(AddAppraisalIndexActivity.this, "最少一个", Toast.LENGTH_SHORT).show();
                } else {
                    int position = (int) v.getTag();
                    // position is a primitive int, so List.remove(int) removes by index rather
                    // than by object.
                    fragments.remove(position);
                    FragmentListPagerAdapter2 pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments);
                    vpViewPager.setAdapter(pagerAdapter);

                    //关联Tablayout和Viewpager
                    tlTabLayout.setupWithViewPager(vpViewPager);
                    tlTabLayout.removeAllTabs();
                    setUpTabs();
                }
            }
        });

        tab.setCustomView(view);
        tlTabLayout.addTab(tab);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // A selected tab turns primary-coloured and moves the pager. An unselected tab reverts to
        // black666 and re-reads its title from its fragment, so a title typed inside a page shows
        // up on the tab once the user leaves it.
        tlTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView titleView = view.findViewById(R.id.tv_index_title);
                    titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                vpViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // Any exception from the index lookup, the cast or the view access is printed
                    // and swallowed, so tab switching carries on.
                    AddAppraisalIndexFragment fragment = (AddAppraisalIndexFragment) fragments.get(tab.getPosition());
                    View view = tab.getCustomView();
                    if (view != null) {
                        TextView titleView = view.findViewById(R.id.tv_index_title);
                        titleView.setTextColor(getResources().getColor(R.color.black666));
                        if (!TextUtils.isEmpty(fragment.getTitle())) {
                            titleView.setText(fragment.getTitle());
                        } else {
                            titleView.setText("添加一级指标");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator to follow a swipe, since the tab listener only drives
                // the pager in the other direction.
                tlTabLayout.setScrollPosition(position, 0.0f, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * The back icon finishes the screen and the save icon opens the save menu. The more icon
     * appends an empty fragment and rebuilds every tab; the new tab shows the default title until
     * the user enters one.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_icon2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                showSaveMenu(view);
                break;
            case R.id.iv_more:
                fragments.add(new AddAppraisalIndexFragment());
                FragmentListPagerAdapter2 pagerAdapter = new FragmentListPagerAdapter2(getSupportFragmentManager(), fragments);
                vpViewPager.setAdapter(pagerAdapter);
                //关联Tablayout和Viewpager
                tlTabLayout.setupWithViewPager(vpViewPager);
                tlTabLayout.removeAllTabs();
                setUpTabs();
                break;
        }
    }


    //放置悬浮菜单
    private void showSaveMenu(View anchorView) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        // Menu position 0 maps to status 1 (save) and position 1 maps to status 2 (save and
        // publish); this status is passed to saveIndex.
        String[] data = new String[]{"保存", "保存并发布"};

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data);
        popupWindow.setAdapter(adapter);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (position == 0) {
                    saveIndex(1);
                } else if (position == 1){
                    saveIndex(2);
                }
            }
        });

        // Popup size is given in dp and converted to pixels for the current screen density.
        popupWindow.setWidth(DimensionUtil.dip2px(AddAppraisalIndexActivity.this, 120));
        popupWindow.setHeight(DimensionUtil.dip2px(AddAppraisalIndexActivity.this, 100));
        popupWindow.setAnchorView(anchorView);
        popupWindow.setModal(true);
        popupWindow.show();
    }


    /**
     * Validation stops at the first fragment with an empty title or no pages: it shows a toast and
     * sends nothing, and groups already collected are discarded.
     */
    private void saveIndex(int status) {
        List<AddGroupInfo> groupInfos = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            AddGroupInfo groupInfo = new AddGroupInfo();
            AddAppraisalIndexFragment fragment = (AddAppraisalIndexFragment) fragments.get(i);
            //获取一级指标标题
            String groupName = fragment.getTitle();
            if (TextUtils.isEmpty(groupName)) {
                Toast.makeText(AddAppraisalIndexActivity.this, "请输入一级指标标题", Toast.LENGTH_SHORT).show();
                return;
            }

            //获取二级指标
            List<AppraisalIndexLibraryBean.PageData> pages = fragment.getPages();
            if (pages == null || pages.size() == 0) {
                Toast.makeText(AddAppraisalIndexActivity.this, "请从指标库选择或者自定义指标", Toast.LENGTH_SHORT).show();
                return;
            }
            groupInfo.groupName = groupName;
            groupInfo.pingStandardVOS = new ArrayList<>();
            for (int j = 0; j < pages.size(); j++) {
                AddGroupInfo.AddPingStandardVOS standardVOS = new AddGroupInfo.AddPingStandardVOS();
                // Items that have no id yet get a position-based id of group index and item index.
                // For example, the third item of the first group gets "0-2".
                if (pages.get(j).id == null) {
                    standardVOS.id = i + "-" + j;
                }else {
                    standardVOS.id = pages.get(j).id;
                }
                standardVOS.groupId = pages.get(j).groupId;
                standardVOS.scoreType = pages.get(j).scoreType;
                standardVOS.maxScore = pages.get(j).maxScore;
                standardVOS.content = pages.get(j).content;
                standardVOS.proofEnable = pages.get(j).proofEnable;
                standardVOS.optionInfo = pages.get(j).optionInfo;
                groupInfo.pingStandardVOS.add(standardVOS);
            }
            groupInfos.add(groupInfo);
        }

        // Derives a Retrofit instance from the shared client but with the Java base URL, then
        // creates the API service from it.
        PartyApiService partyAPI = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getBaseUrlJava()).build().create(PartyApiService.class);
        partyAPI.insertOrUpdatePing(
                indexId,
                appraisalTitle,
                Integer.valueOf(appraisalType).intValue(),
                Integer.valueOf(remindType).intValue(),
                GsonUtils.toJson(groupInfos),
                status,
                appraisalContent,
                targetUser,
                appraisalUser,
                startTime,
                endTime)
                .compose(new Result2SchedulerTransformer<>())
                .subscribe(new ProgressSubscriber(this, new ResultCallback() {
                    @Override
                    public void onError(Throwable error) {
                        // Uses the application context for the toast, so the message does not
                        // depend on this activity still being shown.
                        Toast.makeText(MyApplication.getmContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to Integer but only used to trigger the success path.
                        // On success, showSaveResult shows a toast chosen by status, returns
                        // RESULT_OK with an empty Intent, and closes the screen.
                        showSaveResult((Integer) o);
                    }

                    public void showSaveResult(Integer data) {
                        if (status == 1) {
                            Toast.makeText(MyApplication.getmContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyApplication.getmContext(), "保存并发布成功", Toast.LENGTH_SHORT).show();
                        }
                        Intent intent = new Intent();
                        AddAppraisalIndexActivity.this.setResult(Activity.RESULT_OK, intent);
                        AddAppraisalIndexActivity.this.finish();
                    }
                }));
    }
}
