/*
 * Supplies the labels, hints and click handlers for one conversion page, chosen by the setting
 * passed in. Each override returns a string resource id or a listener picked by the same three-way
 * switch: 0, 1, or anything else. For setting 0 the two listeners are Base64ClickListener in modes
 * 0 and 1. Setting 1 uses MathUtils2, and other settings use ConvertClickListener with its modes
 * given in the opposite order.
 */
package app.transcode;

import app.dispatch.SpanGridHelper;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity;

import app.transcode2.ConvertClickListener;

public final class ConvertToolPage extends SpanGridHelper {
    /**
     * Any value other than 0 or 1 selects the third configuration, so 2 and 99 behave alike.
     */
    public final int setting;

    public ConvertToolPage(ConvertActivity convertActivity, int mode) {
        super(convertActivity);
        this.setting = mode;
    }

@Override
    public final int getItemCount() {
        switch (this.setting) {
            case 0:
                // Returns a string resource id, not a count; for setting 0 it pairs with the
                // encoding listener returned by getClickListener.
                return R.string.encode;
            case 1:
                return R.string.convert_subscript;
            default:
                return R.string.change_to_morse;
        }
    }

@Override
    public final View.OnClickListener getLongClickListener() {
        switch (this.setting) {
            case 0:
                // Mode 1 is the decode branch of Base64ClickListener.
                return new Base64ClickListener(this, 1);
            case 1:
                return new MathUtils2(this, 1);
            default:
                // Here the long-click handler gets mode 0 and the click handler gets mode 1, the
                // reverse of the other two settings.
                return new ConvertClickListener(this, 0);
        }
    }

@Override
    public final int getColumnCount() {
        switch (this.setting) {
            case 0:
                return R.string.conversion_output;
            case 1:
                return R.string.conversion_output;
            default:
                return R.string.output_content_hint;
        }
    }

@Override
    public final int getFooterCount() {
        switch (this.setting) {
            case 0:
                return R.string.input_content_hint;
            case 1:
                return R.string.hint_input_number;
            default:
                return R.string.hint_please_input_text_morse;
        }
    }

@Override
    public final View.OnClickListener getClickListener() {
        switch (this.setting) {
            case 0:
                return new Base64ClickListener(this, 0);
            case 1:
                return new MathUtils2(this, 0);
            default:
                return new ConvertClickListener(this, 1);
        }
    }

@Override
    public final int getMinSpan() {
        switch (this.setting) {
            case 0:
                return R.string.tool_encoding_conversion;
            case 1:
                return R.string.tool_number_script;
            default:
                return R.string.tool_morse_code;
        }
    }

@Override
    public final int getPageCount() {
        switch (this.setting) {
            case 0:
                return R.string.decode;
            case 1:
                return R.string.convert_superscript;
            default:
                return R.string.reduction_to_text;
        }
    }

}
