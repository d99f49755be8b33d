/*
 * Typed access to the select-picture-method dialog layout, exposing three RoundTextView buttons
 * for camera, photo and cancel that a concrete subclass fills in. Callers either inflate the
 * layout with the static inflate overloads or attach to an already inflated view with bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work against R.layout.us_dialog_select_picture_method.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;
import com.flyco.roundview.RoundTextView;

public abstract class UsDialogSelectPictureMethodBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView tvCamera;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvPhoto;

  /**
   * The three views arrive in the order camera, cancel, photo, so a subclass must pass them in
   * that order and not in layout order.
   */
  protected UsDialogSelectPictureMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView tvCamera, RoundTextView tvCancel,
      RoundTextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static UsDialogSelectPictureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsDialogSelectPictureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<UsDialogSelectPictureMethodBinding>inflateInternal(inflater, R.layout.us_dialog_select_picture_method, root, attachToRoot, component);
  }

  @NonNull
  public static UsDialogSelectPictureMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsDialogSelectPictureMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<UsDialogSelectPictureMethodBinding>inflateInternal(inflater, R.layout.us_dialog_select_picture_method, null, false, component);
  }

  public static UsDialogSelectPictureMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsDialogSelectPictureMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the lookup is keyed by this
    // layout id.
    return (UsDialogSelectPictureMethodBinding)bind(component, view, R.layout.us_dialog_select_picture_method);
  }
}
