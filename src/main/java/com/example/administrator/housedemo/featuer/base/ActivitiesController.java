/*
 * A static registry of open activities. BaseActivity adds each one in onCreate and removes it in
 * onDestroy, and finishAll finishes every registered activity that is not already finishing, then
 * empties the list.
 */
package com.example.administrator.housedemo.featuer.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that logout can close every screen at once.
 */
public class ActivitiesController {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Iterates over a copy, so any removeActivity call made while the loop runs cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
