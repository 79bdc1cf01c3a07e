package z;

import android.app.Application;

/** Stand-in: unregisters the recreate callbacks once the recreate is done. */
public final class c_2 implements Runnable {
    private final Application application;
    private final e_2.a_2 callbacks;

    public c_2(Application application, e_2.a_2 callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
