/*
 * Leave type with an id, a name and an LType value, all kept as strings.
 */
package com.taldedor.jinying.kaoqin.bean;

public class LeaveType {
    public String LTypeID;
    public String LTypeName;
    public String LType;

}
