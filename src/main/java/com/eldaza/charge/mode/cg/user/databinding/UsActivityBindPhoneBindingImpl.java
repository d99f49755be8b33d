/*
 * Locates the views of us_activity_bind_phone for the abstract binding and keeps a dirty flag that
 * says whether a rebind is pending. The public constructor walks the root's view tree once with
 * mapBindings, which uses sViewsWithIds to put each view with a listed id into a fixed slot of an
 * array. The private constructor then casts those slots into the parent's fields. The layout has
 * no variables or observed fields, so a rebind only clears the flag.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public class UsActivityBindPhoneBindingImpl extends UsActivityBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot for that view, and slot 0 is the root. For example,
    // R.id.deleteIV maps to 4, so that view lands in bindings[4] and from there in deleteIV.
    sViewsWithIds.put(R.id.ff_layout, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.inputPhoneET, 3);
    sViewsWithIds.put(R.id.deleteIV, 4);
    sViewsWithIds.put(R.id.okIV, 5);
    sViewsWithIds.put(R.id.inputCodeET, 6);
    sViewsWithIds.put(R.id.getVerifyCodeTV, 7);
    sViewsWithIds.put(R.id.loginTV, 8);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public UsActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array size: the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UsActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (com.eldaza.chezhubang.base.widget.TitleBar) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later bind() on the same view returns it instead of
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag starts with every bit set, so any nonzero value counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
