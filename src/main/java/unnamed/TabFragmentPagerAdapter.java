/*
 * Feeds a ViewPager from a list of fragments and a parallel list of tab titles, pairing the
 * entries at the same index by position.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter{

    /**
     * Kept as the caller's list rather than a copy, so later changes the caller makes to it show
     * up here.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows titles, so fragments needs at least as many entries, or getItem() throws
        // IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, so titles must be in the same order as fragments.
        return titles.get(position);
    }
}
