/*
 * Feeds a caller-supplied list of fragments to a ViewPager. The page count comes from the list and
 * titles from the parallel titles array. That array needs at least as many entries as there are
 * fragments, or getPageTitle throws.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;
import androidx.fragment.app.FragmentPagerAdapter;

public class MeetingPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;
    private String meetingType;

    public MeetingPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String meetingType) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.meetingType = meetingType;
    }

    /**
     * Each call replaces the fragment's arguments with the meeting type and a join type: 1 for the
     * first page, 2 for every later page. Three fragments get 1, 2 and 2.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragments.get(position);
        Bundle args = new Bundle();
        args.putString("meeting_type", meetingType);
        if (position == 0){
            args.putInt("join_type", 1);
        } else {
            args.putInt("join_type", 2);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * 获取ViewPager标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
