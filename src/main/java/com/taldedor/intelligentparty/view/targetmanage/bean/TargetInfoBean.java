/*
 * Plain data holder with no logic of its own: every field is read and written only through its
 * getter and setter, which store and return values unchanged, with no checks, defaults or derived
 * figures. The completion rates are kept as text exactly as set and are never computed from the
 * target and reached values stored beside them. Whoever changes a target or a reached value must
 * therefore set the matching rate as well. The nested UserInfo and DeptInfo classes expose public
 * fields and have no methods.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

import java.util.List;

/**
 * One target as the server keeps it: who it is set for (people or departments, by targetType), its
 * indicator, year, unit and yearly total, and per quarter and month the target, the value reached and
 * the completion rate. The add and commit screens fill one instance that their pages share.
 */
public class TargetInfoBean {

    /**
     * Null until set, so a freshly built instance carries no id.
     */
    private String targetId;
    /**
     * Kept as a String and compared by nothing in this class; what its values mean rests with the
     * code that sets and reads it.
     */
    private String targetType;
    /**
     * Primitive int, so it reads 0 until set; this class attaches no meaning to any value.
     */
    private int isRelease;
    /**
     * This and the next two Strings are stored exactly as given and stay null until set; nothing
     * here reads or checks them.
     */
    private String deId;
    private String name;
    private String groupId;
    private String targetTitle;
    /**
     * Primitive int, so 0 until set; no range is enforced, and 0 or a negative year is accepted as
     * readily as a real one.
     */
    private int targetYear;
    private String unit;
    /**
     * Boxed Double, so a missing yearly total stays null instead of reading as 0; assigning
     * getAllYear() to a double unboxes it and throws NullPointerException when it is null.
     */
    private Double allYear;
    /**
     * Each quarter target is a primitive double that reads 0.0 when unset, while the reached value
     * next to it is a boxed Double that stays null until set. For quarters, an unset reached value
     * can therefore be told apart from a reached value of zero, but an unset target cannot.
     */
    private double quarter1;
    private Double quarterComplete1;
    /**
     * Rate stored as text from outside and never recalculated; for example, changing
     * quarterComplete1 from 5.0 to 10.0 leaves this string exactly as it was.
     */
    private String quarterCompletionRate1;
    private double quarter2;
    private Double quarterComplete2;
    private String quarterCompletionRate2;
    private double quarter3;
    private Double quarterComplete3;
    private String quarterCompletionRate3;
    private double quarter4;
    private Double quarterComplete4;
    private String quarterCompletionRate4;
    /**
     * Months follow a fixed triple for n from 1 to 12: monthN is the target, completeN the reached
     * value and monthNCompletionRate the rate text. Unlike the quarters, both numbers are
     * primitive doubles, so an unset month reads 0.0 for target and reached value alike, and a
     * month never reached cannot be told apart from one reached at zero.
     */
    private double month1;
    private double complete1;
    /**
     * Like the quarter rates, this text is only stored; nothing keeps it in step with month1 or
     * complete1.
     */
    private String month1CompletionRate;
    private double month2;
    private double complete2;
    private String month2CompletionRate;
    private double month3;
    private double complete3;
    private String month3CompletionRate;
    private double month4;
    private double complete4;
    private String month4CompletionRate;
    private double month5;
    private double complete5;
    private String month5CompletionRate;
    private double month6;
    private double complete6;
    private String month6CompletionRate;
    private double month7;
    private double complete7;
    private String month7CompletionRate;
    private double month8;
    private double complete8;
    private String month8CompletionRate;
    private double month9;
    private double complete9;
    private String month9CompletionRate;
    private double month10;
    private double complete10;
    private String month10CompletionRate;
    private double month11;
    private double complete11;
    private String month11CompletionRate;
    private double month12;
    private double complete12;
    private String month12CompletionRate;
    /**
     * Held by reference: the setter keeps the list it is given and the getter hands back that same
     * object, so a caller's later changes to the list show up in this bean. Null until set.
     */
    private List<UserInfo> userInfoList;
    /**
     * Same handling as userInfoList: stored by reference, returned as is, and null until set.
     */
    private List<DeptInfo> deptCompanyList;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(int isRelease) {
        this.isRelease = isRelease;
    }

    public String getDeId() {
        return deId;
    }

    public void setDeId(String deId) {
        this.deId = deId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
    }

    public int getTargetYear() {
        return targetYear;
    }

