package unnamed;

/**
 * 登录用户的基本信息（SharedPreferences 中 "userInfo" 的 JSON）
 */
public class UserInfo {

    public String name;
    public String gender;
    public String headImage;
}
