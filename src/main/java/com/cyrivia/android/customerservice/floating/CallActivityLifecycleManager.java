/*
 * Watches every activity in the application and forwards only the creation and destruction of
 * CallActivity instances, including subclasses, to one callback; all other lifecycle events are
 * ignored. watch registers a fresh manager with the Application, so each call to watch adds
 * another registration and the callback then fires once per registration.
 */
package com.cyrivia.android.customerservice.floating;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrivia.android.customerservice.CallActivity;

public class CallActivityLifecycleManager implements Application.ActivityLifecycleCallbacks {
  private final OnCallActivityLifecycleCallback mCallback;

  public CallActivityLifecycleManager(OnCallActivityLifecycleCallback callback) {
    mCallback = callback;
  }

  /**
   * The context's application context must be an Application, or the cast throws
   * ClassCastException.
   */
  public static void watch(Context context, OnCallActivityLifecycleCallback callback) {
    Application application = (Application) context.getApplicationContext();
    application.registerActivityLifecycleCallbacks(new CallActivityLifecycleManager(callback));
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    if (activity instanceof CallActivity) {
      mCallback.onCallActivityCreated();
    }
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {}

  @Override
  public void onActivityResumed(@NonNull Activity activity) {}

  @Override
  public void onActivityPaused(@NonNull Activity activity) {}

  @Override
  public void onActivityStopped(@NonNull Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(
      @NonNull Activity activity, @NonNull Bundle outState) {}

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    if (activity instanceof CallActivity) {
      mCallback.onCallActivityDestroyed();
    }
  }

  /**
   * FloatingWindowManager implements this to hide its floating window on creation and to show it
   * on destruction.
   */
  public interface OnCallActivityLifecycleCallback {
    void onCallActivityCreated();

    void onCallActivityDestroyed();
  }
}
