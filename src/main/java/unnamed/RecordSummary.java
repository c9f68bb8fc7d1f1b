/*
 * Plain mutable holder of a person's contact and position details.
 */
package unnamed;

public class RecordSummary {

    public String phone;
    public String department;
    public String email;
    public String name;
    public String position;
    public String avatar;
}
