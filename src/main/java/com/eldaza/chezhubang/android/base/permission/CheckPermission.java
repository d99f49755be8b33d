package com.eldaza.chezhubang.android.base.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only once its permissions are granted (see PermissionAspect).
 * "permission_notifaction" in permissions asks for the notification check instead.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckPermission {

    String[] permissions() default {};

    /** With isAllAccpet: the method still runs when a permission is denied. */
    boolean isProcess() default false;

    /** true: the method runs only when every permission is granted; false: when any one is. */
    boolean isAllAccpet() default true;
}
