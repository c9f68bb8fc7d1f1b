/*
 * Pages through a list of AbstractComponent fragments in list order; the page count is the list
 * size and each position returns the instance held at that index, not a new one.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentListAdapter extends FragmentPagerAdapter {
    List<AbstractComponent> fragments;

    public FragmentListAdapter(FragmentManager fm, List<AbstractComponent> fragments_) {
        super(fm);
        fragments=fragments_;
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
