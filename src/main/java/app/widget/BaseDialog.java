package app.widget;

import android.app.Dialog;

public abstract class BaseDialog extends Dialog {
    /**
     * Subclasses call this no-argument form, which hands Dialog a null context.
     */
    protected BaseDialog() {
        super(null);
    }
}
