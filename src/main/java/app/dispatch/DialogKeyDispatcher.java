/*
 * Adapts a DialogHandle to KeyDispatchTarget by forwarding each key event to the dialog's
 * superDispatchKeyEvent and returning its result.
 */
package app.dispatch;

import android.view.KeyEvent;

import keys.KeyDispatchTarget;

public final class DialogKeyDispatcher implements KeyDispatchTarget {
    public final DialogHandle dialog;

    public DialogKeyDispatcher(DialogHandle dialogHandle) {
        this.dialog = dialogHandle;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.superDispatchKeyEvent(keyEvent);
    }
}
