/*
 * Application subclass whose onCreate publishes the instance through a static field. It also
 * registers lifecycle callbacks that keep ActivityManager's current activity in step with the
 * activity most recently created or resumed.
 */
package coder.mylibrary.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import coder.mylibrary.manager.ActivityManager;

/**
 * The app's Application. It keeps itself in a static field for code that has no Context at hand,
 * and tells ActivityManager which activity is current.
 */
public class BaseApplication extends Application {
    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first in onCreate so that ToastUtil and RetrofitAsyncTask, which read this
        // field, find a Context. The field is null before onCreate.
        baseApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Creation and resume both set it, so returning to an earlier activity makes it
                // current again.
                ActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only if the destroyed activity is still current. If A is destroyed after
                // B resumed, B stays current.
                if (ActivityManager.getInstance().currentActivity() == activity) {
                    ActivityManager.getInstance().setCurrentActivity(null);
                }
            }
        });
    }
}
