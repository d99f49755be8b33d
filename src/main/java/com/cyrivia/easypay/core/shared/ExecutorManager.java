package com.cyrivia.easypay.core.shared;

import android.app.Activity;
import android.content.Intent;

/**
 * 在透明页面上执行需要startActivityForResult的支付任务
 */
public class ExecutorManager {

    /**
     * 从activity以requestCode打开透明页面，页面里执行task，结果交给task.onResult，再原样返回给activity
     */
    public static void executeOnActivity(Activity activity, PayActivityForResultTaskExecutor.Task task, int requestCode) {
        Intent intent = new Intent(activity, PayActivityForResultTaskExecutor.class);
        intent.putExtra(PayActivityForResultTaskExecutor.EXTRA_TASK_ID, PayActivityForResultTaskExecutor.putTask(task));
        activity.startActivityForResult(intent, requestCode);
    }
}
