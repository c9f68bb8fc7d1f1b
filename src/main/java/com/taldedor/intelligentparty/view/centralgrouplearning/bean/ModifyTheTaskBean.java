/*
 * Declares an empty nested DataBean and holds no fields of its own.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.bean;

public class ModifyTheTaskBean {

    public static class DataBean {
    }
}
