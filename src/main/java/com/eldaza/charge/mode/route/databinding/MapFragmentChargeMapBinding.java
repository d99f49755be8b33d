package com.eldaza.charge.mode.route.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.flyco.roundview.RoundRelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout map_fragment_charge_map. Each view field is filled once in the constructor.
 */
public abstract class MapFragmentChargeMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView chargeTypeTV;

  @NonNull
  public final LinearLayout chargeTypeLL;

  @NonNull
  public final TextView layoutSearch;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llCurrentScale;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout moreFilterLL;

  @NonNull
  public final LinearLayout parkingTypeLL;

  @NonNull
  public final TextView parkingTypeTV;

  @NonNull
  public final LinearLayout pileStationLL;

  @NonNull
  public final TextView pileStationTV;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RoundRelativeLayout rlSearch;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCurrentScale;

  @NonNull
  public final TextView tvMapToast;

  @NonNull
  public final TextView vStartRoute;

  @NonNull
  public final TextView vStartRoutePathList;

  protected MapFragmentChargeMapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargeTypeTV, LinearLayout chargeTypeLL, TextView layoutSearch, LinearLayout llCity, LinearLayout llCurrentScale, ImageView locationIcon, MapView mapView, LinearLayout moreFilterLL, LinearLayout parkingTypeLL, TextView parkingTypeTV, LinearLayout pileStationLL, TextView pileStationTV, RelativeLayout rlParent, RoundRelativeLayout rlSearch, TextView tvCity, TextView tvCurrentScale, TextView tvMapToast, TextView vStartRoute, TextView vStartRoutePathList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeTypeTV = chargeTypeTV;
    this.chargeTypeLL = chargeTypeLL;
    this.layoutSearch = layoutSearch;
    this.llCity = llCity;
    this.llCurrentScale = llCurrentScale;
    this.locationIcon = locationIcon;
    this.mapView = mapView;
    this.moreFilterLL = moreFilterLL;
    this.parkingTypeLL = parkingTypeLL;
    this.parkingTypeTV = parkingTypeTV;
    this.pileStationLL = pileStationLL;
    this.pileStationTV = pileStationTV;
    this.rlParent = rlParent;
    this.rlSearch = rlSearch;
    this.tvCity = tvCity;
    this.tvCurrentScale = tvCurrentScale;
    this.tvMapToast = tvMapToast;
    this.vStartRoute = vStartRoute;
    this.vStartRoutePathList = vStartRoutePathList;
  }
}
