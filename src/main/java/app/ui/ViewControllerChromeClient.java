/*
 * When page script closes its window, dismisses the controller's dialog, then empties and destroys
 * its web view; getWebView throws if that view was never set.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ViewControllerChromeClient extends WebChromeClient {
    public final DetailViewController controller;

    public ViewControllerChromeClient(DetailViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onCloseWindow(WebView window) {
        controller.dialog.dismiss();
        controller.getWebView().removeAllViews();
        controller.getWebView().destroy();
    }
}
