/*
 * Carries the full detail of one meeting: text fields, times, state and status codes, the viewer's
 * own confirmation and leave request, and lists of attached files, attendees and departments.
 * Status values are kept as strings, with their codes noted beside the fields; JoinPerson.mconfirm
 * is the one exception, an int. Each attendee may carry a list of ScoreFile entries, and each
 * ScoreFile may hold one UserScore, so scores sit two levels below the meeting.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean;

import java.util.List;

public class MeetingDetailBean {
    public String eid;

    public String meetTypeName;
    public String meet_title;
    public String author;
    public String begin_time;
    public String end_time;
    public String end_plan_time;
    public String meet_content;
    public String meet_id;
    public String summary_result;
    public String summary_detail;
    public String author_deptId;
    public String author_deptName;
    public String state;
    public String qrCode;
    public String create_time;
    public String is_summary;
    public String sign_time;
    public String my_mconfirm;//0- 未确认；1-参会；2-请假；3-缺席
    public String mconfirm;//1-自主申请；2-假已确认；4-补认
    public String is_creater;//0不是创建者1是
    public String stateName;
    public String meet_type;
    public String meeting_status;

    public String verifyId;
    public String verifyEId;
    public String verifyEHeadPic;
    public String verifyEName;
    public String verifyPriority;//0-无；1-希望；2-通知紧急
    public String verifyStatus;//0-未确认或请假；1-参会；2-审批中；3-被驳回；4-已同意；5-被撤回 6-请假已过期 7-请假已取消
    public String verifyStatusName;
    public String noticeid;//0-没有；1-有
    public String mconfirmName;

    /**
     * Has no initializer, so it stays null until assigned; check it before iterating.
     */
    public List<Appendix> meet_files;

    /**
     * One attached file. Its constructors set only the extension, the name and extension, or five
     * fields; none of them sets learn_fileid.
     */
    public static class Appendix {
        public String file_id;
        public String file_name;
        public String file_ext;

        public String file_path;
        public String file_type;
        public String learn_fileid;

        public Appendix(String file_ext) {
            this.file_ext = file_ext;
        }

        public Appendix(String file_name, String file_ext) {
            this.file_name = file_name;
            this.file_ext = file_ext;
        }

        public Appendix(String file_id, String file_name, String file_ext, String file_path, String file_type) {
            this.file_id = file_id;
            this.file_name = file_name;
            this.file_ext = file_ext;
            this.file_path = file_path;
            this.file_type = file_type;
        }
    }

    /**
     * Attendees of the meeting, each with its own confirmation status; null until assigned.
     */
    public List<JoinPerson> meet_attendees;

    /**
     * Static, so it can be built without a MeetingDetailBean. The constructor leaves mconfirm at
     * 0, which the code list reads as unconfirmed, and leaves fileList null.
     */
    public static class JoinPerson {
        public String attendee_type_name;
        public String mconfirm_name;
        public String allograph_name;

        public String attendee_id;
        public String attendee_name;
        public String attendee_head_img;
        public String attendee_type;
        /**
         * 0-未确认；1-参会；2-请假；3-缺席
         */
        public int mconfirm;
        /**
         * 1-自主申请；2-假已确认；4-补认
         */
        public String mconfirm_detail;
        /**
         * Files tied to this attendee; each may carry a UserScore.
         */
        public List<ScoreFile> fileList;
        public String company;
        public String companyname;
        public String dept_id;
        public String dept_name;

        public JoinPerson(String attendee_id, String attendee_name, String attendee_head_img, String attendee_type, String mconfirm_detail) {
            this.attendee_id = attendee_id;
            this.attendee_name = attendee_name;
            this.attendee_head_img = attendee_head_img;
            this.attendee_type = attendee_type;
            this.mconfirm_detail = mconfirm_detail;
        }
    }

    public List<JoinDepartment> meet_departments;

    /**
     * An inner class, unlike the other nested types here, so every instance needs an enclosing
     * MeetingDetailBean.
     */
    public class JoinDepartment {
        public String dept_id;
        public String dept_name;
    }

    /**
     * A file record with private fields reached through getters and setters, unlike the
     * public-field Appendix. file_type uses the codes noted beside it.
     */
    public static class ScoreFile {
        private String file_id;//附件id
        private String file_name;//文件名称
        private String file_path;//文件路径
        private String file_ext;//文件后缀名
        private String file_type;//1-文档；2-图片；3-视频
        /**
         * 学习材料文件id
         */
        private String learn_fileid;

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }

        public String getFile_ext() {
            return file_ext;
        }

        public void setFile_ext(String file_ext) {
            this.file_ext = file_ext;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getLearn_fileid() {
            return learn_fileid;
        }

        public void setLearn_fileid(String learn_fileid) {
            this.learn_fileid = learn_fileid;
        }

        /**
         * The score attached to this file; null unless it is set.
         */
        private UserScore user_score;

        public UserScore getUser_score() {
            return user_score;
        }

        public void setUser_score(UserScore user_score) {
            this.user_score = user_score;
        }
    }

    /**
     * Holds a user id, a learning id and a score, all as strings, so a numeric score has to be
     * parsed by whoever reads it.
     */
    public static class UserScore {
        private String userId;
        private String learnId;
        private String score;

        public String getLearnId() {
            return learnId;
        }

        public void setLearnId(String learnId) {
            this.learnId = learnId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
