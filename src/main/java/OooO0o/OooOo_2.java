package OooO0o;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/** An alert dialog that a builder made: OooO0o0 gives one of its buttons (-1 positive, -2 negative, -3 neutral). */
public class OooOo_2 {
    public final AlertDialog dialog;

    public OooOo_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public Button OooO0o0(int which) {
        return dialog.getButton(which);
    }
}
