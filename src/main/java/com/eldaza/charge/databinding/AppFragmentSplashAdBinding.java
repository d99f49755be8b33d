package com.eldaza.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout app_fragment_splash_ad. Each view field is filled once in the constructor.
 */
public abstract class AppFragmentSplashAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSplashAdvert;

  @NonNull
  public final LinearLayout llAdvertBottomLogo;

  @NonNull
  public final TextView tvAdvert;

  @NonNull
  public final TextView tvJumpAdvert;

  protected AppFragmentSplashAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplashAdvert, LinearLayout llAdvertBottomLogo, TextView tvAdvert, TextView tvJumpAdvert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplashAdvert = ivSplashAdvert;
    this.llAdvertBottomLogo = llAdvertBottomLogo;
    this.tvAdvert = tvAdvert;
    this.tvJumpAdvert = tvJumpAdvert;
  }
}
