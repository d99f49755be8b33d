/*
 * Gives JS what it needs to call the backend the way AcnHttp does: the current environment (id,
 * base URL, app key and secret used for signing) and the signed-in user's token, which AcnUser
 * mirrors into AcnHttp. The token is "" when nobody is signed in, as AcnHttp sends it.
 */
package com.cyrivia.taro.nlmodules.http

import com.cyrivia.taro.nlmodules.user.AcnUser
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext

class HttpModule(context: ReactApplicationContext) : HttpSpec(context) {

    override fun getConfig(promise: Promise) {
        val env = AcnHttp.env
        val m = Arguments.createMap()
        m.putString("env", env.id)
        m.putString("baseUrl", env.baseUrl)
        m.putString("appKey", env.appKey)
        m.putString("appSecret", env.appSecret)
        m.putString("token", AcnUser.current?.token ?: "")
        promise.resolve(m)
    }
}
