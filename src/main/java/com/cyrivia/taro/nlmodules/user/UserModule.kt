/*
 * Exposes the shared AcnUser state to React Native. Reads return the current snapshot as a
 * WritableMap. Writes run inside AcnUser.runOnMain and resolve their promise only after the
 * AcnUser call returns. Two listeners registered at construction forward user and view-role
 * changes to JS. toMap and fromMap convert between AcnUserInfo and bridge maps using the same keys
 * as AcnUserInfo's JSON form. invalidate removes both listeners so a torn-down module stops
 * emitting events.
 */
package com.cyrivia.taro.nlmodules.user

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableMap

class UserModule(context: ReactApplicationContext) : UserSpec(context) {

    /**
     * A null user is emitted as a null payload, otherwise the snapshot goes through toMap; the
     * returned function is kept so invalidate can unregister it.
     */
    private val removeListener = AcnUser.addListener { user ->
        emitChange(user?.let { toMap(it) })
    }

    private val removeRoleListener = AcnUser.addRoleListener { role ->
        emitViewRoleChange(role)
    }

    override fun invalidate() {
        removeListener()
        removeRoleListener()
    }

    /**
     * Synchronous counterpart of getUser; both return null when AcnUser.current is null.
     */
    override fun currentUser(): WritableMap? {
        return AcnUser.current?.let { toMap(it) }
    }

    override fun getUser(promise: Promise) {
        promise.resolve(AcnUser.current?.let { toMap(it) })
    }

    override fun setUser(user: ReadableMap, promise: Promise) {
        val info = fromMap(user)
        // The check runs before anything is scheduled, so nothing is saved when the token is
        // empty; fromMap turns a missing or non-string token into "", which also fails here.
        if (info.token.isEmpty()) throw SpecError("INVALID_ARGS", "token 是空的")
        // The promise resolves only after AcnUser.save has run, so a JS caller awaiting setUser
        // continues after the save.
        AcnUser.runOnMain {
            // 在登录页上登录：保存并回到首页
            val page = context.currentActivity
            if (AcnUser.loginPages > 0 && page != null) AcnUser.loggedIn(page, info) else AcnUser.save(info)
            promise.resolve(null)
        }
    }

    override fun logout(promise: Promise) {
        AcnUser.runOnMain {
            AcnUser.logout()
            promise.resolve(null)
        }
    }

    override fun openLoginPage(promise: Promise) {
        AcnUser.runOnMain {
            // Falls back to the application context when there is no current activity.
            val ctx = context.currentActivity ?: context
            AcnUser.openLoginPage(ctx)
            promise.resolve(null)
        }
    }

    override fun viewRole(): String? = AcnUser.viewRole

    override fun setViewRole(role: String?, promise: Promise) {
        AcnUser.runOnMain {
            AcnUser.setViewRole(role)
            promise.resolve(null)
        }
    }

    // region - 转换

    private fun toMap(user: AcnUserInfo): WritableMap {
        val m = Arguments.createMap()
        m.putString("token", user.token)
        m.putString("mobile", user.mobile)
        user.userId?.let { m.putString("userId", it) }
        user.nickName?.let { m.putString("nickName", it) }
        user.multipleAccounts?.let { m.putBoolean("multipleAccounts", it) }
        user.identity?.let { m.putInt("identity", it) }
        user.identities?.let {
            val arr = Arguments.createArray()
            for (n in it) arr.pushInt(n)
            m.putArray("identities", arr)
        }
        return m
    }

    /**
     * Keys holding any other type, including null, count as absent instead of throwing.
     */
    private fun fromMapString(m: ReadableMap, key: String): String? =
        if (m.hasKey(key) && m.getType(key) == ReadableType.String) m.getString(key) else null

    /**
     * Every key is type-checked, so a malformed map gives defaults rather than an error; token and
     * mobile fall back to "", and the optional fields fall back to null.
     */
    private fun fromMap(m: ReadableMap): AcnUserInfo = AcnUserInfo(
        token = fromMapString(m, "token") ?: "",
        mobile = fromMapString(m, "mobile") ?: "",
        userId = fromMapString(m, "userId"),
        nickName = fromMapString(m, "nickName"),
        multipleAccounts = if (m.hasKey("multipleAccounts") && m.getType("multipleAccounts") == ReadableType.Boolean) m.getBoolean("multipleAccounts") else null,
        identity = if (m.hasKey("identity") && m.getType("identity") == ReadableType.Number) m.getInt("identity") else null,
        identities = if (m.hasKey("identities") && m.getType("identities") == ReadableType.Array) {
            // Non-number entries are dropped, so [1, "x", 3] becomes [1, 3]; an array with no
            // numbers becomes an empty list, not null.
            m.getArray("identities")?.let { arr ->
                (0 until arr.size()).filter { arr.getType(it) == ReadableType.Number }.map { arr.getInt(it) }
            }
        } else null
    )

    // endregion
}
