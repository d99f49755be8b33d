/*
 * Permission kinds, each with the key callers pass and its title and reason text; parse throws
 * INVALID_ARGS on unknown keys.
 */
package com.cyrivia.taro.nlmodules.acnpermissions

// ===== 类型定义 =====

enum class Kind(val key: String, val title: String, val reason: String) {
    NOTIFICATION("notification", "开启通知权限", "用于接收收益到账、站内信等提醒"),
    ALBUM("album", "开启相册权限", "用于保存推广码海报到相册");

    companion object {
        fun parse(name: String): Kind =
            entries.firstOrNull { it.key == name }
                ?: throw SpecError("INVALID_ARGS", "没有这个权限:$name" )
    }
}
