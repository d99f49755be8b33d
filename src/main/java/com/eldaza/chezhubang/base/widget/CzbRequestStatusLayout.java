package com.eldaza.chezhubang.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds a page's content and shows it, or in its place a network-error or server-error notice
 * that a tap retries through the refresh listener.
 */
public class CzbRequestStatusLayout extends FrameLayout {

    private TextView statusView;
    private OnClickListener refreshListener;

    public CzbRequestStatusLayout(Context context) {
        this(context, null);
    }

    public CzbRequestStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView statusView() {
        if (statusView == null) {
            statusView = new TextView(getContext());
            statusView.setGravity(Gravity.CENTER);
            statusView.setTextColor(Color.parseColor("#66262626"));
            statusView.setBackgroundColor(Color.WHITE);
            statusView.setOnClickListener(v -> { if (refreshListener != null) refreshListener.onClick(v); });
            addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return statusView;
    }

    public void setOnRefreshClickListener(OnClickListener listener) {
        this.refreshListener = listener;
    }

    /** Hides the content until a result comes. */
    public void hideAllChildView() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(View.GONE);
    }

    public void success() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? View.GONE : View.VISIBLE);
        }
    }

    public void networkError() {
        showStatus("网络连接失败，点击重试");
    }

    public void serverError() {
        showStatus("服务异常，点击重试");
    }

    private void showStatus(String text) {
        TextView view = statusView();
        hideAllChildView();
        view.setText(text);
        view.setVisibility(View.VISIBLE);
    }
}
