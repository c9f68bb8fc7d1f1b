/*
 * Shows a two-tab questionnaire screen: a ViewPager with two QuestionnaireFragment pages, given
 * "type" arguments "1" and "2", and a TabLayout titled for the questionnaires the user joined and
 * those the user published. initView builds the pages and tabs, links the tabs to the pager, then
 * reshapes the tab views through reflex. initListener shows the add icon only while the second
 * page is selected. Tapping the add icon opens AddQuestionnaireActivity and tapping back finishes
 * the screen.
 */
package com.taldedor.intelligentparty.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldedor.intelligentparty.MyApplication;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseActivity2;
import com.taldedor.intelligentparty.bean.QuestionnaireBean;
import com.taldedor.intelligentparty.util.DimensionUtil;
import com.taldedor.intelligentparty.util.SpUtils;
import com.taldedor.intelligentparty.view.adapter.QuestionnaireAdapter;
import com.taldedor.intelligentparty.view.fragment.QuestionnaireFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentTitlePagerAdapter;
import com.jaeger.library.StatusBarUtil;

public class QuestionnaireActivity extends BaseActivity2 {
    private QuestionnaireAdapter adapter;
    @BindView(R.id.iv_more)
    ImageView ivAdd;
    private int pageIndex = 1;
    private List<QuestionnaireBean> questionnaires;
    @BindView(R.id.tl_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.vp_viewPager)
    ViewPager viewPager;

    @Override
    public int getLayout() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        this.tv_title.setText("问卷调查");
        // Light mode gives the status bar dark icons, which keeps them readable on the white bar
        // set on the next line.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        // It starts hidden because tab 0 is selected first.
        this.ivAdd.setVisibility(View.GONE);
        this.questionnaires = new ArrayList();
        this.adapter = new QuestionnaireAdapter(this, (ArrayList) this.questionnaires);
        ArrayList fragments = new ArrayList();
        ArrayList titles = new ArrayList();
        titles.add("我参与的");
        titles.add("我发布的");
        // Each page is a separate fragment instance; only its "type" argument tells the two apart,
        // "1" for the first tab and "2" for the second.
        QuestionnaireFragment questionnaireFragment = new QuestionnaireFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        questionnaireFragment.setArguments(bundle);
        QuestionnaireFragment questionnaireFragment2 = new QuestionnaireFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        questionnaireFragment2.setArguments(bundle2);
        // Fragments and titles are added in matching order, so index 0 pairs the first fragment
        // with the first title and index 1 the second.
        fragments.add(questionnaireFragment);
        fragments.add(questionnaireFragment2);
        this.viewPager.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates one tab per page using the adapter's page titles, so it must
        // come after setAdapter.
        this.tabLayout.setupWithViewPager(this.viewPager);
        // reflex has to follow setupWithViewPager, since it walks the tab views that call creates.
        reflex(this.tabLayout);
    }

    @Override
    public void initListener() {
        // Only onPageSelected does any work; scrolling and scroll-state changes are ignored.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The add icon is hidden on tab 0 and shown on any other tab.
                if (position == 0) {
                    QuestionnaireActivity.this.ivAdd.setVisibility(View.GONE);
                } else {
                    QuestionnaireActivity.this.ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadPreferences() {
        SpUtils.getString(this, "token", "");
        SpUtils.getString(this, "sid", "");
        SpUtils.getString(MyApplication.getmContext(), "Url_question_url", "");
    }

    /**
     * Shrinks each tab to the width of its text and adds 20dp on each side. The tab label is
     * reached through the private field "textView" by reflection. The work is posted so it runs
     * after the tabs have been laid out. If the field or the layout structure is not found, the
     * exception is printed and the tabs keep their default look.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The tab strip is expected as the TabLayout's first child; if it is not a
                    // LinearLayout the cast throws and the catch below handles it.
                    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                    // The side margin is computed once in pixels and reused for every tab.
                    int margin = DimensionUtil.dip2px(QuestionnaireActivity.this, 20.0f);
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View childAt = linearLayout.getChildAt(i);
                        // getDeclaredField searches only the tab view's exact class, not its
                        // superclasses, so the field must be declared on that class itself.
                        Field declaredField = childAt.getClass().getDeclaredField("textView");
                        declaredField.setAccessible(true);
                        TextView textView = (TextView) declaredField.get(childAt);
                        // Padding is cleared so the tab's width can be set to exactly the text's
                        // width.
                        childAt.setPadding(0, 0, 0, 0);
                        int width = textView.getWidth();
                        // A width of 0 means the label has not been laid out yet; measure(0, 0)
                        // passes unspecified specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            textView.measure(0, 0);
                            width = textView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        // Example: a 120 px label with a 40 px margin takes 40 + 120 + 40 = 200 px
                        // of the strip.
                        layoutParams.width = width;
                        layoutParams.leftMargin = margin;
                        layoutParams.rightMargin = margin;
                        childAt.setLayoutParams(layoutParams);
                        childAt.invalidate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPreferences();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * The intent carries the "jumpType" extra with the value "1" to AddQuestionnaireActivity.
     */
    @OnClick({R.id.iv_more})
    public void add() {
        Intent intent = new Intent(this, AddQuestionnaireActivity.class);
        intent.putExtra("jumpType", "1");
        startActivity(intent);
    }
}
