/*
 * Describes a named, ordered group of scoring items. Each item holds its settings as strings. It
 * also has local fields for the options the user picked, the score, attached files and written
 * proof.
 */
package com.taldedor.intelligentparty.view.appraisal.bean;

import com.taldedor.intelligentparty.bean.BaseFileBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考评标准分组
 */
public class AddGroupInfo {
    public String groupName;
    public String groupOrder;
    public List<AddPingStandardVOS> pingStandardVOS;

    public static class AddPingStandardVOS {
        public String id;
        public String groupId;
        public String scoreType;
        public String status;
        public String content;//考评项标题
        public String description;
        public String maxScore;
        public String proofEnable;
        /**
         * optionInfo is a single string here, while GroupInfo holds the options as a list of
         * objects.
         */
        public String optionInfo;

        //存储考评选项
        public List<OptionInfo> localOptionList;
        //存储考评分数
        public String localAppraisalScore;
        //存储附件证明
        public List<BaseFileBean> localProofList;
        //存储文字证明
        public String localProofContent;

        /**
         * Only localProofList is created here, so files can be added at once; localOptionList
         * starts null.
         */
        public AddPingStandardVOS() {
            localProofList = new ArrayList<>();
        }
    }

    public static class OptionInfo {
        public String id;
        public String name;
        public String score;

        /**
         * The selection flag is kept on the option object itself.
         */
        public boolean isOptionSelect;
    }

    public static class Proof {
        public String imgPath;
    }
}
