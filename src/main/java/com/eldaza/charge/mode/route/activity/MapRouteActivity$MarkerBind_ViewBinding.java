/*
 * Binds the marker layout's views into a MarkerBind holder and later detaches them. The
 * constructor finds four required views by id in the inflated source and assigns them to the
 * holder's fields. unbind nulls those fields again.
 */
package com.eldaza.charge.mode.route.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.route.R;

public class MapRouteActivity$MarkerBind_ViewBinding implements Unbinder {
  private MapRouteActivity.MarkerBind target;

  public MapRouteActivity$MarkerBind_ViewBinding(MapRouteActivity.MarkerBind target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlBkg = Utils.findRequiredView(source, R.id.rl_bkg, "field 'rlBkg'");
    target.vArrow = Utils.findRequiredView(source, R.id.v_arrow, "field 'vArrow'");
  }

  @Override
  public void unbind() {
    MapRouteActivity.MarkerBind target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvPrice = null;
    target.rlBkg = null;
    target.vArrow = null;
  }
}
