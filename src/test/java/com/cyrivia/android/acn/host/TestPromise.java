/*
 * Stands in for the JS side of a React Native promise in tests: records what a module settles it
 * with. await runs the main looper (where modules post their UI work) until the promise settles.
 */
package com.cyrivia.android.acn.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TestPromise implements Promise {
  private final CountDownLatch settled = new CountDownLatch(1);
  public volatile Object value;
  /** Null while resolved or pending; the rejection code otherwise. */
  public volatile String code;
  public volatile String message;
  public volatile Throwable error;

  /** Waits up to 10 s for the promise to settle, running main-looper tasks meanwhile. */
  public TestPromise await() throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (settled.await(10, TimeUnit.MILLISECONDS)) return this;
    }
    assertTrue("promise not settled", false);
    return this;
  }

  @Override public void resolve(Object v) { value = v; settled.countDown(); }

  @Override public void reject(String c, String m, Throwable t, WritableMap userInfo) {
    code = c;
    error = t;
    message = m != null ? m : t != null ? t.getMessage() : null;
    settled.countDown();
  }

  @Override public void reject(String c, String m) { reject(c, m, null, null); }
  @Override public void reject(String c, Throwable t) { reject(c, null, t, null); }
  @Override public void reject(String c, String m, Throwable t) { reject(c, m, t, null); }
  @Override public void reject(Throwable t) { reject("FAILED", null, t, null); }
  @Override public void reject(Throwable t, WritableMap u) { reject("FAILED", null, t, u); }
  @Override public void reject(String c, WritableMap u) { reject(c, null, null, u); }
  @Override public void reject(String c, Throwable t, WritableMap u) { reject(c, null, t, u); }
  @Override public void reject(String c, String m, WritableMap u) { reject(c, m, null, u); }
  @Override @Deprecated public void reject(String m) { reject("FAILED", m, null, null); }
}
