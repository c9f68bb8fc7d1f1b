/*
 * Holds the details of a user's unit or department as nested in the user profile: ids, name, type,
 * group, location, sort key and status. All are stored and returned unchanged.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

/**
 * 名字:用户所在单位的信息BEAN
 * 描述:用户所在单位的信息BEAN
 */
public class BigDataUserDeptInfoBean {
//    "DeptInfo":{
//        "DeptId":"",//单位id，部门id，
//        "DeptName":"",//单位名称
//        "DTypeId":"",//单位类型id
//        "GroupId":"",//GroupId
//        "Longitude":0.0,//单位位置
//        "Latitude":0.0,//单位位置
//        "Sort":"",//Sort
//        "Status":"",//Status
//        }
    private String DeptId;
    private String DeptName;
    private String DTypeId;
    private String GroupId;
    /**
     * Longitude and Latitude are boxed Doubles and can be null, even though the sample shows 0.0.
     * Unboxing either needs a null check.
     */
    private Double Longitude;
    private Double Latitude;
    private String Sort;
    /**
     * Sort and Status are strings here, unlike the int Status on the user profile, so they must be
     * compared as strings, not numbers.
     */
    private String Status;

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDTypeId() {
        return DTypeId;
    }

    /**
     * The parameter has the same name as the field DTypeId, so this. is needed for the assignment
     * to reach the field.
     */
    public void setDTypeId(String DTypeId) {
        this.DTypeId = DTypeId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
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

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
