package textfield;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

/** Stand-in for Material's dropdown end icon: opens and closes the field's dropdown and mirrors it in the icon. */
public class DropdownIconDelegate {
    public final AutoCompleteTextView h;
    public final CompoundButton endIcon;
    public boolean m;

    public DropdownIconDelegate(AutoCompleteTextView field, CompoundButton endIcon) {
        this.h = field;
        this.endIcon = endIcon;
    }

    public void toggleDropdown() {
        if (h.isPopupShowing()) {
            h.dismissDropDown();
        } else {
            h.showDropDown();
        }
    }

    public void t(boolean checked) {
        endIcon.setChecked(checked);
    }
}
