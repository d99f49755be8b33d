/*
 * Finds the fifteen views of us_activity_camera_new for the abstract binding and tracks whether a
 * rebind is pending. The public constructor runs mapBindings once over the root's tree and stores
 * each view listed in sViewsWithIds at its slot in a sixteen-element array. The private
 * constructor then casts the slots into the parent's fields, in the parent's parameter order. The
 * layout has no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public class UsActivityCameraNewBindingImpl extends UsActivityCameraNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow layout order, while the parent's parameters are alphabetical. For
    // example, R.id.back is slot 15, and bindings[15] becomes the first constructor argument.
    sViewsWithIds.put(R.id.surface_view, 1);
    sViewsWithIds.put(R.id.rl_clip_view, 2);
    sViewsWithIds.put(R.id.us_cl_photo, 3);
    sViewsWithIds.put(R.id.ll_desc, 4);
    sViewsWithIds.put(R.id.us_title_tv, 5);
    sViewsWithIds.put(R.id.us_title_des_tv, 6);
    sViewsWithIds.put(R.id.us_id_card, 7);
    sViewsWithIds.put(R.id.us_des_tv, 8);
    sViewsWithIds.put(R.id.us_phone_btn, 9);
    sViewsWithIds.put(R.id.us_image_btn, 10);
    sViewsWithIds.put(R.id.us_clip_cl, 11);
    sViewsWithIds.put(R.id.us_clip_iv, 12);
    sViewsWithIds.put(R.id.us_remark_tv, 13);
    sViewsWithIds.put(R.id.us_confirm_tv, 14);
    sViewsWithIds.put(R.id.back, 15);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public UsActivityCameraNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 covers the root in slot 0 plus the fifteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private UsActivityCameraNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.eldaza.charge.mode.cg.user.util.CameraSurfaceView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 0 is the root ConstraintLayout. Its own tag is cleared, then setRootTag stores this
    // binding on root so that bind() on that view finds it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the all-ones starting value with bit 0 alone. requestRebind then schedules
        // executeBindings, which clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId as set and stores nothing.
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
