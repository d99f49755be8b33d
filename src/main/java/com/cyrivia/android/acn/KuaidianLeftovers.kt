/*
 * Deletes leftover storage at most once per install. A boolean flag in its own preferences file is
 * read first, and it is written only after every delete call has returned.
 */
package com.cyrivia.android.acn

import android.content.Context

/**
 * 一次性清理快点 RN 留在内部存储里的遗留产物：
 *  - filesDir 下的 metro 下载存档（`bundles_` 开头）和临时下载目录 `bundle-downloaded`
 *  - 数据库 `db_bundle`
 *  - SharedPreferences `czb_rn_config`
 *
 * 清理完成后在 `acn_host` 中记下标记，之后再调用直接返回。
 */
object KuaidianLeftovers {
    private const val PREFS = "acn_host"
    private const val CLEARED = "czbRnStorageCleared" // 完成标记

    fun clearOnce(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getBoolean(CLEARED, false)) return

        // filesDir：删除 metro 下载存档 `bundles_*` 和临时下载目录 `bundle-downloaded`
        context.filesDir.listFiles()
            ?.filter {
                it.name.startsWith("bundles_") || it.name == "bundle-downloaded"
            }
            ?.forEach { it.deleteRecursively() }

        // bundle 数据库与快点 RN 配置
        context.deleteDatabase("db_bundle")
        context.deleteSharedPreferences("czb_rn_config")

        // commit() writes synchronously, so the flag is on disk before clearOnce returns. A crash
        // before this line leaves the flag false, and the whole cleanup runs again on the next
        // launch.
        prefs.edit().putBoolean(CLEARED, true).commit()
    }
}
