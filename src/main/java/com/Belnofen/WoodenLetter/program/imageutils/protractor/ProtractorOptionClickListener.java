package com.Belnofen.WoodenLetter.program.imageutils.protractor;

import android.content.DialogInterface;

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ClickCallback;

public final class ProtractorOptionClickListener implements DialogInterface.OnClickListener {
    public final ProtractorActivity activity;
    public final ClickCallback option;

    public ProtractorOptionClickListener(ProtractorActivity activity, ClickCallback clickCallback) {
        this.activity = activity;
        this.option = clickCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Passes the dialog and index through unchanged, along with the option fixed at
        // construction.
        ProtractorActivity.onOptionSelected(activity, option, dialog, which);
    }
}
