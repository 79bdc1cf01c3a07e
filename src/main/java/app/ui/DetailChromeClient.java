/*
 * When the page asks to close its window, this client dismisses the detail dialog, detaches child
 * views and destroys the WebView, the same steps as the close button.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class DetailChromeClient extends WebChromeClient {
    public final DetailDialog detail;

    public DetailChromeClient(DetailDialog detail) {
        this.detail = detail;
    }

    @Override // android.webkit.WebChromeClient
    public final void onCloseWindow(WebView window) {
        this.detail.dialog.dismiss();
        this.detail.getWebView().removeAllViews();
        this.detail.getWebView().destroy();
    }
}
