package com.eldaza.chezhubang.base.utils;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Gives each screen a token while it lives, so that what is shown into a screen (view pushes,
 * React pages) can name it.
 */
public class ReactActivityManager {

    private static final ReactActivityManager INSTANCE = new ReactActivityManager();

    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ReactActivityManager getInstance() {
        return INSTANCE;
    }

    public static final class Token {
        public final String token;

        Token(String token) {
            this.token = token;
        }
    }

    /** owner is the object that shows into the screen (the activity itself, or a fragment of it). */
    public synchronized Token register(Object owner, Activity activity) {
        Token token = new Token(owner.getClass().getName() + "@" + UUID.randomUUID());
        activities.put(token.token, activity);
        return token;
    }

    public synchronized void unregister(Token token) {
        activities.remove(token.token);
    }

    public synchronized Activity getActivity(String token) {
        return activities.get(token);
    }
}
