/*
 * Holds typed references to the views of R.layout.activity_gylogin_new as final fields, with
 * static inflate overloads that create a new tree from that layout and bind overloads that wrap an
 * existing one. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. Its fields match
 * ActivityGyloginBinding except that privacyTvNewPhone and tvOtherName are absent, so the two
 * bindings are not interchangeable even where field names agree. The protected constructor is
 * called only by the concrete subclass, whose argument order must track this parameter list.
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

public abstract class ActivityGyloginNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCbNewPhone;

  @NonNull
  public final ImageView alipayTvNewGy;

  @NonNull
  public final ImageView alipayTvNewPhone;

  /**
   * A plain View is enough here; the field is never cast to anything narrower.
   */
  @NonNull
  public final View blankVNewGy;

  @NonNull
  public final View blankVNewPhone;

  /**
   * RoundTextView comes from the com.flyco.roundview library, and the layout element must use that
   * class for the subclass's cast to succeed.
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
   * In this layout this view is the root, taken from slot 0 of the mapped views, so it is the same
   * object as getRoot().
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

  /**
   * Only the NewGy panel has a privacy text field in this binding; the NewPhone panel is reached
   * through tvKdProtocolNewPhone and tvPrivacyPolicyNewPhone.
   */
  @NonNull
  public final TextView privacyTvNewGy;

  @NonNull
  public final ImageView titleBarNewGy;

  @NonNull
  public final ImageView titleReturnNewPhone;

  @NonNull
  public final TextView tvKdProtocolNewPhone;

  @NonNull
  public final TextView tvLoginTipsNewGy;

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
   * Every view argument is stored in the same-named field, so the position of each argument in the
   * subclass's super call decides which view a field refers to; _localFieldCount is 0 from that
   * subclass.
   */
  protected ActivityGyloginNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCbNewPhone, ImageView alipayTvNewGy, ImageView alipayTvNewPhone,
      View blankVNewGy, View blankVNewPhone, RoundTextView buLocalPhoneLoginNewGy,
      RoundTextView buLoginMomentNewPhone, RoundTextView buOtherLoginNewGy,
      ImageView deleteIvNewPhone, TextView getVerifyCodeTvNewPhone, LinearLayout icGyLocalLoginNew,
      LinearLayout icGyOtherLoginNewPhone, CheckBox imgSelectNewGy, EditText inputCodeEtNewPhone,
      EditText inputPhoneEtNewPhone, LinearLayout layoutAgreementNewPhone, LinearLayout layoutNew,
      FrameLayout layoutTvLoginTipsNewGy, LinearLayout loginModeLLNewGy,
      LinearLayout loginModeLLNewPhone, ImageView okIvNewPhone, TextView privacyTvNewGy,
      ImageView titleBarNewGy, ImageView titleReturnNewPhone, TextView tvKdProtocolNewPhone,
      TextView tvLoginTipsNewGy, TextView tvPrivacyPolicyNewPhone, TextView tvServiceNewGy,
      TextView tvUserNumNewGy, ImageView wxTvNewGy, ImageView wxTvNewPhone) {
    // Has to precede the assignments: the base class stores the component and root view and sizes
    // its observer table from _localFieldCount.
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
    this.titleBarNewGy = titleBarNewGy;
    this.titleReturnNewPhone = titleReturnNewPhone;
    this.tvKdProtocolNewPhone = tvKdProtocolNewPhone;
    this.tvLoginTipsNewGy = tvLoginTipsNewGy;
    this.tvPrivacyPolicyNewPhone = tvPrivacyPolicyNewPhone;
    this.tvServiceNewGy = tvServiceNewGy;
    this.tvUserNumNewGy = tvUserNumNewGy;
    this.wxTvNewGy = wxTvNewGy;
    this.wxTvNewPhone = wxTvNewPhone;
  }

  @NonNull
  public static ActivityGyloginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent yields the component registered with
    // DataBindingUtil.setDefaultComponent, or null, which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGyloginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_gylogin_new through DataBindingUtil, which creates whichever binding class
    // is registered for that layout id; attachToRoot decides whether the tree is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityGyloginNewBinding>inflateInternal(inflater, R.layout.activity_gylogin_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGyloginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view carries no layout parameters until it
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGyloginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null with false keeps the new tree detached and without parent layout parameters.
    return ViewDataBinding.<ActivityGyloginNewBinding>inflateInternal(inflater, R.layout.activity_gylogin_new, null, false, component);
  }

  public static ActivityGyloginNewBinding bind(@NonNull View view) {
    // For a tree already inflated from activity_gylogin_new; it wires a binding to those existing
    // views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGyloginNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding type by this layout id, so the cast holds only for
    // views inflated from activity_gylogin_new.
    return (ActivityGyloginNewBinding)bind(component, view, R.layout.activity_gylogin_new);
  }
}
