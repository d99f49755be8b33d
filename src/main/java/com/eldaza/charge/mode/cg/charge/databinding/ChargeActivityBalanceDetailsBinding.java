package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_activity_balance_details. Each view field is filled once in the constructor.
 */
public abstract class ChargeActivityBalanceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTV;

  @NonNull
  public final TextView applyForRefundTV;

  @NonNull
  public final TextView chargeBalanceAccountTV;

  @NonNull
  public final LinearLayout clFreezeLayout;

  @NonNull
  public final TextView giftBalanceTV;

  @NonNull
  public final LinearLayout llFreezeLayout;

  @NonNull
  public final LinearLayout llFreezeMoneyLayout;

  @NonNull
  public final LinearLayout llLayoutBottom;

  @NonNull
  public final TextView rechargeBalanceTV;

  @NonNull
  public final TextView rechargeExchangeTV;

  @NonNull
  public final TextView rechargeTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalanceMoney;

  @NonNull
  public final TextView tvFreezeMoney;

  @NonNull
  public final TextView tvFreezeMoneyCount;

  protected ChargeActivityBalanceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountTV, TextView applyForRefundTV, TextView chargeBalanceAccountTV, LinearLayout clFreezeLayout, TextView giftBalanceTV, LinearLayout llFreezeLayout, LinearLayout llFreezeMoneyLayout, LinearLayout llLayoutBottom, TextView rechargeBalanceTV, TextView rechargeExchangeTV, TextView rechargeTV, Toolbar toolbar, TextView tvBalanceMoney, TextView tvFreezeMoney, TextView tvFreezeMoneyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTV = accountTV;
    this.applyForRefundTV = applyForRefundTV;
    this.chargeBalanceAccountTV = chargeBalanceAccountTV;
    this.clFreezeLayout = clFreezeLayout;
    this.giftBalanceTV = giftBalanceTV;
    this.llFreezeLayout = llFreezeLayout;
    this.llFreezeMoneyLayout = llFreezeMoneyLayout;
    this.llLayoutBottom = llLayoutBottom;
    this.rechargeBalanceTV = rechargeBalanceTV;
    this.rechargeExchangeTV = rechargeExchangeTV;
    this.rechargeTV = rechargeTV;
    this.toolbar = toolbar;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvFreezeMoney = tvFreezeMoney;
    this.tvFreezeMoneyCount = tvFreezeMoneyCount;
  }
}
