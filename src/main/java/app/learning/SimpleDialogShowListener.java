/*
 * Once its dialog is shown, gives the positive button a ViewActionListener built from the dialog,
 * one input field, a title and the activity.
 */
package app.learning;

import app.dispatch.DialogCallback;

import android.content.DialogInterface;
import android.widget.EditText;

import com.Belnofen.WoodenLetter.activitys.ViewActionListener;

public final class SimpleDialogShowListener implements DialogInterface.OnShowListener {
    public final DialogCallback dialog;
    public final app.learning.LearningActivity owner;
    public final String title;
    public final EditText inputField;

    public SimpleDialogShowListener(DialogCallback dialog, EditText inputField, String title, app.learning.LearningActivity owner) {
        this.dialog = dialog;
        this.owner = owner;
        this.title = title;
        this.inputField = inputField;
    }

    @Override
    public final void onShow(DialogInterface di) {
        app.dispatch.DialogCallback dialog = this.dialog;
        // -1 is the value of DialogInterface.BUTTON_POSITIVE; the button is fetched here, after
        // the dialog is shown, and setting the listener directly takes over its clicks.
        dialog.getButton(-1).setOnClickListener(new ViewActionListener(dialog, inputField, title, owner));
    }
}
