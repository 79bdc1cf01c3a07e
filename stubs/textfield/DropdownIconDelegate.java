package textfield;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

/** Stand-in for Material's dropdown end icon: opens and closes the field's dropdown and mirrors it in the icon. */
public class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final CompoundButton endIcon;
    public boolean dropdownPopupDirty;

    public DropdownIconDelegate(AutoCompleteTextView field, CompoundButton endIcon) {
        this.autoCompleteTextView = field;
        this.endIcon = endIcon;
    }

    public void toggleDropdown() {
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.showDropDown();
        }
    }

    public void setEndIconChecked(boolean checked) {
        endIcon.setChecked(checked);
    }
}
