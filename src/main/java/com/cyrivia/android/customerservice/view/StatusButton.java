/*
 * Vertical button made of a 76 dp image above a 14 sp label, with three looks: unchecked, checked
 * and unable, each taken from its own pair of image and text attributes. A tap does not change the
 * state itself: onClick only reports the toggled value to the listener, and the status and look
 * change only through setStatus. For example, while unchecked, a tap reports 1, and the button
 * keeps showing unchecked until setStatus(1) is called. In the unable state, taps are ignored.
 */
package com.cyrivia.android.customerservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.cyrivia.android.customerservice.R;
import com.cyrivia.android.customerservice.utils.ViewUtil;

@NBSInstrumented
public class StatusButton extends LinearLayout implements View.OnClickListener {

  public static final int STATUS_CHECKED = 1;

  public static final int STATUS_UNCHECKED = 0;

  public static final int STATUS_UNABLE = -1;

  private final StatusRes uncheckedRes;

  private final StatusRes checkedRes;

  private final StatusRes unableRes;

  private int status = STATUS_UNCHECKED;

  private OnStatusChangedListener mOnStatusChangedListener;

  private ImageView image;

  private TextView text;

  public StatusButton(Context context) {
    this(context, null);
  }

  public StatusButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StatusButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER | Gravity.TOP);
    TypedArray typedArray =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.StatusButton, 0, 0);
    try {
      // A missing image attribute yields resource id 0, and a missing text attribute yields null.
      int normalRes = typedArray.getResourceId(R.styleable.StatusButton_uncheckedImageRes, 0);
      String normalText = typedArray.getString(R.styleable.StatusButton_uncheckedText);
      uncheckedRes = new StatusRes(normalText, normalRes);
      int clickedRes = typedArray.getResourceId(R.styleable.StatusButton_checkedImageRes, 0);
      String clickedText = typedArray.getString(R.styleable.StatusButton_checkedText);
      checkedRes = new StatusRes(clickedText, clickedRes);
      int disabledRes = typedArray.getResourceId(R.styleable.StatusButton_unableImageRes, 0);
      String disabledText = typedArray.getString(R.styleable.StatusButton_unableText);
      unableRes = new StatusRes(disabledText, disabledRes);
    } finally {
      typedArray.recycle();
    }

    image = new ImageView(context);
    image.setLayoutParams(
        new LayoutParams(ViewUtil.dpToPx(context, 76F), ViewUtil.dpToPx(context, 76F)));
    addView(image);

    text = new TextView(context);
    text.setTextSize(14F);
    // Overwritten by setViewStyle at the end of the constructor.
    text.setText(uncheckedRes.text);
    // -2 is WRAP_CONTENT for both width and height.
    LayoutParams textParams = new LayoutParams(-2, -2);
    textParams.topMargin = ViewUtil.dpToPx(context, 4F);
    text.setLayoutParams(textParams);
    addView(text);

    setOnClickListener(this);
    setViewStyle();
  }

  @Override
  public void onClick(View view) {
    if (status == STATUS_UNABLE) return;
    sendStatus(status == STATUS_UNCHECKED ? STATUS_CHECKED : STATUS_UNCHECKED);
  }

  public void setOnStatusChangedListener(OnStatusChangedListener onStatusChangedListener) {
    mOnStatusChangedListener = onStatusChangedListener;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Setting the unable state also notifies the listener with -1; any other value is applied
   * without notifying.
   */
  public void setStatus(int status) {
    this.status = status;
    if (status == STATUS_UNABLE) {
      sendStatus(STATUS_UNABLE);
    }
    setViewStyle();
  }

  private void sendStatus(int status) {
    if (mOnStatusChangedListener != null) {
      mOnStatusChangedListener.onStatusChanged(status);
    }
  }

  /**
   * Any status other than 0 or 1 uses the unable image and text, but only exactly -1 greys the
   * label; for example, status 5 shows the unable look with white text.
   */
  private void setViewStyle() {
    StatusRes res;
    if (status == STATUS_UNCHECKED) {
      res = uncheckedRes;
    } else if (status == STATUS_CHECKED) {
      res = checkedRes;
    } else {
      res = unableRes;
    }
    image.setImageResource(res.res);
    text.setText(res.text);
    text.setTextColor(Color.parseColor(status == STATUS_UNABLE ? "#7E7E7E" : "#ffffff"));
  }

  /**
   * Receives the requested state from taps, and -1 when setStatus marks the button unable.
   */
  public interface OnStatusChangedListener {
    void onStatusChanged(int status);
  }
}
