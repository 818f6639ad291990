package app.web;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes the back key so a dialog with this listener stays open.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. All other keys pass through.
        boolean r = (keyCode == 4);
        return r;
    }
}
