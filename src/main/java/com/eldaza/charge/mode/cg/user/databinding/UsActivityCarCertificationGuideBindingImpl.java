/*
 * Finds the seventeen views of us_activity_car_certification_guide for the abstract binding and
 * tracks whether a rebind is pending. The public constructor runs mapBindings once over the root's
 * view tree. It stores each view whose id is listed in sViewsWithIds at that slot of an
 * eighteen-element array. The private constructor then casts the slots into the parent's fields.
 * The layout has no variables or observed fields, so executeBindings only resets the dirty flag.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public class UsActivityCarCertificationGuideBindingImpl extends UsActivityCarCertificationGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow layout order, but the parent's parameters are alphabetical. For example,
    // R.id.agreeLL is slot 13, and bindings[13] becomes the first argument.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_car_certification_guide_title, 2);
    sViewsWithIds.put(R.id.tv_car_certification_guide_des, 3);
    sViewsWithIds.put(R.id.otherLL, 4);
    sViewsWithIds.put(R.id.idcardTV, 5);
    sViewsWithIds.put(R.id.idcardIV, 6);
    sViewsWithIds.put(R.id.taxiTV, 7);
    sViewsWithIds.put(R.id.taxiIV, 8);
    sViewsWithIds.put(R.id.expressLL, 9);
    sViewsWithIds.put(R.id.ll_car_certification_guide_hint, 10);
    sViewsWithIds.put(R.id.bottomDescTV, 11);
    sViewsWithIds.put(R.id.iv_certification_guide_hint_close, 12);
    sViewsWithIds.put(R.id.agreeLL, 13);
    sViewsWithIds.put(R.id.agreementCB, 14);
    sViewsWithIds.put(R.id.tvCarMsg, 15);
    sViewsWithIds.put(R.id.tvConfirmView, 16);
    sViewsWithIds.put(R.id.tv_car_certification_guide_confirm, 17);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public UsActivityCarCertificationGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 is the root in slot 0 plus the seventeen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private UsActivityCarCertificationGuideBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.CheckBox) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (com.flyco.roundview.RoundLinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the root's own tag, then setRootTag stores this binding on root so that bind() on
    // that view returns it instead of mapping again.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the all-ones starting value with bit 0. requestRebind then schedules
        // executeBindings, which clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag counts as pending, so a new binding reports true until its first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because with a local field count of 0 nothing is observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
