package com.eldaza.charge.mode.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.common.R;

/**
 * Connects the R.id views of the card layout to the fields of ChargeStationCardView.
 */
public class ChargeStationCardView_ViewBinding implements Unbinder {
  private ChargeStationCardView target;

  public ChargeStationCardView_ViewBinding(ChargeStationCardView target) {
    this(target, target);
  }

  public ChargeStationCardView_ViewBinding(ChargeStationCardView target, View source) {
    this.target = target;

    target.rlPark = Utils.findRequiredViewAsType(source, R.id.rl_park, "field 'rlPark'", RelativeLayout.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationBrandTime = Utils.findRequiredViewAsType(source, R.id.tv_station_brand_time, "field 'tvStationBrandTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.tvParkLogo = Utils.findRequiredViewAsType(source, R.id.tv_park_logo, "field 'tvParkLogo'", ImageView.class);
    target.tvParkTagName = Utils.findRequiredViewAsType(source, R.id.tv_park_tag_name, "field 'tvParkTagName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llQuick = Utils.findRequiredViewAsType(source, R.id.ll_quick, "field 'llQuick'", LinearLayout.class);
    target.tvQuickCount = Utils.findRequiredViewAsType(source, R.id.tv_quick_count, "field 'tvQuickCount'", TextView.class);
    target.tvQuickLeft = Utils.findRequiredViewAsType(source, R.id.tv_quick_left, "field 'tvQuickLeft'", TextView.class);
    target.tvQuickXian = Utils.findRequiredViewAsType(source, R.id.tv_quick_xian, "field 'tvQuickXian'", TextView.class);
    target.llSlow = Utils.findRequiredViewAsType(source, R.id.ll_slow, "field 'llSlow'", LinearLayout.class);
    target.tvSlowCount = Utils.findRequiredViewAsType(source, R.id.tv_slow_count, "field 'tvSlowCount'", TextView.class);
    target.tvSlowLeft = Utils.findRequiredViewAsType(source, R.id.tv_slow_left, "field 'tvSlowLeft'", TextView.class);
    target.tvSlowXian = Utils.findRequiredViewAsType(source, R.id.tv_slow_xian, "field 'tvSlowXian'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    target.tvKdPrice = Utils.findRequiredViewAsType(source, R.id.tv_kd_price, "field 'tvKdPrice'", TextView.class);
    target.tvPriceTagName = Utils.findRequiredViewAsType(source, R.id.tv_price_tag_name, "field 'tvPriceTagName'", RoundTextView.class);
    target.ivStationPriceTagTwo = Utils.findRequiredViewAsType(source, R.id.iv_station_price_tag_two, "field 'ivStationPriceTagTwo'", ImageView.class);
    target.layoutStationPriceTagOne = Utils.findRequiredViewAsType(source, R.id.layout_station_price_tag_one, "field 'layoutStationPriceTagOne'", LinearLayout.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.status_TV, "field 'statusTV'", TextView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.status_IV, "field 'statusIV'", ImageView.class);
    target.coverRL = Utils.findRequiredViewAsType(source, R.id.coverRL, "field 'coverRL'", RelativeLayout.class);
    target.layoutStationTimeTag = Utils.findRequiredViewAsType(source, R.id.layout_station_time_tag, "field 'layoutStationTimeTag'", FrameLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.roundRelativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'roundRelativeLayout'", RoundRelativeLayout.class);
    target.rvLabers = Utils.findRequiredViewAsType(source, R.id.rvLabers, "field 'rvLabers'", RecyclerView.class);
    target.ivVipPriceLogo = Utils.findRequiredViewAsType(source, R.id.ivVipPriceLogo, "field 'ivVipPriceLogo'", ImageView.class);
    target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.flDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", LinearLayout.class);
    target.tvVipStrategyPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_strategy_price, "field 'tvVipStrategyPrice'", TextView.class);
    target.flVipStrategyPrice = Utils.findRequiredViewAsType(source, R.id.fl_vip_strategy_price, "field 'flVipStrategyPrice'", FrameLayout.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tvCouponPrice, "field 'tvCouponPrice'", TextView.class);
    target.llCouponPrice = Utils.findRequiredViewAsType(source, R.id.llCouponPrice, "field 'llCouponPrice'", LinearLayout.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.ivStar, "field 'ivStar'", ImageView.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.ivVr, "field 'ivVr'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChargeStationCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPark = null;
    target.tvStationName = null;
    target.tvStationBrandTime = null;
    target.tvAddress = null;
    target.tvPark = null;
    target.tvParkLogo = null;
    target.tvParkTagName = null;
    target.tvDistance = null;
    target.llQuick = null;
    target.tvQuickCount = null;
    target.tvQuickLeft = null;
    target.tvQuickXian = null;
    target.llSlow = null;
    target.tvSlowCount = null;
    target.tvSlowLeft = null;
    target.tvSlowXian = null;
    target.llError = null;
    target.tvError = null;
    target.llDistance = null;
    target.tvKdPrice = null;
    target.tvPriceTagName = null;
    target.ivStationPriceTagTwo = null;
    target.layoutStationPriceTagOne = null;
    target.statusTV = null;
    target.statusIV = null;
    target.coverRL = null;
    target.layoutStationTimeTag = null;
    target.layoutPrice = null;
    target.roundRelativeLayout = null;
    target.rvLabers = null;
    target.ivVipPriceLogo = null;
    target.layoutNotice = null;
    target.tvNotice = null;
    target.tvDiscount = null;
    target.flDiscount = null;
    target.tvVipStrategyPrice = null;
    target.flVipStrategyPrice = null;
    target.tvCouponPrice = null;
    target.llCouponPrice = null;
    target.ivStar = null;
    target.ivVr = null;
  }
}
