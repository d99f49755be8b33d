/*
 * Exposes the React Native navigation calls, each run on the UI thread, settling its promise once.
 * Opening goes through the router with a url mapped by NLNavigationHost.uriOf and resolves only
 * after the router reports success. The pop variants call the host directly and resolve right
 * after.
 */
package com.cyrivia.taro.nlnavigation

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import kotlin.math.max

class NLNavigationModule(context: ReactApplicationContext) :
  NLNavigationSpec(context) {

  override fun push(pageId: String, url: String, promise: Promise) =
    ui(promise) {
      open(pageId, url, promise) {
      }
    }

  override fun replace(pageId: String, url: String, promise: Promise) =
    ui(promise) { open(pageId, url, promise) { NLNavigationHost.popSection(pageId, 1) } }

  /**
   * A length below 1 still pops one page, and fractional JS numbers truncate, so 2.7 pops 2.
   */
  override fun pop(pageId: String, length: Double, promise: Promise) =
    run(promise) { NLNavigationHost.pop(max(1, length.toInt())) }

  override fun popSelf(pageId: String, promise: Promise) =
    run(promise) { NLNavigationHost.popSection(pageId, 1) }

  override fun popTo(pageId: String, position: Double, promise: Promise) =
    run(promise) { NLNavigationHost.popTo(max(0, position.toInt())) }

  override fun popSection(startPageId: String, length: Double, promise: Promise) =
    run(promise) { NLNavigationHost.popSection(startPageId, max(1, length.toInt())) }

  private fun open(pageId: String, url: String, promise: Promise, then: () -> Unit) {
    // The launch context falls back from the page registered under pageId to the current activity,
    // then to the React context itself.
    val host = NLNavigationHost.page(pageId) ?: context.currentActivity ?: context
    Router.startUri(DefaultUriRequest(host, NLNavigationHost.uriOf(url)).onComplete(
      object : OnCompleteListener {
        override fun onSuccess(request: UriRequest) {
          then()
          promise.resolve(null)
        }

        override fun onError(request: UriRequest, resultCode: Int) =
          SpecError.reject(
              promise,
              SpecError(
                  when (resultCode) {
                    // Only a 404 on a leading-slash path, which went through the url mapper, is
                    // NOT_FOUND; other urls the router cannot resolve are UNSUPPORTED.
                    404 ->
                        if (url.startsWith("/")) "NOT_FOUND" else "UNSUPPORTED"
                    else -> "FAILED"
                  },
                  "打不开 $url($resultCode)",
              ))
      }))
  }

  private fun run(promise: Promise, action: () -> Unit) =
    ui(promise) {
      action()
      promise.resolve(null)
    }

  private fun ui(promise: Promise, action: () -> Unit) =
    UiThreadUtil.runOnUiThread {
      try {
        action()
      } catch (e: Throwable) {
        SpecError.reject(promise, e)
      }
    }
}
