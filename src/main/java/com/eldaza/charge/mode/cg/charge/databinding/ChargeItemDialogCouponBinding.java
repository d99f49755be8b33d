package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_item_dialog_coupon. Its views are looked up by id.
 */
public abstract class ChargeItemDialogCouponBinding extends ViewDataBinding {
  protected ChargeItemDialogCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
