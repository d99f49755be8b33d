/*
 * Holds typed references to the views of the R.layout.activity_gylogin layout as final fields, so
 * callers reach each view without looking it up by id. The static inflate overloads build a new
 * view tree from that layout, and the bind overloads wrap a tree that already exists. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the ones
 * that take one. The protected constructor is called only by a concrete subclass, which supplies
 * every view in a fixed order, so this parameter list and the subclass's argument list must be
 * changed together.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;
import com.flyco.roundview.RoundTextView;

public abstract class ActivityGyloginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCbNewPhone;

  @NonNull
  public final ImageView alipayTvNewGy;

  @NonNull
  public final ImageView alipayTvNewPhone;

  /**
   * Typed as a plain View because only its position and visibility are used; nothing narrower is
   * cast for it.
   */
  @NonNull
  public final View blankVNewGy;

  @NonNull
  public final View blankVNewPhone;

  /**
   * RoundTextView comes from the com.flyco.roundview library, so the layout must declare this
   * element with that class or the subclass's cast fails.
   */
  @NonNull
  public final RoundTextView buLocalPhoneLoginNewGy;

  @NonNull
  public final RoundTextView buLoginMomentNewPhone;

  @NonNull
  public final RoundTextView buOtherLoginNewGy;

  @NonNull
  public final ImageView deleteIvNewPhone;

  @NonNull
  public final TextView getVerifyCodeTvNewPhone;

  @NonNull
  public final LinearLayout icGyLocalLoginNew;

  @NonNull
  public final LinearLayout icGyOtherLoginNewPhone;

  @NonNull
  public final CheckBox imgSelectNewGy;

  @NonNull
  public final EditText inputCodeEtNewPhone;

  @NonNull
  public final EditText inputPhoneEtNewPhone;

  @NonNull
  public final LinearLayout layoutAgreementNewPhone;

  /**
   * Not the root of the layout: the subclass keeps the root FrameLayout separately and fills this
   * field from slot 1 of the mapped views.
   */
  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final FrameLayout layoutTvLoginTipsNewGy;

  @NonNull
  public final LinearLayout loginModeLLNewGy;

  @NonNull
  public final LinearLayout loginModeLLNewPhone;

  @NonNull
  public final ImageView okIvNewPhone;

  @NonNull
  public final TextView privacyTvNewGy;

  /**
   * Present here but not in ActivityGyloginNewBinding, so code that handles both bindings cannot
   * reach this view through a common type.
   */
  @NonNull
  public final TextView privacyTvNewPhone;

  @NonNull
  public final ImageView titleBarNewGy;

  @NonNull
  public final ImageView titleReturnNewPhone;

  @NonNull
  public final TextView tvKdProtocolNewPhone;

  @NonNull
  public final TextView tvLoginTipsNewGy;

  /**
   * The only view field without a NewGy or NewPhone suffix, and it is absent from
   * ActivityGyloginNewBinding.
   */
  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvPrivacyPolicyNewPhone;

  @NonNull
  public final TextView tvServiceNewGy;

  @NonNull
  public final TextView tvUserNumNewGy;

  @NonNull
  public final ImageView wxTvNewGy;

  @NonNull
  public final ImageView wxTvNewPhone;

  /**
   * _localFieldCount is the number of observable fields the base class watches; the subclass
   * passes 0. Each view argument is stored in the field with the same name, so the positions of
   * arguments in the subclass's super call decide which view lands in which field.
   */
  protected ActivityGyloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCbNewPhone, ImageView alipayTvNewGy, ImageView alipayTvNewPhone,
      View blankVNewGy, View blankVNewPhone, RoundTextView buLocalPhoneLoginNewGy,
      RoundTextView buLoginMomentNewPhone, RoundTextView buOtherLoginNewGy,
      ImageView deleteIvNewPhone, TextView getVerifyCodeTvNewPhone, LinearLayout icGyLocalLoginNew,
      LinearLayout icGyOtherLoginNewPhone, CheckBox imgSelectNewGy, EditText inputCodeEtNewPhone,
      EditText inputPhoneEtNewPhone, LinearLayout layoutAgreementNewPhone, LinearLayout layoutNew,
      FrameLayout layoutTvLoginTipsNewGy, LinearLayout loginModeLLNewGy,
      LinearLayout loginModeLLNewPhone, ImageView okIvNewPhone, TextView privacyTvNewGy,
      TextView privacyTvNewPhone, ImageView titleBarNewGy, ImageView titleReturnNewPhone,
      TextView tvKdProtocolNewPhone, TextView tvLoginTipsNewGy, TextView tvOtherName,
      TextView tvPrivacyPolicyNewPhone, TextView tvServiceNewGy, TextView tvUserNumNewGy,
      ImageView wxTvNewGy, ImageView wxTvNewPhone) {
    // Must run before the field assignments; the base class records the component and root view
    // and sizes its listener table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCbNewPhone = agreementCbNewPhone;
    this.alipayTvNewGy = alipayTvNewGy;
    this.alipayTvNewPhone = alipayTvNewPhone;
    this.blankVNewGy = blankVNewGy;
    this.blankVNewPhone = blankVNewPhone;
    this.buLocalPhoneLoginNewGy = buLocalPhoneLoginNewGy;
    this.buLoginMomentNewPhone = buLoginMomentNewPhone;
    this.buOtherLoginNewGy = buOtherLoginNewGy;
    this.deleteIvNewPhone = deleteIvNewPhone;
    this.getVerifyCodeTvNewPhone = getVerifyCodeTvNewPhone;
    this.icGyLocalLoginNew = icGyLocalLoginNew;
    this.icGyOtherLoginNewPhone = icGyOtherLoginNewPhone;
    this.imgSelectNewGy = imgSelectNewGy;
    this.inputCodeEtNewPhone = inputCodeEtNewPhone;
    this.inputPhoneEtNewPhone = inputPhoneEtNewPhone;
    this.layoutAgreementNewPhone = layoutAgreementNewPhone;
    this.layoutNew = layoutNew;
    this.layoutTvLoginTipsNewGy = layoutTvLoginTipsNewGy;
    this.loginModeLLNewGy = loginModeLLNewGy;
    this.loginModeLLNewPhone = loginModeLLNewPhone;
    this.okIvNewPhone = okIvNewPhone;
    this.privacyTvNewGy = privacyTvNewGy;
    this.privacyTvNewPhone = privacyTvNewPhone;
    this.titleBarNewGy = titleBarNewGy;
    this.titleReturnNewPhone = titleReturnNewPhone;
    this.tvKdProtocolNewPhone = tvKdProtocolNewPhone;
    this.tvLoginTipsNewGy = tvLoginTipsNewGy;
    this.tvOtherName = tvOtherName;
    this.tvPrivacyPolicyNewPhone = tvPrivacyPolicyNewPhone;
    this.tvServiceNewGy = tvServiceNewGy;
    this.tvUserNumNewGy = tvUserNumNewGy;
    this.wxTvNewGy = wxTvNewGy;
    this.wxTvNewPhone = wxTvNewPhone;
  }

  @NonNull
  public static ActivityGyloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, or null if nothing was, and the deprecated overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGyloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding class
    // registered for this layout id. With attachToRoot true the new tree is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityGyloginBinding>inflateInternal(inflater, R.layout.activity_gylogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGyloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: equivalent to inflating with no parent, so the returned root view has no
    // layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGyloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means the tree is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityGyloginBinding>inflateInternal(inflater, R.layout.activity_gylogin, null, false, component);
  }

  public static ActivityGyloginBinding bind(@NonNull View view) {
    // Use this on a view already inflated from activity_gylogin, for example one set as content by
    // an activity; it returns a binding wired to that existing tree instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGyloginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_gylogin, because ViewDataBinding.bind
    // looks up the binding type by the layout id passed here.
    return (ActivityGyloginBinding)bind(component, view, R.layout.activity_gylogin);
  }
}
