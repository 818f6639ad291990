/*
 * Swallows the back key for any dialog it is attached to by reporting it as handled; the result
 * depends on keyCode alone.
 */
package app.web;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // All other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
