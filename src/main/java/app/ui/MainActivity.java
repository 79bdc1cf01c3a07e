package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The start screen: the start page in a web view, with DetailViewController as its bfInterface.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // JavaScript must be on, or the page cannot call bfInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        // The page reaches the controller as bfInterface, and the controller receives the screen
        // height in pixels.
        webView.addJavascriptInterface(new DetailViewController(this, getResources().getDisplayMetrics().heightPixels), "bfInterface");
        webView.loadUrl("file:///android_asset/res/html/index.html");
        setContentView(webView);
    }
}
