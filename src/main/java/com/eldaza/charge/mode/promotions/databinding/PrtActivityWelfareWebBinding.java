/*
 * Gives typed access to the four views of the prt_activity_welfare_web layout: a close icon, a
 * progress bar, a title bar and a bridge web view. The static inflate and bind methods create a
 * binding or attach one to an existing view, and a concrete subclass passes the view references to
 * the protected constructor. Each inflate and bind overload without a component argument forwards
 * the default binding component to its deprecated sibling, which works on this layout id.
 */
package com.eldaza.charge.mode.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.promotions.R;
import com.eldaza.chezhubang.base.widget.TitleBar;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;

public abstract class PrtActivityWelfareWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TbsBridgeWebView webView;

  protected PrtActivityWelfareWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ProgressBar progressBar, TitleBar titleBar, TbsBridgeWebView webView) {
    // The parent records the root view and the count of observed local fields; the view fields are
    // final, so they keep the references given here for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static PrtActivityWelfareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrtActivityWelfareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrtActivityWelfareWebBinding>inflateInternal(inflater, R.layout.prt_activity_welfare_web, root, attachToRoot, component);
  }

  @NonNull
  public static PrtActivityWelfareWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrtActivityWelfareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the inflated tree comes back detached.
    return ViewDataBinding.<PrtActivityWelfareWebBinding>inflateInternal(inflater, R.layout.prt_activity_welfare_web, null, false, component);
  }

  public static PrtActivityWelfareWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrtActivityWelfareWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // view coming from that layout.
    return (PrtActivityWelfareWebBinding)bind(component, view, R.layout.prt_activity_welfare_web);
  }
}
