package com.eldaza.charge.mode.promotions;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.promotions.databinding.PrtActivityWelfareWebBindingImpl;
import com.eldaza.charge.mode.promotions.databinding.PrtFragmentWebBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the promotions module: its two binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PRTACTIVITYWELFAREWEB = 1;
  private static final int LAYOUT_PRTFRAGMENTWEB = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prt_activity_welfare_web, LAYOUT_PRTACTIVITYWELFAREWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prt_fragment_web, LAYOUT_PRTFRAGMENTWEB);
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
        case  LAYOUT_PRTACTIVITYWELFAREWEB: {
          if ("layout/prt_activity_welfare_web_0".equals(tag)) {
            return new PrtActivityWelfareWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prt_activity_welfare_web is invalid. Received: " + tag);
        }
        case  LAYOUT_PRTFRAGMENTWEB: {
          if ("layout/prt_fragment_web_0".equals(tag)) {
            return new PrtFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prt_fragment_web is invalid. Received: " + tag);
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
      sKeys.put("layout/prt_activity_welfare_web_0", R.layout.prt_activity_welfare_web);
      sKeys.put("layout/prt_fragment_web_0", R.layout.prt_fragment_web);
    }
  }
}
