package com.zenvafen.czb.mode.pay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.czb.mode.pay.databinding.PyActivityPayWebviewBindingImpl;

/**
 * Binding mapper of the pay module: its one binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.py_activity_pay_webview) {
      if ("layout/py_activity_pay_webview_0".equals(view.getTag())) {
        return new PyActivityPayWebviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for py_activity_pay_webview is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/py_activity_pay_webview_0".equals(tag) ? R.layout.py_activity_pay_webview : 0;
  }
}
