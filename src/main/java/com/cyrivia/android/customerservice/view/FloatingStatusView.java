/*
 * Content view of the floating call window: an icon and a text that mirror the CallManager's call
 * status and, while connected, the elapsed call time. The constructor renders the current status
 * at once. The view subscribes to CallManager only while it is attached to a window, so a detached
 * view receives no updates. When the status reaches release or end, it shows the hang-up look and
 * tells its handler 500 ms later that the call ended. Taps go to the handler unless the current
 * status is 1 or 2.
 */
package com.cyrivia.android.customerservice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrivia.android.customerservice.R;
import com.cyrivia.android.customerservice.core.CallManager;
import com.cyrivia.android.customerservice.core.CallPhone;
import com.cyrivia.android.customerservice.utils.ThreadUtil;
import com.cyrivia.android.customerservice.utils.TimeUtil;

@SuppressLint("ViewConstructor")
@NBSInstrumented
public class FloatingStatusView extends LinearLayout implements CallManager.OnCallListener {

  private final CallManager mCallManager = CallManager.getInstance();

  private ImageView ivStatus;

  private TextView tvStatus;

  private final OnFloatingHandler onFloatingHandler;

  public FloatingStatusView(Context context, OnFloatingHandler onFloatingHandler) {
    super(context);
    this.onFloatingHandler = onFloatingHandler;
    View rootView = View.inflate(context, R.layout.customer_service_floating, this);
    ivStatus = rootView.findViewById(R.id.iv_status);
    tvStatus = rootView.findViewById(R.id.tv_status);
    // This initial render is needed because listener callbacks start only after the view is
    // attached.
    handleCallStatusUI(mCallManager.getCurrentCallStatus());
    setOnClickListener(
        (v) -> {
          // Reads the status at tap time rather than relying on what is displayed.
          if (mCallManager.getCurrentCallStatus() != 1
              && mCallManager.getCurrentCallStatus() != 2) {
            this.onFloatingHandler.onFloatingClick();
          }
        });
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mCallManager.addCallListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    mCallManager.removeCallListener(this);
  }

  @Override
  public void onCallStatusChanged(int newStatus, String msg) {
    handleCallStatusUI(newStatus);
  }

  @Override
  public void onInit(int status, String msg) {}

  /**
   * Shown as minutes and seconds by TimeUtil, so 75 appears as 01:15.
   */
  @Override
  public void onCallStreaming(long time) {
    tvStatus.setTextColor(Color.parseColor("#03C665"));
    tvStatus.setText(TimeUtil.formatTime(time));
  }

  private void handleCallStatusUI(int newStatus) {
    if (newStatus == CallPhone.CALL_STATUS_CONNECTED) {
      ivStatus.setBackgroundResource(R.drawable.customer_service_floating_call);
      tvStatus.setTextColor(Color.parseColor("#03C665"));
      tvStatus.setText(TimeUtil.formatTime(mCallManager.getCurrentCallTimer()));
    } else if (newStatus == CallPhone.CALL_STATUS_RELEASE || newStatus == CallPhone.CALL_STATUS_END) {
      ivStatus.setBackgroundResource(R.drawable.customer_service_floating_hangup);
      tvStatus.setTextColor(Color.parseColor("#E8494B"));
      tvStatus.setText("通话结束");
      // The delay keeps the end state visible briefly before the handler reacts;
      // FloatingWindowManager then removes the window.
      ThreadUtil.postMainThreadDelayed(() -> onFloatingHandler.onCallEnd(), 500);
    } else {
      ivStatus.setBackgroundResource(R.drawable.customer_service_floating_call);
      tvStatus.setTextColor(Color.parseColor("#03C665"));
      tvStatus.setText("等待接听");
    }
  }

  public interface OnFloatingHandler {
    void onFloatingClick();

    void onCallEnd();
  }
}
