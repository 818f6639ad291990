/*
 * Turns a dialog cancel into a success callback that carries the stored JSON params, so a cancel
 * is reported the same way as completion.
 */
package app.auth.dialog;

import android.content.DialogInterface;

import auth.AuthListener;

import org.json.JSONObject;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final AuthListener callback;
    public final JSONObject params;

    public CancelListener(AuthListener authListener, JSONObject jSONObject) {
        this.callback = authListener;
        this.params = jSONObject;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        AuthListener authListener = this.callback;
        // With a null listener, cancelling does nothing beyond the default dialog behavior.
        if (authListener != null) {
            authListener.onSuccess(this.params);
        }
    }
}
