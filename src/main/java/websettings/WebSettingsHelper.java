package websettings;

import android.webkit.WebSettings;

/**
 * Web settings that exist from API 21 on.
 */
public final class WebSettingsHelper {
    /**
     * Callers check for API 21 or later first, because the mixed-content setter is absent below
     * that.
     */
    public static void configure(WebSettings settings) {
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
