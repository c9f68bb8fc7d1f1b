/*
 * Declares an empty class that has no fields, methods or behaviour.
 */
package com.taldedor.intelligentparty.view.manuscript.bean;

public class ImageManuscriptContentBean {

}
