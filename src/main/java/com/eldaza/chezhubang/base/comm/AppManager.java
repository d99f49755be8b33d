/*
 * Tracks the app's activities in one static stack, in the order callers register them. It finishes
 * them singly, by class or in bulk, using the stack both to find activities and to forget them
 * once finished. The stack is created by the first addActivity call. currentActivity,
 * finishActivity(), getActivity and getActivities tolerate a missing stack, but the other methods
 * dereference it, so an activity must be added first. It also reports whether a package is in the
 * foreground or background from the running task list, and finds activities launched by a link
 * carrying a given pageType.
 */
package com.eldaza.chezhubang.base.comm;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * 
 * @Description App应用Activity管理类
 *
 */
public class AppManager {
	/**
	 * Bottom holds the oldest registered activity and the top the newest; static, so every
	 * AppManager instance shares it.
	 */
	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	/**
	 * 单一实例
	 */
	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}
    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }
    
    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        Activity activity = null;
		if (activityStack != null && activityStack.size() > 0) {
			try {
				activity = activityStack.lastElement();
			}catch (NoSuchElementException e){
				// 已经关闭
			}
		}
        return activity;
    }
    
    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity() {
        Activity activity = null;
		if (activityStack != null && activityStack.size() > 0) {
			try {
				activity = activityStack.lastElement();
			}catch (NoSuchElementException e){
				// 已经关闭
			}
		}
        finishActivity(activity);
    }

    public void removeActivity(Activity activity){
        // Stack.remove(Object) drops only the first equal entry, so an activity added twice stays
        // once.
        activityStack.remove(activity);
    }
    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            removeActivity(activity);
            activity.finish();
        }
    }
    
    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        Activity activity = null;
        // Scans from the bottom, so the oldest exact-class match is finished; subclasses of cls do
        // not match.
        for (Activity activity2 : activityStack) {
            if (activity2.getClass().equals(cls)) {
            	activity = activity2;
                break;
            }
        }
        if (activity != null) {
            finishActivity(activity);
        }
    }
    /**
     * 获取指定类名的Activity
     */
    public Activity getActivity(Class<?> cls) {
        if (activityStack == null) {
            return null;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
    /**
     * 获取指定类名的Activity数组
     */
    public List<Activity> getActivities(Class<?> cls) {
        if (activityStack == null) {
            return null;
        }
        List<Activity> activities = new ArrayList<>();

        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
            	activities.add(activity);
            }
        }
        return activities;
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void finishAllActivity(Class<?> cls) {
		// Passing -1 as the index to stop at means no index ever equals it, so every instance of
		// cls is finished and removed.
		loopRemoveStack(loopRemoveAct(cls, -1));
    }
    
    /**
     * Expects indexes in descending order, as loopRemoveAct produces, so removing a higher index
     * never shifts a lower one still to be removed; an index past the current end stops the loop.
     */
    private void loopRemoveStack(List<Integer> indexs) {
    	for (int i = 0; i < indexs.size(); i++) {
    		int key = indexs.get(i) + 0;
    		if (key > (activityStack.size() - 1)) {
    			return;
    		}
    		activityStack.remove(key);
    	}
    }
    
    private List<Integer> loopRemoveAct(Class<?> cls, int first) {
		List<Integer> indexs = new ArrayList<>();
		// Walks from top to bottom, finishing each match and recording its index, and stops on
		// reaching index first, so matches below it are left alone. For example, stack A,B,A,C,A
		// with cls A and first -1 gives indexes 4,2,0, and removing them in turn leaves B,C.
		for (int i = activityStack.size() - 1; i >= 0; i--) {
		    Activity activity = activityStack.get(i);
		    if ((null != activity) && (activity.getClass().equals(cls))) {
		        if (i == first) {
		        	return indexs;
		        }
		    	indexs.add(i);
		        activityStack.get(i).finish();
		    }
		}
		return indexs;
	}
    
    /**
     * 结束指定类名的所有Activity除第一个
     */
    public void finishAllActivityExceptFirst(Class<?> cls) {
        // With stack A,B,A,C,A and cls A, the oldest A is at 0, so indexes 4 and 2 are finished
        // and removed, leaving A,B,C.
        loopRemoveStack(loopRemoveAct(cls, scanFirstClsIndex(cls)));
    }

	private int scanFirstClsIndex(Class<?> cls) {
		int size = activityStack.size() - 1;
		int first = 0;
		// Each match overwrites first while moving down, so the result is the lowest matching
		// index; 0 is returned when nothing matches.
		for (int i = size; i >= 0; i--) {
		    Activity activity = activityStack.get(i);
		    if ((null != activity) && (activity.getClass().equals(cls))) {
		        first = i;
		    }
		}
		return first;
	}
    
    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
    	int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

	/**
	 * 结束除指定类的Activity其它所有Activity
	 */
	public void finishActivityExcept(Class cls) {
		int size = activityStack.size();
		List<Activity> kept = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			if (null != activityStack.get(i) && !activityStack.get(i).getClass().equals(cls)) {
				activityStack.get(i).finish();
			}else if (null != activityStack.get(i)) {
				// Every matching instance is kept; null entries are dropped.
				kept.add(activityStack.get(i));
			}
		}
		activityStack.clear();
		// The stack ends with all matching instances in their original order, or empty when
		// nothing matched.
		activityStack.addAll(kept);
	}
    
    /**
     * 退出应用程序
     */
    public void AppExit() {
        try {
            // If finishing throws, the exception is printed and System.exit is not reached.
            finishAllActivity();
            // 退出JVM(java虚拟机),释放所占内存资源,0表示正常退出(非0的都为异常退出)
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

     /**
     * 应用在前台   APP_STATUS_FORGROUND
     * 应用在后台   APP_STATUS_BACKGROUND
     * 应用已经退出 APP_STATUS_UNSTART
     */
    public static final int APP_STATUS_FORGROUND = 0x1;
    public static final int APP_STATUS_BACKGROUND = 0x2;
    public static final int APP_STATUS_UNSTART = 0x3;

    /**
     * <p> application 状态 </p>
     */
    public int getAppStatus(Context context, String packegeName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 20 tasks are requested; the first entry is taken as the task in front.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if(list == null || list.size() == 0){
            return APP_STATUS_UNSTART;
        }
        ActivityManager.RunningTaskInfo taskInfo = list.get(0);
        if(taskInfo.topActivity.getPackageName().equals(packegeName)){
            return APP_STATUS_FORGROUND;
        }
        // Any task, including the first one already checked, whose top activity is in the package
        // counts as background.
        for (ActivityManager.RunningTaskInfo taskInfo2 : list){
            if(taskInfo2.topActivity.getPackageName().equals(packegeName)){
                return APP_STATUS_BACKGROUND;
            }
        }
        return APP_STATUS_UNSTART;
    }
    /**
     * True when any tracked activity was launched with a data URI whose pageType query parameter
     * equals activityPageType. Activities without an intent or data URI are skipped, and
     * activityPageType must not be null.
     */
    public boolean containActivity(String activityPageType) {
        for (Activity activity : activityStack) {
            if (activity.getIntent() == null) {
                continue;
            }

            if (activity.getIntent().getData() != null) {
                String linkPageType = activity.getIntent().getData().getQueryParameter("pageType");
                if(activityPageType.equals(linkPageType)){
                    return true;
                }
            }
        }
        return false;
    }
}
