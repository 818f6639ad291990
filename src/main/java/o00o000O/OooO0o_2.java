package o00o000O;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import OooO0o.OooOo_2;

/**
 * A material alert dialog builder: OooOoo sets the title, OooOo00 the message, OooOoO the positive
 * button, Oooo the background; OooO00o builds the dialog.
 */
public class OooO0o_2 extends MaterialAlertDialogBuilder {
    /** The dialog background; the theme's when null. */
    public Drawable Oooo;

    public OooO0o_2(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public OooO0o_2 OooOoo(int titleId) {
        setTitle(titleId);
        return this;
    }

    public OooO0o_2 OooOo00(int messageId) {
        setMessage(messageId);
        return this;
    }

    public OooO0o_2 OooOoO(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertDialog create() {
        if (Oooo != null) setBackground(Oooo);
        return super.create();
    }

    public OooOo_2 OooO00o() {
        return new OooOo_2(create());
    }
}
