package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_activity_enter_stack_code. Its views are looked up by id.
 */
public abstract class ChargeActivityEnterStackCodeBinding extends ViewDataBinding {
  protected ChargeActivityEnterStackCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
