/*
 * Startup task whose run is empty; its only effect is declaring RnTask, by class name, as a
 * dependency.
 */
package com.eldaza.charge.app.tasks;

import android.content.Context;

import com.eldaza.chezhubang.base.startup.Task;

import java.util.Collections;
import java.util.List;

public class RnSupportTask extends Task {
    @Override
    public List<String> dependencies() {
        return Collections.singletonList(RnTask.class.getName());
    }

    @Override
    public void run(Context context) {

    }
}
