/*
 * Plain holder of a type code plus a year and month, all public and set by the constructor.
 */
package unnamed;

public class DateEvent {

    public int type;
    public int year;
    public int month;

    public DateEvent(int type, int year, int month) {
        this.type = type;
        this.year = year;
        this.month = month;
    }
}
