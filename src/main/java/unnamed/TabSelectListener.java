/*
 * Callbacks by position for a tab that becomes selected, or is chosen again while already
 * selected.
 */
package unnamed;

public interface TabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
