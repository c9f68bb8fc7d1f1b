/*
 * Declares a type with no fields or methods of its own.
 */
package com.taldedor.intelligentparty.base;

public class MyHealthBean {
}
