/*
 * Keeps the state for a detail page shown in a full-screen translucent dialog. The dialog is
 * created in the constructor, while the image and web views stay null until assigned. showDetail
 * lets page script ask for a detail view, and the dialog work then runs later on the main thread.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class DetailViewController {
    public final Context context;
    public final int height;
    public Dialog dialog;
    public ImageView imageView;
    public WebView webView;

    public DetailViewController(Context context, int height) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.height = height;
        this.dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    /**
     * Throws an uninitialized-property exception while the web view is null; the trailing throw is
     * never reached.
     */
    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            return webView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newWebView");
        throw null;
    }

    @JavascriptInterface
    public final void showDetail(String url, boolean fullHeight) {
        Intrinsics.checkNotNullParameter(url, "url");
        Log.d("showDetail", url);
        new Handler(Looper.getMainLooper()).post(new DetailDialogTask(1, this, url, fullHeight));
    }
}
