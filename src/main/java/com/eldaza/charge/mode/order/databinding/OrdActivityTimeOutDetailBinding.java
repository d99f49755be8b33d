package com.eldaza.charge.mode.order.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.eldaza.chezhubang.base.widget.CzbRequestStatusLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout ord_activity_time_out_detail: one reference a view with an id. */
public abstract class OrdActivityTimeOutDetailBinding extends ViewDataBinding {
  @NonNull
  public final CzbRequestStatusLayout layoutContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvOccupiedTime;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvOvertimePrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStationCode;

  @NonNull
  public final TextView tvStationName;

  protected OrdActivityTimeOutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CzbRequestStatusLayout layoutContainer, Toolbar toolbar, TextView tvFreeTime, TextView tvOccupiedTime, TextView tvOvertime, TextView tvOvertimePrice, TextView tvStartTime, TextView tvStationCode, TextView tvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.toolbar = toolbar;
    this.tvFreeTime = tvFreeTime;
    this.tvOccupiedTime = tvOccupiedTime;
    this.tvOvertime = tvOvertime;
    this.tvOvertimePrice = tvOvertimePrice;
    this.tvStartTime = tvStartTime;
    this.tvStationCode = tvStationCode;
    this.tvStationName = tvStationName;
  }
}
