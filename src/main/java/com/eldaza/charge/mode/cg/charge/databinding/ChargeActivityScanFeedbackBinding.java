package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_activity_scan_feedback. Each view field is filled once in the constructor.
 */
public abstract class ChargeActivityScanFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView layoutAddCamera;

  @NonNull
  public final LinearLayout layoutStation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewUpload;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvStation;

  protected ChargeActivityScanFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, TextView layoutAddCamera, LinearLayout layoutStation, RecyclerView recyclerView, RecyclerView recyclerViewUpload, Toolbar toolbar, TextView tvCommit, TextView tvContentCount, TextView tvStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.layoutAddCamera = layoutAddCamera;
    this.layoutStation = layoutStation;
    this.recyclerView = recyclerView;
    this.recyclerViewUpload = recyclerViewUpload;
    this.toolbar = toolbar;
    this.tvCommit = tvCommit;
    this.tvContentCount = tvContentCount;
    this.tvStation = tvStation;
  }
}
