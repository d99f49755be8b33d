package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_station_error_report_activity. Each view field is filled once in the constructor.
 */
public abstract class ChargeStationErrorReportActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btReport;

  @NonNull
  public final EditText etErrorDetail;

  @NonNull
  public final ImageView ivErrorReport;

  @NonNull
  public final ImageView ivErrorReportDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvErrorDetail;

  protected ChargeStationErrorReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btReport, EditText etErrorDetail, ImageView ivErrorReport, ImageView ivErrorReportDelete, RecyclerView recyclerView, Toolbar toolbar, TextView tvErrorDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReport = btReport;
    this.etErrorDetail = etErrorDetail;
    this.ivErrorReport = ivErrorReport;
    this.ivErrorReportDelete = ivErrorReportDelete;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvErrorDetail = tvErrorDetail;
  }
}
