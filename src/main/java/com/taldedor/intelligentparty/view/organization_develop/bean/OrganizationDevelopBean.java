/*
 * Data holder for a page of plan entries. The received-list adapter reads pageData, while the
 * detail fragment receives a single PageDataBean. ofYear, publishTime and createTime are boxed;
 * readers treat null as absent, and for the times also 0.
 */
package com.taldedor.intelligentparty.view.organization_develop.bean;

import com.taldedor.intelligentparty.bean.BaseCreateUserBean;

import java.util.List;

public class OrganizationDevelopBean {

    public int totalCount;
    public int pageCount;
    public int currentPage;
    public int totalPage;
    public List<PageDataBean> pageData;


    public static class PageDataBean {

        public String id;
        public String talentPlanId;
        public Long createTime;
        public Long updateTime;
        public String createUserId;
        public String receiveUserId;
        public String status;
        public String name;
        public String explanation;
        public Integer ofYear;
        public Long publishTime;
        public BaseCreateUserBean createUser;
        public List<BaseCreateUserBean> receiveUsers;
        public List<BaseCreateUserBean> auditUsers;
        public List<TalentPlanObjectiveBean> objectiveInfos;
    }
}
