/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.bean;

public class CommitQuestionResultBean {

}
