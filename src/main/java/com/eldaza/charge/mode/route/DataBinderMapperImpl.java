package com.eldaza.charge.mode.route;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.route.databinding.MapFragmentChargeMapBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the route module: its binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MAPFRAGMENTCHARGEMAP = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_fragment_charge_map, LAYOUT_MAPFRAGMENTCHARGEMAP);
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
        case  LAYOUT_MAPFRAGMENTCHARGEMAP: {
          if ("layout/map_fragment_charge_map_0".equals(tag)) {
            return new MapFragmentChargeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_fragment_charge_map is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/map_fragment_charge_map_0", R.layout.map_fragment_charge_map);
    }
  }
}
