package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import app.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as the launcher does (job 1) and prints what the screen holds:
 * mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The start page's web view after the launcher's part: the start-up provider, then MainActivity. */
    static WebView start() {
        // The provider runs first, as it does at process start, so AppInitializer has its
        // components before the activity is created.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's only content is the web view, which is child 0 of the content frame.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startPageWithBridge() {
        ShadowWebView screen = shadowOf(start());
        Object bridge = screen.getJavascriptInterface("bfInterface");
        // The printed line reports what the screen holds. The asserts below check the same two
        // values.
        System.out.println("Screen: " + screen.getLastLoadedUrl() + "; bfInterface = " + bridge.getClass().getName());

        assertEquals("file:///android_asset/res/html/index.html", screen.getLastLoadedUrl());
        assertTrue(bridge instanceof DetailViewController);
    }
}
