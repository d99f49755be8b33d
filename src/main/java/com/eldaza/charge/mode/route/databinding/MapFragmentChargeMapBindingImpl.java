package com.eldaza.charge.mode.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldaza.charge.mode.route.R;

/**
 * Generated binding for a layout with no variables. It only looks up views by id.
 */
public class MapFragmentChargeMapBindingImpl extends MapFragmentChargeMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chargeTypeTV, 1);
        sViewsWithIds.put(R.id.chargeTypeLL, 2);
        sViewsWithIds.put(R.id.layoutSearch, 3);
        sViewsWithIds.put(R.id.llCity, 4);
        sViewsWithIds.put(R.id.llCurrentScale, 5);
        sViewsWithIds.put(R.id.locationIcon, 6);
        sViewsWithIds.put(R.id.mapView, 7);
        sViewsWithIds.put(R.id.moreFilterLL, 8);
        sViewsWithIds.put(R.id.parkingTypeLL, 9);
        sViewsWithIds.put(R.id.parkingTypeTV, 10);
        sViewsWithIds.put(R.id.pileStationLL, 11);
        sViewsWithIds.put(R.id.pileStationTV, 12);
        sViewsWithIds.put(R.id.rlParent, 13);
        sViewsWithIds.put(R.id.rlSearch, 14);
        sViewsWithIds.put(R.id.tvCity, 15);
        sViewsWithIds.put(R.id.tvCurrentScale, 16);
        sViewsWithIds.put(R.id.tvMapToast, 17);
        sViewsWithIds.put(R.id.vStartRoute, 18);
        sViewsWithIds.put(R.id.vStartRoutePathList, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MapFragmentChargeMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MapFragmentChargeMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.amap.api.maps.MapView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }
}
