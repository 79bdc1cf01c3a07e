package androidx.core.os;

import android.os.Trace;

/** Stand-in for the trace helper. */
public final class TraceCompat {
    public static final class Api18Impl {
        public static void beginSection(String section) {
            Trace.beginSection(section);
        }

        public static void endSection() {
            Trace.endSection();
        }
    }
}
