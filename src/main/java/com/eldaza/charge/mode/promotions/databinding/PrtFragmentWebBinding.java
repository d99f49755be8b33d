/*
 * Gives typed access to the two views of the prt_fragment_web layout, a SmartRefreshLayout and a
 * bridge web view. The inflate overloads that take no component forward the default binding
 * component to the deprecated ones, which inflate this layout id. bind attaches to a view already
 * inflated from the layout. A concrete subclass passes both views to the protected constructor.
 */
package com.eldaza.charge.mode.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.promotions.R;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class PrtFragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TbsBridgeWebView webView;

  protected PrtFragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefresh, TbsBridgeWebView webView) {
    // Both view fields are final and are set once, right after the parent records the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.webView = webView;
  }

  @NonNull
  public static PrtFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrtFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrtFragmentWebBinding>inflateInternal(inflater, R.layout.prt_fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static PrtFragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrtFragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree comes back detached.
    return ViewDataBinding.<PrtFragmentWebBinding>inflateInternal(inflater, R.layout.prt_fragment_web, null, false, component);
  }

  public static PrtFragmentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrtFragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrtFragmentWebBinding)bind(component, view, R.layout.prt_fragment_web);
  }
}
