package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the activity recreator's reflective handles, used below API 28; each is null where
 * the lookup fails.
 */
public final class ActivityRecreator {
    public static final Class<?> activityThreadClass = find(() -> Class.forName("android.app.ActivityThread"));
    public static final Field mainThreadField = find(() -> activityField("mMainThread"));
    public static final Field tokenField = find(() -> activityField("mToken"));
    public static final Method performStopActivity3ParamsMethod = find(() -> activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class));
    public static final Method performStopActivity2ParamsMethod = find(() -> activityThreadClass.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class));
    public static final Method requestRelaunchActivityMethod = find(() -> activityThreadClass.getDeclaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static <T> T find(Callable<T> lookup) {
        try {
            return lookup.call();
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static Field activityField(String name) throws NoSuchFieldException {
        Field field = Activity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Watches the activity being recreated; currentlyRecreatingToken is the one handed over before the recreate. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingToken;

        /**
         * The constructor ignores its activity and every callback here is empty, so nothing is
         * tracked or queued; the AndroidX class records the activity and, when it pauses after
         * being destroyed, queues its stop.
         */
        public LifecycleCheckCallbacks(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity destroyed) {
        }

        @Override
        public void onActivityCreated(Activity created, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity started) {
        }

        @Override
        public void onActivityResumed(Activity resumed) {
        }

        @Override
        public void onActivityPaused(Activity paused) {
        }

        @Override
        public void onActivityStopped(Activity stopped) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
