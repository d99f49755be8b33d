/*
 * Keeps final references to the seven views of layout us_activity_car_num_certify and gives static
 * ways to get them. The views include a RecyclerView, a Toolbar and a Button. inflate builds the
 * hierarchy from that layout, and bind wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the @Deprecated overloads,
 * which call ViewDataBinding. A subclass locates the views and passes them to the protected
 * constructor, which only stores them.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.charge.mode.cg.user.R;

public abstract class UsActivityCarNumCertifyBinding extends ViewDataBinding {
  @NonNull
  public final Button addCarNum;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rcCarNum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView usDelete;

  /**
   * Parameters follow the field names alphabetically. Views must be passed in that order, because
   * swapping two neighbours of the same type, such as tvCarNum and usDelete, still compiles.
   */
  protected UsActivityCarNumCertifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addCarNum, ImageView imgDelete, LinearLayout llDelete,
      RecyclerView rcCarNum, Toolbar toolbar, TextView tvCarNum, TextView usDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCarNum = addCarNum;
    this.imgDelete = imgDelete;
    this.llDelete = llDelete;
    this.rcCarNum = rcCarNum;
    this.toolbar = toolbar;
    this.tvCarNum = tvCarNum;
    this.usDelete = usDelete;
  }

  @NonNull
  public static UsActivityCarNumCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCarNumCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays detached.
    return ViewDataBinding.<UsActivityCarNumCertifyBinding>inflateInternal(inflater, R.layout.us_activity_car_num_certify, root, attachToRoot, component);
  }

  @NonNull
  public static UsActivityCarNumCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCarNumCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<UsActivityCarNumCertifyBinding>inflateInternal(inflater, R.layout.us_activity_car_num_certify, null, false, component);
  }

  public static UsActivityCarNumCertifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsActivityCarNumCertifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from us_activity_car_num_certify; the cast relies on the lookup by that
    // layout id yielding this class.
    return (UsActivityCarNumCertifyBinding)bind(component, view, R.layout.us_activity_car_num_certify);
  }
}
