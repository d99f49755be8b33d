package com.eldaza.charge;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.databinding.AppFragmentSplashAdBindingImpl;
import com.eldaza.charge.databinding.AppFragmentStartBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the older app shell: its two splash layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_APPFRAGMENTSPLASHAD = 1;
  private static final int LAYOUT_APPFRAGMENTSTART = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_splash_ad, LAYOUT_APPFRAGMENTSPLASHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_start, LAYOUT_APPFRAGMENTSTART);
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
        case  LAYOUT_APPFRAGMENTSPLASHAD: {
          if ("layout/app_fragment_splash_ad_0".equals(tag)) {
            return new AppFragmentSplashAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_splash_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSTART: {
          if ("layout/app_fragment_start_0".equals(tag)) {
            return new AppFragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_start is invalid. Received: " + tag);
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
      sKeys.put("layout/app_fragment_splash_ad_0", R.layout.app_fragment_splash_ad);
      sKeys.put("layout/app_fragment_start_0", R.layout.app_fragment_start);
    }
  }
}
