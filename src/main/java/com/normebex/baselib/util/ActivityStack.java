package com.normebex.baselib.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities in creation order; BaseActivity adds itself in onCreate and leaves in
 * onDestroy.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created live activity, or null.
     */
    public Activity peekTop() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * The oldest live activity (the main one), or null.
     */
    public Activity peekBottom() {
        return activities.isEmpty() ? null : activities.get(0);
    }
}
