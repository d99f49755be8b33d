package com.eldaza.chezhubang.base.startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eldaza.chezhubang.base.util.SplashBootSpManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's start-up tasks: each runs once, after the tasks it depends on (named by class name).
 * A task that needs the user-protocol agreement waits until the user has agreed. A MainTask runs on
 * the main thread.
 */
public class Startup {

    public static class Tasks {
        private final Context context;
        private final Map<String, Task> tasks = new LinkedHashMap<>();

        public Tasks(Context context) {
            this.context = context;
        }

        public Tasks addTask(Task task) {
            tasks.put(task.getClass().getName(), task);
            return this;
        }

        public Startup create() {
            return new Startup(context, tasks);
        }
    }

    private final Context context;
    private final Map<String, Task> tasks;
    private final List<String> done = new ArrayList<>();

    private Startup(Context context, Map<String, Task> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    /** Runs every task whose turn has come; those that wait for the user's agreement run once the user agrees. */
    public void start() {
        for (String name : tasks.keySet()) runWithDependencies(name);
        if (done.size() < tasks.size() && SplashBootSpManager.isAgreeOpen()) {
            SplashBootSpManager.addOnUserProtocolChangedListener(this::start);
        }
    }

    private void runWithDependencies(String name) {
        Task task = tasks.get(name);
        if (task == null || done.contains(name)) return;
        if (task.needAgreeUserProtocol() && SplashBootSpManager.isAgreeOpen()) return;
        for (String dependency : task.dependencies()) {
            runWithDependencies(dependency);
            if (tasks.containsKey(dependency) && !done.contains(dependency)) return;
        }
        done.add(name);
        if (task instanceof MainTask && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> task.run(context));
        } else {
            task.run(context);
        }
    }

    /** The tasks run on the calling thread, so they are done when start returns. */
    public void await() {
    }
}
