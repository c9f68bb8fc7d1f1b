/*
 * Holds a user's post as nested in the profile: a post id and a post name. Both are strings stored
 * unchanged and null until set.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:判断职务有没有字段Post_Name，顶级部门无对应职务
 * 描述:判断职务有没有字段Post_Name，顶级部门无对应职务
 */
public class BigDataUserPostBean {
//    "Post":{
//        "PId":"",//职务id与Dept_Id、DeptId对应，
//        "Post_Name": ""//职务名称
//        }
    private String PId;
    private String Post_Name;

    public String getPId() {
        return PId;
    }

    public void setPId(String PId) {
        this.PId = PId;
    }

    public String getPost_Name() {
        return Post_Name;
    }

    public void setPost_Name(String post_Name) {
        Post_Name = post_Name;
    }
}
