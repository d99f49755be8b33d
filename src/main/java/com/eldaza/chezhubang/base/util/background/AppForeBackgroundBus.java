package com.eldaza.chezhubang.base.util.background;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the app's front/back changes to whoever registered. */
public class AppForeBackgroundBus {

    public interface OnForeBackgroundListener {
        void onForeground();

        void onBackground();
    }

    private static final List<OnForeBackgroundListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void register(OnForeBackgroundListener listener) {
        LISTENERS.add(listener);
    }

    public static void post(boolean foreground) {
        for (OnForeBackgroundListener l : LISTENERS) {
            if (foreground) l.onForeground();
            else l.onBackground();
        }
    }
}
