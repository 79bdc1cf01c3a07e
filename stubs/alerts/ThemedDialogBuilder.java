package alerts;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the support library's alert dialog builder: shows an AlertDialog with an icon and a message. */
public final class ThemedDialogBuilder {
    public final Params P = new Params();
    private final Context context;

    public ThemedDialogBuilder(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setIcon(P.mIconId).setMessage(P.mMessage).show();
    }

    public static final class Params {
        public int mIconId;
        public CharSequence mMessage;
    }
}
