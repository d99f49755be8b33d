/*
 * Checks the tab key, then applies the badge change to TabBadges on the UI thread.
 */
package com.cyrivia.taro.nlmodules.acntabs

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.UiThreadUtil

/**
 * 底栏角标模块:校验 tab key 后在主线程更新 TabBadges.
 */
class AcnTabsModule(
  context: ReactApplicationContext,
) : AcnTabsSpec(context) {
  override fun setTabBadge(
    key: String,
    badge: String?,
  ) {
    // An unknown key throws SpecError with code INVALID_ARGS before any thread hop, so the caller
    // receives the error directly.
    if (key !in TabBadges.KEYS) {
      throw SpecError("INVALID_ARGS", "没有这个 tab:$key")
    }
    UiThreadUtil.runOnUiThread { TabBadges.set(key, badge) }
  }
}
