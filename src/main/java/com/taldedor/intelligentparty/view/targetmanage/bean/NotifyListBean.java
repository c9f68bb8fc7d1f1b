/*
 * Mutable carrier of an int code and four search strings (index, year, name and index name), each
 * with a getter and a setter.
 */
package com.taldedor.intelligentparty.view.targetmanage.bean;

public class NotifyListBean {

    /**
     * code starts at 0 and each search string at null until set.
     */
    private int code;
    private String searchIndex;
    private String searchYear;
    private String searchName;
    private String searchIndexName;

    /**
     * Returns 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getSearchIndex() {
        return searchIndex;
    }

    public void setSearchIndex(String searchIndex) {
        this.searchIndex = searchIndex;
    }

    public String getSearchYear() {
        return searchYear;
    }

    public void setSearchYear(String searchYear) {
        this.searchYear = searchYear;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getSearchIndexName() {
        return searchIndexName;
    }

    public void setSearchIndexName(String searchIndexName) {
        this.searchIndexName = searchIndexName;
    }
}
