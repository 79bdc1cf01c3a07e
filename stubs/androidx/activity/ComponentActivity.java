package androidx.activity;

import android.app.Activity;

/** Stand-in for the support activity base class. */
public class ComponentActivity extends Activity {

    /** Holds the runnable to run once the activity reports that it is fully drawn. */
    public static class ReportFullyDrawnExecutorImpl {
        public Runnable mRunnable;
    }
}