    public void setTargetYear(int targetYear) {
        this.targetYear = targetYear;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns null when no yearly total was set, never a 0 default.
     */
    public Double getAllYear() {
        return allYear;
    }

    /**
     * Accepts null, which clears the yearly total back to its unset state.
     */
    public void setAllYear(Double allYear) {
        this.allYear = allYear;
    }

    public double getQuarter1() {
        return quarter1;
    }

    public void setQuarter1(double quarter1) {
        this.quarter1 = quarter1;
    }

    /**
     * May return null, as may the reached values of quarters 2 to 4, because all four are boxed
     * Doubles.
     */
    public Double getQuarterComplete1() {
        return quarterComplete1;
    }

    public void setQuarterComplete1(Double quarterComplete1) {
        this.quarterComplete1 = quarterComplete1;
    }

    public String getQuarterCompletionRate1() {
        return quarterCompletionRate1;
    }

    public void setQuarterCompletionRate1(String quarterCompletionRate1) {
        this.quarterCompletionRate1 = quarterCompletionRate1;
    }

    public double getQuarter2() {
        return quarter2;
    }

    public void setQuarter2(double quarter2) {
        this.quarter2 = quarter2;
    }

    public Double getQuarterComplete2() {
        return quarterComplete2;
    }

    public void setQuarterComplete2(Double quarterComplete2) {
        this.quarterComplete2 = quarterComplete2;
    }

    public String getQuarterCompletionRate2() {
        return quarterCompletionRate2;
    }

    public void setQuarterCompletionRate2(String quarterCompletionRate2) {
        this.quarterCompletionRate2 = quarterCompletionRate2;
    }

    public double getQuarter3() {
        return quarter3;
    }

    public void setQuarter3(double quarter3) {
        this.quarter3 = quarter3;
    }

    public Double getQuarterComplete3() {
        return quarterComplete3;
    }

    public void setQuarterComplete3(Double quarterComplete3) {
        this.quarterComplete3 = quarterComplete3;
    }

    public String getQuarterCompletionRate3() {
        return quarterCompletionRate3;
    }

    public void setQuarterCompletionRate3(String quarterCompletionRate3) {
        this.quarterCompletionRate3 = quarterCompletionRate3;
    }

    public double getQuarter4() {
        return quarter4;
    }

    public void setQuarter4(double quarter4) {
        this.quarter4 = quarter4;
    }

    public Double getQuarterComplete4() {
        return quarterComplete4;
    }

    public void setQuarterComplete4(Double quarterComplete4) {
        this.quarterComplete4 = quarterComplete4;
    }

    public String getQuarterCompletionRate4() {
        return quarterCompletionRate4;
    }

    public void setQuarterCompletionRate4(String quarterCompletionRate4) {
        this.quarterCompletionRate4 = quarterCompletionRate4;
    }

    public double getMonth1() {
        return month1;
    }

    public void setMonth1(double month1) {
        this.month1 = month1;
    }

    /**
     * Never returns null: an unset monthly reached value reads 0.0.
     */
    public double getComplete1() {
        return complete1;
    }

    public void setComplete1(double complete1) {
        this.complete1 = complete1;
    }

    public String getMonth1CompletionRate() {
        return month1CompletionRate;
    }

    public void setMonth1CompletionRate(String month1CompletionRate) {
        this.month1CompletionRate = month1CompletionRate;
    }

    public double getMonth2() {
        return month2;
    }

    public void setMonth2(double month2) {
        this.month2 = month2;
    }

    public double getComplete2() {
        return complete2;
    }

    public void setComplete2(double complete2) {
        this.complete2 = complete2;
    }

    public String getMonth2CompletionRate() {
        return month2CompletionRate;
    }

    public void setMonth2CompletionRate(String month2CompletionRate) {
        this.month2CompletionRate = month2CompletionRate;
    }

    public double getMonth3() {
        return month3;
    }

    public void setMonth3(double month3) {
        this.month3 = month3;
    }

    public double getComplete3() {
        return complete3;
    }

    public void setComplete3(double complete3) {
        this.complete3 = complete3;
    }

    public String getMonth3CompletionRate() {
        return month3CompletionRate;
    }

    public void setMonth3CompletionRate(String month3CompletionRate) {
        this.month3CompletionRate = month3CompletionRate;
    }

    public double getMonth4() {
        return month4;
    }

    public void setMonth4(double month4) {
        this.month4 = month4;
    }

    public double getComplete4() {
        return complete4;
    }

    public void setComplete4(double complete4) {
        this.complete4 = complete4;
    }

    public String getMonth4CompletionRate() {
        return month4CompletionRate;
    }

    public void setMonth4CompletionRate(String month4CompletionRate) {
        this.month4CompletionRate = month4CompletionRate;
    }

    public double getMonth5() {
        return month5;
    }

    public void setMonth5(double month5) {
        this.month5 = month5;
    }

    public double getComplete5() {
        return complete5;
    }

    public void setComplete5(double complete5) {
        this.complete5 = complete5;
    }

    public String getMonth5CompletionRate() {
        return month5CompletionRate;
    }

    public void setMonth5CompletionRate(String month5CompletionRate) {
        this.month5CompletionRate = month5CompletionRate;
    }

    public double getMonth6() {
        return month6;
    }

    public void setMonth6(double month6) {
        this.month6 = month6;
    }

    public double getComplete6() {
        return complete6;
    }

    public void setComplete6(double complete6) {
        this.complete6 = complete6;
    }

    public String getMonth6CompletionRate() {
        return month6CompletionRate;
    }

    public void setMonth6CompletionRate(String month6CompletionRate) {
        this.month6CompletionRate = month6CompletionRate;
    }

    public double getMonth7() {
        return month7;
    }

    public void setMonth7(double month7) {
        this.month7 = month7;
    }

    public double getComplete7() {
        return complete7;
    }

    public void setComplete7(double complete7) {
        this.complete7 = complete7;
    }

    public String getMonth7CompletionRate() {
        return month7CompletionRate;
    }

    public void setMonth7CompletionRate(String month7CompletionRate) {
        this.month7CompletionRate = month7CompletionRate;
    }

    public double getMonth8() {
        return month8;
    }

    public void setMonth8(double month8) {
        this.month8 = month8;
    }

    public double getComplete8() {
        return complete8;
    }

    public void setComplete8(double complete8) {
        this.complete8 = complete8;
    }

    public String getMonth8CompletionRate() {
        return month8CompletionRate;
    }

    public void setMonth8CompletionRate(String month8CompletionRate) {
        this.month8CompletionRate = month8CompletionRate;
    }

    public double getMonth9() {
        return month9;
    }

    public void setMonth9(double month9) {
        this.month9 = month9;
    }

    public double getComplete9() {
        return complete9;
    }

    public void setComplete9(double complete9) {
        this.complete9 = complete9;
    }

    public String getMonth9CompletionRate() {
        return month9CompletionRate;
    }

    public void setMonth9CompletionRate(String month9CompletionRate) {
        this.month9CompletionRate = month9CompletionRate;
    }

    public double getMonth10() {
        return month10;
    }

    public void setMonth10(double month10) {
        this.month10 = month10;
    }

    public double getComplete10() {
        return complete10;
    }

    public void setComplete10(double complete10) {
        this.complete10 = complete10;
    }

    public String getMonth10CompletionRate() {
        return month10CompletionRate;
    }

    public void setMonth10CompletionRate(String month10CompletionRate) {
        this.month10CompletionRate = month10CompletionRate;
    }

    public double getMonth11() {
        return month11;
    }

    public void setMonth11(double month11) {
        this.month11 = month11;
    }

    public double getComplete11() {
        return complete11;
    }

    public void setComplete11(double complete11) {
        this.complete11 = complete11;
    }

    public String getMonth11CompletionRate() {
        return month11CompletionRate;
    }

    public void setMonth11CompletionRate(String month11CompletionRate) {
        this.month11CompletionRate = month11CompletionRate;
    }

    public double getMonth12() {
        return month12;
    }

    public void setMonth12(double month12) {
        this.month12 = month12;
    }

    public double getComplete12() {
        return complete12;
    }

    public void setComplete12(double complete12) {
        this.complete12 = complete12;
    }

    public String getMonth12CompletionRate() {
        return month12CompletionRate;
    }

    public void setMonth12CompletionRate(String month12CompletionRate) {
        this.month12CompletionRate = month12CompletionRate;
    }

    /**
     * Returns null until setUserInfoList has been called, so callers that iterate it must check
     * for null first.
     */
    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfo> userInfoList) {
        this.userInfoList = userInfoList;
    }

    /**
     * Returns null until setDeptCompanyList has been called; an empty list and a missing list are
     * different states here.
     */
    public List<DeptInfo> getDeptCompanyList() {
        return deptCompanyList;
    }

    public void setDeptCompanyList(List<DeptInfo> deptCompanyList) {
        this.deptCompanyList = deptCompanyList;
    }

    /**
     * One person the target is set for.
     */
    public static class UserInfo {
        /**
         * Public fields with no constructor and no checks; each one stays null until something
         * assigns it directly.
         */
        public String eid;
        public String name;
        public String deptId;
        public String deptName;
        public String imgPath;
    }

    /**
     * One department the target is set for, with the company it belongs to.
     */
    public static class DeptInfo {
        /**
         * Public fields like UserInfo's: nothing ties this deptId to the one in UserInfo, and all
         * three stay null until assigned.
         */
        public String companyId;
        public String deptId;
        public String deptName;
    }
}
