/*
 * Looks up the fragment's three view fields by id in the source view, casts them to their types
 * and assigns them, then clears them again on unbind. findRequiredViewAsType fails, naming the
 * quoted field, when a view is missing or has another type.
 */
package com.eldaza.charge.mode.promotions.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ajguan.library.EasyRefreshLayout;
import com.eldaza.charge.mode.promotions.R;
import com.eldaza.chezhubang.base.widget.LoadFrameLayout;

public class CarLifeFragment_ViewBinding implements Unbinder {
  private CarLifeFragment target;

  @UiThread
  public CarLifeFragment_ViewBinding(CarLifeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadFrameLayout = Utils.findRequiredViewAsType(source, R.id.loadFrameLayout, "field 'mLoadFrameLayout'", LoadFrameLayout.class);
    target.mEasyRefLayout = Utils.findRequiredViewAsType(source, R.id.easyRefresh, "field 'mEasyRefLayout'", EasyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarLifeFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadFrameLayout = null;
    target.mEasyRefLayout = null;
  }
}
