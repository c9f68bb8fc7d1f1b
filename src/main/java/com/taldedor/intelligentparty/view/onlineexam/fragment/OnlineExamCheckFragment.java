/*
 * Hosts two tabs, one for starting an exam paper and one for looking up results. Each tab is
 * backed by a child fragment that the pager adapter creates on first request and keeps in an
 * array.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ExamPaperHistoryListFragment;
import unnamed.ExamPaperListFragment;

public class OnlineExamCheckFragment extends AbstractLazyLoadFragment {

    @BindView(R.id.tablayout_tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_contents)
    ViewPager viewPager;

    @Override
    public void initView(View view) {
        // The tabs are linked before the adapter is set; TabLayout follows the pager's adapter
        // changes, so its tabs are built once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        // getChildFragmentManager makes the pages children of this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            private Fragment[] fragments = new Fragment[2];
            private String[] titles = {"开始考试", "成绩查询"};

            @Override
            public Fragment getItem(final int position) {
                // Each position is created once and then returned from the array; "1" or "2" is
                // passed as given to that page's factory.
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

            @Override
            public CharSequence getPageTitle(final int position) {
                return position < titles.length ? titles[position] : super.getPageTitle(position);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_online_exam_check;
    }
}
