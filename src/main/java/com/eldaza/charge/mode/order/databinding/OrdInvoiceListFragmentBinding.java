package com.eldaza.charge.mode.order.databinding;

import android.view.View;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldaza.chezhubang.base.widget.SmartRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ord_invoice_list_fragment: one reference a view with an id. */
public abstract class OrdInvoiceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargingOrderTV;

  @NonNull
  public final LinearLayout invoiceBottomLayout;

  @NonNull
  public final View invoiceBottomLine;

  @NonNull
  public final CheckBox invoiceChooseAll;

  @NonNull
  public final TextView invoiceNextBtn;

  @NonNull
  public final TextView invoiceOrderNum;

  @NonNull
  public final SmartRecyclerView invoiceRecyclerView;

  @NonNull
  public final SmartRefreshLayout invoiceRefreshLayout;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final TextView timeOutOrderTV;

  protected OrdInvoiceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargingOrderTV, LinearLayout invoiceBottomLayout, View invoiceBottomLine, CheckBox invoiceChooseAll, TextView invoiceNextBtn, TextView invoiceOrderNum, SmartRecyclerView invoiceRecyclerView, SmartRefreshLayout invoiceRefreshLayout, TextView layoutEmpty, TextView timeOutOrderTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargingOrderTV = chargingOrderTV;
    this.invoiceBottomLayout = invoiceBottomLayout;
    this.invoiceBottomLine = invoiceBottomLine;
    this.invoiceChooseAll = invoiceChooseAll;
    this.invoiceNextBtn = invoiceNextBtn;
    this.invoiceOrderNum = invoiceOrderNum;
    this.invoiceRecyclerView = invoiceRecyclerView;
    this.invoiceRefreshLayout = invoiceRefreshLayout;
    this.layoutEmpty = layoutEmpty;
    this.timeOutOrderTV = timeOutOrderTV;
  }
}
