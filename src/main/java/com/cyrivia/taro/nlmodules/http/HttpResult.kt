/*
 * The result of one backend request: the business code (or a client code: -1 network, -2 timeout,
 * -3 bad body; or the HTTP status), its message and the reply's result. 200 is success; 401, as an
 * HTTP status or as a business code, means the token is no longer valid.
 */
package com.cyrivia.taro.nlmodules.http

data class HttpResult(val code: Int, val message: String?, val data: Any?) {
    val ok: Boolean get() = code == 200
    val authFailed: Boolean get() = code == 401

    companion object {
        @JvmStatic
        fun httpMessage(code: Int): String? = when (code) {
            401 -> "登录已失效，请重新登录"
            in 500..599 -> "服务器开小差了（$code）"
            else -> "请求失败（$code）"
        }

        @JvmStatic
        fun bizMessage(code: Int, message: String?): String? =
            if (!message.isNullOrEmpty()) message else if (code == 200) null else httpMessage(code)
    }
}
