/*
 * One vote answer to submit: chosen answer id and short text answer.
 */
package com.taldedor.intelligentparty.bean;

public class CommitVoteBean {
    public String answer_id;
    public String short_answer;	//短问答题
}
