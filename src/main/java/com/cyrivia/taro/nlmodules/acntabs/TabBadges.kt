/*
 * Keeps the latest badge for each tab key and pushes every change to the registered listeners.
 */
package com.cyrivia.taro.nlmodules.acntabs

/** 底栏角标状态. */
object TabBadges {
  val KEYS = setOf("home", "recommend", "performance", "message", "mine")

  /**
   * A key stored with null differs from an absent key, because null is replayed to new observers.
   */
  private val values = HashMap<String, String?>()
  private val listeners = ArrayList<(key: String, badge: String?) -> Unit>()

  fun get(key: String): String? = values[key]

  /** 注册 listener 后立即回放当前所有角标. */
  fun observe(listener: (key: String, badge: String?) -> Unit) {
    listeners.add(listener)
    values.entries.forEach { (key, badge) -> listener(key, badge) }
  }

  fun unobserve(listener: (key: String, badge: String?) -> Unit) {
    listeners.remove(listener)
  }

  internal fun set(
    key: String,
    badge: String?,
  ) {
    // An identical repeat is dropped, but the first null for a key is still stored and sent,
    // because containsKey is false.
    if (values.containsKey(key) && values[key] == badge) return
    values[key] = badge
    // The listeners are copied first, so a callback may call observe or unobserve without
    // disturbing the loop.
    listeners.toList().forEach { it(key, badge) }
  }
}
