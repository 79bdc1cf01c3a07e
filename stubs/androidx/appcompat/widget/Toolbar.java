package androidx.appcompat.widget;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for the support toolbar: the platform toolbar with its expanded-item presenter. */
public class Toolbar extends android.widget.Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }
}
