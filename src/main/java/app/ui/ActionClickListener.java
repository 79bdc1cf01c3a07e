/*
 * One click listener class serves several unrelated buttons: kind selects the action and target is
 * cast to the type that action needs, so each kind must be paired with the matching target type.
 * Kinds 0 and 1 close a detail dialog and destroy its WebView, kind 2 switches a date picker's
 * input mode, kind 3 clears a text field, and any other kind toggles a dropdown.
 */
package app.ui;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A kind paired with the wrong target type fails with ClassCastException at click time,
        // not when the listener is created.
        switch (kind) {
            case 0:
                {
                    DetailDialog detail = (DetailDialog) target;
                    // Dismiss first, then detach child views and destroy the WebView; the WebView
                    // is unusable after destroy(), and DetailDialogTask builds a fresh one for the
                    // next page.
                    detail.dialog.dismiss();
                    detail.getWebView().removeAllViews();
                    detail.getWebView().destroy();
                    return;
                }
            case 1:
                {
                    // Same teardown as kind 0, for a DetailViewController target.
                    DetailViewController controller = (DetailViewController) target;
                    controller.dialog.dismiss();
                    controller.getWebView().removeAllViews();
                    controller.getWebView().destroy();
                    return;
                }
            case 2:
                {
                    MaterialDatePicker picker = (MaterialDatePicker) target;
                    // Confirm is enabled only when the current selection is complete; this is
                    // evaluated before the mode changes.
                    picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                    picker.headerToggleButton.toggle();
                    // flip between the two input modes (1 and 0)
                    int mode;
                    if (picker.inputMode == 1) {
                        mode = 0;
                    } else {
                        mode = 1;
                    }
                    picker.inputMode = mode;
                    // The description names the mode the button would switch to next: after moving
                    // to mode 1 it reads as switching to calendar input, after moving to mode 0 as
                    // switching to text input.
                    String description = picker.headerToggleButton.getContext()
                            .getString(mode == 1 ? R.string.mtrl_picker_toggle_to_calendar_input_mode
                            : R.string.mtrl_picker_toggle_to_text_input_mode);
                    picker.headerToggleButton.setContentDescription(description);
                    // Called last, after inputMode already holds the new value.
                    picker.startPickerFragment();
                    return;
                }
            case 3:
                {
                    ClearTextIconDelegate delegate = (ClearTextIconDelegate) target;
                    EditText editText = delegate.editText;
                    // Without an EditText nothing happens; with one, the icon is refreshed even
                    // when getText() returned null and nothing was cleared.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.refreshIcon();
                    }
                    return;
                }
            default:
                {
                    DropdownIconDelegate delegate = (DropdownIconDelegate) target;
                    delegate.toggleDropdown();
                    return;
                }
        }
    }
}
