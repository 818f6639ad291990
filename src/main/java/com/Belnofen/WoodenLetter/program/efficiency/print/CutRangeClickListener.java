/*
 * Click handler for a dialog's confirm button. It reads an integer from a text field and checks
 * that it lies between minValue + 1 and maxValue. If it does, the value goes to the fragment's
 * print dispatcher through updateGrid and the dialog closes; otherwise an error appears on the
 * field's layout. Nothing happens while the fragment reports its host unavailable.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import android.view.View;

import app.dispatch.DialogCallback;
import app.pdf.layout.PdfLayoutUtils;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public final class CutRangeClickListener implements View.OnClickListener {
    public final PrintToolsFragment fragment;
    /**
     * Passed unchanged as the first argument of updateGrid.
     */
    public final int index;
    public final TextInputEditText input;
    public final TextInputLayout layout;
    public final Locale locale;
    public final DialogCallback dialog;
    public final int minValue;
    public final int maxValue;

    public CutRangeClickListener(PrintToolsFragment fragment, TextInputEditText input, Locale locale, int minValue, int maxValue, TextInputLayout layout, int index, DialogCallback dialog) {
        this.fragment = fragment;
        this.input = input;
        this.locale = locale;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.layout = layout;
        this.index = index;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrintToolsFragment fragment = this.fragment;
        if (fragment.isHostAvailable()) {
            // The text is normalized using the stored locale. A null result, or a string that
            // Integer.valueOf rejects, leaves valueInt null, which falls into the error branch
            // below.
            String normalized = PdfLayoutUtils.normalizeNumber(String.valueOf(this.input.getText()), this.locale, false);
            Integer valueInt = null;
            if (normalized != null) {
                try {
                    valueInt = Integer.valueOf(normalized);
                } catch (NumberFormatException unused) {
                }
            }
            int min = this.minValue;
            int max = this.maxValue;
            // minValue itself is excluded. With minValue 0 and maxValue 10, the entries 1 through
            // 10 pass, while 0, 11 or empty text show the message built from 1 and 10.
            if (valueInt == null || min + 1 > valueInt || valueInt > max) {
                String errorStr = fragment.getString(R.string.print_cut_range, Integer.valueOf(min + 1), Integer.valueOf(max));

                this.layout.setError(errorStr);
                return;
            }
            PrintDispatcher model = fragment.getPrintViewModel();

            model.updateGrid(this.index, valueInt);

            // The dialog closes only after a valid value is stored. After an error it stays open
            // so the entry can be corrected.
            this.dialog.dismiss();
        }
    }
}
