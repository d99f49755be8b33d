package com.eldaza.chezhubang.android.base.utils.thread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method to run on the given thread. The switch is woven in by AspectJ, which this build
 * does not run (as with {@code @CheckPermission}): the method runs on its caller's thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ThreadConvert {
    ThreadMode threadMode();
}
