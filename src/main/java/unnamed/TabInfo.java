/*
 * Supplies a tab's title and its icon resources for the normal and selected states.
 */
package unnamed;


public interface TabInfo {

    String getTitle();

    int getNormalIconRes();

    int getSelectedIconRes();

}
