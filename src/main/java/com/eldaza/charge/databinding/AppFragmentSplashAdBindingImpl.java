package com.eldaza.charge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated binding for layout app_fragment_splash_ad: no variables, 4 views with ids.
 */
public class AppFragmentSplashAdBindingImpl extends AppFragmentSplashAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eldaza.charge.R.id.ivSplashAdvert, 1);
        sViewsWithIds.put(com.eldaza.charge.R.id.llAdvertBottomLogo, 2);
        sViewsWithIds.put(com.eldaza.charge.R.id.tvAdvert, 3);
        sViewsWithIds.put(com.eldaza.charge.R.id.tvJumpAdvert, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AppFragmentSplashAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentSplashAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }
}
