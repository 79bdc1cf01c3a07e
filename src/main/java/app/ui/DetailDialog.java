/*
 * Holds one full-screen dialog with a WebView and an image view, and is also the object exposed to
 * page scripts. showDetail hands a URL to DetailDialogTask on the main thread, which creates or
 * replaces dialog, webView and imageView. playAudio plays a file from the app's html assets.
 * height is the pixel height used when a page asks for fullHeight.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Page scripts reach this object through the "bfInterface" bridge.
 */
public final class DetailDialog {
    public final Context context;
    /**
     * Replaced with a new Dialog by DetailDialogTask each time a page is opened.
     */
    public Dialog dialog;
    public final int height;
    public ImageView imageView;
    /**
     * Null until the first page is opened; DetailDialogTask checks this to skip teardown the first
     * time.
     */
    public WebView webView;

    public final WebView getWebView() {
        return webView;
    }

    @JavascriptInterface
    public final void showDetail(String url, boolean fullHeight) {
        Log.d("showDetail", url);
        // Bridge methods run off the main thread, so all view work is posted to the main Looper.
        new Handler(Looper.getMainLooper()).post(new DetailDialogTask(0, this, url, fullHeight));
    }

    public DetailDialog(Context context, int height) {
        this.context = context;
        this.height = height;
        this.dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @JavascriptInterface
    public final void playAudio(String fileName) throws IOException {
        Log.d("playAudio", fileName);
        MediaPlayer player = new MediaPlayer();
        // Resolved under res/html/ in assets, so "a.mp3" opens res/html/a.mp3; a missing file
        // throws IOException to the caller before any listener is set.
        AssetFileDescriptor fd = this.context.getAssets().openFd("res/html/" + fileName);
        // Playback starts only when asynchronous preparation completes, and the player releases
        // itself when playback ends.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(MediaPlayer::release);
        player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build());
        } else {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        player.setLooping(false);
        // Closed once setDataSource has taken the descriptor, before preparation begins.
        fd.close();
        player.prepareAsync();
    }
}
