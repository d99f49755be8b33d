package com.eldaza.charge.mode.order;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.order.databinding.OrdActivityTimeOutDetailBindingImpl;
import com.eldaza.charge.mode.order.databinding.OrdInvoiceListFragmentBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the order module: its binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ORDACTIVITYTIMEOUTDETAIL = 1;
  private static final int LAYOUT_ORDINVOICELISTFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ord_activity_time_out_detail, LAYOUT_ORDACTIVITYTIMEOUTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ord_invoice_list_fragment, LAYOUT_ORDINVOICELISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORDACTIVITYTIMEOUTDETAIL: {
          if ("layout/ord_activity_time_out_detail_0".equals(tag)) {
            return new OrdActivityTimeOutDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ord_activity_time_out_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDINVOICELISTFRAGMENT: {
          if ("layout/ord_invoice_list_fragment_0".equals(tag)) {
            return new OrdInvoiceListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ord_invoice_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ord_activity_time_out_detail_0", R.layout.ord_activity_time_out_detail);
      sKeys.put("layout/ord_invoice_list_fragment_0", R.layout.ord_invoice_list_fragment);
    }
  }
}
