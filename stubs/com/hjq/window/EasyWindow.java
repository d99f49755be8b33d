/*
 * Stand-in for EasyWindow (com.hjq.window, JitPack only, not served): show() adds the content view
 * to the application's window manager as an overlay window with the gravity, offset and touch
 * setting given; cancelByTag removes the shown windows of a tag. The draggable is kept but does not
 * move the window.
 */
package com.hjq.window;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

public class EasyWindow {
    private static final List<EasyWindow> SHOWING = new ArrayList<>();

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private BaseDraggable draggable;
    private String tag;
    private View contentView;

    private EasyWindow(Application application) {
        windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
    }

    public static EasyWindow with(Application application) {
        return new EasyWindow(application);
    }

    public EasyWindow setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        params.y = y;
        return this;
    }

    public EasyWindow setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return this;
    }

    public EasyWindow setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow setContentView(View view) {
        this.contentView = view;
        return this;
    }

    public void show() {
        windowManager.addView(contentView, params);
        SHOWING.add(this);
    }

    public static void cancelByTag(String tag) {
        for (EasyWindow window : new ArrayList<>(SHOWING)) {
            if (tag != null && tag.equals(window.tag)) {
                window.windowManager.removeView(window.contentView);
                SHOWING.remove(window);
            }
        }
    }
}
