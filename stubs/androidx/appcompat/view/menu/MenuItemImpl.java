package androidx.appcompat.view.menu;

import android.view.View;

/** Stand-in for a menu item whose action view can be expanded in the toolbar. */
public class MenuItemImpl {
    public final View actionView;

    public MenuItemImpl(View actionView) {
        this.actionView = actionView;
    }

    public boolean collapseActionView() {
        boolean expanded = actionView.getVisibility() == View.VISIBLE;
        actionView.setVisibility(View.GONE);
        return expanded;
    }
}
