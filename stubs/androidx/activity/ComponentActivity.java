package androidx.activity;

import android.app.Activity;

/** Stand-in for the support activity base class. */
public class ComponentActivity extends Activity {

    /** Holds a runnable that runs once. */
    public static class e_2 {
        public Runnable b;
    }
}
