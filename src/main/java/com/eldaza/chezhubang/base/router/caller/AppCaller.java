package com.eldaza.chezhubang.base.router.caller;

/**
 * App 壳 调用api; its actions are declared by the callers that use them.
 */
public interface AppCaller {
}
