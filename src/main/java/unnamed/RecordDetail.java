/*
 * Plain mutable holder of one record's fields, including state, start and end times, and a level
 * with three level names.
 */
package unnamed;

public class RecordDetail {

    public String id;
    public String name;
    public int type;
    public String location;
    public String organizer;
    public int state;
    public String remark;
    public long startTime;
    public long endTime;
    public int level;
    public String firstLevelName;
    public String secondLevelName;
    public String thirdLevelName;

}
