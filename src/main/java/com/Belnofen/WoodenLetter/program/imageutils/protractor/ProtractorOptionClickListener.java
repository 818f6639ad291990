/*
 * Holds the activity and a Kotlin no-argument callback. On a dialog tap it hands both, plus the
 * dialog and the tapped index, to ProtractorActivity.onOptionSelected, which decides whether and
 * how to run the callback.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProtractorOptionClickListener implements DialogInterface.OnClickListener {
    public final ProtractorActivity activity;
    public final Function0<Unit> option;

    public ProtractorOptionClickListener(ProtractorActivity activity, Function0<Unit> clickCallback) {
        this.activity = activity;
        this.option = clickCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProtractorActivity.onOptionSelected(activity, option, dialog, which);
    }
}
