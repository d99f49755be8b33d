package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_activity_choose_operator. Its views are looked up by id.
 */
public abstract class ChargeActivityChooseOperatorBinding extends ViewDataBinding {
  protected ChargeActivityChooseOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
