package com.zenrilix.android.rn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldaza.chezhubang.android.base.rn.view.CzbReactView;

/**
 * Data-binding class for layout rn_core_container. Each view field is filled once in the
 * constructor and never reassigned.
 */
public abstract class RnCoreContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final CzbReactView rnContainer;

  @NonNull
  public final TextView tvInfoError;

  @NonNull
  public final View vInfoIcon;

  protected RnCoreContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivLoading, LinearLayout llInfo, CzbReactView rnContainer,
      TextView tvInfoError, View vInfoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivLoading = ivLoading;
    this.llInfo = llInfo;
    this.rnContainer = rnContainer;
    this.tvInfoError = tvInfoError;
    this.vInfoIcon = vInfoIcon;
  }
}
