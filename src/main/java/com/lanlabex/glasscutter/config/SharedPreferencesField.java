/*
 * Marks fields that SharedPreferencesConfig loads and saves; runtime retention lets its
 * isAnnotationPresent check see the mark through reflection.
 */
package com.lanlabex.glasscutter.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SharedPreferencesField {

}
