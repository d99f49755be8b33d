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

public abstract class UsActivityIdcardCertificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdCardName;

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final ImageView ivIdCardBehind;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIdCardCommit;

  protected UsActivityIdcardCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCardName, EditText etIdCardNumber, ImageView ivIdCardBehind, ImageView ivIdCardFront, Toolbar toolbar, TextView tvIdCardCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCardName = etIdCardName;
    this.etIdCardNumber = etIdCardNumber;
    this.ivIdCardBehind = ivIdCardBehind;
    this.ivIdCardFront = ivIdCardFront;
    this.toolbar = toolbar;
    this.tvIdCardCommit = tvIdCardCommit;
  }

  @NonNull
  public static UsActivityIdcardCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<UsActivityIdcardCertificationBinding>inflateInternal(inflater, R.layout.us_activity_idcard_certification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UsActivityIdcardCertificationBinding bind(@NonNull View view) {
    return (UsActivityIdcardCertificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.us_activity_idcard_certification);
  }
}
