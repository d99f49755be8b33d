package com.eldaza.charge.mode.order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.order.R;

/** Generated binding for ord_activity_time_out_detail: no variables, the views with ids in slots 1 to 9. */
public class OrdActivityTimeOutDetailBindingImpl extends OrdActivityTimeOutDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.layoutContainer, 2);
    sViewsWithIds.put(R.id.tvStationName, 3);
    sViewsWithIds.put(R.id.tvStationCode, 4);
    sViewsWithIds.put(R.id.tvStartTime, 5);
    sViewsWithIds.put(R.id.tvOccupiedTime, 6);
    sViewsWithIds.put(R.id.tvFreeTime, 7);
    sViewsWithIds.put(R.id.tvOvertime, 8);
    sViewsWithIds.put(R.id.tvOvertimePrice, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OrdActivityTimeOutDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private OrdActivityTimeOutDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.eldaza.chezhubang.base.widget.CzbRequestStatusLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }
}
