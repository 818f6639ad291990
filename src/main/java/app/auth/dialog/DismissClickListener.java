/*
 * Click handler that first closes its dialog and then reports success with the stored JSON params
 * to the optional auth listener.
 */
package app.auth.dialog;

import android.app.Dialog;
import android.view.View;

import auth.AuthListener;

import org.json.JSONObject;

public final class DismissClickListener extends BaseClickListener {
    public final AuthListener callback;
    public final JSONObject params;

    public DismissClickListener(Dialog dialog, AuthListener authListener, JSONObject jSONObject) {
        super(dialog);
        this.callback = authListener;
        this.params = jSONObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Dismisses only if the dialog is still showing, so a click after the dialog has closed
        // does not dismiss it again. The listener is notified in both cases.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AuthListener authListener = this.callback;
        if (authListener != null) {
            authListener.onSuccess(this.params);
        }
    }
}
