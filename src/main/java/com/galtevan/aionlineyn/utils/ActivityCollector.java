/*
 * Keeps one shared list of open Activities that callers add to and remove from, so that all of
 * them, or all but one, can be finished at once.
 */
package com.galtevan.aionlineyn.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理所有打开的 Activity
 */
public class ActivityCollector {
    private static final ActivityCollector INSTANCE = new ActivityCollector();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭全部 Activity
     */
    public void finish() {
        // Iterates over a copy, so removals triggered while finishing cannot change the list being
        // walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * keep 为 true 时保留名为 name 的 Activity，关闭其余的
     */
    public void finish(String name, boolean keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            // Matches on simple class name. With name "MainActivity", keep true finishes every
            // other Activity, and keep false finishes only MainActivity instances.
            if (activity.getClass().getSimpleName().equals(name) != keep) {
                activity.finish();
            }
        }
    }
}
