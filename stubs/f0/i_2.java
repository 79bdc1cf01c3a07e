package f0;

import android.os.Trace;

/** Stand-in for the trace helper. */
public final class i_2 {
    public static final class a_2 {
        public static void a(String section) {
            Trace.beginSection(section);
        }

        public static void b() {
            Trace.endSection();
        }
    }
}
