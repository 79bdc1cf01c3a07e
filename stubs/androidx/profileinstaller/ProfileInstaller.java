package androidx.profileinstaller;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Stand-in for the profile installer. Installing a runtime profile needs the device's runtime, so
 * this only reports, on the executor, that this host installs none.
 */
public final class ProfileInstaller {
    public static final Diagnostics EMPTY_DIAGNOSTICS = message -> Log.d("ProfileInstaller", message);

    public interface Diagnostics {
        void report(String message);
    }

    public static void writeProfile(Context context, Executor executor, Diagnostics diagnostics, boolean forceWrite) {
        executor.execute(() -> diagnostics.report("No runtime profile installed for " + context.getPackageName()));
    }
}
