package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Serves one fragment per tab, with the tab title from titles at the same index.
 */
public class TabFragmentPagerAdapter extends jf{

    private List<Fragment> fragments;
    private List<String> titles;

    public TabFragmentPagerAdapter(jc fm, List<Fragment> fragments, List<String> titles){
        super(fm);
        this.fragments=fragments;
        this.titles=titles;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows titles, so fragments needs at least as many entries, or a() throws
        // IndexOutOfBoundsException.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
