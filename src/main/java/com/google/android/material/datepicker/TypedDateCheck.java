package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

/**
 * The typed-date check of a date field, read by UiTaskRunnable's case 20 when a typed date does not
 * parse: Oooo0o shows the error, Oooo0oo is the format the field parses with, o000oOoO is the
 * field's layout and OoooOO0 hears that the date is invalid. Nothing in the app builds one yet.
 */
public class TypedDateCheck {
    public TextInputLayout Oooo0o;
    public SimpleDateFormat Oooo0oo;
    public TextInputLayout o000oOoO;
    public InvalidDateListener OoooOO0;

    /** Hears that the typed date is invalid. */
    public interface InvalidDateListener {
        void OooO00o();
    }
}
