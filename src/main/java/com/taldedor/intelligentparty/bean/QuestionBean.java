/*
 * Declares an empty class with no fields or methods.
 */
package com.taldedor.intelligentparty.bean;

public class QuestionBean {
}
