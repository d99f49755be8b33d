/*
 * Keeps final references to the seventeen views of layout us_activity_car_certification_guide and
 * gives static ways to obtain them. The views include a Toolbar, a CheckBox, a RoundLinearLayout
 * from com.flyco.roundview and several LinearLayout, ImageView and TextView fields. inflate
 * creates the hierarchy from the layout, and bind wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the @Deprecated
 * overloads, which call ViewDataBinding. A subclass locates the views and hands them to the
 * protected constructor, which only stores them.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;
import com.flyco.roundview.RoundLinearLayout;

public abstract class UsActivityCarCertificationGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreeLL;

  @NonNull
  public final CheckBox agreementCB;

  @NonNull
  public final TextView bottomDescTV;

  @NonNull
  public final LinearLayout expressLL;

  @NonNull
  public final ImageView idcardIV;

  @NonNull
  public final TextView idcardTV;

  @NonNull
  public final ImageView ivCertificationGuideHintClose;

  /**
   * Typed as RoundLinearLayout, so the view with this id must be that class, or the subclass's
   * cast fails at construction.
   */
  @NonNull
  public final RoundLinearLayout llCarCertificationGuideHint;

  @NonNull
  public final LinearLayout otherLL;

  @NonNull
  public final ImageView taxiIV;

  @NonNull
  public final TextView taxiTV;

  /**
   * This is the androidx Toolbar, so the view under this id must be
   * androidx.appcompat.widget.Toolbar and not the platform Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCarCertificationGuideConfirm;

  @NonNull
  public final TextView tvCarCertificationGuideDes;

  @NonNull
  public final TextView tvCarCertificationGuideTitle;

  @NonNull
  public final TextView tvCarMsg;

  @NonNull
  public final TextView tvConfirmView;

  /**
   * Parameters follow the field names in alphabetical order. A subclass passing views by position
   * must match that order, since neighbouring parameters often share a type and a swap still
   * compiles.
   */
  protected UsActivityCarCertificationGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agreeLL, CheckBox agreementCB, TextView bottomDescTV,
      LinearLayout expressLL, ImageView idcardIV, TextView idcardTV,
      ImageView ivCertificationGuideHintClose, RoundLinearLayout llCarCertificationGuideHint,
      LinearLayout otherLL, ImageView taxiIV, TextView taxiTV, Toolbar toolbar,
      TextView tvCarCertificationGuideConfirm, TextView tvCarCertificationGuideDes,
      TextView tvCarCertificationGuideTitle, TextView tvCarMsg, TextView tvConfirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLL = agreeLL;
    this.agreementCB = agreementCB;
    this.bottomDescTV = bottomDescTV;
    this.expressLL = expressLL;
    this.idcardIV = idcardIV;
    this.idcardTV = idcardTV;
    this.ivCertificationGuideHintClose = ivCertificationGuideHintClose;
    this.llCarCertificationGuideHint = llCarCertificationGuideHint;
    this.otherLL = otherLL;
    this.taxiIV = taxiIV;
    this.taxiTV = taxiTV;
    this.toolbar = toolbar;
    this.tvCarCertificationGuideConfirm = tvCarCertificationGuideConfirm;
    this.tvCarCertificationGuideDes = tvCarCertificationGuideDes;
    this.tvCarCertificationGuideTitle = tvCarCertificationGuideTitle;
    this.tvCarMsg = tvCarMsg;
    this.tvConfirmView = tvConfirmView;
  }

  @NonNull
  public static UsActivityCarCertificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCarCertificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view stays detached.
    return ViewDataBinding.<UsActivityCarCertificationGuideBinding>inflateInternal(inflater, R.layout.us_activity_car_certification_guide, root, attachToRoot, component);
  }

  @NonNull
  public static UsActivityCarCertificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsActivityCarCertificationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without layout parameters from a
    // container.
    return ViewDataBinding.<UsActivityCarCertificationGuideBinding>inflateInternal(inflater, R.layout.us_activity_car_certification_guide, null, false, component);
  }

  public static UsActivityCarCertificationGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsActivityCarCertificationGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from us_activity_car_certification_guide; the cast relies on the lookup
    // by that layout id yielding this class.
    return (UsActivityCarCertificationGuideBinding)bind(component, view, R.layout.us_activity_car_certification_guide);
  }
}
