/*
 * A plain mutable record of one progress entry; its fields are public, with no behaviour.
 */
package unnamed;

public class ProgressItem {

    public String name;
    public long startTime;
    public long endTime;
    public int progress;
    public int type;
    public String levelOne;
    public String levelTwo;
    public String levelThree;
    public String leader;
}
