package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;

/** Deletes line index of the section's child records and redraws the page. */
public final class DeleteRecordListener implements DialogInterface.OnClickListener {
    public final IncomeTaxActivity activity;
    public final String section;
    public final int index;
    public final int action;

    public DeleteRecordListener(IncomeTaxActivity activity, String section, int index, int action) {
        this.activity = activity;
        this.section = section;
        this.index = index;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<String> records = activity.getRecordList(section);
        if (index < records.size()) {
            records.remove(index);
            activity.formData.putValue(section, TextUtils.join("\n", records));
        }
        dialog.dismiss();
        activity.renderPage();
    }
}
