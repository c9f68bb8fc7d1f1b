/*
 * Describes one row of a target table drawn with the SmartTable annotation library. @SmartTable
 * marks the class, and each @SmartColumn field becomes a column with a header name, an optional
 * parent group header and an id. The name column comes first. Four quarter groups and twelve month
 * groups follow, each with completed value, target and completion rate columns, numbered 1 to 48
 * in declaration order. The class only stores values: apart from the null mapping in the quarterly
 * completed getters, accessors read and write fields directly, and nothing computes rates or
 * totals.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

import java.util.List;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable
public class TargetManageBean {
    /**
     * Stored and returned as given; nothing in this class reads deId itself.
     */
    private String deId;
    /**
     * A primitive int, so an unset value reads as 0; this class fixes no meaning for its values.
     */
    private int isRelease;
    /**
     * Null until setDeptCompanyList is called. The getter and setter pass the same list reference
     * through, so edits made through either side show in the other.
     */
    private List<TargetInfoBean.DeptInfo> deptCompanyList;
    /**
     * 类型
     */
    private String targetType;
    /**
     *  指标id
     */
    private String targetId;
    /**
     * 部门或人员名称
     */
    @SmartColumn(name = "部门/人员",fixed = true)
    private String name;

    /**
     * A boxed Double, unlike the quarterly targets and every monthly value. The field itself can
     * therefore hold null, meaning absent, rather than 0.0, and the setter accepts null.
     */
    @SmartColumn(name = "完成",parent = "第一季度",id = 1)
    private Double quarterComplete1;

    /**
     * A primitive double, so a target that was never set reads as 0.0 and cannot be told apart
     * from a real target of zero.
     */
    @SmartColumn(name = "目标",parent = "第一季度",id = 2)
    private double quarter1;

    /**
     * Stored as a String exactly as set; nothing here derives it from the complete and target
     * columns. For example, calling setQuarterComplete1(30.0) with a target of 40.0 leaves this
     * rate unchanged until setQuarterCompletionRate1 is also called.
     */
    @SmartColumn(name = "完成率",parent = "第一季度",id = 3)
    private String quarterCompletionRate1;


    /**
     * The second quarter repeats the first quarter's layout with ids 4 to 6, again in the order
     * complete, target, rate.
     */
    @SmartColumn(name = "完成",parent = "第二季度",id = 4)
    private Double quarterComplete2;
    @SmartColumn(name = "目标",parent = "第二季度",id = 5)
    private double quarter2;
    @SmartColumn(name = "完成率",parent = "第二季度",id = 6)
    private String quarterCompletionRate2;

    /**
     * The third quarter uses ids 7 to 9, in the same order.
     */
    @SmartColumn(name = "完成",parent = "第三季度",id = 7)
    private Double quarterComplete3;
    @SmartColumn(name = "目标",parent = "第三季度",id = 8)
    private double quarter3;
    @SmartColumn(name = "完成率",parent = "第三季度",id = 9)
    private String quarterCompletionRate3;

    /**
     * The fourth quarter uses ids 10 to 12, closing the quarterly groups before the monthly ones
     * start at 13.
     */
    @SmartColumn(name = "完成",parent = "第四季度",id = 10)
    private Double quarterComplete4;

    @SmartColumn(name = "目标",parent = "第四季度",id = 11)
    private double quarter4;
    @SmartColumn(name = "完成率",parent = "第四季度",id = 12)
    private String quarterCompletionRate4;

    /**
     * Month n uses ids 13 + 3(n - 1), 14 + 3(n - 1) and 15 + 3(n - 1) for complete, target and
     * rate. For May (n = 5) that gives 25, 26 and 27, and for December 46, 47 and 48. Monthly
     * completed values are primitive double, so an unreported month reads as 0.0.
     */
    @SmartColumn(name = "完成",parent = "1月",id = 13)
    private double complete1;
    @SmartColumn(name = "目标",parent = "1月",id = 14)
    private double month1;
    /**
     * Like the quarterly rates, each monthly rate is a free String set on its own, and it stays
     * null until assigned.
     */
    @SmartColumn(name = "完成率",parent = "1月",id = 15)
    private String month1CompletionRate;

    @SmartColumn(name = "完成",parent = "2月",id = 16)
    private double complete2;
    @SmartColumn(name = "目标",parent = "2月",id = 17)
    private double month2;
    @SmartColumn(name = "完成率",parent = "2月",id = 18)
    private String month2CompletionRate;

    /**
     * Months have no link to their quarter. Nothing checks that complete1 to complete3 add up to
     * quarterComplete1, so the two sets of values can disagree.
     */
    @SmartColumn(name = "完成",parent = "3月",id = 19)
    private double complete3;
    @SmartColumn(name = "目标",parent = "3月",id = 20)
    private double month3;
    @SmartColumn(name = "完成率",parent = "3月",id = 21)
    private String month3CompletionRate;


    @SmartColumn(name = "完成",parent = "4月",id = 22)
    private double complete4;
    @SmartColumn(name = "目标",parent = "4月",id = 23)
    private double month4;
    @SmartColumn(name = "完成率",parent = "4月",id = 24)
    private String month4CompletionRate;

    @SmartColumn(name = "完成",parent = "5月",id = 25)
    private double complete5;
    @SmartColumn(name = "目标",parent = "5月",id = 26)
    private double month5;
    @SmartColumn(name = "完成率",parent = "5月",id = 27)
    private String month5CompletionRate;


    @SmartColumn(name = "完成",parent = "6月",id = 28)
    private double complete6;
    @SmartColumn(name = "目标",parent = "6月",id = 29)
    private double month6;
    @SmartColumn(name = "完成率",parent = "6月",id = 30)
    private String month6CompletionRate;

    @SmartColumn(name = "完成",parent = "7月",id = 31)
    private double complete7;
    @SmartColumn(name = "目标",parent = "7月",id = 32)
    private double month7;
    @SmartColumn(name = "完成率",parent = "7月",id = 33)
    private String month7CompletionRate;


    @SmartColumn(name = "完成",parent = "8月",id = 34)
    private double complete8;
    @SmartColumn(name = "目标",parent = "8月",id = 35)
    private double month8;
    @SmartColumn(name = "完成率",parent = "8月",id = 36)
    private String month8CompletionRate;

    @SmartColumn(name = "完成",parent = "9月",id = 37)
    private double complete9;
    @SmartColumn(name = "目标",parent = "9月",id = 38)
    private double month9;
    @SmartColumn(name = "完成率",parent = "9月",id = 39)
    private String month9CompletionRate;


    @SmartColumn(name = "完成",parent = "10月",id = 40)
    private double complete10;
    @SmartColumn(name = "目标",parent = "10月",id = 41)
    private double month10;
    @SmartColumn(name = "完成率",parent = "10月",id = 42)
    private String month10CompletionRate;


    @SmartColumn(name = "完成",parent = "11月",id = 43)
    private double complete11;
    @SmartColumn(name = "目标",parent = "11月",id = 44)
    private double month11;
    @SmartColumn(name = "完成率",parent = "11月",id = 45)
    private String month11CompletionRate;


    /**
     * December closes the table with ids 46 to 48; no yearly total column follows.
     */
    @SmartColumn(name = "完成",parent = "12月",id = 46)
    private double complete12;
    @SmartColumn(name = "目标",parent = "12月",id = 47)
    private double month12;
    @SmartColumn(name = "完成率",parent = "12月",id = 48)
    private String month12CompletionRate;

    /**
     * The identifier accessors below pass values straight through with no null checks, trimming or
     * validation.
     */
    public String getDeId() {
        return deId;
    }

    public void setDeId(String deId) {
        this.deId = deId;
    }

    public int getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(int isRelease) {
        this.isRelease = isRelease;
    }

    public List<TargetInfoBean.DeptInfo> getDeptCompanyList() {
        return deptCompanyList;
    }

    public void setDeptCompanyList(List<TargetInfoBean.DeptInfo> deptCompanyList) {
        this.deptCompanyList = deptCompanyList;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String  getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This getter returns primitive double, so a field still null reads as 0.0, as an unset
     * month does. The same holds for getQuarterComplete2 through 4.
     */
    public double getQuarterComplete1() {
        return quarterComplete1 == null ? 0.0 : quarterComplete1;
    }

    /**
     * Passing null returns the field to the absent state, which the getter reports as 0.0.
     */
    public void setQuarterComplete1(Double quarterComplete1) {
        this.quarterComplete1 = quarterComplete1;
    }

    /**
     * Quarter targets need no null mapping because the fields are primitive.
     */
    public double getQuarter1() {
        return quarter1;
    }

    public void setQuarter1(double quarter1) {
        this.quarter1 = quarter1;
    }

    /**
     * Returns null until a rate has been set, so callers that format it must handle null.
     */
    public String getQuarterCompletionRate1() {
        return quarterCompletionRate1;
    }

    public void setQuarterCompletionRate1(String quarterCompletionRate1) {
        this.quarterCompletionRate1 = quarterCompletionRate1;
    }


    public double getQuarterComplete2() {
        return quarterComplete2 == null ? 0.0 : quarterComplete2;
    }

    public void setQuarterComplete2(Double quarterComplete2) {
        this.quarterComplete2 = quarterComplete2;
    }

    public double getQuarter2() {
        return quarter2;
    }

    public void setQuarter2(double quarter2) {
        this.quarter2 = quarter2;
    }

    public String getQuarterCompletionRate2() {
        return quarterCompletionRate2;
    }

    public void setQuarterCompletionRate2(String quarterCompletionRate2) {
        this.quarterCompletionRate2 = quarterCompletionRate2;
    }

    public double getQuarterComplete3() {
        return quarterComplete3 == null ? 0.0 : quarterComplete3;
    }

    public void setQuarterComplete3(Double quarterComplete3) {
        this.quarterComplete3 = quarterComplete3;
    }

    public double getQuarter3() {
        return quarter3;
    }

    public void setQuarter3(double quarter3) {
        this.quarter3 = quarter3;
    }

    public String getQuarterCompletionRate3() {
        return quarterCompletionRate3;
    }

    public void setQuarterCompletionRate3(String quarterCompletionRate3) {
        this.quarterCompletionRate3 = quarterCompletionRate3;
    }

    public double getQuarterComplete4() {
        return quarterComplete4 == null ? 0.0 : quarterComplete4;
    }

    public void setQuarterComplete4(Double quarterComplete4) {
        this.quarterComplete4 = quarterComplete4;
    }

    public double getQuarter4() {
        return quarter4;
    }

    public void setQuarter4(double quarter4) {
        this.quarter4 = quarter4;
    }

    public String getQuarterCompletionRate4() {
        return quarterCompletionRate4;
    }

    public void setQuarterCompletionRate4(String quarterCompletionRate4) {
        this.quarterCompletionRate4 = quarterCompletionRate4;
    }

    /**
     * From here the monthly accessors come in threes per month (complete, target, rate), each
     * returning its field directly. The double getters return 0.0 when a value was never set.
     */
    public double getComplete1() {
        return complete1;
    }

    public void setComplete1(double complete1) {
        this.complete1 = complete1;
    }

    public double getMonth1() {
        return month1;
    }

    public void setMonth1(double month1) {
        this.month1 = month1;
    }

    /**
     * Monthly rate accessors put the number before CompletionRate, while the quarterly ones put it
     * after. Code that builds accessor names from a period number must use the matching form.
     */
    public String getMonth1CompletionRate() {
        return month1CompletionRate;
    }

    public void setMonth1CompletionRate(String month1CompletionRate) {
        this.month1CompletionRate = month1CompletionRate;
    }

    public double getComplete2() {
        return complete2;
    }

    public void setComplete2(double complete2) {
        this.complete2 = complete2;
    }

    public double getMonth2() {
        return month2;
    }

    public void setMonth2(double month2) {
        this.month2 = month2;
    }

    public String getMonth2CompletionRate() {
        return month2CompletionRate;
    }

    public void setMonth2CompletionRate(String month2CompletionRate) {
        this.month2CompletionRate = month2CompletionRate;
    }

    public double getComplete3() {
        return complete3;
    }

    public void setComplete3(double complete3) {
        this.complete3 = complete3;
    }

    public double getMonth3() {
        return month3;
    }

    public void setMonth3(double month3) {
        this.month3 = month3;
    }

    public String getMonth3CompletionRate() {
        return month3CompletionRate;
    }

    public void setMonth3CompletionRate(String month3CompletionRate) {
        this.month3CompletionRate = month3CompletionRate;
    }

    public double getComplete4() {
        return complete4;
    }

    public void setComplete4(double complete4) {
        this.complete4 = complete4;
    }

    public double getMonth4() {
        return month4;
    }

    public void setMonth4(double month4) {
        this.month4 = month4;
    }

    public String getMonth4CompletionRate() {
        return month4CompletionRate;
    }

    public void setMonth4CompletionRate(String month4CompletionRate) {
        this.month4CompletionRate = month4CompletionRate;
    }

    public double getComplete5() {
        return complete5;
    }

    public void setComplete5(double complete5) {
        this.complete5 = complete5;
    }

    public double getMonth5() {
        return month5;
    }

    public void setMonth5(double month5) {
        this.month5 = month5;
    }

    public String getMonth5CompletionRate() {
        return month5CompletionRate;
    }

    public void setMonth5CompletionRate(String month5CompletionRate) {
        this.month5CompletionRate = month5CompletionRate;
    }

    public double getComplete6() {
        return complete6;
    }

    public void setComplete6(double complete6) {
        this.complete6 = complete6;
    }

    public double getMonth6() {
        return month6;
    }

    public void setMonth6(double month6) {
        this.month6 = month6;
    }

    public String getMonth6CompletionRate() {
        return month6CompletionRate;
    }

    public void setMonth6CompletionRate(String month6CompletionRate) {
        this.month6CompletionRate = month6CompletionRate;
    }

    public double getComplete7() {
        return complete7;
    }

    public void setComplete7(double complete7) {
        this.complete7 = complete7;
    }

    public double getMonth7() {
        return month7;
    }

    public void setMonth7(double month7) {
        this.month7 = month7;
    }

    public String getMonth7CompletionRate() {
        return month7CompletionRate;
    }

    public void setMonth7CompletionRate(String month7CompletionRate) {
        this.month7CompletionRate = month7CompletionRate;
    }

    public double getComplete8() {
        return complete8;
    }

    public void setComplete8(double complete8) {
        this.complete8 = complete8;
    }

    public double getMonth8() {
        return month8;
    }

    public void setMonth8(double month8) {
        this.month8 = month8;
    }

    public String getMonth8CompletionRate() {
        return month8CompletionRate;
    }

    public void setMonth8CompletionRate(String month8CompletionRate) {
        this.month8CompletionRate = month8CompletionRate;
    }

    public double getComplete9() {
        return complete9;
    }

    public void setComplete9(double complete9) {
        this.complete9 = complete9;
    }

    public double getMonth9() {
        return month9;
    }

    public void setMonth9(double month9) {
        this.month9 = month9;
    }

    public String getMonth9CompletionRate() {
        return month9CompletionRate;
    }

    public void setMonth9CompletionRate(String month9CompletionRate) {
        this.month9CompletionRate = month9CompletionRate;
    }

    public double getComplete10() {
        return complete10;
    }

    public void setComplete10(double complete10) {
        this.complete10 = complete10;
    }

    public double getMonth10() {
        return month10;
    }

    public void setMonth10(double month10) {
        this.month10 = month10;
    }

    public String getMonth10CompletionRate() {
        return month10CompletionRate;
    }

    public void setMonth10CompletionRate(String month10CompletionRate) {
        this.month10CompletionRate = month10CompletionRate;
    }

    public double getComplete11() {
        return complete11;
    }

    public void setComplete11(double complete11) {
        this.complete11 = complete11;
    }

    public double getMonth11() {
        return month11;
    }

    public void setMonth11(double month11) {
        this.month11 = month11;
    }

    public String getMonth11CompletionRate() {
        return month11CompletionRate;
    }

    public void setMonth11CompletionRate(String month11CompletionRate) {
        this.month11CompletionRate = month11CompletionRate;
    }

    /**
     * December's accessors end the class. Like the other months, they only hold values and keep no
     * totals across the year.
     */
    public double getComplete12() {
        return complete12;
    }

    public void setComplete12(double complete12) {
        this.complete12 = complete12;
    }

    public double getMonth12() {
        return month12;
    }

    public void setMonth12(double month12) {
        this.month12 = month12;
    }

    public String getMonth12CompletionRate() {
        return month12CompletionRate;
    }

    public void setMonth12CompletionRate(String month12CompletionRate) {
        this.month12CompletionRate = month12CompletionRate;
    }
}
