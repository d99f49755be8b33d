package com.eldaza.charge.mode.route.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps.MapView;
import com.eldaza.charge.mode.route.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the route screen's views and click handlers; each click goes through Butter Knife's
 * debouncing listener, wrapped in NBS enter/exit calls.
 */
public class MapRouteActivity_ViewBinding implements Unbinder {
  private MapRouteActivity target;

  private View viewLlOtherRoute;

  private View viewLlShortTimeRoute;

  private View viewTvChargeTypeFast;

  private View viewTvChargeTypeSlow;

  private View viewVChange;

  private View viewIvRouteFinishBack;

  private View viewIvRefresh;

  private View viewTvSaveToMine;

  @UiThread
  public MapRouteActivity_ViewBinding(MapRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapRouteActivity_ViewBinding(final MapRouteActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvStartName = Utils.findRequiredViewAsType(source, R.id.tv_start_name, "field 'tvStartName'", TextView.class);
    target.tvTitleStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_start_address, "field 'tvTitleStartAddress'", TextView.class);
    target.tvTitleEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_end_address, "field 'tvTitleEndAddress'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.tvRouteTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_title, "field 'tvRouteTitle'", TextView.class);
    target.tvRouteDistance = Utils.findRequiredViewAsType(source, R.id.tv_route_distance, "field 'tvRouteDistance'", TextView.class);
    target.tvRouteDuration = Utils.findRequiredViewAsType(source, R.id.tv_route_duration, "field 'tvRouteDuration'", TextView.class);
    target.tvOtherRouteDistance = Utils.findRequiredViewAsType(source, R.id.tv_other_route_distance, "field 'tvOtherRouteDistance'", TextView.class);
    target.tvOtherRouteDuration = Utils.findRequiredViewAsType(source, R.id.tv_other_route_duration, "field 'tvOtherRouteDuration'", TextView.class);
    target.tvAvoidRoute = Utils.findRequiredViewAsType(source, R.id.tv_avoid_route, "field 'tvAvoidRoute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_route, "field 'llOtherRoute' and method 'onLeastCostOrLeastCongestRouteClick'");
    target.llOtherRoute = Utils.castView(view, R.id.ll_other_route, "field 'llOtherRoute'", LinearLayout.class);
    viewLlOtherRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onLeastCostOrLeastCongestRouteClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_short_time_route, "field 'llShortTimeRoute' and method 'onShortTimeRouteClick'");
    target.llShortTimeRoute = Utils.castView(view, R.id.ll_short_time_route, "field 'llShortTimeRoute'", LinearLayout.class);
    viewLlShortTimeRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onShortTimeRouteClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_type_fast, "field 'tvChargeTypeFast' and method 'onChargeTypeFastClick'");
    target.tvChargeTypeFast = Utils.castView(view, R.id.tv_charge_type_fast, "field 'tvChargeTypeFast'", TextView.class);
    viewTvChargeTypeFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onChargeTypeFastClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_type_slow, "field 'tvChargeTypeSlow' and method 'onChargeTypeSlowClick'");
    target.tvChargeTypeSlow = Utils.castView(view, R.id.tv_charge_type_slow, "field 'tvChargeTypeSlow'", TextView.class);
    viewTvChargeTypeSlow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onChargeTypeSlowClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_change, "field 'vChange' and method 'onChangeClick'");
    target.vChange = view;
    viewVChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onChangeClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vScreenDrop = Utils.findRequiredView(source, R.id.v_screen_drop, "field 'vScreenDrop'");
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_route_finish_back, "method 'onFinishClick'");
    viewIvRouteFinishBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onFinishClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onRefreshClick'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onRefreshClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_to_mine, "method 'onSaveRouteClick'");
    viewTvSaveToMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onSaveRouteClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvStartName = null;
    target.tvTitleStartAddress = null;
    target.tvTitleEndAddress = null;
    target.tvEndName = null;
    target.tvRouteTitle = null;
    target.tvRouteDistance = null;
    target.tvRouteDuration = null;
    target.tvOtherRouteDistance = null;
    target.tvOtherRouteDuration = null;
    target.tvAvoidRoute = null;
    target.llOtherRoute = null;
    target.llShortTimeRoute = null;
    target.tvChargeTypeFast = null;
    target.tvChargeTypeSlow = null;
    target.vChange = null;
    target.vScreenDrop = null;
    target.rlParent = null;
    viewLlOtherRoute.setOnClickListener(null);
    viewLlOtherRoute = null;
    viewLlShortTimeRoute.setOnClickListener(null);
    viewLlShortTimeRoute = null;
    viewTvChargeTypeFast.setOnClickListener(null);
    viewTvChargeTypeFast = null;
    viewTvChargeTypeSlow.setOnClickListener(null);
    viewTvChargeTypeSlow = null;
    viewVChange.setOnClickListener(null);
    viewVChange = null;
    viewIvRouteFinishBack.setOnClickListener(null);
    viewIvRouteFinishBack = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvSaveToMine.setOnClickListener(null);
    viewTvSaveToMine = null;
  }
}
