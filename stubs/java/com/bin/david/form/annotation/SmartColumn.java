/*
 * Stand-in for SmartTable (com.bin.david.form, not served by any registry), written from the app's calls: marks a bean field shown as a column: its title, the group title above it (parent), its place
 * among the columns (id) and whether it is a key column kept first (fixed).
 */
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {
    String name() default "";

    String parent() default "";

    int id() default 0;

    boolean fixed() default false;
}
