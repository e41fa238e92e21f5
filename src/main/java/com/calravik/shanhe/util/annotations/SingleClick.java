/*
 * Runtime-retained method annotation carrying a debounce interval that defaults to 1000; code that
 * reads it must use reflection.
 */
package com.calravik.shanhe.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description：防抖注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SingleClick {
    long value() default 1000;      // 默认间隔为 1000

}
