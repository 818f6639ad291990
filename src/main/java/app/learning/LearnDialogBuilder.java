/*
 * Dialog builder for the learning activity that adds each dialog it creates to the activity's
 * dialog list and gives it a DismissCleanup listener.
 */
package app.learning;

import app.dispatch.DialogCallback;

import com.Belnofen.WoodenLetter.app.dialog.AppDialogBuilder;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.DismissCleanup;

public final class LearnDialogBuilder extends AppDialogBuilder {
    public final app.learning.LearningActivity owner;

    public LearnDialogBuilder(app.learning.LearningActivity owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final DialogCallback create() {
        app.dispatch.DialogCallback dialog = super.create();
        app.learning.LearningActivity activity = owner;
        // The dialog is recorded before its dismiss listener is set; DismissCleanup receives the
        // activity, kind 4 and this dialog.
        activity.getDialogs().add(dialog);
        dialog.setOnDismissListener(new DismissCleanup(activity, 4, dialog));
        return dialog;
    }
}
