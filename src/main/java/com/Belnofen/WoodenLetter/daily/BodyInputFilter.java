/*
 * InputFilter that ignores the typed source text and returns whatever
 * DailyNoteBodyInput.restrictedSubSequence gives for the destination and the replaced range, so
 * that helper alone decides what each edit inserts.
 */
package com.Belnofen.WoodenLetter.daily;

import android.text.InputFilter;
import android.text.Spanned;

public final class BodyInputFilter implements InputFilter{
    public final DailyNoteBodyInput input;
    public BodyInputFilter(DailyNoteBodyInput input) {
        this.input = input;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                        int dend) {
        return DailyNoteBodyInput.restrictedSubSequence(input, dest, dstart, dend);
    }

}
