/*
 * Marks fields with one int value, and the annotation is kept at runtime so reflection can read
 * it.
 */
package com.ixvera.cn.jsmusicdemo.my.utils.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MyBind {
    int value();
}
