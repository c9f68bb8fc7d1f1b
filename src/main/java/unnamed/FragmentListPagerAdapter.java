/*
 * Serves pager pages straight from the fragment list given at construction: page i is
 * fragments.get(i), and the count is the list size, read on each call.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
