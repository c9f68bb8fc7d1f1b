package com.taldedor.intelligentparty.view.cadre.assessment.bean;

import java.util.List;

/**
 * 含评优列表、推优列表
 */
public class DemocraticAppraisalCheckListBean {

    /**
     * postName : 党员
     * title : 评优列表
     * name : 九江团队
     * postId : 054f3940478426bf0e23044a05f4ad20
     * options : [{"name":"一级"},{"name":"一级"},{"name":"一级"},{"name":"一级"},{"name":"一级"}]
     */
    public String postName;
    public String title;
    public String name;
    public String postId;
    public List<Option> options;

    public static class Option {
        /**
         * name : 一级
         */
        public String name;
        /**
         * Not in the sample payload, so it reads false until set. Option names repeat in the
         * sample, so tell options apart by position, not by name.
         */
        public boolean isSelectedLocal;
    }
}
