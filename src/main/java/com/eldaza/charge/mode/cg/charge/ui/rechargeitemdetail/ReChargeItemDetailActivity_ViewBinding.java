package com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.chezhubang.base.widget.TitleBar;

/**
 * Connects the R.id views of the top-up record layout to the activity's fields.
 */
public class ReChargeItemDetailActivity_ViewBinding implements Unbinder {
  private ReChargeItemDetailActivity target;

  public ReChargeItemDetailActivity_ViewBinding(ReChargeItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeItemDetailActivity_ViewBinding(ReChargeItemDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.charge_title_bar, "field 'titleBar'", TitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.charge_tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.charge_tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.charge_tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.charge_tv_product, "field 'tvProduct'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.charge_tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.charge_tv_order_number, "field 'tvOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ReChargeItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBalance = null;
    target.tvPayStatus = null;
    target.tvPayMethod = null;
    target.tvProduct = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
  }
}
