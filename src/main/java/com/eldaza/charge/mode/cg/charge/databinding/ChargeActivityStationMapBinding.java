package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.amap.api.maps.MapView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_activity_station_map. Each view field is filled once in the constructor.
 */
public abstract class ChargeActivityStationMapBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout freeRechargeLL;

  @NonNull
  public final ImageView imgSelectStart;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final LinearLayout layoutInsurance;

  @NonNull
  public final ImageView mapRefresh;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView stationBrandTV;

  @NonNull
  public final ImageView stationLogoIV;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDistance;

  @NonNull
  public final TextView tvInsurance;

  @NonNull
  public final TextView tvStationName;

  protected ChargeActivityStationMapBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout freeRechargeLL, ImageView imgSelectStart, ImageView ivInsurance, LinearLayout layoutInsurance, ImageView mapRefresh, MapView mapView, RelativeLayout rlParent, TextView stationBrandTV, ImageView stationLogoIV, TextView timeTV, Toolbar toolbar, TextView tvAddress, TextView tvAddressDistance, TextView tvInsurance, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeRechargeLL = freeRechargeLL;
    this.imgSelectStart = imgSelectStart;
    this.ivInsurance = ivInsurance;
    this.layoutInsurance = layoutInsurance;
    this.mapRefresh = mapRefresh;
    this.mapView = mapView;
    this.rlParent = rlParent;
    this.stationBrandTV = stationBrandTV;
    this.stationLogoIV = stationLogoIV;
    this.timeTV = timeTV;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressDistance = tvAddressDistance;
    this.tvInsurance = tvInsurance;
    this.tvStationName = tvStationName;
  }
}
