package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_refund_cause_activity. Each view field is filled once in the constructor.
 */
public abstract class ChargeRefundCauseActivityBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgRefundCause;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  protected ChargeRefundCauseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup rgRefundCause, Toolbar toolbar, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgRefundCause = rgRefundCause;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }
}
