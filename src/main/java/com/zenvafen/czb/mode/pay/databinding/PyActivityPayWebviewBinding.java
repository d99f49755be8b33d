package com.zenvafen.czb.mode.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eldaza.chezhubang.base.widget.TitleBar;

/**
 * Data-binding class for layout py_activity_pay_webview.
 */
public abstract class PyActivityPayWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final View ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  protected PyActivityPayWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flWebviewContainer, View ivClose, ProgressBar progressBar, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flWebviewContainer = flWebviewContainer;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
  }
}
