/*
 * Shows the online-exam screen: a header title plus a two-tab pager whose first tab lists papers
 * to start and whose second shows score history. onCreate finds the header views inside the
 * included layout and links the TabLayout to the ViewPager. It then installs an adapter that
 * builds each page fragment only when it is first requested. The back arrow is routed through
 * onClick to finish the activity.
 */
package com.taldedor.intelligentparty.view.onlineexam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ExamPaperHistoryListFragment;
import unnamed.ExamPaperListFragment;

public class ExaminationPaperListActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imgBack = null;
    private TextView tvTitle = null;
    private ImageView ivAdd = null;
    private TextView tvEdit = null;
    private TabLayout tabLayout = null;
    private ViewPager viewPager = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_paper_list);

        // The header widgets live inside the included layout, so they are searched for under that
        // view rather than across the whole activity.
        View view = findViewById(R.id.include2);
        imgBack = view.findViewById(R.id.img_back);
        tvTitle = view.findViewById(R.id.tv_title);
        ivAdd = view.findViewById(R.id.iv_add);
        tvEdit = view.findViewById(R.id.tv_edit);
        tabLayout = findViewById(R.id.tablayout_tabs);
        viewPager = findViewById(R.id.viewpager_contents);
        tvTitle.setText("在线考试");

        // The tabs are linked before the adapter is set; the TabLayout reacts when the adapter is
        // attached and builds one tab per page title.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Page fragments are created on first request and cached here. The array length of 2
            // fixes the page count, and its order must match titles.
            private Fragment[] fragments = {null, null};
            private String[] titles = {"开始考试", "成绩查询"};

            @Override
            public Fragment getItem(int position) {
                if (fragments[position] == null) {
                    if (position == 0) {
                        fragments[position] = ExamPaperListFragment.newInstance(titles[0], "1");
                    } else if (position == 1) {
                        fragments[position] = ExamPaperHistoryListFragment.newInstance(titles[1], "2");
                    }
                }
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Positions past the titles array fall back to the superclass title.
                return (position < titles.length) ? titles[position] : super.getPageTitle(position);
            }
        });

        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBtnBackClick(v);
                break;
        }
    }

    public void onBtnBackClick(View v) {
        finish();
    }
}
