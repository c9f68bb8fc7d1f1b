/*
 * Holds a user's profile record: identity, contact details, department and post ids, party
 * membership, location, employment and account status, plus nested department and post objects.
 * Field names are capitalized and keep their underscores, and each getter and setter pairs with
 * one field. Only getParty_Id changes what it returns; every other accessor passes the stored
 * value through.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:用户基本信息Bean
 * 描述:用户基本信息Bean
 */
public class BigDataUserBasicInfoBean {
    private String EId;//用户id

    private String Name;//用户名字
    /**
     * Gender is a boxed Integer, so it can be null. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer Gender;//性别
    private String Sp_Id;
    private String Dept_Id;//部门id
    private String Post_Id;
    private String Branch_Dept_Id;
    private String Party_Post_Id;
    private String Tel;//电话号码
    private String Phone;
    private String Email;
    private String Job_Address;
    private Integer Party_Id;//党表id，判断是否是党员用
    /**
     * Dates such as Party_Time, Birthday and Induction_Time are kept as strings, with no parsing
     * or format check here.
     */
    private String Party_Time;//入党时间
    private String Id_Number;//身份证号
    private String Birthday;//生日
    /**
     * Longitude and Latitude are boxed Doubles that can be null. Assigning either to a double
     * without a check throws NullPointerException.
     */
    private Double Longitude;//经度
    private Double Latitude;//纬度
    private String Induction_Time;//入职时间
    /**
     * Is_Manager is a primitive int, so it reads 0 when never set, which its comment defines as an
     * ordinary staff member.
     */
    private int Is_Manager;//是否是部门负责人，0：普通部门职员，1：部门负责人
    private String ImgPath;//图片路径
    private String ThumbPath;//图片缩略图
    /**
     * Status is a primitive int, so a bean whose status was never set reads 0, the disabled value
     * per its comment.
     */
    private int Status;//账号状态，0，被禁用，1，正常
    private String Company;//公司
    /**
     * DeptInfo and Post are nested objects that stay null until set. A chained read such as
     * getDeptInfo().getDeptName() needs a null check first.
     */
    private BigDataUserDeptInfoBean DeptInfo;
    private BigDataUserPostBean Post;

    public String getEId() {
        return EId;
    }

    /**
     * The parameter has the field's exact name, so this.EId is required. Without it, the
     * assignment would write the parameter to itself.
     */
    public void setEId(String EId) {
        this.EId = EId;
    }

    public String getName() {
        return Name;
    }

    /**
     * Java names are case-sensitive, so name and Name are different variables and the bare
     * assignment reaches the field.
     */
    public void setName(String name) {
        Name = name;
    }

    public Integer getGender() {
        return Gender;
    }

    public void setGender(Integer gender) {
        Gender = gender;
    }

    public String getSp_Id() {
        return Sp_Id;
    }

    public void setSp_Id(String sp_Id) {
        Sp_Id = sp_Id;
    }

    public String getDept_Id() {
        return Dept_Id;
    }

    public void setDept_Id(String dept_Id) {
        Dept_Id = dept_Id;
    }

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    public String getBranch_Dept_Id() {
        return Branch_Dept_Id;
    }

    public void setBranch_Dept_Id(String branch_Dept_Id) {
        Branch_Dept_Id = branch_Dept_Id;
    }

    public String getParty_Post_Id() {
        return Party_Post_Id;
    }

    public void setParty_Post_Id(String party_Post_Id) {
        Party_Post_Id = party_Post_Id;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getJob_Address() {
        return Job_Address;
    }

    public void setJob_Address(String job_Address) {
        Job_Address = job_Address;
    }

    /**
     * Unboxes the Integer field, and returns 0 when Party_Id was never set or came as null.
     */
    public int getParty_Id() {
        return Party_Id == null ? 0 : Party_Id;
    }

    /**
     * This setter accepts null, and getParty_Id hands back 0 for it, so a null passed here reads
     * the same as an explicit 0.
     */
    public void setParty_Id(Integer party_Id) {
        Party_Id = party_Id;
    }

    public String getParty_Time() {
        return Party_Time;
    }

    public void setParty_Time(String party_Time) {
        Party_Time = party_Time;
    }

    public String getId_Number() {
        return Id_Number;
    }

    public void setId_Number(String id_Number) {
        Id_Number = id_Number;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public String getInduction_Time() {
        return Induction_Time;
    }

    public void setInduction_Time(String induction_Time) {
        Induction_Time = induction_Time;
    }

    public int getIs_Manager() {
        return Is_Manager;
    }

    public void setIs_Manager(int is_Manager) {
        Is_Manager = is_Manager;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        ThumbPath = thumbPath;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public BigDataUserDeptInfoBean getDeptInfo() {
        return DeptInfo;
    }

    public void setDeptInfo(BigDataUserDeptInfoBean deptInfo) {
        DeptInfo = deptInfo;
    }

    public BigDataUserPostBean getPost() {
        return Post;
    }

    public void setPost(BigDataUserPostBean post) {
        Post = post;
    }

}
