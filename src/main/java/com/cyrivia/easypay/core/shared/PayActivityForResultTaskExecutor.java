package com.cyrivia.easypay.core.shared;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 透明页面：执行支付任务（任务从这里startActivityForResult打开支付SDK），把结果交给任务后关闭
 */
public class PayActivityForResultTaskExecutor extends Activity {
    static final String EXTRA_TASK_ID = "easypay_task_id";
    private static final Map<Integer, Task> TASKS = new HashMap<>();
    private static int sNextId = 0;

    private int mTaskId;
    private Task mTask;

    public interface Task {
        void run(Activity activity);

        void onResult(int requestCode, int resultCode, Intent data);
    }

    static synchronized int putTask(Task task) {
        int id = ++sNextId;
        TASKS.put(id, task);
        return id;
    }

    private static synchronized Task getTask(int id) {
        return TASKS.get(id);
    }

    private static synchronized void removeTask(int id) {
        TASKS.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTaskId = getIntent().getIntExtra(EXTRA_TASK_ID, 0);
        mTask = getTask(mTaskId);
        if (mTask == null) {
            finish();
            return;
        }
        // A recreated page waits for the result of the task it already started.
        if (savedInstanceState == null) {
            mTask.run(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        removeTask(mTaskId);
        mTask.onResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
