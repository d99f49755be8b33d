package com.zenvafen.czb.mode.pay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.czb.mode.pay.R;

/**
 * Generated binding for a layout with no variables. It only looks up views by id.
 */
public class PyActivityPayWebviewBindingImpl extends PyActivityPayWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.fl_webview_container, 4);
    }

    public PyActivityPayWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PyActivityPayWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.eldaza.chezhubang.base.widget.TitleBar) bindings[1]
            );
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }
}
