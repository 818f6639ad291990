package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * The typed-date check of a date field, read by UiTaskRunnable's case 20 when a typed date does not
 * parse: errorLayout shows the error, dateFormat is the format the field parses with, fieldLayout is the
 * field's layout and invalidDateListener hears that the date is invalid. Nothing in the app builds one yet.
 */
public class TypedDateCheck {
    public TextInputLayout errorLayout;
    public SimpleDateFormat dateFormat;
    public TextInputLayout fieldLayout;
    public InvalidDateListener invalidDateListener;

    /** Hears that the typed date is invalid. */
    public interface InvalidDateListener {
        void onInvalidDate();
    }
}
