/*
 * Concrete binding for activity_gylogin_new. The public constructor calls mapBindings once to
 * gather 31 views into an array: slot 0 is the root LinearLayout, which becomes layoutNew, and
 * slots 1 to 30 come from sViewsWithIds. It then casts each slot into the parent constructor. With
 * no variables or observable fields, mDirtyFlags only records whether the rebind scheduled at
 * construction is still pending; it is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, always under the instance lock.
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

public class ActivityGyloginNewBindingImpl extends ActivityGyloginNewBinding  {

    /**
     * Null means the layout has no included layouts with their own bindings for mapBindings to
     * handle.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers here must agree with the casts in the private constructor; for example
        // R.id.agreementCbNewPhone maps to 24, and bindings[24] is cast to CheckBox as the first
        // view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icGyLocalLoginNew, 1);
        sViewsWithIds.put(R.id.titleBarNewGy, 2);
        sViewsWithIds.put(R.id.tvUserNumNewGy, 3);
        sViewsWithIds.put(R.id.tvServiceNewGy, 4);
        sViewsWithIds.put(R.id.layout_tv_login_tips_new_gy, 5);
        sViewsWithIds.put(R.id.tv_login_tips_new_gy, 6);
        sViewsWithIds.put(R.id.buLocalPhoneLoginNewGy, 7);
        sViewsWithIds.put(R.id.buOtherLoginNewGy, 8);
        sViewsWithIds.put(R.id.loginModeLLNewGy, 9);
        sViewsWithIds.put(R.id.wxTvNewGy, 10);
        sViewsWithIds.put(R.id.blankVNewGy, 11);
        sViewsWithIds.put(R.id.alipayTvNewGy, 12);
        sViewsWithIds.put(R.id.imgSelectNewGy, 13);
        sViewsWithIds.put(R.id.privacyTvNewGy, 14);
        sViewsWithIds.put(R.id.icGyOtherLoginNewPhone, 15);
        sViewsWithIds.put(R.id.titleReturnNewPhone, 16);
        sViewsWithIds.put(R.id.inputPhoneEtNewPhone, 17);
        sViewsWithIds.put(R.id.deleteIvNewPhone, 18);
        sViewsWithIds.put(R.id.okIvNewPhone, 19);
        sViewsWithIds.put(R.id.inputCodeEtNewPhone, 20);
        sViewsWithIds.put(R.id.getVerifyCodeTvNewPhone, 21);
        sViewsWithIds.put(R.id.buLoginMomentNewPhone, 22);
        sViewsWithIds.put(R.id.layout_agreement_new_phone, 23);
        sViewsWithIds.put(R.id.agreementCbNewPhone, 24);
        sViewsWithIds.put(R.id.tv_kd_protocol_new_phone, 25);
        sViewsWithIds.put(R.id.tv_privacy_policy_new_phone, 26);
        sViewsWithIds.put(R.id.loginModeLLNewPhone, 27);
        sViewsWithIds.put(R.id.wxTvNewPhone, 28);
        sViewsWithIds.put(R.id.blankVNewPhone, 29);
        sViewsWithIds.put(R.id.alipayTvNewPhone, 30);
    }
    /**
     * All bits set at first, so a binding counts as pending even before invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityGyloginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots are the root plus the 30 registered ids; a lower count would drop the
        // highest-numbered views from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityGyloginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[29]
            , (com.flyco.roundview.RoundTextView) bindings[7]
            , (com.flyco.roundview.RoundTextView) bindings[22]
            , (com.flyco.roundview.RoundTextView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (CheckBox) bindings[13]
            , (EditText) bindings[20]
            , (EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (TextView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[28]
            );
        // layoutNew is the root here (slot 0), so its tag is the one cleared once mapBindings has
        // read it.
        this.layoutNew.setTag(null);

        // Attaches this binding to the root view so later lookups or bind calls on the same tree
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the work to executePendingBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted without storing it, since the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no case can match, and returning false asks for
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag under the lock is all that a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
}
