/*
 * Tracks the app's open activities in one stack owned by a lazily created singleton, and offers
 * static checks of whether the app or a named activity is in the foreground. Callers must
 * pushActivity every activity they want tracked; popActivity only removes from the stack, while
 * the finish methods remove and also call finish. Those finish methods first copy their targets
 * into a separate list and pop them afterwards, because removing from the stack while a for-each
 * loop walks it would throw ConcurrentModificationException.
 */
package com.ak.zjjk.zjjkqbc.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 用于 管理 App
 */
public class QBCApplicationHelper {


    //单例实例
    public static QBCApplicationHelper instance;

    //Activity栈（有序，栈中保持所有活动应用页）
    private Stack<Activity> activityStack;

    /**
     * 获取当前类的 单例模式
     */
    public static QBCApplicationHelper getInstance() {
        if (instance == null) {
            instance = new QBCApplicationHelper();
        }
        return instance;
    }


    /**
     * Returns true only when a running process whose name equals the package name reports
     * IMPORTANCE_FOREGROUND; a null process list counts as not in the foreground.
     */
    public static final boolean isAppOnForeground_new(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除指定Activity
     *
     * @param activity Activity
     */
    public void popActivity(Activity activity) {
        // Does nothing when the stack is empty, not yet created, or activity is null; an activity
        // that is not in the stack is simply not found by remove.
        if (activityStack == null || activityStack.size() <= 0) {
            return;
        }
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 结束指定Activity
     *
     * @param cls
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        Activity removeAct = null;
        // Only the first activity whose class equals cls exactly is finished; later instances and
        // subclasses of cls stay open.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                removeAct = activity;
                break;
            }
        }
        if (removeAct != null) {
            popActivity(removeAct);
            removeAct.finish();
        }
    }

    /**
     * 入栈操作
     *
     * @param activity Activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Pushing the same activity again is ignored, so each instance appears at most once.
        if (!activityStack.contains(activity)) {
            activityStack.push(activity);
        }
    }

    /**
     * 退出前N个Activity
     *
     * @param n
     */
    public void finishNActivity(int n, Activity mContext) {
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        List<Activity> removeActs = new ArrayList<>();
        // Walks down from the top n entries: with 5 activities and n = 2, i takes 4 and then 3. n
        // must not exceed the stack size, since i would reach -1 and get would throw; n of 0 or
        // less finishes nothing.
        for (int i = activityStack.size() - 1; i > activityStack.size() - n - 1; i--) {
            removeActs.add(activityStack.get(i));
        }
        for (Activity act : removeActs) {
            popActivity(act);
            act.finish();
        }
    }


    /**
     * 结束除指定Activity外其它所有Activity
     *
     * @param cls
     */
    public void finishAllActivityButMain(Class<?> cls) {
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        List<Activity> removeActs = new ArrayList<>();
        for (Activity act : activityStack) {
            // Exact class comparison, so every instance of cls stays open while subclasses of cls
            // are finished.
            if (!act.getClass().equals(cls)) {
                removeActs.add(act);
            }
        }
        for (Activity act : removeActs) {
            popActivity(act);
            act.finish();
        }
    }

    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the top activity of the most recent task and compares its full class name with
        // className.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isAppOnForeground_new, written with a flag and break instead of an early
     * return.
     */
    public static boolean isAppOnForeground(Context context) {

        boolean isOnForeground = false;
        ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        //获取包名：
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                isOnForeground = true;
                break;
            }
        }
        return isOnForeground;
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        if (activityStack == null || activityStack.size() < 1) {
            return;
        }
        // Afterwards the stack is empty, but the Stack object itself is kept for later pushes.
        List<Activity> removeActs = new ArrayList<>();
        for (Activity act : activityStack) {
            removeActs.add(act);
        }
        for (Activity act : removeActs) {
            popActivity(act);
            act.finish();
        }
    }

    public void showOnlyLoginActivity() {
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * The top of the stack is the most recently pushed activity; returns null when nothing has
     * been pushed.
     */
    public Activity currentActivity() {
        Activity activity = null;
        if (activityStack != null && activityStack.size() > 0) {
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * Walks from the top down until it meets an activity whose class is cls or a superclass of
     * cls, then finishes the activities collected above it and returns true; the topmost one is
     * collected only when isIncludeSelf is set. Example with A, B, C, D pushed in order and cls B:
     * C is finished, plus D when isIncludeSelf is true. No match finishes nothing and returns
     * false. Finished activities are not popped here, and activityStack must already exist through
     * a pushActivity call.
     */
    public boolean finishToActivity(Class<?> cls, boolean isIncludeSelf) {
        List<Activity> buf = new ArrayList<>();
        int size = activityStack.size();
        for (int i = size - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().isAssignableFrom(cls)) {
                for (Activity bufAct : buf) {
                    bufAct.finish();
                }
                return true;
            } else {
                if (i == size - 1 && isIncludeSelf) {
                    buf.add(activity);
                } else if (i != size - 1) {
                    buf.add(activity);
                }
            }
        }
        return false;
    }

}
