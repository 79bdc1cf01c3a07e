/*
 * Reacts to page loads in the detail web view. A finished full-height page schedules two delayed
 * main-thread tasks on the controller. A failed main-frame load shows an alert whose message
 * carries the error code and a Korean description of it. On API 23 and up the code comes from the
 * WebResourceError; otherwise a fixed 400 and the error's text are used.
 */
package app.ui;

import air.kr.android.hanbit.jusansmart.vertical.R;

import alerts.ThemedDialogBuilder;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class ViewControllerWebViewClient extends WebViewClient {
    public final DetailViewController controller;
    public final boolean fullHeight;

    public ViewControllerWebViewClient(DetailViewController controller, boolean fullHeight) {
        this.controller = controller;
        this.fullHeight = fullHeight;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        // Nothing is scheduled for a null URL or a page that is not full height; each finished
        // load that passes schedules both tasks again, and nothing here cancels them.
        if (url != null && this.fullHeight) {
            // After 300 ms, TaskRunnable action 0 shows the controller's image view and hides the
            // web view; 12 s after the load, ShowDialogTask runs with code 1.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(0,this.controller), 300L);
            new Handler(Looper.getMainLooper()).postDelayed(new ShowDialogTask(this.controller, 1), 12000L);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    public static final int DEFAULT_CODE = 0;
    /**
     * The framework calls this overload for every failing request, subresources included; only a
     * failure of the page itself (the main frame) shows a dialog.
     */
    @Override
    public void onReceivedError(
        WebView view,
        WebResourceRequest request,
        WebResourceError error
    ) {
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }

        // Stays empty for an error code that none of the cases below matches, so the message then
        // ends with empty parentheses.
        String errMsg = "";

        // getErrorCode exists from API 23 on, so the code-specific message is built only there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intrinsics.checkNotNull(error);
            int errCode = error.getErrorCode();

            // 자세한 내용은 ERROR_* 로 찾아보면 됨.
            switch (errCode) {
                case
                    ERROR_AUTHENTICATION:
                        errMsg = "인증 실패";
                    break;

                case
                    ERROR_BAD_URL:
                        errMsg = "bad url";
                    break;

                case
                    ERROR_CONNECT:
                        errMsg = "서버 연결 실패";
                    break;

                case
                    ERROR_REDIRECT_LOOP:
                        errMsg = "리디렉션";
                    break;

                case
                    ERROR_FAILED_SSL_HANDSHAKE:
                        errMsg = "SSL 인증서 검증 오류";
                    break;

                case
                    ERROR_FILE:
                        errMsg = "파일 오류";
                    break;

                case
                    ERROR_FILE_NOT_FOUND:
                        errMsg = "파일을 찾을 수 없음";
                    break;

                case
                    ERROR_HOST_LOOKUP:
                        errMsg = "서버/프록시 호스트 이름 조회 실패";
                    break;

                case
                    ERROR_IO:
                        errMsg = "서버 읽기/쓰기 실패";
                    break;

                case
                    ERROR_PROXY_AUTHENTICATION:
                        errMsg = "프록시 사용자 인증 실패";
                    break;

                case
                    ERROR_TOO_MANY_REQUESTS:
                        errMsg = "너무 많은 요청이 발생";
                    break;

                case
                    ERROR_TIMEOUT:
                        errMsg = "타임 아웃";
                    break;

                case
                    ERROR_UNKNOWN:
                        errMsg = "알수 없는 오류";
                    break;

                case
                    ERROR_UNSUPPORTED_AUTH_SCHEME:
                        errMsg = "인증 스킴 오류";
                    break;


                case
                    ERROR_UNSUPPORTED_SCHEME:
                        errMsg = "지원되지 않는 URI";
                    break;

            }

            Log.d("onReceivedError", String.valueOf(errCode));

            ThemedDialogBuilder builder = new ThemedDialogBuilder(controller.context);
            builder.P.mIconId = R.drawable.icon;
            // For example ERROR_TIMEOUT, which is -8, gives "[-8]" followed by the text saying an
            // error occurred while loading the learning content, with the timeout description in
            // parentheses.
            builder.P.mMessage = "[" + errCode + "] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + errMsg + ")";
            builder.show();
            return;
        }

        // Below API 23 no error code is read; the message uses a fixed 400 and the error's string
        // form.
        ThemedDialogBuilder fallbackBuilder = new ThemedDialogBuilder(controller.context);
        fallbackBuilder.P.mIconId = R.drawable.icon;
        fallbackBuilder.P.mMessage = "[400] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + error + ")";
        fallbackBuilder.show();
    }
}
