/*
 * Stands in for EasyRefreshLayout (JitPack only): a layout around one scrolling view. Pulling down
 * while that view is at its top, further than the refresh header is high, shows the header and
 * calls onRefreshing() of each listener; refreshComplete() hides it again.
 */
package com.ajguan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EasyRefreshLayout extends FrameLayout {

    public interface EasyEvent {
        void onRefreshing();

        void onLoadMore();
    }

    private final List<EasyEvent> events = new ArrayList<>();
    private View header;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;

    public EasyRefreshLayout(Context context) {
        this(context, null);
    }

    public EasyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addEasyEvent(EasyEvent event) {
        events.add(event);
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
    }

    public boolean isEnableLoadMore() {
        return loadMoreEnabled;
    }

    public void setRefreshHeadView(View view) {
        if (header != null) removeView(header);
        header = view;
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a refresh as a pull would. */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (header != null) header.setVisibility(VISIBLE);
        for (EasyEvent e : new ArrayList<>(events)) e.onRefreshing();
    }

    public void refreshComplete() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int threshold = header != null && header.getHeight() > 0 ? header.getHeight() : touchSlop * 4;
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY > threshold) autoRefresh();
        return true;
    }
}
