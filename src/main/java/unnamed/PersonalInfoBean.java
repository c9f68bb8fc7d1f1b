/*
 * Read-only holder of one person's profile: contact details, dates, an identity number, a photo
 * path, a name and an integer sex code. Department, post and political status are nested objects
 * that carry only a name, so a caller reads, for example, getDept().getName() and must null-check
 * the outer object first. Nothing in this class assigns the fields. Any field left unfilled reads
 * as null, or 0 for sex.
 */
package unnamed;

public class PersonalInfoBean {

    private DeptInfo dept;
    private String email;
    private String workAddress;
    private String phone;
    private String tel;
    private PostInfo post;
    private String birthday;
    private String jobDay;
    private PoliticsInfo politics;
    private String joinPartyDate;
    private String idCard;
    private String photoPath;
    private String name;
    private int sex;

    public DeptInfo getDept() {
        return dept;
    }

    public String getEmail() {
        return email;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public String getPhone() {
        return phone;
    }

    public String getTel() {
        return tel;
    }

    public PostInfo getPost() {
        return post;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getJobDay() {
        return jobDay;
    }

    public PoliticsInfo getPolitics() {
        return politics;
    }

    public String getJoinPartyDate() {
        return joinPartyDate;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * All three nested types have the same shape, a single name, but they are kept as separate
     * types.
     */
    public static class DeptInfo {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PostInfo {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class PoliticsInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
}
