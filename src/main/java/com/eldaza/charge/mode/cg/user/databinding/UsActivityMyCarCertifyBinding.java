package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public abstract class UsActivityMyCarCertifyBinding extends ViewDataBinding {
  @NonNull
  public final View buCarCertify;

  @NonNull
  public final View buCarManger;

  @NonNull
  public final Toolbar toolbar;

  protected UsActivityMyCarCertifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View buCarCertify, View buCarManger, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buCarCertify = buCarCertify;
    this.buCarManger = buCarManger;
    this.toolbar = toolbar;
  }

  @NonNull
  public static UsActivityMyCarCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<UsActivityMyCarCertifyBinding>inflateInternal(inflater, R.layout.us_activity_my_car_certify, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UsActivityMyCarCertifyBinding bind(@NonNull View view) {
    return (UsActivityMyCarCertifyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_activity_my_car_certify);
  }
}
