package unnamed;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Pager over a fragment list without page titles. The list is held by reference and sizes the
 * pager.
 */
public class FragmentListAdapter extends BaseFragmentPagerAdapter {
    List<AbstractComponent> fragments;

    public FragmentListAdapter(FragmentManagerCompat fm, List<AbstractComponent> fragments_) {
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
