/*
 * Plain mutable holder of a titled, dated entry with status and code.
 */
package unnamed;

public class RecordInfo {

    public String title;
    public String date;
    public String author;
    public int status;
    public int code;
    public String content;
}
