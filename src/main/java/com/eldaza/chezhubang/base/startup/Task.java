package com.eldaza.chezhubang.base.startup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** One start-up task of {@link Startup}. */
public abstract class Task {
    public abstract void run(Context context);

    public boolean needAgreeUserProtocol() {
        return false;
    }

    /** Class names of the tasks that must run first. */
    public List<String> dependencies() {
        return new ArrayList<>();
    }
}
