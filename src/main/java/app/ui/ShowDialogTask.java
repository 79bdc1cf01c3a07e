/*
 * A posted Runnable for a DetailViewController: kind 0 shows its dialog, and any other kind hides
 * the image view and shows the WebView.
 */
package app.ui;

import android.view.View;

public final class ShowDialogTask implements Runnable {
    public final int kind;
    public final DetailViewController owner;

    public ShowDialogTask(DetailViewController controller, int kind) {
        this.kind = kind;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.dialog.show();
                return;
            default:
                owner.imageView.setVisibility(View.INVISIBLE);
                owner.getWebView().setVisibility(View.VISIBLE);
                return;
        }
    }
}
