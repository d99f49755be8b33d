/*
 * Shows a draggable floating call-status window when the CallActivity is destroyed while a call is
 * still active, and removes it when that activity is created again or when the view reports the
 * call's end. config must run first: it stores the context and the click action and registers for
 * CallActivity lifecycle events. The window carries a fixed tag, so cancelFloating can remove it
 * without holding a reference to it. A click on the window runs the stored action.
 */
package com.cyrivia.android.customerservice.floating;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;

import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.cyrivia.android.customerservice.core.CallManager;
import com.cyrivia.android.customerservice.core.CallPhone;
import com.cyrivia.android.customerservice.utils.ViewUtil;
import com.cyrivia.android.customerservice.view.FloatingStatusView;

public class FloatingWindowManager
    implements CallActivityLifecycleManager.OnCallActivityLifecycleCallback,
        FloatingStatusView.OnFloatingHandler {

  private final CallManager mCallManager = CallManager.getInstance();

  private Context mContext;

  /**
   * Run when the floating window is clicked; set by config.
   */
  private Runnable mNext;

  public void config(Context context, Runnable next) {
    mContext = context;
    mNext = next;
    CallActivityLifecycleManager.watch(context, this);
  }

  @Override
  public void onCallActivityCreated() {
    maybeHide();
  }

  @Override
  public void onCallActivityDestroyed() {
    maybeShow();
  }

  private void maybeHide() {
    cancelFloating();
  }

  private void maybeShow() {
    // Statuses 1 and 2 mean the call is already over
    if (mContext == null
        || mCallManager.getCurrentCallStatus() == CallPhone.CALL_STATUS_END
        || mCallManager.getCurrentCallStatus() == CallPhone.CALL_STATUS_RELEASE) {
      return;
    }
    // Removing any window with this tag first keeps a repeated show from stacking a second window.
    cancelFloating();
    EasyWindow.with((Application) mContext.getApplicationContext())
        .setDraggable(new SpringBackDraggable())
        .setGravity(Gravity.END | Gravity.BOTTOM)
        .setYOffset(ViewUtil.dpToPx(mContext, 130F))
        .setOutsideTouchable(true)
        .setTag("CustomerPhoneFloating")
        .setContentView(new FloatingStatusView(mContext, this))
        .show();
  }

  private void cancelFloating() {
    EasyWindow.cancelByTag("CustomerPhoneFloating");
  }

  @Override
  public void onFloatingClick() {
    mNext.run();
  }

  @Override
  public void onCallEnd() {
    cancelFloating();
  }
}
