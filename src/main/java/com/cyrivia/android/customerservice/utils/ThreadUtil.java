/*
 * Posts runnables onto the main thread's queue, either at once or after a delay in milliseconds,
 * through one shared Handler on the main Looper.
 */
package com.cyrivia.android.customerservice.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

  private static Handler MAIN = new Handler(Looper.getMainLooper());

  public static void postMainThread(Runnable runnable) {
    MAIN.post(runnable);
  }

  public static void postMainThreadDelayed(Runnable runnable, long delay) {
    MAIN.postDelayed(runnable, delay);
  }
}
