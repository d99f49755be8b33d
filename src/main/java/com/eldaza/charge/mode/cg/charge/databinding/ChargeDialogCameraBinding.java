package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class for layout charge_dialog_camera. Each view field is filled once in the constructor.
 */
public abstract class ChargeDialogCameraBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTakePhoto;

  protected ChargeDialogCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAlbum, TextView tvCancel, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlbum = tvAlbum;
    this.tvCancel = tvCancel;
    this.tvTakePhoto = tvTakePhoto;
  }
}
