package z;

import android.os.Build;

/** Stand-in for the support library's activity helpers; b is the API level they were set up for. */
public final class a_2 {
    public static final int b = Build.VERSION.SDK_INT;
}
