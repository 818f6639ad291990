package app.ui;

import android.content.DialogInterface;

/** A dialog shown to confirm or refuse something, which its owner dismisses when it goes away. */
public interface ConfirmDialog extends DialogInterface {
    boolean isShowing();
}
