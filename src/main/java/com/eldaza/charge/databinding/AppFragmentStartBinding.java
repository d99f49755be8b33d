package com.eldaza.charge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout app_fragment_start. Each view field is filled once in the constructor.
 */
public abstract class AppFragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView quitTV;

  @NonNull
  public final TextView tvContent;

  protected AppFragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTV, TextView quitTV, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTV = confirmTV;
    this.quitTV = quitTV;
    this.tvContent = tvContent;
  }
}
