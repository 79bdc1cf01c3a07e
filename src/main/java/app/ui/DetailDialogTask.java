/*
 * Builds and shows a WebView dialog for one app page, on the main thread, for a DetailDialog (kind
 * 0) or a DetailViewController (any other kind). run first drops any URL outside the app's html
 * assets. It then destroys the previous WebView if there is one, inflates a new dialog, configures
 * the WebView settings, sizes the view, installs page and chrome clients, exposes a fresh
 * DetailDialog as the script bridge and wires the close button. The page loads at once, but the
 * dialog is shown 800 ms later by a posted task.
 */
package app.ui;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.net.URI;
import java.net.URISyntaxException;

import websettings.WebSettingsHelper;

public final class DetailDialogTask implements Runnable {
    /** The app's own pages: the only addresses loaded with file access and the bridge. */
    static final String PAGES = "file:///android_asset/res/html/";

    public final int kind;
    public final Object target;
    public final boolean fullHeight;
    public final String url;

    public DetailDialogTask(int kind, Object target, String url, boolean fullHeight) {
        this.kind = kind;
        this.target = target;
        this.fullHeight = fullHeight;
        this.url = url;
    }

    static boolean isAppPage(String url) {
        try {
            return url.startsWith(PAGES) && !new URI(url).getPath().contains("..");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    @Override
    public final void run() {
        // Rejected URLs are dropped without any effect: no dialog is opened or closed.
        if (!isAppPage(url)) {
            return;
        }
        switch (kind) {
            case 0:
                {
                    DetailDialog detail = (DetailDialog) target;
                    // Tears down the previous page's dialog and WebView before replacing them;
                    // skipped on the first page, while webView is still null.
                    if (detail.webView != null) {
                        detail.dialog.dismiss();
                        detail.getWebView().removeAllViews();
                        detail.getWebView().destroy();
                    }
                    // A new Dialog every time, so dialog, webView and imageView below always come
                    // from the same inflated layout.
                    detail.dialog = new Dialog(detail.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    detail.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    detail.dialog.setContentView(R.layout.webview_dialog_contents);
                    detail.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#012224")));
                    detail.webView = detail.dialog.findViewById(R.id.detail_webview);
                    WebSettings settings = detail.getWebView().getSettings();
                    // JavaScript, pop-up windows, DOM storage, file and content access, and
                    // playback without a user gesture are all switched on for pages in this
                    // dialog.
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportMultipleWindows(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    // Cached copies are used when present, even if expired, and the network is
                    // used otherwise.
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setUseWideViewPort(true);
                    settings.setDisplayZoomControls(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setAllowFileAccessFromFileURLs(true);
                    settings.setAllowUniversalAccessFromFileURLs(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowContentAccess(true);
                    settings.setBlockNetworkImage(false);
                    settings.setBlockNetworkLoads(false);
                    int sdk = Build.VERSION.SDK_INT;
                    // Render priority, single-column layout and smooth transition are applied only
                    // up to API 26.
                    if (sdk <= Build.VERSION_CODES.O) {
                        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setEnableSmoothTransition(true);
                    }
                    if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                        WebSettingsHelper.configure(settings);
                    }
                    // With fullHeight true the stored pixel height is used, otherwise the view
                    // fills its parent. Example: height 900 and fullHeight true give a 900 px tall
                    // WebView.
                    detail.getWebView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    detail.getWebView().getLayoutParams().height = fullHeight ? detail.height : ViewGroup.LayoutParams.MATCH_PARENT;
                    detail.getWebView().setWebViewClient(new DetailWebViewClient(detail));
                    detail.getWebView().setWebChromeClient(new DetailChromeClient(detail));
                    // hardware layer and hardware-accelerated window
                    detail.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    detail.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // Page scripts get a new DetailDialog rather than detail itself, so a
                    // showDetail call from the page opens its own separate dialog with the same
                    // context and height.
                    detail.getWebView().addJavascriptInterface(new DetailDialog(detail.context, detail.height), "bfInterface");
                    // The close button runs ActionClickListener kind 0, which dismisses this
                    // dialog and destroys this WebView.
                    detail.dialog.findViewById(R.id.btn_close_detail).setOnClickListener(new ActionClickListener(0, detail));
                    detail.imageView = detail.dialog.findViewById(R.id.imgview);
                    // The image view matches the stored height and starts hidden;
                    // DetailWebViewClient keeps it hidden when the page finishes.
                    detail.imageView.getLayoutParams().height = detail.height;
                    detail.imageView.setVisibility(View.INVISIBLE);
                    detail.getWebView().loadUrl(url);
                    detail.getWebView().setVisibility(View.VISIBLE);
                    // Showing waits 800 ms after loadUrl; DelayedActionRunnable kind 0 reads
                    // detail.dialog only when it runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(0, detail), 800L);
                    return;
                }
            default:
                {
                    // Same sequence for a DetailViewController; it differs only in the clients
                    // installed, the close listener kind and the task that shows the dialog.
                    DetailViewController controller = (DetailViewController) target;
                    if (controller.webView != null) {
                        controller.dialog.dismiss();
                        controller.getWebView().removeAllViews();
                        controller.getWebView().destroy();
                    }
                    controller.dialog = new Dialog(controller.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    controller.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    controller.dialog.setContentView(R.layout.webview_dialog_contents);
                    controller.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#012224")));
                    controller.webView = controller.dialog.findViewById(R.id.detail_webview);
                    WebSettings settings = controller.getWebView().getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportMultipleWindows(true);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    settings.setUseWideViewPort(true);
                    settings.setDisplayZoomControls(true);
                    settings.setLoadWithOverviewMode(true);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowFileAccess(true);
                    settings.setAllowFileAccessFromFileURLs(true);
                    settings.setAllowUniversalAccessFromFileURLs(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setDomStorageEnabled(true);
                    settings.setAllowContentAccess(true);
                    settings.setBlockNetworkImage(false);
                    settings.setBlockNetworkLoads(false);
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk <= Build.VERSION_CODES.O) {
                        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setEnableSmoothTransition(true);
                    }
                    if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                        WebSettingsHelper.configure(settings);
                    }
                    controller.getWebView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    controller.getWebView().getLayoutParams().height = fullHeight ? controller.height : ViewGroup.LayoutParams.MATCH_PARENT;
                    // This client also receives fullHeight.
                    controller.getWebView().setWebViewClient(new ViewControllerWebViewClient(controller, fullHeight));
                    controller.getWebView().setWebChromeClient(new ViewControllerChromeClient(controller));
                    // hardware layer and hardware-accelerated window
                    controller.getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    controller.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    controller.getWebView().addJavascriptInterface(new DetailDialog(controller.context, controller.height), "bfInterface");
                    // Kind 1 gives the same teardown for a DetailViewController.
                    controller.dialog.findViewById(R.id.btn_close_detail).setOnClickListener(new ActionClickListener(1, controller));
                    controller.imageView = controller.dialog.findViewById(R.id.imgview);
                    controller.imageView.getLayoutParams().height = controller.height;
                    controller.imageView.setVisibility(View.INVISIBLE);
                    controller.getWebView().loadUrl(url);
                    controller.getWebView().setVisibility(View.VISIBLE);
                    // ShowDialogTask kind 0 shows controller.dialog after the same 800 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(controller, 0), 800L);
                    return;
                }
        }
    }
}
