/*
 * Concrete binding for activity_gylogin. The public constructor walks the inflated tree once with
 * mapBindings, which fills a 34-slot array: slot 0 is the root FrameLayout and slots 1 to 33 are
 * the views listed in sViewsWithIds. Each slot is cast and handed to the parent constructor. The
 * layout declares no variables or observable fields, so mDirtyFlags only tracks whether the rebind
 * scheduled at construction has run: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, all under the instance lock.
 */
package com.eldaza.charge.mode.cg.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldaza.charge.mode.cg.user.R;

public class ActivityGyloginBindingImpl extends ActivityGyloginBinding  {

    /**
     * Null tells mapBindings that the layout has no included layouts that carry their own
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array. The numbers must match the casts in
        // the private constructor; for example R.id.agreementCbNewPhone maps to 26, and
        // bindings[26] is cast to CheckBox as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_new, 1);
        sViewsWithIds.put(R.id.icGyLocalLoginNew, 2);
        sViewsWithIds.put(R.id.titleBarNewGy, 3);
        sViewsWithIds.put(R.id.tvUserNumNewGy, 4);
        sViewsWithIds.put(R.id.tvServiceNewGy, 5);
        sViewsWithIds.put(R.id.layout_tv_login_tips_new_gy, 6);
        sViewsWithIds.put(R.id.tv_login_tips_new_gy, 7);
        sViewsWithIds.put(R.id.buLocalPhoneLoginNewGy, 8);
        sViewsWithIds.put(R.id.buOtherLoginNewGy, 9);
        sViewsWithIds.put(R.id.loginModeLLNewGy, 10);
        sViewsWithIds.put(R.id.wxTvNewGy, 11);
        sViewsWithIds.put(R.id.blankVNewGy, 12);
        sViewsWithIds.put(R.id.alipayTvNewGy, 13);
        sViewsWithIds.put(R.id.imgSelectNewGy, 14);
        sViewsWithIds.put(R.id.privacyTvNewGy, 15);
        sViewsWithIds.put(R.id.icGyOtherLoginNewPhone, 16);
        sViewsWithIds.put(R.id.titleReturnNewPhone, 17);
        sViewsWithIds.put(R.id.tv_other_name, 18);
        sViewsWithIds.put(R.id.inputPhoneEtNewPhone, 19);
        sViewsWithIds.put(R.id.deleteIvNewPhone, 20);
        sViewsWithIds.put(R.id.okIvNewPhone, 21);
        sViewsWithIds.put(R.id.inputCodeEtNewPhone, 22);
        sViewsWithIds.put(R.id.getVerifyCodeTvNewPhone, 23);
        sViewsWithIds.put(R.id.buLoginMomentNewPhone, 24);
        sViewsWithIds.put(R.id.layout_agreement_new_phone, 25);
        sViewsWithIds.put(R.id.agreementCbNewPhone, 26);
        sViewsWithIds.put(R.id.privacyTvNewPhone, 27);
        sViewsWithIds.put(R.id.tv_kd_protocol_new_phone, 28);
        sViewsWithIds.put(R.id.tv_privacy_policy_new_phone, 29);
        sViewsWithIds.put(R.id.loginModeLLNewPhone, 30);
        sViewsWithIds.put(R.id.wxTvNewPhone, 31);
        sViewsWithIds.put(R.id.blankVNewPhone, 32);
        sViewsWithIds.put(R.id.alipayTvNewPhone, 33);
    }
    /**
     * The root view, taken from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor
     * calls invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityGyloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots are the root plus the 33 ids registered in sViewsWithIds; a smaller count would
        // leave the highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityGyloginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because the layout exposes nothing observable; the remaining arguments
        // follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[32]
            , (com.flyco.roundview.RoundTextView) bindings[8]
            , (com.flyco.roundview.RoundTextView) bindings[24]
            , (com.flyco.roundview.RoundTextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (CheckBox) bindings[14]
            , (EditText) bindings[22]
            , (EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[29]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[31]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, so the tag is free for other use.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view, and a
        // later bind on the same tree returns it rather than creating a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later instead of running the bindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; with the single flag this is true from
            // construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as handled without storing anything, since the
        // layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are ever registered, so there are no cases, and returning false tells the
        // base class that nothing needs a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
