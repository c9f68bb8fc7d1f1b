package com.taldedor.intelligentparty.view.appraisal.bean;

/**
 * Every field is a string, score included.
 */
public class AppraisalResultCommitBean {
    public String pingId;//考评id
    public String standardId;//考评标准id
    public String targetUserId;//被考评人id
    public String appraiseUserId;//考评人id
    public String attachmentProof;//附件证明
    public String wordProof;//文字证明
    public String score;//评测分数
}
