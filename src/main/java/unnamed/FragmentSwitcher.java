/*
 * Shows one fragment of a fixed list and hides all others, and records the chosen index.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;


public class FragmentSwitcher {

    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public void switchTo(int newIndex) {

        // Each fragment gets its own transaction, and commit applies it asynchronously. An index
        // outside the list hides every fragment.
        for (int i = 0; i < fragments.size(); i++) {

            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == newIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }

        this.currentIndex = newIndex;
    }


}
