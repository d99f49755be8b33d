package com.eldaza.chezhubang.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.utils.ViewUtils;

/**
 * Holds a page's content and shows it, or a server-error view in its place that reloads the page
 * when tapped.
 */
public class CzbRequestStatusLayout extends FrameLayout {

    private TextView errorView;
    private ViewUtils.OnRefreshClickListener refreshClickListener;

    public CzbRequestStatusLayout(Context context) {
        super(context);
    }

    public CzbRequestStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshClickListener(ViewUtils.OnRefreshClickListener listener) {
        refreshClickListener = listener;
    }

    /** Hides the content (and the error view) until a load ends. */
    public void hideAllChildView() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(View.GONE);
    }

    /** Shows the content. */
    public void success() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == errorView ? View.GONE : View.VISIBLE);
        }
    }

    /** Shows the error view alone; a tap on it hands it to the refresh listener. */
    public void serverError() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setText(R.string.base_server_error_retry);
            errorView.setGravity(Gravity.CENTER);
            errorView.setOnClickListener(v -> {
                if (refreshClickListener != null) refreshClickListener.onRefreshClick(v);
            });
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        hideAllChildView();
        errorView.setVisibility(View.VISIBLE);
    }
}
