/*
 * Once its dialog is shown, gives the positive button a StickerClickHandler built from the mode,
 * the dialog, the two text fields and the activity.
 */
package app.learning;

import app.dispatch.DialogCallback;

import android.content.DialogInterface;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerClickHandler;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogCallback dialog;
    public final app.learning.LearningActivity owner;
    public final int mode;
    public final EditText nameField;
    public final EditText valueField;

    public DialogShowListener(int mode, DialogCallback dialog, EditText nameField, EditText valueField, app.learning.LearningActivity owner) {
        this.dialog = dialog;
        this.owner = owner;
        this.mode = mode;
        this.nameField = nameField;
        this.valueField = valueField;
    }

    @Override
    public final void onShow(DialogInterface di) {
        // The button is fetched in onShow, after the dialog is shown; -1 is the value of
        // DialogInterface.BUTTON_POSITIVE, and setting a click listener directly on that button
        // takes over its clicks.
        app.dispatch.DialogCallback dialog = this.dialog;
        dialog.getButton(-1).setOnClickListener(new StickerClickHandler(mode, dialog, nameField, valueField, owner));
    }
}
