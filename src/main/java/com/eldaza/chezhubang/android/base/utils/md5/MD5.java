package com.eldaza.chezhubang.android.base.utils.md5;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose named parameters are sent as their MD5 hash (applied by the AOP weaving of
 * the build that has it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MD5 {
    String[] params();
}
