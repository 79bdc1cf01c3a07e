/*
 * Reacts to page loading for a DetailDialog. When a page finishes, it keeps the image view hidden
 * and the WebView visible. When the main document fails to load, it shows an alert with the error
 * code and a short Korean description; errors for sub-resources such as images or scripts raise no
 * alert.
 */
package app.ui;

import air.kr.android.hanbit.jusansmart.vertical.R;

import alerts.ThemedDialogBuilder;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DetailWebViewClient extends WebViewClient {
    public final DetailDialog detail;

    public DetailWebViewClient(DetailDialog detail) {
        this.detail = detail;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        // A null url leaves visibility unchanged.
        if (url != null) {
            this.detail.imageView.setVisibility(View.INVISIBLE);
            this.detail.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String errMsg;
        super.onReceivedError(view, request, error);
        // super has already run for every error; only main-frame failures go on to the alert.
        if (!request.isForMainFrame()) {
            return;
        }
        // The error code is read only from API 23 on; older versions get a fixed [400] code and
        // the error object's string form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int errorCode = error.getErrorCode();
            // Each listed WebViewClient error constant maps to a short Korean description; any
            // other code gives an empty one, so the message ends in "()".
            switch (errorCode) {
                case ERROR_TOO_MANY_REQUESTS:
                    errMsg = "너무 많은 요청이 발생";
                    break;
                case ERROR_FILE_NOT_FOUND:
                    errMsg = "파일을 찾을 수 없음";
                    break;
                case ERROR_FILE:
                    errMsg = "파일 오류";
                    break;
                case ERROR_BAD_URL:
                    errMsg = "bad url";
                    break;
                case ERROR_FAILED_SSL_HANDSHAKE:
                    errMsg = "SSL 인증서 검증 오류";
                    break;
                case ERROR_UNSUPPORTED_SCHEME:
                    errMsg = "지원되지 않는 URI";
                    break;
                case ERROR_REDIRECT_LOOP:
                    errMsg = "리디렉션";
                    break;
                case ERROR_TIMEOUT:
                    errMsg = "타임 아웃";
                    break;
                case ERROR_IO:
                    errMsg = "서버 읽기/쓰기 실패";
                    break;
                case ERROR_CONNECT:
                    errMsg = "서버 연결 실패";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    errMsg = "프록시 사용자 인증 실패";
                    break;
                case ERROR_AUTHENTICATION:
                    errMsg = "인증 실패";
                    break;
                case ERROR_UNSUPPORTED_AUTH_SCHEME:
                    errMsg = "인증 스킴 오류";
                    break;
                case ERROR_HOST_LOOKUP:
                    errMsg = "서버/프록시 호스트 이름 조회 실패";
                    break;
                case ERROR_UNKNOWN:
                    errMsg = "알수 없는 오류";
                    break;
                default:
                    errMsg = "";
                    break;
            }
            // Only the numeric code is logged, not the description.
            Log.d("onReceivedError", String.valueOf(errorCode));
            ThemedDialogBuilder alert = new ThemedDialogBuilder(this.detail.context);
            alert.P.mIconId = R.drawable.icon;
            // The message is the code in brackets, a fixed Korean sentence, then the description
            // in parentheses. Example: a timeout shows [-8], the sentence, and (타임 아웃).
            alert.P.mMessage = "[" + errorCode + "] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + errMsg + ")";
            alert.show();
        } else {
            ThemedDialogBuilder fallbackAlert = new ThemedDialogBuilder(this.detail.context);
            fallbackAlert.P.mIconId = R.drawable.icon;
            fallbackAlert.P.mMessage = "[400] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + error + ")";
            fallbackAlert.show();
        }
    }
}
