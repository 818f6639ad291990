/*
 * Base class for click listeners that keep a reference to the dialog they act on.
 */
package app.auth.dialog;

import android.app.Dialog;
import android.view.View;

public abstract class BaseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public BaseClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
