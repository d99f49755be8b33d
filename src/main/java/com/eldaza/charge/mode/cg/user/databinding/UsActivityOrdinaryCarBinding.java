package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public abstract class UsActivityOrdinaryCarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCarNumber;

  @NonNull
  public final ImageView ivDriverLicenceBack;

  @NonNull
  public final ImageView ivDriverLicenceFront;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDriverLicenceBack;

  @NonNull
  public final TextView tvDriverLicenceFront;

  @NonNull
  public final TextView tvSubmit;

  protected UsActivityOrdinaryCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCarNumber, ImageView ivDriverLicenceBack, ImageView ivDriverLicenceFront, Toolbar toolbar, TextView tvDriverLicenceBack, TextView tvDriverLicenceFront, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCarNumber = etCarNumber;
    this.ivDriverLicenceBack = ivDriverLicenceBack;
    this.ivDriverLicenceFront = ivDriverLicenceFront;
    this.toolbar = toolbar;
    this.tvDriverLicenceBack = tvDriverLicenceBack;
    this.tvDriverLicenceFront = tvDriverLicenceFront;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UsActivityOrdinaryCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UsActivityOrdinaryCarBinding>inflateInternal(inflater, R.layout.us_activity_ordinary_car, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UsActivityOrdinaryCarBinding bind(@NonNull View view) {
    return (UsActivityOrdinaryCarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_activity_ordinary_car);
  }
}
