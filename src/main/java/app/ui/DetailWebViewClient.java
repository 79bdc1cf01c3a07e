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
import android.widget.ImageView;

public final class DetailWebViewClient extends WebViewClient {
    public final DetailDialog detail;

    public DetailWebViewClient(DetailDialog detail) {
        this.detail = detail;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        System.currentTimeMillis();
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        if (url != null) {
            ImageView imageView = this.detail.imageView;
            imageView.setVisibility(View.INVISIBLE);
            this.detail.getWebView().setVisibility(View.VISIBLE);
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        String str;
        super.onReceivedError(view, request, error);
        if (!request.isForMainFrame()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int errorCode = error.getErrorCode();
            switch (errorCode) {
                case ERROR_TOO_MANY_REQUESTS:
                    str = "너무 많은 요청이 발생";
                    break;
                case ERROR_FILE_NOT_FOUND:
                    str = "파일을 찾을 수 없음";
                    break;
                case ERROR_FILE:
                    str = "파일 오류";
                    break;
                case ERROR_BAD_URL:
                    str = "bad url";
                    break;
                case ERROR_FAILED_SSL_HANDSHAKE:
                    str = "SSL 인증서 검증 오류";
                    break;
                case ERROR_UNSUPPORTED_SCHEME:
                    str = "지원되지 않는 URI";
                    break;
                case ERROR_REDIRECT_LOOP:
                    str = "리디렉션";
                    break;
                case ERROR_TIMEOUT:
                    str = "타임 아웃";
                    break;
                case ERROR_IO:
                    str = "서버 읽기/쓰기 실패";
                    break;
                case ERROR_CONNECT:
                    str = "서버 연결 실패";
                    break;
                case ERROR_PROXY_AUTHENTICATION:
                    str = "프록시 사용자 인증 실패";
                    break;
                case ERROR_AUTHENTICATION:
                    str = "인증 실패";
                    break;
                case ERROR_UNSUPPORTED_AUTH_SCHEME:
                    str = "인증 스킴 오류";
                    break;
                case ERROR_HOST_LOOKUP:
                    str = "서버/프록시 호스트 이름 조회 실패";
                    break;
                case ERROR_UNKNOWN:
                    str = "알수 없는 오류";
                    break;
                default:
                    str = "";
                    break;
            }
            Log.d("onReceivedError", String.valueOf(errorCode));
            ThemedDialogBuilder alert = new ThemedDialogBuilder(this.detail.context);
            alert.P.mIconId = R.drawable.icon;
            alert.P.mMessage = "[" + errorCode + "] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + str + ")";
            alert.show();
        } else {
            ThemedDialogBuilder alert2 = new ThemedDialogBuilder(this.detail.context);
            alert2.P.mIconId = R.drawable.icon;
            alert2.P.mMessage = "[400] 학습 컨텐츠를 로드하다가 오류가 발생하였습니다. (" + error + ")";
            alert2.show();
        }
    }
}
