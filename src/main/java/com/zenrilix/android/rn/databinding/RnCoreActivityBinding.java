package com.zenrilix.android.rn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout rn_core_activity. Its views are looked up by id by the activity.
 */
public abstract class RnCoreActivityBinding extends ViewDataBinding {

  protected RnCoreActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
