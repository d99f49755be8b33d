package com.eldaza.charge.mode.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.order.R;

/** Generated binding for ord_invoice_list_fragment: no variables, the views with ids in slots 1 to 10. */
public class OrdInvoiceListFragmentBindingImpl extends OrdInvoiceListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chargingOrderTV, 1);
    sViewsWithIds.put(R.id.timeOutOrderTV, 2);
    sViewsWithIds.put(R.id.invoiceRefreshLayout, 3);
    sViewsWithIds.put(R.id.invoiceRecyclerView, 4);
    sViewsWithIds.put(R.id.layoutEmpty, 5);
    sViewsWithIds.put(R.id.invoiceBottomLine, 6);
    sViewsWithIds.put(R.id.invoiceBottomLayout, 7);
    sViewsWithIds.put(R.id.invoiceChooseAll, 8);
    sViewsWithIds.put(R.id.invoiceOrderNum, 9);
    sViewsWithIds.put(R.id.invoiceNextBtn, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OrdInvoiceListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private OrdInvoiceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.view.View) bindings[6]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (com.eldaza.chezhubang.base.widget.SmartRecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }
}
