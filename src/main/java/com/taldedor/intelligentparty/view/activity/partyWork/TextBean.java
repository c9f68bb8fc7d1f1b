/*
 * Serializable wrapper around a single text string; text starts null.
 */
package com.taldedor.intelligentparty.view.activity.partyWork;

import java.io.Serializable;

public class TextBean  implements Serializable{

    public String text;
}
