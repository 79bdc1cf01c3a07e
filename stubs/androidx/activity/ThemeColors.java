package androidx.activity;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/** Stand-in for Material's theme colour helpers. */
public final class ThemeColors {
    public static final int[] materialRadioButtonAttrs = {R.attr.buttonTint, R.attr.useMaterialThemeColors};

    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        // An attribute the theme lacks leaves data at 0, so this returns 0; Material's
        // MaterialColors.getColor throws instead.
        return value.data;
    }

    /** The overlay, its alpha scaled by alpha, composited over the background. */
    public static int blend(int background, int overlay, float alpha) {
        float top = Color.alpha(overlay) / 255f * alpha;
        float bottom = Color.alpha(background) / 255f * (1 - top);
        float out = top + bottom;
        if (out == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(out * 255),
                Math.round((Color.red(overlay) * top + Color.red(background) * bottom) / out),
                Math.round((Color.green(overlay) * top + Color.green(background) * bottom) / out),
                Math.round((Color.blue(overlay) * top + Color.blue(background) * bottom) / out));
    }
}
