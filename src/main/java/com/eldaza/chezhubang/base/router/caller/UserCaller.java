package com.eldaza.chezhubang.base.router.caller;

/**
 * 用户模块 调用api (component "/mode/flash/user"); its actions are declared by the callers that use them.
 */
public interface UserCaller {
}
