package com.eldaza.charge.mode.cg.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldaza.charge.mode.cg.charge.R;

/**
 * Generated binding for a layout with no variables. It only looks up views by id.
 */
public class ChargeActivityBalanceDetailsBindingImpl extends ChargeActivityBalanceDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.accountTV, 1);
        sViewsWithIds.put(R.id.applyForRefundTV, 2);
        sViewsWithIds.put(R.id.chargeBalanceAccountTV, 3);
        sViewsWithIds.put(R.id.clFreezeLayout, 4);
        sViewsWithIds.put(R.id.giftBalanceTV, 5);
        sViewsWithIds.put(R.id.llFreezeLayout, 6);
        sViewsWithIds.put(R.id.llFreezeMoneyLayout, 7);
        sViewsWithIds.put(R.id.llLayoutBottom, 8);
        sViewsWithIds.put(R.id.rechargeBalanceTV, 9);
        sViewsWithIds.put(R.id.rechargeExchangeTV, 10);
        sViewsWithIds.put(R.id.rechargeTV, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.tvBalanceMoney, 13);
        sViewsWithIds.put(R.id.tvFreezeMoney, 14);
        sViewsWithIds.put(R.id.tvFreezeMoneyCount, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChargeActivityBalanceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChargeActivityBalanceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }
}
