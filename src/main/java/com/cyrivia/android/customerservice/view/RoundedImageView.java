/*
 * ImageView whose drawing is clipped to a rounded rectangle. The corner radius comes from the
 * radius styleable attribute and defaults to 0, which gives square corners.
 */
package com.cyrivia.android.customerservice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.cyrivia.android.customerservice.R;

public class RoundedImageView extends ImageView {
  public RoundedImageView(Context context) {
    this(context, null);
  }

  public RoundedImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);
    try {
      final float radius = typedArray.getDimension(R.styleable.RoundedImageView_radius, 0F);
      setOutlineProvider(
          new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
              // Uses the view's size at the moment the outline is requested, so the rounded shape
              // follows size changes.
              outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
          });
      setClipToOutline(true);
    } finally {
      // Recycled in finally so the TypedArray is released even if reading an attribute fails.
      typedArray.recycle();
    }
  }
}
