/*
 * Department id and name. Gson reads the id from the dept_Id key.
 */
package com.taldedor.jinying.kaoqin.bean;

import com.google.gson.annotations.SerializedName;

public class DeptBean {
    @SerializedName("dept_Id")
    public String dept_id;
    public String dept_name;
}
