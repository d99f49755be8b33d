package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_fragment_collect_station. Each view field is filled once in the constructor.
 */
public abstract class ChargeFragmentCollectStationBinding extends ViewDataBinding {
  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvCollectStation;

  @NonNull
  public final SmartRefreshLayout srlCollectStation;

  protected ChargeFragmentCollectStationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView layoutEmpty, RadioGroup rgType, RecyclerView rvCollectStation, SmartRefreshLayout srlCollectStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.rgType = rgType;
    this.rvCollectStation = rvCollectStation;
    this.srlCollectStation = srlCollectStation;
  }
}
