/*
 * Robolectric tests of the detail dialogs opened through the bfInterface bridge. A detail can be
 * opened from the start page's DetailViewController or, nested, from a DetailDialog bridge exposed
 * by an open detail's web view. The tests check the show delay, page height, cover image timing,
 * both ways of closing, load-error alerts and audio playback. Timing is driven by advancing the
 * main looper's clock by hand.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 3 to 7: detail pages through the bfInterface bridges. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {
    static final String DETAIL = "file:///android_asset/res/html/detail.html";

    /**
     * JUnit builds a new test instance per test, so each test starts the app again and gets a
     * fresh controller.
     */
    private final DetailViewController controller =
            (DetailViewController) shadowOf(AppStart.start()).getJavascriptInterface("bfInterface");

    /**
     * Advances the main looper's clock by millis, running every task that becomes due.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Opens a detail from the start page and returns the bridge its web view exposes, which is
     * used to open a second, nested detail.
     */
    private DetailDialog openDialogBridge() {
        controller.showDetail(DETAIL, true);
        idle(1000);
        return (DetailDialog) shadowOf(controller.getWebView()).getJavascriptInterface("bfInterface");
    }

    @Test
    public void detailFromStartPage() {
        // The dialog appears 800 ms after the call: at 799 ms it is still hidden, and one more
        // millisecond shows it.
        controller.showDetail(DETAIL, true);
        idle(799);
        assertFalse(controller.dialog.isShowing());
        idle(1);
        assertTrue(controller.dialog.isShowing());
        WebView page = controller.getWebView();
        assertEquals(DETAIL, shadowOf(page).getLastLoadedUrl());
        // With the second argument true, the page's layout height is the controller's height
        // field.
        assertEquals(controller.height, page.getLayoutParams().height);
        assertTrue(shadowOf(page).getJavascriptInterface("bfInterface") instanceof DetailDialog);

        // A finished load on the start page's detail first covers the page with the image view
        // (checked at 300 ms), then swaps back 12000 ms after the finish.
        shadowOf(page).getWebViewClient().onPageFinished(page, DETAIL);
        idle(300);
        assertEquals(View.VISIBLE, controller.imageView.getVisibility());
        assertEquals(View.INVISIBLE, page.getVisibility());
        idle(12000 - 300);
        assertEquals(View.INVISIBLE, controller.imageView.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());

        // With false, the height is -1, ViewGroup.LayoutParams.MATCH_PARENT.
        controller.showDetail(DETAIL, false);
        idle(1000);
        assertEquals(-1, controller.getWebView().getLayoutParams().height);

        // A web address, rather than a local asset, is not loaded: the current detail view's last
        // loaded URL is still DETAIL.
        controller.showDetail("https://example.com/detail.html", true);
        idle(1000);
        assertEquals(DETAIL, shadowOf(controller.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void detailFromDetailPage() {
        DetailDialog detail = openDialogBridge();
        detail.showDetail(DETAIL, true);
        idle(1000);
        assertTrue(detail.dialog.isShowing());
        WebView page = detail.getWebView();
        assertEquals(DETAIL, shadowOf(page).getLastLoadedUrl());

        // The covered state is set by hand; in a nested detail a finished load reveals the page at
        // once, with no idling.
        detail.imageView.setVisibility(View.VISIBLE);
        page.setVisibility(View.INVISIBLE);
        shadowOf(page).getWebViewClient().onPageFinished(page, DETAIL);
        assertEquals(View.INVISIBLE, detail.imageView.getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void closeButtonAndWindowCloseDismissAndDestroy() {
        DetailDialog detail = openDialogBridge();
        // Covers both ways of closing: the dialog's close button, and the chrome client's
        // onCloseWindow, which a WebView calls for window.close().
        for (boolean button : new boolean[]{true, false}) {
            controller.showDetail(DETAIL, true);
            detail.showDetail(DETAIL, true);
            idle(1000);
            assertClosed(controller.dialog, controller.getWebView(), button);
            assertClosed(detail.dialog, detail.getWebView(), button);
        }
    }

    /**
     * Either way must both dismiss the dialog and destroy its web view.
     */
    private static void assertClosed(Dialog dialog, WebView page, boolean button) {
        assertTrue(dialog.isShowing());
        if (button) {
            dialog.findViewById(R.id.btn_close_detail).performClick();
        } else {
            shadowOf(page).getWebChromeClient().onCloseWindow(page);
        }
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void loadErrorShowsAlert() {
        DetailDialog detail = openDialogBridge();
        detail.showDetail(DETAIL, true);
        idle(1000);
        for (WebView page : new WebView[]{controller.getWebView(), detail.getWebView()}) {
            // The message is the code in brackets, then a fixed Korean text, then a reason chosen
            // from the code: -2 (WebViewClient.ERROR_HOST_LOOKUP) gets a host-lookup reason, while
            // -100, which is not a defined code, gets empty parentheses. The request's own
            // description, "failed", never appears.
            assertEquals("[-2] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (서버/프록시 호스트 이름 조회 실패)", failWith(page, -2));
            assertEquals(R.drawable.icon, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId());
            assertEquals("[-100] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. ()", failWith(page, -100));
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // A failed subresource (not the main frame) shows no new alert, so the latest alert is
            // still the earlier one.
            failRequest(page, -2, false);
            assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        }
    }

    private static String failWith(WebView page, int code) {
        failRequest(page, code, true);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        return shadowOf(alert).getMessage().toString();
    }

    /** A failed request: the page itself (main frame) or one of its subresources. */
    private static void failRequest(WebView page, int code, boolean mainFrame) {
        // The proxy answers getUrl with DETAIL and every other call with the mainFrame flag, so
        // code under test may call only getUrl and the boolean methods, such as isForMainFrame.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(DETAIL) : mainFrame);
        shadowOf(page).getWebViewClient().onReceivedError(page, request, new WebResourceError() {
            public int getErrorCode() {
                return code;
            }

            public CharSequence getDescription() {
                return "failed";
            }
        });
    }

    @Test
    public void playAudioPlaysOnceAndReleases() throws IOException {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each created player and gives every source a 250 ms duration with no preparation
        // delay, so playback can end within the test's idling.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
        DetailDialog detail = openDialogBridge();

        detail.playAudio("beep.wav");
        // After 10 ms the player has started and is not looping; 300 ms later, past its 250 ms
        // length, it has reached END, the state after release().
        idle(10);
        MediaPlayer player = players.get(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertFalse(player.isLooping());
        idle(300);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // A missing asset surfaces as an IOException thrown from playAudio itself.
        assertThrows(IOException.class, () -> detail.playAudio("missing.wav"));
    }
}
