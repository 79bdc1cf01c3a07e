package theme;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for Material's theme-overlay wrapper; the project declares no theme overlay, so the context stays. */
public final class ThemeOverlay {
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
