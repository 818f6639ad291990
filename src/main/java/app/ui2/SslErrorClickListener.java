/*
 * Answers an SslErrorHandler from a dialog button: mode 0 proceeds with the load, and any other
 * mode cancels it. The clicked button index is not used.
 */
package app.ui2;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final SslErrorHandler handler;


    public SslErrorClickListener(SslErrorHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0 -> {handler.proceed();
                return;}
            default -> {
                handler.cancel();
                return;}
        }
    }
}
