package com.zenrilix.android.rn;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.android.rn.databinding.RnCoreActivityBindingImpl;
import com.zenrilix.android.rn.databinding.RnCoreContainerBindingImpl;

import java.util.HashMap;

/**
 * Binding mapper of the RN container module: its two binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_RNCOREACTIVITY = 1;
  private static final int LAYOUT_RNCORECONTAINER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rn_core_activity, LAYOUT_RNCOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rn_core_container, LAYOUT_RNCORECONTAINER);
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
        case  LAYOUT_RNCOREACTIVITY: {
          if ("layout/rn_core_activity_0".equals(tag)) {
            return new RnCoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rn_core_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RNCORECONTAINER: {
          if ("layout/rn_core_container_0".equals(tag)) {
            return new RnCoreContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rn_core_container is invalid. Received: " + tag);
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
      sKeys.put("layout/rn_core_activity_0", R.layout.rn_core_activity);
      sKeys.put("layout/rn_core_container_0", R.layout.rn_core_container);
    }
  }
}
