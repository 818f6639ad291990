package com.Belnofen.WoodenLetter.activitys.user;

import com.google.android.material.textfield.TextInputLayout;

/** Input checks of the account screens' text fields. */
public final class InputLayoutHelper {
    private InputLayoutHelper() {
    }

    /** Clears the field's length error as soon as its text is back within the allowed length (or emptied). */
    public static void attachLengthWatcher(TextInputLayout layout) {
        layout.getEditText().addTextChangedListener(new InputTextWatcher(layout, 1));
    }
}
