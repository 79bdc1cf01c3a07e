package com.google.android.material.datepicker;

/** Stand-in for Material's date selector: holds the selected day, if any. */
public class DateSelector {
    public Long selection;

    public boolean isSelectionComplete() {
        return selection != null;
    }
}
