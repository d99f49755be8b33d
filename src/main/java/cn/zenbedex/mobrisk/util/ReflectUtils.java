/*
 * Calls methods through reflection. The two invokeMethod overloads search only the class's own
 * declared methods and run the first one whose name matches. invokeMethodWithTypes instead matches
 * exact parameter types and moves up to the superclass when the method is not found. Lookups that
 * fail return null.
 */
package cn.zenbedex.mobrisk.util;

import java.lang.reflect.Method;

/**
 * 反射方法处理类
 */
public class ReflectUtils {

    public static Object invokeMethod(String className, Object obj, String methodName,
                                      Object... args) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
            // getDeclaredMethods leaves out inherited methods. The first name match wins whatever
            // its parameters are, and the order of that array is not specified, so overloaded
            // names are ambiguous.
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    // Lets private methods run; obj may be null when the method is static.
                    method.setAccessible(true);
                    return method.invoke(obj, args);
                }
            }
        } catch (Throwable e) {
            // Every failure, from a missing class to an exception thrown by the target, is printed
            // and gives null, so null does not separate a void method from a failed call.
            e.printStackTrace();
        }
        return null;
    }

    public static Object invokeMethod(Class clazz, Object obj, String methodName,
                                      Object... args) {
        try {
            Method[] methods = clazz.getDeclaredMethods();
            for (Method method : methods) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method.invoke(obj, args);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按参数类型查找方法，找不到时沿父类继续查找
     */
    public static Object invokeMethodWithTypes(Class clazz, Object obj, String methodName,
                                               Class[] argsClass, Object[] args) {
        Object object = null;
        try {
            // The parameter types must match exactly; for example, int.class and Integer.class are
            // different.
            Method method = clazz.getDeclaredMethod(methodName, argsClass);
            method.setAccessible(true);
            object = method.invoke(obj, args);

        } catch (Throwable e) {
            if (e instanceof NoSuchMethodException) {
                Class superClass = clazz.getSuperclass();
                // Each miss moves up one superclass; after Object, getSuperclass returns null and
                // the search ends with null.
                return superClass == null ? null
                        : invokeMethodWithTypes(superClass, obj, methodName, argsClass, args);
            } else {
                Throwable cause = e.getCause();
                // If the target method threw an IllegalArgumentException, it is rethrown with the
                // same message but a new stack trace. Every other failure returns null.
                if (cause instanceof IllegalArgumentException) {
                    throw new IllegalArgumentException(cause.getMessage());
                }
            }
        }
        return object;

    }

}
