/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: marks a bean class whose @SmartColumn fields make the table's columns.
 */
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SmartTable {
    /** The table's title. */
    String name() default "";
}
