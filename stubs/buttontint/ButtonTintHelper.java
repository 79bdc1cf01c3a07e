package buttontint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

/** Stand-in for the support library's compound-button tint helper. */
public final class ButtonTintHelper {
    public static void setButtonTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static final class Api21 {
        public static ColorStateList getButtonTintList(CompoundButton button) {
            return button.getButtonTintList();
        }
    }
}
