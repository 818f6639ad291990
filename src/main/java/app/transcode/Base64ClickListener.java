/*
 * Converts the text of a ConvertActivity's input field to or from Base64 and writes the result to
 * its output field. Mode 0 encodes. Any other mode decodes, retrying once on text with a leading
 * slash, and leaves the output untouched when both attempts fail.
 */
package app.transcode;

import android.view.View;

import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity;
import com.litesuits.common.assist.Base64;

public final class Base64ClickListener implements View.OnClickListener {
    public final int mode;
    public final ConvertToolPage tool;

    public Base64ClickListener(ConvertToolPage tool, int mode) {
        this.mode = mode;
        this.tool = tool;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ConvertActivity convertActivity = (ConvertActivity) this.tool.context;
                // getBytes here and new String in the decode branch both use the platform default
                // charset, so the bytes that are encoded depend on the device's default charset.
                convertActivity.outputEdit.setText(new String(Base64.encode(convertActivity.inputEdit.getText().toString().getBytes(), 0)));
                return;
            default:
                ConvertActivity convertActivity2 = (ConvertActivity) this.tool.context;
                String inputText = convertActivity2.inputEdit.getText().toString();
                byte[] decoded;
                try {
                    decoded = Base64.decode(inputText, 0);
                } catch (IllegalArgumentException e) {
                    // A decode failure becomes null so that the slash fallback below can still
                    // run.
                    decoded = null;
                }
                // If the text starts with a slash and cannot be decoded as it is, every slash in
                // it is removed, not only the leading one.
                if (decoded == null && inputText.startsWith("/")) {
                    inputText = inputText.replace("/", "");
                    try {
                        decoded = Base64.decode(inputText, 0);
                    } catch (IllegalArgumentException e) {
                        decoded = null;
                    }
                }
                // Undecodable input returns here, keeping whatever the output field already
                // showed.
                if (decoded == null) {
                    return;
                }
                convertActivity2.outputEdit.setText(new String(decoded));
                return;
        }
    }

}
