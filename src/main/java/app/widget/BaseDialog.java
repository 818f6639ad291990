package app.widget;

import android.app.Dialog;
import android.content.Context;

public abstract class BaseDialog extends Dialog {
    /**
     * Subclasses hand in the context that the dialog is shown in.
     */
    protected BaseDialog(Context context) {
        super(context);
    }
}
