/*
 * The backend environments the app knows. The system property acn.backend, when set, points every
 * environment at that base URL instead (a backend on this machine for local runs and tests).
 */
package com.cyrivia.taro.nlmodules.http

object AcnEnvs {
    private fun url(default: String): String =
        System.getProperty("acn.backend")?.let { if (it.endsWith("/")) it else "$it/" } ?: default

    val ALL: List<AcnEnv>
        get() = listOf(
            AcnEnv("prod", url("https://api.newlinkacn.com/"), "acn-android", "acn-android-secret"),
            AcnEnv("test01", url("https://test01-api.newlinkacn.com/"), "acn-android-test", "acn-android-test-secret"),
        )
}
