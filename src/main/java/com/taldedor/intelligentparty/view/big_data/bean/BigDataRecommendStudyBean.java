/*
 * Holds a resource name and a creation date kept as an unparsed string.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

public class BigDataRecommendStudyBean {

    private String resourceName;
    private String createDate;

    public String getResourceName() {
        return resourceName;
    }

    public String getCreateDate() {
        return createDate;
    }
}
