package coder.mylibrary.manager;

import android.app.Activity;

/**
 * Knows the activity in front; BaseApplication keeps it up to date.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();

    /**
     * Null before the first activity and after the current one is destroyed.
     */
    private Activity current;

    public static ActivityManager getInstance() {
        return instance;
    }

    public Activity currentActivity() {
        return current;
    }

    public void setCurrentActivity(Activity activity) {
        current = activity;
    }
}
