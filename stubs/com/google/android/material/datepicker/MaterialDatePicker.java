package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

/** Stand-in for Material's date picker: a confirm button, an input-mode toggle and two panes (0 calendar, 1 text input). */
public class MaterialDatePicker {
    public Button confirmButton;
    public ToggleButton headerToggleButton;
    public int inputMode;
    public final View[] panes;
    private final DateSelector dateSelector = new DateSelector();

    public MaterialDatePicker(Context context) {
        confirmButton = new Button(context);
        headerToggleButton = new ToggleButton(context);
        panes = new View[]{new View(context), new View(context)};
    }

    public DateSelector getDateSelector() {
        return dateSelector;
    }

    /**
     * Only toggles pane visibility; Material's swaps in a new calendar or text-input fragment.
     */
    public void startPickerFragment() {
        for (int mode = 0; mode < panes.length; mode++) {
            panes[mode].setVisibility(mode == inputMode ? View.VISIBLE : View.GONE);
        }
    }
}
