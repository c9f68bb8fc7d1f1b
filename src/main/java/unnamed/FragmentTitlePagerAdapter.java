package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * A page is known by its fragment, so that the pages of an adapter set in place of another (the big data's
     * pages of another role) are shown, not the earlier adapter's fragments kept at the same positions.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows titles, so fragments must hold at least as many entries. Any
        // extra fragments are never shown.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
