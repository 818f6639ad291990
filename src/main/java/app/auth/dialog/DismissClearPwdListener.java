/*
 * When a dialog is dismissed, asks the native interface to clear all stored passwords, but only if
 * it reports ready.
 */
package app.auth.dialog;

import android.content.DialogInterface;

import com.tencent.open.web.security.JniInterface;

public final class DismissClearPwdListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        try {
            if (JniInterface.isJniOk) {
                JniInterface.clearAllPWD();
            }
        } catch (Exception e) {
        }
    }
}
