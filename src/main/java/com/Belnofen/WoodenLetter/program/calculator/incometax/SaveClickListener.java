/*
 * Validates and applies a form save: the collected values replace activity.formData, the action
 * checks them, and success dismisses the dialog and re-renders the page. When the action throws
 * IllegalArgumentException, the previous form data is put back and the message is shown. If the
 * exception names an edit field, the message also appears on that field.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedHashMap;

import app.dispatch.DialogCallback;
import app.tagged.TypedHolder;

public final class SaveClickListener
implements View.OnClickListener {
    public final InputDialogForm form;

    public final Runnable action;

    public SaveClickListener(InputDialogForm form, Runnable action) {
        this.form = form;
        this.action = action;
    }

    @Override
    public final void onClick(View button) {
        Runnable action = this.action;
        InputDialogForm form = this.form;

        LinkedHashMap<String, EditText> fieldInputs = (LinkedHashMap<String, EditText>) form.editFields;
        TextView errorView = (TextView) form.logText;
        IncomeTaxActivity activity = (IncomeTaxActivity) form.activity;

        // The previous form is kept so that a rejected save leaves activity.formData exactly as
        // before.
        TypedHolder savedTaxForm = activity.formData;

        // This runs before the try, so an exception from collectValues propagates from here with
        // formData still unchanged.
        activity.formData = new TypedHolder(form.collectValues());
        try {
            // The action sees the new formData and rejects it by throwing
            // IllegalArgumentException.
            action.run();
            ((DialogCallback) form.dialog).dismiss();
            activity.renderPage();
        } catch (IllegalArgumentException e) {
            activity.formData = savedTaxForm;
            errorView.setText(activity.errorMessage(e));
            if (e instanceof ProtractorInfo) {
                ProtractorInfo loanInfoException = (ProtractorInfo)e;
                if (fieldInputs.containsKey(loanInfoException.field)) {
                    EditText fieldInput = fieldInputs.get(loanInfoException.field);
                    fieldInput.setError(activity.errorMessage(e));
                    fieldInput.requestFocus();
                    // Returning here keeps focus on the field instead of moving it to the general
                    // error line.
                    return;
                }
            }
            errorView.requestFocus();
        }
    }
}
