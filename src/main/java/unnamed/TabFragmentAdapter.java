/*
 * Pages through a list of fragments with a tab title for each; page i shows fragments.get(i)
 * titled titles.get(i).
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    List<? extends Fragment> fragments;
    List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments_, List<String> titles_) {

        super(fm);
        fragments = fragments_;
        titles = titles_;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * titles must have at least as many entries as fragments, since the page count comes from
     * fragments alone.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
