/*
 * Dial pad made of a 3-column GridView with twelve keys, 1 to 9 then *, 0 and #, laid out as four
 * rows spaced 16 dp apart vertically. Each tap looks up the item at the tapped position and passes
 * its text to the registered listener; without a listener, taps are dropped. The listener field is
 * read at tap time, so it may be set after construction.
 */
package com.cyrivia.android.customerservice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrivia.android.customerservice.utils.ViewUtil;

import java.util.Arrays;
import java.util.List;

public class KeyboardView extends FrameLayout {

  private OnKeyboardClickListener mOnKeyboardClickListener;

  public KeyboardView(@NonNull Context context) {
    this(context, null);
  }

  public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public void setOnKeyboardClickListener(OnKeyboardClickListener onKeyboardClickListener) {
    mOnKeyboardClickListener = onKeyboardClickListener;
  }

  public KeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    GridView gridView = new GridView(context);
    gridView.setNumColumns(3);
    gridView.setVerticalSpacing(ViewUtil.dpToPx(context, 16F));
    // The list order fixes the position mapping: position 9 is *, 10 is 0 and 11 is #.
    List<String> texts = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#");
    gridView.setAdapter(new KeyboardAdapter(context, texts));
    gridView.setLayoutParams(
        new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(gridView);
    gridView.setOnItemClickListener(
        (adapterView, view, position, id) -> {
          // The cast requires the adapter's items to be Strings.
          String text = (String) adapterView.getItemAtPosition(position);
          if (mOnKeyboardClickListener != null) {
            mOnKeyboardClickListener.onKeyboardItemClick(text);
          }
        });
  }

  public interface OnKeyboardClickListener {
    void onKeyboardItemClick(String key);
  }
}
