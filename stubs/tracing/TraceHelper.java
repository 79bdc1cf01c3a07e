package tracing;

import android.os.Build;
import android.os.Trace;

/** Stand-in for the tracing library's check whether tracing is on. */
public final class TraceHelper {
    public static boolean isEnabled() {
        // Below API 29 this stub gives false, while the tracing library checks by reflection.
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
