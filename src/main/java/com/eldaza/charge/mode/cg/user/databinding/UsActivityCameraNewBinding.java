/*
 * Keeps final references to the fifteen views of layout us_activity_camera_new and gives static
 * ways to get them. The views include a CameraSurfaceView, two ConstraintLayouts and several
 * ImageView and TextView fields. inflate creates the hierarchy from the layout, and bind wraps a
 * view already inflated from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which call into
 * ViewDataBinding. A subclass locates every view and hands it to the protected constructor, which
 * only stores the references.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.charge.mode.cg.user.util.CameraSurfaceView;

public abstract class UsActivityCameraNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlClipView;

  /**
   * Typed as the module's own CameraSurfaceView, so the view under this id must be that class or a
   * subclass of it, or the cast in the subclass fails.
   */
  @NonNull
  public final CameraSurfaceView surfaceView;

  @NonNull
  public final ConstraintLayout usClPhoto;

  @NonNull
  public final ConstraintLayout usClipCl;

  @NonNull
  public final ImageView usClipIv;

  @NonNull
  public final TextView usConfirmTv;

  @NonNull
  public final TextView usDesTv;

  @NonNull
  public final ImageView usIdCard;

  @NonNull
  public final ImageView usImageBtn;

  @NonNull
  public final ImageView usPhoneBtn;

  @NonNull
  public final TextView usRemarkTv;

  @NonNull
  public final TextView usTitleDesTv;

  @NonNull
  public final TextView usTitleTv;

  /**
   * Parameters follow the field names in alphabetical order, not layout order. A subclass passing
   * views by position must keep to that order.
   */
  protected UsActivityCameraNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout llDesc, RelativeLayout rlClipView, CameraSurfaceView surfaceView,
      ConstraintLayout usClPhoto, ConstraintLayout usClipCl, ImageView usClipIv,
      TextView usConfirmTv, TextView usDesTv, ImageView usIdCard, ImageView usImageBtn,
      ImageView usPhoneBtn, TextView usRemarkTv, TextView usTitleDesTv, TextView usTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llDesc = llDesc;
    this.rlClipView = rlClipView;
    this.surfaceView = surfaceView;
    this.usClPhoto = usClPhoto;
    this.usClipCl = usClipCl;
    this.usClipIv = usClipIv;
    this.usConfirmTv = usConfirmTv;
    this.usDesTv = usDesTv;
    this.usIdCard = usIdCard;
    this.usImageBtn = usImageBtn;
    this.usPhoneBtn = usPhoneBtn;
    this.usRemarkTv = usRemarkTv;
    this.usTitleDesTv = usTitleDesTv;
    this.usTitleTv = usTitleTv;
  }

  @NonNull
  public static UsActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<UsActivityCameraNewBinding>inflateInternal(inflater, R.layout.us_activity_camera_new, root, attachToRoot, component);
  }

  @NonNull
  public static UsActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no layout parameters from a
    // container.
    return ViewDataBinding.<UsActivityCameraNewBinding>inflateInternal(inflater, R.layout.us_activity_camera_new, null, false, component);
  }

  public static UsActivityCameraNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsActivityCameraNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from us_activity_camera_new; the cast relies on the lookup by that layout
    // id producing this class.
    return (UsActivityCameraNewBinding)bind(component, view, R.layout.us_activity_camera_new);
  }
}
