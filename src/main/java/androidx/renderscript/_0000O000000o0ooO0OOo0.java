/*
 * Gives callers the Editable an EditText holds, to read or change its text.
 */
package androidx.renderscript;

import android.text.Editable;
import android.widget.EditText;

public final class _0000O000000o0ooO0OOo0 {
    private _0000O000000o0ooO0OOo0() {
    }

    public static Editable O00Oo0O0(EditText text) {
        return text.getText();
    }
}
