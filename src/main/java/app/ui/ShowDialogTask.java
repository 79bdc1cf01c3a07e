package app.ui;

import android.view.View;
import android.widget.ImageView;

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
                {
                    DetailViewController controller = this.owner;
                    controller.dialog.show();
                    return;
                }
            default:
                {
                    DetailViewController controller = this.owner;
                    ImageView imageView = controller.imageView;
                    imageView.setVisibility(View.INVISIBLE);
                    controller.getWebView().setVisibility(View.VISIBLE);
                    return;
                }
        }
    }
}
