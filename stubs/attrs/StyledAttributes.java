package attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Stand-in for Material's styled-attribute reader. */
public final class StyledAttributes {
    /**
     * Skips Material's theme checks, which throw.
     */
    public static TypedArray obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
