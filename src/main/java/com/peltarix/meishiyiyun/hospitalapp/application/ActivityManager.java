/*
 * Static registry of activities, with no instances. addActivity appends without checking for
 * duplicates, and finishActivity removes and finishes.
 */
package com.peltarix.meishiyiyun.hospitalapp.application;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 打开的页面栈。同一个页面可能被加入两次（BaseActivity 和子类各一次），
 * finishActivity 会把它的每一次都移除。
 */
public class ActivityManager {

    /**
     * Static, so entries live as long as the process. An activity stays referenced until
     * finishActivity removes it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭页面（还没在关闭时）并移出栈。
     */
    public static void finishActivity(Activity activity) {
        // removeAll with a singleton drops every copy, whereas remove would drop only the first.
        // An activity that is not in the list is still finished.
        activities.removeAll(Collections.singleton(activity));
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
