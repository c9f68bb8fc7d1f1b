/*
 * Pairs the current user's score entry with a ranked list of user score entries. Both are stored
 * references that stay null until set.
 */
package com.taldedor.intelligentparty.view.big_data.bean;

import java.util.List;

public class BigDataScoreRankBean {

    private BigDataUserScoreBean currentUser;
    /**
     * Nothing here sorts sortList; it keeps the order it was given.
     */
    private List<BigDataUserScoreBean> sortList;

    public BigDataUserScoreBean getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(BigDataUserScoreBean currentUser) {
        this.currentUser = currentUser;
    }

    public List<BigDataUserScoreBean> getSortList() {
        return sortList;
    }

    public void setSortList(List<BigDataUserScoreBean> sortList) {
        this.sortList = sortList;
    }
}
