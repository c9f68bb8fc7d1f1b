/*
 * Lets the user build a comprehensive appraisal form as a set of categories, each edited on its
 * own AddComprehensiveAppraisalCategoryContentFragment page in a ViewPager with one custom tab per
 * page. The fragments list is the shared state: the first setup, adding a category and deleting
 * one all rebuild the pager adapter and every tab from that list. The save icon opens a small
 * popup whose entries call submit. submit checks every category and question, serializes them to
 * JSON and sends them with the title received from the previous screen. On success the screen
 * returns RESULT_OK and finishes.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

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

import com.taldedor.intelligentparty.Constants;
import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.AddQuestionResultBean;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.ComprehensiveAppraisalQuestionCommitBean;
import com.taldedor.intelligentparty.view.cadre.assessment.fragment.AddComprehensiveAppraisalCategoryContentFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import unnamed.FragmentTabPagerAdapter;
import unnamed.PartyApiService;
import unnamed.ProgressSubscriber;
import unnamed.RetrofitClient;
import unnamed.ResultCallback;
import unnamed.SchedulerTransformer;
import com.jaeger.library.StatusBarUtil;

/**
 * 添加考核库-开始考评-添加类型-添加内容
 */
public class AddAppraisalLibraryComprehensiveAppraisalNextActivity extends BaseActivity2 {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tl_tabLayout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;

    /**
     * Pages of the ViewPager in tab order. Each entry is cast to
     * AddComprehensiveAppraisalCategoryContentFragment when tabs are built and on submit, so no
     * other type may be added.
     */
    private List<Fragment> fragments;
    /**
     * Form title from the previous screen's "title" extra; it is shown in the header and sent on
     * submit, and it is null if the extra is absent.
     */
    private String title;

    @Override
    public int getLayout() {
        return R.layout.activity_add_appraisal_library_comprehensive_appraisal_next;
    }

    @Override
    public void initView() {
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        title = getIntent().getStringExtra("title");
        // The header text is replaced only when the extra exists; otherwise the layout's own text
        // stays.
        if (title != null) {
            tvTitle.setText(title);
        }
        ivIcon2.setImageResource(R.mipmap.icon_baocun);
        ivIcon2.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);

        // Starts with one empty category page so the form opens with exactly one tab.
        fragments = new ArrayList<>();
        AddComprehensiveAppraisalCategoryContentFragment fragment0 = new AddComprehensiveAppraisalCategoryContentFragment();
        fragments.add(fragment0);

        vpViewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments));
        //关联TabLayout和ViewPager
        tlTabLayout.setupWithViewPager(vpViewPager);
        // setupWithViewPager fills the tab layout with default tabs from the adapter. They are
        // cleared at once so addTab can add one custom tab per fragment instead.
        tlTabLayout.removeAllTabs();

        // Tabs are added in list order so tab index i always matches fragments.get(i), which the
        // delete icon's tag relies on.
        for (int i = 0; i < fragments.size(); i++) {
            addTab(i);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.iv_back, R.id.iv_icon2, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_icon2:
                showSaveMenu(view);
                break;
            case R.id.iv_more:
                // Adding a category appends a page, then repeats the full rebuild from initView:
                // new adapter, link, clear tabs, re-add a tab per fragment. This keeps tab
                // positions and delete tags aligned with the list.
                AddComprehensiveAppraisalCategoryContentFragment fragment = new AddComprehensiveAppraisalCategoryContentFragment();
                fragments.add(fragment);

                vpViewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments));
                //关联TabLayout和ViewPager
                tlTabLayout.setupWithViewPager(vpViewPager);
                tlTabLayout.removeAllTabs();

                for (int i = 0; i < fragments.size(); i++) {
                    addTab(i);
                }
                break;
        }
    }

    /**
     * Builds the custom view for the tab at position. It inflates the title layout, colours the
     * text with the primary colour only for the first tab, and shows the fragment's title or a
     * placeholder category name when the title is empty. It tags the delete icon with position so
     * its listener knows which list entry to remove.
     */
    private void addTab(int position) {
        TabLayout.Tab tab = tlTabLayout.newTab();
        View tab_title_bg = LayoutInflater.from(this).inflate(R.layout.layout_appraisal_index_title, null);
        TextView tabTitle = (TextView) tab_title_bg.findViewById(R.id.tv_index_title);
        if (position == 0) {
            tabTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        AddComprehensiveAppraisalCategoryContentFragment fragment = (AddComprehensiveAppraisalCategoryContentFragment) fragments.get(position);
        if (fragment != null && !TextUtils.isEmpty(fragment.getTitle())) {
            tabTitle.setText(fragment.getTitle());
        } else {
            tabTitle.setText("考核类别名称");
        }
        ImageView imageView = tab_title_bg.findViewById(R.id.iv_delete);
        imageView.setTag(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting is refused while only one tab exists, which keeps at least one category
                // in the list.
                if (tlTabLayout.getTabCount() == 1) {
                    Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, "最少一个", Toast.LENGTH_SHORT).show();
                } else {
                    // The tag holds the index this tab had when built. The whole tab set is
                    // rebuilt right after removal, so each remaining tab gets a tag for its new
                    // index. For example, with three tabs, deleting tag 1 leaves two fragments,
                    // re-tagged 0 and 1.
                    int position = (int) view.getTag();
                    fragments.remove(position);

                    vpViewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments));
                    //关联TabLayout和ViewPager
                    tlTabLayout.setupWithViewPager(vpViewPager);
                    tlTabLayout.removeAllTabs();

                    for (int i = 0; i < fragments.size(); i++) {
                        addTab(i);
                    }
                }
            }
        });
        tab.setCustomView(tab_title_bg);
        tlTabLayout.addTab(tab);
    }

    /**
     * Shows a modal list popup anchored to the save icon, sized 120 by 100 dp converted to pixels,
     * with two entries. Picking an entry dismisses the popup before submit runs.
     */
    private void showSaveMenu(View view) {
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        String[] strs = {"保存", "保存并发布"};
        popupWindow.setAdapter(new ArrayAdapter<String>(
                this, android.R.layout.simple_list_item_1, strs));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 设置list单击事件监听
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int index, long id) {
                popupWindow.dismiss();
                if (index == 0) {
                    submit();
                } else if (index == 1) {
                    submit();
                }
            }
        });
        popupWindow.setWidth(DimensionUtil.dip2px(this, 120));// 设置宽度
        popupWindow.setHeight(DimensionUtil.dip2px(this, 100));
        popupWindow.setAnchorView(view);// 设置popupWindow依附的视图
        popupWindow.setModal(true);
        popupWindow.show();// 显示PopupWindow
    }

    /**
     * Builds one commit bean per page in tab order. The first empty category title, empty or null
     * question list, or question with empty content or empty pass score shows a prompt and
     * returns, so a request is sent only when every page passes.
     */
    private void submit() {
        List<ComprehensiveAppraisalQuestionCommitBean> categories = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            ComprehensiveAppraisalQuestionCommitBean catrgory = new ComprehensiveAppraisalQuestionCommitBean();
            AddComprehensiveAppraisalCategoryContentFragment fragment = (AddComprehensiveAppraisalCategoryContentFragment) fragments.get(i);
            if (TextUtils.isEmpty(fragment.getTitle())) {
                Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, "请输入考核类别名称", Toast.LENGTH_SHORT).show();
                return;
            }
            catrgory.typename = fragment.getTitle();
            catrgory.questions = new ArrayList<>();
            List<ComprehensiveAppraisalQuestionCommitBean.Question> questions = fragment.getQuestions();
            if (questions == null || questions.size() == 0) {
                Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, "请添加考核评价", Toast.LENGTH_SHORT).show();
                return;
            }

            // A question is copied into the bean only after its content and score pass, so one bad
            // question stops the submit before its category is added.
            for (int j = 0; j < questions.size(); j++) {
                if (TextUtils.isEmpty(questions.get(j).title)) {
                    Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(questions.get(j).score)) {
                    Toast.makeText(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, "请输入及格分值", Toast.LENGTH_SHORT).show();
                    return;
                }
                catrgory.questions.add(questions.get(j));
            }
            categories.add(catrgory);
        }

        // The whole category list goes to the server as one JSON string, together with the title.
        String json = GsonUtils.toJson(categories);
        // A Retrofit instance is derived from the shared client with the question service base
        // URL, so PartyApiService calls go to that host.
        Retrofit retrofit2 = RetrofitClient.getRetrofit().newBuilder().baseUrl(UrlUtil.getQuestionUrl())
                .build();
        PartyApiService service2 = retrofit2.create(PartyApiService.class);
        service2.editQuestionnaireByComprehensive(Constants.getToken(), Constants.getSid(),
                null, title, json)
                .compose(new SchedulerTransformer<AddQuestionResultBean>())
                .subscribe(new ProgressSubscriber(AddAppraisalLibraryComprehensiveAppraisalNextActivity.this, new ResultCallback() {
                    @Override
                    public void onNext(Object data) {
                        handleResult((AddQuestionResultBean) data);

                    }

                    public void handleResult(AddQuestionResultBean result) {

                        // The response body is not read. Only RESULT_OK goes back, and the title
                        // screen uses it to close as well.
                        Intent intent = new Intent();
                        AddAppraisalLibraryComprehensiveAppraisalNextActivity.this.setResult(RESULT_OK, intent);
                        AddAppraisalLibraryComprehensiveAppraisalNextActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the exception message through the application context and
                        // leave the screen open with its pages intact, so the user can try again.
                        Toast.makeText(MyApplication.getmContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
