/*
 * Base for full-screen, translucent, untitled dialogs. Each instance builds its chrome-client
 * listener at construction and its JsInterfaceRegistry in onCreate.
 */
package sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bumptech.glide.JsInterfaceRegistry;

import app.web.OnCellSelectedListener;

public abstract class BaseDialog extends Dialog {

    public final OnCellSelectedListener webChromeClient = new OnCellSelectedListener(this, 1);
    public JsInterfaceRegistry jsBridge;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // jsBridge is null until this runs, so subclasses must call super.onCreate before
        // registering interfaces.
        this.jsBridge = new JsInterfaceRegistry(2);
    }
}
