package androidx.profileinstaller;

import android.content.Context;

import app.startup.Initializer;
import app.ui.TaskRunnable;

import java.util.Collections;
import java.util.List;

/** Stand-in for the profile installer's start-up component: runs the install off the main thread. */
public final class ProfileInstallerInitializer implements Initializer {
    @Override
    public Object create(Context context) {
        Thread install = new Thread(new TaskRunnable(9, context));
        install.start();
        return install;
    }

    @Override
    public List dependencies() {
        return Collections.emptyList();
    }
}
