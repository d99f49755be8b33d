/*
 * Keeps final references to the eight views of layout us_activity_bind_phone and gives static ways
 * to obtain them, either by inflating that layout or by wrapping a view already inflated from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * marked @Deprecated, and those do the work through ViewDataBinding. A subclass finds the views
 * and hands them to the protected constructor, so each field points at one view for the life of
 * the binding.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.chezhubang.base.widget.TitleBar;

public abstract class UsActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final FrameLayout ffLayout;

  @NonNull
  public final TextView getVerifyCodeTV;

  @NonNull
  public final EditText inputCodeET;

  @NonNull
  public final EditText inputPhoneET;

  @NonNull
  public final TextView loginTV;

  @NonNull
  public final ImageView okIV;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes the views a subclass has already located; _localFieldCount is the number of observable
   * fields that subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected UsActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteIV, FrameLayout ffLayout, TextView getVerifyCodeTV, EditText inputCodeET,
      EditText inputPhoneET, TextView loginTV, ImageView okIV, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIV = deleteIV;
    this.ffLayout = ffLayout;
    this.getVerifyCodeTV = getVerifyCodeTV;
    this.inputCodeET = inputCodeET;
    this.inputPhoneET = inputPhoneET;
    this.loginTV = loginTV;
    this.okIV = okIV;
    this.titleBar = titleBar;
  }

  @NonNull
  public static UsActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UsActivityBindPhoneBinding>inflateInternal(inflater, R.layout.us_activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UsActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached.
    return ViewDataBinding.<UsActivityBindPhoneBinding>inflateInternal(inflater, R.layout.us_activity_bind_phone, null, false, component);
  }

  public static UsActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from us_activity_bind_phone; the cast relies on the lookup
    // by that layout id returning a binding of this class.
    return (UsActivityBindPhoneBinding)bind(component, view, R.layout.us_activity_bind_phone);
  }
}
