package textfield;

import android.view.View;
import android.widget.EditText;

/** Stand-in for Material's clear-text end icon: shows the icon while its field has text. */
public class ClearTextIconDelegate {
    public EditText editText;
    public final View icon;

    public ClearTextIconDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void refreshIcon() {
        showIcon(editText.getText().length() > 0);
    }
}
