package androidx.appcompat.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Stand-in for the tooltip of an anchor view: shows the anchor's tooltip text in a popup below it. */
public class TooltipCompatHandler {
    public final View anchor;
    public PopupWindow popup;

    public TooltipCompatHandler(View anchor) {
        this.anchor = anchor;
    }

    public void show(boolean fromTouch) {
        TextView text = new TextView(anchor.getContext());
        text.setText(anchor.getTooltipText());
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor);
    }
}
