/*
 * Carries out one of three actions on an Rc4Activity. Mode 0 copies the cipher field to the
 * clipboard. Mode 1 fills the cipher field from CommonUtils.encryptToHex on the text and key
 * fields, and any other mode fills it from CommonUtils.decryptHex on the same two fields. Both
 * conversions do nothing while the text or key field is empty.
 */
package app.transcode;

import app.camera.CommonUtils;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.transcodeutils.Rc4Activity;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;

import java.io.UnsupportedEncodingException;

public final class Rc4ClickListener implements View.OnClickListener {
    public final int mode;
    public final Rc4Activity activity;

    public Rc4ClickListener(Rc4Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Rc4Activity activity = this.activity;
                // Copies even an empty cipher field and still shows the success toast.
                ClipboardUtil.copyText(activity.cipherInput.getText().toString());
                activity.toast(R.string.message_copy_success);
                return;
            case 1:
                Rc4Activity activity2 = this.activity;
                String charSequence = activity2.textInput.getText().toString();
                String charSequence2 = activity2.keyInput.getText().toString();
                if (!charSequence.isEmpty() && !charSequence2.isEmpty()) {
                    try {
                        activity2.cipherInput.setText(CommonUtils.encryptToHex(charSequence, charSequence2));
                        return;
                    } catch (UnsupportedEncodingException e) {
                        // The exception is only logged: the cipher field keeps its previous text
                        // and no toast appears.
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                Rc4Activity activity3 = this.activity;
                // Decoding reads textInput, not cipherInput, as its hex input.
                String charSequence3 = activity3.textInput.getText().toString();
                String charSequence4 = activity3.keyInput.getText().toString();
                if (!charSequence3.isEmpty() && !charSequence4.isEmpty()) {
                    try {
                        activity3.cipherInput.setText(CommonUtils.decryptHex(charSequence3, charSequence4));
                        return;
                    } catch (Exception unused) {
                        // Any exception clears the output and shows the failure toast instead of
                        // leaving the previous text in place.
                        activity3.cipherInput.setText("");
                        activity3.toast(R.string.operation_failed);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

}
