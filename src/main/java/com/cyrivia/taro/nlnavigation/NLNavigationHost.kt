/*
 * Tracks every created activity in creation order through lifecycle callbacks, plus a weak map
 * from activity to the page id given to registerPage. Pages can then be found or finished by id or
 * by stack position. init must run first: it stores the url mapper that uriOf uses and starts the
 * tracking. The pop functions see only unfinished activities and all go through close, which never
 * finishes a first page that is the task root.
 */
package com.cyrivia.taro.nlnavigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap
import kotlin.math.max

object NLNavigationHost : Application.ActivityLifecycleCallbacks {
  private val activities = mutableListOf<Activity>()
  /**
   * Weak keys, so an id entry does not keep a destroyed activity reachable.
   */
  private val pageIds = WeakHashMap<Activity, String>()

  private var toUri: (String) -> String = { it }

  fun init(app: Application, toUri: (String) -> String) {
    this.toUri = toUri
    app.registerActivityLifecycleCallbacks(this)
  }

  fun page(pageId: String): Activity? =
    activities.lastOrNull { pageIds[it] == pageId }

  fun registerPage(activity: Activity, pageId: String) {
    pageIds[activity] = pageId
  }

  internal fun uriOf(url: String): String =
    if (url.startsWith("/")) { toUri(url) } else { url }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activities += activity
  }
  override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
  override fun onActivityResumed(activity: Activity) {}
  override fun onActivityPaused(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}

  private fun alive() = activities.filterNot { it.isFinishing }
  // 0 when the first page is the task root (close() then never finishes it), 1 otherwise
  private fun base(pages: List<Activity>): Int = pages.firstOrNull()?.isTaskRoot.let { if (it == true) 0 else 1 }
  private fun close(pages: List<Activity>, from: Int, until: Int) {
    // Example: five alive pages whose first is the task root, with from -1, clamp to 1 and finish
    // indices 1 to 4.
    for (i in max(1 - base(pages), from) until until) {
      pages[i].finish()
    }
  }
  internal fun pop(length: Int) {
    val pages = alive(); close(pages, pages.size - length, pages.size)
  }
  internal fun popTo(position: Int) {
    // Positions count from the task root, so when the first alive page is not the root, every
    // index shifts down by one.
    val pages = alive(); close(pages, position + 1 - base(pages), pages.size)
  }
  internal fun popSection(pageId: String, length: Int) {
    val pages = alive()
    val i = pages.indexOfLast { pageIds[it] == pageId }
    if (i >= 0) close(pages, i - length + 1, i + 1)
  }
}
