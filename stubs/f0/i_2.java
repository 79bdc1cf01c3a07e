package f0;

import android.os.Build;
import android.os.Trace;

/** Stand-in for the trace helper; a is the API level it was set up for. */
public final class i_2 {
    public static final int a = Build.VERSION.SDK_INT;

    public static final class a_2 {
        public static void a(String section) {
            Trace.beginSection(section);
        }

        public static void b() {
            Trace.endSection();
        }
    }
}
